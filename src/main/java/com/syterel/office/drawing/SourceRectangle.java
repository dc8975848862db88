/*
 * Reads the four edge offsets of a DrawingML srcRect element into the offset fields inherited from
 * RelativeRectangle, and writes them back as XML. The reader constructor parses the attributes,
 * then advances to the srcRect end element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The source rectangle of a picture fill.
 */
public class SourceRectangle extends RelativeRectangle
{
	
	public SourceRectangle()
	{
		
	}
	
	/**
	 * Expects the reader on the srcRect start element. Each non-empty attribute goes through
	 * Integer.parseInt, so non-numeric text throws NumberFormatException. An absent attribute
	 * leaves the inherited field as it was.
	 */
	SourceRectangle(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{
		String bottomString = xmlStreamReader.get().getAttributeValue(null, "b");
		String leftString = xmlStreamReader.get().getAttributeValue(null, "l");
		String rightString = xmlStreamReader.get().getAttributeValue(null, "r");
		String topString = xmlStreamReader.get().getAttributeValue(null, "t");

		if (bottomString != null && bottomString.length() > 0)
		{
			bottomOffset = Integer.parseInt(bottomString);
		}

		if (leftString != null && leftString.length() > 0)
		{
			leftOffset = Integer.parseInt(leftString);
		}

		if (rightString != null && rightString.length() > 0)
		{
			rightOffset = Integer.parseInt(rightString);
		}

		if (topString != null && topString.length() > 0)
		{
			topOffset = Integer.parseInt(topString);
		}
		
		// Loops until the current event is an end element named srcRect in the DrawingML main
		// namespace, leaving the reader on it.
		while (!xmlStreamReader.get().isEndElement() || xmlStreamReader.get().getLocalName() == null || xmlStreamReader.get().getNamespaceURI() == null || !(xmlStreamReader.get().getLocalName().equals("srcRect") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			xmlStreamReader.get().next();
		}
	}
	
	public SourceRectangle clone()
	{
		SourceRectangle sourceRectangle = new SourceRectangle();
		
		sourceRectangle.bottomOffset = bottomOffset;
		sourceRectangle.leftOffset = leftOffset;
		sourceRectangle.rightOffset = rightOffset;
		sourceRectangle.topOffset = topOffset;
		
		return sourceRectangle;
	}
	
	/**
	 * An offset equal to Integer.MIN_VALUE is treated as unset and omitted; the rest are written
	 * in l, t, r, b order. Example: with only l set to 10000 the result is <a:srcRect l="10000"/>.
	 */
	public String toString()
	{
		String str = "";

		if (leftOffset > Integer.MIN_VALUE)
		{
			str += " l=\"" + leftOffset + "\"";
		}

		if (topOffset > Integer.MIN_VALUE)
		{
			str += " t=\"" + topOffset + "\"";
		}

		if (rightOffset > Integer.MIN_VALUE)
		{
			str += " r=\"" + rightOffset + "\"";
		}

		if (bottomOffset > Integer.MIN_VALUE)
		{
			str += " b=\"" + bottomOffset + "\"";
		}

		str = "<a:srcRect" + str + "/>";

		return str;
	}
}
