/*
 * Reads and writes the a:lastCol element of a table style, which carries at most one a:tcStyle
 * cell style and one a:tcTxStyle text style. The reader constructor runs to the closing a:lastCol
 * tag and sends each of those child start tags to the child's parser. clone copies the present
 * parts, and toString serializes them again.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:lastCol part of a table style.
 */
public class LastColumn {

	/**
	 * Stays null when no a:tcStyle was read; clone and toString check for that before using it.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public LastColumn() {

	}

	LastColumn(InternalXMLStreamReader reader) throws XMLStreamException {
		readLastColumnChildren(reader);
	}

	/**
	 * The reader must start on the a:lastCol start tag; that tag matches no branch and is skipped
	 * by next(). The method stops on the matching end tag, and a second child of the same name
	 * overwrites the first.
	 */
	private void readLastColumnChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public LastColumn clone() {
		LastColumn lastColumn = new LastColumn();

		if (tableCellStyle != null) {
			lastColumn.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			lastColumn.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return lastColumn;
	}

	@Override
	public String toString() {
		// The text style always precedes the cell style in the output; if both are null only the
		// a:lastCol pair is written.
		String str = "<a:lastCol>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:lastCol>";

		return str;
	}
}
