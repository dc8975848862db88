/*
 * Holds a path-shaded gradient type and an optional fill-to rectangle, read from a path element
 * and written back as a:path. The stream constructor reads the path attribute, then walks events
 * until the path end element and hands any fillToRect start element to FillToRectangle. clone
 * copies the enum and clones the rectangle.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PathGradient
{
	private FillToRectangle fillToRectangle;
	private PathShadeType path;
	
	public PathGradient()
	{
		path = PathShadeType.NONE;
	}

	/**
	 * Sets the NONE default before reading, so a missing or empty path attribute leaves it
	 * unchanged.
	 */
	PathGradient(InternalXMLStreamReader reader) throws XMLStreamException
	{
		path = PathShadeType.NONE;
		readFromStream(reader);
	}

	private void readFromStream(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String pathAttribute = reader.get().getAttributeValue(null, "path");
		
		if (pathAttribute != null && pathAttribute.length() > 0)
		{
			path = DrawingEnumUtil.parsePathShadeType(pathAttribute);
		}
		
		while (true)
		{
			// A later fillToRect replaces an earlier one.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillToRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fillToRectangle = new FillToRectangle(reader);
			}

			// Only the path end element stops the loop; end elements with other names, including
			// the one for fillToRect, are stepped over by next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("path") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	public PathGradient clone()
	{
		PathGradient pathGradient = new PathGradient();
		
		if(fillToRectangle != null)
		{
			pathGradient.fillToRectangle = fillToRectangle.clone();
		}
		
		pathGradient.path = path;
		return pathGradient;
	}
	
	public String toString()
	{
		String attributes = "";
		
		// NONE leaves the attribute out, but the element and its closing tag are always written,
		// for example <a:path></a:path> when nothing is set.
		if(path != PathShadeType.NONE)
		{
			attributes += " path=\"" + DrawingEnumUtil.formatPathShadeType(path) + "\"";
		}
		
		String pathGradientString = "<a:path" + attributes + ">";
		
		if(fillToRectangle != null)
		{
			pathGradientString += fillToRectangle.toString();
		}
		
		pathGradientString += "</a:path>";
		
		return pathGradientString;
	}

	public FillToRectangle getFillToRectangle()
	{
		return fillToRectangle;
	}

	public void setFillToRectangle(FillToRectangle fillToRectangle)
	{
		this.fillToRectangle = fillToRectangle;
	}

	public PathShadeType getPath()
	{
		return path;
	}

	public void setPath(PathShadeType path)
	{
		this.path = path;
	}
}
