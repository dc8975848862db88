/*
 * Models the a:xfrm element of DrawingML: a rotation, two flip flags, an offset and extents, plus
 * the offset and extents of the child coordinate space. The reader constructor fills the object
 * from an XML stream. It reads the three attributes from the current start element, then walks the
 * stream until the matching xfrm end element, handing each recognised child to its own type's
 * reader constructor. toString writes the same element back as a string. clone gives a deep copy
 * through each part's own clone, so nothing is shared.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/*
 Specifies a 2D transform (a:xfrm) consisting of a rotation, flip
properties, an offset and extents, plus the offset and extents
of the child coordinate space.
 */
public class TransformGroup2D
{
	/**
	 * Both flip flags start false and change only when a non-empty flipH or flipV attribute is
	 * present. toString writes only the flags that are true.
	 */
	private boolean horizontalFlip;
	private boolean verticalFlip;
	private ChildExtents childExtents;
	private ChildOffset childOffset;
	/**
	 * Integer.MIN_VALUE means no rot attribute. Because toString tests rotation >
	 * Integer.MIN_VALUE, any real value, including 0 or a negative one, is written, and setting
	 * MIN_VALUE again drops the attribute.
	 */
	private int rotation = Integer.MIN_VALUE;
	private Extents extents;
	private Offset offset;
	
	public TransformGroup2D()
	{	
	}
	
	/**
	 * Parts not passed in stay null and the rotation stays unset. For example, new
	 * TransformGroup2D(offset) serializes as <a:xfrm>, then the offset's text, then </a:xfrm>.
	 */
	public TransformGroup2D(Extents extents)
	{
		this.extents = extents;
	}
	
	public TransformGroup2D(Offset offset)
	{
		this.offset = offset;
	}
	
	public TransformGroup2D(Offset offset,Extents extents)
	{
		this.offset = offset;
		this.extents = extents;
	}
	
	/**
	 * The reader must sit on the xfrm start element, because the attributes come from the current
	 * event and parsing stops at the matching xfrm end element.
	 */
	public TransformGroup2D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String horizontalFlipString = reader.get().getAttributeValue(null, "flipH");
		String verticalFlipString = reader.get().getAttributeValue(null, "flipV"); 
		String rotationString = reader.get().getAttributeValue(null, "rot");
		
		if(horizontalFlipString != null && horizontalFlipString.length() > 0)
		{
			horizontalFlip = DrawingEnumUtil.parseBoolean(horizontalFlipString);
		}	
		
		if(verticalFlipString != null && verticalFlipString.length() > 0)
		{
			verticalFlip = DrawingEnumUtil.parseBoolean(verticalFlipString);
		}
		
		if(rotationString != null && rotationString.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException for a non-integer text such as "45.5",
			// and that exception leaves the constructor.
			rotation = Integer.parseInt(rotationString);
		}
		
		// The first pass sees the xfrm start element itself, which matches no child name, so the
		// loop just advances. A repeated child overwrites the earlier one, and unknown elements
		// are stepped over.
		while(true)
		{	
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				extents = new Extents(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("off") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				offset = new Offset(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chExt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				childExtents = new ChildExtents(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				childOffset = new ChildOffset(reader);
			}
			
			// The end test runs after the child dispatch on every pass, so the loop stops on the
			// first xfrm end event it meets in this namespace.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	public TransformGroup2D clone()
	{
		// The new object starts from the no-argument constructor, so the rotation sentinel is
		// overwritten explicitly below.
		TransformGroup2D newTransformGroup2D = new TransformGroup2D();
		
		if(extents != null)
		{
			newTransformGroup2D.extents = extents.clone();
		}
		
		newTransformGroup2D.horizontalFlip = horizontalFlip;
		
		if(offset != null)
		{
			newTransformGroup2D.offset = offset.clone();
		}
		
		if(childExtents != null)
		{
			newTransformGroup2D.childExtents = childExtents.clone();
		}
		
		if(childOffset != null)
		{
			newTransformGroup2D.childOffset = childOffset.clone();
		}
		
		newTransformGroup2D.rotation = rotation;
		newTransformGroup2D.verticalFlip = verticalFlip;
		
		return newTransformGroup2D;
	}
	
	public String toString()
	{
		String value = "";
		
		if(rotation > Integer.MIN_VALUE)
		{
			value = value + " rot=\"" + rotation + "\"";
		}
		
		if(horizontalFlip)
		{
			value = value + " flipH=\"1\"";
		}
		
		if(verticalFlip)
		{
			value = value + " flipV=\"1\"";
		}
		
		// The attributes are collected first and then wrapped. With rotation 5400000 and
		// horizontalFlip true, this gives <a:xfrm rot="5400000" flipH="1">.
		value = "<a:xfrm" + value + ">";
	
		// Children are written in the fixed order off, ext, chOff, chExt, whatever order they had
		// when parsed.
		if(offset != null)
		{
			value = value + offset.toString();
		}
		
		if(extents != null)
		{
			value = value + extents.toString();
		}
	
		if(childOffset != null)
		{
			value = value + childOffset.toString();
		}
		
		if(childExtents != null)
		{
			value = value + childExtents.toString();
		}
			
		value = value + "</a:xfrm>";
		
		
		return value;
	}

	public boolean isHorizontalFlip() 
	{
		return horizontalFlip;
	}

	public void setHorizontalFlip(boolean horizontalFlip) 
	{
		this.horizontalFlip = horizontalFlip;
	}
	
	public boolean isVerticalFlip() 
	{
		return verticalFlip;
	}

	public void setVerticalFlip(boolean verticalFlip) 
	{
		this.verticalFlip = verticalFlip;
	}

	public int getRotation() 
	{
		return rotation;
	}

	public void setRotation(int rotation) 
	{
		this.rotation = rotation;
	}

	public Extents getExtents() 
	{
		return extents;
	}

	public void setExtents(Extents extents) 
	{
		this.extents = extents;
	}

	public Offset getOffset() 
	{
		return offset;
	}

	public void setOffset(Offset offset) 
	{
		this.offset = offset;
	}

	public ChildExtents getChildExtents() 
	{
		return childExtents;
	}

	public void setChildExtents(ChildExtents childExtents) 
	{
		this.childExtents = childExtents;
	}

	public ChildOffset getChildOffset() 
	{
		return childOffset;
	}

	public void setChildOffset(ChildOffset childOffset) 
	{
		this.childOffset = childOffset;
	}
}
