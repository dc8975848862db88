/*
 * Holds the picture options of a chart and reads and writes them as a c:pictureOptions element in
 * the DrawingML chart namespace. The package-private constructor passes an XML stream reader to
 * parseXml. parseXml walks events until the closing pictureOptions tag and fills the three apply
 * flags, the picture format and the stack unit from each child's val attribute. toString rebuilds
 * the element and writes a child only when its field differs from the default, so an unchanged
 * object serialises to an empty wrapper. clone copies every field into a new instance made with
 * the public constructor.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PictureOptions 
{
	private boolean applyToEnd;
	private boolean applyToFront;
	private boolean applyToSides;
	/**
	 * NONE means no format was set, and it suppresses the pictureFormat child in toString.
	 */
	private PictureFormat format = PictureFormat.NONE;
	/**
	 * -1 means unset, and toString writes the value only when it is greater than -1.
	 */
	private double pictureStackUnit = -1;
	
	
	public PictureOptions()
	{		
	}
	
	/**
	 * Expects the reader at or inside c:pictureOptions. It returns with the reader still on the
	 * closing tag, so the enclosing parser's own next call moves past it.
	 */
	PictureOptions(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}
	
	/**
	 * Each pass tests the current event against the known children, then checks for the closing
	 * pictureOptions tag, and only then calls next, so the end tag itself is never consumed here.
	 * Other elements and text events are stepped over without effect. The loop ends only on that
	 * closing tag or when the reader or a number parse throws.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{	
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("applyToEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				// A missing or empty val leaves the field at its default of false, so an
				// attribute-less applyToEnd changes nothing.
				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					applyToEnd = ChartsEnumUtil.parseBoolean(valueAttribute);
				}						
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("applyToFront") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					applyToFront = ChartsEnumUtil.parseBoolean(valueAttribute);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("applyToSides") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					applyToSides = ChartsEnumUtil.parseBoolean(valueAttribute);
				}						
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pictureFormat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					// A missing or empty val keeps the format at NONE.
					format = ChartsEnumUtil.parsePictureFormat(valueAttribute);
				}						
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pictureStackUnit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					// Double.parseDouble throws NumberFormatException on text such as "abc"; "2.5"
					// sets the unit to 2.5.
					pictureStackUnit = Double.parseDouble(valueAttribute);
				}						
			}
			
			// This check sits outside the else chain, so it runs on every pass whichever branch
			// matched.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pictureOptions") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public PictureOptions clone()
	{
		// The public constructor gives a blank object, and every field is then overwritten. The
		// format reference is shared, not copied.
		PictureOptions pictureOptions = new PictureOptions();
		
		pictureOptions.applyToEnd = applyToEnd;
		pictureOptions.applyToFront = applyToFront;
		pictureOptions.applyToSides = applyToSides;		
		pictureOptions.format = format;
		pictureOptions.pictureStackUnit = pictureStackUnit;
		
		return pictureOptions;
	}
	
	@Override
	public String toString()
	{
		// Children follow the fixed order applyToEnd, applyToFront, applyToSides, pictureFormat,
		// pictureStackUnit. A false flag is left out rather than written as 0.
		String result = "<c:pictureOptions>";

		if(applyToEnd)
		{
			result += "<c:applyToEnd val=\"1\" />";
		}
		
		if(applyToFront)
		{
			result += "<c:applyToFront val=\"1\" />";
		}
		
		if(applyToSides)
		{
			result += "<c:applyToSides val=\"1\" />";
		}
		
		if(format != PictureFormat.NONE)
		{
			// The format is turned back into its attribute text by
			// ChartsEnumUtil.pictureFormatToString.
			result += "<c:pictureFormat val=\"" + ChartsEnumUtil.pictureFormatToString(format) + "\" />";
		}
		
		// For example, the default -1 writes nothing, while 3 goes through Double.toString and is
		// written as val="3.0".
		if(pictureStackUnit > -1)
		{
			result += "<c:pictureStackUnit val=\"" + Double.toString(pictureStackUnit) + "\" />";
		}

		result += "</c:pictureOptions>";

		return result;
	}

	public boolean isApplyToEnd() 
	{
		return applyToEnd;
	}

	public void setApplyToEnd(boolean applyToEnd) 
	{
		this.applyToEnd = applyToEnd;
	}

	public boolean isApplyToFront() 
	{
		return applyToFront;
	}

	public void setApplyToFront(boolean applyToFront) 
	{
		this.applyToFront = applyToFront;
	}

	public boolean isApplyToSides() 
	{
		return applyToSides;
	}

	public void setApplyToSides(boolean applyToSides) 
	{
		this.applyToSides = applyToSides;
	}

	public PictureFormat getFormat() 
	{
		return format;
	}

	public void setFormat(PictureFormat format) 
	{
		this.format = format;
	}

	public double getPictureStackUnit() 
	{
		return pictureStackUnit;
	}

	public void setPictureStackUnit(double pictureStackUnit) 
	{
		this.pictureStackUnit = pictureStackUnit;
	}	
}
