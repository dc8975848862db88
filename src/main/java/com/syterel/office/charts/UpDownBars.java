/*
 * Reads a c:upDownBars chart element from an XML stream and writes it back as XML. It keeps the
 * gap width and the shape properties of the down bars and up bars. The reader constructor walks
 * events until the closing upDownBars tag. Each downBars or upBars wrapper gets its own inner loop
 * that picks out its spPr child. toString writes gapWidth, then downBars, then upBars, and drops
 * any part that is unset or empty.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class UpDownBars 
{
	/**
	 * Both bar properties start as default instances and are only replaced by parsed ones, so
	 * clone and toString use them without null checks.
	 */
	private ChartShapeProperties downBars = new ChartShapeProperties();
	/**
	 * -1 marks "not set"; toString writes the gap width only when it is zero or more.
	 */
	private int gapWidth = -1;
	private ChartShapeProperties upBars = new ChartShapeProperties();
	
	public UpDownBars()
	{
		
	}
	
	/**
	 * The reader should be inside an upDownBars element; parsing ends with the closing upDownBars
	 * tag as the current event.
	 */
	UpDownBars(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{		
		readXml(xmlStreamReader);
	}
	
	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{
		while (true) 
		{
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("downBars") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				// The inner loop scans only until the downBars wrapper closes and keeps only spPr.
				// Its break leaves the reader on the closing downBars tag, which the outer next()
				// then steps past.
				while (true) 
				{
					if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
					{
						downBars = new ChartShapeProperties(xmlStreamReader);
					}

					if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("downBars") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
					{
						break;
					}

					xmlStreamReader.get().next();
				}
			} 
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("gapWidth") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				// A missing or empty val leaves gapWidth at -1. A non-numeric val throws
				// NumberFormatException and aborts the read. Example: val="150" gives gapWidth
				// 150.
				String val = xmlStreamReader.get().getAttributeValue(null, "val");

				if (val != null && val.length() > 0) 
				{
					gapWidth = Integer.parseInt(val);
				}
			} 
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("upBars") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				// Same wrapper scan as for downBars, ending on the closing upBars tag.
				while (true) 
				{
					if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
					{
						upBars = new ChartShapeProperties(xmlStreamReader);
					}

					if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("upBars") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
					{
						break;
					}

					xmlStreamReader.get().next();
				}
			}

	
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("upDownBars") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				break;
			}

			xmlStreamReader.get().next();
		}
	}
	
	@Override
	public UpDownBars clone()
	{
		UpDownBars clone = new UpDownBars();
		clone.downBars = downBars.clone();
		clone.gapWidth = gapWidth;
		clone.upBars = upBars.clone();
		
		return clone;
	}
	
	@Override
	public String toString() 
	{
		String xml = "<c:upDownBars>";
		
		// Example: gapWidth 150 yields <c:upDownBars><c:gapWidth val="150" />. A value of 0 is
		// written, while -1 or any negative value is omitted.
		if (gapWidth >= 0)
		{
			xml = "<c:upDownBars>" + "<c:gapWidth val=\"" + gapWidth + "\" />";
		}
		
		// A wrapper is written only when its shape properties serialize non-empty, so a downBars
		// read without spPr is not written back.
		String temp = downBars.toString();
		if (!ChartShapeProperties.isEmptyElement(temp))
		{
			xml = xml + "<c:downBars>" + temp + "</c:downBars>";
		}
		
		temp = upBars.toString();
		if (!ChartShapeProperties.isEmptyElement(temp))
		{
			xml = xml + "<c:upBars>" + temp + "</c:upBars>";
		}

		xml += "</c:upDownBars>";

		return xml;
	}

	public ChartShapeProperties getDownBars() 
	{
		return downBars;
	}
	

	/**
	 * Returns -1 when no gap width was read or set.
	 */
	public int getGapWidth()
	{
		return gapWidth;
	}

	public void setGapWidth(int gapWidth)
	{
		this.gapWidth = gapWidth;
	}

	public ChartShapeProperties getUpBars() 
	{
		return upBars;
	}
}
