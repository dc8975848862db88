/*
 * Represents a chart title with optional text and layout, an overlay flag, shape properties and
 * text properties. It is parsed from a title element in chart XML and written back as c:title.
 * parseElements sends each recognised child start element to its own parser, or reads val for
 * overlay, and stops at the closing title element. toString always writes an overlay element. It
 * leaves out shape and text properties whose markup ChartShapeProperties.isEmptyElement or
 * TextProperties.isEmpty reports as empty.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Title 
{
	private Layout layout;
	/**
	 * Defaults to an empty instance, so toString can serialise it and let TextProperties.isEmpty
	 * decide whether it is written.
	 */
	private TextProperties textProperties = new TextProperties();
	/**
	 * False unless set; toString writes it in both states.
	 */
	private boolean overlay;
	private ChartShapeProperties shapeProperties = new ChartShapeProperties();
	private ChartText chartText;
	
	public Title() 
	{
		
	}
	
	Title(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElements(reader);
	}
	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("layout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				layout = new Layout(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("overlay") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// An absent or empty val leaves overlay unchanged; otherwise
				// ChartsEnumUtil.parseBoolean decides its value.
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					overlay = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				shapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartText = new ChartText(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				textProperties = new TextProperties(reader);
			}
			
			// The reader is left on the closing title element; it is not advanced past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("title") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public Title clone()
	{
		// Layout and chart text are cloned only when present; shape and text properties are never
		// null, being set at declaration, reassigned only to new objects and without setters, so
		// they are cloned directly.
		Title copy = new Title();
		
		if (layout != null)
		{
			copy.layout = layout.clone();
		}

		copy.overlay = overlay;
		
		copy.shapeProperties = shapeProperties.clone();
		
		if (chartText != null)
		{
			copy.chartText = chartText.clone();
		}
		
		copy.textProperties = textProperties.clone();
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		// The output order is tx, layout, overlay, spPr, txPr.
		String str = "<c:title>";
		
		if (chartText != null)
		{
			str += chartText.toString();
		}
		
		if (layout != null)
		{
			str += layout.toString();
		}
		
		// Overlay is always written, as val 1 when true and val 0 when false, so the output never
		// leaves it out.
		if (overlay)
		{
			str += "<c:overlay val=\"1\"/>";
		}
		else
		{
			str += "<c:overlay val=\"0\"/>";
		}
		
		String spanShapeProperties = shapeProperties.toString();
		
		if (!ChartShapeProperties.isEmptyElement(spanShapeProperties))
		{
			str += spanShapeProperties;
		}
		
		// Text properties are written only when their markup differs from the exact empty form
		// that TextProperties.isEmpty checks for.
		String span = textProperties.toString();
		
		if (!TextProperties.isEmpty(span))
		{
			str += span;
		}
		
		
		str += "</c:title>";
		
		return str;
	}

	public Layout getLayout()
	{
		return layout;
	}

	public void setLayout(Layout layout)
	{
		this.layout = layout;
	}

	public boolean isOverlay()
	{
		return overlay;
	}

	public void setOverlay(boolean overlay)
	{
		this.overlay = overlay;
	}

	public ChartShapeProperties getChartShapeProperties()
	{
		return shapeProperties;
	}
	
	public ChartText getChartText()
	{
		return chartText;
	}
	
	public void setChartText(ChartText chartText)
	{
		this.chartText = chartText;
	}
	
	/**
	 * Returns the live object; with no setter, text properties are edited through this reference.
	 */
	public TextProperties getTextProperties() 
	{
		return textProperties;
	}
}
