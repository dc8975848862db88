package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
*
* Represents a series of points in a line chart.
*/
public class LineChartSerie {
	
	private CategoryAxis categoryAxis;
	private DataLabels dataLabels;
	private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
	private ErrorBars errorBars;
	/**
	 * Minus one marks index and order as unset. toString omits idx and order for any negative
	 * value.
	 */
	private int index = -1;
	private Marker marker;
	private int order = -1;
	private boolean smoothing;
	/**
	 * Shape properties are never null. A default instance exists even when no spPr element was
	 * read, so clone and toString can call it without a null check.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private List<Trendline> trendlines = new ArrayList<Trendline>();
	private SeriesText seriesText;
	private Values values;
	
	public LineChartSerie()
	{		
	}
	
	LineChartSerie(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}
	
	/**
	 * Reads children until the closing ser end tag in the chart namespace. Each child constructor
	 * advances the reader past its own element.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{				
		while(true)
		{
			// A cat element may sit inside the series. If a nested element with a matching name
			// appears elsewhere inside a child, it is still consumed by that child's own parser,
			// not here.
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
				// Data points and trendlines accumulate in document order. All other single
				// elements are replaced if they repeat.
				dataPoints.add(dataPoint);							
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("errBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				errorBars = new ErrorBars(reader);											
			}	
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String valueString = reader.get().getAttributeValue(null, "val");
				
				if (valueString != null && valueString.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException when idx or order holds text
					// that is not an int.
					index = Integer.parseInt(valueString);
				}
				
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				marker = new Marker(reader);											
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String valueString = reader.get().getAttributeValue(null, "val");
				
				if (valueString != null && valueString.length() > 0)
				{
					order = Integer.parseInt(valueString);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("smooth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				String valueString = reader.get().getAttributeValue(null, "val");
				
				if (valueString != null && valueString.length() > 0)
				{					
					smoothing = ChartsEnumUtil.parseBoolean(valueString);			
				}	
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{				
				// Replaces the default instance created at construction.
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
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	/**
	 * Deep copy. The shape properties are cloned without a null check because the field always
	 * holds an instance.
	 */
	public LineChartSerie clone()
	{
		LineChartSerie copy = new LineChartSerie();
		
		if(categoryAxis != null)
		{
			copy.categoryAxis = categoryAxis.clone();	
		}
		
		if(dataLabels != null)
		{
			copy.dataLabels = dataLabels.clone();
		}
	
		for (DataPoint dataPoint : dataPoints)
		{
			copy.dataPoints.add(dataPoint.clone());
		}
	
		if(errorBars != null)
		{
			copy.errorBars = errorBars.clone();
		}
		
		copy.index = index;
		
		if(marker != null)
		{
			copy.marker = marker.clone();
		}
		
		copy.order = order;
		
		copy.smoothing = smoothing;
		
		copy.chartShapeProperties = chartShapeProperties.clone();
		
		for (Trendline trendline : trendlines)
		{
			copy.trendlines.add(trendline.clone());
		}
		
		if(seriesText != null)
		{
			copy.seriesText = seriesText.clone();
		}
		
		if(values != null)
		{
			copy.values = values.clone();
		}
				
		return copy;
	}
	
	/**
	 * Writes the elements in a fixed order: idx, order, tx, spPr, marker, dPt, dLbls, trendline,
	 * errBars, cat, val, and smooth last. Reordering these changes the element sequence in the
	 * output.
	 */
	public String toString()
	{
		String xml = "";
		
		if (index >= 0)
		{
			xml += "<c:ser><c:idx val=\"" + index + "\" />";
		}
		else
		{
			// Assignment is equivalent to appending, because xml is empty here.
			xml = "<c:ser>";
		}
		
		if (order >= 0)
		{
			xml += "<c:order val=\"" + order + "\" />";
		}

		if(seriesText != null)
		{
			xml += seriesText.toString();
		}
		
		String shapeXml = chartShapeProperties.toString();
		
		// A default or unset shape serializes to an empty element, which is skipped so no empty
		// spPr is written.
		if(ChartShapeProperties.isEmptyElement(shapeXml) == false)
		{
			xml += shapeXml;
		}
		
		if(marker != null)
		{
			xml += marker.toString();
		}
		
		for(int i = 0; i < dataPoints.size(); i++)
		{
			xml += dataPoints.get(i).toString();
		}

		if(dataLabels != null)
		{
			xml += dataLabels.toString();
		}

		for(int i = 0; i < trendlines.size(); i++)
		{
			xml += trendlines.get(i).toString();
		}
		
		if(errorBars != null)
		{
			xml += errorBars.toString();
		}
		
		if(categoryAxis != null)
		{
			xml += categoryAxis.toString();
		}
		
		if(values != null)
		{
			xml += values.toString();
		}
		
		// smooth is always written, as 0 or 1. An unset series therefore still outputs an explicit
		// smooth value of 0.
		if (smoothing)
		{
			xml += "<c:smooth val=\"1\" />";
		}
		else
		{
			xml += "<c:smooth val=\"0\" />";
		}
		
		xml += "</c:ser>";
	
		return xml;
	}
	
	/**
	 * Get the data that is displayed across the category axis for a given series.
	 *
	 * @return CategoryAxis  
	 */
	public CategoryAxis getCategoryAxis() {
		return categoryAxis;
	}

	/**
	 * Set the data that is displayed across the category axis for a given series.
	 *
	 * @param categoryAxis Not required
	 */
	public void setCategoryAxis(CategoryAxis categoryAxis) {
		this.categoryAxis = categoryAxis;
	}

	/**
	 * Get the data labels for the series.
	 *
	 * @return DataLabels 
	 */
	public DataLabels getDataLabels() {
		return dataLabels;
	}

	/**
	 * Set the data labels for the series.
	 *
	 * @param dataLabels Not required
	 */
	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	/**
	 * Get the data points of the series.
	 *
	 * @return List of DataPoint 
	 */
	public List<DataPoint> getDataPoints() {
		// Returns the live list, so callers add or remove data points through it.
		return dataPoints;
	}

	/**
	 * Get the error bars for a particular series.
	 *
	 * @return ErrorBars 
	 */
	public ErrorBars getErrorBars() {
		return errorBars;
	}

	/**
	 * Set the error bars for a particular series.
	 *
	 * @param errorBars Not required
	 */
	public void setErrorBars(ErrorBars errorBars) {
		this.errorBars = errorBars;
	}

	/**
	 * Get the index of the data series.
	 *
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Set the index of the data series.
	 *
	 * @param index Not required
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Get the appearance of the marker for the series.
	 *
	 * @return Marker  
	 */
	public Marker getMarker() {
		return marker;
	}

	/**
	 * Set the appearance of the marker for the series.
	 *
	 * @param marker Not required
	 */
	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	/**
	 * Get the index of the data series where the plotting order is determined.
	 *
	 * @return int 
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * Set the index of the data series where the plotting order is determined.
	 *
	 * @param order Not required
	 */
	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * Is smoothing applied to the series in the line chart.
	 *
	 * @return boolean 
	 */
	public boolean isSmoothing() {
		return smoothing;
	}

	/**
	 * Set if smoothing applied to the series in the line chart.
	 *
	 * @param smoothing Not required
	 */
	public void setSmoothing(boolean smoothing) {
		this.smoothing = smoothing;
	}

	/**
	 * Get the spPr element.
	 *
	 * @return ChartShapeProperties 
	 */
	public ChartShapeProperties getChartShapeProperties() {
		// Never null, so callers can modify the returned properties in place without creating an
		// instance first.
		return chartShapeProperties;
	}

	/**
	 * Get the trend Lines property for a particular series.
	 *
	 * @return list of Trendline 
	 */
	public List<Trendline> getTrendlines() {
		// Returns the live list. Its order is the order in which trendlines are serialized.
		return trendlines;
	}

	/**
	 * Get the series' text.
	 *
	 * @return SeriesText 
	 */
	public SeriesText getSeriesText() {
		return seriesText;
	}

	/**
	 * Set the series' text.
	 *
	 * @param seriesText Not required
	 */
	public void setSeriesText(SeriesText seriesText) {
		this.seriesText = seriesText;
	}

	/**
	 * Get the data values of the series.
	 *
	 * @return Values 
	 */
	public Values getValues() {
		return values;
	}

	/**
	 * Set the data values of the series.
	 *
	 * @param values Not required
	 */
	public void setValues(Values values) {
		this.values = values;
	}
}
