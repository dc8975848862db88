/*
 * Reads and writes a DrawingML fillRect element, whose l, t, r and b attributes fill the four
 * offsets inherited from RelativeRectangle.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FillRectangle extends RelativeRectangle
{
	
	public FillRectangle()
	{
		
	}
	
	/**
	 * Expects the reader on the fillRect start element. Absent or empty attributes leave the
	 * inherited offsets unchanged, and a non-integer value makes Integer.parseInt throw
	 * NumberFormatException. The constructor ends on the matching closing tag.
	 */
	FillRectangle(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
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
		
		// skip to the closing fillRect element
		while (!xmlStreamReader.get().isEndElement() || xmlStreamReader.get().getLocalName() == null || xmlStreamReader.get().getNamespaceURI() == null || !(xmlStreamReader.get().getLocalName().equals("fillRect") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			xmlStreamReader.get().next();
		}
	}
	
	/**
	 * The offsets are plain ints, so copying the four fields gives an independent copy.
	 */
	public FillRectangle clone()
	{
		FillRectangle fillRectangle = new FillRectangle();
		
		fillRectangle.bottomOffset = bottomOffset;
		fillRectangle.leftOffset = leftOffset;
		fillRectangle.rightOffset = rightOffset;
		fillRectangle.topOffset = topOffset;
		
		return fillRectangle;
	}
	
	/**
	 * An offset equal to Integer.MIN_VALUE is omitted. Attributes come out in the order l, t, r,
	 * b, so a left of 5000 with the rest at MIN_VALUE gives <a:fillRect l="5000"/>.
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

		str = "<a:fillRect" + str + "/>";

		return str;
	}
	
}
