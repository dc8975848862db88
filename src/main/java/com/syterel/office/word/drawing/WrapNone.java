/*
 * Stateless; toString always returns the bare wp:wrapNone element.
 */
package com.syterel.office.word.drawing;

/**
 * No text wrapping (wp:wrapNone).
 */
public class WrapNone extends WrapType
{
	public WrapNone()
	{
	}

	public String toString()
	{
		return "<wp:wrapNone/>";
	}
}
