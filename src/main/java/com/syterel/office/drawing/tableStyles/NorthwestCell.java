package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the formatting of the northwest corner cell of a table style, read from and written back
 * as an a:nwCell element.
 */
public class NorthwestCell {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public NorthwestCell() {

	}

	/**
	 * Expects the reader to be positioned on the a:nwCell start element; returns with it left on
	 * the matching end element.
	 */
	NorthwestCell(InternalXMLStreamReader reader) throws XMLStreamException {
		readNorthwestCellChildren(reader);
	}

	/**
	 * Only tcStyle and tcTxStyle children in the DrawingML main namespace are read; any other
	 * child is stepped over. A repeated child replaces the earlier one.
	 */
	private void readNorthwestCellChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			// Checked after the child branches so that an end tag left by a child parser is also
			// tested before the reader advances.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nwCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public NorthwestCell clone() {
		NorthwestCell northwestCell = new NorthwestCell();

		if (tableCellStyle != null) {
			northwestCell.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			northwestCell.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return northwestCell;
	}

	@Override
	public String toString() {
		// Text style is written before cell style, whatever order they were read in. With both
		// unset the result is an empty a:nwCell element.
		String str = "<a:nwCell>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:nwCell>";

		return str;
	}

	/**
	 * Gets the style information that should be used when formatting the contents of the northwest cell within a table.
	 */
	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	/**
	 * Sets the style information that should be used when formatting the contents of the northwest cell within a table.
	 */
	public void setTableCellStyle(TableCellStyle value) {
		this.tableCellStyle = value;
	}

	/**
	 * Gets the configuration for the text types located within the northwest cell within a table.
	 */
	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	/**
	 * Sets the configuration for the text types located within the northwest cell within a table.
	 */
	public void setTableCellTextStyle(TableCellTextStyle value) {
		this.tableCellTextStyle = value;
	}

}
