/*
 * Describes a tile element from its attributes alone: two offsets held as Unit values, two integer
 * ratios, a flip string and a rectangle alignment. Parsing reads every attribute from the start
 * tag, then skips forward to the closing tile tag. toString always writes a self-closing element
 * holding only the attributes that are set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Tiling of a picture fill.
 */
public class Tile
{
	private Unit horizontalOffset;
	private Unit verticalOffset;
	/**
	 * Integer.MIN_VALUE marks a ratio as unset, and RectangleAlignment.NONE does the same for the
	 * alignment; neither produces an attribute.
	 */
	private int horizontalRatio = Integer.MIN_VALUE;
	private int verticalRatio = Integer.MIN_VALUE;
	private String flip;
	private RectangleAlignment alignment = RectangleAlignment.NONE;

	public Tile()
	{
		
	}

	Tile(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The attributes must be read while the reader still sits on the tile start tag, before
		// the skip loop moves it.
		String horizontalOffsetAttribute = reader.get().getAttributeValue(null, "tx");
		String verticalOffsetAttribute = reader.get().getAttributeValue(null, "ty");
		String horizontalRatioAttribute = reader.get().getAttributeValue(null, "sx");
		String verticalRatioAttribute = reader.get().getAttributeValue(null, "sy");
		flip = reader.get().getAttributeValue(null, "flip");
		String alignmentAttribute = reader.get().getAttributeValue(null, "algn");

		if (horizontalOffsetAttribute != null && horizontalOffsetAttribute.length() > 0)
		{
			horizontalOffset = new Unit(horizontalOffsetAttribute);
		}

		if (verticalOffsetAttribute != null && verticalOffsetAttribute.length() > 0)
		{
			verticalOffset = new Unit(verticalOffsetAttribute);
		}

		if (horizontalRatioAttribute != null && horizontalRatioAttribute.length() > 0)
		{
			horizontalRatio = Integer.parseInt(horizontalRatioAttribute);
		}

		if (verticalRatioAttribute != null && verticalRatioAttribute.length() > 0)
		{
			verticalRatio = Integer.parseInt(verticalRatioAttribute);
		}

		if (alignmentAttribute != null && alignmentAttribute.length() > 0)
		{
			alignment = DrawingEnumUtil.parseRectangleAlignment(alignmentAttribute);
		}

		// Any child content is skipped, not stored; the reader is left on the closing tile tag.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tile") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public Tile clone()
	{
		Tile copy = new Tile();

		// The Unit offsets are cloned, while the ratios, the flip string and the enum value are
		// copied directly.
		if (horizontalOffset != null)
		{
			copy.horizontalOffset = horizontalOffset.clone();
		}

		if (verticalOffset != null)
		{
			copy.verticalOffset = verticalOffset.clone();
		}

		copy.horizontalRatio = horizontalRatio;
		copy.verticalRatio = verticalRatio;
		copy.flip = flip;
		copy.alignment = alignment;

		return copy;
	}

	/**
	 * Offsets are written through toEnglishMetricUnit rather than as the original attribute text,
	 * and flip is written as read. Example: a source with only sx="50000" gives <a:tile
	 * sx="50000"/>, and with nothing set the result is <a:tile/>.
	 */
	public String toString()
	{
		String str = "<a:tile";

		if (horizontalOffset != null)
		{
			str += " tx=\"" + horizontalOffset.toEnglishMetricUnit() + "\"";
		}

		if (verticalOffset != null)
		{
			str += " ty=\"" + verticalOffset.toEnglishMetricUnit() + "\"";
		}

		if (horizontalRatio > Integer.MIN_VALUE)
		{
			str += " sx=\"" + horizontalRatio + "\"";
		}

		if (verticalRatio > Integer.MIN_VALUE)
		{
			str += " sy=\"" + verticalRatio + "\"";
		}

		if (flip != null)
		{
			str += " flip=\"" + flip + "\"";
		}

		if (alignment != RectangleAlignment.NONE)
		{
			str += " algn=\"" + DrawingEnumUtil.formatRectangleAlignment(alignment) + "\"";
		}

		str += "/>";

		return str;
	}
}
