/*
 * Reads, deep-copies and writes back a DrawingML a:effectStyle element, which holds up to four
 * optional parts: an effect list, an effect DAG, a 3-D scene and a 3-D shape. The reader
 * constructor expects the shared reader on the effectStyle start tag. It hands each recognised
 * child to that child's constructor and stops on the closing effectStyle tag for the caller to
 * step past.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.EffectDag;
import com.syterel.office.drawing.EffectList;
import com.syterel.office.drawing.Scene3D;
import com.syterel.office.drawing.Shape3D;
import com.syterel.xml.stream.XMLStreamException;

public class EffectStyle {

	private EffectDag effectDag;
	private EffectList effectList;
	private Scene3D scene3D;
	private Shape3D shape3D;

	public EffectStyle() {

	}

	EffectStyle(InternalXMLStreamReader reader) throws XMLStreamException {
		readFromReader(reader);
	}

	private void readFromReader(InternalXMLStreamReader reader) throws XMLStreamException {
		// Children advance the reader themselves, the end tag stops the loop without being
		// consumed, and every other event, including any extLst content, is stepped over one at a
		// time with its descendants still examined.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effectDag = new EffectDag(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effectList = new EffectList(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				scene3D = new Scene3D(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				shape3D = new Shape3D(reader);
			} 

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Each present part is copied with its own clone(); absent parts stay null in the copy.
	 */
	public EffectStyle clone() {
		EffectStyle effectStyle = new EffectStyle();
		
		if (effectDag != null) {
			effectStyle.effectDag = effectDag.clone();
		}
		
		if (effectList != null) {
			effectStyle.effectList = effectList.clone();
		}
		
		if (scene3D != null) {
			effectStyle.scene3D = scene3D.clone();
		}
		
		if (shape3D != null) {
			effectStyle.shape3D = shape3D.clone();
		}
		
		return effectStyle;
	}
	
	/**
	 * Parts are written as effectLst, effectDag, scene3d, sp3d, whatever the order they were read
	 * in. When both an effect list and a DAG are set, both are written. With nothing set, the
	 * result is just the empty effectStyle tag pair.
	 */
	public String toString() {
		String str = "<a:effectStyle>";

		if (effectList != null) {
			str += effectList.toString();
		}

		if (effectDag != null) {
			str += effectDag.toString();
		}

		if (scene3D != null) {
			str += scene3D.toString();
		}

		if (shape3D != null) {
			str += shape3D.toString();
		}

		str += "</a:effectStyle>";

		return str;
	}

	/**
	 * These accessors hand out and store references directly, with no copying or checking.
	 */
	public EffectDag getEffectDag() {
		return effectDag;
	}

	public void setEffectDag(EffectDag effectDag) {
		this.effectDag = effectDag;
	}

	public EffectList getEffectList() {
		return effectList;
	}

	public void setEffectList(EffectList effectList) {
		this.effectList = effectList;
	}

	public Scene3D getScene3D() {
		return scene3D;
	}

	public void setScene3D(Scene3D scene3D) {
		this.scene3D = scene3D;
	}

	public Shape3D getShape3D() {
		return shape3D;
	}

	public void setShape3D(Shape3D shape3D) {
		this.shape3D = shape3D;
	}
}
