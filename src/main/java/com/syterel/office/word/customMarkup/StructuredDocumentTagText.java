package com.syterel.office.word.customMarkup;

import com.syterel.office.ExtendedBoolean;

/**
 * The plain text setting of a structured document tag (w:text), written as
 * StructuredDocumentTagProperties reads it: OFF as w:val="0", otherwise a bare element.
 */
public class StructuredDocumentTagText
{
	private ExtendedBoolean multiLine = ExtendedBoolean.FALSE;

	public StructuredDocumentTagText()
	{
	}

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
		return multiLine == ExtendedBoolean.OFF ? "<w:text w:val=\"0\"/>" : "<w:text/>";
	}
}
