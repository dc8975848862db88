/*
 * Reads, copies and writes an m:num argument by passing "num" to the shared MathArgument parse,
 * copyTo and toString(String) logic.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Models a math argument (m:num).
 */
public class Numerator extends MathArgument
{
	public Numerator()
	{
	}

	Numerator(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader, "num");
	}

	public Numerator clone()
	{
		return copyTo(new Numerator());
	}

	public String toString()
	{
		return toString("num");
	}
}
