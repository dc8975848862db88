/*
 * Reads an a:hslClr colour element from a stream reader into three integer attributes and an
 * ordered list of colour transforms, and writes it back as markup. The reader constructor must run
 * while the reader sits on the hslClr start tag. parse leaves the reader on the matching end tag,
 * so the caller's own loop moves past it. clone gives an independent copy in which each transform
 * is cloned too.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour given by hue, saturation and luminance.
 */
public class HslColor implements ColorChoice
{
	/**
	 * Integer.MIN_VALUE marks an attribute as absent. toString writes only values above it, so a
	 * parsed "-2147483648" is dropped just like a missing one.
	 */
	private int hue = Integer.MIN_VALUE;
	private int saturation = Integer.MIN_VALUE;
	private int luminance = Integer.MIN_VALUE;
	/**
	 * Kept in document order, which toString reproduces.
	 */
	private List<ColorTransform> transforms = new ArrayList<ColorTransform>();

	public HslColor()
	{
		
	}

	public HslColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String hueAttribute = reader.get().getAttributeValue(null, "hue");
		String saturationAttribute = reader.get().getAttributeValue(null, "sat");
		String luminanceAttribute = reader.get().getAttributeValue(null, "lum");

		// An empty or missing attribute leaves the sentinel in place. Non-numeric text makes
		// parseInt throw NumberFormatException.
		if (hueAttribute != null && hueAttribute.length() > 0)
		{
			hue = Integer.parseInt(hueAttribute);
		}

		if (saturationAttribute != null && saturationAttribute.length() > 0)
		{
			saturation = Integer.parseInt(saturationAttribute);
		}

		if (luminanceAttribute != null && luminanceAttribute.length() > 0)
		{
			luminance = Integer.parseInt(luminanceAttribute);
		}

		while (true)
		{
			// Any other start tag in the main drawing namespace is taken as a transform, and this
			// test skips the hslClr start tag the loop begins on. Each ColorTransform consumes its
			// own element, so its nested tags never reach this check.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && !reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				transforms.add(new ColorTransform(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public HslColor clone()
	{
		HslColor copy = new HslColor();

		copy.hue = hue;
		copy.saturation = saturation;
		copy.luminance = luminance;

		for (ColorTransform item : transforms)
		{
			copy.transforms.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:hslClr";

		if (hue > Integer.MIN_VALUE)
		{
			str += " hue=\"" + hue + "\"";
		}

		if (saturation > Integer.MIN_VALUE)
		{
			str += " sat=\"" + saturation + "\"";
		}

		if (luminance > Integer.MIN_VALUE)
		{
			str += " lum=\"" + luminance + "\"";
		}

		String content = "";

		for (ColorTransform item : transforms)
		{
			content += item.toString();
		}

		// With no transforms the element self-closes: hue=5 and nothing else gives <a:hslClr
		// hue="5"/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:hslClr>";
	}
}
