/*
 * Models a DrawingML fill overlay: a blend mode and up to six fill kinds, read from and written as
 * an a:fillOverlay element. Its logic mirrors the plain fill effect, and only the element name
 * used to stop parsing and to wrap the output differs. The reader-based constructor is
 * package-private, so parsing starts from code in this package, while the no-argument constructor
 * and the setters let any caller build one by hand.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FillOverlayEffect 
{
	private PictureFill pictureFill;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private NoFill noFill;
	private PatternFill patternFill;
	private SolidFill solidFill;
	/**
	 * Both constructors default this to NONE. Any other value is written as a blend attribute
	 * through DrawingEnumUtil.
	 */
	private BlendMode blend;
	
	public FillOverlayEffect()
	{
		blend = BlendMode.NONE;
	}
	
	FillOverlayEffect(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException 
	{
		blend = BlendMode.NONE;
		
		parseXml(xmlStreamReader);
	}
	
	/**
	 * Starts on the fillOverlay start element and reads the blend attribute first, because
	 * attributes belong to that start event and cannot be read once the reader advances. The loop
	 * then dispatches recognized children, stops on the closing fillOverlay tag, and otherwise
	 * steps one event at a time. Unrecognized elements are passed over.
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
			// Child parsers share this reader and move it through their own content. A repeated
			// child kind overwrites the earlier one.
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
				// No reader is passed here, so any content inside grpFill or noFill is consumed by
				// the outer loop's next() calls.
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

			// Only an end element named fillOverlay in the DrawingML main namespace ends the loop.
			// The null checks keep equals from being called on a missing name or namespace.
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("fillOverlay") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			xmlStreamReader.get().next();
		}
	}
	
	/**
	 * Builds a fresh overlay through the no-argument constructor, then copies each present fill
	 * through its own clone and copies the blend value.
	 */
	public FillOverlayEffect clone()
	{
		FillOverlayEffect fillEffect = new FillOverlayEffect();
		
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
	 * Output order is fixed: none, solid, gradient, picture, pattern, group. For example, blend
	 * NONE with a gradient and a pattern set gives <a:fillOverlay>, the gradient text, the pattern
	 * text, then </a:fillOverlay>.
	 */
	public String toString()
	{
		String str = "";
		
		String blendString = "";
		
		if (blend != BlendMode.NONE) {
			blendString = " blend=\"" + DrawingEnumUtil.formatBlendMode(blend) + "\"";
		}
		
		str = "<a:fillOverlay" + blendString + ">";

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

		str += "</a:fillOverlay>";
		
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
