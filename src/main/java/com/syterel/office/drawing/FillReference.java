/*
 * Represents a DrawingML fillRef element: an index attribute plus at most one color, read from a
 * shared stream reader and written back as a:fillRef. Both constructors set styleMatrixIndex to -1
 * before any parsing, so an element without idx keeps -1. parseXml picks one of six color types by
 * child element name, clone deep-copies the color, and toString writes the index only when it is
 * not negative.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FillReference 
{
	private ColorChoice colorChoice;
	/**
	 * Parsed from idx. The value -1 means the index is absent and is never written.
	 */
	private int styleMatrixIndex;
	
	public FillReference()
	{
		styleMatrixIndex = -1;
	}
	
	public FillReference(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{
		styleMatrixIndex = -1;
		
		parseXml(xmlStreamReader);
	}
	
	/**
	 * Expects the reader on the fillRef start element, and a non-numeric idx makes
	 * Integer.parseInt throw NumberFormatException. The loop checks each event against six color
	 * element names, stops on the closing fillRef tag in the DrawingML main namespace, and
	 * otherwise advances by one event.
	 */
	private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		String styleMatrixIndexString = xmlStreamReader.get().getAttributeValue(null, "idx");

		if (styleMatrixIndexString != null && styleMatrixIndexString.length() > 0)
		{
			styleMatrixIndex = Integer.parseInt(styleMatrixIndexString);
		}

		while (true)
		{
			// All six color types share colorChoice, so when several color elements appear, the
			// last one read is kept. Each constructor reads its element from the shared reader.
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("hslClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new HslColor(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("prstClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new PresetColor(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("schemeClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SchemeColor(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("scrgbClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbColor(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("srgbClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbHexColor(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("sysClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SystemColor(xmlStreamReader);
			}

			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("fillRef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			xmlStreamReader.get().next();
		}
	}
	
	/**
	 * The color is copied through its own clone. The index is copied as a plain int, including the
	 * -1 default.
	 */
	public FillReference clone()
	{
		FillReference fillReference = new FillReference();
		
		if (colorChoice != null)
		{
			fillReference.colorChoice = colorChoice.clone();
		}
		
		fillReference.styleMatrixIndex = styleMatrixIndex;
		
		return fillReference;
	}
	
	/**
	 * For example, index 2 with no color gives <a:fillRef idx="2"></a:fillRef>, while index -1
	 * drops the attribute and gives <a:fillRef></a:fillRef>.
	 */
	public String toString()
	{
		String str = "";
		
		if (styleMatrixIndex >= 0)
		{
			str = " idx=\"" + styleMatrixIndex + "\"";
		}
		
		str = "<a:fillRef" + str + ">";

		if (colorChoice != null)
		{
			str += colorChoice.toString();
		}

		str += "</a:fillRef>";

		return str;
	}

	public ColorChoice getColorChoice() 
	{
		return colorChoice;
	}

	public void setColorChoice(ColorChoice colorChoice) 
	{
		this.colorChoice = colorChoice;
	}

	public int getStyleMatrixIndex() 
	{
		return styleMatrixIndex;
	}

	public void setStyleMatrixIndex(int styleMatrixIndex) 
	{
		this.styleMatrixIndex = styleMatrixIndex;
	}
	
}
