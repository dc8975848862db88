package com.syterel.office.diagrams;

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
import com.syterel.office.drawing.SolidFill;
import com.syterel.office.drawing.Transform2D;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Shape properties of a diagram spPr element. Every child is optional and null when absent.
 * blackWhiteMode defaults to NONE, which means no bwMode attribute.
 */
public class DiagramShapeProperties
{
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
	private PictureFill pictureFill;
	private EffectList effectList;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private Outline outline;
	private NoFill noFill;
	private PatternFill patternFill;
	private PresetGeometry presetGeometry;
	private com.syterel.office.drawing.Scene3D scene3D;
	private SolidFill solidFill;
	private com.syterel.office.drawing.Shape3D shape3D;
	private Transform2D transform2D;

	public DiagramShapeProperties()
	{

    }

	DiagramShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readShapeProperties(reader);
    }

	/**
	 * The bwMode attribute is read before the loop advances, while the reader is still on spPr. A
	 * missing or empty value keeps the NONE default.
	 */
	private void readShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
    {
		String blackWhiteModeValue = reader.get().getAttributeValue(null, "bwMode");

		if (blackWhiteModeValue != null && blackWhiteModeValue.length() > 0)
		{
			blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(blackWhiteModeValue);
		}

		while(true)
        {
			// Children are matched in the drawingml main namespace, but the enclosing spPr end tag
			// is matched in the diagram namespace. Changing either namespace breaks termination or
			// matching.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pictureFill = new PictureFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectList = new EffectList(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// grpFill carries no data here, so the reader is not passed and its content is
				// skipped by the main loop.
				groupFill = new GroupFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				outline = new Outline(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Like grpFill, noFill is only a marker, and its presence alone is recorded.
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("prstGeom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				presetGeometry = new PresetGeometry(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				scene3D = new com.syterel.office.drawing.Scene3D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shape3D = new com.syterel.office.drawing.Shape3D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				transform2D = new Transform2D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// skip the extension list up to its end element
				while (true)
				{
					// The extension list is not kept. Advancing stops on its end tag, which the
					// main loop then steps past, so the list is dropped on re-serialization.
					if (!reader.get().isEndElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || 
						!reader.get().getLocalName().equals("extLst") || !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						reader.get().next();
					}
					else
					{
						break;
					}
				}
			}

			// A repeated child element replaces the earlier one, so only the last occurrence of
			// each kind is kept.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * blackWhiteMode is an enum value and is shared as is. Every other non-null part is cloned.
	 */
	@Override
    public DiagramShapeProperties clone()
    {
		DiagramShapeProperties copy = new DiagramShapeProperties();

        copy.blackWhiteMode = blackWhiteMode;

        if (pictureFill != null)
        {
            copy.pictureFill = pictureFill.clone();
        }

        if (effectList != null)
        {
            copy.effectList = effectList.clone();
        }

        if (gradientFill != null)
        {
            copy.gradientFill = gradientFill.clone();
        }

        if (groupFill != null)
        {
            copy.groupFill = groupFill.clone();
        }

        if (outline != null)
        {
            copy.outline = outline.clone();
        }

        if (noFill != null)
        {
            copy.noFill = noFill.clone();
        }

        if (patternFill != null)
        {
            copy.patternFill = patternFill.clone();
        }

        if (presetGeometry != null)
        {
            copy.presetGeometry = presetGeometry.clone();
        }

        if (scene3D != null)
        {
            copy.scene3D = scene3D.clone();
        }

        if (solidFill != null)
        {
            copy.solidFill = solidFill.clone();
        }

        if (shape3D != null)
        {
            copy.shape3D = shape3D.clone();
        }

        if (transform2D != null)
        {
            copy.transform2D = transform2D.clone();
        }

        return copy;          
    }

	/**
	 * Output order is fixed: xfrm, geometry, fills, ln, effects, then 3D. This differs from field
	 * order. Several fill kinds may be set at once and all of them are written.
	 */
	@Override
    public String toString()
    {
		String xml = "";

		xml += "<dgm:spPr";

		if (blackWhiteMode != BlackWhiteMode.NONE)
		{
			xml += " bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\"";
		}

		xml += ">";

        if (transform2D != null)
        {
			xml += transform2D.toString();
        }

		if (presetGeometry != null)
        {
			xml += presetGeometry.toString();
        }

		if (noFill != null)
        {
			xml += noFill.toString();
        }

		if (solidFill != null)
        {
			xml += solidFill.toString();
        }

		if (gradientFill != null)
        {
			xml += gradientFill.toString();
        }

		if (pictureFill != null)
        {
			xml += pictureFill.toString();
        }

		if (patternFill != null)
        {
			xml += patternFill.toString();
        }

		if (groupFill != null)
        {
			xml += groupFill.toString();
        }

		if (outline != null)
        {
			xml += outline.toString();
        }

		if (effectList != null)
        {
			xml += effectList.toString();
        }

		if (scene3D != null)
        {
			xml += scene3D.toString();
        }

		if (shape3D != null)
        {
			xml += shape3D.toString();
        }

		xml += "</dgm:spPr>";
  
		return xml;
    }

	/**
	 * Matches only the exact string that toString yields with no bwMode and no children. Any other
	 * form, including whitespace or attributes, counts as non-empty, and a null argument throws
	 * NullPointerException.
	 */
	public static boolean isEmpty(String diagramShapeXml)
	{
		if (diagramShapeXml.equals("<dgm:spPr></dgm:spPr>"))
		{
			return true;
		}

		return false;
	}

	/**
	 * Gets the black and white mode for a DrawingML object
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.BlackWhiteMode</code> enum value
	 */
	public BlackWhiteMode getBlackWhiteMode()
	{
		return blackWhiteMode;
	}

	/**
	 * Sets the black and white mode for a DrawingML object
	 * 
	 * @param value The <code>com.syterel.office.drawing.BlackWhiteMode</code> enum value to set
	 */
	public void setBlackWhiteMode(BlackWhiteMode value)
	{
		blackWhiteMode = value;
	}

	/**
	 * Gets the fill used for a picture
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.PictureFill</code> object
	 */
	public PictureFill getPictureFill()
	{
		return pictureFill;
	}

	/**
	 * Sets the fill used for a picture
	 * 
	 * @param value The <code>com.syterel.office.drawing.PictureFill</code> object to set
	 */
	public void setPictureFill(PictureFill value)
	{
		pictureFill = value;
	}

	/**
	 * Gets the list of effects for a shape
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.EffectList</code> object
	 */
	public EffectList getEffectList()
	{
		return effectList;
	}

	/**
	 * Sets the list of effects for a shape
	 * 
	 * @param value The <code>com.syterel.office.drawing.EffectList</code> object to set
	 */
	public void setEffectList(EffectList value)
	{
		effectList = value;
	}

	/**
	 * Gets the gradient fill definition for a shape
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.GradientFill</code> object
	 */
	public GradientFill getGradientFill()
	{
		return gradientFill;
	}

	/**
	 * Sets the gradient fill definition for a shape
	 * 
	 * @param value The <code>com.syterel.office.drawing.GradientFill</code> object to set
	 */
	public void setGradientFill(GradientFill value)
	{
		gradientFill = value;
	}

	/**
	 * Gets a group of DrawingML objects should be filled
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.GroupFill</code> object
	 */
	public GroupFill getGroupFill()
	{
		return groupFill;
	}

	/**
	 * Sets a group of DrawingML objects should be filled
	 * 
	 * @param value The <code>com.syterel.office.drawing.GroupFill</code> object to set
	 */
	public void setGroupFill(GroupFill value)
	{
		groupFill = value;
	}

	/**
	 * Gets the outline or border of the shape
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.Outline</code> object
	 */
	public Outline getOutline()
	{
		return outline;
	}

	/**
	 * Sets the outline or border of the shape
	 * 
	 * @param value The <code>com.syterel.office.drawing.Outline</code> object to set
	 */
	public void setOutline(Outline value)
	{
		outline = value;
	}

	/**
	 * Gets the value of no fill for a shape
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.NoFill</code> object
	 */
	public NoFill getNoFill()
	{
		return noFill;
	}

	/**
	 * Sets the value of no fill for a shape
	 * 
	 * @param value The <code>com.syterel.office.drawing.NoFill</code> object to set
	 */
	public void setNoFill(NoFill value)
	{
		noFill = value;
	}

	/**
	 * Gets the pattern fill used
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.PatternFill</code> object
	 */
	public PatternFill getPatternFill()
	{
		return patternFill;
	}

	/**
	 * Sets the pattern fill used
	 * 
	 * @param value The <code>com.syterel.office.drawing.PatternFill</code> object to set
	 */
	public void setPatternFill(PatternFill value)
	{
		patternFill = value;
	}

	/**
	 * Gets a preset geometry definition for the current shape
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.PresetGeometry</code> object
	 */
	public PresetGeometry getPresetGeometry()
	{
		return presetGeometry;
	}

	/**
	 * Sets a preset geometry definition for the current shape
	 * 
	 * @param value The <code>com.syterel.office.drawing.PresetGeometry</code> object to set
	 */
	public void setPresetGeometry(PresetGeometry value)
	{
		presetGeometry = value;
	}

	/**
	 * Gets the 3D scene properties of a shape
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.Scene3D</code> object
	 */
	public com.syterel.office.drawing.Scene3D getScene3D()
	{
		return scene3D;
	}

	/**
	 * Sets the 3D scene properties of a shape
	 * 
	 * @param value The <code>com.syterel.office.drawing.Scene3D</code> object to set
	 */
	public void setScene3D(com.syterel.office.drawing.Scene3D value)
	{
		scene3D = value;
	}

	/**
	 * Gets the solid fill for a shape
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.SolidFill</code> object
	 */
	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	/**
	 * Sets the solid fill for a shape
	 * 
	 * @param value The <code>com.syterel.office.drawing.SolidFill</code> object to set
	 */
	public void setSolidFill(SolidFill value)
	{
		solidFill = value;
	}

	/**
	 * Gets the 3D shape properties for a DrawingML object
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.Shape3D</code> object
	 */
	public com.syterel.office.drawing.Shape3D getShape3D()
	{
		return shape3D;
	}

	/**
	 * Sets the 3D shape properties for a DrawingML object
	 * 
	 * @param value The <code>com.syterel.office.drawing.Shape3D</code> object to set
	 */
	public void setShape3D(com.syterel.office.drawing.Shape3D value)
	{
		shape3D = value;
	}

	/**
	 * Gets the position and size of a shape definition in a text box
	 * 
	 * @return Returns the <code>com.syterel.office.drawing.Transform2D</code> object
	 */
	public Transform2D getTransform2D()
	{
		return transform2D;
	}

	/**
	 * Sets the position and size of a shape definition in a text box
	 * 
	 * @param value The <code>com.syterel.office.drawing.Transform2D</code> object to set
	 */
	public void setTransform2D(Transform2D value)
	{
		transform2D = value;
	}
}
