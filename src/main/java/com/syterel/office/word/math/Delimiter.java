/*
 * Reads, copies and writes a math delimiter. The reader constructor walks events up to the m:d end
 * tag, replacing the properties on each m:dPr and adding a Base for each m:e in document order.
 * clone deep-copies both, and toString writes the properties first and then the bases in that
 * order.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a delimiter object (m:d): its properties and its arguments (m:e).
 */
public class Delimiter implements IMathMathElement
{
	private List<Base> bases = new ArrayList<Base>();
	/**
	 * Starts as dPr properties, so toString always has properties to write, even when no m:dPr was
	 * read.
	 */
	private MathElementProperties properties = new MathElementProperties("dPr");

	public Delimiter()
	{
	}

	public Delimiter(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("dPr"))
				{
					properties = new MathElementProperties(reader, "dPr");
				}
				else if (reader.get().getLocalName().equals("e"))
				{
					// Bases are added in input order, and clone and toString keep that order.
					bases.add(new Base(reader));
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	public Delimiter clone()
	{
		Delimiter copy = new Delimiter();
		copy.properties = properties.clone();

		for (Base base : bases)
		{
			copy.bases.add(base.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<m:d>" + properties.toString();

		for (Base base : bases)
		{
			str += base.toString();
		}

		return str + "</m:d>";
	}
}
