/*
 * Reads and writes the a:firstRow element of a table style, which holds at most one cell style
 * (a:tcStyle) and one cell text style (a:tcTxStyle). The reader constructor scans to the closing
 * a:firstRow tag and hands each of those child start tags to that child's own parser. clone copies
 * whichever parts are present, and toString writes them back as XML.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:firstRow part of a table style.
 */
public class FirstRow {

	/**
	 * Null when the parsed element had no a:tcStyle child; clone and toString then leave it out.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public FirstRow() {

	}

	FirstRow(InternalXMLStreamReader reader) throws XMLStreamException {
		readFirstRowChildren(reader);
	}

	/**
	 * Called with the reader on the a:firstRow start tag, which matches no branch and is stepped
	 * over by next(). It returns with the reader on the matching end tag. A repeated child
	 * replaces the earlier one.
	 */
	private void readFirstRowChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public FirstRow clone() {
		FirstRow firstRow = new FirstRow();

		if (tableCellStyle != null) {
			firstRow.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			firstRow.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return firstRow;
	}

	@Override
	public String toString() {
		// The text style is written before the cell style whatever order they were read in; with
		// neither set the result is an empty a:firstRow pair.
		String str = "<a:firstRow>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:firstRow>";

		return str;
	}
}
