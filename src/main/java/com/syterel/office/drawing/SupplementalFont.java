/*
 * Holds the script and typeface attributes of a DrawingML font element and writes them back as
 * XML. They are read from a stream reader, which is then advanced to the font end element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A font for one script of a font collection.
 */
public class SupplementalFont
{
	private String script;
	private String typeface;

	public SupplementalFont()
	{
		
	}

	public SupplementalFont(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	/**
	 * Attribute values are kept as read. A missing one stays null and is left out of toString,
	 * while an empty one is kept and written as an empty attribute.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		script = reader.get().getAttributeValue(null, "script");
		typeface = reader.get().getAttributeValue(null, "typeface");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public SupplementalFont clone()
	{
		SupplementalFont copy = new SupplementalFont();

		copy.script = script;
		copy.typeface = typeface;

		return copy;
	}

	/**
	 * Both values pass through Util.encodeEscapeCharacters before being placed inside quotes.
	 */
	public String toString()
	{
		String str = "<a:font";

		if (script != null)
		{
			str += " script=\"" + Util.encodeEscapeCharacters(script) + "\"";
		}

		if (typeface != null)
		{
			str += " typeface=\"" + Util.encodeEscapeCharacters(typeface) + "\"";
		}

		str += "/>";

		return str;
	}
}
