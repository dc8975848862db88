/*
 * Holds the hue, saturation and luminance attributes of an a:hsl effect, read from a stream reader
 * and written back as a self-closing element. parse reads the attributes from the start tag, then
 * steps over any content to the matching end tag and leaves the reader there.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Hue, saturation and luminance effect.
 */
public class HslEffect
{
	/**
	 * Integer.MIN_VALUE means unset, and each value is written only when it is above it. A parsed
	 * minimum value is therefore lost on output.
	 */
	private int hue = Integer.MIN_VALUE;
	private int saturation = Integer.MIN_VALUE;
	private int luminance = Integer.MIN_VALUE;

	public HslEffect()
	{
		
	}

	HslEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String hueAttribute = reader.get().getAttributeValue(null, "hue");
		String saturationAttribute = reader.get().getAttributeValue(null, "sat");
		String luminanceAttribute = reader.get().getAttributeValue(null, "lum");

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

		// Nothing inside the element is stored; the loop only skips forward to the end tag.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hsl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public HslEffect clone()
	{
		HslEffect copy = new HslEffect();

		copy.hue = hue;
		copy.saturation = saturation;
		copy.luminance = luminance;

		return copy;
	}

	public String toString()
	{
		String str = "<a:hsl";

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

		// Output is always self-closing. For example, with only sat=7 set the result is <a:hsl
		// sat="7"/>.
		str += "/>";

		return str;
	}
}
