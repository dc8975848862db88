/*
 * Holds the values for the minus side of a chart element as either a numeric literal or a numeric
 * reference, read from a c:minus element and written back as XML. The reader constructor hands
 * each child start element to the matching nested constructor, clone deep-copies whichever parts
 * are set, and toString writes at most one of the two.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Represents minus.
 *
 */
public class Minus {

	/**
	 * Both fields start null; either, both or neither may be set after parsing.
	 */
	private NumberLiteral numberLiteral;
	private NumberReference numberReference;

	public Minus() {

	}

	Minus(InternalXMLStreamReader reader) throws XMLStreamException {
		parseMinus(reader);
	}

	/**
	 * Loops over stream events until the c:minus end element in the chart namespace, leaving the
	 * reader on that end event; a later numLit or numRef replaces an earlier one.
	 */
	private void parseMinus(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				// NumberLiteral parsing stops on its own numLit end element, which the end check
				// below does not match, so next() moves past it.
				numberLiteral = new NumberLiteral(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				numberReference = new NumberReference(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minus") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	public Minus clone() {
		Minus copy = new Minus();

		if (numberLiteral != null) {
			copy.numberLiteral = numberLiteral.clone();
		}

		if (numberReference != null) {
			copy.numberReference = numberReference.clone();
		}

		return copy;
	}

	public String toString() {
		String xml = "<c:minus>";

		// The reference wins when both are set, so a literal is left out of the output in that
		// case.
		if (numberReference != null) {
			xml += numberReference.toString();
		} else if (numberLiteral != null) {
			xml += numberLiteral.toString();
		}

		xml += "</c:minus>";
		return xml;
	}

	/**
	 * Numeric reference.
	 *
	 * @return the <code>NumberReference</code> object.
	 */
	public NumberReference getNumberReference() {
		return numberReference;
	}

	/**
	 * Numeric reference.
	 *
	 * @param numberReference - the <code>NumberReference</code> object.
	 */
	public void setNumberReference(NumberReference numberReference) {
		this.numberReference = numberReference;
	}

	/**
	 * Numeric literal.
	 *
	 * @return the <code>NumberLiteral</code> object.
	 */
	public NumberLiteral getNumberLiteral() {
		return numberLiteral;
	}

	/**
	 * Numeric literal.
	 *
	 * @param numberLiteral - the <code>NumberLiteral</code> object.
	 */
	public void setNumberLiteral(NumberLiteral numberLiteral) {
		this.numberLiteral = numberLiteral;
	}
}
