/*
 * Carries the cell style and cell text style of a table style's a:band1V element. Reading starts
 * at the a:band1V start tag. Each a:tcStyle child becomes a TableCellStyle and each a:tcTxStyle a
 * TableCellTextStyle, both parsed from the shared reader, and the loop stops on the a:band1V end
 * tag without stepping past it. Only the last of a repeated child is kept. clone duplicates each
 * present part, and toString wraps the present parts in a:band1V tags.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:band1V part of a table style.
 */
public class Band1Vertical {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public Band1Vertical() {

	}

	Band1Vertical(InternalXMLStreamReader reader) throws XMLStreamException {
		readBand1VerticalChildren(reader);
	}

	private void readBand1VerticalChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Band1Vertical clone() {
		Band1Vertical band1Vertical = new Band1Vertical();

		if (tableCellStyle != null) {
			band1Vertical.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			band1Vertical.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return band1Vertical;
	}

	@Override
	public String toString() {
		// Output order is fixed as tcTxStyle then tcStyle, and an object with neither part still
		// yields an empty a:band1V start and end tag pair.
		String str = "<a:band1V>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:band1V>";

		return str;
	}
}
