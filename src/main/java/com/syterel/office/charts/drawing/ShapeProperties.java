/*
 * Collects a chart-drawing shape's DrawingML properties (transform, geometry, fills, outline,
 * effects and 3D settings) from cdr:spPr and writes them back under cdr:spPr. Parsing reads the
 * bwMode attribute, then scans children until the closing cdr:spPr tag. Each recognised a: child
 * goes to its own reader, and the result is stored in a matching field. Serialising writes the
 * fields that are set in a fixed order, regardless of input order, and clone deep-copies every set
 * field.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.BlackWhiteMode;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.EffectList;
import com.syterel.office.drawing.GradientFill;
import com.syterel.office.drawing.GroupFill;
import com.syterel.office.drawing.NoFill;
import com.syterel.office.drawing.Outline;
import com.syterel.office.drawing.PatternFill;
import com.syterel.office.drawing.PictureFill;
import com.syterel.office.drawing.PresetGeometry;
import com.syterel.office.drawing.Scene3D;
import com.syterel.office.drawing.Shape3D;
import com.syterel.office.drawing.SolidFill;
import com.syterel.office.drawing.Transform2D;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Shape properties of a chart drawing shape (cdr:spPr); its children are DrawingML elements.
 */
public class ShapeProperties {

	/**
	 * Every child field stays null until its element is read; a later element with the same name
	 * replaces an earlier one.
	 */
	private PictureFill pictureFill;
	private EffectList effectList;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private Outline outline;
	private NoFill noFill;
	private PatternFill patternFill;
	private PresetGeometry presetGeometry;
	private Scene3D scene3D;
	private SolidFill solidFill;
	private Shape3D shape3D;
	private Transform2D transform2D;
	/**
	 * NONE stands for an absent bwMode and is never written.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;

	public ShapeProperties() {

	}

	ShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// Taken from the current event, so the reader must be on the cdr:spPr start tag when
		// parsing begins.
		String attributeValue = reader.get().getAttributeValue(null, "bwMode");

		if (attributeValue != null && attributeValue.length() > 0) {
			// The DrawingEnumUtil name is overloaded: here text becomes the enum, and toString
			// calls the enum-to-text form.
			blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(attributeValue);
		}

		// Each child reader must leave the stream on its own end tag. Otherwise nested elements
		// with the same names, such as a fill inside the outline, could be read here a second
		// time.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				pictureFill = new PictureFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effectList = new EffectList(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				gradientFill = new GradientFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// grpFill and noFill are built without the reader because they carry nothing to
				// read; the loop then steps past their end tags.
				groupFill = new GroupFill();
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				outline = new Outline(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				noFill = new NoFill();
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				patternFill = new PatternFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstGeom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				presetGeometry = new PresetGeometry(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				scene3D = new Scene3D(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				solidFill = new SolidFill(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				shape3D = new Shape3D(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				transform2D = new Transform2D(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// The whole extension list is skipped to its end tag, so nothing inside it is
				// taken for a property. The list is neither kept nor written back.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			// Tested after the branches. Child readers stop on a:-namespace end tags, so only the
			// closing cdr:spPr ends the loop.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Each set child is cloned, and one left null stays null in the copy, matching the null tests
	 * in toString.
	 */
	@Override
	public ShapeProperties clone() {
		ShapeProperties copy = new ShapeProperties();
		// An enum constant, so sharing it is enough.
		copy.blackWhiteMode = blackWhiteMode;

		if (pictureFill != null) {
			copy.pictureFill = pictureFill.clone();
		}

		if (effectList != null) {
			copy.effectList = effectList.clone();
		}
		if (gradientFill != null) {
			copy.gradientFill = gradientFill.clone();
		}
		if (groupFill != null) {
			copy.groupFill = groupFill.clone();
		}
		if (outline != null) {
			copy.outline = outline.clone();
		}
		if (noFill != null) {
			copy.noFill = noFill.clone();
		}
		if (patternFill != null) {
			copy.patternFill = patternFill.clone();
		}
		if (presetGeometry != null) {
			copy.presetGeometry = presetGeometry.clone();
		}
		if (scene3D != null) {
			copy.scene3D = scene3D.clone();
		}
		if (solidFill != null) {
			copy.solidFill = solidFill.clone();
		}
		if (shape3D != null) {
			copy.shape3D = shape3D.clone();
		}
		if (transform2D != null) {
			copy.transform2D = transform2D.clone();
		}

		return copy;
	}

	@Override
	public String toString() {
		String str = "<cdr:spPr";

		if (blackWhiteMode != BlackWhiteMode.NONE) {
			str += " bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\"";
		}

		str += ">";

		// The order follows the spPr schema sequence: transform, geometry, fill, outline, effects,
		// then 3D scene and shape.
		if (transform2D != null) {
			str += transform2D.toString();
		}

		if (presetGeometry != null) {
			str += presetGeometry.toString();
		}

		if (noFill != null) {
			str += noFill.toString();
		}

		if (solidFill != null) {
			str += solidFill.toString();
		}

		if (gradientFill != null) {
			str += gradientFill.toString();
		}

		if (pictureFill != null) {
			str += pictureFill.toString();
		}

		if (patternFill != null) {
			str += patternFill.toString();
		}

		if (groupFill != null) {
			str += groupFill.toString();
		}

		if (outline != null) {
			str += outline.toString();
		}

		if (effectList != null) {
			str += effectList.toString();
		}

		if (scene3D != null) {
			str += scene3D.toString();
		}

		if (shape3D != null) {
			str += shape3D.toString();
		}

		str += "</cdr:spPr>";

		return str;
	}

	public static boolean isEmpty(String xml) {
		// Compares against the exact output of an instance with no bwMode and no children. new
		// ShapeProperties().toString() leaves bwMode at NONE and every field null, gives
		// "<cdr:spPr></cdr:spPr>", and so returns true here. Any attribute or child makes it
		// false.
		if (xml.equals("<cdr:spPr></cdr:spPr>")) {
			return true;
		}

		return false;
	}
}
