/*
 * Holds the table cell style and cell text style that a table style's a:band1H element carries.
 * The package-private constructor walks events from the a:band1H start tag and builds a
 * TableCellStyle for each a:tcStyle and a TableCellTextStyle for each a:tcTxStyle on the same
 * reader. It stops on the a:band1H end tag, and a repeated child replaces the earlier one. clone
 * copies each present part through its own clone, and toString writes the present parts between
 * a:band1H tags.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:band1H part of a table style.
 */
public class Band1Horizontal {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public Band1Horizontal() {

	}

	Band1Horizontal(InternalXMLStreamReader reader) throws XMLStreamException {
		readBand1HorizontalChildren(reader);
	}

	private void readBand1HorizontalChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1H") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Band1Horizontal clone() {
		Band1Horizontal band1Horizontal = new Band1Horizontal();

		if (tableCellStyle != null) {
			band1Horizontal.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			band1Horizontal.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return band1Horizontal;
	}

	@Override
	public String toString() {
		// tcTxStyle is written before tcStyle, whatever their order in the input; with neither
		// set, the result is an empty pair of a:band1H start and end tags.
		String str = "<a:band1H>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:band1H>";

		return str;
	}
}
