/*
 * Models one pivot format entry with an index, an optional data label and marker, and shape and
 * text properties. The package-private constructor walks a c:pivotFmt element. It reads idx from
 * its val attribute and hands dLbl, marker, spPr and txPr to their own reader-based parsers. clone
 * deep-copies every nested object, and toString writes the element back, skipping parts that are
 * unset or empty. Both constructors create the shape and text property objects, which clone and
 * toString use without null checks.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PivotFormat 
{
	/**
	 * -1 means unset, and it is skipped by toString.
	 */
	private int index = -1;
	private DataLabel dataLabel;
	private Marker marker;
	/**
	 * Never null after construction. Parsing only replaces it, and there is no setter.
	 */
	private ChartShapeProperties chartShapeProperties;	
	/**
	 * Never null after construction, for the same reason as the shape properties.
	 */
	private TextProperties textProperties;
	
	public PivotFormat()
	{
		chartShapeProperties = new ChartShapeProperties();
		textProperties = new TextProperties();
	}
		
	/**
	 * Defaults are created before parsing so that a pivotFmt without spPr or txPr still leaves
	 * both objects usable.
	 */
	PivotFormat(InternalXMLStreamReader reader) throws XMLStreamException
	{
		chartShapeProperties = new ChartShapeProperties();
		textProperties = new TextProperties();
		
		parseXml(reader);
	}
	
	/**
	 * Each pass tests the current start element against the known children, then checks for the
	 * closing pivotFmt tag before calling next. Other elements are stepped over.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		while(true)
		{	
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{					
				dataLabel = new DataLabel(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException on non-integer text such as
					// "x".
					index = Integer.parseInt(valueAttribute);
				}				
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				marker = new Marker(reader);			
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				// Replaces the default empty shape properties that the constructor created.
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				textProperties = new TextProperties(reader);			
			}
			
			// The loop ends only here. The reader stays on the closing pivotFmt tag for the caller
			// to advance.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pivotFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{						
				break;
			}
			
			reader.get().next();
		}			
	}

	@Override
	public PivotFormat clone()
	{
		// The public constructor supplies fresh default property objects, which are overwritten
		// with clones below.
		PivotFormat pivotFormat = new PivotFormat();
		
		if(dataLabel != null)
		{
			pivotFormat.dataLabel = dataLabel.clone();
		}
		
		pivotFormat.index = index;
		
		if(marker != null)
		{
			pivotFormat.marker = marker.clone();
		}
		
		// Both property objects are cloned without a null check because the constructors always
		// set them.
		pivotFormat.chartShapeProperties = chartShapeProperties.clone();
		pivotFormat.textProperties = textProperties.clone();
		
		return pivotFormat;
	}
	
	/**
	 * Output order is idx, spPr, txPr, marker, dLbl. A negative index is omitted.
	 */
	@Override
	public String toString()
	{
		String result = "<c:pivotFmt>";

		if(index >= 0)
		{
			result += "<c:idx val=\"" + index + "\" />";
		}

		// The shape is serialised first and appended only when isEmptyElement says it is not
		// empty, so defaults add nothing.
		String shape = chartShapeProperties.toString();

		if(!ChartShapeProperties.isEmptyElement(shape))
		{
			result += shape;
		}

		// Text properties follow the same rule and are appended only when TextProperties.isEmpty
		// reports the text as non-empty.
		String text = textProperties.toString();

		if(!TextProperties.isEmpty(text))
		{
			result += text;
		}

		if(marker != null)
		{
			result += marker.toString();
		}

		if(dataLabel != null)
		{
			result += dataLabel.toString();
		}

		result += "</c:pivotFmt>";

		return result;
	}

	public DataLabel getDataLabel() 
	{
		return dataLabel;
	}

	public void setDataLabel(DataLabel dataLabel) 
	{
		this.dataLabel = dataLabel;
	}

	public int getIndex() 
	{
		return index;
	}

	public void setIndex(int index) 
	{
		this.index = index;
	}

	public Marker getMarker()
	{
		return marker;
	}

	public void setMarker(Marker marker) 
	{
		this.marker = marker;
	}

	/**
	 * There is no setter, so changes go through the returned object, which is never null.
	 */
	public ChartShapeProperties getChartShapeProperties()
	{
		return chartShapeProperties;
	}

	/**
	 * There is no setter, so callers edit the returned object in place. It is never null.
	 */
	public TextProperties getTextProperties()
	{
		return textProperties;
	}
}
