/*
 * Reads and writes a DrawingML fillToRect element, storing its l, t, r and b attributes in the
 * offsets inherited from RelativeRectangle. The code matches the fill rectangle type apart from
 * the element name.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FillToRectangle extends RelativeRectangle 
{
	public FillToRectangle()
	{
		
	}
	
	/**
	 * Must start on the fillToRect start element, because attributes are read from the current
	 * event. A missing or empty attribute leaves that offset at its inherited value, and a
	 * non-integer value makes Integer.parseInt throw NumberFormatException.
	 */
	FillToRectangle(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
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
		
		// skip to the closing fillToRect element
		while (!xmlStreamReader.get().isEndElement() || xmlStreamReader.get().getLocalName() == null || xmlStreamReader.get().getNamespaceURI() == null || !(xmlStreamReader.get().getLocalName().equals("fillToRect") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			xmlStreamReader.get().next();
		}
	}
	
	/**
	 * The four int offsets are copied by value into a new instance.
	 */
	public FillToRectangle clone()
	{
		FillToRectangle fillRectangle = new FillToRectangle();
		
		fillRectangle.bottomOffset = bottomOffset;
		fillRectangle.leftOffset = leftOffset;
		fillRectangle.rightOffset = rightOffset;
		fillRectangle.topOffset = topOffset;
		
		return fillRectangle;
	}
	
	/**
	 * Integer.MIN_VALUE counts as unset and is skipped. For example, a top of 0 and a right of
	 * 100000 with the rest at MIN_VALUE yield <a:fillToRect t="0" r="100000"/>.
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

		str = "<a:fillToRect" + str + "/>";

		return str;
	}

}
