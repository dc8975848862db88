/*
 * Pairs a cell-range formula with an optional multi-level string cache for a c:multiLvlStrRef
 * element. Parsing fills whichever of the two appears, clone copies the formula string and
 * deep-copies the cache, and toString writes the formula before the cache whatever their order in
 * the input.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Represents multi level string reference.
 *
 */
public class MultiLevelStringReference {

	private String formula;
	private MultiLevelStringCache cache;

	public MultiLevelStringReference() {

	}

	MultiLevelStringReference(InternalXMLStreamReader reader) throws XMLStreamException {
		parseMultiLevelStringReference(reader);
	}

	/**
	 * Runs until the c:multiLvlStrRef end element; any other element is stepped over one event at
	 * a time.
	 */
	private void parseMultiLevelStringReference(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("multiLvlStrCache") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// The nested MultiLevelStringCache parser stops on its own multiLvlStrCache end
				// element, which the end check below does not match, so next() moves on.
				cache = new MultiLevelStringCache(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// getElementText reads the text and leaves the reader on the f end element.
				formula = reader.get().getElementText();
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("multiLvlStrRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	public MultiLevelStringReference clone() {
		MultiLevelStringReference copy = new MultiLevelStringReference();

		copy.formula = formula;

		if (cache != null) {
			copy.cache = cache.clone();
		}

		return copy;
	}

	public String toString() {
		String xml = "<c:multiLvlStrRef>";

		if (formula != null) {
			// The formula is passed through Util.encodeEscapeCharacters before it goes into the
			// element text; a null formula leaves out c:f entirely.
			xml += "<c:f>" + Util.encodeEscapeCharacters(formula) + "</c:f>";
		}

		if (cache != null) {
			xml += cache.toString();
		}

		xml += "</c:multiLvlStrRef>";
		return xml;
	}

	/**
	 * Cell range.
	 *
	 * @return a string value.
	 */
	public String getFormula() {
		return formula;
	}

	/**
	 * Cell range.
	 *
	 * @param formula - a string value.
	 */
	public void setFormula(String formula) {
		this.formula = formula;
	}

	/**
	 * Multi level string cache.
	 *
	 * @return the <code>MultiLevelStringCache</code> object.
	 */
	public MultiLevelStringCache getCache() {
		return cache;
	}

	/**
	 * Multi level string cache.
	 *
	 * @param cache - the <code>MultiLevelStringCache</code> object.
	 */
	public void setCache(MultiLevelStringCache cache) {
		this.cache = cache;
	}
}
