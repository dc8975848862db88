/*
 * Passes the name deg to MathArgument's shared parsing, copying and writing, so all three work on
 * the same element.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Models a math argument (m:deg).
 */
class Degree extends MathArgument
{
	public Degree()
	{
	}

	Degree(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader, "deg");
	}

	public Degree clone()
	{
		return copyTo(new Degree());
	}

	public String toString()
	{
		return toString("deg");
	}
}
