/*
 * Holds one ExtendedBoolean for the w:text element and turns it into markup; it has no reader
 * constructor.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.ExtendedBoolean;

/**
 * The plain text setting of a structured document tag (w:text), written as
 * StructuredDocumentTagProperties reads it: TRUE as w:multiLine="1", OFF as w:multiLine="0",
 * otherwise a bare element.
 */
public class StructuredDocumentTagText
{
	/**
	 * Starts as FALSE, so an untouched instance writes a bare <w:text/>.
	 */
	private ExtendedBoolean multiLine = ExtendedBoolean.FALSE;

	public StructuredDocumentTagText()
	{
	}

	/**
	 * Accepts null as well; toString then falls through to the bare element.
	 */
	public void setMultiLine(ExtendedBoolean multiLine)
	{
		this.multiLine = multiLine;
	}

	public StructuredDocumentTagText clone()
	{
		StructuredDocumentTagText copy = new StructuredDocumentTagText();
		copy.multiLine = multiLine;

		return copy;
	}

	public String toString()
	{
		if (multiLine == ExtendedBoolean.OFF)
		{
			return "<w:text w:multiLine=\"0\"/>";
		}

		return multiLine == ExtendedBoolean.TRUE ? "<w:text w:multiLine=\"1\"/>" : "<w:text/>";
	}
}
