/*
 * Holds the shape properties of a picture, built empty and set through setters or read from an XML
 * stream by the package-private constructor, and writes them back as a pic:spPr element string.
 * readXml walks the stream from the current event to the spPr end tag in the picture namespace,
 * creating one child object per recognised DrawingML element and handing the same reader to those
 * that take one. clone deep-copies each non-null child through its own clone. toString writes the
 * children in a fixed order, whatever order they were read in. isEmptyShapeProperties matches the
 * string toString gives when nothing is set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/** 
 * Represents shape properties of a <code>Picture</code> object. 
 */
public class PictureShapeProperties
{
	/**
	 * A null field means the element is absent: toString skips it and clone leaves the copy's
	 * field null.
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
	 * NONE stands for "no bwMode attribute"; toString writes the attribute only for other values.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;

	/**
     * Constructor.
     */
	public PictureShapeProperties()
	{
		
	}
	
	/**
	 * The reader must be positioned on the spPr start element, because readXml reads its attribute
	 * from the current event before advancing.
	 */
	PictureShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readXml(reader);
	}
	
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		// Read before the first next(), while the current event is still the spPr start tag; after
		// advancing, the attribute would be looked up on a different event.
		String bwModeString = reader.get().getAttributeValue(null, "bwMode");
		
		// A missing or empty attribute keeps the NONE default.
		if(bwModeString != null && bwModeString.length() > 0)
		{
			blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(bwModeString);
		}
		
		// Each pass tests the current event against the known children, then checks for the spPr
		// end tag, then advances one event.
		while (true)
		{
			// The null checks on name and namespace come before the equals calls, so events
			// without a name fail the test instead of calling equals on null.
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				// Assigning overwrites, so if the same child element occurs twice only the last
				// one is kept.
				pictureFill = new PictureFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				effectList = new EffectList(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				gradientFill = new GradientFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				// grpFill and noFill are created without the reader, so only their presence is
				// recorded and nothing inside them is read.
				groupFill = new GroupFill();
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				outline = new Outline(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				noFill = new NoFill();
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				patternFill = new PatternFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstGeom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				presetGeometry = new PresetGeometry(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				scene3D = new Scene3D(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				solidFill = new SolidFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				shape3D = new Shape3D(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				transform2D = new Transform2D(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{					
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					// Advances until the extLst end tag, ignoring everything nested inside. The
					// loop then falls through to the spPr end check, which fails on that event,
					// and the next() below moves past it.
					reader.get().next();
				}
			}
			
            // The end test uses the picture namespace, while the children use the DrawingML main
            // namespace; an spPr end tag in any other namespace does not stop the loop.
            if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))
            {
                break;
            }
			
			// Advances once per pass, also after a child object has been created from the current
			// start element.
			reader.get().next();
		}				
	}
	
	/** Gets a deep copy of the object. 
     * @return a deep copy of the object.
     */
	@Override
	public PictureShapeProperties clone()
	{
		// Starts from the public constructor, so every child not copied below stays null; the enum
		// value is shared, not copied.
		PictureShapeProperties copy = new PictureShapeProperties();
		copy.blackWhiteMode = blackWhiteMode;
		
		if(pictureFill != null)
		{
			// Each child is copied through its own clone, so editing the copy's children does not
			// affect this object.
			copy.pictureFill = pictureFill.clone();
		}
		
		if(effectList != null)
		{
			copy.effectList = effectList.clone();
		}
		
		if(gradientFill != null)
		{
			copy.gradientFill = gradientFill.clone();
		}
		
		if(groupFill != null)
		{
			copy.groupFill = groupFill.clone();
		}
		
		if(outline != null)
		{
			copy.outline = outline.clone();
		}
		
		if(noFill != null)
		{
			copy.noFill = noFill.clone();
		}
		
		if(patternFill != null)
		{
			copy.patternFill = patternFill.clone();
		}
		
		if(presetGeometry != null)
		{
			copy.presetGeometry = presetGeometry.clone();
		}
		
		if(scene3D != null)
		{
			copy.scene3D = scene3D.clone();
		}
		
		if(solidFill != null)
		{
			copy.solidFill = solidFill.clone();
		}
		
		if(shape3D != null)
		{
			copy.shape3D = shape3D.clone();
		}
		
		if(transform2D != null)
		{
			copy.transform2D = transform2D.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String bwModeString = "";
		
		// A null mode would pass this test as well, because only NONE is excluded.
		if(blackWhiteMode != BlackWhiteMode.NONE)
		{
			bwModeString = " bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\"";
		}
		
		// No namespace declaration is written here; the pic prefix is emitted as it stands.
		String elementString = "<pic:spPr" + bwModeString + ">";
		
		// The output order is transform, geometry, the fills, outline, effects, then 3D scene and
		// shape. If several fills are set, each one is written in turn.
		if(transform2D != null)
		{
			elementString += transform2D.toString();
		}
		
		if(presetGeometry != null)
		{
			elementString += presetGeometry.toString();
		}
		
		if(noFill != null)
		{
			elementString += noFill.toString();
		}
		
		if(solidFill != null)
		{
			elementString += solidFill.toString();
		}
		
		if(gradientFill != null)
		{
			elementString += gradientFill.toString();
		}
		
		if(pictureFill != null)
		{
			elementString += pictureFill.toString();
		}
		
		if(patternFill != null)
		{
			elementString += patternFill.toString();
		}
		
		if(groupFill != null)
		{
			elementString += groupFill.toString();
		}
		
		if(outline != null)
		{
			elementString += outline.toString();
		}
		
		if(effectList != null)
		{
			elementString += effectList.toString();
		}
		
		if(scene3D != null)
		{
			elementString += scene3D.toString();
		}
		
		if(shape3D != null)
		{
			elementString += shape3D.toString();
		}
		
		// With nothing set, the result is exactly "<pic:spPr></pic:spPr>", the string
		// isEmptyShapeProperties looks for.
		elementString += "</pic:spPr>";
        
        return elementString;
	}
	
	/**
	 * Returns true only for an exact match, so a default instance's toString output gives true,
	 * while the same tags with added whitespace give false. A null argument throws
	 * NullPointerException, because equals is called on it.
	 */
	static boolean isEmptyShapeProperties(String xml)
	{
		if (xml.equals("<pic:spPr></pic:spPr>"))
		{
			return true;
		}
		else
		{
			return false;
		}		
	}
	
    /** 
     * Gets black and white mode value.
     * 
     * @return black and white mode value
     */
	public BlackWhiteMode getBlackWhiteMode()
	{
		// Getters return the held object itself, so changes made through it show up in later
		// toString and clone calls.
		return blackWhiteMode;
	}

	/**
     * Sets black and white mode value.
     *
     */
	public void setBlackWhiteMode(BlackWhiteMode value)
	{
		this.blackWhiteMode = value;
	}
	
    /** 
     * Gets picture fill.
     * 
     * @return picture fill
     */
	public PictureFill getPictureFill() 
	{
		return pictureFill;
	}

	/**
     * Sets picture fill.
     *
     */
	public void setPictureFill(PictureFill value)
	{
		// Setting null removes blipFill from the serialized output and from clones.
		this.pictureFill = value;
	}

    /** 
     * Gets picture effect list.   
     * 
     * @return effect list
     */
	public EffectList getEffectList() 
	{
		return effectList;
	}

	/**
     * Sets picture effect list.  
     *
     */
	public void setEffectList(EffectList value) 
	{
		this.effectList = value;
	}

	/** 
     * Gets gradient fill.
     * 
     * @return gradient fill
     */
	public GradientFill getGradientFill() 
	{
		return gradientFill;
	}

	/**
     * Sets gradient fill.
     *
     */
	public void setGradientFill(GradientFill value) 
	{
		this.gradientFill = value;
	}

    /** 
     * Gets group fill.  
     * 
     * @return group fill 
     */
	public GroupFill getGroupFill() 
	{
		return groupFill;
	}

	/**
     * Sets group fill.
     *
     */
	public void setGroupFill(GroupFill groupFill) 
	{
		// Setting any GroupFill instance makes toString write its element, since only null is
		// skipped.
		this.groupFill = groupFill;
	}

    /** 
     * Gets outline.
     * 
     * @return outline 
     */
	public Outline getOutline() 
	{
		return outline;
	}

	/**
     * Sets outline.
     *
     */
	public void setOutline(Outline value) 
	{
		this.outline = value;
	}

    /** 
     * Gets no fill.
     *
     * @return no fill
     */
	public NoFill getNoFill() 
	{
		return noFill;
	}

	/**
     * Sets no fill.
     *
     */
	public void setNoFill(NoFill value) 
	{
		this.noFill = value;
	}

    /** 
     * Gets pattern fill.
     * 
     * @return pattern fill
     */
	public PatternFill getPatternFill() 
	{
		return patternFill;
	}

	/**
     * Sets pattern fill.
     *
     */
	public void setPatternFill(PatternFill value)
	{
		this.patternFill = value;
	}

    /** 
     * Gets preset geometry. 
     * 
     * @return preset geometry
     */
	public PresetGeometry getPresetGeometry() 
	{
		return presetGeometry;
	}

	/**
     * Sets preset geometry.   
     *
     */
	public void setPresetGeometry(PresetGeometry value) 
	{
		this.presetGeometry = value;
	}

    /** 
     * Gets scene with 3D settings.
     * 
     * @return scene with 3D settings
     */
	public Scene3D getScene3D() 
	{
		return scene3D;
	}

	/**
     * Sets scene with 3D settings.
     *
     */
	public void setScene3D(Scene3D value) 
	{
		this.scene3D = value;
	}

    /** 
     * Gets solid fill.
     *
     * @return solid fill
     */
	public SolidFill getSolidFill() 
	{
		return solidFill;
	}

	/**
     * Sets solid fill.
     *
     */
	public void setSolidFill(SolidFill value) 
	{
		this.solidFill = value;
	}

    /** 
     * Gets 3D shape style.
     * 
     * @return 3D shape style
     */
	public Shape3D getShape3D() 
	{
		return shape3D;
	}

	/**
     * Sets 3D shape style.
     *
     */
	public void setShape3D(Shape3D value) 
	{
		this.shape3D = value;
	}

	/** 
     * Gets 2D transformation.
     *
     * @return 2D transformation
     */
	public Transform2D getTransform2D() 
	{
		return transform2D;
	}

	/**
     * Sets 2D transformation.
     *
     */
	public void setTransform2D(Transform2D value) 
	{
		this.transform2D = value;
	}	
}
