/*
 * Holds the cell style and cell text style of a table style's a:firstCol element. The
 * package-private constructor steps through events from the a:firstCol start tag, builds a
 * TableCellStyle for an a:tcStyle child and a TableCellTextStyle for an a:tcTxStyle child on the
 * shared reader, and stops on the a:firstCol end tag. A repeated child replaces the one before it.
 * clone copies each present part through its own clone, and toString writes the present parts
 * inside a:firstCol tags.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:firstCol part of a table style.
 */
public class FirstColumn {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public FirstColumn() {

	}

	FirstColumn(InternalXMLStreamReader reader) throws XMLStreamException {
		readFirstColumnChildren(reader);
	}

	private void readFirstColumnChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public FirstColumn clone() {
		FirstColumn firstColumn = new FirstColumn();

		if (tableCellStyle != null) {
			firstColumn.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			firstColumn.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return firstColumn;
	}

	@Override
	public String toString() {
		// The text style is always emitted ahead of the cell style, and with neither present the
		// output is only the a:firstCol start and end tags.
		String str = "<a:firstCol>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:firstCol>";

		return str;
	}
}
