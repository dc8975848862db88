/*
 * Reads a DrawingML lnRef element into a style matrix index and an optional color, and writes it
 * back as XML. The reader constructor sets the index to -1 before parsing, so -1 marks a missing
 * idx attribute. Parsing reads idx and then steps through events up to the lnRef end element,
 * building a color object from any recognised color child. clone copies the index and clones the
 * color, and toString writes idx only when it is zero or more.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LineReference
{
	private ColorChoice colorChoice;
	/**
	 * -1 stands for "no idx"; toString leaves out idx for any negative value, so negative values
	 * set here are not written.
	 */
	private int styleMatrixIndex;

	public LineReference()
	{
		styleMatrixIndex = -1;
	}
	
	public LineReference(InternalXMLStreamReader reader) throws XMLStreamException
	{
		styleMatrixIndex = -1;
		
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String idx = reader.get().getAttributeValue(null, "idx");
		
		if (idx != null && idx.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException on non-numeric text: "3" gives 3,
			// while "x" stops construction with an exception.
			styleMatrixIndex = Integer.parseInt(idx);
		}

		// The loop starts on the reader's current event, so the caller must leave the reader on
		// the lnRef start element; each color class is handed the reader while it sits on that
		// child's start element.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{					
				// Each color branch overwrites colorChoice, so if several color children appear,
				// only the last one read is kept.
				colorChoice = new HslColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new PresetColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				colorChoice = new SchemeColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbHexColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SystemColor(reader);
			}
			
			// This end check runs after the color branches on the same event, so the loop stops
			// only at the closing lnRef and ignores end elements of its children.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	@Override
	public LineReference clone()
	{
		LineReference copy = new LineReference();
		
		if (colorChoice != null)
		{
			// The color is copied through its own clone method rather than by assigning the same
			// reference.
			copy.colorChoice = colorChoice.clone();
		}

		copy.styleMatrixIndex = styleMatrixIndex;
		
		return copy;
	}
	
	@Override
	public String toString()
	{						
		String attributes = "";
		
		// For example, index 2 gives <a:lnRef idx="2"> while -1 gives a bare <a:lnRef>.
		if (styleMatrixIndex >= 0)
		{
			attributes = attributes + " idx=\"" + styleMatrixIndex + "\"";
		}
		
		String str = "<a:lnRef" + attributes + ">";
		
		if (colorChoice != null)
		{
			str += colorChoice.toString();
		}
		
		str += "</a:lnRef>"; 
		
		return str;
	}

	/**
	 * Gets the value of the color choice.
	 * 
	 */
	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}

	/**
	 * Sets the value of the color choice.
	 * 
	 * @param colorChoice Color choice
	 */
	public void setColorChoice(ColorChoice colorChoice)
	{
		this.colorChoice = colorChoice;
	}

	/**
	 * Gets the value of the style matrix index.
	 * 
	 */
	public int getStyleMatrixIndex()
	{
		return styleMatrixIndex;
	}

	/**
	 * Sets the value of the style matrix index.
	 * 
	 * @param styleMatrixIndex style matrix index
	 */
	public void setStyleMatrixIndex(int styleMatrixIndex)
	{
		this.styleMatrixIndex = styleMatrixIndex;
	}
}
