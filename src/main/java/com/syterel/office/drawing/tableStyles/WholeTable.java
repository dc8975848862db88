/*
 * Reads and writes the a:wholeTbl element of a table style, which holds at most one a:tcStyle cell
 * style and one a:tcTxStyle text style. The reader constructor scans to the closing a:wholeTbl
 * tag, handing each of those child start tags to its own parser. clone copies the present parts,
 * and toString writes them back as XML.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:wholeTbl part of a table style.
 */
public class WholeTable {

	/**
	 * Null when the element had no a:tcStyle child; clone and toString skip it in that case.
	 */
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public WholeTable() {

	}

	WholeTable(InternalXMLStreamReader reader) throws XMLStreamException {
		readWholeTableChildren(reader);
	}

	/**
	 * Expects the reader on the a:wholeTbl start tag, which matches no branch and is stepped over,
	 * and returns with it on the matching end tag. A repeated child replaces the one read before
	 * it.
	 */
	private void readWholeTableChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wholeTbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public WholeTable clone() {
		WholeTable wholeTable = new WholeTable();

		if (tableCellStyle != null) {
			wholeTable.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			wholeTable.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return wholeTable;
	}

	@Override
	public String toString() {
		// The text style is written ahead of the cell style; with neither set the output is an
		// empty a:wholeTbl pair.
		String str = "<a:wholeTbl>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:wholeTbl>";

		return str;
	}
}
