package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Represents manual layout.
 *
 */
public class ManualLayout {

	/**
	 * Sentinel meaning "not set". toString writes x, y, w and h only when the value is strictly
	 * greater than this, so a value at or below it, or NaN, is silently left out.
	 */
	private double height = -2.147483648E09;
	private double width = -2.147483648E09;
	private double left = -2.147483648E09;
	private double top = -2.147483648E09;
	/**
	 * Each mode and the target start at NONE, and toString skips any that are still NONE.
	 */
	private LayoutMode heightMode = LayoutMode.NONE;
	private LayoutMode widthMode = LayoutMode.NONE;
	private LayoutMode leftMode = LayoutMode.NONE;
	private LayoutMode topMode = LayoutMode.NONE;
	private LayoutTarget target = LayoutTarget.NONE;

	public ManualLayout() {

	}

	/**
	 * Expects the reader positioned inside a c:manualLayout element. It returns with the reader on
	 * that element's closing tag, so the caller's loop can advance past it.
	 */
	ManualLayout(InternalXMLStreamReader reader) throws XMLStreamException {
		parseManualLayout(reader);
	}

	/**
	 * Scans forward until the closing manualLayout tag in the chart namespace. The children h, w,
	 * x and y fill height, width, left and top. A missing or empty val keeps the default, and a
	 * repeated element overwrites the earlier value. A val that is not a number makes
	 * Double.parseDouble throw NumberFormatException.
	 */
	private void parseManualLayout(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("h") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String heightString = reader.get().getAttributeValue(null, "val");
				if (heightString != null && heightString.length() > 0) {
					height = Double.parseDouble(heightString);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("w") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String widthString = reader.get().getAttributeValue(null, "val");
				if (widthString != null && widthString.length() > 0) {
					width = Double.parseDouble(widthString);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("x") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String leftString = reader.get().getAttributeValue(null, "val");
				if (leftString != null && leftString.length() > 0) {
					left = Double.parseDouble(leftString);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("y") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String topString = reader.get().getAttributeValue(null, "val");
				if (topString != null && topString.length() > 0) {
					top = Double.parseDouble(topString);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hMode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = reader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0) {
					heightMode = ChartsEnumUtil.parseLayoutMode(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wMode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = reader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0) {
					widthMode = ChartsEnumUtil.parseLayoutMode(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xMode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = reader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0) {
					leftMode = ChartsEnumUtil.parseLayoutMode(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("yMode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String value = reader.get().getAttributeValue(null, "val");
				if (value != null && value.length() > 0) {
					topMode = ChartsEnumUtil.parseLayoutMode(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("layoutTarget") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String layoutTarget = reader.get().getAttributeValue(null, "val");
				if (layoutTarget != null && layoutTarget.length() > 0) {
					target = ChartsEnumUtil.parseLayoutTarget(layoutTarget);
				}
			}

			// The end test runs after any start tag is handled, so the loop stops exactly on the
			// closing manualLayout tag and never reads past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("manualLayout") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	/**
	 * Copies all nine fields. The modes and the target are assigned rather than cloned, so the
	 * copy refers to the same mode and target values.
	 */
	public ManualLayout clone() {
		ManualLayout copy = new ManualLayout();

		copy.height = height;
		copy.heightMode = heightMode;
		copy.left = left;
		copy.leftMode = leftMode;
		copy.target = target;
		copy.top = top;
		copy.topMode = topMode;
		copy.width = width;
		copy.widthMode = widthMode;

		return copy;
	}

	/**
	 * Writes the children in a fixed order: the target, the four modes, then x, y, w and h. This
	 * order does not depend on the order they were read or set in. Children still at their
	 * defaults are skipped, so new ManualLayout() gives "<c:manualLayout></c:manualLayout>".
	 */
	public String toString() {
		String xml = "<c:manualLayout>";

		if (target != LayoutTarget.NONE) {
			xml += "<c:layoutTarget val=\"" + ChartsEnumUtil.formatLayoutTarget(target) + "\"/>";
		}

		if (leftMode != LayoutMode.NONE) {
			xml += "<c:xMode val=\"" + ChartsEnumUtil.formatLayoutMode(leftMode) + "\"/>";
		}

		if (topMode != LayoutMode.NONE) {
			xml += "<c:yMode val=\"" + ChartsEnumUtil.formatLayoutMode(topMode) + "\"/>";
		}

		if (widthMode != LayoutMode.NONE) {
			xml += "<c:wMode val=\"" + ChartsEnumUtil.formatLayoutMode(widthMode) + "\"/>";
		}

		if (heightMode != LayoutMode.NONE) {
			xml += "<c:hMode val=\"" + ChartsEnumUtil.formatLayoutMode(heightMode) + "\"/>";
		}

		// Double.toString uses exponent form outside the range 10^-3 to 10^7, so a left of 0.0001
		// is written as "1.0E-4".
		if (left > -2.147483648E09) {
			xml += "<c:x val=\"" + Double.toString(left) + "\"/>";
		}

		if (top > -2.147483648E09) {
			xml += "<c:y val=\"" + Double.toString(top) + "\"/>";
		}

		if (width > -2.147483648E09) {
			xml += "<c:w val=\"" + Double.toString(width) + "\"/>";
		}

		if (height > -2.147483648E09) {
			xml += "<c:h val=\"" + Double.toString(height) + "\"/>";
		}

		xml += "</c:manualLayout>";
		return xml;
	}

	/**
	 * Height of plot area.
	 *
	 * @return a double value.
	 */
	public double getHeight() {
		// Returns the sentinel when h was absent or its val was empty.
		return height;
	}

	/**
	 * Height of plot area.
	 *
	 * @param height - a double value.
	 */
	public void setHeight(double height) {
		// Any value is accepted, but one at or below the sentinel makes toString drop the h
		// element.
		this.height = height;
	}

	/**
	 * Width of plot area.
	 *
	 * @return a double value.
	 */
	public double getWidth() {
		return width;
	}

	/**
	 * Width of plot area.
	 *
	 * @param width - a double value.
	 */
	public void setWidth(double width) {
		this.width = width;
	}

	/**
	 * Left upper corner X location of plot area.
	 *
	 * @return a double value.
	 */
	public double getLeft() {
		return left;
	}

	/**
	 * Left upper corner X location of plot area.
	 *
	 * @param left - a double value.
	 */
	public void setLeft(double left) {
		this.left = left;
	}

	/**
	 * Left upper corner Y location of plot area.
	 *
	 * @return a double value.
	 */
	public double getTop() {
		return top;
	}

	/**
	 * Left upper corner Y location of plot area.
	 *
	 * @param top - a double value.
	 */
	public void setTop(double top) {
		this.top = top;
	}

	/**
	 * Height mode specified.
	 *
	 * @return the mode of the height. The default value is <code>LayoutMode.NONE</code>.
	 */
	public LayoutMode getHeightMode() {
		return heightMode;
	}

	/**
	 * Height mode specified.
	 *
	 * @param heightMode - the mode of the height. The default value is <code>LayoutMode.NONE</code>.
	 */
	public void setHeightMode(LayoutMode heightMode) {
		this.heightMode = heightMode;
	}

	/**
	 * Width mode specified.
	 *
	 * @return the mode of the width. The default value is <code>LayoutMode.NONE</code>.
	 */
	public LayoutMode getWidthMode() {
		return widthMode;
	}

	/**
	 * Width mode specified.
	 *
	 * @param widthMode - the mode of the width. The default value is <code>LayoutMode.NONE</code>.
	 */
	public void setWidthMode(LayoutMode widthMode) {
		this.widthMode = widthMode;
	}

	/**
	 * X mode specified.
	 *
	 * @return the mode of the left corner X location. The default value is <code>LayoutMode.NONE</code>.
	 */
	public LayoutMode getLeftMode() {
		return leftMode;
	}

	/**
	 * X mode specified.
	 *
	 * @param leftMode - the mode of the left corner X location. The default value is <code>LayoutMode.NONE</code>.
	 */
	public void setLeftMode(LayoutMode leftMode) {
		this.leftMode = leftMode;
	}

	/**
	 * Y mode specified.
	 *
	 * @return the mode of the left corner Y location. The default value is <code>LayoutMode.NONE</code>.
	 */
	public LayoutMode getTopMode() {
		return topMode;
	}

	/**
	 * Y mode specified.
	 *
	 * @param topMode - the mode of the left corner Y location. The default value is <code>LayoutMode.NONE</code>.
	 */
	public void setTopMode(LayoutMode topMode) {
		this.topMode = topMode;
	}

	/**
	 * Target of manual layout.
	 *
	 * @return the target of the manual layout. The default value is <code>LayoutTarget.NONE</code>.
	 */
	public LayoutTarget getTarget() {
		return target;
	}

	/**
	 * Target of manual layout.
	 *
	 * @param target - the target of the manual layout. The default value is <code>LayoutTarget.NONE</code>.
	 */
	public void setTarget(LayoutTarget target) {
		this.target = target;
	}
}
