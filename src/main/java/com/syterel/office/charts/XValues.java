/*
 * Holds the X values of a series as whichever data source forms appear inside c:xVal: a
 * multi-level string reference, number reference, number literal, string reference or string
 * literal. The constructor hands each matching start tag to its class over the shared reader.
 * clone() copies every non-null source through its clone(), and toString() wraps the present
 * sources in c:xVal.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * X values of a scatter or bubble series (c:xVal), in any of the five data source forms.
 */
public class XValues
{
	/**
	 * Each form is null unless its element was read; nothing here enforces that only one is set.
	 */
	private MultiLevelStringReference multiLevelStringReference;
	private NumberReference numberReference;
	private NumberLiteral numberLiteral;
	private StringReference stringReference;
	private StringLiteral stringLiteral;

	public XValues()
	{

	}

	/**
	 * Expects the reader at or before the c:xVal start tag and returns with it on </c:xVal>; with
	 * no matching children all five fields stay null.
	 */
	XValues(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("multiLvlStrRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				multiLevelStringReference = new MultiLevelStringReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				numberReference = new NumberReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				numberLiteral = new NumberLiteral(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// StringReference consumes everything up to </c:strRef>, so the c:f and c:strCache
				// inside it never reach the checks here.
				stringReference = new StringReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// StringLiteral records strLit as its tag here and stops at </c:strLit>.
				stringLiteral = new StringLiteral(reader);
			}

			// StringReference and StringLiteral return on their own end tag, which is not xVal, so
			// this test fails and next() steps past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xVal") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public XValues clone()
	{
		XValues copy = new XValues();

		if (multiLevelStringReference != null)
		{
			copy.multiLevelStringReference = multiLevelStringReference.clone();
		}

		if (numberReference != null)
		{
			copy.numberReference = numberReference.clone();
		}

		if (numberLiteral != null)
		{
			copy.numberLiteral = numberLiteral.clone();
		}

		if (stringReference != null)
		{
			copy.stringReference = stringReference.clone();
		}

		if (stringLiteral != null)
		{
			copy.stringLiteral = stringLiteral.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// Writes every non-null form in a fixed order; if two were read, both appear, and an
		// object with none gives <c:xVal></c:xVal>.
		String xml = "<c:xVal>";

		if (multiLevelStringReference != null)
		{
			xml += multiLevelStringReference.toString();
		}

		if (numberReference != null)
		{
			xml += numberReference.toString();
		}

		if (numberLiteral != null)
		{
			xml += numberLiteral.toString();
		}

		if (stringReference != null)
		{
			xml += stringReference.toString();
		}

		if (stringLiteral != null)
		{
			xml += stringLiteral.toString();
		}

		xml += "</c:xVal>";

		return xml;
	}
}
