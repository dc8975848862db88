/*
 * Reads a DrawingML text body from the shared streaming reader into body properties, an optional
 * list style and an ordered list of paragraphs, clones it, and writes it back as an a:txBody
 * string. parse dispatches on bodyPr, lstStyle and p start elements in the main DrawingML
 * namespace and stops on the txBody end element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class ShapeTextBody {

    /**
     * Starts as a default instance and is only ever replaced by a parsed one, never set to null,
     * which is why clone and toString use it without a null check. A body read without bodyPr
     * still writes whatever this default instance produces.
     */
    private TextBodyProperties textBodyProperties = new TextBodyProperties();
    private TextListStyle textListStyle;
    private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();

    public ShapeTextBody() {

    }

    public ShapeTextBody(InternalXMLStreamReader reader) throws XMLStreamException {
        parse(reader);
    }

    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                textBodyProperties = new TextBodyProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                textListStyle = new TextListStyle(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // Paragraphs are appended in document order, so a list index matches the
                // paragraph's position both in the source and in toString's output.
                TextParagraph paragraph = new TextParagraph(reader);
                paragraphs.add(paragraph);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txBody") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public ShapeTextBody clone() {
        ShapeTextBody copy = new ShapeTextBody();

        copy.textBodyProperties = textBodyProperties.clone();

        if (textListStyle != null) {
            copy.textListStyle = textListStyle.clone();
        }

        // Paragraphs are cloned one by one into the copy's own list, keeping their order.
        for (TextParagraph paragraph : paragraphs) {
            copy.paragraphs.add(paragraph.clone());
        }

        return copy;
    }

    @Override
    public String toString() {
        String str = "<a:txBody>";

        str += textBodyProperties.toString();

        if (textListStyle != null) {
            str += textListStyle.toString();
        }

        for (int i = 0; i < paragraphs.size(); i++) {
            str += paragraphs.get(i).toString();
        }

        str += "</a:txBody>";

        return str;
    }

    public TextBodyProperties getTextBodyProperties() {
        return textBodyProperties;
    }

    public TextListStyle getTextListStyle() {
        return textListStyle;
    }

    public void setTextListStyle(TextListStyle textListStyle) {
        this.textListStyle = textListStyle;
    }

    /**
     * Returns the live list, not a copy, so callers add, remove or reorder paragraphs directly and
     * toString reflects those changes.
     */
    public List<TextParagraph> getParagraphs() {
        return paragraphs;
    }
}
