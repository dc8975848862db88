/*
 * Reads and writes a list of string data points under whichever element name it was opened on, so
 * one class serves both c:strLit and the c:strCache of a string reference. The constructor records
 * that name, collects c:ptCount and each c:pt, and stops at the end tag with the same name;
 * toString() writes the same name back.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * String data (CT_StrData): a c:strLit element, or the c:strCache of a string reference.
 */
public class StringLiteral
{
	/**
	 * Defaults to strLit for objects built without a reader; the reading constructor replaces it
	 * with the current element's local name.
	 */
	private String tag = "strLit";
	/**
	 * -1 means no c:ptCount was read; toString() then omits it.
	 */
	private int pointCount = -1;
	private List<NumericPoint> points = new ArrayList<NumericPoint>();

	public StringLiteral()
	{

	}

	StringLiteral(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The reader must be on the opening tag here, since this name decides which end tag stops
		// the loop; opened on strCache, for example, the loop ends at </c:strCache>.
		tag = reader.get().getLocalName();

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ptCount") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					pointCount = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				points.add(new NumericPoint(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(tag) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StringLiteral clone()
	{
		StringLiteral copy = new StringLiteral();

		copy.tag = tag;
		copy.pointCount = pointCount;

		for (NumericPoint item : points)
		{
			copy.points.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// pointCount is written as stored and is not checked against points.size(); a ptCount of 3
		// with two points stays 3.
		String xml = "<c:" + tag + ">";

		if (pointCount > -1)
		{
			xml += "<c:ptCount val=\"" + pointCount + "\" />";
		}

		for (int i = 0; i < points.size(); i++)
		{
			xml += points.get(i).toString();
		}

		xml += "</c:" + tag + ">";

		return xml;
	}
}
