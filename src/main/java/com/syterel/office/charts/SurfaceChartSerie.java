/*
 * Models one surface chart series, read from chart XML and written back as c:ser markup. The
 * reader-based constructor walks the stream one event at a time. Each recognised child in the
 * chart namespace is handed to its own parser (category data, series text, values, shape
 * properties), or, for idx and order, has its val attribute read directly. Parsing stops at the
 * closing ser element. clone builds a deep copy through each child's clone. toString puts the
 * c:ser markup back together in a fixed child order and leaves out unset parts.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SurfaceChartSerie 
{
	/**
	 * -1 marks index and order as unset; toString writes idx and order only when they are zero or
	 * above.
	 */
	private int index = -1;
	private int order = -1;
	private SeriesText seriesText;
	/**
	 * Starts as an empty instance rather than null, so clone and toString use it without a null
	 * check; toString leaves it out when ChartShapeProperties.isEmptyElement reports its markup as
	 * empty.
	 */
	private ChartShapeProperties shapeProperties = new ChartShapeProperties();
    private Values values;
    private CategoryAxis categoryAxis;
	
	public SurfaceChartSerie()
	{

	}
	
	/**
	 * The loop ends while the current event is the closing ser element, so the reader is left on
	 * that end tag, not after it.
	 */
	SurfaceChartSerie(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElements(reader);
	}
 	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass first tests the current event against the start-element branches, then checks
		// for the series end on the same event, and only then advances.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				categoryAxis = new CategoryAxis(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// An absent or empty val leaves index at -1; non-numeric text makes
				// Integer.parseInt throw NumberFormatException.
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					index = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Same rule as idx: order stays -1 unless val holds an integer.
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					order = Integer.parseInt(value);
				}
			}		
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				shapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				seriesText = new SeriesText(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("val") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				values = new Values(reader);
			}

			// Only an end element named ser in the chart namespace stops the loop; end tags of
			// other elements fall through to next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ser") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public SurfaceChartSerie clone()
	{
		SurfaceChartSerie copy = new SurfaceChartSerie();
		
		if (categoryAxis != null)
		{
			copy.categoryAxis = categoryAxis.clone();
		}
		
		copy.index = index;
		copy.order = order;
		
		// No null check is needed: shapeProperties is set at declaration, is only ever reassigned
		// to a newly constructed object, and has no setter.
		copy.shapeProperties = shapeProperties.clone();
		
		if (seriesText != null)
		{
			copy.seriesText = seriesText.clone();
		}
		
		if (values != null)
		{
			copy.values = values.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		// The output order is idx, order, tx, spPr, cat, val; for example index 0, order 2 and
		// only values set gives <c:ser><c:idx val="0" /><c:order val="2" /> followed by the values
		// markup and </c:ser>.
		String str = "<c:ser>";
		
		if (index >= 0)
		{
			// Rebuilds the opening tag with idx appended, which is the same as appending because
			// str still holds only the opening tag.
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
		
		String spanShapeProperties = shapeProperties.toString();
		
		if (!ChartShapeProperties.isEmptyElement(spanShapeProperties))
		{
			str += spanShapeProperties;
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
	
	public void setCategoryAxis(CategoryAxis categoryAxis) 
	{
		this.categoryAxis = categoryAxis;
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
	 * Returns the live object; with no setter, shape properties are changed in place through this
	 * reference.
	 */
	public ChartShapeProperties getChartShapeProperties()
	{
		return shapeProperties;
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
