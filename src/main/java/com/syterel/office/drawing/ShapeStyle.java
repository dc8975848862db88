/*
 * Reads a DrawingML shape style element from the shared streaming reader into up to four optional
 * reference objects (line, fill, effect and font), clones them, and writes them back as an a:style
 * string. parse steps event by event and passes the reader to a reference's constructor when that
 * reference's start element appears in the main DrawingML namespace. It stops on the style end
 * element in that namespace without advancing past it.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeStyle {

    private EffectReference effectReference;
    private FillReference fillReference;
    private FontReference fontReference;
    private LineReference lineReference;

    /**
     * Leaves all four references null, so toString on such an instance yields just the opening and
     * closing a:style tags.
     */
    public ShapeStyle() {

    }

    public ShapeStyle(InternalXMLStreamReader reader) throws XMLStreamException {
        parse(reader);
    }

    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        // Unmatched elements, and any element outside the main DrawingML namespace, are skipped by
        // the next() call; a repeated reference element replaces the earlier one.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                effectReference = new EffectReference(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                fillReference = new FillReference(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fontRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                fontReference = new FontReference(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                lineReference = new LineReference(reader);
            }

            // The end test matches only the local name style in the main DrawingML namespace, so a
            // style end element from another namespace does not stop the loop.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public ShapeStyle clone() {
        ShapeStyle copy = new ShapeStyle();

        if (effectReference != null) {
            copy.effectReference = effectReference.clone();
        }

        if (fillReference != null) {
            copy.fillReference = fillReference.clone();
        }

        if (fontReference != null) {
            copy.fontReference = fontReference.clone();
        }

        if (lineReference != null) {
            copy.lineReference = lineReference.clone();
        }

        return copy;
    }

    @Override
    public String toString() {
        String str = "<a:style>";

        if (lineReference != null) {
            str += lineReference.toString();
        }

        if (fillReference != null) {
            str += fillReference.toString();
        }

        if (effectReference != null) {
            str += effectReference.toString();
        }

        if (fontReference != null) {
            str += fontReference.toString();
        }

        str += "</a:style>";

        return str;
    }

    public EffectReference getEffectReference() {
        return effectReference;
    }

    public void setEffectReference(EffectReference effectReference) {
        this.effectReference = effectReference;
    }

    public FillReference getFillReference() {
        return fillReference;
    }

    public void setFillReference(FillReference fillReference) {
        this.fillReference = fillReference;
    }

    public FontReference getFontReference() {
        return fontReference;
    }

    public void setFontReference(FontReference fontReference) {
        this.fontReference = fontReference;
    }

    public LineReference getLineReference() {
        return lineReference;
    }

    public void setLineReference(LineReference lineReference) {
        this.lineReference = lineReference;
    }
}
