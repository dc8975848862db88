/*
 * Represents the a:band2V element of a table style through its cell style and cell text style.
 * Parsing begins on the a:band2V start tag: an a:tcStyle child yields a TableCellStyle and an
 * a:tcTxStyle child a TableCellTextStyle, both read from the same reader. The loop ends on the
 * a:band2V end tag without advancing past it. If a child repeats, the last one wins. clone copies
 * the non-null parts, and toString nests them in a:band2V tags.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:band2V part of a table style.
 */
public class Band2Vertical {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public Band2Vertical() {

	}

	Band2Vertical(InternalXMLStreamReader reader) throws XMLStreamException {
		readBand2VerticalChildren(reader);
	}

	private void readBand2VerticalChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Band2Vertical clone() {
		Band2Vertical band2Vertical = new Band2Vertical();

		if (tableCellStyle != null) {
			band2Vertical.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			band2Vertical.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return band2Vertical;
	}

	@Override
	public String toString() {
		// tcTxStyle goes out before tcStyle regardless of input order, and with both parts null
		// the result is just the a:band2V tag pair.
		String str = "<a:band2V>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:band2V>";

		return str;
	}
}
