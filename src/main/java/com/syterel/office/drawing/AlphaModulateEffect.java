/*
 * Parses an alphaMod element whose only recognized child is a cont effect container, and writes it
 * back as a:alphaMod wrapping that container's XML. The container parser handles the cont element,
 * after which this loop runs on to the alphaMod end element. clone copies the container through
 * its own clone.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaModulateEffect
{
	/**
	 * This is null if no cont child was read, in which case toString writes an empty a:alphaMod
	 * pair.
	 */
	private EffectContainer effectContainer;

	public AlphaModulateEffect()
	{
		
	}

	AlphaModulateEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{
			// A second cont child would replace the first, since the field is simply reassigned.
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cont") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectContainer = new EffectContainer(reader);
			}

			// Other children are skipped. The loop ends only on alphaMod in the main DrawingML
			// namespace.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public AlphaModulateEffect clone()
	{
		AlphaModulateEffect copy = new AlphaModulateEffect();

		if(effectContainer != null)
		{
			copy.effectContainer = effectContainer.clone();
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<a:alphaMod>";

		if(effectContainer != null)
		{
			xml += effectContainer.toString();
		}

		xml += "</a:alphaMod>";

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
}
