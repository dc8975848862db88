/*
 * Represents a shape over a chart, such as a text box, read from cdr:sp and written back as XML.
 * The constructor first takes the flags on the start tag, then scans children until the closing
 * cdr:sp tag, passing each recognised one to its own reader. The text body's DrawingML children
 * are caught directly, because the cdr:txBody wrapper itself is passed over. toString rebuilds the
 * element in schema order and writes flags only when they differ from their defaults.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.NonVisualDrawingProperties;
import com.syterel.office.drawing.TextBodyProperties;
import com.syterel.office.drawing.TextListStyle;
import com.syterel.office.drawing.TextParagraph;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape in a chart drawing (cdr:sp), such as a text box placed over a chart.
 */
public class Shape implements IAnchorElement, IGroupElement {
	private String macro;
	private String textLink;
	/**
	 * Defaults to true, so only fLocksText="0" is ever written; an explicit "1" in the input
	 * leaves no attribute in the output.
	 */
	private boolean locksText = true;
	private boolean publish;
	private NonVisualDrawingProperties nonVisualProperties = new NonVisualDrawingProperties();
	/**
	 * Read from the txBox attribute of cdr:cNvSpPr, the only part of that element that is kept.
	 */
	private boolean textBox;
	private ShapeProperties shapeProperties = new ShapeProperties();
	private ShapeStyle style;
	/**
	 * Null unless a:bodyPr was read; it decides whether a text body is written at all.
	 */
	private TextBodyProperties textBodyProperties;
	private TextListStyle textListStyle;
	private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();

	public Shape() {

	}

	/**
	 * Expects the reader on the cdr:sp start tag, since the four attributes are read from the
	 * current event before the loop moves on.
	 */
	Shape(InternalXMLStreamReader reader) throws XMLStreamException {
		macro = reader.get().getAttributeValue(null, "macro");
		textLink = reader.get().getAttributeValue(null, "textlink");
		String locksTextString = reader.get().getAttributeValue(null, "fLocksText");

		// Absent or empty flag attributes keep the field defaults: locksText true, publish false.
		if (locksTextString != null && locksTextString.length() > 0) {
			locksText = ChartsEnumUtil.parseBoolean(locksTextString);
		}

		String publishString = reader.get().getAttributeValue(null, "fPublished");

		if (publishString != null && publishString.length() > 0) {
			publish = ChartsEnumUtil.parseBoolean(publishString);
		}

		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualProperties = ConnectionShapeNonVisualProperties.readDrawingProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				String value = reader.get().getAttributeValue(null, "txBox");

				if (value != null && value.length() > 0) {
					textBox = ChartsEnumUtil.parseBoolean(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				shapeProperties = new ShapeProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				style = new ShapeStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				textBodyProperties = new TextBodyProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				textListStyle = new TextListStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				paragraphs.add(new TextParagraph(reader));
			}

			// Stays a separate test because child readers stop on differently named end tags, such
			// as </cdr:spPr>. It fires only on the shape's own closing tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Strings are shared, which is enough since they are immutable. Nested objects and each
	 * paragraph are cloned into fresh instances.
	 */
	@Override
	public Shape clone() {
		Shape copy = new Shape();

		copy.macro = macro;
		copy.textLink = textLink;
		copy.locksText = locksText;
		copy.publish = publish;
		copy.textBox = textBox;

		copy.nonVisualProperties = nonVisualProperties.clone();
		copy.shapeProperties = shapeProperties.clone();

		if (style != null) {
			copy.style = style.clone();
		}

		if (textBodyProperties != null) {
			copy.textBodyProperties = textBodyProperties.clone();
		}

		if (textListStyle != null) {
			copy.textListStyle = textListStyle.clone();
		}

		for (TextParagraph item : paragraphs) {
			copy.paragraphs.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString() {
		String xml = "<cdr:sp";

		if (macro != null) {
			xml += " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
		}

		if (textLink != null) {
			xml += " textlink=\"" + Util.encodeEscapeCharacters(textLink) + "\"";
		}

		if (!locksText) {
			xml += " fLocksText=\"0\"";
		}

		if (publish) {
			xml += " fPublished=\"1\"";
		}

		xml += "><cdr:nvSpPr>" + ConnectionShapeNonVisualProperties.toChartDrawing(nonVisualProperties.toString());

		// Only txBox="1" is ever written; a false flag gives the bare element.
		if (textBox) {
			xml += "<cdr:cNvSpPr txBox=\"1\" />";
		} else {
			xml += "<cdr:cNvSpPr />";
		}

		xml += "</cdr:nvSpPr>" + shapeProperties.toString();

		if (style != null) {
			xml += style.toString();
		}

		// The list style and paragraphs are written only inside this block, so they appear only
		// when bodyPr was read. Example: a shape read with a:bodyPr and two a:p children gives
		// cdr:txBody holding bodyPr followed by both paragraphs.
		if (textBodyProperties != null) {
			xml += "<cdr:txBody>" + textBodyProperties.toString();

			if (textListStyle != null) {
				xml += textListStyle.toString();
			}

			for (int i = 0; i < paragraphs.size(); i++) {
				xml += paragraphs.get(i).toString();
			}

			xml += "</cdr:txBody>";
		}

		xml += "</cdr:sp>";

		return xml;
	}
}
