/*
 * Reads, copies and writes the top-and-bottom text wrap of a drawing object, which has only top
 * and bottom distances and an optional effect extent. The reader constructor takes distT and distB
 * from the current wp:wrapTopAndBottom start tag. It then advances until the matching end tag,
 * building an EffectExtent if that child appears. toString mirrors what was read and self-closes
 * when no effect extent is held.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Text wrapping above and below (wp:wrapTopAndBottom).
 */
public class WrapTopBottom extends WrapType
{
	private String distanceTop;
	private String distanceBottom;
	private EffectExtent effectExtent;

	public WrapTopBottom()
	{
	}

	WrapTopBottom(InternalXMLStreamReader reader) throws XMLStreamException
	{
		distanceTop = reader.get().getAttributeValue(null, "distT");
		distanceBottom = reader.get().getAttributeValue(null, "distB");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectExtent") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				effectExtent = new EffectExtent(reader);
			}

			// Only the wrapTopAndBottom end tag ends the loop, and it is matched before next(),
			// which leaves the reader on that tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrapTopAndBottom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public WrapTopBottom clone()
	{
		WrapTopBottom copy = new WrapTopBottom();
		copy.distanceTop = distanceTop;
		copy.distanceBottom = distanceBottom;

		if (effectExtent != null)
		{
			copy.effectExtent = effectExtent.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<wp:wrapTopAndBottom";

		if (distanceTop != null)
		{
			str += " distT=\"" + Util.encodeEscapeCharacters(distanceTop) + "\"";
		}

		if (distanceBottom != null)
		{
			str += " distB=\"" + Util.encodeEscapeCharacters(distanceBottom) + "\"";
		}

		// For example, distT="0" and distB="0" with no extent give <wp:wrapTopAndBottom distT="0"
		// distB="0"/>.
		if (effectExtent == null)
		{
			return str + "/>";
		}

		return str + ">" + effectExtent.toString() + "</wp:wrapTopAndBottom>";
	}
}
