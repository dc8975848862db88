/*
 * Reads an a:gradFill element into its flip and rotWithShape attributes, an ordered list of
 * gradient stops, and optional linear, path and tile-rectangle parts, then writes them back.
 * Parsing starts on the gradFill start tag and hands each known child to its class until the
 * gradFill end tag. clone deep-copies every part. toString emits them in a fixed order: stops in
 * an a:gsLst wrapper, then lin, path and tileRect. That order is independent of the input order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A gradient fill.
 */
public class GradientFill
{
	private String flip;
	private boolean rotateWithShape;
	/**
	 * Never null; stops keep the order they were read in, which is also the order they are
	 * written.
	 */
	private List<GradientStop> stops = new ArrayList<GradientStop>();
	private LinearGradientFill linearGradientFill;
	private PathGradient pathGradient;
	private TileRectangle tileRectangle;

	public GradientFill()
	{
		
	}

	public GradientFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		flip = reader.get().getAttributeValue(null, "flip");
		String rotateWithShapeAttribute = reader.get().getAttributeValue(null, "rotWithShape");

		// An absent or empty attribute leaves the default false. Otherwise the text goes through
		// DrawingEnumUtil.parseBoolean.
		if (rotateWithShapeAttribute != null && rotateWithShapeAttribute.length() > 0)
		{
			rotateWithShape = DrawingEnumUtil.parseBoolean(rotateWithShapeAttribute);
		}

		while (true)
		{
			// gs elements are matched wherever they appear before the end tag. The a:gsLst wrapper
			// matches no branch and is simply stepped over by next().
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gs") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				stops.add(new GradientStop(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lin") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				linearGradientFill = new LinearGradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("path") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pathGradient = new PathGradient(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tileRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tileRectangle = new TileRectangle(reader);
			}

			// Reaching the gradFill end tag ends parsing. Any lin, path or tileRect seen more than
			// once keeps only its last value.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public GradientFill clone()
	{
		GradientFill copy = new GradientFill();

		copy.flip = flip;
		copy.rotateWithShape = rotateWithShape;

		// Each stop is cloned in order into the copy's own fresh list, so editing either list
		// leaves the other unchanged.
		for (GradientStop item : stops)
		{
			copy.stops.add(item.clone());
		}

		if (linearGradientFill != null)
		{
			copy.linearGradientFill = linearGradientFill.clone();
		}

		if (pathGradient != null)
		{
			copy.pathGradient = pathGradient.clone();
		}

		if (tileRectangle != null)
		{
			copy.tileRectangle = tileRectangle.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:gradFill";

		if (flip != null)
		{
			str += " flip=\"" + flip + "\"";
		}

		// Only true is written, and it is written as "1". A parsed false and an absent attribute
		// both leave false, so both print nothing.
		if (rotateWithShape)
		{
			str += " rotWithShape=\"1\"";
		}

		String content = "";

		// An empty stop list writes no a:gsLst at all rather than an empty wrapper.
		if (stops.size() > 0)
		{
			content += "<a:gsLst>";

			for (GradientStop item : stops)
			{
				content += item.toString();
			}

			content += "</a:gsLst>";
		}

		if (linearGradientFill != null)
		{
			content += linearGradientFill.toString();
		}

		if (pathGradient != null)
		{
			content += pathGradient.toString();
		}

		if (tileRectangle != null)
		{
			content += tileRectangle.toString();
		}

		// With no stops and no lin, path or tileRect, the element closes itself even if flip or
		// rotWithShape was written.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:gradFill>";
	}
}
