/*
 * Parses, copies and serialises a diagram effect color list. The list is an ordered run of
 * DrawingML colors plus optional hueDir and meth attributes, all held in state inherited from
 * ColorList. The reader-based constructor fills that state from an XML stream, clone deep-copies
 * it, and toString writes it back as a dgm:effectClrLst element.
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

public class EffectColorList extends ColorList {
	/**
	 * Creates an empty EffectColorList instance.
	 */
	public EffectColorList() {
		
	}
	
	/**
	 * The reader must be on the list's start element, because both attributes are read from the
	 * current event. The loop then tests each event, beginning with that start tag, which matches
	 * nothing and is stepped past. It stops on the first effectClrLst end tag in the diagram
	 * namespace and leaves the reader there.
	 */
	EffectColorList(InternalXMLStreamReader reader) throws XMLStreamException {
		String hueDir = reader.get().getAttributeValue(null, "hueDir");
		String meth = reader.get().getAttributeValue(null, "meth");
		
		// An absent or empty attribute leaves the inherited value unchanged instead of handing an
		// empty string to the codec.
		if(hueDir != null && hueDir.length() > 0) {
			this.hueDirection = AttributeValueCodec.parseHueDirection(hueDir);
		}
		
		if(meth != null && meth.length() > 0) {
			this.colorApplicationMethod = AttributeValueCodec.parseColorApplicationMethod(meth);
		}
		
		while (true) {
			// Only colors in the DrawingML main namespace are taken, and other children are
			// skipped. The null checks run before each equals call, and each parsed color is
			// appended, so the list keeps document order.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				HslColor hslClr = new HslColor(reader);
				colors.add(hslClr);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				PresetColor prstClr = new PresetColor(reader);
				colors.add(prstClr);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				SchemeColor schemeClr = new SchemeColor(reader);
				colors.add(schemeClr);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				RgbColor scrgbClr = new RgbColor(reader);
				colors.add(scrgbClr);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				RgbHexColor srgbClr = new RgbHexColor(reader);
				colors.add(srgbClr);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				SystemColor sysClr = new SystemColor(reader);
				colors.add(sysClr);
			}

			// This test sits outside the color branches, so it also runs right after a color is
			// parsed. Color end tags have other names and cannot end the loop.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectClrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public EffectColorList clone() {
		EffectColorList copy = new EffectColorList();
		
		for (ColorChoice item : colors) {
			copy.colors.add(item.clone());
		}

		copy.hueDirection = hueDirection;
		copy.colorApplicationMethod = colorApplicationMethod;

		return copy;
	}

	@Override
	public String toString() {
		// For example, a set hueDir, meth NONE and two colors give an opening tag carrying only
		// hueDir, then both colors' toString output in list order, then the closing tag. An empty
		// list gives just the two tags.
		String xml = "";
		
		if(hueDirection != HueDirection.NONE) {
			xml += " hueDir=\"" + AttributeValueCodec.hueDirectionToString(hueDirection) + "\"";
		}
		
		if(colorApplicationMethod != ColorApplicationMethod.NONE) {
			xml += " meth=\"" + AttributeValueCodec.colorApplicationMethodToString(colorApplicationMethod) + "\"";
		}
		
		xml = "<dgm:effectClrLst" + xml + ">";

		for (int i = 0; i < colors.size(); i++) {
			xml += colors.get(i).toString();
		}

		xml += "</dgm:effectClrLst>";

		return xml;
	}
}
