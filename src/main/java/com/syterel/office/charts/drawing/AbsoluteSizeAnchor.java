/*
 * Reads and writes a chart-drawing absSizeAnchor element. The reading constructor walks the stream
 * from its current position and hands each recognised child start element (pic, graphicFrame, sp,
 * grpSp, cxnSp, from or ext) to that type's reading constructor. It stops at the absSizeAnchor end
 * element. The drawn element and the start point are stored through Anchor's setters, while the
 * extent is kept here. clone and toString both skip any part that is null.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Describes an absolute anchor to be used from within a container object, such
 * as a chart sheet.
 */
public class AbsoluteSizeAnchor extends Anchor {
	/**
	 * Stays null unless an ext child is read or the setter is called; toString then writes no
	 * extent.
	 */
	private ShapeExtent shapeExtent;

	public AbsoluteSizeAnchor() {

	}

	/**
	 * Only children in the chart-drawing namespace are matched, so an element with the same local
	 * name in another namespace is stepped over. Each shape match calls setElement again rather
	 * than collecting the shapes.
	 */
	public AbsoluteSizeAnchor(InternalXMLStreamReader reader) throws XMLStreamException {		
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
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				shapeExtent = new ShapeExtent(reader);
			}
			
			// This check runs on the same event as the dispatch above, so the loop can stop right
			// after a child constructor has finished reading.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("absSizeAnchor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}
			
			// Moves one event per pass; unrecognised elements and text are passed over this way
			// without being read.
			reader.get().next();
		}
	}
	
	@Override
	public AbsoluteSizeAnchor clone() {
		// The copy starts empty, so any part that is null here stays null in the copy instead of
		// sharing a reference.
		AbsoluteSizeAnchor copy = new AbsoluteSizeAnchor();
		
		if (super.getElement() != null) {
			copy.setElement(super.getElement().clone());
		}
		
		if (super.getStartPoint() != null) {
			copy.setStartPoint(super.getStartPoint().clone());
		}
		
		if (shapeExtent != null) {
			copy.shapeExtent = shapeExtent.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString() {
		// The cdr prefix is declared on this root tag, so nested fragments that use cdr: can rely
		// on it.
		String value = "<cdr:absSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\">";
		
		// The order is fixed as start point, then extent, then the drawn element; for example, an
		// anchor with all three set writes from, ext and then the shape markup.
		if (super.getStartPoint() != null) {
			value = value + super.getStartPoint().toString();
		}
		
		if (shapeExtent != null) {
			value = value + shapeExtent.toString();
		}
		
		if (super.getElement() != null) {
			value = value + super.getElement().toString();
		}
		
		value = value + "</cdr:absSizeAnchor>";
		return value;
	}
	
	/**
	 * Gets an extent of a shape which can be placed within a corresponding anchor
	 * container.
	 * 
	 * @return an extent of a shape
	 */
	public ShapeExtent getShapeExtent() {
		return shapeExtent;
	}

	/**
	 * Sets an extent of a shape which can be placed within a corresponding anchor
	 * container.
	 * 
	 * @param shapeExtent
	 *            an extent of a shape
	 */
	public void setShapeExtent(ShapeExtent shapeExtent) {
		this.shapeExtent = shapeExtent;
	}
}
