/*
 * Holds the optional radius of a DrawingML soft-edge effect. parse reads the rad attribute from
 * the softEdge start element and then only advances the reader to the matching end element.
 * toString writes a self-closing a:softEdge, with the radius in English Metric Units when one is
 * set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class SoftEdgeEffect {

    private Unit radius;

    public SoftEdgeEffect() {

    }

    SoftEdgeEffect(InternalXMLStreamReader reader) throws XMLStreamException {
        parse(reader);
    }

    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
        String attributeValue = reader.get().getAttributeValue(null, "rad");

        // A missing or empty rad leaves radius null, so clone keeps it null and toString emits
        // a:softEdge with no attribute.
        if (attributeValue != null && attributeValue.length() > 0) {
            radius = new Unit(attributeValue);
        }

        while (true) {
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("softEdge") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public SoftEdgeEffect clone() {
        SoftEdgeEffect copy = new SoftEdgeEffect();

        if (radius != null) {
            copy.radius = radius.clone();
        }

        return copy;
    }

    @Override
    public String toString() {
        String str = "<a:softEdge";

        if (radius != null) {
            str += " rad=\"" + radius.toEnglishMetricUnit() + "\"";
        }

        str += "/>";

        return str;
    }

    public Unit getRadius() {
        return radius;
    }

    public void setRadius(Unit radius) {
        this.radius = radius;
    }
}
