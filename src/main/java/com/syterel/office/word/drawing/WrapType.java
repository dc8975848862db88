/*
 * Abstract base of the wrap kinds; each subclass must write its own element through toString.
 */
package com.syterel.office.word.drawing;

/**
 * The text wrapping of a floating drawing object (wp:wrapNone, wp:wrapSquare…).
 */
public abstract class WrapType
{
	public abstract String toString();
}
