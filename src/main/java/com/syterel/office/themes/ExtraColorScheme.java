/*
 * Holds one a:extraClrScheme entry, which pairs a colour scheme with a colour mapping, and reads,
 * deep-copies and writes it back. Reading uses the shared-reader loop: clrScheme goes to
 * ColorScheme and clrMap goes to ColorMap, each of which advances the reader, and the loop stops
 * on the closing extraClrScheme tag.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ExtraColorScheme {

	private ColorMap colorMap;
	private ColorScheme colorScheme;
	
	public ExtraColorScheme() {
		
	}
	
	ExtraColorScheme(InternalXMLStreamReader reader) throws XMLStreamException {
		readFromReader(reader);
	}
	
	private void readFromReader(InternalXMLStreamReader reader) throws XMLStreamException {
		// ColorScheme returns with the reader on its own closing tag, which fails the end check
		// below, so next() moves past that tag before the next pass.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrMap") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorMap = new ColorMap(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorScheme = new ColorScheme(reader);
			} 

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extraClrScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	public ExtraColorScheme clone() {
		ExtraColorScheme extraColorScheme = new ExtraColorScheme();
		
		if (colorMap != null) {
			extraColorScheme.colorMap = colorMap.clone();
		}
		
		if (colorScheme != null) {
			extraColorScheme.colorScheme = colorScheme.clone();
		}
		
		return extraColorScheme;
	}
	
	/**
	 * The scheme is written before the map, whatever order they had when read, and either part is
	 * left out when null.
	 */
	public String toString() {
		String str = "<a:extraClrScheme>";

		if (colorScheme != null) {
			str += colorScheme.toString();
		}

		if (colorMap != null) {
			str += colorMap.toString();
		}

		str += "</a:extraClrScheme>";

		return str;
	}
	
	/**
	 * Getters and setters share references with the caller; nothing is copied.
	 */
	public ColorMap getColorMap() {
		return colorMap;
	}

	public void setColorMap(ColorMap colorMap) {
		this.colorMap = colorMap;
	}

	public ColorScheme getColorScheme() {
		return colorScheme;
	}

	public void setColorScheme(ColorScheme colorScheme) {
		this.colorScheme = colorScheme;
	}
	
}
