/*
 * Models a 2D pie chart made of pie series, optional shared data labels, a vary-colors flag and a
 * first-slice angle. The package-private constructor walks a c:pieChart element. It hands ser and
 * dLbls children to their own parsers and reads varyColors and firstSliceAng from val attributes.
 * toString writes varyColors, the series, the labels and then the angle, leaving the angle out
 * when it is outside 0 to 360. clone deep-copies the series and labels and copies the scalars.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart
{
	private List<PieChartSerie> series;	
	private boolean varyColors;	
	private DataLabels dataLabels;
	/**
	 * -1 means unset. The getter returns any stored value, but toString writes it only when it
	 * lies between 0 and 360.
	 */
	private int firstSliceAngle = -1;
	
	public PieChart()
	{		
		series = new ArrayList<PieChartSerie>();
	}
	
	/**
	 * The series list is created before parsing because parseXml adds to it directly.
	 */
	PieChart(InternalXMLStreamReader reader) throws XMLStreamException
	{				
		series = new ArrayList<PieChartSerie>();
		
		parseXml(reader);
	}
	
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		while(true)
		{							
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				// The series parser stops on its own closing ser tag, so the outer loop's next
				// call steps past that tag and not past pieChart.
				PieChartSerie pieChartSerie = new PieChartSerie(reader);					
				series.add(pieChartSerie);					
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{			
				dataLabels = new DataLabels(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					varyColors = ChartsEnumUtil.parseBoolean(valueAttribute);
				}						
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstSliceAng") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{	
				String valueAttribute = reader.get().getAttributeValue(null, "val");

				if(valueAttribute != null && valueAttribute.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException on non-integer text such as
					// "45.5".
					firstSliceAngle = Integer.parseInt(valueAttribute);
				}		
			}
			
			// The loop can stop only here, on the closing pieChart tag, leaving the reader on that
			// tag for the caller.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pieChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{						
				break;
			}
			
			reader.get().next();
		}		
	}
	
	@Override
	public PieChart clone()
	{
		// The public constructor provides a new empty series list that the cloned series are added
		// to.
		PieChart pieChart = new PieChart();
		
		if(dataLabels != null)
		{
			pieChart.dataLabels = dataLabels.clone();
		}
		
		pieChart.firstSliceAngle = firstSliceAngle;
		
		for(PieChartSerie serie : series)
		{
			pieChart.series.add(serie.clone());
		}
		
		pieChart.varyColors = varyColors;
		
		return pieChart;
	}
	
	@Override
	public String toString()
	{
		String result = "";
		
		// varyColors is always emitted, as 1 or 0, and both branches open the same element.
		if(varyColors)
		{
			result = "<c:pieChart>";
			
			result += "<c:varyColors val=\"1\"/>";           
		}
		else
		{
			result = "<c:pieChart>";
			
			result += "<c:varyColors val=\"0\" />";	
		}
		
		for(int i =0; i <series.size(); i++)
		{
			result += series.get(i).toString();
		}

		if(dataLabels != null)
		{
			result += dataLabels.toString();
		}

		// For example, 90 writes firstSliceAng val="90", while -1, 361 or 400 write nothing.
		if(firstSliceAngle >= 0 && firstSliceAngle < 361)
		{
			result += "<c:firstSliceAng val=\"" + firstSliceAngle + "\"/>";  	
		}

		result += "</c:pieChart>";

		return result;
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	public void setDataLabels(DataLabels dataLabels) 
	{
		this.dataLabels = dataLabels;
	}

	public int getFirstSliceAngle() 
	{
		return firstSliceAngle;
	}

	public void setFirstSliceAngle(int firstSliceAngle)
	{
		this.firstSliceAngle = firstSliceAngle;
	}

	/**
	 * Returns the live list. There is no setter, so callers change the series through this list.
	 */
	public List<PieChartSerie> getSeries() 
	{
		return series;
	}

	public boolean hasVaryColors()
	{
		return varyColors;
	}

	public void setVaryColors(boolean varyColors)
	{
		this.varyColors = varyColors;
	}
}
