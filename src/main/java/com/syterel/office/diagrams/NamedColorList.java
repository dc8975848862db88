/*
 * Reads any diagram color list that has no class of its own, keeping the element's local name so
 * that toString writes the same tag back. ColorStyleLabel creates one for each diagram-namespace
 * start tag ending in ClrLst other than fillClrLst and effectClrLst. The constructor reads hueDir
 * and meth, then collects each DrawingML color child into the inherited colors list until it
 * reaches the end tag with the stored name, and leaves the reader there for ColorStyleLabel to
 * step past.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ColorChoice;
import com.syterel.office.drawing.HslColor;
import com.syterel.office.drawing.PresetColor;
import com.syterel.office.drawing.RgbColor;
import com.syterel.office.drawing.RgbHexColor;
import com.syterel.office.drawing.SchemeColor;
import com.syterel.office.drawing.SystemColor;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A color list of a colors definition style label that has no class of its own (dgm:linClrLst,
 * txLinClrLst, txFillClrLst, txEffectClrLst); it is written back under the name it was read with.
 */
public class NamedColorList extends ColorList {
	/**
	 * Local name of the element this list was read from, for example linClrLst; both the start and
	 * end tags are written with it.
	 */
	private String name;

	/**
	 * Leaves name null; clone sets it right after creating the copy.
	 */
	public NamedColorList() {
		
	}
	
	NamedColorList(InternalXMLStreamReader reader) throws XMLStreamException {
		name = reader.get().getLocalName();
		String hueDir = reader.get().getAttributeValue(null, "hueDir");
		String meth = reader.get().getAttributeValue(null, "meth");
		
		// A missing or empty attribute keeps the NONE default from ColorList, which toString then
		// leaves out.
		if(hueDir != null && hueDir.length() > 0) {
			this.hueDirection = AttributeValueCodec.parseHueDirection(hueDir);
		}
		
		if(meth != null && meth.length() > 0) {
			this.colorApplicationMethod = AttributeValueCodec.parseColorApplicationMethod(meth);
		}
		
		while (true) {
			// Only the six DrawingML color elements in the main namespace are kept, each as its
			// matching ColorChoice class; any other child is stepped over.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colors.add(new HslColor(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colors.add(new PresetColor(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colors.add(new SchemeColor(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colors.add(new RgbColor(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colors.add(new RgbHexColor(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colors.add(new SystemColor(reader));
			}

			// The end test uses the stored name, so the loop stops only on this list's own end tag
			// in the diagram namespace.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(name) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public NamedColorList clone() {
		NamedColorList copy = new NamedColorList();
		
		for (ColorChoice item : colors) {
			// Colors are cloned one by one, so the copy owns its own color objects.
			copy.colors.add(item.clone());
		}

		copy.name = name;
		copy.hueDirection = hueDirection;
		copy.colorApplicationMethod = colorApplicationMethod;

		return copy;
	}

	@Override
	public String toString() {
		// Attributes are collected first and then wrapped once the tag name is placed in front.
		// Example: name linClrLst with a hue direction set and method NONE gives a start tag
		// carrying hueDir only.
		String xml = "";
		
		if(hueDirection != HueDirection.NONE) {
			xml += " hueDir=\"" + AttributeValueCodec.hueDirectionToString(hueDirection) + "\"";
		}
		
		if(colorApplicationMethod != ColorApplicationMethod.NONE) {
			xml += " meth=\"" + AttributeValueCodec.colorApplicationMethodToString(colorApplicationMethod) + "\"";
		}
		
		xml = "<dgm:" + name + xml + ">";

		// Colors are written between the tags in the order they were read.
		for (int i = 0; i < colors.size(); i++) {
			xml += colors.get(i).toString();
		}

		xml += "</dgm:" + name + ">";

		return xml;
	}
}
