/*
 * Parses an a:blend element into a blend mode, taken from the blend attribute, and an optional
 * cont effect container child. It writes them back with the mode as an attribute and the container
 * as element content. The container parser reads the cont element, and the loop then runs on to
 * the blend end element. clone copies the container through its clone and assigns the mode
 * directly.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class BlendEffect
{
	private EffectContainer effectContainer;
	/**
	 * A mode left at NONE is not written by toString. The attribute is missing both when it was
	 * absent on input and when it was never set.
	 */
	private BlendMode blend = BlendMode.NONE;

	public BlendEffect()
	{
		
	}

	BlendEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// This is read from the start element the reader is on, before the loop advances it.
		String blendText = reader.get().getAttributeValue(null, "blend");

		if(blendText != null && blendText.length() > 0)
		{
			blend = DrawingEnumUtil.parseBlendMode(blendText);
		}

		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cont") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectContainer = new EffectContainer(reader);
			}

			// Only the blend end in the main namespace stops the loop, and a repeated cont
			// replaces the earlier container.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blend") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public BlendEffect clone()
	{
		BlendEffect copy = new BlendEffect();

		if(effectContainer != null)
		{
			copy.effectContainer = effectContainer.clone();
		}

		// Enum constants are shared values, so plain assignment is enough here.
		copy.blend = blend;

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<a:blend";

		if(blend != BlendMode.NONE)
		{
			xml += " blend=\"" + DrawingEnumUtil.formatBlendMode(blend) + "\"";
		}

		// The start tag is always closed with > and a separate end tag, even with no container. An
		// empty effect with mode NONE therefore gives <a:blend></a:blend>.
		xml += ">";

		if(effectContainer != null)
		{
			xml += effectContainer.toString();
		}

		xml += "</a:blend>";

		return xml;
	}

	public EffectContainer getEffectContainer()
	{
		return effectContainer;
	}

	public void setEffectContainer(EffectContainer effectContainer)
	{
		this.effectContainer = effectContainer;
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
