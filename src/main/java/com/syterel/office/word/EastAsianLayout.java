/*
 * Reads the w:eastAsianLayout attributes as raw strings from the current start element, then skips
 * to the element's end tag. toString writes back only the non-null ones, escaped, in a fixed
 * order. clone copies all fields, so the copy gives the same output.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The East Asian layout of a run (w:eastAsianLayout).
 */
public class EastAsianLayout
{
	private String id;
	private String combine;
	private String combineBrackets;
	private String vertical;
	private String verticalCompress;

	public EastAsianLayout()
	{
	}

	EastAsianLayout(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The reader must be on the eastAsianLayout start element, because the attributes are read
		// from the current event.
		id = reader.get().getAttributeValue(Util.W, "id");
		combine = reader.get().getAttributeValue(Util.W, "combine");
		combineBrackets = reader.get().getAttributeValue(Util.W, "combineBrackets");
		// The field vertical holds the vert attribute, and toString writes it back under that
		// name.
		vertical = reader.get().getAttributeValue(Util.W, "vert");
		verticalCompress = reader.get().getAttributeValue(Util.W, "vertCompress");

		while (true)
		{
			// Stops on the eastAsianLayout end tag without advancing past it, so the caller
			// resumes from there.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eastAsianLayout") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public EastAsianLayout clone()
	{
		EastAsianLayout copy = new EastAsianLayout();
		copy.id = id;
		copy.combine = combine;
		copy.combineBrackets = combineBrackets;
		copy.vertical = vertical;
		copy.verticalCompress = verticalCompress;

		return copy;
	}

	/**
	 * A default instance has every field null and gives "<w:eastAsianLayout/>".
	 */
	public String toString()
	{
		String str = "<w:eastAsianLayout";

		if (id != null)
		{
			str += " w:id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		if (combine != null)
		{
			str += " w:combine=\"" + Util.encodeEscapeCharacters(combine) + "\"";
		}

		if (combineBrackets != null)
		{
			str += " w:combineBrackets=\"" + Util.encodeEscapeCharacters(combineBrackets) + "\"";
		}

		if (vertical != null)
		{
			str += " w:vert=\"" + Util.encodeEscapeCharacters(vertical) + "\"";
		}

		if (verticalCompress != null)
		{
			str += " w:vertCompress=\"" + Util.encodeEscapeCharacters(verticalCompress) + "\"";
		}

		return str + "/>";
	}
}
