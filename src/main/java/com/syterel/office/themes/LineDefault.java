/*
 * Reads the contents of an a:lnDef element from a shared stream reader and writes them back as an
 * XML string. The package-private constructor calls read, which walks events until the lnDef end
 * tag. Each recognised child start element is handed to its own type's reader constructor, and
 * that constructor consumes events from the same reader. The result is text body properties, an
 * optional list style, shape properties and an optional shape style. clone copies each member into
 * a new instance, and toString emits them in a fixed order.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ShapeProperties;
import com.syterel.office.drawing.ShapeStyle;
import com.syterel.office.drawing.TextBodyProperties;
import com.syterel.office.drawing.TextListStyle;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Default properties for new lines.
 */
public class LineDefault {

	/**
	 * Starts as an empty instance and is only replaced, never cleared, so an lnDef without bodyPr
	 * keeps this default; clone and toString dereference it without a null check.
	 */
	private TextBodyProperties textBodyProperties = new TextBodyProperties();
	/**
	 * Null when the source had no lstStyle; clone and toString skip it in that case.
	 */
	private TextListStyle textListStyle;
	/**
	 * Like textBodyProperties, starts non-null and is dereferenced unchecked by clone and
	 * toString, so it must never be set to null.
	 */
	private ShapeProperties shapeProperties = new ShapeProperties();
	/**
	 * Null when the source had no style element; clone and toString skip it in that case.
	 */
	private ShapeStyle style;

	public LineDefault() {
        
	}

    /**
     * The reader is expected on the lnDef start element or inside it, and on return it rests on
     * the lnDef end tag.
     */
    LineDefault(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        super();
        read(xmlStreamReader);
    }

    /**
     * Each pass tests the current event: first against the known children, then against the lnDef
     * end tag, and only then advances one event. After a child constructor returns, the same pass
     * still checks for the end tag before moving on.
     */
    private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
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
                // Skips the whole extension list event by event up to its end tag, so nothing
                // inside extLst is kept or written back.
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    xmlStreamReader.get().next();
                }
            }

            // This check comes after the dispatch on every pass, so the break leaves the reader on
            // the lnDef end tag instead of stepping past it, and the caller continues from there.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("lnDef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            xmlStreamReader.get().next();
        }
    }

	/**
	 * Builds a copy through the public no-argument constructor and replaces each member with that
	 * member's own clone. Optional members stay null in the copy when they are null here.
	 */
	public LineDefault clone() {
		LineDefault lineDefault = new LineDefault();
		
		// No null check, which relies on textBodyProperties always being set.
		lineDefault.textBodyProperties = textBodyProperties.clone();
		
		if(textListStyle != null) {
			lineDefault.textListStyle = textListStyle.clone();
		}
		
		lineDefault.shapeProperties = shapeProperties.clone();
		
		if(style != null) {
			lineDefault.style = style.clone();
		}
		
		return lineDefault;
	}
	
	/**
	 * Output order is spPr, then bodyPr, lstStyle and style, whatever the order in the source. The
	 * result uses the a: prefix, so the enclosing document must bind it.
	 */
	public String toString() {
		String shapePropertiesStr = shapeProperties.toString();
		
		// Shape properties are written only when ShapeProperties.isEmpty reports their text as
		// non-empty; otherwise the string starts with the bare opening tag.
		String str = !ShapeProperties.isEmpty(shapePropertiesStr) ? "<a:lnDef>"+ shapePropertiesStr : "<a:lnDef>";

		str+= textBodyProperties.toString();
		
		if(textListStyle != null) {
			str += textListStyle.toString();	
		}

		if(style != null) {
			str += style.toString();
		}
		
		// The closing tag is always written, so a default instance still yields a complete lnDef
		// element.
		str += "</a:lnDef>";

		return str;
	}
}
