/*
 * Holds one series of a scatter chart: index and order, series text, shape and marker styling,
 * data points, data labels, trendlines, up to two error-bar sets, and the x and y values.
 * ScatterChart creates it from the shared XML reader when it meets a ser element, and the
 * constructor reads child elements until the matching ser end tag. toString writes the series back
 * as a c:ser element in a fixed child order. clone copies every nested object so that the copy can
 * be edited independently.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class ScatterChartSerie
{
	private DataLabels dataLabels;
	private List<DataPoint> dataPoints  = new ArrayList<DataPoint>();
	/**
	 * Filled from the first errBars element read; every later one is stored in secondErrorBars.
	 */
	private ErrorBars firstErrorBars;
	private ErrorBars secondErrorBars;	
	/**
	 * index and order use -1 for "not set"; toString writes idx and order only when they are 0 or
	 * more.
	 */
	private int index = -1;
	private Marker marker;
	private int order = -1;
	private boolean smoothing;
	/**
	 * Never null: it starts as an empty object and reading only replaces it, which lets clone and
	 * toString call it without a null check.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private List<Trendline> trendlines = new ArrayList<Trendline>();
	private SeriesText seriesText;
	private XValues xValues;
	private YValues yValues;
	
	public ScatterChartSerie()
	{
		
	}
	
	/**
	 * Package-private; called from ScatterChart's reader loop while the reader is on the ser start
	 * element.
	 */
	ScatterChartSerie(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		readElements(reader);
	}
	
	/**
	 * Each branch requires both the local name and the chart namespace URI to match. Nested
	 * objects are built from the same reader at its current event. Repeated dPt and trendline
	 * elements are appended in document order, while single-valued children such as idx, tx or
	 * xVal keep the last one read.
	 */
	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{			
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
				dataLabels = new DataLabels(reader);
            }
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("dPt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				DataPoint dataPoint = new DataPoint(reader);
				dataPoints.add(dataPoint);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("errBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				if (firstErrorBars == null)
				{
					firstErrorBars = new ErrorBars(reader);
				}
				else
				{
					secondErrorBars = new ErrorBars(reader);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				// An empty or missing val leaves index at -1. Text that is not an integer makes
				// Integer.parseInt throw NumberFormatException, which propagates out and ends
				// reading.
				if (value != null && value.length() > 0)
				{
					index = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("marker") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				marker = new Marker(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					order = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("smooth") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	String value = reader.get().getAttributeValue(null, "val");
            	
            	if (value != null && value.length() > 0)
    			{
            		// A missing or empty val keeps smoothing at its default of false.
            		smoothing = ChartsEnumUtil.parseBoolean(value);
    			}
            }
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
             		reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("trendline") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				Trendline trendline = new Trendline(reader);
				trendlines.add(trendline);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				seriesText = new SeriesText(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("xVal") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				xValues = new XValues(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("yVal") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				yValues = new YValues(reader);
			}

			// Checked after every branch, so a ser end tag that is current right after a nested
			// constructor returns still stops the loop. On exit the reader is left on that end
			// tag, which ScatterChart's own loop then steps past with next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}		
			
			reader.get().next();
		}
	}
	
	/**
	 * Every nested object and each data point and trendline is cloned, while index, order and
	 * smoothing are copied by value. chartShapeProperties is cloned without a check because it is
	 * never null.
	 */
	@Override
	public ScatterChartSerie clone()
	{
		ScatterChartSerie copy = new ScatterChartSerie();

		if (dataLabels != null)
		{
			copy.dataLabels = dataLabels.clone();
		}
		
		for (DataPoint point : dataPoints)
		{
			copy.dataPoints.add(point.clone());
		}

		if (firstErrorBars != null)
		{
			copy.firstErrorBars = firstErrorBars.clone();
		}
		
		if (secondErrorBars != null)
		{
			copy.secondErrorBars = secondErrorBars.clone();
		}

		copy.index = index;
		
		if (marker != null)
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
		
		if (seriesText != null)
		{
			copy.seriesText = seriesText.clone();
		}
		
		if (xValues != null)
		{
			copy.xValues = xValues.clone();
		}
		
		if (yValues != null)
		{
			copy.yValues = yValues.clone();
		}
		
		return copy;
	}
	
	/**
	 * Emits children in this order: idx, order, tx, spPr, marker, each dPt, dLbls, each trendline,
	 * the two errBars, xVal, yVal, and finally smooth, which is always written. For index 0, order
	 * 1, smoothing true, empty shape properties and nothing else set, the result is <c:ser><c:idx
	 * val="0" /><c:order val="1" /><c:smooth val="1" /></c:ser>.
	 */
	@Override
	public String toString()
    {
		String tag = "<c:ser>";
		
		// Assigns rather than appends, which gives the same text because tag holds only <c:ser> at
		// this point.
		if (index >= 0)
        {
			tag = "<c:ser><c:idx val=\"" + index + "\" />"; 
        }
		
		if (order >= 0)
        {
			tag += "<c:order val=\"" + order + "\" />";
        }
		
		if (seriesText != null)
		{
			tag += seriesText.toString();
		}
		
		// Shape properties are serialized first and the text is kept only when
		// ChartShapeProperties.isEmptyElement returns false for it.
		String shapePropertiesTag = chartShapeProperties.toString();
		
		if (!ChartShapeProperties.isEmptyElement(shapePropertiesTag))
		{
			tag += shapePropertiesTag;
		}
		
		if (marker != null)
		{
			tag += marker.toString();
		}

		int i = 0;
		while (i < dataPoints.size())
        {
			tag += dataPoints.get(i).toString();            
            i++;
        }
		
		if (dataLabels != null)
		{
			tag += dataLabels.toString();
		}	
		
		i = 0;
		while (i < trendlines.size())
        {
        	tag += trendlines.get(i).toString();
        	
            i++;
        }
		
		if (firstErrorBars != null)
		{
			tag += firstErrorBars.toString();
		}
		
		if (secondErrorBars != null)
		{
			tag += secondErrorBars.toString();
		}
		
		if (xValues != null)
		{
			tag += xValues.toString();
		}
		
		if (yValues != null)
		{
			tag += yValues.toString();
		}

		if (smoothing)
        {
			tag += "<c:smooth val=\"1\" />";       	
        }
        else
        {
        	tag += "<c:smooth val=\"0\" />";
        }
		
		tag += "</c:ser>";
        
        return tag;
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

	public ErrorBars getFirstErrorBars()
	{
		return firstErrorBars;
	}

	public void setFirstErrorBars(ErrorBars firstErrorBars)
	{
		this.firstErrorBars = firstErrorBars;
	}

	public ErrorBars getSecondErrorBars()
	{
		return secondErrorBars;
	}

	public void setSecondErrorBars(ErrorBars secondErrorBars)
	{
		this.secondErrorBars = secondErrorBars;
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

	public int getOrder()
	{
		return order;
	}

	public void setOrder(int order)
	{
		this.order = order;
	}

	public boolean isSmoothing()
	{
		return smoothing;
	}

	public void setSmoothing(boolean smoothing)
	{
		this.smoothing = smoothing;
	}

	public ChartShapeProperties getChartShapeProperties()
	{
		return chartShapeProperties;
	}

	/**
	 * Returns the list itself, as getDataPoints does, so items added to it are cloned and
	 * serialized with the series.
	 */
	public List<Trendline> getTrendlines()
	{
		return trendlines;
	}

	public SeriesText getSeriesText()
	{
		return seriesText;
	}

	public void setSeriesText(SeriesText seriesText)
	{
		this.seriesText = seriesText;
	}

	public XValues getXValues()
	{
		return xValues;
	}

	public void setXValues(XValues xValues)
	{
		this.xValues = xValues;
	}

	public YValues getYValues()
	{
		return yValues;
	}

	public void setYValues(YValues yValues)
	{
		this.yValues = yValues;
	}	
}
