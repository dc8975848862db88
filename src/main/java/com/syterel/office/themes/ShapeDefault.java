/*
 * Holds the shape default from a theme's object defaults: text body properties, an optional list
 * style, shape properties and an optional shape style. The package-private constructor fills it
 * from a shared reader and delegates bodyPr, lstStyle, spPr and style to their own reader
 * constructors. clone deep-copies the object. toString emits the a:spDef markup and leaves out
 * shape properties whose text ShapeProperties.isEmpty reports as empty.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ShapeProperties;
import com.syterel.office.drawing.ShapeStyle;
import com.syterel.office.drawing.TextBodyProperties;
import com.syterel.office.drawing.TextListStyle;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeDefault {

	/**
	 * Body and shape properties start as empty instances, and read only replaces them with newly
	 * built ones. With no setters they are never null, which is why clone and toString use them
	 * without checks.
	 */
	private TextBodyProperties textBodyProperties = new TextBodyProperties();
	/**
	 * The list style and shape style may be null, and clone and toString then skip them.
	 */
	private TextListStyle textListStyle;
	private ShapeProperties shapeProperties = new ShapeProperties();
	private ShapeStyle style;

	public ShapeDefault() {
        
	}

    /**
     * The reader must be on the spDef start element. The loop returns with the cursor on the
     * matching end element.
     */
    ShapeDefault(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        super();
        read(xmlStreamReader);
    }

    private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // Only children in the DrawingML main namespace are matched. A repeated child replaces the
        // earlier one, and an extLst is skipped to its end tag without being stored.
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
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    xmlStreamReader.get().next();
                }
            }

            // The end of spDef is the only exit. Other events are dropped by the next() call
            // below.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spDef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            xmlStreamReader.get().next();
        }
    }

	/**
	 * The body and shape properties are cloned unconditionally because they cannot be null. The
	 * two optional parts are cloned only when present.
	 */
	public ShapeDefault clone() {
		ShapeDefault shapeDefault = new ShapeDefault();
		
		shapeDefault.textBodyProperties = textBodyProperties.clone();
		
		if(textListStyle != null) {
			shapeDefault.textListStyle = textListStyle.clone();
		}
		
		shapeDefault.shapeProperties = shapeProperties.clone();
		
		if(style != null) {
			shapeDefault.style = style.clone();
		}
		
		return shapeDefault;
	}
	
	/**
	 * The shape properties are rendered first so their text can be tested for emptiness before it
	 * is placed. Output order is spPr, bodyPr, lstStyle, style. For example, with empty shape
	 * properties and no style the result is "<a:spDef>" + bodyPr markup + list style markup +
	 * "</a:spDef>".
	 */
	public String toString() {
		String shapePropertiesStr = shapeProperties.toString();
		
		String str = !ShapeProperties.isEmpty(shapePropertiesStr) ? "<a:spDef>"+ shapePropertiesStr : "<a:spDef>";

		// The body properties are always written, even when they are still the default empty
		// instance.
		str+= textBodyProperties.toString();
		
		if(textListStyle != null) {
			str += textListStyle.toString();	
		}

		if(style != null) {
			str += style.toString();
		}
		
		str += "</a:spDef>";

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
