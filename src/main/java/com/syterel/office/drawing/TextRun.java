/*
 * Represents one inline child of a paragraph, which may be a text run, a line break or a field,
 * and remembers which of the three tags it came from. Parsing reads the id and type attributes
 * from the start tag, then collects run properties, paragraph properties and text until the
 * matching close tag. toString rebuilds the same tag around them.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A text run, line break (br) or field (fld) of a paragraph.
 */
public class TextRun
{
	/**
	 * Set from the start tag's local name, which for paragraphs is r, br or fld. It both names the
	 * output tag and decides which end tag stops parsing.
	 */
	private String element = "r";
	private String id;
	private String type;
	private TextRunProperties runProperties;
	private TextParagraphProperties paragraphProperties;
	private String text;

	public TextRun()
	{
		
	}

	TextRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		element = reader.get().getLocalName();

		id = reader.get().getAttributeValue(null, "id");
		type = reader.get().getAttributeValue(null, "type");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				runProperties = new TextRunProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				paragraphProperties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("t") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// An empty t element gives an empty string rather than null, so toString still
				// writes <a:t></a:t>. A missing t leaves text null, and then no t element is
				// written.
				text = reader.get().getElementText();
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(element) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public TextRun clone()
	{
		TextRun copy = new TextRun();

		copy.element = element;
		copy.id = id;
		copy.type = type;

		if (runProperties != null)
		{
			copy.runProperties = runProperties.clone();
		}

		if (paragraphProperties != null)
		{
			copy.paragraphProperties = paragraphProperties.clone();
		}

		copy.text = text;

		return copy;
	}

	/**
	 * id, type and text pass through Util.encodeEscapeCharacters before output. A br with no
	 * properties and no text becomes <a:br/>.
	 */
	public String toString()
	{
		String str = "<a:" + element;

		if (id != null)
		{
			str += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		if (type != null)
		{
			str += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		String content = "";

		if (runProperties != null)
		{
			content += runProperties.toString();
		}

		if (paragraphProperties != null)
		{
			content += paragraphProperties.toString();
		}

		if (text != null)
		{
			content += "<a:t>" + Util.encodeEscapeCharacters(text) + "</a:t>";
		}

		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:" + element + ">";
	}
}
