/*
 * Models one pie series with its index and order, optional name text, shape properties, explosion
 * flag, per-point formats, data labels, categories and values. The package-private constructor
 * walks a c:ser element. It reads the scalar children from their val attributes and hands each
 * complex child to that type's reader-based constructor. toString writes the series back in a
 * fixed child order and leaves out unset parts. clone deep-copies every nested object. Both
 * constructors create the shape properties object, so the code here uses it without null checks.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class PieChartSerie
{
	/**
	 * -1 means unset, and idx is written only when the value is 0 or more.
	 */
	private int index = -1;
	/**
	 * -1 means unset, and order is written only when the value is 0 or more.
	 */
	private int order = -1;
	private DataLabels dataLabels;
	/**
	 * Holds one entry per dPt child in document order, and is exposed live through getDataPoints.
	 */
	private List<DataPoint> dataPoints;	
	/**
	 * Never null after construction, because both constructors create one and parsing only
	 * replaces it. clone and toString depend on that.
	 */
	private ChartShapeProperties chartShapeProperties;
	private SeriesText seriesText;	
	private CategoryAxis categoryAxis;
	private Values values;	
	/**
	 * Only true is written back, so a parsed false and an absent explosion element give the same
	 * output.
	 */
	private boolean explosion;
	
	/**
	 * Sets up the same non-null defaults as the parsing constructor, which clone relies on.
	 */
	public PieChartSerie()
	{
		 dataPoints = new ArrayList<DataPoint>();
		 chartShapeProperties = new ChartShapeProperties();
	}
	
	PieChartSerie(InternalXMLStreamReader reader) throws XMLStreamException
	{
		dataPoints = new ArrayList<DataPoint>();
		
		chartShapeProperties = new ChartShapeProperties();
		
		parseXml(reader);
	}
	
	/**
	 * Only start elements are tested in the else chain, and the end check after it runs on every
	 * pass. The child element named val yields the Values object; it is unrelated to the val
	 * attributes read elsewhere.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		while(true)
		{	
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				// Categories come from the cat element, and each reader-based constructor takes
				// over reading the child at its start tag.
				categoryAxis = new CategoryAxis(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				dataLabels = new DataLabels(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dPt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{			
				DataPoint dataPoint = new DataPoint(reader);
				dataPoints.add(dataPoint);				
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("explosion") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				// A missing or empty val leaves explosion false.
				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					explosion = ChartsEnumUtil.parseBoolean(valueAttribute);
				}				
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException on non-integer text, which
					// aborts the whole series parse.
					index = Integer.parseInt(valueAttribute);
				}				
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					order = Integer.parseInt(valueAttribute);
				}	
			}		
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{			
				// Replaces the empty default made by the constructor with the parsed properties.
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{			
				seriesText = new SeriesText(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("val") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{			
				values = new Values(reader);
			}
			
			// Only a closing ser ends the loop. The reader is left on that tag, and the enclosing
			// chart parser advances it.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}
			
			reader.get().next();
		}	
	}
	
	@Override
	public PieChartSerie clone()
	{
		// The new series already has an empty point list and a default shape object. The shape
		// object is overwritten below.
		PieChartSerie pieChartSerie = new PieChartSerie();
		
		if(categoryAxis != null)
		{
			pieChartSerie.categoryAxis = categoryAxis.clone();
		}
		
		if(dataLabels != null)
		{
			pieChartSerie.dataLabels = dataLabels.clone();
		}
		
		for(DataPoint dataPoint : dataPoints)
		{
			pieChartSerie.dataPoints.add(dataPoint.clone());
		}
		
		pieChartSerie.explosion = explosion;
		pieChartSerie.index = index;
		pieChartSerie.order = order;
		
		// There is no null check because chartShapeProperties is always set.
		pieChartSerie.chartShapeProperties = chartShapeProperties.clone();
		
		if(seriesText != null)
		{
			pieChartSerie.seriesText = seriesText.clone();
		}
		
		if(values != null)
		{
			pieChartSerie.values = values.clone();
		}
		
		return pieChartSerie;
	}
	
	@Override
	public String toString()
	{
		// Children follow the fixed order idx, order, tx, spPr, explosion, dPt, dLbls, cat, val.
		String result = "<c:ser>";

		if(index >= 0)
		{
			result += "<c:idx val=\"" + index + "\" />";
		}

		if(order >= 0)
		{
			result += "<c:order val=\"" + order + "\" />";
		}

		if(seriesText != null)
		{
			result += seriesText.toString();
		}

		// The shape properties are serialised first and appended only when isEmptyElement reports
		// them non-empty, so an untouched default adds nothing.
		String shape = chartShapeProperties.toString();

		if(!ChartShapeProperties.isEmptyElement(shape))
		{
			result += shape;
		}

		// A false explosion is left out rather than written as 0.
		if(explosion)
		{
			result += "<c:explosion val=\"1\" />";	
		}

		// Data points are written in list order, one dPt per entry.
		for(int i = 0; i < dataPoints.size(); i++)
		{
			result += dataPoints.get(i).toString();
		}

		if(dataLabels != null)
		{
			result += dataLabels.toString();
		}

		if(categoryAxis != null)
		{
			result += categoryAxis.toString();
		}

		if(values != null)
		{
			result += values.toString();
		}

		result += "</c:ser>";

		return result;
	}

	public CategoryAxis getCategoryAxis() 
	{
		return categoryAxis;
	}

	public void setCategoryAxis(CategoryAxis categoryAxis)
	{
		this.categoryAxis = categoryAxis;
	}

	public DataLabels getDataLabels() 
	{
		return dataLabels;
	}

	public void setDataLabels(DataLabels dataLabels)
	{
		this.dataLabels = dataLabels;
	}

	public List<DataPoint> getDataPoints()
	{
		return dataPoints;
	}

	public boolean isExplosion() 
	{
		return explosion;
	}

	public void setExplosion(boolean explosion) 
	{
		this.explosion = explosion;
	}	

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public int getOrder() 
	{
		return order;
	}

	public void setOrder(int order) 
	{
		this.order = order;
	}

	/**
	 * There is no setter, so callers edit the returned object in place. It is never null.
	 */
	public ChartShapeProperties getChartShapeProperties()
	{
		return chartShapeProperties;
	}
	
	public SeriesText getSeriesText()
	{
		return seriesText;
	}

	public void setSeriesText(SeriesText seriesText) 
	{
		this.seriesText = seriesText;
	}

	public Values getValues()
	{
		return values;
	}

	public void setValues(Values values) 
	{
		this.values = values;
	}
}
