/*
 * Models a DrawingML group-shape properties element (grpSpPr): a black-and-white mode plus
 * optional transform, fill, effect and 3D scene children. The reader constructor reads the bwMode
 * attribute, then steps through the element, handing each recognised child start tag to that child
 * type's own parser or creating an empty marker object, until the closing grpSpPr tag. toString
 * writes the element back with its children in a fixed order, isEmpty recognises the output
 * produced when nothing is set, and clone copies each present child through that child's own
 * clone.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GroupShapeProperties 
{
	/**
	 * NONE means no bwMode attribute is written; every other field is null until a child element
	 * is parsed or a setter is called.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
	private PictureFill pictureFill;
	private EffectDag effectDag;
	private EffectList effectList;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private NoFill noFill;
	private PatternFill patternFill;
	private Scene3D scene3D;
	private SolidFill solidFill;	
	private TransformGroup2D transformGroup2D;

	public GroupShapeProperties()
	{

	}

	/**
	 * Package-private, so only code in this package builds an instance from a reader; the reader
	 * must be on the grpSpPr start element and is left on the matching end tag.
	 */
	GroupShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}

	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read before the loop advances the reader, while the start element's attributes are still
		// available; an absent or empty value keeps the NONE default.
		String value = reader.get().getAttributeValue(null, "bwMode");

		if (value != null && value.length() > 0)
		{
			blackWhiteMode = DrawingEnumUtil.parseBlackWhiteMode(value);
		}
	
		// Each pass tests the current event against the known child names; elements not listed are
		// passed over one event at a time.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// A repeated child of the same kind replaces the earlier one, and nothing stops
				// several fill kinds from being set together; all of them are written later by
				// toString.
				pictureFill = new PictureFill(reader);
			}			
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectDag = new EffectDag(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectList = new EffectList(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				 gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// grpFill and noFill are recorded as new objects without handing over the reader,
				// so any attributes or content they carry are not read here.
				groupFill = new GroupFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				scene3D = new Scene3D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				transformGroup2D = new TransformGroup2D(reader);
			}									
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while (true)
				{
					// The extension list is consumed to its end tag and not kept, so it is lost on
					// a round trip through toString.
					if (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						reader.get().next();
					}
					else
					{
						break;
					}
				}			
			}

			// Checked after every dispatch, including right after a child parser returns, so the
			// loop stops on the grpSpPr end tag rather than stepping beyond it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Deep copy: each present child is copied through its own clone, absent ones stay null, and
	 * the enum mode is shared since enum constants are single instances.
	 */
	@Override
	public GroupShapeProperties clone()
	{
		GroupShapeProperties copy = new GroupShapeProperties();
		copy.blackWhiteMode = blackWhiteMode;

		if (pictureFill != null)
		{
			copy.pictureFill = pictureFill.clone();
		}

		if (effectDag != null)
		{
			copy.effectDag = effectDag.clone();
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

		if (noFill != null)
		{
			copy.noFill = noFill.clone();
		}	

		if (patternFill != null)
		{
			copy.patternFill = patternFill.clone();
		}

		if (scene3D != null)
		{
			copy.scene3D = scene3D.clone();
		}	

		if (solidFill != null)
		{
			copy.solidFill = solidFill.clone();
		}	

		if (transformGroup2D != null)
		{
			copy.transformGroup2D = transformGroup2D.clone();
		}
		
		return copy;
	}

	/**
	 * Output order is fixed: xfrm, then noFill, solidFill, gradFill, blipFill, pattFill, grpFill,
	 * then effectDag, effectLst and scene3d, regardless of the order the children had when parsed.
	 * With only a solidFill set, the result is <a:grpSpPr> followed by that fill's XML and then
	 * </a:grpSpPr>.
	 */
	@Override
	public String toString()
	{
		String xml = "";

		xml += "<a:grpSpPr";

		if (blackWhiteMode != BlackWhiteMode.NONE)
		{
			// The overload of parseBlackWhiteMode taking the enum turns the mode back into its
			// attribute text.
			xml += " bwMode=\"" + DrawingEnumUtil.parseBlackWhiteMode(blackWhiteMode) + "\"";
		}

		xml += ">";

		if (transformGroup2D != null)
		{
			xml += transformGroup2D.toString();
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

		if (effectDag != null)
		{
			xml += effectDag.toString();
		}

		if (effectList != null)
		{
			xml += effectList.toString();
		}

		if (scene3D != null)
		{
			xml += scene3D.toString();
		}

		xml += "</a:grpSpPr>";

		return xml;
	}

	/**
	 * True only for the exact text toString yields when the mode is NONE and no child is set; any
	 * attribute, child or extra whitespace makes it false, and a null argument throws
	 * NullPointerException.
	 */
	static boolean isEmpty(String xml)
	{
		if (xml.equals("<a:grpSpPr></a:grpSpPr>") )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Getters return the held objects themselves, not copies, so changes made through them alter
	 * this instance; passing null to a child setter drops that child from the toString output.
	 */
	public BlackWhiteMode getBlackWhiteMode() 
	{
		return blackWhiteMode;
	}

	public void setBlackWhiteMode(BlackWhiteMode value)
	{
		blackWhiteMode = value;
	}

    public PictureFill getPictureFill() 
	{
		return pictureFill;
	}

	public void setPictureFill(PictureFill value)
	{
		pictureFill = value;
	}

	public EffectDag getEffectDag()
	{
		return effectDag;
	}

	public void setEffectDag(EffectDag value)
	{
		effectDag = value;
	}

	public EffectList getEffectList()
	{
		return effectList;
	}

	public void setEffectList(EffectList value)
	{
		effectList = value;
	}

	public GradientFill getGradientFill() 
	{
		return gradientFill;
	}

	public void setGradientFill(GradientFill value)
	{
		gradientFill = value;
	}

	public GroupFill getGroupFill() 
	{
		return groupFill;
	}

	public void setGroupFill(GroupFill value)
	{
		groupFill = value;
	}

	public NoFill getNoFill() 
	{
		return noFill;
	}

    public void setNoFill(NoFill value)
	{
		noFill = value;
	}

    public PatternFill getPatternFill()
	{
		return patternFill;
	}

	public void setPatternFill(PatternFill value)
	{
		patternFill = value;
	}

	public Scene3D getScene3D() 
	{
		return scene3D;
	}

	public void setScene3D(Scene3D value)
	{
		scene3D = value;
	}

	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	public void setSolidFill(SolidFill value)
	{
		solidFill = value;
	}

	public TransformGroup2D getTransformGroup2D() 
	{
		return transformGroup2D;
	}

	public void setTransformGroup2D(TransformGroup2D value)
	{
		transformGroup2D = value;
	}
}
