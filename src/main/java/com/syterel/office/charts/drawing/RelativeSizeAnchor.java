package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Describes a relative anchor, whose two corners are given as fractions of the
 * chart's size, so that the shape scales with the chart.
 */
public class RelativeSizeAnchor extends Anchor {
	private EndAnchorPoint endPoint;

	public RelativeSizeAnchor() {

	}

	/**
	 * Expects the reader on the relSizeAnchor start element and leaves it on that end tag, as
	 * AbsoluteSizeAnchor does.
	 */
	public RelativeSizeAnchor(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				super.setElement(new Picture(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrame") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				super.setElement(new GraphicFrame(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				super.setElement(new Shape(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				super.setElement(new GroupShape(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				super.setElement(new ConnectionShape(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("from") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				super.setStartPoint(new StartAnchorPoint(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("to") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				endPoint = new EndAnchorPoint(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("relSizeAnchor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public RelativeSizeAnchor clone() {
		RelativeSizeAnchor copy = new RelativeSizeAnchor();

		if (super.getElement() != null) {
			copy.setElement(super.getElement().clone());
		}

		if (super.getStartPoint() != null) {
			copy.setStartPoint(super.getStartPoint().clone());
		}

		if (endPoint != null) {
			copy.endPoint = endPoint.clone();
		}

		return copy;
	}

	@Override
	public String toString() {
		// Child order is from, to, then the drawing element.
		String value = "<cdr:relSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\">";

		if (super.getStartPoint() != null) {
			value = value + super.getStartPoint().toString();
		}

		if (endPoint != null) {
			value = value + endPoint.toString();
		}

		if (super.getElement() != null) {
			value = value + super.getElement().toString();
		}

		value = value + "</cdr:relSizeAnchor>";
		return value;
	}
}
