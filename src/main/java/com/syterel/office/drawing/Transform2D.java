/*
 * Holds a 2D shape transform: the a:xfrm element with rot, flipH and flipV attributes and optional
 * off and ext children. The reader constructor fills it from the current event and its children,
 * clone copies it, and toString rebuilds the element, omitting each part left unset.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Transform2D 
{
	private boolean horizontalFlip;	
	private boolean verticalFlip;
	
	/**
	 * Integer.MIN_VALUE marks no rotation; any other value, including 0, is written as rot, so
	 * setRotation(Integer.MIN_VALUE) clears it.
	 */
	private int rotation = Integer.MIN_VALUE;
	
	private Extents extents;
	private Offset offset;

	public Transform2D()
	{
	}

	/**
	 * These constructors store the given Extents and Offset references as passed, without cloning
	 * them.
	 */
	public Transform2D(Extents ext)
	{
		extents = ext;
	}

	public Transform2D(Offset off) 
	{
		offset = off;
	}

	public Transform2D(Offset off, Extents ext)
	{
		offset = off;
		extents = ext;
	}

	/**
	 * Attributes are read from the current event, so the reader is expected to sit on the opening
	 * xfrm tag; it is left on the closing xfrm tag.
	 */
	public Transform2D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		ReadXml(reader);
	}

	private void ReadXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
        String flipHString = reader.get().getAttributeValue(null, "flipH");
        String flipVString = reader.get().getAttributeValue(null, "flipV");
        String rotString = reader.get().getAttributeValue(null, "rot");
		
		if (flipHString != null && flipHString.length() > 0)
		{	
			// Missing or empty attributes leave the flags false and the rotation unset; a
			// non-integer rot makes Integer.parseInt throw NumberFormatException.
			horizontalFlip = DrawingEnumUtil.parseBoolean(flipHString);
		}
		
		if (flipVString != null && flipVString.length() > 0)
		{
			verticalFlip = DrawingEnumUtil.parseBoolean(flipVString);
		}
		
		if (rotString != null && rotString.length() > 0)
		{
			rotation = Integer.parseInt(rotString);
		}
		
		// Only a:ext and a:off in the main namespace are taken; any other event is skipped, and a
		// repeated child replaces the earlier one.
		while (true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	extents = new Extents(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("off") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	offset = new Offset(reader);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }

            reader.get().next();
        }
	}

	@Override
	public Transform2D clone()
	{
		// Flags and rotation are copied by value; extents and offset each go through their own
		// clone() when non-null.
		Transform2D copy = new Transform2D();

		if (extents != null)
		{
			copy.extents = extents.clone();
		}
		
		copy.horizontalFlip = horizontalFlip;
		
		if (offset != null)
		{
			copy.offset = offset.clone();
		}
		
		copy.rotation = rotation;
		copy.verticalFlip = verticalFlip;

		return copy;
	}

	@Override
	public String toString()
	{
        String elementString = "";

        // Example: rotation 5400000 with horizontalFlip true gives <a:xfrm rot="5400000"
        // flipH="1">. False flips are omitted rather than written as 0, and off is always written
        // before ext.
        if (rotation > Integer.MIN_VALUE)
        {
        	elementString += " rot=\"" + rotation + "\"";	
        }
        
        if (horizontalFlip)
        {
        	elementString += " flipH=\"1\"";
        }
        
        if (verticalFlip)
        {
        	elementString += " flipV=\"1\"";
        }

        String str = "<a:xfrm" + elementString + ">";
		
		if (offset != null)
		{
			str += offset.toString();
		}
		
		if (extents != null)
		{
			str += extents.toString();
		}
		
		str += "</a:xfrm>";
		
		return str;
	}

	public boolean isHorizontalFlip() 
	{
		return horizontalFlip;
	}

	public void setHorizontalFlip(boolean value) 
	{
		horizontalFlip = value;
	}

	public boolean isVerticalFlip() 
	{
		return verticalFlip;
	}

	public void setVerticalFlip(boolean value) 
	{
		verticalFlip = value;
	}

	public int getRotation()
	{
		return rotation;
	}
	
	public void setRotation(int value)
	{
		rotation = value;
	}

	public Extents getExtents() 
    {
		return extents;
    }

	public void setExtents(Extents value) 
	{
		extents = value;
	}
	
	public Offset getOffset() 
    {
		return offset;
    }

	public void setOffset(Offset value) 
	{
		offset = value;
	}
}
