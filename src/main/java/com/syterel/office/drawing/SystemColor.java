/*
 * Holds a DrawingML sysClr colour: its val and lastClr attributes plus an ordered list of colour
 * transforms built from its child elements. It is one implementation of ColorChoice. clone copies
 * the transform list item by item, and toString writes the element with its transforms nested in
 * list order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour bound to a system colour.
 */
public class SystemColor implements ColorChoice
{
	private String value;
	private String lastColor;
	private List<ColorTransform> transforms = new ArrayList<ColorTransform>();

	public SystemColor()
	{
		
	}

	public SystemColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		value = reader.get().getAttributeValue(null, "val");
		lastColor = reader.get().getAttributeValue(null, "lastClr");

		while (true)
		{
			// The reader starts on the sysClr start element, which the name check skips. Every
			// other start element in the DrawingML main namespace becomes a ColorTransform, in
			// document order.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && !reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				transforms.add(new ColorTransform(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public SystemColor clone()
	{
		SystemColor copy = new SystemColor();

		copy.value = value;
		copy.lastColor = lastColor;

		for (ColorTransform item : transforms)
		{
			copy.transforms.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:sysClr";

		if (value != null)
		{
			str += " val=\"" + value + "\"";
		}

		if (lastColor != null)
		{
			str += " lastClr=\"" + lastColor + "\"";
		}

		String content = "";

		for (ColorTransform item : transforms)
		{
			content += item.toString();
		}

		// With no transforms the element is self-closed; val and lastClr are written as read,
		// without escaping.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:sysClr>";
	}
}
