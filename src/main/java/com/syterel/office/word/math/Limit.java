/*
 * Reads, copies and writes an m:lim argument by passing "lim" to the shared MathArgument parse,
 * copyTo and toString(String) logic.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Models a math argument (m:lim).
 */
class Limit extends MathArgument
{
	public Limit()
	{
	}

	Limit(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader, "lim");
	}

	public Limit clone()
	{
		return copyTo(new Limit());
	}

	public String toString()
	{
		return toString("lim");
	}
}
