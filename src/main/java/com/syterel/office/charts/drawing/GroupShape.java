/*
 * Models a group of chart-drawing elements that can hold further groups, parsing cdr:grpSp
 * recursively into a list of children and writing it back. Each recognised child start tag hands
 * the shared reader to that child's constructor. The constructor returns on the child's own end
 * tag, and the group steps past it and keeps scanning. From the group's own properties, only its
 * cNvPr and its a:xfrm transform are kept.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.NonVisualDrawingProperties;
import com.syterel.office.drawing.TransformGroup2D;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of shapes in a chart drawing (cdr:grpSp).
 */
public class GroupShape implements IAnchorElement, IGroupElement {
	private NonVisualDrawingProperties nonVisualProperties = new NonVisualDrawingProperties();
	/**
	 * Null when no a:xfrm was read; then grpSpPr is written empty.
	 */
	private TransformGroup2D transformGroup2D;
	/**
	 * Children in document order; toString writes them in this order after the group properties.
	 */
	private List<IAnchorElement> elements = new ArrayList<IAnchorElement>();

	public GroupShape() {

	}

	GroupShape(InternalXMLStreamReader reader) throws XMLStreamException {
		// Steps off the group's own start tag first; otherwise the grpSp branch below would match
		// it and recurse without end.
		reader.get().next();

		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualProperties = ConnectionShapeNonVisualProperties.readDrawingProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				transformGroup2D = new TransformGroup2D(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				elements.add(new Shape(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				elements.add(new GroupShape(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrame") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				elements.add(new GraphicFrame(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				elements.add(new ConnectionShape(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				elements.add(new Picture(reader));
			} else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public GroupShape clone() {
		GroupShape copy = new GroupShape();
		copy.nonVisualProperties = nonVisualProperties.clone();

		if (transformGroup2D != null) {
			copy.transformGroup2D = transformGroup2D.clone();
		}

		for (IAnchorElement item : elements) {
			// Each child is deep-copied through the interface's clone, so nested groups are copied
			// recursively.
			copy.elements.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString() {
		// cNvGrpSpPr is always written empty, since nothing from it is kept when parsing.
		String xml = "<cdr:grpSp><cdr:nvGrpSpPr>" + ConnectionShapeNonVisualProperties.toChartDrawing(nonVisualProperties.toString()) + "<cdr:cNvGrpSpPr /></cdr:nvGrpSpPr><cdr:grpSpPr>";

		if (transformGroup2D != null) {
			xml += transformGroup2D.toString();
		}

		xml += "</cdr:grpSpPr>";

		for (int i = 0; i < elements.size(); i++) {
			xml += elements.get(i).toString();
		}

		xml += "</cdr:grpSp>";

		return xml;
	}
}
