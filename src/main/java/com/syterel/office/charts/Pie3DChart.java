/*
 * Models a 3D pie chart made of a list of pie series, optional shared data labels and a
 * vary-colors flag. The package-private constructor parses a c:pie3DChart element and hands each
 * ser child to PieChartSerie and each dLbls child to DataLabels. toString writes the element back
 * with varyColors first, then the series in list order, then the labels. clone deep-copies the
 * series and labels.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Pie3DChart extends Chart
{
	/**
	 * There is no setter, so the list is filled only by parsing or through the live list that
	 * getSeries returns.
	 */
	private List<PieChartSerie> series;
	private DataLabels dataLabels;
	private boolean varyColors;
	
	public Pie3DChart()
	{	
		series = new ArrayList<PieChartSerie>();
	}
	
	/**
	 * The list has to exist before parseXml starts adding series to it.
	 */
	Pie3DChart(InternalXMLStreamReader reader) throws XMLStreamException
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
				// PieChartSerie returns with the reader on its closing ser tag, and the next call
				// at the bottom of this loop moves past it.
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
					// A missing or empty val leaves varyColors false.
					varyColors = ChartsEnumUtil.parseBoolean(valueAttribute);
				}	
			}
			
			// Only the closing pie3DChart tag ends the loop, because the closing tags of series or
			// labels do not match this name.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pie3DChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{						
				break;
			}
			
			reader.get().next();
		}		
	}
	
	@Override
	public Pie3DChart clone()
	{
		// The public constructor makes a fresh series list, so the copy's list is independent of
		// this one.
		Pie3DChart pie3DChart = new Pie3DChart();
		
		if(dataLabels != null)
		{
			pie3DChart.dataLabels = dataLabels.clone();
		}
		
		for(PieChartSerie serie : series)
		{
			pie3DChart.series.add(serie.clone());
		}
		
		pie3DChart.varyColors = varyColors;
		
		return pie3DChart;
	}
	
	@Override
	public String toString()
	{
		String result = "";
		
		// varyColors is always written, as 1 or 0, and both branches open the same element.
		if(varyColors)
		{
			result = "<c:pie3DChart>";
			
			result += "<c:varyColors val=\"1\"/>";           
		}
		else
		{
			result = "<c:pie3DChart>";
			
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

		result += "</c:pie3DChart>";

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

	/**
	 * Returns the live list, so series added or removed through it show up in toString and clone.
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
