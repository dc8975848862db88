/*
 * Reads, copies and writes the square text wrap of a drawing object. The reader constructor
 * expects the stream to sit on the wp:wrapSquare start tag and takes its five attributes from it.
 * It then steps through events until the matching end tag, building an EffectExtent if one
 * appears. clone copies the strings and gives the copy its own EffectExtent, and toString writes
 * back only the attributes that are set.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Square text wrapping (wp:wrapSquare).
 */
public class WrapSquare extends WrapType
{
	/**
	 * Each attribute is a raw string that is null when absent, so toString can leave it out again.
	 */
	private String wrapText;
	private String distanceTop;
	private String distanceBottom;
	private String distanceLeft;
	private String distanceRight;
	private EffectExtent effectExtent;

	public WrapSquare()
	{
	}

	WrapSquare(InternalXMLStreamReader reader) throws XMLStreamException
	{
		wrapText = reader.get().getAttributeValue(null, "wrapText");
		distanceTop = reader.get().getAttributeValue(null, "distT");
		distanceBottom = reader.get().getAttributeValue(null, "distB");
		distanceLeft = reader.get().getAttributeValue(null, "distL");
		distanceRight = reader.get().getAttributeValue(null, "distR");

		// Exits on the wrapSquare end tag before calling next(), so the reader is left on that tag
		// for the caller.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectExtent") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				// EffectExtent reads from the shared reader, and a second effectExtent child would
				// replace the first.
				effectExtent = new EffectExtent(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wrapSquare") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public WrapSquare clone()
	{
		WrapSquare copy = new WrapSquare();
		copy.wrapText = wrapText;
		copy.distanceTop = distanceTop;
		copy.distanceBottom = distanceBottom;
		copy.distanceLeft = distanceLeft;
		copy.distanceRight = distanceRight;

		if (effectExtent != null)
		{
			copy.effectExtent = effectExtent.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<wp:wrapSquare";

		if (wrapText != null)
		{
			str += " wrapText=\"" + Util.encodeEscapeCharacters(wrapText) + "\"";
		}

		if (distanceTop != null)
		{
			str += " distT=\"" + Util.encodeEscapeCharacters(distanceTop) + "\"";
		}

		if (distanceBottom != null)
		{
			str += " distB=\"" + Util.encodeEscapeCharacters(distanceBottom) + "\"";
		}

		if (distanceLeft != null)
		{
			str += " distL=\"" + Util.encodeEscapeCharacters(distanceLeft) + "\"";
		}

		if (distanceRight != null)
		{
			str += " distR=\"" + Util.encodeEscapeCharacters(distanceRight) + "\"";
		}

		// With no child the tag self-closes; for example, only distT="0" set gives <wp:wrapSquare
		// distT="0"/>.
		if (effectExtent == null)
		{
			return str + "/>";
		}

		return str + ">" + effectExtent.toString() + "</wp:wrapSquare>";
	}
}
