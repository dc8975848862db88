/*
 * Holds a numeric literal for a c:numLit element, made of a format code, an ordered list of
 * numeric points and a separately kept point count. The reader constructor fills all three from
 * child elements, clone deep-copies the points and copies the rest, and toString writes them as
 * formatCode, ptCount and then the points.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents number literal.
 *
 */
public class NumberLiteral {

	private String formatCode;
	private List<NumericPoint> numericPoints;
	/**
	 * Kept apart from numericPoints and never checked against it, so a literal with two points can
	 * still carry a count of 5; -1 means no count.
	 */
	private int pointCount;

	public NumberLiteral() {
		numericPoints = new ArrayList<NumericPoint>();
		pointCount = -1;
	}

	NumberLiteral(InternalXMLStreamReader reader) throws XMLStreamException {
		numericPoints = new ArrayList<NumericPoint>();
		pointCount = -1;

		parseNumberLiteral(reader);
	}

	/**
	 * Loops until the c:numLit end element and leaves the reader on it, so the calling parser's
	 * own loop advances past it.
	 */
	private void parseNumberLiteral(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("formatCode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// getElementText leaves the reader on the formatCode end element, which the end
				// check below does not match, so next() moves on.
				formatCode = reader.get().getElementText();
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				NumericPoint numericPoint = new NumericPoint(reader);
				numericPoints.add(numericPoint);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ptCount") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String pointCountString = reader.get().getAttributeValue(null, "val");
				if (pointCountString != null && pointCountString.length() > 0) {
					// A non-numeric val makes Integer.parseInt throw NumberFormatException, which
					// leaves the constructor.
					pointCount = Integer.parseInt(pointCountString);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	public NumberLiteral clone() {
		NumberLiteral copy = new NumberLiteral();

		copy.formatCode = formatCode;

		for (NumericPoint numericPoint : numericPoints) {
			copy.numericPoints.add(numericPoint.clone());
		}

		copy.pointCount = pointCount;
		return copy;
	}

	public String toString() {
		String xml = "<c:numLit>";

		if (formatCode != null) {
			xml += "<c:formatCode>" + Util.encodeEscapeCharacters(formatCode) + "</c:formatCode>";
		}

		// Only a negative count is skipped; 0 is written as val="0", and a set count of 4 gives
		// <c:ptCount val="4" /> whatever the list size.
		if (pointCount >= 0) {
			xml += "<c:ptCount val=\"" + pointCount + "\" />";
		}

		for (int i = 0; i < numericPoints.size(); i++) {
			xml += numericPoints.get(i).toString();
		}

		xml += "</c:numLit>";
		return xml;
	}

	/**
	 * Represents a number format.
	 *
	 * @return a string value.
	 */
	public String getFormatCode() {
		return formatCode;
	}

	/**
	 * Represents a number format.
	 *
	 * @param formatCode - a string value.
	 */
	public void setFormatCode(String formatCode) {
		this.formatCode = formatCode;
	}

	/**
	 * Represents a numeric value.
	 *
	 * @return a list of <code>NumericPoint</code> objects.
	 */
	public List<NumericPoint> getNumericPoints() {
		// Returns the live list; changes to it do not update pointCount.
		return numericPoints;
	}

	/**
	 * Represents a count of values in number literal.
	 *
	 * @return an integer value.
	 */
	public int getPointCount() {
		return pointCount;
	}

	/**
	 * Represents a count of values in number literal.
	 *
	 * @param pointCount - an integer value.
	 */
	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}
}
