/*
 * Holds the x and y of a cdr:from anchor corner, read from a streaming XML reader and written back
 * as XML, with -1 marking a coordinate that was never set.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Describes the first corner of a shape's anchor; the second is an EndAnchorPoint.
 */
public class StartAnchorPoint {
	/**
	 * -1 is the unset marker that toString tests with a greater-than-minus-one check.
	 */
	private double x = -1d;
	private double y = -1d;

	public StartAnchorPoint() {

	}

	StartAnchorPoint(InternalXMLStreamReader reader) throws XMLStreamException {
		readXml(reader);
	}

	/**
	 * Reads cdr:x and cdr:y text until the cdr:from end tag. An empty element keeps the -1
	 * default, and text that is not a number makes Double.parseDouble throw NumberFormatException.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("x")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				String value = reader.get().getElementText();
				if (value != null && value.length() > 0) {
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
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("from")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StartAnchorPoint clone() {
		StartAnchorPoint copy = new StartAnchorPoint();
		copy.x = x;
		copy.y = y;

		return copy;
	}

	@Override
	public String toString() {
		String value = "<cdr:from>";

		// A coordinate of -1 or less is left out, so a value of -1.0 read from XML is not written
		// back, while 0 and fractions such as -0.5 are written.
		if (x > -1) {
			value = value + "<cdr:x>" + Double.toString(x) + "</cdr:x>";
		}

		if (y > -1) {
			value = value + "<cdr:y>" + Double.toString(y) + "</cdr:y>";
		}

		value = value + "</cdr:from>";
		return value;
	}
}
