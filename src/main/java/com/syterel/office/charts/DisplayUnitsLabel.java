/*
 * Holds the display-units label of a chart axis, read from chart XML and written back as a
 * c:dispUnitsLbl element. The package-private constructor reads the label's layout, text, shape
 * properties and text properties from a shared stream reader until the closing dispUnitsLbl tag.
 * clone makes a deep copy, and toString serializes the label. Shape and text properties are always
 * present objects, while layout and text stay null unless they are read or set.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class DisplayUnitsLabel 
{
	/**
	 * Null until a layout child is parsed or setLayout is called; toString and clone skip it when
	 * null.
	 */
	private Layout layout;
	private ChartShapeProperties chartShapeProperties;
	private ChartText chartText;
	private TextProperties textProperties;

	/**
	 * Starts with empty shape and text property objects so that clone and toString, which use them
	 * without a null check, also work on a label built in code.
	 */
	public DisplayUnitsLabel()
	{
		chartShapeProperties = new ChartShapeProperties();
		textProperties = new TextProperties();
	}
	
	/**
	 * The reader must be inside a dispUnitsLbl element; parsing stops on that element's end tag
	 * and leaves the caller's reader there.
	 */
	DisplayUnitsLabel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		chartShapeProperties = new ChartShapeProperties();
		textProperties = new TextProperties();
		parseElements(reader);
	}
	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
	    // Each pass tests the current event against the known children. A matched child
	    // constructor takes over the reader for its own subtree, and any other event, such as an
	    // unknown element or text, is stepped over by next.
	    while (true) 
	    {
	    	if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("layout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		layout = new Layout(reader);
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		chartShapeProperties = new ChartShapeProperties(reader);
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		chartText = new ChartText(reader);
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		textProperties = new TextProperties(reader);
	    	}
	    	else if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dispUnitsLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart") ) 
	    	{
	    		// Returns without advancing, so the caller sees the closing dispUnitsLbl event.
	    		return;
	    	}
	    	
	    	reader.get().next();
	    }
	}
	
	@Override
	public DisplayUnitsLabel clone()
	{
		DisplayUnitsLabel displayUnitsLabel = new DisplayUnitsLabel();
		
		if(layout != null)
		{
			displayUnitsLabel.layout = layout.clone();
		}
		
		displayUnitsLabel.chartShapeProperties = chartShapeProperties.clone();
				
		if(chartText != null)
		{
			displayUnitsLabel.chartText = chartText.clone();
		}
		
		displayUnitsLabel.textProperties = textProperties.clone();
		
		return displayUnitsLabel;
	}
	
	@Override
	public String toString()
	{		
		String tag = "<c:dispUnitsLbl>";	
		
		if(layout != null)
		{
			tag += layout.toString();
		}
		
		if(chartText != null)
		{
			tag += chartText.toString();
		}
		
		// Shape and text properties are serialized first and dropped when that output counts as
		// empty, so a label with default properties yields only its own tags in the order layout,
		// tx, spPr, txPr.
		String shapeProperties = chartShapeProperties.toString();
		
		if(!ChartShapeProperties.isEmptyElement(shapeProperties))
		{
			tag += shapeProperties;
		}
				
		String textPropertiesString = textProperties.toString();
		
		if(!TextProperties.isEmpty(textPropertiesString))
		{
			tag += textPropertiesString;
		}
	
		tag += "</c:dispUnitsLbl>";	
		
		return tag;			
	}
	
	public Layout getLayout() 
	{
		return layout;
	}

	public void setLayout(Layout value) 
	{
		layout = value;
	}

	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}

	public ChartText getChartText() 
	{
		return chartText;
	}

	public void setChartText(ChartText value) 
	{
		chartText = value;
	}

	public TextProperties getTextProperties() 
	{
		return textProperties;
	}
}
