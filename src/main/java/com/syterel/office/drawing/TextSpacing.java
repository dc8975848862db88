/*
 * Holds one spacing element, with its tag name taken from the stream (lnSpc, spcBef or spcAft as
 * used by TextParagraphProperties). Its value comes from an spcPct or spcPts child. Both values
 * are integers copied as read from each child's val attribute and written back the same way.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Line or paragraph spacing, in percent or points.
 */
public class TextSpacing
{
	private String element = "lnSpc";
	/**
	 * Integer.MIN_VALUE means not set, and toString writes a child only for a larger value.
	 */
	private int percent = Integer.MIN_VALUE;
	private int points = Integer.MIN_VALUE;

	public TextSpacing()
	{
		
	}

	TextSpacing(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The recorded name is also the end tag that stops the loop, which lets one class serve
		// every spacing element.
		element = reader.get().getLocalName();

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spcPct") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				String valAttribute = reader.get().getAttributeValue(null, "val");

				if (valAttribute != null && valAttribute.length() > 0)
				{
					percent = Integer.parseInt(valAttribute);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spcPts") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				String valAttribute = reader.get().getAttributeValue(null, "val");

				if (valAttribute != null && valAttribute.length() > 0)
				{
					points = Integer.parseInt(valAttribute);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(element) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public TextSpacing clone()
	{
		TextSpacing copy = new TextSpacing();

		copy.element = element;
		copy.percent = percent;

		copy.points = points;

		return copy;
	}

	public String toString()
	{
		String str = "<a:" + element;

		String content = "";

		// If both children were read, both are written, spcPct first. Example: <a:spcBef><a:spcPts
		// val="600"/></a:spcBef> sets only points to 600 and is reproduced exactly. With neither
		// value set, the output is <a:spcBef/>.
		if (percent > Integer.MIN_VALUE)
		{
			content += "<a:spcPct val=\"" + percent + "\"/>";
		}

		if (points > Integer.MIN_VALUE)
		{
			content += "<a:spcPts val=\"" + points + "\"/>";
		}

		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:" + element + ">";
	}
}
