/*
 * Holds a number cache for a c:numCache element, made of an optional format code and an ordered
 * list of numeric points. The reader constructor collects each pt child as a NumericPoint and
 * reads the formatCode text; clone deep-copies every point, and toString writes the format, a
 * point count and then the points.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents number cache.
 *
 */
public class NumberCache {

	private String format;
	/**
	 * Non-null after either constructor; no point count is stored alongside it.
	 */
	private List<NumericPoint> numericPoints;

	public NumberCache() {
		numericPoints = new ArrayList<NumericPoint>();
	}

	NumberCache(InternalXMLStreamReader reader) throws XMLStreamException {
		numericPoints = new ArrayList<NumericPoint>();

		parseNumberCache(reader);
	}

	private void parseNumberCache(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				NumericPoint point = new NumericPoint(reader);
				numericPoints.add(point);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("formatCode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// getElementText leaves the reader on the formatCode end element, which the loop
				// then steps past.
				format = reader.get().getElementText();
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numCache") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	public NumberCache clone() {
		NumberCache copy = new NumberCache();

		copy.format = format;

		for (NumericPoint numericPoint : numericPoints) {
			copy.numericPoints.add(numericPoint.clone());
		}

		return copy;
	}

	public String toString() {
		String xml = "<c:numCache>";

		if (format != null) {
			xml += "<c:formatCode>" + Util.encodeEscapeCharacters(format) + "</c:formatCode>";
		}

		// The count written is the list size, so any ptCount element in the input is ignored by
		// the parser and rebuilt here; for example, three points give val="3", and an empty list
		// writes no ptCount.
		if (numericPoints.size() > 0) {
			xml += "<c:ptCount val=\"" + numericPoints.size() + "\" />";
		}

		for (int i = 0; i < numericPoints.size(); i++) {
			xml += numericPoints.get(i).toString();
		}

		xml += "</c:numCache>";
		return xml;
	}

	/**
	 * Represents a numeric value.
	 *
	 * @return a list of <code>NumericPoint</code> objects.
	 */
	public List<NumericPoint> getNumericPoints() {
		// Returns the live list; adding to it changes the ptCount that toString writes.
		return numericPoints;
	}

	/**
	 * Number format.
	 *
	 * @return a string value.
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * Number format.
	 *
	 * @param format - a string value.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
