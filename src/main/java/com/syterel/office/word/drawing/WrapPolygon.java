/*
 * Reads and writes the wp:wrapPolygon element of a drawing object. The reader constructor keeps
 * the edited attribute and collects wp:start and wp:lineTo children alike into one list of x, y
 * pairs in document order; toString decides each point's element name from its position in that
 * list.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapping polygon of a drawing object (wp:wrapPolygon): its start point then its line-to
 * points, each as x and y in EMUs.
 */
class WrapPolygon
{
	private String edited;
	private List<String[]> points = new ArrayList<String[]>();

	WrapPolygon()
	{
	}

	WrapPolygon(InternalXMLStreamReader reader) throws XMLStreamException
	{
		edited = reader.get().getAttributeValue(null, "edited");

		while (true)
		{
			// Start and line-to points go into the same list unmarked, so the first entry is the
			// one written back as the start point.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && (reader.get().getLocalName().equals("start") || reader.get().getLocalName().equals("lineTo")) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				points.add(new String[] { reader.get().getAttributeValue(null, "x"), reader.get().getAttributeValue(null, "y") });
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrapPolygon") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public WrapPolygon clone()
	{
		WrapPolygon copy = new WrapPolygon();
		copy.edited = edited;
		// Only the list is new; original and copy share the same String[] point pairs.
		copy.points.addAll(points);

		return copy;
	}

	public String toString()
	{
		String str = edited != null ? "<wp:wrapPolygon edited=\"" + Util.encodeEscapeCharacters(edited) + "\">" : "<wp:wrapPolygon>";

		for (int i = 0; i < points.size(); i++)
		{
			// Index 0 becomes wp:start and every later index wp:lineTo; points
			// [["0","0"],["10","20"]] give <wp:start x="0" y="0"/><wp:lineTo x="10" y="20"/>, and
			// an empty list gives just the start and end tags.
			str += "<wp:" + (i == 0 ? "start" : "lineTo") + " x=\"" + points.get(i)[0] + "\" y=\"" + points.get(i)[1] + "\"/>";
		}

		return str + "</wp:wrapPolygon>";
	}
}
