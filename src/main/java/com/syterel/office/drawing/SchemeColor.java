/*
 * Reads and writes an a:schemeClr colour: the theme colour name in val, plus an ordered list of
 * colour transforms. The parse loop runs from the opening tag to the closing schemeClr tag. It
 * turns every other start tag in the main namespace into a ColorTransform.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour taken from the theme's colour scheme.
 */
public class SchemeColor implements ColorChoice
{
	/**
	 * The scheme name is not checked against any list; null leaves val off the output.
	 */
	private String value;
	private List<ColorTransform> transforms = new ArrayList<ColorTransform>();

	public SchemeColor()
	{
		
	}

	public SchemeColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		value = reader.get().getAttributeValue(null, "val");

		while (true)
		{
			// Leaving out schemeClr by name stops the element's own opening tag, where the reader
			// starts, from being read as a transform.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && !reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				transforms.add(new ColorTransform(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public SchemeColor clone()
	{
		SchemeColor copy = new SchemeColor();

		copy.value = value;

		for (ColorTransform item : transforms)
		{
			copy.transforms.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:schemeClr";

		if (value != null)
		{
			str += " val=\"" + value + "\"";
		}

		String content = "";

		for (ColorTransform item : transforms)
		{
			content += item.toString();
		}

		// For val="accent1" with one transform the output is <a:schemeClr val="accent1">, then the
		// transform, then </a:schemeClr>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:schemeClr>";
	}
}
