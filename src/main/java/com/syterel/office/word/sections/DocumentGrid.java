/*
 * Keeps the type, linePitch and charSpace attributes of a section's w:docGrid as raw strings and
 * writes them back as a self-closing tag. Each attribute is written only when it was present. The
 * reading constructor takes them from the current start tag, then skips forward to the closing
 * w:docGrid, dropping anything in between. clone copies the three strings.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The document grid of a section (w:docGrid).
 */
public class DocumentGrid
{
	private String type;
	private String linePitch;
	private String characterSpace;

	public DocumentGrid()
	{
	}

	/**
	 * Must be called with the reader on the w:docGrid start tag, because the attributes are read
	 * before any advance.
	 */
	DocumentGrid(InternalXMLStreamReader reader) throws XMLStreamException
	{
		type = reader.get().getAttributeValue(Util.W, "type");
		linePitch = reader.get().getAttributeValue(Util.W, "linePitch");
		characterSpace = reader.get().getAttributeValue(Util.W, "charSpace");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("docGrid") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DocumentGrid clone()
	{
		DocumentGrid copy = new DocumentGrid();
		copy.type = type;
		copy.linePitch = linePitch;
		copy.characterSpace = characterSpace;

		return copy;
	}

	public String toString()
	{
		String str = "<w:docGrid";

		if (type != null)
		{
			str += " w:type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		if (linePitch != null)
		{
			str += " w:linePitch=\"" + Util.encodeEscapeCharacters(linePitch) + "\"";
		}

		if (characterSpace != null)
		{
			str += " w:charSpace=\"" + Util.encodeEscapeCharacters(characterSpace) + "\"";
		}

		return str + "/>";
	}
}
