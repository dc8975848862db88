/*
 * Lets group members be cloned and written out as markup.
 */
package com.syterel.office.drawing;

public interface IGroupElement
{
	IGroupElement clone();
	String toString();
}
