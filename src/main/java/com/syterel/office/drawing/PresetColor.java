/*
 * Reads and writes an a:prstClr colour: a preset name plus an ordered list of colour transforms.
 * Inside the element, every start tag in the main namespace other than prstClr itself becomes a
 * ColorTransform.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour given by its preset name.
 */
public class PresetColor implements ColorChoice
{
	/**
	 * The val attribute, kept verbatim; null when absent, in which case no val is written.
	 */
	private String value;
	private List<ColorTransform> transforms = new ArrayList<ColorTransform>();

	public PresetColor()
	{
		
	}

	public PresetColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		value = reader.get().getAttributeValue(null, "val");

		while (true)
		{
			// The name test skips the element's own opening tag, which is where the reader starts.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && !reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				transforms.add(new ColorTransform(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PresetColor clone()
	{
		PresetColor copy = new PresetColor();

		copy.value = value;

		// Each transform is cloned, so changes to the copy leave the original list untouched.
		for (ColorTransform item : transforms)
		{
			copy.transforms.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:prstClr";

		if (value != null)
		{
			str += " val=\"" + value + "\"";
		}

		String content = "";

		for (ColorTransform item : transforms)
		{
			content += item.toString();
		}

		// Without transforms the element closes itself, e.g. <a:prstClr val="red"/>; transforms
		// are written back in parse order.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:prstClr>";
	}
}
