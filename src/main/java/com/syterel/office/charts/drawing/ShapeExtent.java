/*
 * Holds the width and height read from the cx and cy attributes of cdr:ext and writes them back as
 * a self-closing element.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Size of a shape in an absolute size anchor, in English Metric Units (cdr:ext).
 */
public class ShapeExtent {
	/**
	 * -1 marks an absent value; toString omits any dimension that is not above -1.
	 */
	private long width = -1;
	private long height = -1;

	public ShapeExtent() {

	}

	ShapeExtent(InternalXMLStreamReader reader) throws XMLStreamException {
		String widthString = reader.get().getAttributeValue(null, "cx");

		if (widthString != null && widthString.length() > 0) {
			// Long.parseLong throws NumberFormatException on a non-numeric value, and the
			// exception propagates out of the constructor.
			width = Long.parseLong(widthString);
		}

		String heightString = reader.get().getAttributeValue(null, "cy");

		if (heightString != null && heightString.length() > 0) {
			height = Long.parseLong(heightString);
		}

		// Moves to the closing cdr:ext tag so the caller resumes after this element.
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ShapeExtent clone() {
		ShapeExtent copy = new ShapeExtent();

		copy.width = width;
		copy.height = height;

		return copy;
	}

	@Override
	public String toString() {
		String xml = "<cdr:ext";

		// Example: width 1200 and height -1 produce "<cdr:ext cx=\"1200\" />".
		if (width > -1) {
			xml += " cx=\"" + width + "\"";
		}

		if (height > -1) {
			xml += " cy=\"" + height + "\"";
		}

		xml += " />";

		return xml;
	}
}
