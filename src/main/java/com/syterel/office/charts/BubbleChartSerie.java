/*
 * Holds one bubble-chart series from a chart part's ser element and writes it back as markup. The
 * package-private constructor walks the reader's event stream until the closing ser element. It
 * hands each recognised child element in the drawingml chart namespace to the matching child
 * type's reader constructor, and stores scalar val attributes itself. clone builds a copy by
 * cloning every non-null child, and toString emits the children in a fixed order that does not
 * depend on the order they were read in. Getters and setters expose the parsed parts; the point
 * and trendline lists are handed out as the live lists.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class BubbleChartSerie {
	
	/**
	 * Written only when true, as val="1"; false produces no bubble3D element at all.
	 */
	private boolean bubble3D;	
	private BubbleSize size;
	private DataLabels dataLabels;
	private List<DataPoint> dataPoints = new ArrayList<DataPoint>();
	private ErrorBars errorBars;
	/**
	 * -1 marks an index that was never read or set; toString omits idx for any negative value.
	 */
	private int index = -1;
	private boolean invertIfNegative; 
	/**
	 * Uses the same sentinel as index: -1, or any other negative value, leaves order out of the
	 * output.
	 */
	private int order = -1;
	/**
	 * Starts as an empty instance so clone and toString can use it without null checks. A parsed
	 * spPr replaces it, and since there is no setter, callers change it through the getter.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private List<Trendline> trendlines = new ArrayList<Trendline>();
	private SeriesText seriesText;
	private XValues xValues;
	private YValues yValues;

	public BubbleChartSerie()
	{

	}

	/**
	 * The reader is expected to be positioned at the ser start element or inside it; on return its
	 * current event is the closing ser element.
	 */
	BubbleChartSerie(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		readElements(reader);
	}

	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		// Each pass looks at the current event once: first for a known start element, then for the
		// closing ser, and only then advances. Elements not listed here are passed over by
		// advancing.
		while (true) 
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bubble3D") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");
				
				// A missing or empty val keeps the earlier value, so bubble3D stays false when the
				// attribute is absent.
				if (value != null && value.length() > 0)
				{
					bubble3D = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bubbleSize") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Child constructors consume the reader from this event onward; when they return,
				// the loop checks the event they stopped on before calling next.
				size = new BubbleSize(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dLbls") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				dataLabels = new DataLabels(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dPt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Points accumulate in document order. A repeated single-valued element such as
				// bubbleSize or tx instead replaces the earlier one, so the last one wins.
				DataPoint dataPoint = new DataPoint(reader);
				dataPoints.add(dataPoint);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("errBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				errorBars = new ErrorBars(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");
				
				if (value != null && value.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException on a non-integer val such as
					// "1.5", which ends the whole read; an absent val leaves -1.
					index = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("invertIfNegative") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");
				
				if (value != null && value.length() > 0)
				{
					invertIfNegative = ChartsEnumUtil.parseBoolean(value);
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
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("trendline") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				Trendline serie = new Trendline(reader);
				trendlines.add(serie);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				seriesText = new SeriesText(reader);
			}			
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xVal") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				xValues = new XValues(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("yVal") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				yValues = new YValues(reader);
			}
			
			// Checked after the dispatch and before advancing, so the loop stops on the closing
			// ser event and leaves it as the reader's current event for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Copies the flags and numbers directly and gives the copy its own clone of each non-null
	 * child. The point and trendline lists are rebuilt element by element rather than shared.
	 */
	public BubbleChartSerie clone() 
	{
		BubbleChartSerie clone = new BubbleChartSerie();
		clone.bubble3D = bubble3D;

		if (this.size != null)
		{
			clone.size = this.size.clone();
		}
		
		if (this.dataLabels != null)
		{
			clone.dataLabels = dataLabels.clone();
		}
		
		for (DataPoint dataPoint : dataPoints) 
		{
			clone.dataPoints.add(dataPoint.clone());
		}
		
		if (errorBars != null)
		{
			clone.errorBars = errorBars.clone();
		}
		
		clone.index = index;
		clone.invertIfNegative = invertIfNegative;
		clone.order = order;
		// No null check is needed because the field starts non-null and is only ever replaced with
		// a new instance.
		clone.chartShapeProperties = chartShapeProperties.clone();
		
		for (Trendline trendline : trendlines) 
		{
			clone.trendlines.add(trendline.clone());
		}

		if (seriesText != null)
		{
			clone.seriesText = seriesText.clone();
		}
		
		if (xValues != null)
		{
			clone.xValues = xValues.clone();
		}
		
		if (yValues != null)
		{
			clone.yValues = yValues.clone();
		}
		
		return clone;
	}

	public String toString() 
	{
		// Example: index 0 and order 2 with nothing else set gives <c:ser><c:idx val="0"
		// /><c:order val="2" /></c:ser>. With index -1 the text starts with just <c:ser>.
		String text = "<c:ser>";

		if (index >= 0)
		{
			text = "<c:ser><c:idx val=\"" + index + "\" />";
		}
		
		if (order >= 0)
		{
			text += "<c:order val=\"" + order + "\" />";
		}

		if (seriesText != null)
		{
			text += seriesText.toString();
		}
		
		// spPr is left out when ChartShapeProperties.isEmptyElement reports its text as empty, so
		// a default instance adds nothing.
		String shapePropertiesText = chartShapeProperties.toString();
		
		if (!ChartShapeProperties.isEmptyElement(shapePropertiesText))
		{
			text += shapePropertiesText;
		}
		
		// Only true is written, as val="1"; a false value is expressed by leaving the element out.
		if (invertIfNegative) 
		{
			text += "<c:invertIfNegative val=\"1\" />";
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
		
		if (errorBars != null) 
		{
			text += errorBars.toString();
		}
		
		if (xValues != null)
		{
			text += xValues.toString();
		}
		
		if (yValues != null)
		{
			text += yValues.toString();
		}
		
		// The output order runs idx, order, tx, spPr, invertIfNegative, dPt, dLbls, trendline,
		// errBars, xVal, yVal, bubbleSize, bubble3D. Moving a block changes the element order in
		// the written markup.
		if (size != null)
		{
			text += size.toString();
		}
		
		if (bubble3D) 
		{
			text += "<c:bubble3D val=\"1\" />";
		}
		
		text += "</c:ser>";

		return text;
	}

	public boolean isBubble3D() 
	{
		return bubble3D;
	}

	public void setBubble3D(boolean bubble3D) 
	{
		this.bubble3D = bubble3D;
	}

	public BubbleSize getSize() 
	{
		return size;
	}

	public void setSize(BubbleSize size) 
	{
		this.size = size;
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
	 * Returns the live list; since there is no setter, points are added or removed through this
	 * list.
	 */
	public List<DataPoint> getDataPoints() 
	{
		return dataPoints;
	}

	public ErrorBars getErrorBars() 
	{
		return errorBars;
	}

	public void setErrorBars(ErrorBars errorBars) 
	{
		this.errorBars = errorBars;
	}

	public int getIndex() 
	{
		return index;
	}

	public void setIndex(int index) 
	{
		this.index = index;
	}

	public boolean isInvertIfNegative() 
	{
		return invertIfNegative;
	}

	public void setInvertIfNegative(boolean invertIfNegative) 
	{
		this.invertIfNegative = invertIfNegative;
	}

	public int getOrder() 
	{
		return order;
	}

	public void setOrder(int order) 
	{
		this.order = order;
	}

	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}

	/**
	 * Returns the live list, as getDataPoints does; toString writes the trendlines in list order.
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
