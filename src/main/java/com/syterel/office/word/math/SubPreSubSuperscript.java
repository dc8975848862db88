/*
 * Reads, copies and writes an m:sub argument by passing "sub" to MathArgument; Nary and
 * PreSubSuperscript use it for their m:sub child.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Models a math argument (m:sub).
 */
public class SubPreSubSuperscript extends MathArgument
{
	public SubPreSubSuperscript()
	{
	}

	SubPreSubSuperscript(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader, "sub");
	}

	public SubPreSubSuperscript clone()
	{
		return copyTo(new SubPreSubSuperscript());
	}

	public String toString()
	{
		return toString("sub");
	}
}
