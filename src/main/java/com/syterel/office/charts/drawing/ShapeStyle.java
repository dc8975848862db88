/*
 * Reads the four DrawingML style references (effect, fill, font, line) of a chart drawing shape
 * from a streaming XML reader, deep-copies them, and writes them back as a cdr:style element. The
 * package-private constructor must be called with the reader inside cdr:style, and parse then
 * consumes events up to the matching end tag. Each reference is null until its element is seen,
 * and null references are left out of both the copy and the XML.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.EffectReference;
import com.syterel.office.drawing.FillReference;
import com.syterel.office.drawing.FontReference;
import com.syterel.office.drawing.LineReference;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Style references of a chart drawing shape (cdr:style).
 */
public class ShapeStyle {

	/**
	 * Each reference stays null when its element is absent, and a repeated element replaces the
	 * earlier one.
	 */
	private EffectReference effectReference;
	private FillReference fillReference;
	private FontReference fontReference;
	private LineReference lineReference;

	public ShapeStyle() {

	}

	ShapeStyle(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	/**
	 * Walks events until the cdr:style end tag in the chartDrawing namespace. Start tags are
	 * matched only in the DrawingML main namespace, so a same-named element in another namespace
	 * is stepped over. The end check runs on the same event a reference constructor left, before
	 * next() advances.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effectReference = new EffectReference(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				fillReference = new FillReference(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fontRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				fontReference = new FontReference(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				lineReference = new LineReference(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ShapeStyle clone() {
		ShapeStyle copy = new ShapeStyle();

		if (effectReference != null) {
			copy.effectReference = effectReference.clone();
		}

		if (fillReference != null) {
			copy.fillReference = fillReference.clone();
		}

		if (fontReference != null) {
			copy.fontReference = fontReference.clone();
		}

		if (lineReference != null) {
			copy.lineReference = lineReference.clone();
		}

		return copy;
	}

	@Override
	public String toString() {
		// Children are written as lnRef, fillRef, effectRef, fontRef, whatever order they were
		// read in.
		String str = "<cdr:style>";

		if (lineReference != null) {
			str += lineReference.toString();
		}

		if (fillReference != null) {
			str += fillReference.toString();
		}

		if (effectReference != null) {
			str += effectReference.toString();
		}

		if (fontReference != null) {
			str += fontReference.toString();
		}

		str += "</cdr:style>";

		return str;
	}
}
