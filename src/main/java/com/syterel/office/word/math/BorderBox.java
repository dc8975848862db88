/*
 * Represents an OMML m:borderBox element: it reads one from a stream, holds its base content and a
 * BorderBoxProperties object, and writes it back as XML text. Parsing hands the m:e child to Base
 * and the m:borderBoxPr child to BorderBoxProperties, and each of them reads from the same reader.
 * The edge and strike accessors all forward to the properties object, so the box holds no flag
 * state of its own. toString leaves out the properties block when its text is the empty pair.
 */
package com.syterel.office.word.math;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class BorderBox implements IMathMathElement 
{
	/**
	 * Null until an m:e child is read or setBase is called; clone and toString both skip it when
	 * null.
	 */
	private Base base; 
	/**
	 * Never null: it is set in both constructors and replaced only by a freshly parsed object, and
	 * clone and toString rely on that.
	 */
	private BorderBoxProperties properties;
	
	public BorderBox() 
	{
		properties = new BorderBoxProperties();
	}
	
	/**
	 * Starts from default properties, so a stream with no m:borderBoxPr child still leaves a
	 * usable properties object, then parses.
	 */
	public BorderBox(InternalXMLStreamReader reader) throws XMLStreamException
	{
		properties = new BorderBoxProperties();
		readXml(reader);
	}

	/**
	 * Walks events until the end tag of m:borderBox; that is its only exit, so the reader must be
	 * positioned at or inside that element. A repeated m:e or m:borderBoxPr child replaces the
	 * earlier one.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{	
		while (true)
		{						
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				base = new Base(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBoxPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				properties = new BorderBoxProperties(reader);
			}
			
			// Tested as a separate if rather than another branch, so it also sees whichever event
			// a nested reader left current before next() moves on.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}
		
	@Override
	public List<IContentElement> getContentElements()
	{
		// Always a fresh empty list; the base content is not reported here.
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public BorderBox clone()
	{
		// The default constructor gives the copy its own properties, which are then replaced by a
		// clone; Base is cloned only when present.
		BorderBox copy = new BorderBox();
		
		if (base != null)
		{
			copy.base = base.clone();
		}
		
		copy.properties = properties.clone();
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String stringValue = "";
		
		String propertiesString = properties.toString();
		// Example: with every flag FALSE and control properties that ControlProperties.isEmpty
		// accepts, the text is <m:borderBoxPr></m:borderBoxPr>, so with no base the result is just
		// <m:borderBox></m:borderBox>. With hideTop TRUE it becomes
		// <m:borderBox><m:borderBoxPr><m:hideTop/></m:borderBoxPr></m:borderBox>.
		boolean isEmpty = BorderBoxProperties.isEmpty(propertiesString);
		
		if (isEmpty)
		{
			stringValue = "<m:borderBox>";
		}
		else
		{
			stringValue = "<m:borderBox>" + propertiesString;
		}
		
		if (base != null)
		{
			stringValue += base.toString();
		}
			
		stringValue += "</m:borderBox>";
		
		return stringValue;
	}

	public Base getBase() 
	{
		return base;
	}

	public void setBase(Base base) 
	{
		this.base = base;
	}

	public ExtendedBoolean getHideBottomEdge() 
	{
		return properties.getHideBottomEdge();
	}

	public void setHideBottomEdge(ExtendedBoolean hideBottomEdge) 
	{
		properties.setHideBottomEdge(hideBottomEdge);
	}

	public ExtendedBoolean getHideLeftEdge() 
	{
		return properties.getHideLeftEdge();
	}

	public void setHideLeftEdge(ExtendedBoolean hideLeftEdge) 
	{
		properties.setHideLeftEdge(hideLeftEdge);
	}

	public ExtendedBoolean getHideRightEdge() 
	{
		return properties.getHideRightEdge();
	}

	public void setHideRightEdge(ExtendedBoolean hideRightEdge) 
	{
		properties.setHideRightEdge(hideRightEdge);
	}

	public ExtendedBoolean getHideTopEdge() 
	{
		return properties.getHideTopEdge();
	}

	public void setHideTopEdge(ExtendedBoolean hideTopEdge) 
	{
		properties.setHideTopEdge(hideTopEdge);
	}

	public ExtendedBoolean getStrikethroughBottomLeftToTopRight() 
	{
		return properties.getStrikethroughBottomLeftToTopRight();
	}

	public void setStrikethroughBottomLeftToTopRight(ExtendedBoolean strikethroughBottomLeftToTopRight) 
	{
		properties.setStrikethroughBottomLeftToTopRight(strikethroughBottomLeftToTopRight);
	}

	public ExtendedBoolean getStrikethroughHorizontal() 
	{
		return properties.getStrikethroughHorizontal();
	}

	public void setStrikethroughHorizontal(ExtendedBoolean strikethroughHorizontal) 
	{
		properties.setStrikethroughHorizontal(strikethroughHorizontal);
	}

	public ExtendedBoolean getStrikethroughTopLeftToBottomRight() 
	{
		return properties.getStrikethroughTopLeftToBottomRight();
	}

	public void setStrikethroughTopLeftToBottomRight(ExtendedBoolean strikethroughTopLeftToBottomRight) 
	{
		properties.setStrikethroughTopLeftToBottomRight(strikethroughTopLeftToBottomRight);
	}

	public ExtendedBoolean getStrikethroughVertical() 
	{
		return properties.getStrikethroughVertical();
	}

	public void setStrikethroughVertical(ExtendedBoolean strikethroughVertical) 
	{
		properties.setStrikethroughVertical(strikethroughVertical);
	}

	/**
	 * Returns the instance held by the properties object, so changes to it show up in this box and
	 * its output; there is no setter.
	 */
	public ControlProperties getControlProperties() 
	{
		return properties.getControlProperties();
	}


}
