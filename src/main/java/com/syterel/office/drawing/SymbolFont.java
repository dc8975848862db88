/*
 * Holds the attributes of a DrawingML sym element, the symbol font of text, read from a stream
 * reader and written back as XML. When an attribute is absent or empty, its string stays null or
 * its number stays at Integer.MIN_VALUE. toString omits exactly those values.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The symbol font of text.
 */
public class SymbolFont
{
	private String typeface;
	private String panose;
	/**
	 * Integer.MIN_VALUE marks an absent pitchFamily or charset attribute.
	 */
	private int pitchFamily = Integer.MIN_VALUE;
	private int characterSet = Integer.MIN_VALUE;

	public SymbolFont()
	{
		
	}

	SymbolFont(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		typeface = reader.get().getAttributeValue(null, "typeface");
		panose = reader.get().getAttributeValue(null, "panose");
		String pitchFamilyAttribute = reader.get().getAttributeValue(null, "pitchFamily");
		String characterSetAttribute = reader.get().getAttributeValue(null, "charset");

		// Numeric attributes go through Integer.parseInt, so non-numeric text throws
		// NumberFormatException. For example, pitchFamily="34" stores 34, which is written back as
		// pitchFamily="34".
		if (pitchFamilyAttribute != null && pitchFamilyAttribute.length() > 0)
		{
			pitchFamily = Integer.parseInt(pitchFamilyAttribute);
		}

		if (characterSetAttribute != null && characterSetAttribute.length() > 0)
		{
			characterSet = Integer.parseInt(characterSetAttribute);
		}

		// Advances the reader to the sym end element and leaves it there.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sym") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public SymbolFont clone()
	{
		SymbolFont copy = new SymbolFont();

		copy.typeface = typeface;
		copy.panose = panose;
		copy.pitchFamily = pitchFamily;
		copy.characterSet = characterSet;

		return copy;
	}

	public String toString()
	{
		String str = "<a:sym";

		if (typeface != null)
		{
			str += " typeface=\"" + Util.encodeEscapeCharacters(typeface) + "\"";
		}

		// Unlike typeface, panose is written as read, without passing through
		// Util.encodeEscapeCharacters.
		if (panose != null)
		{
			str += " panose=\"" + panose + "\"";
		}

		if (pitchFamily > Integer.MIN_VALUE)
		{
			str += " pitchFamily=\"" + pitchFamily + "\"";
		}

		if (characterSet > Integer.MIN_VALUE)
		{
			str += " charset=\"" + characterSet + "\"";
		}

		str += "/>";

		return str;
	}
}
