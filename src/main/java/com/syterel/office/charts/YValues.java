/*
 * Holds the Y values of a chart series as either a number reference or a number literal. It reads
 * them from a c:yVal element and writes them back as XML. The reading constructor walks the stream
 * up to the closing c:yVal tag and hands each recognised child to that child's own reader. clone
 * and toString then work on whatever was found.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Y values of a scatter or bubble series (c:yVal): a number reference or a number literal.
 */
public class YValues
{
	/**
	 * Null unless a c:numRef child was read. When both fields are set, toString writes only this
	 * one.
	 */
	private NumberReference numberReference;
	private NumberLiteral numberLiteral;

	public YValues()
	{

	}

	/**
	 * Expects the reader at or inside c:yVal and leaves it on the closing c:yVal tag, so the
	 * caller's next() moves past it.
	 */
	YValues(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				numberReference = new NumberReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				numberLiteral = new NumberLiteral(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("yVal") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public YValues clone()
	{
		YValues copy = new YValues();

		if (numberReference != null)
		{
			copy.numberReference = numberReference.clone();
		}

		if (numberLiteral != null)
		{
			copy.numberLiteral = numberLiteral.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:yVal>";

		if (numberReference != null)
		{
			xml += numberReference.toString();
		}
		else if (numberLiteral != null)
		{
			xml += numberLiteral.toString();
		}

		xml += "</c:yVal>";

		return xml;
	}
}
