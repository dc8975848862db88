package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Represents number format.
 *
 */
public class NumberFormat {

	private String format;
	private boolean sourceLinked;

	public NumberFormat() {

	}

	/**
	 * The reader must be on the numFmt start tag, because the attributes are read from the current
	 * event before anything advances.
	 */
	NumberFormat(InternalXMLStreamReader reader) throws XMLStreamException {
		parseNumberFormat(reader);
	}

	private void parseNumberFormat(InternalXMLStreamReader reader) throws XMLStreamException {
		// A missing formatCode attribute leaves format null, and toString then omits it.
		format = reader.get().getAttributeValue(null, "formatCode");

		String sourceLinkedString = reader.get().getAttributeValue(null, "sourceLinked");
		if (sourceLinkedString != null && sourceLinkedString.length() > 0) {
			sourceLinked = ChartsEnumUtil.parseBoolean(sourceLinkedString);
		}

		// No child of numFmt is used, so this skips ahead to its closing tag and the caller
		// resumes after it.
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	public NumberFormat clone() {
		NumberFormat copy = new NumberFormat();
		copy.format = format;
		copy.sourceLinked = sourceLinked;
		return copy;
	}

	public String toString() {
		String xml = "<c:numFmt";

		if (format != null) {
			xml += " formatCode=\"" + Util.encodeEscapeCharacters(format) + "\"";
		}

		// false is the default and is written by leaving the attribute out; only true produces
		// sourceLinked="1".
		if (sourceLinked) {
			xml += " sourceLinked=\"1\"";
		}

		xml += "/>";
		return xml;
	}

	/**
	 * Gets the number format.
	 *
	 * @return a string value.
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * Sets the number format.
	 *
	 * @param format - a string value.
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * Gets the value that specifies that the formatting should come from the source link.
	 *
	 * @return <code>true</code> if formatting should come from the source link; otherwise <code>false</code>.
	 */
	public boolean isSourceLinked() {
		return sourceLinked;
	}

	/**
	 * Sets the value that specifies that the formatting should come from the source link.
	 *
	 * @param isSourceLinked - <code>true</code> if formatting should come from the source link; otherwise <code>false</code>.
	 */
	public void setSourceLinked(boolean isSourceLinked) {
		this.sourceLinked = isSourceLinked;
	}
}
