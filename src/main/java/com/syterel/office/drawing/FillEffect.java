/*
 * Models a DrawingML fill effect: an optional blend mode plus up to six kinds of fill, read from
 * an a:fill element and written back as one. The parsing constructor sets blend to NONE, then
 * parseXml walks the shared stream reader and hands each recognized child start element to the
 * matching fill type. clone deep-copies each fill that is present, and toString emits them in a
 * fixed order. A null field means that fill kind is absent.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FillEffect 
{
	private PictureFill pictureFill;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private NoFill noFill;
	private PatternFill patternFill;
	private SolidFill solidFill;
	/**
	 * NONE marks a missing blend attribute, and toString then omits the attribute.
	 */
	private BlendMode blend;
	
	public FillEffect()
	{
		blend = BlendMode.NONE;
	}
	
	public FillEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{
		blend = BlendMode.NONE;
		
		parseXml(xmlStreamReader);
	}
	
	/**
	 * Expects the reader on the fill start element. Each pass checks the current event against the
	 * six child names in the DrawingML main namespace, then tests for the closing fill tag, then
	 * advances one event. If a kind appears twice, the later element replaces the earlier one. The
	 * loop ends with the reader on the closing fill tag.
	 */
	private void parseXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		String blendString = xmlStreamReader.get().getAttributeValue(null, "blend");

		if (blendString != null && blendString.length() > 0)
		{
			blend = DrawingEnumUtil.parseBlendMode(blendString);
		}

		while (true)
		{
			// These constructors receive the shared reader and read the child's content from it,
			// so the position they return on decides where this loop resumes.
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("blipFill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pictureFill = new PictureFill(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("gradFill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("grpFill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// GroupFill and NoFill are built without the reader, so any content inside their
				// elements is stepped over by this loop one event at a time.
				groupFill = new GroupFill();
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("noFill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				noFill = new NoFill();
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("pattFill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("solidFill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(xmlStreamReader);
			}

			// This test runs after the dispatch, so the event a child parser stops on is checked
			// for the closing fill tag before next() moves past it.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("fill") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			xmlStreamReader.get().next();
		}
	}
	
	/**
	 * Each non-null fill is cloned through its own clone, null fields stay null, and the blend
	 * enum value is shared.
	 */
	public FillEffect clone()
	{
		FillEffect fillEffect = new FillEffect();
		
		if (pictureFill != null)
		{
			fillEffect.pictureFill = pictureFill.clone();
		}
		
		if (gradientFill != null)
		{
			fillEffect.gradientFill = gradientFill.clone();
		}
		
		if (groupFill != null)
		{
			fillEffect.groupFill = groupFill.clone();
		}
		
		if (noFill != null)
		{
			fillEffect.noFill = noFill.clone();
		}
		
		if (patternFill != null)
		{
			fillEffect.patternFill = patternFill.clone();
		}
		
		if (solidFill != null)
		{
			fillEffect.solidFill = solidFill.clone();
		}
		
		fillEffect.blend = blend;
		
		return fillEffect;
	}
	
	/**
	 * Children are written in the order none, solid, gradient, picture, pattern, group, whatever
	 * order they were read in. With blend NONE and only a solid fill set, the output is <a:fill>,
	 * then the solid fill's text, then </a:fill>.
	 */
	public String toString()
	{
		String str = "";
		
		String blendString = "";
		
		if (blend != BlendMode.NONE) {
			blendString = " blend=\"" + DrawingEnumUtil.formatBlendMode(blend) + "\"";
		}
		
		str = "<a:fill" + blendString + ">";

		if (noFill != null)
		{
			str += noFill.toString();
		}

		if (solidFill != null)
		{
			str += solidFill.toString();
		}

		if (gradientFill != null)
		{
			str += gradientFill.toString();
		}

		if (pictureFill != null)
		{
			str += pictureFill.toString();
		}

		if (patternFill != null)
		{
			str += patternFill.toString();
		}

		if (groupFill != null)
		{
			str += groupFill.toString();
		}

		str += "</a:fill>";

		return str;
	}

	public PictureFill getPictureFill() 
	{
		return pictureFill;
	}

	public void setPictureFill(PictureFill pictureFill) 
	{
		this.pictureFill = pictureFill;
	}

	public GradientFill getGradientFill() 
	{
		return gradientFill;
	}

	public void setGradientFill(GradientFill gradientFill) 
	{
		this.gradientFill = gradientFill;
	}

	public GroupFill getGroupFill() 
	{
		return groupFill;
	}

	public void setGroupFill(GroupFill groupFill) 
	{
		this.groupFill = groupFill;
	}

	public NoFill getNoFill() 
	{
		return noFill;
	}

	public void setNoFill(NoFill noFill) 
	{
		this.noFill = noFill;
	}

	public PatternFill getPatternFill() 
	{
		return patternFill;
	}

	public void setPatternFill(PatternFill patternFill) 
	{
		this.patternFill = patternFill;
	}

	public SolidFill getSolidFill() 
	{
		return solidFill;
	}

	public void setSolidFill(SolidFill solidFill) 
	{
		this.solidFill = solidFill;
	}

	public BlendMode getBlend() 
	{
		return blend;
	}

	public void setBlend(BlendMode blend) 
	{
		this.blend = blend;
	}
	
}
