/*
 * Reads and writes an a:sp3d element: three length attributes, a preset material, top and bottom
 * bevels, and contour and extrusion colours. Parsing takes the attributes from the start tag, then
 * walks the children until the closing sp3d tag, skipping any extLst entirely. Lengths are held as
 * Unit objects and written back through toEnglishMetricUnit. toString emits attributes and
 * children in its own fixed order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:sp3d element: bevels, contour and extrusion colours, depths and material of a 3D shape.
 */
public class Shape3D 
{
	private BottomBevel bottomBevel;
	private TopBevel topBevel;
	private ContourColor contourColor;
	private ExtrusionColor extrusionColor;
	/**
	 * Null when the attribute is absent; toString writes only lengths that are not null.
	 */
	private Unit contourWidth;
	private Unit extrusionHeight;
	private Unit depth;
	/**
	 * NONE stands for no prstMaterial attribute and is never written out.
	 */
	private PresetMaterialType materialType = PresetMaterialType.NONE;
	
	public Shape3D()
	{

	}
	
	public Shape3D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readShape3D(reader);
	}
	
	private void readShape3D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All four attributes are read before the loop moves the reader off the start tag.
		String contourWidthAttribute = reader.get().getAttributeValue(null, "contourW");
		String extrusionHeightAttribute = reader.get().getAttributeValue(null, "extrusionH");
		String materialTypeAttribute = reader.get().getAttributeValue(null, "prstMaterial");
		String depthAttribute = reader.get().getAttributeValue(null, "z");
		
		if (contourWidthAttribute != null && contourWidthAttribute.length() > 0)    
		{
			// The raw attribute text goes straight to the Unit constructor, which decides how it
			// is read.
			this.contourWidth = new Unit(contourWidthAttribute);
		}

		if (extrusionHeightAttribute != null && extrusionHeightAttribute.length() > 0)    
		{
			this.extrusionHeight = new Unit(extrusionHeightAttribute);
		}

		if (materialTypeAttribute != null && materialTypeAttribute.length() > 0)    
		{
			// DrawingEnumUtil.parsePresetMaterialType turns the text into the enum here; toString
			// uses the overload that goes the other way.
			this.materialType = DrawingEnumUtil.parsePresetMaterialType(materialTypeAttribute);
		}

		if (depthAttribute != null && depthAttribute.length() > 0)    
		{
			this.depth = new Unit(depthAttribute);
		}
		
		while (true)
		{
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
				// Moves forward to the closing extLst tag so nothing inside is taken for a bevel
				// or colour. Its content is not stored, so it is dropped on output. The end check
				// below then sees extLst rather than sp3d, and the reader advances.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))    
				{
					reader.get().next();
				}
			}

			// Also reached after any child constructor returns, so the loop stops only on the
			// closing sp3d tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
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

		// The enum value is shared as is; the Unit and child objects are cloned.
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

		// Attributes are written in the order z, extrusionH, contourW, prstMaterial, whatever
		// their order in the input.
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
    
		// sp3d is never self-closing: an empty Shape3D gives <a:sp3d></a:sp3d>.
		String tmp = "<a:sp3d" + attributes + ">";

		// Children are written as bevelT, bevelB, extrusionClr, contourClr, whatever their order
		// in the input.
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
 
		tmp += "</a:sp3d>";
		
		return tmp;
	}
}
