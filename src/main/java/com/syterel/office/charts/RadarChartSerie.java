/*
 * Models one series of a radar chart: it reads the children of a ser element from a chart XML
 * stream and writes them back as c:ser markup. parseElements walks events until the closing ser
 * tag. It reads idx and order itself and passes the tx, spPr, marker, dPt, dLbls, cat and val
 * subtrees to their own parsers on the shared reader. clone makes a deep copy through the
 * children's clone methods. toString writes the children in a fixed order and leaves out those
 * that are unset.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class RadarChartSerie 
{
	/**
	 * index and order use -1 for unset; toString writes each one only when it is zero or above.
	 */
	private int index = -1;
	private int order = -1;
	private SeriesText seriesText;
	private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
	private DataLabels dataLabels;
	/**
	 * Starts as an empty instance and has no setter, and a parsed spPr always builds a new object,
	 * so this field is never null. clone and toString therefore call it without a null check.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private Marker marker;
	private CategoryAxis categoryAxis;
	private Values values;

	public RadarChartSerie()
	{
		
	}
	
	/**
	 * Expects the reader at or inside a ser element in the chart namespace. It returns with the
	 * closing ser event current, and RadarChart's loop then steps past that event.
	 */
	RadarChartSerie(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElements(reader);
	}
	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
	        // Matching is by local name and namespace only, with no tracking of depth. Any later
	        // idx or order start event that this loop sees overwrites the value stored before it.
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
                // Data points build up in document order; a series with no dPt keeps an empty
                // list.
                DataPoint dataPoint = new DataPoint(reader);

                dataPoints.add(dataPoint);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String attValue = reader.get().getAttributeValue(null, "val");

                if (attValue != null && attValue.length() > 0)
                {
                	// Integer.parseInt throws NumberFormatException on text that is not a whole
                	// int, and that aborts the parse of the series.
                	index = Integer.parseInt(attValue);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	marker = new Marker(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String attValue = reader.get().getAttributeValue(null, "val");

                if (attValue != null && attValue.length() > 0)
                {
                	order = Integer.parseInt(attValue);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	// A parsed spPr replaces the default empty instance.
            	chartShapeProperties = new ChartShapeProperties(reader);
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
	
	@Override
	public RadarChartSerie clone()
	{
		RadarChartSerie radarChartSerie = new RadarChartSerie();

		if (categoryAxis != null)
		{
			radarChartSerie.categoryAxis = this.categoryAxis.clone();
		}

		if (dataLabels != null)
		{
			radarChartSerie.dataLabels = this.dataLabels.clone();
		}

		for (DataPoint dataPoint : this.dataPoints)
		{
			radarChartSerie.dataPoints.add(dataPoint.clone());
		}

		radarChartSerie.index = this.index;

		if (marker != null)
		{
			radarChartSerie.marker = this.marker.clone();
		}

		radarChartSerie.order = this.order;
		// The copy gets its own cloned shape properties object, not a shared one.
		radarChartSerie.chartShapeProperties = this.chartShapeProperties.clone();

		if (seriesText != null)
		{
			radarChartSerie.seriesText = this.seriesText.clone();
		}
		
		if (values != null)
		{
			radarChartSerie.values = this.values.clone();
		}

		return radarChartSerie;
	}

	@Override
	public String toString()
	{
        // Example: index 0, order 2, no other children and empty shape properties give
        // <c:ser><c:idx val="0" /><c:order val="2" /></c:ser>. With index -1 the idx element is
        // dropped, and order follows <c:ser> directly.
        String str = "<c:ser>";

        if (index >= 0)
        {
            str = "<c:ser><c:idx val=\"" + index + "\" />";
        }

        if (order >= 0)
        {
            str += "<c:order val=\"" + order + "\" />";
        }

        if (seriesText != null)
        {
            str += seriesText.toString();
        }

        // The shape properties are rendered to text first, and that text is left out when
        // ChartShapeProperties.isEmptyElement reports it as empty.
        String shapePropertiesStr = chartShapeProperties.toString();

        if (!ChartShapeProperties.isEmptyElement(shapePropertiesStr))
        {
            str += shapePropertiesStr;
        }

        if (marker != null)
        {
            str += marker.toString();
        }

        // Data points are written in list order, after the marker and before the labels, category
        // and values, whatever order they were read in.
        for (int i = 0; i < dataPoints.size(); i++)
        {
            str += dataPoints.get(i).toString();
        }

        if (dataLabels != null)
        {
            str += dataLabels.toString();
        }

        if (categoryAxis != null)
        {
            str += categoryAxis.toString();
        }

        if (values != null)
        {
            str += values.toString();
        }

        str += "</c:ser>";

        return str;
	}

	public CategoryAxis getCategoryAxis()
	{
		return categoryAxis;
	}

	public void setCategoryAxis(CategoryAxis value)
	{
		categoryAxis = value;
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
	 * Returns the live list: points added or removed through it are cloned and written out.
	 */
	public List<DataPoint> getDataPoints()
	{
		return dataPoints;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int value)
	{
		index = value;
	}

	public Marker getMarker()
	{
		return marker;
	}

	public void setMarker(Marker value)
	{
		marker = value;
	}

	public int getOrder()
	{
		return order;
	}

	public void setOrder(int value)
	{
		order = value;
	}

	/**
	 * Returns the live instance. Since there is no setter, callers change it in place.
	 */
	public ChartShapeProperties getChartShapeProperties()
	{
		return chartShapeProperties;
	}

	public SeriesText getSeriesText()
	{
		return seriesText;
	}

	public void setSeriesText(SeriesText value)
	{
		seriesText = value;
	}

	public Values getValues()
	{
		return values;
	}

	public void setValues(Values value)
	{
		values = value;
	}
}
