/*
 * Holds the text default from a theme's object defaults, with the same parts as the shape default:
 * body properties, an optional list style, shape properties and an optional shape style. The
 * package-private constructor reads them from a shared reader positioned on txDef and hands each
 * child to its type's reader constructor. clone deep-copies it, and toString writes a:txDef
 * markup, omitting shape properties that ShapeProperties.isEmpty reports as empty.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ShapeProperties;
import com.syterel.office.drawing.ShapeStyle;
import com.syterel.office.drawing.TextBodyProperties;
import com.syterel.office.drawing.TextListStyle;
import com.syterel.xml.stream.XMLStreamException;

public class TextDefault {

	/**
	 * Body and shape properties begin as empty instances and can only be replaced by read, so they
	 * are never null. clone and toString depend on this.
	 */
	private TextBodyProperties textBodyProperties = new TextBodyProperties();
	/**
	 * The list style and shape style stay null unless they are read or set, and a null value is
	 * left out of the copy and the output.
	 */
	private TextListStyle textListStyle;
	private ShapeProperties shapeProperties = new ShapeProperties(); 
	private ShapeStyle style;

	public TextDefault() {

	}

    /**
     * Expects the reader on the txDef start element and returns with the cursor on its end
     * element.
     */
    TextDefault(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        super();
        read(xmlStreamReader);
    }

    private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // The current event is tested before the cursor moves, so the opening txDef tag is passed
        // over on the first pass. A later duplicate child overwrites an earlier one.
        while (true) {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("bodyPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                textBodyProperties = new TextBodyProperties(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("lstStyle") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                textListStyle = new TextListStyle(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                shapeProperties = new ShapeProperties(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("style") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                style = new ShapeStyle(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The extLst contents are stepped over and not kept, so they are not written back.
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    xmlStreamReader.get().next();
                }
            }

            // Only the closing txDef ends the loop. Unmatched events fall through to next() and
            // are dropped.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("txDef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            xmlStreamReader.get().next();
        }
    }
	
	/**
	 * The always-present body and shape properties are cloned without checks. The list style and
	 * style are cloned only when set.
	 */
	public TextDefault clone() {
		TextDefault textDefault = new TextDefault();
		
		textDefault.textBodyProperties = textBodyProperties.clone();
		
		if(textListStyle != null) {
			textDefault.textListStyle = textListStyle.clone();
		}
		
		textDefault.shapeProperties = shapeProperties.clone();
		
		if(style != null) {
			textDefault.style = style.clone();
		}
		
		return textDefault;
	}

	/**
	 * The shape properties come first in the output, and only when ShapeProperties.isEmpty rejects
	 * their rendered text. Then come the body properties, the list style if set, and the style if
	 * set. With nothing but default fields the result is "<a:txDef>" + bodyPr markup +
	 * "</a:txDef>".
	 */
	public String toString() {
		String shapePropertiesStr = shapeProperties.toString();
		
		String str = !ShapeProperties.isEmpty(shapePropertiesStr) ? "<a:txDef>"+ shapePropertiesStr : "<a:txDef>";

		str+= textBodyProperties.toString();
		
		if(textListStyle != null) {
			str += textListStyle.toString();	
		}

		if(style != null) {
			str += style.toString();
		}
		
		str += "</a:txDef>";

		return str;
	}

	public TextBodyProperties getTextBodyProperties() {
		return this.textBodyProperties;
	}
	
	public TextListStyle getTextListStyle() {
		return this.textListStyle;
	}
	
	public void setTextListStyle(TextListStyle style) {
		this.textListStyle = style;
	}
	
	public ShapeProperties getShapeProperties() {
		return this.shapeProperties;
	}
	
	public ShapeStyle getStyle() {
		return this.style;
	}
	
	public void setStyle(ShapeStyle style) {
		this.style = style;
	}
}
