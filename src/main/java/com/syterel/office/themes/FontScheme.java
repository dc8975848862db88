/*
 * Reads, deep-copies and writes back a DrawingML a:fontScheme: an optional name attribute plus a
 * major and a minor font set. The reader constructor needs the shared reader on the fontScheme
 * start tag, because the name is read from that event before the loop advances. It then hands
 * majorFont and minorFont to their constructors, skips any extLst block and stops on the closing
 * fontScheme tag.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class FontScheme {

	private MajorFont majorFont;
	private MinorFont minorFont;

	/**
	 * Null when the name attribute is missing; toString() then writes no name attribute.
	 */
	private String name;

	public FontScheme() {

	}

	FontScheme(InternalXMLStreamReader reader) throws XMLStreamException {
		readFromReader(reader);
	}

	private void readFromReader(InternalXMLStreamReader reader) throws XMLStreamException {
		name = reader.get().getAttributeValue(null, "name");

		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("majorFont") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				majorFont = new MajorFont(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minorFont") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				minorFont = new MinorFont(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fontScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Both font sets are cloned when present; the name String is shared by reference, because
	 * strings are immutable.
	 */
	public FontScheme clone() {
		FontScheme fontScheme = new FontScheme();
		
		if (majorFont != null) {
			fontScheme.majorFont = majorFont.clone();
		}
		
		if (minorFont != null) {
			fontScheme.minorFont = minorFont.clone();
		}
		
		fontScheme.name = name;
		
		return fontScheme;
	}
	
	public String toString() {
		// The name is escaped with Util.encodeEscapeCharacters and the attribute is dropped when
		// null; majorFont is always written before minorFont.
		String str = "<a:fontScheme" + (name != null ? " name=\"" + Util.encodeEscapeCharacters(name) + "\"" : "") + ">";

		if (majorFont != null) {
			str += majorFont.toString();
		}

		if (minorFont != null) {
			str += minorFont.toString();
		}

		str += "</a:fontScheme>";

		return str;
	}
	
	public MajorFont getMajorFont() {
		return majorFont;
	}

	public void setMajorFont(MajorFont majorFont) {
		this.majorFont = majorFont;
	}

	public MinorFont getMinorFont() {
		return minorFont;
	}

	public void setMinorFont(MinorFont minorFont) {
		this.minorFont = minorFont;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
