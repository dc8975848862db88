/*
 * Holds the twelve color-slot attributes of a chart's c:clrMapOvr element. It reads them from an
 * XML reader and writes them back as one self-closing tag; slots missing from the input stay null
 * and are left out of the output.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Theme color mapping that overrides the document's for a chart (c:clrMapOvr); each attribute maps
 * a color slot such as bg1 to a theme color.
 */
public class ColorMapOverride
{
	/**
	 * Slot names in output order; values is indexed in parallel, so values[i] belongs to NAMES[i].
	 */
	private static final String[] NAMES = {"bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink"};
	private String[] values = new String[NAMES.length];

	public ColorMapOverride()
	{

	}

	ColorMapOverride(InternalXMLStreamReader reader) throws XMLStreamException
	{
		for (int i = 0; i < NAMES.length; i++)
		{
			// Attributes are read before the reader moves, so the reader must sit on the clrMapOvr
			// start tag when construction begins.
			values[i] = reader.get().getAttributeValue(null, NAMES[i]);
		}

		// Children are ignored; the loop only moves forward to the chart-namespace clrMapOvr end
		// tag and leaves the reader there.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrMapOvr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ColorMapOverride clone()
	{
		ColorMapOverride copy = new ColorMapOverride();
		copy.values = values.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:clrMapOvr";

		for (int i = 0; i < NAMES.length; i++)
		{
			if (values[i] != null)
			{
				xml += " " + NAMES[i] + "=\"" + Util.encodeEscapeCharacters(values[i]) + "\"";
			}
		}

		xml += " />";

		return xml;
	}
}
