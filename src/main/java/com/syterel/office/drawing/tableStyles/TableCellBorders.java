package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Set of up to eight cell borders, serialized as a:tcBdr. Any of them may be null.
 */
public class TableCellBorders {

	private BottomBorder bottomBorder;
	private InsideHorizontalBorder insideHorizontalBorder;
	private InsideVerticalBorder insideVerticalBorder;
	private LeftBorder leftBorder;
	private RightBorder rightBorder;
	private TopLeftBottomRightDiagonalBorder topLeftBottomRightDiagonalBorder;
	private TopBorder topBorder;
	private TopRightBottomLeftDiagonalBorder topRightBottomLeftDiagonalBorder;

	public TableCellBorders() {

	}

	/**
	 * Expects the reader to be positioned on the a:tcBdr start element; returns with it left on
	 * the matching end element.
	 */
	TableCellBorders(InternalXMLStreamReader reader) throws XMLStreamException {
		readTableCellBordersChildren(reader);
	}

	/**
	 * Each known border child is read by its own class. A repeated child replaces the earlier one,
	 * and children not listed here are stepped over one event at a time.
	 */
	private void readTableCellBordersChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				bottomBorder = new BottomBorder(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideH") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				insideHorizontalBorder = new InsideHorizontalBorder(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideV") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				insideVerticalBorder = new InsideVerticalBorder(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				leftBorder = new LeftBorder(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				rightBorder = new RightBorder(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tl2br") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				topLeftBottomRightDiagonalBorder = new TopLeftBottomRightDiagonalBorder(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("top") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				topBorder = new TopBorder(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tr2bl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				topRightBottomLeftDiagonalBorder = new TopRightBottomLeftDiagonalBorder(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			// Only an end tag named tcBdr in the DrawingML namespace stops the loop, so end tags
			// such as a child's right or left never end it early.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcBdr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public TableCellBorders clone() {
		TableCellBorders borders = new TableCellBorders();

		if (bottomBorder != null) {
			borders.bottomBorder = bottomBorder.clone();
		}

		if (insideHorizontalBorder != null) {
			borders.insideHorizontalBorder = insideHorizontalBorder.clone();
		}

		if (insideVerticalBorder != null) {
			borders.insideVerticalBorder = insideVerticalBorder.clone();
		}

		if (leftBorder != null) {
			borders.leftBorder = leftBorder.clone();
		}

		if (rightBorder != null) {
			borders.rightBorder = rightBorder.clone();
		}

		if (topLeftBottomRightDiagonalBorder != null) {
			borders.topLeftBottomRightDiagonalBorder = topLeftBottomRightDiagonalBorder.clone();
		}

		if (topBorder != null) {
			borders.topBorder = topBorder.clone();
		}

		if (topRightBottomLeftDiagonalBorder != null) {
			borders.topRightBottomLeftDiagonalBorder = topRightBottomLeftDiagonalBorder.clone();
		}

		return borders;
	}

	@Override
	public String toString() {
		// Writes left, right, top, bottom, insideH, insideV, tl2br, then tr2bl, whatever order
		// they were read in. Unset borders are omitted, and with none set the element is empty.
		String str = "<a:tcBdr>";

		if (leftBorder != null) {
			str += leftBorder.toString();
		}

		if (rightBorder != null) {
			str += rightBorder.toString();
		}

		if (topBorder != null) {
			str += topBorder.toString();
		}

		if (bottomBorder != null) {
			str += bottomBorder.toString();
		}

		if (insideHorizontalBorder != null) {
			str += insideHorizontalBorder.toString();
		}

		if (insideVerticalBorder != null) {
			str += insideVerticalBorder.toString();
		}

		if (topLeftBottomRightDiagonalBorder != null) {
			str += topLeftBottomRightDiagonalBorder.toString();
		}

		if (topRightBottomLeftDiagonalBorder != null) {
			str += topRightBottomLeftDiagonalBorder.toString();
		}

		str += "</a:tcBdr>";

		return str;
	}

	/**
	 * Gets the style for the bottom border of a table cell.
	 */
	public BottomBorder getBottomBorder() {
		return bottomBorder;
	}

	/**
	 * Sets the style for the bottom border of a table cell.
	 */
	public void setBottomBorder(BottomBorder value) {
		this.bottomBorder = value;
	}

	/**
	 * Specifies the style to apply to all horizontal (interior) borders of the current table or table cell style.
	 */
	public InsideHorizontalBorder getInsideHorizontalBorder() {
		return insideHorizontalBorder;
	}

	/**
	 * Specifies the style to apply to all horizontal (interior) borders of the current table or table cell style.
	 */
	public void setInsideHorizontalBorder(InsideHorizontalBorder value) {
		this.insideHorizontalBorder = value;
	}

	/**
	 * Gets the style to apply to the vertical borders within the referenced table or table cell style.
	 */
	public InsideVerticalBorder getInsideVerticalBorder() {
		return insideVerticalBorder;
	}

	/**
	 * Sets the style to apply to the vertical borders within the referenced table or table cell style.
	 */
	public void setInsideVerticalBorder(InsideVerticalBorder value) {
		this.insideVerticalBorder = value;
	}

	/**
	 * Gets the left border to use for the current table part. 
	 */
	public LeftBorder getLeftBorder() {
		return leftBorder;
	}

	/**
	 * Sets the left border to use for the current table part. 
	 */
	public void setLeftBorder(LeftBorder value) {
		this.leftBorder = value;
	}

	/**
	 * Gets the style of the right border of a table cell. 
	 */
	public RightBorder getRightBorder() {
		return rightBorder;
	}

	/**
	 * Sets the style of the right border of a table cell. 
	 */
	public void setRightBorder(RightBorder value) {
		this.rightBorder = value;
	}

	/**
	 * Gets the style for the top left bottom right diagonal border of a table cell.
	 */
	public TopLeftBottomRightDiagonalBorder getTopLeftBottomRightDiagonalBorder() {
		return topLeftBottomRightDiagonalBorder;
	}

	/**
	 * Sets the style for the top left bottom right diagonal border of a table cell.
	 */
	public void setTopLeftBottomRightDiagonalBorder(TopLeftBottomRightDiagonalBorder value) {
		this.topLeftBottomRightDiagonalBorder = value;
	}

	/**
	 * Gets the style for the top border of a table cell.
	 */
	public TopBorder getTopBorder() {
		return topBorder;
	}

	/**
	 * Sets the style for the top border of a table cell.
	 */
	public void setTopBorder(TopBorder value) {
		this.topBorder = value;
	}

	/**
	 * Gets the style for a top right bottom left diagonal border of a table cell. 
	 */
	public TopRightBottomLeftDiagonalBorder getTopRightBottomLeftDiagonalBorder() {
		return topRightBottomLeftDiagonalBorder;
	}

	/**
	 * Sets the style for a top right bottom left diagonal border of a table cell. 
	 */
	public void setTopRightBottomLeftDiagonalBorder(TopRightBottomLeftDiagonalBorder value) {
		this.topRightBottomLeftDiagonalBorder = value;
	}

}
