/*
 * Reads a cdr:xfrm element's rotation and flip attributes and its DrawingML offset and extents
 * from a streaming reader, deep-copies them, and writes them back as XML. The constructor must be
 * called while the reader sits on the cdr:xfrm start tag, because it reads the attributes first
 * and then walks events to the matching end tag. Unset values are kept as sentinels or nulls and
 * are left out of the output.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.Extents;
import com.syterel.office.drawing.Offset;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Position, size, rotation and flips of a graphic frame in a chart drawing (cdr:xfrm).
 */
public class Transform2D {
	/**
	 * Integer.MIN_VALUE means no rot attribute was read; any parsed value, negatives included, is
	 * greater and gets written.
	 */
	private int rotation = Integer.MIN_VALUE;
	/**
	 * Flips default to false and are written only when true, always as "1".
	 */
	private boolean horizontalFlip;
	private boolean verticalFlip;
	private Offset offset;
	private Extents extents;

	public Transform2D() {

	}

	Transform2D(InternalXMLStreamReader reader) throws XMLStreamException {
		String rotationString = reader.get().getAttributeValue(null, "rot");

		if (rotationString != null && rotationString.length() > 0) {
			// A non-integer rot makes Integer.parseInt throw NumberFormatException; for example
			// rot="5400000" is stored and written back as rot="5400000".
			rotation = Integer.parseInt(rotationString);
		}

		String horizontalFlipString = reader.get().getAttributeValue(null, "flipH");

		if (horizontalFlipString != null && horizontalFlipString.length() > 0) {
			horizontalFlip = ChartsEnumUtil.parseBoolean(horizontalFlipString);
		}

		String verticalFlipString = reader.get().getAttributeValue(null, "flipV");

		if (verticalFlipString != null && verticalFlipString.length() > 0) {
			verticalFlip = ChartsEnumUtil.parseBoolean(verticalFlipString);
		}

		// Only off and ext in the DrawingML main namespace are taken, and the loop stops on the
		// cdr:xfrm end tag in the chartDrawing namespace.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("off") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				offset = new Offset(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				extents = new Extents(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Transform2D clone() {
		Transform2D copy = new Transform2D();

		copy.rotation = rotation;
		copy.horizontalFlip = horizontalFlip;
		copy.verticalFlip = verticalFlip;

		if (offset != null) {
			copy.offset = offset.clone();
		}

		if (extents != null) {
			copy.extents = extents.clone();
		}

		return copy;
	}

	@Override
	public String toString() {
		String xml = "<cdr:xfrm";

		if (rotation > Integer.MIN_VALUE) {
			xml += " rot=\"" + rotation + "\"";
		}

		if (horizontalFlip) {
			xml += " flipH=\"1\"";
		}

		if (verticalFlip) {
			xml += " flipV=\"1\"";
		}

		xml += ">";

		if (offset != null) {
			xml += offset.toString();
		}

		if (extents != null) {
			xml += extents.toString();
		}

		xml += "</cdr:xfrm>";

		return xml;
	}
}
