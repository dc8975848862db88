/*
 * Builds a trendline label from a chart XML stream and writes it back out as a c:trendlineLbl
 * element. The reader constructor scans events until the closing trendlineLbl tag. Each known
 * child's start element hands the same shared reader to that child's constructor. clone copies
 * each child object, and toString joins the children's own serialized XML. Layout, number format
 * and text are optional and may be null. Shape and text properties always hold an object.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TrendlineLabel 
{
	/**
	 * Layout, numberFormat and chartText stay null until they are read or set, and toString then
	 * leaves them out.
	 */
	private Layout layout;
	private NumberFormat numberFormat;
	/**
	 * These two start as default instances and are only ever replaced by parsed ones, with no
	 * setter, so they are never null; clone and toString rely on that.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private ChartText chartText;
	private TextProperties textProperties = new TextProperties();
	
	public TrendlineLabel()
	{
		
	}

	/**
	 * The reader is expected to sit inside a trendlineLbl element; when this returns, its current
	 * event is the closing trendlineLbl tag.
	 */
	TrendlineLabel(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{		
		readXml(xmlStreamReader);
	}

	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{
		// Each pass tests the current event and then advances one event. If a child appears twice,
		// the later one replaces the earlier.
		while (true) 
		{
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("layout") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				layout = new Layout(xmlStreamReader);
			} 
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numFmt") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				numberFormat = new NumberFormat(xmlStreamReader);
			} 
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				chartShapeProperties = new ChartShapeProperties(xmlStreamReader);
			} 
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("tx") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				chartText = new ChartText(xmlStreamReader);
			} 
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("txPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				textProperties = new TextProperties(xmlStreamReader);
			} 

	
			// This end test runs in the same pass as the child checks above, so the loop stops on
			// the closing tag whichever branch ran.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("trendlineLbl") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
			{
				break;
			}

			// Events that match no branch, such as unknown elements and their content, are skipped
			// here one at a time.
			xmlStreamReader.get().next();
		}
	}
	
	@Override
	public TrendlineLabel clone()
	{
		// Nullable children that are null are left null in the copy; the two always-present
		// children are copied unconditionally.
		TrendlineLabel clone = new TrendlineLabel();
		
		if (layout != null)
		{
			clone.layout = layout.clone();
		}
		
		if (numberFormat != null)
		{
			clone.numberFormat = numberFormat.clone();
		}
		
		clone.chartShapeProperties = chartShapeProperties.clone();
		
		if (chartText != null)
		{
			clone.chartText = chartText.clone();
		}
		
		clone.textProperties = textProperties.clone();

		return clone;
	}
	
	/**
	 * Children are written in the order layout, tx, numFmt, spPr, txPr, which differs from the
	 * field order and the read order.
	 */
	@Override
	public String toString() 
	{
		String xml = "<c:trendlineLbl>";
		
		if (layout != null)
		{
			xml += layout.toString();
		}
		
		if (chartText != null)
		{
			xml += chartText.toString();
		}
		
		if (numberFormat != null)
		{
			xml += numberFormat.toString();
		}
		
		// The child is serialized first and the string is tested, so a default, empty
		// shape-properties object adds nothing to the output.
		String temp = chartShapeProperties.toString();
		if (!ChartShapeProperties.isEmptyElement(temp))
		{
			xml += temp;
		}
		
		temp = textProperties.toString();
		if (!TextProperties.isEmpty(temp))
		{
			xml += temp;
		}

		xml += "</c:trendlineLbl>";

		return xml;
	}

	public Layout getLayout() 
	{
		return layout;
	}

	public void setLayout(Layout layout)
	{
		this.layout = layout;
	}

	public NumberFormat getNumberFormat()
	{
		return numberFormat;
	}

	public void setNumberFormat(NumberFormat numberFormat)
	{
		this.numberFormat = numberFormat;
	}

	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}

	public ChartText getChartText() 
	{
		return chartText;
	}

	public void setChartText(ChartText chartText) 
	{
		this.chartText = chartText;
	}

	public TextProperties getTextProperties() 
	{
		return textProperties;
	}
}
