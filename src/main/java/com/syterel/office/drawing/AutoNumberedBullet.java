/*
 * Represents a buAutoNum bullet: a numbering scheme plus an optional starting number, read from
 * attributes and written back as a self-closing a:buAutoNum tag. Unlike the sibling classes, the
 * reader constructor parses inline instead of through a parseXml method. clone copies both value
 * fields directly.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AutoNumberedBullet extends TextBullet
{
	/**
	 * Zero means unset. Only positive values are written by toString, so a parsed startAt of 0 or
	 * below is dropped on output.
	 */
	private int start;
	/**
	 * NONE stands for a missing type attribute, and toString then omits the attribute.
	 */
	private TextAutoNumberScheme type = TextAutoNumberScheme.NONE;

	public AutoNumberedBullet()
	{
		
	}

	AutoNumberedBullet(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String startText = reader.get().getAttributeValue(null, "startAt");
		String typeText = reader.get().getAttributeValue(null, "type");

		if(startText != null && startText.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException on non-numeric text, and that
			// exception propagates out of the constructor.
			start = Integer.parseInt(startText);
		}

		if(typeText != null && typeText.length() > 0)
		{
			type = DrawingEnumUtil.parseTextAutoNumberScheme(typeText);
		}

		while(true)
		{
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("buAutoNum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public AutoNumberedBullet clone()
	{
		AutoNumberedBullet copy = new AutoNumberedBullet();
		copy.start = start;
		copy.type = type;
		
		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<a:buAutoNum";

		if(type != TextAutoNumberScheme.NONE)
		{
			xml += " type=\"" + DrawingEnumUtil.formatTextAutoNumberScheme(type) + "\"";
		}

		// For example, start 3 with type NONE gives <a:buAutoNum startAt="3"/>.
		if(start > 0)
		{
			xml += " startAt=\"" + start + "\"";
		}

		xml += "/>";

		return xml;
	}

	public int getStart()
	{
		return start;
	}

	public void setStart(int start)
	{
		this.start = start;
	}

	public TextAutoNumberScheme getType()
	{
		return type;
	}

	public void setType(TextAutoNumberScheme type)
	{
		this.type = type;
	}
}
