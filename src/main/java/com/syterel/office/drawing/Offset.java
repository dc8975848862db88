/*
 * Holds the x and y position of a DrawingML off element as optional Unit values. They are read
 * from attributes, cloned per component, and written back through toEnglishMetricUnit.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;
import com.syterel.xml.stream.XMLStreamException;

public class Offset 
{
	private Unit x;
	private Unit y;
	
	public Offset() {
		
	}
	
	public Offset(Unit x, Unit y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Both components are always set here as ENGLISH_METRIC_UNIT values. The reader constructor,
	 * by contrast, leaves a missing attribute null.
	 */
	public Offset(long x, long y) {
		this.x = new Unit(x, UnitType.ENGLISH_METRIC_UNIT);
		this.y = new Unit(y, UnitType.ENGLISH_METRIC_UNIT);
	}
	
	/**
	 * Reads x and y from the current start tag, then advances to the closing off tag and leaves
	 * the reader there.
	 */
	public Offset(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		String xValue = reader.get().getAttributeValue(null, "x");
		String yValue = reader.get().getAttributeValue(null, "y");
		
		if (xValue != null && xValue.length() > 0) {
			x = new Unit(xValue);
		}
		
		if (yValue != null && yValue.length() > 0) {
			y = new Unit(yValue);
		}
				
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("off") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public Offset clone() {
		Offset offset = new Offset();
		// Null components stay null, and set ones are replaced by Unit.clone() rather than shared.
		if (x != null) offset.x = x.clone();
		if (y != null) offset.y = y.clone();
		return offset;
	}
	
	@Override
	public String toString() {
		String text = "";

		text = "<a:off";

		if (x != null) {
			text += " x=\"" + x.toEnglishMetricUnit() + "\"";
		}

		if (y != null) {
			text += " y=\"" + y.toEnglishMetricUnit() + "\"";
		}

		text += "/>";

		return text;
	}

	public Unit getX() 
	{
		return x;
	}
	
	/**
	 * Keeps the caller's Unit reference as is, and null removes x from the output.
	 */
	public void setX(Unit x) 
	{
		this.x = x;
	}
	
	public Unit getY() 
	{
		return y;
	}
	
	public void setY(Unit y) 
	{
		this.y = y;
	}
}
