/*
 * Models the shape properties of a chart element: a black-and-white mode plus optional drawing
 * parts such as fills, outline, effects, geometry, 3D settings and a 2D transform. The
 * package-private constructor fills the fields from an XML stream reader and leaves it on the
 * closing chart spPr event. toString writes the same data back as c:spPr markup in a fixed child
 * order, and clone copies each non-null part through its own clone. isEmptyElement lets callers
 * recognise the output of an instance with no mode and no parts.
 */
package com.syterel.office.charts;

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

public class ChartShapeProperties 
{
	/**
	 * Defaults to NONE, and toString omits the bwMode attribute for NONE, so input without the
	 * attribute is written back without it.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
	/**
	 * A null part means the child is absent, and clone and toString skip it. Nothing in this class
	 * clears one fill when another is set, so several fill fields can be non-null together and all
	 * of them are written.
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
	 * Leaves the mode at NONE and every part null; clone starts from this state.
	 */
	public ChartShapeProperties()
	{
	}

	/**
	 * Parsing starts from the reader's current event, which must be the element carrying the
	 * bwMode attribute.
	 */
	ChartShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		readProperties(reader);
	}

	private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		// Read before the loop below advances the reader, because the attribute belongs to the
		// current event.
		String stringValue = reader.get().getAttributeValue(null, "bwMode");

		// An empty attribute value is treated like a missing one and keeps NONE.
		if (stringValue != null && stringValue.length() > 0)
		{
			this.blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(stringValue);
		}

		// Each pass inspects the current event, may hand the shared reader to a child parser that
		// consumes that child's events, then checks for the closing spPr, and finally advances one
		// event. The loop's only exit is the break below.
		while (true) 
		{
			// A child matches only by both local name and the DrawingML main namespace. An element
			// with a known name in another namespace falls through every branch and is passed over
			// one event at a time. A repeated child replaces the earlier one, so the last
			// occurrence wins.
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.pictureFill = new PictureFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.effectList = new EffectList(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.gradientFill = new GradientFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				// Built without the reader because no content is read for this child. Its start
				// and end events are then stepped over by the loop's own next(); noFill below is
				// handled the same way.
				this.groupFill = new GroupFill();
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.outline = new Outline(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.noFill = new NoFill();
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.patternFill = new PatternFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstGeom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.presetGeometry = new PresetGeometry(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.scene3D = new Scene3D(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.solidFill = new SolidFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.shape3D = new Shape3D(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				this.transform2D = new Transform2D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				// Advance past the extension list element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			// The closing tag must be in the chart namespace, not DrawingML. The check runs after
			// dispatch and before advancing, so the constructor returns with the reader still on
			// that end event.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			// Always runs unless the loop has exited, including right after a child parser
			// returns.
			reader.get().next();
		}
	}

	/**
	 * The enum mode is copied directly. Each non-null part is replaced by its own clone(), so the
	 * copy does not share part objects with the original.
	 */
	@Override
	public ChartShapeProperties clone()
	{
		ChartShapeProperties copy = new ChartShapeProperties();

		copy.blackWhiteMode = this.blackWhiteMode;

		if (this.pictureFill != null)
		{
			copy.pictureFill = this.pictureFill.clone();
		}

		if (this.effectList != null)
		{
			copy.effectList = this.effectList.clone();
		}

		if (this.gradientFill != null)
		{
			copy.gradientFill = this.gradientFill.clone();
		}

		if (this.groupFill != null)
		{
			copy.groupFill = this.groupFill.clone();
		}

		if (this.outline != null)
		{
			copy.outline = this.outline.clone();
		}

		if (this.noFill != null)
		{
			copy.noFill = this.noFill.clone();
		}

		if (this.patternFill != null)
		{
			copy.patternFill = this.patternFill.clone();
		}

		if (this.presetGeometry != null)
		{
			copy.presetGeometry = this.presetGeometry.clone();
		}

		if (this.scene3D != null)
		{
			copy.scene3D = this.scene3D.clone();
		}

		if (this.solidFill != null)
		{
			copy.solidFill = this.solidFill.clone();
		}

		if (this.shape3D != null)
		{
			copy.shape3D = this.shape3D.clone();
		}

		if (this.transform2D != null)
		{
			copy.transform2D = this.transform2D.clone();
		}

		return copy;
	}	

	/**
	 * Children are emitted as xfrm, geometry, fills, outline, effects, scene3d and sp3d, whatever
	 * order they were parsed in. For example, with mode NONE and no parts the result is exactly
	 * "<c:spPr></c:spPr>". The fixed c: prefix assumes the surrounding output binds c to the chart
	 * namespace.
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		builder.append("<c:spPr");

		if (this.blackWhiteMode != BlackWhiteMode.NONE)
		{
			// The overload taking the enum turns it back into attribute text, the reverse of the
			// string overload used when parsing.
			builder.append(" bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode(this.blackWhiteMode) + "\"");
		}

		builder.append(">");

		if (this.transform2D != null)
		{
			builder.append(transform2D.toString());
		}
		if (this.presetGeometry != null)
		{
			builder.append(presetGeometry.toString());
		}
		if (this.noFill != null)
		{
			builder.append(noFill.toString());
		}
		if (this.solidFill != null)
		{
			builder.append(solidFill.toString());
		}
		if (this.gradientFill != null)
		{
			builder.append(gradientFill.toString());
		}
		if (this.pictureFill != null)
		{
			builder.append(pictureFill.toString());
		}
		if (this.patternFill != null)
		{
			builder.append(patternFill.toString());
		}
		if (this.groupFill != null)
		{
			builder.append(groupFill.toString());
		}
		if (this.outline != null)
		{
			builder.append(outline.toString());
		}
		if (this.effectList != null)
		{
			builder.append(effectList.toString());
		}
		if (this.scene3D != null)
		{
			builder.append(scene3D.toString());
		}
		if (this.shape3D != null)
		{
			builder.append(shape3D.toString());
		}

		builder.append("</c:spPr>");

		return builder.toString();
	}

	/**
	 * Compares exact text, so it only recognises the form toString produces with mode NONE and no
	 * parts. A self-closing tag or any whitespace inside would return false.
	 */
	static boolean isEmptyElement(String xml)
	{
		if (xml.equals("<c:spPr></c:spPr>"))
		{
			return true;
		}

		return false;
	}

	/**
	 * The accessors below read and store fields directly without checks.
	 */
	public BlackWhiteMode getBlackWhiteMode() {
		return blackWhiteMode;
	}

	public void setBlackWhiteMode(BlackWhiteMode value) {
		this.blackWhiteMode = value;
	}

	public PictureFill getPictureFill() {
		return pictureFill;
	}

	/**
	 * Setting a fill does not clear other fill fields; a caller switching fill type must null the
	 * old one so toString does not emit both.
	 */
	public void setPictureFill(PictureFill value) {
		this.pictureFill = value;
	}

	public EffectList getEffectList() {
		return effectList;
	}

	public void setEffectList(EffectList value) {
		this.effectList = value;
	}

	public GradientFill getGradientFill() {
		return gradientFill;
	}

	public void setGradientFill(GradientFill value) {
		this.gradientFill = value;
	}

	public GroupFill getGroupFill() {
		return groupFill;
	}

	public void setGroupFill(GroupFill value) {
		this.groupFill = value;
	}

	public Outline getOutline() {
		return outline;
	}

	public void setOutline(Outline value) {
		this.outline = value;
	}

	public NoFill getNoFill() {
		return noFill;
	}

	public void setNoFill(NoFill value) {
		// Passing null removes the part, so toString omits it and clone leaves it null.
		this.noFill = value;
	}

	public PatternFill getPatternFill() {
		return patternFill;
	}

	public void setPatternFill(PatternFill value) {
		this.patternFill = value;
	}

	public PresetGeometry getPresetGeometry() {
		return presetGeometry;
	}

	public void setPresetGeometry(PresetGeometry geometry) {
		this.presetGeometry = geometry;
	}

	public Scene3D getScene3D() {
		return scene3D;
	}

	public void setScene3D(Scene3D value) {
		this.scene3D = value;
	}

	public SolidFill getSolidFill() {
		return solidFill;
	}

	public void setSolidFill(SolidFill solidFill) {
		this.solidFill = solidFill;
	}

	public Shape3D getShape3D() {
		return shape3D;
	}

	public void setShape3D(Shape3D value) {
		this.shape3D = value;
	}

	public Transform2D getTransform2D() {
		return transform2D;
	}

	/**
	 * The transform is written first among the children by toString regardless of when it is set.
	 */
	public void setTransform2D(Transform2D transform) {
		this.transform2D = transform;
	}
}
