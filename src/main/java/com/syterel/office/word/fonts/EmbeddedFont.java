/*
 * Holds the state shared by embedded font subclasses; subsetted starts as FALSE, and only
 * same-package code can construct one.
 */
package com.syterel.office.word.fonts;

import com.syterel.office.ExtendedBoolean;

public abstract class EmbeddedFont
{
	protected String key;
	protected String relationshipID;
	protected ExtendedBoolean subsetted = ExtendedBoolean.FALSE;
	protected byte[] buffer;
	protected String fileName;

	EmbeddedFont()
	{
		
	}
}
