/*
 * Reads and writes an a:scrgbClr colour: three integer components r, g and b, plus an ordered list
 * of colour transforms. The components come from the start tag. Every other start tag in the main
 * namespace before the closing scrgbClr becomes a ColorTransform.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour given by red, green and blue percentages.
 */
public class RgbColor implements ColorChoice
{
	/**
	 * Integer.MIN_VALUE marks a missing component; each component is handled on its own, so any
	 * subset can be present.
	 */
	private int red = Integer.MIN_VALUE;
	private int green = Integer.MIN_VALUE;
	private int blue = Integer.MIN_VALUE;
	private List<ColorTransform> transforms = new ArrayList<ColorTransform>();

	public RgbColor()
	{
		
	}

	public RgbColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String redAttribute = reader.get().getAttributeValue(null, "r");
		String greenAttribute = reader.get().getAttributeValue(null, "g");
		String blueAttribute = reader.get().getAttributeValue(null, "b");

		if (redAttribute != null && redAttribute.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException on non-numeric text; the value is not
			// range-checked.
			red = Integer.parseInt(redAttribute);
		}

		if (greenAttribute != null && greenAttribute.length() > 0)
		{
			green = Integer.parseInt(greenAttribute);
		}

		if (blueAttribute != null && blueAttribute.length() > 0)
		{
			blue = Integer.parseInt(blueAttribute);
		}

		while (true)
		{
			// The scrgbClr name test keeps the element's own opening tag, where parsing starts,
			// out of the transform list.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && !reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				transforms.add(new ColorTransform(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public RgbColor clone()
	{
		RgbColor copy = new RgbColor();

		copy.red = red;
		copy.green = green;
		copy.blue = blue;

		for (ColorTransform item : transforms)
		{
			copy.transforms.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:scrgbClr";

		// Example: r="50000", g="0" and no b gives <a:scrgbClr r="50000" g="0"/>; a zero component
		// is still written because only the sentinel is skipped.
		if (red > Integer.MIN_VALUE)
		{
			str += " r=\"" + red + "\"";
		}

		if (green > Integer.MIN_VALUE)
		{
			str += " g=\"" + green + "\"";
		}

		if (blue > Integer.MIN_VALUE)
		{
			str += " b=\"" + blue + "\"";
		}

		String content = "";

		for (ColorTransform item : transforms)
		{
			content += item.toString();
		}

		// Transforms make the element non-empty and are written in parse order before
		// </a:scrgbClr>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:scrgbClr>";
	}
}
