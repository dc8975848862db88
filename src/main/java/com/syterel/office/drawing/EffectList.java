/*
 * Holds a DrawingML effect list: at most one of each of eight effects, parsed from an effectLst
 * element, copied, and written back out as XML. The reader constructor walks the stream until the
 * closing effectLst tag. Each recognised child start tag is handed to the matching effect's
 * constructor along with the shared reader. clone and toString visit the same eight fields in the
 * same order. The setters let callers add or remove single effects after parsing.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class EffectList 
{
	/**
	 * Each effect field is null when that effect is absent, and clone and toString skip null
	 * fields.
	 */
	private BlurEffect blurEffect;
	private FillOverlayEffect fillOverlayEffect;
	private GlowEffect glowEffect;
	private InnerShadowEffect innerShadowEffect;
	private OuterShadowEffect outerShadowEffect;
	private PresetShadow presetShadow;
	private ReflectionEffect reflectionEffect;
	private SoftEdgeEffect softEdgeEffect;

	/**
	 * Creates an empty list, for which toString yields an effectLst element with no children.
	 */
	public EffectList()
	{
	
	}

	/**
	 * Parsing happens inside the constructor, so a read failure surfaces as XMLStreamException
	 * from new.
	 */
	public EffectList(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		readEffectList(reader);
	}
	
	/**
	 * Each pass tests the current event against the eight effect start tags in the DrawingML main
	 * namespace, and passes over any other event one step at a time. A repeated effect element
	 * replaces the object built from the earlier one, so the last occurrence wins.
	 */
	private void readEffectList(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// The null checks come before equals so that an event with no local name or namespace
			// falls through instead of throwing NullPointerException.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blur") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The shared reader is handed over, so the end-tag test and next() below act on
				// whatever event this constructor leaves current.
				blurEffect = new BlurEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillOverlay") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.fillOverlayEffect = new FillOverlayEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("glow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.glowEffect = new GlowEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("innerShdw") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.innerShadowEffect = new InnerShadowEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("outerShdw") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.outerShadowEffect = new OuterShadowEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstShdw") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.presetShadow = new PresetShadow(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("reflection") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.reflectionEffect = new ReflectionEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("softEdge") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.softEdgeEffect = new SoftEdgeEffect(reader);
			}

			// This is a separate if rather than another else branch, so the end-tag test runs on
			// every pass, including one that just parsed a child.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Breaking before next() leaves the reader on the closing effectLst tag for the
				// caller.
				break;
			}

			// Advances exactly one event per pass, including after a child effect was parsed.
			reader.get().next();
		}
	}

	/**
	 * Builds a new list and fills each present effect with the result of that effect's clone();
	 * absent effects stay null in the copy.
	 */
	@Override
	public EffectList clone()
	{
		EffectList copy = new EffectList();

		if (blurEffect != null)
		{
			copy.blurEffect = blurEffect.clone();
		}

		if (fillOverlayEffect != null)
		{
			copy.fillOverlayEffect = fillOverlayEffect.clone();
		}

		if (glowEffect != null)
		{
			copy.glowEffect = glowEffect.clone();
		}

		if (innerShadowEffect != null)
		{
			copy.innerShadowEffect = innerShadowEffect.clone();
		}

		if (outerShadowEffect != null)
		{
			copy.outerShadowEffect = outerShadowEffect.clone();
		}

		if (presetShadow != null)
		{
			copy.presetShadow = presetShadow.clone();
		}

		if (reflectionEffect != null)
		{
			copy.reflectionEffect = reflectionEffect.clone();
		}

		if (softEdgeEffect != null)
		{
			copy.softEdgeEffect = softEdgeEffect.clone();
		}

		return copy;
	}
	
	/**
	 * Children are emitted in a fixed order (blur, fillOverlay, glow, innerShdw, outerShdw,
	 * prstShdw, reflection, softEdge), whatever order they were read in. The a prefix is written
	 * with no namespace declaration, so the enclosing output must bind it. With no effects set,
	 * the result is <a:effectLst></a:effectLst>.
	 */
	@Override
	public String toString() 
	{
		String ret = "<a:effectLst>";
		
		if (blurEffect != null)
		{
			ret += blurEffect.toString();
		}
		
		if (fillOverlayEffect != null)
		{
			ret += fillOverlayEffect.toString();
		}
		
		if (glowEffect != null)
		{
			ret += glowEffect.toString();
		}
		
		if (innerShadowEffect != null)
		{
			ret += innerShadowEffect.toString();
		}
		
		if (outerShadowEffect != null)
		{
			ret += outerShadowEffect.toString();
		}
		
		if (presetShadow != null)
		{
			ret += presetShadow.toString();
		}
		
		if (reflectionEffect != null)
		{
			ret += reflectionEffect.toString();
		}
		
		if (softEdgeEffect != null)
		{
			ret += softEdgeEffect.toString();
		}
		
		ret += "</a:effectLst>";
		return ret;
	}
	
	public BlurEffect getBlurEffect() 
	{
		return blurEffect;
	}
	
	/**
	 * Setters store the given object as passed, and passing null removes that effect from clone
	 * and toString output.
	 */
	public void setBlurEffect(BlurEffect blurEffect) 
	{
		this.blurEffect = blurEffect;
	}

	public FillOverlayEffect getFillOverlayEffect() 
	{
		return fillOverlayEffect;
	}	
	
	public void setFillOverlayEffect(FillOverlayEffect fillOverlayEffect) 
	{
		this.fillOverlayEffect = fillOverlayEffect;
	}

	public GlowEffect getGlowEffect() 
	{
		return glowEffect;
	}

	public void setGlowEffect(GlowEffect glowEffect) 
	{
		this.glowEffect = glowEffect;
	}

	public InnerShadowEffect getInnerShadowEffect() 
	{
		return innerShadowEffect;
	}	
	
	public void setInnerShadowEffect(InnerShadowEffect innerShadowEffect) 
	{
		this.innerShadowEffect = innerShadowEffect;
	}

	public OuterShadowEffect getOuterShadowEffect() 
	{
		return outerShadowEffect;
	}

	public void setOuterShadowEffect(OuterShadowEffect outerShadowEffect) 
	{
		this.outerShadowEffect = outerShadowEffect;
	}
	
	public PresetShadow getPresetShadow() 
	{
		return presetShadow;
	}

	public void setPresetShadow(PresetShadow presetShadow) 
	{
		this.presetShadow = presetShadow;
	}

	public ReflectionEffect getReflectionEffect() 
	{
		return reflectionEffect;
	}

	public void setReflectionEffect(ReflectionEffect reflectionEffect) 
	{
		this.reflectionEffect = reflectionEffect;
	}

	public SoftEdgeEffect getSoftEdgeEffect() 
	{
		return softEdgeEffect;
	}

	public void setSoftEdgeEffect(SoftEdgeEffect softEdgeEffect) 
	{
		this.softEdgeEffect = softEdgeEffect;
	}
}
