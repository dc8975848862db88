/*
 * Keeps a diagram shape's style references for effect, fill, font and line, parsed from a style
 * element and written back as dgm:style. readShapeStyle walks child events from the current
 * position. It builds a reference object for each matching DrawingML element until the style end
 * element in the diagram namespace. clone copies each set reference through its own clone, and
 * toString writes the set references in a fixed order.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.EffectReference;
import com.syterel.office.drawing.FillReference;
import com.syterel.office.drawing.FontReference;
import com.syterel.office.drawing.LineReference;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeStyle 
{
	/**
	 * Each reference is null when its element was absent or never set, and null references are
	 * skipped by clone and toString.
	 */
	private EffectReference effectReference;
	private FillReference fillReference;
	private FontReference fontReference;
	private LineReference lineReference;
	
	public ShapeStyle()
	{

	}
	
	/**
	 * Parsing starts at the reader's current event and stops with the reader on the style end
	 * element, not past it.
	 */
	ShapeStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readShapeStyle(reader);
	}
	
	private void readShapeStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Matching uses the local name plus the DrawingML main namespace, and a repeated
			// reference element replaces the earlier object. Other children are stepped over event
			// by event and not kept.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.effectReference = new EffectReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.fillReference = new FillReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fontRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.fontReference = new FontReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.lineReference = new LineReference(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))    
			{
				break;
			}
			else
			{
				// Advancing only here keeps the loop from re-testing the same event, and each
				// child constructor has already returned before this step.
				reader.get().next();
			}
		}
	}
	
	public ShapeStyle clone()
	{
		ShapeStyle shapeStyle = new ShapeStyle();

		if (effectReference != null)
		{
			shapeStyle.effectReference = effectReference.clone();
		}

		if (fillReference != null)
		{
			shapeStyle.fillReference = fillReference.clone();
		}

		if (fontReference != null)
		{
			shapeStyle.fontReference = fontReference.clone();
		}

		if (lineReference != null)
		{
			shapeStyle.lineReference = lineReference.clone();
		}
		
		return shapeStyle;
	}
	
	public String toString()
	{
		// Output order is line, fill, effect, font regardless of input order. With nothing set,
		// the result is just the open and close style tags.
		String tmp = "<dgm:style>";

		if (lineReference != null)
		{
			tmp += lineReference.toString();
		}

		if (fillReference != null)
		{
			tmp += fillReference.toString();
		}

		if (effectReference != null)
		{
			tmp += effectReference.toString();
		}

		if (fontReference != null)
		{
			tmp += fontReference.toString();
		}

		tmp += "</dgm:style>";
		
		return tmp;
	}

	public EffectReference getEffectReference() {
		return effectReference;
	}

	public void setEffectReference(EffectReference effectReference) {
		this.effectReference = effectReference;
	}

	public FillReference getFillReference() {
		return fillReference;
	}

	public void setFillReference(FillReference fillReference) {
		this.fillReference = fillReference;
	}

	public FontReference getFontReference() {
		return fontReference;
	}

	public void setFontReference(FontReference fontReference) {
		this.fontReference = fontReference;
	}

	public LineReference getLineReference() {
		return lineReference;
	}

	public void setLineReference(LineReference lineReference) {
		this.lineReference = lineReference;
	}
}
