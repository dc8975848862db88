/*
 * Contract for elements that hold a list of nested content elements.
 */
package com.syterel.office;

import java.util.List;

public interface IContentElement
{
	List<IContentElement> getContentElements();
}
