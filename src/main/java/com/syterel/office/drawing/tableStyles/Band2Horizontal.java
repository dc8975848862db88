/*
 * Keeps the cell style and cell text style of a table style's a:band2H element. The
 * package-private constructor scans events from the a:band2H start tag. It hands each a:tcStyle to
 * a new TableCellStyle and each a:tcTxStyle to a new TableCellTextStyle on the shared reader, and
 * halts on the a:band2H end tag. A later duplicate child overwrites the earlier one. clone
 * deep-copies each non-null part, and toString emits the non-null parts inside a:band2H tags.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:band2H part of a table style.
 */
public class Band2Horizontal {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public Band2Horizontal() {

	}

	Band2Horizontal(InternalXMLStreamReader reader) throws XMLStreamException {
		readBand2HorizontalChildren(reader);
	}

	private void readBand2HorizontalChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2H") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Band2Horizontal clone() {
		Band2Horizontal band2Horizontal = new Band2Horizontal();

		if (tableCellStyle != null) {
			band2Horizontal.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			band2Horizontal.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return band2Horizontal;
	}

	@Override
	public String toString() {
		// The text style always precedes the cell style in the output; if both are null, only the
		// a:band2H start and end tags are written.
		String str = "<a:band2H>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:band2H>";

		return str;
	}
}
