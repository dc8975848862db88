/*
 * Holds a theme's object defaults: an optional line default, shape default and text default. The
 * package-private constructor parses them from a shared reader, passing lnDef, spDef and txDef to
 * the LineDefault, ShapeDefault and TextDefault reader constructors. clone deep-copies whichever
 * defaults are present, and toString rebuilds the a:objectDefaults markup.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ObjectDefaults {

	/**
	 * Each default is null until it is read or set, and clone and toString skip any that are null.
	 */
	private LineDefault lineDefault;
	private ShapeDefault shapeDefault;
	private TextDefault textDefault;

	public ObjectDefaults() {
        
	}
	
    /**
     * The reader must be on the objectDefaults start element. On return the cursor sits on the
     * matching end element.
     */
    ObjectDefaults(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        super();
        read(xmlStreamReader);
    }

    private void read(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException {
        // Each pass tests the current event and advances at the bottom, so the opening tag costs
        // one pass. A second lnDef, spDef or txDef replaces the first.
        while (true) {
            if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("lnDef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                lineDefault = new LineDefault(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spDef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                shapeDefault = new ShapeDefault(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("txDef") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                textDefault = new TextDefault(xmlStreamReader);
            } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The extension list is stepped over up to its own end tag and nothing in it is
                // kept, so it is not written back.
                while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    xmlStreamReader.get().next();
                }
            }

            // Only the end of objectDefaults stops the loop. Anything unrecognised is skipped by
            // the next() call below.
            if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("objectDefaults") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                break;
            }

            xmlStreamReader.get().next();
        }
    }
	
	/**
	 * The copy starts empty, so any default that is null here stays null in the copy.
	 */
	public ObjectDefaults clone() {
		ObjectDefaults objectDefaults = new ObjectDefaults();
		
		if(lineDefault != null) {
			objectDefaults.lineDefault = lineDefault.clone();
		}

		if(shapeDefault != null) {
			objectDefaults.shapeDefault = shapeDefault.clone();
		}

		if(textDefault != null) {
			objectDefaults.textDefault = textDefault.clone();
		}
				 		
		return objectDefaults;
	}
	
	/**
	 * Writes spDef, then lnDef, then txDef, regardless of the order they were read in. With only a
	 * line default the result is "<a:objectDefaults>" + the lnDef markup + "</a:objectDefaults>".
	 * With no defaults it is an empty element pair.
	 */
	public String toString() {
		String str = "<a:objectDefaults>";

		if (shapeDefault != null) {
			str = "<a:objectDefaults>" + shapeDefault.toString();
		}
		
		if (lineDefault != null) {
			str += lineDefault.toString();
		}

		if (textDefault != null) {
			str += textDefault.toString();
		}

		str += "</a:objectDefaults>";

		return str;
	}

	public LineDefault getLineDefault() {
		return this.lineDefault;
	}
	
	public void setLineDefault(LineDefault theDefault) {
		this.lineDefault = theDefault;
	}
	
	public ShapeDefault getShapeDefault() {
		return this.shapeDefault;
	}
	
	public void setShapeDefault(ShapeDefault theDefault) {
		this.shapeDefault = theDefault;
	}
	
	public TextDefault getTextDefault() {
		return this.textDefault;
	}
	
	public void setTextDefault(TextDefault theDefault) {
		this.textDefault = theDefault;
	}
}
