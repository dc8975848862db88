package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the formatting of the southeast corner cell of a table style, read from and written back
 * as an a:seCell element.
 */
public class SoutheastCell {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public SoutheastCell() {

	}

	/**
	 * Expects the reader to be positioned on the a:seCell start element; returns with it left on
	 * the matching end element.
	 */
	SoutheastCell(InternalXMLStreamReader reader) throws XMLStreamException {
		readSoutheastCellChildren(reader);
	}

	/**
	 * Only tcStyle and tcTxStyle children in the DrawingML main namespace are read; any other
	 * child is stepped over. A repeated child replaces the earlier one.
	 */
	private void readSoutheastCellChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			// Checked after the child branches so that an end tag left by a child parser is also
			// tested before the reader advances.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("seCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public SoutheastCell clone() {
		SoutheastCell southeastCell = new SoutheastCell();

		if (tableCellStyle != null) {
			southeastCell.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null) {
			southeastCell.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return southeastCell;
	}

	@Override
	public String toString() {
		// Text style is written before cell style, whatever order they were read in. With both
		// unset the result is an empty a:seCell element.
		String str = "<a:seCell>";

		if (tableCellTextStyle != null) {
			str += this.tableCellTextStyle.toString();
		}

		if (tableCellStyle != null) {
			str += this.tableCellStyle.toString();
		}

		str += "</a:seCell>";

		return str;
	}

	/**
	 * Gets the style information that should be used when formatting the contents of the southeast cell within a table.
	 */
	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	/**
	 * Sets the style information that should be used when formatting the contents of the southeast cell within a table.
	 */
	public void setTableCellStyle(TableCellStyle value) {
		this.tableCellStyle = value;
	}

	/**
	 * Gets the configuration for the text types located within the southeast cell within a table.
	 */
	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	/**
	 * Sets the configuration for the text types located within the southeast cell within a table.
	 */
	public void setTableCellTextStyle(TableCellTextStyle value) {
		this.tableCellTextStyle = value;
	}

}
