/*
 * Reads and writes the non-visual properties of a connector shape in a chart drawing, and supplies
 * helpers that the other chart-drawing classes reuse for the same job. Parsing pulls generic
 * DrawingML property objects out of cdr-prefixed elements. Serialising does the reverse, moving
 * the outer tags of their a-prefixed output into the cdr prefix. Both fields start as empty
 * objects and are only ever replaced by parsed ones, so copy and toString never meet null.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.NonVisualConnectorShapeDrawingProperties;
import com.syterel.office.drawing.NonVisualDrawingProperties;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Non-visual properties of a connection shape in a chart drawing (cdr:nvCxnSpPr).
 */
public class ConnectionShapeNonVisualProperties {
	private NonVisualDrawingProperties nonVisualProperties = new NonVisualDrawingProperties();
	private NonVisualConnectorShapeDrawingProperties nonVisualConnectionShapeProperties = new NonVisualConnectorShapeDrawingProperties();

	public ConnectionShapeNonVisualProperties() {

	}

	/**
	 * Loops until the closing cdr:nvCxnSpPr tag. Each child reader stops on its own end tag, and
	 * that tag's different name keeps the break test from firing early.
	 */
	ConnectionShapeNonVisualProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualProperties = readDrawingProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvCxnSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualConnectionShapeProperties = new NonVisualConnectorShapeDrawingProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvCxnSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Reads a cdr:cNvPr element, whose attributes are those of a:cNvPr.
	 */
	static NonVisualDrawingProperties readDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		// Expects the reader on the cdr:cNvPr start tag, because every attribute is taken from the
		// current event.
		NonVisualDrawingProperties properties = new NonVisualDrawingProperties();
		properties.setID(reader.get().getAttributeValue(null, "id"));
		properties.setName(reader.get().getAttributeValue(null, "name"));
		properties.setDescription(reader.get().getAttributeValue(null, "descr"));

		String hidden = reader.get().getAttributeValue(null, "hidden");

		// An absent or empty hidden attribute leaves the property at its default.
		if (hidden != null && hidden.length() > 0) {
			properties.setHidden(ChartsEnumUtil.parseBoolean(hidden));
		}

		// Skips whatever cNvPr contains, so none of it is kept. It stops on the cNvPr end tag so
		// the caller's loop resumes after it.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
			reader.get().next();
		}

		return properties;
	}

	/**
	 * Moves the outer tags of a DrawingML element written as a: into the chart drawing namespace.
	 */
	static String toChartDrawing(String xml) {
		// Only the opening tag and a closing tag at the very end are renamed; nested children keep
		// a:. Example: "<a:x id=\"1\"><a:y/></a:x>" becomes "<cdr:x id=\"1\"><a:y/></cdr:x>". A
		// self-closing "<a:x />" has only its opening renamed, giving "<cdr:x />".
		return xml.replaceFirst("^<a:", "<cdr:").replaceFirst("</a:(\\w+)>$", "</cdr:$1>");
	}

	/**
	 * True for an element written with no attributes and no content.
	 */
	static boolean isEmptyElement(String xml) {
		// The backreference requires the closing name to match the opening one. Any attribute or
		// child fails the match, so "<cdr:cNvPr />" is empty but "<cdr:cNvPr id=\"1\" />" is not.
		return xml.matches("<[\\w:]+ ?/>|<([\\w:]+)></\\1>");
	}

	public ConnectionShapeNonVisualProperties copy() {
		ConnectionShapeNonVisualProperties copy = new ConnectionShapeNonVisualProperties();
		copy.nonVisualProperties = nonVisualProperties.clone();
		copy.nonVisualConnectionShapeProperties = nonVisualConnectionShapeProperties.clone();

		return copy;
	}

	@Override
	public String toString() {
		String xml = "<cdr:nvCxnSpPr>";
		String drawingProperties = toChartDrawing(nonVisualProperties.toString());
		String connectionProperties = toChartDrawing(nonVisualConnectionShapeProperties.toString());

		// The two children are written together or not at all: if either has content both go out,
		// otherwise the wrapper stays empty.
		if (!isEmptyElement(drawingProperties) || !isEmptyElement(connectionProperties)) {
			xml += drawingProperties + connectionProperties;
		}

		xml += "</cdr:nvCxnSpPr>";

		return xml;
	}

	public NonVisualConnectorShapeDrawingProperties getNonVisualConnectionShapeProperties() {
		return nonVisualConnectionShapeProperties;
	}

	public NonVisualDrawingProperties getNonVisualProperties() {
		return nonVisualProperties;
	}
}
