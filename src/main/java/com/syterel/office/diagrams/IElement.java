/*
 * Layout node children implement this, so LayoutNode can clone and write them without knowing
 * their concrete types.
 */
package com.syterel.office.diagrams;

public interface IElement
{
	IElement clone();
	String toString();
}
