/*
 * Reads an a:majorFont element into a Latin font, an East Asian font, a complex script font and a
 * list of supplemental a:font entries, then writes them back as XML. read walks stream events from
 * the shared reader until the majorFont end tag. Each recognised child start element is handed to
 * the matching font type's reader constructor. clone copies every present font and each
 * supplemental entry, and toString writes them in a fixed order.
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

/**
 * The major (heading) fonts of a font scheme.
 */
public class MajorFont {

	/**
	 * Holds every a:font child in document order; duplicates are kept, because each occurrence is
	 * appended and never merged.
	 */
	private List<SupplementalFont> supplementalFonts = new ArrayList<SupplementalFont>();
	/**
	 * Null when no latin child was read; clone and toString skip it in that case.
	 */
	private LatinFont latinFont;
	/**
	 * Null when no ea child was read; clone and toString skip it in that case.
	 */
	private EastAsianFont eastAsianFont;
	/**
	 * Null when no cs child was read; clone and toString skip it in that case.
	 */
	private ComplexScriptFont complexScriptFont;

	public MajorFont() {
        
	}

    /**
     * The reader should be on the majorFont start element or inside it, and on return it rests on
     * the majorFont end tag.
     */
    MajorFont(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        super();
        read(xmlStreamReader);
    }

    private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        while (true) {
            // A second cs, ea or latin child replaces the earlier one, so only the last of each
            // kind survives.
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cs") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                complexScriptFont = new ComplexScriptFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ea") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                eastAsianFont = new EastAsianFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("font") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Unlike the single-valued fonts, each a:font creates a new entry, so three a:font
                // children give a list of three.
                SupplementalFont supplementalFont = new SupplementalFont(xmlStreamReader);
                supplementalFonts.add(supplementalFont);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("latin") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                latinFont = new LatinFont(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Discards everything up to the extLst end tag; extension content is not stored.
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    xmlStreamReader.get().next();
                }
            }

            // Tested after the dispatch on every pass, so the loop stops on the end tag itself
            // without advancing past it.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("majorFont") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            xmlStreamReader.get().next();
        }
    }
	
	/**
	 * Clones each supplemental font into the new instance's own list, in the same order, so
	 * changes to the copy's list do not reach this one.
	 */
	public MajorFont clone() {
		MajorFont majorFont = new MajorFont();
		
		if(complexScriptFont != null) {
			majorFont.complexScriptFont = complexScriptFont.clone();
		}
		
		if(eastAsianFont != null) {
			majorFont.eastAsianFont = eastAsianFont.clone();
		}
				 
		for(SupplementalFont supplementalFont : supplementalFonts) {
			majorFont.supplementalFonts.add(supplementalFont.clone());
		}
		
		if(latinFont != null) {
			majorFont.latinFont = latinFont.clone();
		}
		
		return majorFont;
	}
	
	public String toString() {
		// Output order is latin, ea, cs, then the supplemental fonts, whatever the source order;
		// for example, source order cs, latin is written as latin, cs.
		String str = "<a:majorFont>";

		if(latinFont != null) {
			// Overwrites rather than appends, which gives the same text because str still holds
			// only the opening tag at this point.
			str = "<a:majorFont>" + latinFont.toString();
		}
		
		if(eastAsianFont != null) {
			str += eastAsianFont.toString();
		}

		if(complexScriptFont != null) {
			str += complexScriptFont.toString();
		}

        // Written in list order, which is the order they were read or added.
        for(int i = 0; i < supplementalFonts.size(); i++) {
            str += supplementalFonts.get(i).toString();
        }

		str += "</a:majorFont>";

		return str;
	}
}
