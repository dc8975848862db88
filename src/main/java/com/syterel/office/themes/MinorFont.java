/*
 * Holds the minor font set of a DrawingML theme: an optional Latin, East Asian and complex-script
 * font, plus any number of supplemental fonts. The package-private constructor fills it from a
 * shared InternalXMLStreamReader and hands each recognised child element to that type's own reader
 * constructor. clone makes a deep copy, and toString writes the a:minorFont element back as markup
 * built from the current fields.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ComplexScriptFont;
import com.syterel.office.drawing.EastAsianFont;
import com.syterel.office.drawing.LatinFont;
import com.syterel.office.drawing.SupplementalFont;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class MinorFont {

	/**
	 * Kept in document order and never null. The live list is returned by getSupplementalFonts,
	 * which is the only way to add or remove entries.
	 */
	private List<SupplementalFont> supplementalFonts = new ArrayList<SupplementalFont>();
	/**
	 * The Latin, East Asian and complex-script fonts stay null until they are read or set, and
	 * clone and toString skip any that are null.
	 */
	private LatinFont latinFont;
	private EastAsianFont eastAsianFont;
	private ComplexScriptFont complexScriptFont;

	public MinorFont() {
        
	}

    /**
     * The caller must leave the reader on the minorFont start element. The constructor returns
     * once the cursor reaches the matching end element.
     */
    MinorFont(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        super();
        read(xmlStreamReader);
    }

    private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // Each pass tests the current event before advancing, so the opening minorFont tag is seen
        // first and passed over. A repeated cs, ea or latin element replaces the earlier one,
        // while each font element is appended.
        while (true) {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cs") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The child constructor reads from the same shared reader, and this loop carries
                // on from wherever that constructor leaves the cursor.
                complexScriptFont = new ComplexScriptFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ea") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                eastAsianFont = new EastAsianFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("font") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                SupplementalFont supplementalFont = new SupplementalFont(xmlStreamReader);
                supplementalFonts.add(supplementalFont);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("latin") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                latinFont = new LatinFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Skip the whole extension list up to its end element; it is not stored, so it is never
                // written back
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    xmlStreamReader.get().next();
                }
            }

            // Only the end of minorFont stops the loop. Unmatched elements, text and elements in
            // other namespaces fall through to next() and are dropped.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("minorFont") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            xmlStreamReader.get().next();
        }
    }
	
	/**
	 * Each present font is cloned, and the supplemental list is rebuilt from fresh clones in the
	 * same order, so the copy shares none of these font objects or the list with this one.
	 */
	public MinorFont clone() {
		MinorFont minorFont = new MinorFont();
		
		if(complexScriptFont != null) {
			minorFont.complexScriptFont = complexScriptFont.clone();
		}
		
		if(eastAsianFont != null) {
			minorFont.eastAsianFont = eastAsianFont.clone();
		}
				 
		for(SupplementalFont supplementalFont : supplementalFonts) {
			minorFont.supplementalFonts.add(supplementalFont.clone());
		}
		
		if(latinFont != null) {
			minorFont.latinFont = latinFont.clone();
		}
		
		return minorFont;
	}
	
	/**
	 * Output order is fixed at latin, ea, cs, then the supplemental fonts, whatever order they
	 * were read in. With only an East Asian font and two supplemental fonts the result is
	 * "<a:minorFont>" + ea + font1 + font2 + "</a:minorFont>". With nothing set it is
	 * "<a:minorFont></a:minorFont>".
	 */
	public String toString() {
		String str = "<a:minorFont>";

		if(latinFont != null) {
			str = "<a:minorFont>" + latinFont.toString();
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

		str += "</a:minorFont>";

		return str;
	}

	public ComplexScriptFont getComplexScriptFont() {
		return this.complexScriptFont;
	}
	
	public void setComplexScriptFont(ComplexScriptFont font) {
		this.complexScriptFont = font;
	}

	public EastAsianFont getEastAsianFont() {
		return this.eastAsianFont;
	}
	
	public void setEastAsianFont(EastAsianFont font) {
		this.eastAsianFont = font;
	}

	public List<SupplementalFont> getSupplementalFonts() {
		return this.supplementalFonts;
	}
	
	public LatinFont getLatinFont() {
		return this.latinFont;
	}
	
	public void setLatinFont(LatinFont font) {
		this.latinFont = font;
	}
}
