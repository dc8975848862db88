/*
 * Parses a c:layout element, keeping at most one manualLayout child, and writes it back as XML.
 * manualLayout stays null when the element has no such child, and clone copies it only when
 * present.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Layout of a chart element (c:layout), which may hold a manual layout.
 */
public class Layout
{
	private ManualLayout manualLayout;

	public Layout()
	{

	}

	/**
	 * Scans events until the closing c:layout tag. A second manualLayout child would replace the
	 * first.
	 */
	Layout(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("manualLayout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				manualLayout = new ManualLayout(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("layout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Layout clone()
	{
		Layout copy = new Layout();

		if (manualLayout != null)
		{
			copy.manualLayout = manualLayout.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:layout>";

		// With no manual layout the element is still written, as an empty <c:layout></c:layout>.
		if (manualLayout != null)
		{
			xml += manualLayout.toString();
		}

		xml += "</c:layout>";

		return xml;
	}
}
