/*
 * Holds the non-visual properties of a graphic frame in a chart drawing, parsed from
 * cdr:nvGraphicFramePr and written back. It reuses the connector-shape class's helpers and its
 * all-or-nothing rule for the two children. Both fields start as empty objects and are only
 * replaced by parsed ones, so clone and toString never see null.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.NonVisualDrawingProperties;
import com.syterel.office.drawing.NonVisualGraphicFrameDrawingProperties;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Non-visual properties of a graphic frame in a chart drawing (cdr:nvGraphicFramePr).
 */
public class GraphicFrameNonVisualProperties {
	private NonVisualDrawingProperties nonVisualProperties = new NonVisualDrawingProperties();
	private NonVisualGraphicFrameDrawingProperties nonVisualDrawingProperties = new NonVisualGraphicFrameDrawingProperties();

	public GraphicFrameNonVisualProperties() {

	}

	/**
	 * Reads until the closing cdr:nvGraphicFramePr tag. cNvPr goes through the shared attribute
	 * reader, which leaves the stream on cNvPr's end tag.
	 */
	GraphicFrameNonVisualProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualProperties = ConnectionShapeNonVisualProperties.readDrawingProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualDrawingProperties = new NonVisualGraphicFrameDrawingProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public GraphicFrameNonVisualProperties clone() {
		GraphicFrameNonVisualProperties copy = new GraphicFrameNonVisualProperties();
		copy.nonVisualProperties = nonVisualProperties.clone();
		copy.nonVisualDrawingProperties = nonVisualDrawingProperties.clone();

		return copy;
	}

	@Override
	public String toString() {
		String xml = "<cdr:nvGraphicFramePr>";
		// Each child's outer tags are moved from a: to cdr:. The pair is then written only if at
		// least one of them carries an attribute or content.
		String drawingProperties = ConnectionShapeNonVisualProperties.toChartDrawing(nonVisualProperties.toString());
		String frameProperties = ConnectionShapeNonVisualProperties.toChartDrawing(nonVisualDrawingProperties.toString());

		if (!ConnectionShapeNonVisualProperties.isEmptyElement(drawingProperties) || !ConnectionShapeNonVisualProperties.isEmptyElement(frameProperties)) {
			xml += drawingProperties + frameProperties;
		}

		xml += "</cdr:nvGraphicFramePr>";

		return xml;
	}

	/**
	 * Matches exactly what toString returns when both children are empty. A caller can test the
	 * serialised result for emptiness without reaching into the fields.
	 */
	static boolean isEmpty(String xml) {
		return xml.equals("<cdr:nvGraphicFramePr></cdr:nvGraphicFramePr>");
	}

	public NonVisualGraphicFrameDrawingProperties getNonVisualDrawingProperties() {
		return nonVisualDrawingProperties;
	}

	public NonVisualDrawingProperties getNonVisualProperties() {
		return nonVisualProperties;
	}
}
