/*
 * Parses and writes the font element of a table cell text style, which groups a Latin, an East
 * Asian and a complex-script font plus any number of supplemental a:font entries. The reader
 * constructor steps past the element's own start tag, then hands each recognized child to its own
 * parser until the closing a:font tag, skipping an a:extLst block whole. clone gives the copy each
 * present part's clone() result, and toString emits the parts in a fixed order.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ComplexScriptFont;
import com.syterel.office.drawing.EastAsianFont;
import com.syterel.office.drawing.LatinFont;
import com.syterel.office.drawing.SupplementalFont;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts of a table cell text style.
 */
public class Font {

	/**
	 * Keeps document order and may hold duplicates; it starts as an empty list, so clone and
	 * toString never meet a null list here.
	 */
	private List<SupplementalFont> supplementalFonts = new ArrayList<SupplementalFont>();
	private LatinFont latinFont;
	private EastAsianFont eastAsianFont;
	private ComplexScriptFont complexScriptFont;

	public Font() {
        
	}

    Font(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        super();
        read(xmlStreamReader);
    }

    private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // Moves off this element's own a:font start tag first. Without this step the loop below
        // would take that tag for a supplemental font and parse the whole element as one
        // SupplementalFont.
        xmlStreamReader.get().next();

        while (true) {
            // Each single-valued font keeps only its last occurrence: a second a:cs replaces the
            // first, while a:font entries accumulate in the list.
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cs") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                complexScriptFont = new ComplexScriptFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ea") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                eastAsianFont = new EastAsianFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("font") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                SupplementalFont supplementalFont = new SupplementalFont(xmlStreamReader);
                supplementalFonts.add(supplementalFont);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("latin") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                latinFont = new LatinFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Advances without parsing until the reader sits on </a:extLst>, so any font-like
                // elements inside an extension are ignored. The shared next() at the bottom of the
                // loop then moves past that end tag.
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    xmlStreamReader.get().next();
                }
            }
            // A supplemental font stops on its own font end tag, which its branch above has taken.
            else if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("font") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            xmlStreamReader.get().next();
        }
    }
	
	/**
	 * Supplemental fonts are cloned one by one into the copy's own list, keeping their order;
	 * absent single fonts stay null in the copy.
	 */
	public Font clone() {
		Font font = new Font();
		
		if(complexScriptFont != null) {
			font.complexScriptFont = complexScriptFont.clone();
		}
		
		if(eastAsianFont != null) {
			font.eastAsianFont = eastAsianFont.clone();
		}
				 
		for(SupplementalFont supplementalFont : supplementalFonts) {
			font.supplementalFonts.add(supplementalFont.clone());
		}
		
		if(latinFont != null) {
			font.latinFont = latinFont.clone();
		}
		
		return font;
	}
	
	public String toString() {
		// Output order is latin, ea, cs, then supplemental fonts in list order. Because str still
		// holds only the opening tag when latin is checked, the reassignment there gives the same
		// text as appending. With no parts set the result is just the empty a:font pair.
		String str = "<a:font>";

		if(latinFont != null) {
			str = "<a:font>" + latinFont.toString();
		}
		
		if(eastAsianFont != null) {
			str += eastAsianFont.toString();
		}

		if(complexScriptFont != null) {
			str += complexScriptFont.toString();
		}

        for(int i = 0; i < supplementalFonts.size(); i++) {
            str += supplementalFonts.get(i).toString();
        }

		str += "</a:font>";

		return str;
	}
}
