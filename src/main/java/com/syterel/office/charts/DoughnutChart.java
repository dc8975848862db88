/*
 * Models a doughnut chart block of chart XML: the constructor that takes a reader fills it from
 * the stream, clone deep-copies it, and toString writes it back as a c:doughnutChart element.
 * Scalar settings use sentinels for unset: NONE for the direction and grouping enums, and -1 for
 * the axis IDs, first slice angle and hole size. toString omits any setting still at its sentinel
 * or outside its allowed range. Series are kept as a list in document order and written back in
 * that order.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class DoughnutChart extends Chart 
{	
	private BarDirection barDirection;
	private BarGrouping barGrouping;
	private DataLabels dataLabels;
	private List<BarChartSerie> barChartSeries;
	/**
	 * -1 means no axis ID; parsing fills firstAxisID from the first axId element and secondAxisID
	 * from later ones.
	 */
	private long firstAxisID;
	private long secondAxisID;
	private boolean varyColors;
	/**
	 * -1 means unset; toString writes it only for 0 through 360.
	 */
	private int firstSliceAngle;
	/**
	 * -1 means unset; toString writes it only for 10 through 90.
	 */
	private int holeSize;
	
	/**
	 * Both constructors set the same sentinels and must stay in step, because clone starts from
	 * this one and then overwrites each field.
	 */
	public DoughnutChart()
	{
		barDirection = BarDirection.NONE;
		barGrouping = BarGrouping.NONE;	
		barChartSeries = new ArrayList<BarChartSerie>();
		firstAxisID = -1;
		secondAxisID = -1;
		firstSliceAngle = -1;
		holeSize = -1;
	}

	DoughnutChart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		barDirection = BarDirection.NONE;
		barGrouping = BarGrouping.NONE;	
		barChartSeries = new ArrayList<BarChartSerie>();
		firstAxisID = -1;
		secondAxisID = -1;
		firstSliceAngle = -1;
		holeSize = -1;
		
		parseElements(reader);
	}
	
	/**
	 * Walks the events of the doughnutChart element, accepting children in any order, and stops on
	 * its closing tag without advancing past it. An empty or missing val attribute leaves the
	 * current value untouched. A non-numeric val on axId, firstSliceAng or holeSize makes the
	 * parse methods throw NumberFormatException.
	 */
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true) 
	    {
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("barDir") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					barDirection = ChartsEnumUtil.parseBarDirection(temp);
				}				
	    	}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grouping") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					barGrouping = ChartsEnumUtil.parseBarGrouping(temp);
				}
	    	}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				// Each ser element adds one series, so the list keeps document order; the series
				// constructor reads the rest of that element from the reader.
				BarChartSerie barChartSerie = new BarChartSerie(reader);
	    		barChartSeries.add(barChartSerie);
	    	}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		dataLabels = new DataLabels(reader);
	    	}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					// A slot still at -1 counts as empty. With axId values 10 and 20, the first
					// goes to firstAxisID and the second to secondAxisID; a third axId would
					// overwrite secondAxisID.
					if(firstAxisID == -1)
					{
						firstAxisID = Long.parseLong(temp);						
					}
					else
					{
						secondAxisID = Long.parseLong(temp);
					}
				}					
	    	}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("varyColors") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					varyColors = ChartsEnumUtil.parseBoolean(temp);					
				}					
	    	}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstSliceAng") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					firstSliceAngle = Integer.parseInt(temp);					
				}				
	    	}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("holeSize") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					holeSize = Integer.parseInt(temp);					
				}				
	    	}
			else if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("doughnutChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart") ) 
	    	{
	    		return;
	    	}
	    	
	    	reader.get().next();
	    }		
	}
	
	@Override
	public DoughnutChart clone()
	{
		DoughnutChart doughnutChart = new DoughnutChart();
		
		doughnutChart.barDirection = barDirection;
		doughnutChart.barGrouping = barGrouping;
		
		if(dataLabels != null)
		{
			doughnutChart.dataLabels = dataLabels.clone();
		}
		
		doughnutChart.firstAxisID = firstAxisID;
		doughnutChart.secondAxisID = secondAxisID;		
		
		for (BarChartSerie barChartSerie : barChartSeries) 
		{
			doughnutChart.barChartSeries.add(barChartSerie.clone());
		}
		
		doughnutChart.varyColors = varyColors;
		doughnutChart.firstSliceAngle = firstSliceAngle;
		doughnutChart.holeSize = holeSize;
		
		return doughnutChart;
	}
	
	@Override
	public String toString()
	{		
		String tag = "<c:doughnutChart>";	
		
		if(barDirection != BarDirection.NONE)
		{
			// The direction is written as its ChartsEnumUtil string right after the opening tag;
			// with BarDirection.NONE no barDir element is written.
			tag = "<c:doughnutChart>" + "<c:barDir val=\"" + ChartsEnumUtil.barDirectionToString(barDirection) + "\" />";
		}
		
		if(barGrouping != BarGrouping.NONE)
		{
			tag += "<c:grouping val=\"" + ChartsEnumUtil.barGroupingToString(barGrouping) + "\" />";
		}
		
		// varyColors is written in every output, as 1 or 0, since the field has no unset state.
		if(varyColors)
		{
			tag += "<c:varyColors val=\"1\" />";
		}
		else
		{
			tag += "<c:varyColors val=\"0\" />";
		}
		
		for (int i = 0; i < barChartSeries.size(); i++) 
		{
			tag += barChartSeries.get(i).toString();
		}
		
		if(dataLabels != null)
		{
			tag += dataLabels.toString();
		}
		
		if(firstAxisID > -1)
		{
			tag += "<c:axId val=\"" + firstAxisID + "\" />";
		}
		
		if(secondAxisID > -1)
		{
			tag += "<c:axId val=\"" + secondAxisID + "\" />";
		}
		
		// Values outside 0 through 360 are dropped, for example the -1 sentinel or 400, while 90
		// yields firstSliceAng val="90".
		if(firstSliceAngle >= 0 && firstSliceAngle < 361)
		{
			tag += "<c:firstSliceAng val=\"" + firstSliceAngle + "\"/>";
		}
		
		// Only 10 through 90 pass: a holeSize of 50 is written, while 5, 95 or the -1 sentinel
		// produce no holeSize element.
		if(holeSize > 9 && holeSize < 91)
		{
			tag += "<c:holeSize val=\"" + holeSize + "\"/>";
		}
		
		tag += "</c:doughnutChart>";	
		
		return tag;			
	}
	
	public BarDirection getBarDirection() 
	{
		return barDirection;
	}

	public void setBarDirection(BarDirection value) 
	{
		barDirection = value;
	}

	public BarGrouping getBarGrouping() 
	{
		return barGrouping;
	}

	public void setBarGrouping(BarGrouping value) 
	{
		barGrouping = value;
	}

	public DataLabels getDataLabels() 
	{
		return dataLabels;
	}

	public void setDataLabels(DataLabels value) 
	{
		dataLabels = value;
	}

	/**
	 * Returns the live list, so callers add or remove series on it directly.
	 */
	public List<BarChartSerie> getBarChartSeries() 
	{
		return barChartSeries;
	}

	public long getFirstAxisID() 
	{
		return firstAxisID;
	}

	public void setFirstAxisID(long value) 
	{
		firstAxisID = value;
	}

	public long getSecondAxisID() 
	{
		return secondAxisID;
	}

	public void setSecondAxisID(long value) 
	{
		secondAxisID = value;
	}
	
	public boolean hasVaryColors() 
	{
		return varyColors;
	}

	public void setVaryColors(boolean value) 
	{
		varyColors = value;
	}

	public int getFirstSliceAngle()
	{
		return firstSliceAngle;
	}

	public void setFirstSliceAngle(int value)
	{
		firstSliceAngle = value;
	}

	public int getHoleSize() 
	{
		return holeSize;
	}

	public void setHoleSize(int value)
	{
		holeSize = value;
	}
}
