/*
 * Reads a DrawingML color-replacement element holding one color choice, clones it, and writes it
 * back as an a:clrRepl string. parse steps through the element's events, builds the matching
 * ColorChoice type for any of six color element names in the main DrawingML namespace, and stops
 * on the clrRepl end element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SolidColorReplacement {

    /**
     * Typed as ColorChoice so that any of the six types created by parse, or one given to the
     * setter, can be held, cloned and written through the same calls.
     */
    private ColorChoice colorChoice;

    public SolidColorReplacement() {

    }

    SolidColorReplacement(InternalXMLStreamReader reader) throws XMLStreamException {
        parse(reader);
    }

    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        // If several color elements appear, each assignment replaces the previous one, so the last
        // in document order is kept; for example, an srgbClr followed by a schemeClr leaves a
        // SchemeColor.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new HslColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new PresetColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SchemeColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // scrgbClr maps to RgbColor and srgbClr to RgbHexColor; the two names differ by
                // one letter, so take care not to swap them when editing.
                colorChoice = new RgbColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new RgbHexColor(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                colorChoice = new SystemColor(reader);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrRepl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public SolidColorReplacement clone() {
        SolidColorReplacement copy = new SolidColorReplacement();

        if (colorChoice != null) {
            copy.colorChoice = colorChoice.clone();
        }

        return copy;
    }

    @Override
    public String toString() {
        String str = "";

        if (colorChoice != null) {
            str += "<a:clrRepl>" + colorChoice.toString();
        } else {
            str += "<a:clrRepl>";
        }

        str += "</a:clrRepl>";

        return str;
    }

    public ColorChoice getColorChoice() {
        return colorChoice;
    }

    public void setColorChoice(ColorChoice colorChoice) {
        this.colorChoice = colorChoice;
    }
}
