/*
 * Represents a picture placed in a chart drawing. Parsing cdr:pic reads its macro and published
 * attributes, then collects its non-visual properties, picture fill, shape properties and style
 * until the closing tag. Serialising writes them back in a fixed order (nvPicPr, blipFill, spPr,
 * style), whatever order they were read in.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.NonVisualDrawingProperties;
import com.syterel.office.drawing.PictureFill;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A picture in a chart drawing (cdr:pic).
 */
public class Picture implements IAnchorElement, IGroupElement {
	/**
	 * Kept as read; null when absent, and then omitted from the output.
	 */
	private String macro;
	/**
	 * Defaults to false and is written only when true, as "1".
	 */
	private boolean publish;
	private NonVisualDrawingProperties nonVisualProperties = new NonVisualDrawingProperties();
	/**
	 * Like nonVisualProperties and shapeProperties, starts as an empty object, so clone and
	 * toString use it without a null check.
	 */
	private PictureFill pictureFill = new PictureFill();
	private ShapeProperties shapeProperties = new ShapeProperties();
	/**
	 * Null unless a cdr:style child was read; when null, nothing is written for it.
	 */
	private ShapeStyle style;

	public Picture() {

	}

	Picture(InternalXMLStreamReader reader) throws XMLStreamException {
		macro = reader.get().getAttributeValue(null, "macro");
		String publishString = reader.get().getAttributeValue(null, "fPublished");

		if (publishString != null && publishString.length() > 0) {
			publish = ChartsEnumUtil.parseBoolean(publishString);
		}

		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualProperties = ConnectionShapeNonVisualProperties.readDrawingProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				pictureFill = new PictureFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				shapeProperties = new ShapeProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				style = new ShapeStyle(reader);
			}

			// Checked after the branches because each child reader stops on its own end tag, and
			// none of those tags is named pic.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Picture clone() {
		Picture copy = new Picture();

		copy.macro = macro;
		copy.publish = publish;

		copy.nonVisualProperties = nonVisualProperties.clone();
		copy.pictureFill = pictureFill.clone();
		copy.shapeProperties = shapeProperties.clone();

		if (style != null) {
			copy.style = style.clone();
		}

		return copy;
	}

	@Override
	public String toString() {
		String xml = "<cdr:pic";

		if (macro != null) {
			xml += " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
		}

		if (publish) {
			xml += " fPublished=\"1\"";
		}

		// cNvPicPr is written empty every time because none of its content is kept. The drawing
		// properties get their outer tags moved into the cdr prefix.
		xml += "><cdr:nvPicPr>" + ConnectionShapeNonVisualProperties.toChartDrawing(nonVisualProperties.toString()) + "<cdr:cNvPicPr /></cdr:nvPicPr>";
		// The fill is renamed the same way, while ShapeProperties already writes its own cdr:spPr
		// tags.
		xml += ConnectionShapeNonVisualProperties.toChartDrawing(pictureFill.toString()) + shapeProperties.toString();

		if (style != null) {
			xml += style.toString();
		}

		xml += "</cdr:pic>";

		return xml;
	}
}
