/*
 * Marker type for run-level elements; it adds nothing to IContentElement.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;

public interface IRunLevelElement extends IContentElement
{
}
