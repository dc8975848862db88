/*
 * Holds six lock flags for a graphic frame, read from the attributes of a graphicFrameLocks
 * element and written back as that element. Parsing takes all attributes from the start tag the
 * reader is on, then advances to the matching end tag. toString emits only the flags that are
 * true, clone copies all six, and getters and setters expose each flag directly.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GraphicFrameLocking {

	/**
	 * Every flag defaults to false. An attribute that is absent or empty leaves its flag at false,
	 * and toString then omits it.
	 */
	private boolean disallowAspectRatioChange;
	private boolean disallowSelectionOfChildShapes;
	private boolean disallowGrouping;
	private boolean disallowMove;
	private boolean disallowResize;
	private boolean disallowSelection;

	public GraphicFrameLocking() {

	}

	/**
	 * The reader must be on the graphicFrameLocks start tag, because the attributes are read
	 * before any advance; it returns positioned on that element's end tag.
	 */
	public GraphicFrameLocking(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}

	private void parse(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		// Unprefixed attributes are looked up with a null namespace, and each one is applied only
		// when present and non-empty.
		String attributeValue1 = xmlReader.get().getAttributeValue(null, "noChangeAspect");
		String attributeValue2 = xmlReader.get().getAttributeValue(null, "noDrilldown");
		String attributeValue3 = xmlReader.get().getAttributeValue(null, "noGrp");
		String attributeValue4 = xmlReader.get().getAttributeValue(null, "noMove");
		String attributeValue5 = xmlReader.get().getAttributeValue(null, "noResize");
		String attributeValue6 = xmlReader.get().getAttributeValue(null, "noSelect");

		if (attributeValue1 != null && attributeValue1.length() > 0) {
			disallowAspectRatioChange = DrawingEnumUtil.parseBoolean(attributeValue1);
		}

		if (attributeValue2 != null && attributeValue2.length() > 0) {
			disallowSelectionOfChildShapes = DrawingEnumUtil.parseBoolean(attributeValue2);
		}

		if (attributeValue3 != null && attributeValue3.length() > 0) {
			disallowGrouping = DrawingEnumUtil.parseBoolean(attributeValue3);
		}

		if (attributeValue4 != null && attributeValue4.length() > 0) {
			disallowMove = DrawingEnumUtil.parseBoolean(attributeValue4);
		}

		if (attributeValue5 != null && attributeValue5.length() > 0) {
			disallowResize = DrawingEnumUtil.parseBoolean(attributeValue5);
		}

		if (attributeValue6 != null && attributeValue6.length() > 0) {
			disallowSelection = DrawingEnumUtil.parseBoolean(attributeValue6);
		}

		// After the attributes, tokens are walked until the graphicFrameLocks end tag in the
		// DrawingML main namespace. An extLst start is stepped over at the first end tag or
		// non-extLst token, without storing anything.
		while (true) {
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (true) {
					if (xmlReader.get().isEndElement()) {
						break;
					}
					else if (!(xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						break;
					}

					xmlReader.get().next();
				}
			}

			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphicFrameLocks") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			xmlReader.get().next();
		}
	}

	@Override
	public GraphicFrameLocking clone() {	
		// Copies each of the six flags into a fresh instance; they are primitives, so the copy
		// shares no state with this object.
		GraphicFrameLocking lockingCopy = new GraphicFrameLocking();

		lockingCopy.disallowAspectRatioChange = this.disallowAspectRatioChange;
		lockingCopy.disallowGrouping = this.disallowGrouping;
		lockingCopy.disallowMove = this.disallowMove;
		lockingCopy.disallowResize = this.disallowResize;
		lockingCopy.disallowSelection = this.disallowSelection;
		lockingCopy.disallowSelectionOfChildShapes = this.disallowSelectionOfChildShapes;

		return lockingCopy;
	}

	@Override
	public String toString() {
		// Attributes are appended in a fixed order, with value 1 for each true flag. For example,
		// only move and resize locked gives noMove="1" noResize="1" after the namespace
		// declaration, and no flags gives the bare self-closing element.
		String strAttributes = "";

		if (disallowAspectRatioChange) {
			strAttributes += " noChangeAspect=\"1\"";
		}

		if (disallowSelectionOfChildShapes) {
			strAttributes += " noDrilldown=\"1\"";
		}

		if (disallowGrouping) {
			strAttributes += " noGrp=\"1\"";
		}

		if (disallowMove) {
			strAttributes += " noMove=\"1\"";
		}

		if (disallowResize) {
			strAttributes += " noResize=\"1\"";
		}

		if (disallowSelection) {
			strAttributes += " noSelect=\"1\"";
		}

		// The element declares the a prefix itself, so the prefix is bound even when the string is
		// placed outside an enclosing declaration.
		String str = "<a:graphicFrameLocks xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"" + strAttributes + "/>";

		return str;
	}

	public boolean isDisallowAspectRatioChange() {
		return disallowAspectRatioChange;
	}

	public void setDisallowAspectRatioChange(boolean disallowAspectRatioChange) {
		this.disallowAspectRatioChange = disallowAspectRatioChange;
	}

	public boolean isDisallowSelectionOfChildShapes() {
		return disallowSelectionOfChildShapes;
	}

	public void setDisallowSelectionOfChildShapes(boolean disallowSelectionOfChildShapes) {
		this.disallowSelectionOfChildShapes = disallowSelectionOfChildShapes;
	}

	public boolean isDisallowGrouping() {
		return disallowGrouping;
	}

	public void setDisallowGrouping(boolean disallowGrouping) {
		this.disallowGrouping = disallowGrouping;
	}

	public boolean isDisallowMove() {
		return disallowMove;
	}

	public void setDisallowMove(boolean disallowMove) {
		this.disallowMove = disallowMove;
	}

	public boolean isDisallowResize() {
		return disallowResize;
	}

	public void setDisallowResize(boolean disallowResize) {
		this.disallowResize = disallowResize;
	}

	public boolean isDisallowSelection() {
		return disallowSelection;
	}

	public void setDisallowSelection(boolean disallowSelection) {
		this.disallowSelection = disallowSelection;
	}
}
