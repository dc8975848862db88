/*
 * Reads and writes an a:prstGeom element: the preset shape name and its adjust-value guides.
 * Parsing collects every gd tag in the main namespace that comes before the closing prstGeom,
 * wherever it sits. toString puts the guides back inside an a:avLst wrapper.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A preset shape geometry.
 */
public class PresetGeometry
{
	private String preset;
	/**
	 * Guides are kept in document order and cloned one by one in clone.
	 */
	private List<GeometryGuide> guides = new ArrayList<GeometryGuide>();

	public PresetGeometry()
	{
		
	}

	public PresetGeometry(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		preset = reader.get().getAttributeValue(null, "prst");

		while (true)
		{
			// a:avLst is not matched itself; the loop steps through it and collects its gd
			// children.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				guides.add(new GeometryGuide(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstGeom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public PresetGeometry clone()
	{
		PresetGeometry copy = new PresetGeometry();

		copy.preset = preset;

		for (GeometryGuide item : guides)
		{
			copy.guides.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:prstGeom";

		if (preset != null)
		{
			str += " prst=\"" + preset + "\"";
		}

		String content = "";

		// An empty avLst in the input is not written back: with no guides the result is just,
		// e.g., <a:prstGeom prst="rect"/>.
		if (guides.size() > 0)
		{
			content += "<a:avLst>";

			for (GeometryGuide item : guides)
			{
				content += item.toString();
			}

			content += "</a:avLst>";
		}

		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:prstGeom>";
	}
}
