/*
 * Reads, duplicates and writes a diagram fill color list: ordered DrawingML colors with optional
 * hueDir and meth attributes, all kept in state inherited from ColorList. The stream constructor
 * fills that state, clone copies it deeply, and toString emits it as a dgm:fillClrLst element.
 * Apart from the element name it reads and writes, it matches EffectColorList.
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

public class FillColorList extends ColorList {
	/**
	 * Creates an empty FillColorList instance.
	 */
	public FillColorList() {
		
	}
	
	/**
	 * Both attributes are read from the current event, so the reader has to be on the fillClrLst
	 * start tag. The loop tests every event from that tag onward and ends on the first fillClrLst
	 * end tag in the diagram namespace, leaving the reader on that end tag.
	 */
	FillColorList(InternalXMLStreamReader reader) throws XMLStreamException {
		String hueDir = reader.get().getAttributeValue(null, "hueDir");
		String meth = reader.get().getAttributeValue(null, "meth");
		
		// A missing or empty value skips parsing, so the inherited field keeps whatever it held.
		if(hueDir != null && hueDir.length() > 0) {
			this.hueDirection = AttributeValueCodec.parseHueDirection(hueDir);
		}
		
		if(meth != null && meth.length() > 0) {
			this.colorApplicationMethod = AttributeValueCodec.parseColorApplicationMethod(meth);
		}
		
		while (true) {
			// Color elements count only in the DrawingML main namespace. Each one is built by its
			// own class from the shared reader and appended in the order it appears.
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

			// This check also runs in the same pass as a color parse, on whatever event the color
			// constructor left current.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillClrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public FillColorList clone() {
		FillColorList copy = new FillColorList();
		
		for (ColorChoice item : colors) {
			copy.colors.add(item.clone());
		}

		copy.hueDirection = hueDirection;
		copy.colorApplicationMethod = colorApplicationMethod;

		return copy;
	}

	@Override
	public String toString() {
		// Attributes equal to NONE are left out. With both left out and no colors, the result is
		// only the opening and closing fillClrLst tags.
		String xml = "";
		
		if(hueDirection != HueDirection.NONE) {
			xml += " hueDir=\"" + AttributeValueCodec.hueDirectionToString(hueDirection) + "\"";
		}
		
		if(colorApplicationMethod != ColorApplicationMethod.NONE) {
			xml += " meth=\"" + AttributeValueCodec.colorApplicationMethodToString(colorApplicationMethod) + "\"";
		}
		
		xml = "<dgm:fillClrLst" + xml + ">";

		for (int i = 0; i < colors.size(); i++) {
			xml += colors.get(i).toString();
		}

		xml += "</dgm:fillClrLst>";

		return xml;
	}
}
