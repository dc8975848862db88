package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Describes the second corner of a shape's anchor extents. The first is
 * described by a StartAnchorPoint, while the extents are described by
 * ShapeExtents
 */
public class EndAnchorPoint {
	private double x = -1d;
	private double y = -1d;

	public EndAnchorPoint() {

	}

	EndAnchorPoint(InternalXMLStreamReader reader) throws XMLStreamException {
		readXml(reader);
	}

	/**
	 * Reads the x and y children of a to element and stops on its end tag. Missing or empty values
	 * keep the -1 sentinel.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("x")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				String value = reader.get().getElementText();
				if (value != null && value.length() > 0) {
					// Non-numeric text throws NumberFormatException from parseDouble. Nothing
					// catches it here.
					x = Double.parseDouble(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("y")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				String value = reader.get().getElementText();
				if (value != null && value.length() > 0) {
					y = Double.parseDouble(value);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("to")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public EndAnchorPoint clone() {
		EndAnchorPoint copy = new EndAnchorPoint();
		copy.x = x;
		copy.y = y;

		return copy;
	}

	@Override
	public String toString() {
		String value = "<cdr:to>";

		// Values of -1 or less are treated as unset and omitted. For example, x = 3.5 writes
		// <cdr:x>3.5</cdr:x>, but x = -1 writes nothing.
		if (x > -1) {
			// Double.toString can produce forms like "1.0E7" for large values. Such output is
			// written as is.
			value = value + "<cdr:x>" + Double.toString(x) + "</cdr:x>";
		}

		if (y > -1) {
			value = value + "<cdr:y>" + Double.toString(y) + "</cdr:y>";
		}

		value = value + "</cdr:to>";
		return value;
	}

	/**
	 * Gets the x-coordinate of the end point
	 * 
	 * @return the x-coordinate
	 */
	public double getX() {
		return x;
	}

	/**
	 * Sets the x-coordinate of the end point
	 * 
	 * @param x
	 *            the x-coordinate
	 */
	public void setX(double x) {
		this.x = x;
	}

	/**
	 * Gets the y-coordinate of the end point
	 * 
	 * @return the y-coordinate
	 */
	public double getY() {
		return y;
	}

	/**
	 * Sets the y-coordinate of the end point
	 * 
	 * @param y
	 *            the y-coordinate
	 */
	public void setY(double y) {
		this.y = y;
	}
}
