/*
 * Holds the name and fmla attributes of an a:gd element, reads them from the start tag, and writes
 * them back escaped as a tag that closes itself.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * One shape guide.
 */
public class GeometryGuide
{
	private String name;
	private String formula;

	public GeometryGuide()
	{
		
	}

	GeometryGuide(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		name = reader.get().getAttributeValue(null, "name");
		formula = reader.get().getAttributeValue(null, "fmla");

		// Child content is ignored; the loop only advances until it reaches the gd end tag, where
		// it leaves the reader.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public GeometryGuide clone()
	{
		GeometryGuide copy = new GeometryGuide();

		copy.name = name;
		copy.formula = formula;

		return copy;
	}

	public String toString()
	{
		String str = "<a:gd";

		// Both attributes pass through Util.encodeEscapeCharacters, and a null one is left out, so
		// a guide with neither prints <a:gd/>.
		if (name != null)
		{
			str += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		if (formula != null)
		{
			str += " fmla=\"" + Util.encodeEscapeCharacters(formula) + "\"";
		}

		str += "/>";

		return str;
	}
}
