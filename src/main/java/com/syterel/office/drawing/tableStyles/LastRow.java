/*
 * Reads and writes the a:lastRow element of a table style, holding an optional a:tcStyle cell
 * style and an optional a:tcTxStyle text style. The reader constructor walks to the closing
 * a:lastRow tag, giving each of those child start tags to its own parser. clone copies what is
 * present, and toString writes it back.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:lastRow part of a table style.
 */
public class LastRow {

	/**
	 * Null until an a:tcStyle child is parsed; clone and toString skip it while null.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public LastRow() {

	}

	LastRow(InternalXMLStreamReader reader) throws XMLStreamException {
		readLastRowChildren(reader);
	}

	/**
	 * Starts on the a:lastRow start tag, which passes through without a match, and finishes on the
	 * a:lastRow end tag. Repeated children keep only the last one read.
	 */
	private void readLastRowChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public LastRow clone() {
		LastRow lastRow = new LastRow();

		if (tableCellStyle != null) {
			lastRow.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			lastRow.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return lastRow;
	}

	@Override
	public String toString() {
		// Writes the text style first and then the cell style; with neither present the output is
		// an empty a:lastRow pair.
		String str = "<a:lastRow>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:lastRow>";

		return str;
	}
}
