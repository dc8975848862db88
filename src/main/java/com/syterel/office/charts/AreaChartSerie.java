package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * One series of an area chart, parsed from and written back as a c:ser element.
 */
public class AreaChartSerie 
{
	/**
	 * -1 marks idx and order as unset; each is written only when it is zero or more.
	 */
	private int index = -1;
	private int order = -1;
	private PictureOptions pictureOptions;
	private SeriesText seriesText;
	private Values values;
	private CategoryAxis categoryAxis;
	private DataLabels dataLabels;
    private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
    private ErrorBars firstErrorBars;
    private ErrorBars secondErrorBars;
    /**
     * Always non-null, unlike the other children; toString leaves it out while it serializes as
     * empty.
     */
    private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
    private List<Trendline> trendlines = new ArrayList<Trendline>();

    public AreaChartSerie()
    {
    	
    }
	
	AreaChartSerie(InternalXMLStreamReader reader) throws XMLStreamException 
	{	    
		readElements(reader);
	}
	
	/**
	 * Reads children until the end tag of ser. Elements that repeat (dPt, trendline) accumulate in
	 * lists, while single children are replaced by the last occurrence.
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true) 
		{	    
		    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	categoryAxis = new CategoryAxis(reader);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {	    
		    	dataLabels = new DataLabels(reader);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dPt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {	    
		    	DataPoint dataPoint = new DataPoint(reader);
		        dataPoints.add(dataPoint);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("errBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	// The first errBars fills firstErrorBars. Every later one overwrites
		    	// secondErrorBars, so with three in the input only the first and the last are
		    	// kept.
		    	if (firstErrorBars == null)
		    	{
		    		firstErrorBars = new ErrorBars(reader);
		    	}
		    	else
		    	{
		    		secondErrorBars = new ErrorBars(reader);
		    	}
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	String value = reader.get().getAttributeValue(null, "val");
		    	
		    	if (value != null && value.length() > 0)
		    	{
		    		// Integer.parseInt throws NumberFormatException on non-numeric text or on
		    		// values beyond the int range.
		    		index = Integer.parseInt(value);
		    	}
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	String value = reader.get().getAttributeValue(null, "val");
		    	
		    	if (value != null && value.length() > 0)
		    	{
		    		order = Integer.parseInt(value);
		    	}
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pictureOptions") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {	    
		    	pictureOptions = new PictureOptions(reader);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	chartShapeProperties = new ChartShapeProperties(reader);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("trendline") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	Trendline trendline = new Trendline(reader);
		        trendlines.add(trendline);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		    	seriesText = new SeriesText(reader);
		    }
		    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("val") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {	    
		    	values = new Values(reader);
		    }
		    
		    // Matching on local name ser and namespace ends this loop. A nested element of the
		    // same name inside a child would be consumed by that child's own parser first.
		    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
		    {
		        break;
		    }	  

		    reader.get().next();		    		   
		}
	}
	
	/**
	 * Creates a clone of this object
	 * @return A deep copy of the AreaChartSerie object
	 */
	@Override
	public AreaChartSerie clone()
	{
		// Deep copy: every child object and list item is cloned, and the two ints are copied by
		// value.
		AreaChartSerie clone = new AreaChartSerie();

		if (categoryAxis != null)
		{
			clone.categoryAxis = categoryAxis.clone();
		}
		
		if (dataLabels != null)
		{
			clone.dataLabels = dataLabels.clone();
		}
		
		for (DataPoint item:dataPoints)
		{
			clone.dataPoints.add(item.clone());
		}

		if (firstErrorBars != null)
		{
			clone.firstErrorBars = firstErrorBars.clone();
		}
		
		if (secondErrorBars != null)
		{
			clone.secondErrorBars = secondErrorBars.clone();
		}
		
		clone.index = index;
		clone.order = order;

		if (pictureOptions != null)
		{
			clone.pictureOptions = pictureOptions.clone();
		}
		
		// No null check is needed because the field is initialized and has no setter; a child
		// parser is assumed never to yield null here.
		clone.chartShapeProperties = chartShapeProperties.clone();

		for (Trendline item:trendlines)
		{
			clone.trendlines.add(item.clone());
		}
		
		if (seriesText != null)
		{
			clone.seriesText = seriesText.clone();
		}

		if (values != null)
		{
			clone.values = values.clone();
		}
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		// idx is prepended inside the opening string only when it is set, keeping it first in the
		// output.
		String text = "<c:ser>";

		if (index >= 0)
		{
			text = "<c:ser><c:idx val=\"" + index + "\" />";
		}	

		if (order >= 0)
		{
			text += "<c:order val=\"" + order + "\" />";
		}	
		
		// The write order is tx, spPr, pictureOptions, dPt, dLbls, trendline, errBars, cat, val.
		// It differs from the read order, which accepts children in any order.
		if (seriesText != null)
		{
			text += seriesText.toString();
		}
		
		// Serialized once so that the same string is both tested for emptiness and appended.
		String chartShapeProperties = this.chartShapeProperties.toString();
		
		if (!ChartShapeProperties.isEmptyElement(chartShapeProperties))
		{
			text += chartShapeProperties;
		}	
		
		if (pictureOptions != null)
		{
			text += pictureOptions.toString();
		}

		for (int i = 0; i < dataPoints.size(); i++)
		{
			text += dataPoints.get(i).toString();
		}
		
		if (dataLabels != null)
		{
			text += dataLabels.toString();
		}
		
		for (int i = 0; i < trendlines.size(); i++)
		{
			text += trendlines.get(i).toString();
		}
		
		if (firstErrorBars != null)
		{
			text += firstErrorBars.toString();
		}
		
		if (secondErrorBars != null)
		{
			text += secondErrorBars.toString();
		}
		
		if (categoryAxis != null) 
		{
			text += categoryAxis.toString();
		}	
		
		if (values != null) 
		{
			text += values.toString();
		}
		
		text += "</c:ser>";
		
		return text;
	}
	
	/**
	 * Returns the value of the category axis
	 * @return The value of the category axis
	 */
	public CategoryAxis getCategoryAxis()
	{
		return categoryAxis;
	}
	
	/**
	 * Sets the value of the category axis
	 * @param value The value of the category axis
	 */
	public void setCategoryAxis(CategoryAxis value)
	{
		categoryAxis = value;
	}
	
	/**
	 * Returns the data labels
	 * @return The data labels
	 */
	public DataLabels getDataLabels()
	{
		return dataLabels;
	}
	
	/**
	 * Sets the data labels
	 * @param value The data labels
	 */
	public void setDataLabels(DataLabels value)
	{
		dataLabels = value;
	}
	
	/**
	 * Returns the chart data points
	 * @return The chart data points
	 */
	public List<DataPoint> getDataPoints()
	{
		// Returns the live list; changes made by the caller show up in later output and clones.
		return dataPoints;
	}
	
	/**
	 * Returns the first error bars
	 * @return The first error bars
	 */
	public ErrorBars getFirstErrorBars()
	{
		return firstErrorBars;
	}
	
	/**
	 * Sets the first error bars
	 * @param value The first error bars
	 */
	public void setFirstErrorBars(ErrorBars value)
	{
		firstErrorBars = value;
	}
	
	/**
	 * Returns the second error bars
	 * @return The second error bars
	 */
	public ErrorBars getSecondErrorBars()
	{
		return secondErrorBars;
	}
	
	/**
	 * Sets the second error bars
	 * @param value The second error bars
	 */
	public void setSecondErrorBars(ErrorBars value)
	{
		secondErrorBars = value;
	}
	
	/**
	 * Returns the chart series index
	 * @return The chart series index
	 */
	public int getIndex()
	{
		return index;
	}
	
	/**
	 * Sets the chart series index
	 * @param value The chart series index
	 */
	public void setIndex(int value)
	{
		index = value;
	}
	
	/**
	 * Returns the chart series order
	 * @return The chart series order
	 */
	public int getOrder()
	{
		return order;
	}
	
	/**
	 * Sets the chart series order
	 * @param value The chart series order
	 */
	public void setOrder(int value)
	{
		order = value;
	}
	
	/**
	 * Returns the value of picture options
	 * @return The value of picture options
	 */
	public PictureOptions getPictureOptions()
	{
		return pictureOptions;
	}
	
	/**
	 * Sets the value of picture options
	 * @param value The value of picture options
	 */
	public void setPictureOptions(PictureOptions value)
	{
		pictureOptions = value;
	}
	
	/**
	 * Returns the chart shape properties
	 * @return The chart shape properties
	 */
	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}
	
	/**
	 * Returns the chart series trendlines
	 * @return The chart series trendlines
	 */
	public List<Trendline> getTrendlines()
	{
		// Returns the live list, as getDataPoints does.
		return trendlines;
	}
	
	/**
	 * Returns the series text
	 * @return The series text
	 */
	public SeriesText getSeriesText()
	{
		return seriesText;
	}
	
	/**
	 * Sets the series text
	 * @param value The series text
	 */
	public void setSeriesText(SeriesText value)
	{
		seriesText = value;
	}
	
	/**
	 * Returns the series values
	 * @return The series values
	 */
	public Values getValues()
	{
		return values;
	}
	
	/**
	 * Sets the series values
	 * @param value The series values
	 */
	public void setValues(Values value)
	{
		values = value;
	}
}
