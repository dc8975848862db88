/*
 * Marker type for run content; it adds nothing to IContentElement.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;

public interface IRunContent extends IContentElement
{
}
