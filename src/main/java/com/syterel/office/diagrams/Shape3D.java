/*
 * Models the 3D shape properties of a diagram element: bevels, extrusion and contour colors, three
 * lengths and a preset material. readShape3D reads the contourW, extrusionH, prstMaterial and z
 * attributes from the current start element. It then walks child events, building a bevel or color
 * object for each matching DrawingML element until the sp3d end element. clone copies each set
 * part through its own clone. toString rebuilds a dgm:sp3d element from whatever is set, writing
 * each length through toEnglishMetricUnit.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.office.drawing.BottomBevel;
import com.syterel.office.drawing.ContourColor;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.ExtrusionColor;
import com.syterel.office.drawing.PresetMaterialType;
import com.syterel.office.drawing.TopBevel;
import com.syterel.xml.stream.XMLStreamException;

public class Shape3D 
{
	/**
	 * Object-valued parts stay null when absent and are skipped by clone and toString.
	 * materialType instead defaults to NONE, which toString treats as unset.
	 */
	private BottomBevel bottomBevel;
	private TopBevel topBevel;
	private ContourColor contourColor;
	private ExtrusionColor extrusionColor;
	private Unit contourWidth;
	private Unit extrusionHeight;
	private Unit depth;
	private PresetMaterialType materialType = PresetMaterialType.NONE;
	
	public Shape3D()
	{

	}
	
	/**
	 * Expects the reader on the sp3d start element and leaves it on the matching end element.
	 */
	Shape3D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readShape3D(reader);
	}
	
	private void readShape3D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String contourWidthAttribute = reader.get().getAttributeValue(null, "contourW");
		String extrusionHeightAttribute = reader.get().getAttributeValue(null, "extrusionH");
		String materialTypeAttribute = reader.get().getAttributeValue(null, "prstMaterial");
		String depthAttribute = reader.get().getAttributeValue(null, "z");
		
		// Missing or empty attributes leave the lengths null and the material at NONE, so nothing
		// is written for them later.
		if (contourWidthAttribute != null && contourWidthAttribute.length() > 0)    
		{
			// Each length string is handed to the Unit constructor as is, and for output it is
			// converted back through toEnglishMetricUnit.
			this.contourWidth = new Unit(contourWidthAttribute);
		}

		if (extrusionHeightAttribute != null && extrusionHeightAttribute.length() > 0)    
		{
			this.extrusionHeight = new Unit(extrusionHeightAttribute);
		}

		if (materialTypeAttribute != null && materialTypeAttribute.length() > 0)    
		{
			// DrawingEnumUtil.parsePresetMaterialType is used in both directions: here a string
			// becomes a PresetMaterialType, and toString passes the enum back to get the attribute
			// text.
			this.materialType = DrawingEnumUtil.parsePresetMaterialType(materialTypeAttribute);
		}

		if (depthAttribute != null && depthAttribute.length() > 0)    
		{
			this.depth = new Unit(depthAttribute);
		}
		
		while (true)
		{
			// Child elements are matched by local name in the DrawingML main namespace. If one
			// appears twice, the later object replaces the earlier.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevelB") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.bottomBevel = new BottomBevel(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevelT") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.topBevel = new TopBevel(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("contourClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.contourColor = new ContourColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extrusionClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.extrusionColor = new ExtrusionColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))    
				{
					// The extension list is passed over and not kept, so toString cannot write it
					// back.
					reader.get().next();
				}
			}

			// The else branch's next call is what moves the walk forward. The loop stops on the
			// sp3d end element in the diagram namespace without stepping past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))    
			{
				break;
			}
			else
			{
				reader.get().next();
			}
		}
	}
	
	public Shape3D clone()
	{
		Shape3D shape3D = new Shape3D();

		if (bottomBevel != null)
		{
			shape3D.bottomBevel = bottomBevel.clone();
		}

		if (topBevel != null)
		{
			shape3D.topBevel = topBevel.clone();
		}

		if (contourColor != null)
		{
			shape3D.contourColor = contourColor.clone();
		}

		if (extrusionColor != null)
		{
			shape3D.extrusionColor = extrusionColor.clone();
		}

		if (contourWidth != null)
		{
			shape3D.contourWidth = contourWidth.clone();
		}

		if (extrusionHeight != null)
		{
			shape3D.extrusionHeight = extrusionHeight.clone();
		}

		// materialType is an enum value, so it is copied directly rather than cloned.
		shape3D.materialType = materialType;

		if (depth != null)
		{
			shape3D.depth = depth.clone();
		}
		
		return shape3D;
	}
	
	public String toString()
	{
		String attributes = "";

		// Attribute order in the output is fixed at z, extrusionH, contourW, prstMaterial,
		// independent of the order in the input.
		if (depth != null)
		{
			attributes += " z=\"" + depth.toEnglishMetricUnit() + "\"";
		}

		if (extrusionHeight != null)
		{
			attributes += " extrusionH=\"" + extrusionHeight.toEnglishMetricUnit() + "\"";
		}

		if (contourWidth != null)
		{
			attributes += " contourW=\"" + contourWidth.toEnglishMetricUnit() + "\"";
		}

		if (materialType != PresetMaterialType.NONE)
		{
			attributes += " prstMaterial=\"" + DrawingEnumUtil.parsePresetMaterialType(materialType) + "\"";
		}
    
		String tmp = "<dgm:sp3d" + attributes + ">";

		// Children also follow a fixed order: top bevel, bottom bevel, extrusion color, contour
		// color. An empty Shape3D gives just the open and close sp3d tags.
		if (topBevel != null)
		{
			tmp += topBevel.toString();
		}

		if (bottomBevel != null)
		{
			tmp += bottomBevel.toString();
		}

		if (extrusionColor != null)
		{
			tmp += extrusionColor.toString();
		}

		if (contourColor != null)
		{
			tmp += contourColor.toString();
		}
 
		tmp += "</dgm:sp3d>";
		
		return tmp;
	}

	public BottomBevel getBottomBevel() {
		return bottomBevel;
	}

	public void setBottomBevel(BottomBevel bottomBevel) {
		this.bottomBevel = bottomBevel;
	}

	public TopBevel getTopBevel() {
		return topBevel;
	}

	public void setTopBevel(TopBevel topBevel) {
		this.topBevel = topBevel;
	}

	public ContourColor getContourColor() {
		return contourColor;
	}

	public void setContourColor(ContourColor contourColor) {
		this.contourColor = contourColor;
	}

	public ExtrusionColor getExtrusionColor() {
		return extrusionColor;
	}

	public void setExtrusionColor(ExtrusionColor extrusionColor) {
		this.extrusionColor = extrusionColor;
	}

	public Unit getContourWidth() {
		return contourWidth;
	}

	public void setContourWidth(Unit contourWidth) {
		this.contourWidth = contourWidth;
	}

	public Unit getExtrusionHeight() {
		return extrusionHeight;
	}

	public void setExtrusionHeight(Unit extrusionHeight) {
		this.extrusionHeight = extrusionHeight;
	}

	public PresetMaterialType getMaterialType() {
		return materialType;
	}

	public void setMaterialType(PresetMaterialType materialType) {
		this.materialType = materialType;
	}

	public Unit getDepth() {
		return depth;
	}

	public void setDepth(Unit depth) {
		this.depth = depth;
	}
}
