/*
 * Holds a section's w:pgBorders element: three attributes as raw strings and up to four Border
 * children. The reading constructor takes the attributes from the current start tag, then hands
 * each w:top, w:left, w:bottom or w:right start tag to Border's constructor until the closing
 * w:pgBorders. clone deep-copies the borders that are present. toString writes the attributes,
 * then the borders.
 */
package com.syterel.office.word.sections;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.Border;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The page borders of a section (w:pgBorders).
 */
public class PageBorders
{
	private String zOrder;
	private String display;
	private String offsetFrom;
	private Border top;
	private Border left;
	private Border bottom;
	private Border right;

	public PageBorders()
	{
	}

	PageBorders(InternalXMLStreamReader reader) throws XMLStreamException
	{
		zOrder = reader.get().getAttributeValue(Util.W, "zOrder");
		display = reader.get().getAttributeValue(Util.W, "display");
		offsetFrom = reader.get().getAttributeValue(Util.W, "offsetFrom");

		while (true)
		{
			// A second child of the same name replaces the first; w: children with other names are
			// skipped.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W))
			{
				if (reader.get().getLocalName().equals("top"))
				{
					top = new Border(reader);
				}
				else if (reader.get().getLocalName().equals("left"))
				{
					left = new Border(reader);
				}
				else if (reader.get().getLocalName().equals("bottom"))
				{
					bottom = new Border(reader);
				}
				else if (reader.get().getLocalName().equals("right"))
				{
					right = new Border(reader);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgBorders") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PageBorders clone()
	{
		PageBorders copy = new PageBorders();
		copy.zOrder = zOrder;
		copy.display = display;
		copy.offsetFrom = offsetFrom;
		copy.top = top != null ? top.clone() : null;
		copy.left = left != null ? left.clone() : null;
		copy.bottom = bottom != null ? bottom.clone() : null;
		copy.right = right != null ? right.clone() : null;

		return copy;
	}

	public String toString()
	{
		String str = "<w:pgBorders";

		if (zOrder != null)
		{
			str += " w:zOrder=\"" + Util.encodeEscapeCharacters(zOrder) + "\"";
		}

		if (display != null)
		{
			str += " w:display=\"" + Util.encodeEscapeCharacters(display) + "\"";
		}

		if (offsetFrom != null)
		{
			str += " w:offsetFrom=\"" + Util.encodeEscapeCharacters(offsetFrom) + "\"";
		}

		// Unlike most of the section elements here, this tag is never self-closing: an instance
		// with no borders still yields <w:pgBorders></w:pgBorders>.
		str += ">";

		// Borders are always written in the fixed order top, left, bottom, right, whatever order
		// they were read in, and absent ones are left out.
		for (Border border : new Border[] { top, left, bottom, right })
		{
			if (border != null)
			{
				str += border.toString();
			}
		}

		return str + "</w:pgBorders>";
	}
}
