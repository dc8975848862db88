/*
 * Holds the dx, dy and dz components of a DrawingML norm element as optional Unit values. Each is
 * parsed from its attribute when present, cloned individually, and written back through
 * toEnglishMetricUnit only when set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class NormalVector 
{
	/**
	 * A null component means the attribute was absent, and toString leaves it out.
	 */
	private Unit distanceX;
	private Unit distanceY;
	private Unit distanceZ;
	
	public NormalVector() {
		
	}
	
	NormalVector(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		String dx = reader.get().getAttributeValue(null, "dx");
		String dy = reader.get().getAttributeValue(null, "dy");
		String dz = reader.get().getAttributeValue(null, "dz");
		
		if (dx != null && dx.length() > 0) {
			// The attribute text goes to the Unit string constructor unchanged, so any parsing
			// failure comes from Unit.
			distanceX = new Unit(dx);
		}
		
		if (dy != null && dy.length() > 0) {
			distanceY = new Unit(dy);
		}
		
		if (dz != null && dz.length() > 0) {
			distanceZ = new Unit(dz);
		}
				
		while (true) {
			// Advances to the closing norm tag and leaves the reader on it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("norm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public NormalVector clone() {
		NormalVector normalVector = new NormalVector();
		// Null components stay null, and each set component is replaced by its own Unit.clone()
		// rather than shared.
		if (distanceX != null) normalVector.distanceX = distanceX.clone();
		if (distanceY != null) normalVector.distanceY = distanceY.clone();
		if (distanceZ != null) normalVector.distanceZ = distanceZ.clone();
		return normalVector;
	}
	
	@Override
	public String toString() {
		String text = "";

		text = "<a:norm";

		if (distanceX != null) {
			text += " dx=\"" + distanceX.toEnglishMetricUnit() + "\"";
		}

		if (distanceY != null) {
			text += " dy=\"" + distanceY.toEnglishMetricUnit() + "\"";
		}

		if (distanceZ != null) {
			text += " dz=\"" + distanceZ.toEnglishMetricUnit() + "\"";
		}

		text += "/>";

		return text;
	}

	public Unit getDistanceX() 
	{
		return distanceX;
	}
	
	/**
	 * Stores the given Unit reference without copying, so later changes to that Unit show up here.
	 * Passing null removes dx from the output.
	 */
	public void setDistanceX(Unit distanceX) 
	{
		this.distanceX = distanceX;
	}
	
	public Unit getDistanceY() 
	{
		return distanceY;
	}
	
	public void setDistanceY(Unit distanceY) 
	{
		this.distanceY = distanceY;
	}
	
	public Unit getDistanceZ() 
	{
		return distanceZ;
	}
	
	public void setDistanceZ(Unit distanceZ) 
	{
		this.distanceZ = distanceZ;
	}
}
