/*
 * Reads, copies and writes an m:den argument by passing the tag name "den" to the shared parse,
 * copyTo and toString(String) logic of MathArgument.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Models a math argument (m:den).
 */
public class Denominator extends MathArgument
{
	public Denominator()
	{
	}

	Denominator(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader, "den");
	}

	public Denominator clone()
	{
		return copyTo(new Denominator());
	}

	public String toString()
	{
		return toString("den");
	}
}
