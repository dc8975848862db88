/*
 * Math content elements that return an IMathElement from clone and their XML from toString.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;

public interface IMathElement extends IContentElement
{
	IMathElement clone();
	String toString();
}
