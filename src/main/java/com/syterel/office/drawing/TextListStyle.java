/*
 * Holds the paragraph properties of a list style: an optional default entry and one entry for each
 * of nine list levels, each a TextParagraphProperties. The reader constructor walks the stream up
 * to the closing lstStyle tag and hands each recognised child element to a TextParagraphProperties
 * that consumes it. clone copies each present entry deeply. toString writes the entries back in a
 * fixed order, default first and then levels one to nine.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The paragraph properties of each list level.
 */
public class TextListStyle
{
	/**
	 * Each slot stays null until its element is seen, and clone and toString skip null slots.
	 */
	private TextParagraphProperties defaultProperties;
	private TextParagraphProperties level1Properties;
	private TextParagraphProperties level2Properties;
	private TextParagraphProperties level3Properties;
	private TextParagraphProperties level4Properties;
	private TextParagraphProperties level5Properties;
	private TextParagraphProperties level6Properties;
	private TextParagraphProperties level7Properties;
	private TextParagraphProperties level8Properties;
	private TextParagraphProperties level9Properties;

	/**
	 * Creates an empty style, which toString renders as a self-closing lstStyle element.
	 */
	public TextListStyle()
	{
		
	}

	/**
	 * The reader must be at or inside an lstStyle element; parsing returns with the reader on the
	 * closing lstStyle tag.
	 */
	public TextListStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass inspects the current event. A recognised start tag goes to a child parser,
		// which consumes everything up to its own end tag, so the end check below sees that
		// child's end tag rather than lstStyle's and the loop keeps going. Anything unrecognised,
		// including the lstStyle start tag itself, is skipped one event at a time.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("defPPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// If an element appears twice, the later one replaces the earlier and nothing is
				// merged; the same holds for every level below.
				defaultProperties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl1pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level1Properties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl2pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level2Properties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl3pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level3Properties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl4pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level4Properties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl5pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level5Properties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl6pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level6Properties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl7pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level7Properties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl8pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level8Properties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl9pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				level9Properties = new TextParagraphProperties(reader);
			}

			// Only the closing lstStyle tag in the DrawingML namespace ends parsing.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Makes a deep copy: every present entry is cloned, so editing the copy's entries leaves this
	 * style's entries unchanged.
	 */
	public TextListStyle clone()
	{
		TextListStyle copy = new TextListStyle();

		if (defaultProperties != null)
		{
			copy.defaultProperties = defaultProperties.clone();
		}

		if (level1Properties != null)
		{
			copy.level1Properties = level1Properties.clone();
		}

		if (level2Properties != null)
		{
			copy.level2Properties = level2Properties.clone();
		}

		if (level3Properties != null)
		{
			copy.level3Properties = level3Properties.clone();
		}

		if (level4Properties != null)
		{
			copy.level4Properties = level4Properties.clone();
		}

		if (level5Properties != null)
		{
			copy.level5Properties = level5Properties.clone();
		}

		if (level6Properties != null)
		{
			copy.level6Properties = level6Properties.clone();
		}

		if (level7Properties != null)
		{
			copy.level7Properties = level7Properties.clone();
		}

		if (level8Properties != null)
		{
			copy.level8Properties = level8Properties.clone();
		}

		if (level9Properties != null)
		{
			copy.level9Properties = level9Properties.clone();
		}

		return copy;
	}

	/**
	 * Concatenates the present entries in fixed order. Each entry writes the element name it was
	 * read from, so defPPr and lvlNpPr keep their tags. Example: with only level1Properties set,
	 * the result is <a:lstStyle>, then that entry's output, then </a:lstStyle>.
	 */
	public String toString()
	{
		String str = "<a:lstStyle";

		String content = "";

		if (defaultProperties != null)
		{
			content += defaultProperties.toString();
		}

		if (level1Properties != null)
		{
			content += level1Properties.toString();
		}

		if (level2Properties != null)
		{
			content += level2Properties.toString();
		}

		if (level3Properties != null)
		{
			content += level3Properties.toString();
		}

		if (level4Properties != null)
		{
			content += level4Properties.toString();
		}

		if (level5Properties != null)
		{
			content += level5Properties.toString();
		}

		if (level6Properties != null)
		{
			content += level6Properties.toString();
		}

		if (level7Properties != null)
		{
			content += level7Properties.toString();
		}

		if (level8Properties != null)
		{
			content += level8Properties.toString();
		}

		if (level9Properties != null)
		{
			content += level9Properties.toString();
		}

		// With no entries at all, the element collapses to <a:lstStyle/> instead of an empty open
		// and close pair.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:lstStyle>";
	}
}
