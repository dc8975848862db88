/*
 * Holds the effect of a table background: an effect list, an effect DAG and an effect reference,
 * each parsed from its child element and null when absent. The package-private constructor reads
 * events from the a:effect start tag and hands a:effectLst, a:effectDag and a:effectRef children
 * to their own parsers on the shared reader. It stops on the a:effect end tag. clone copies each
 * present part through its own clone.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.EffectDag;
import com.syterel.office.drawing.EffectList;
import com.syterel.office.drawing.EffectReference;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The effect of a table background.
 */
public class Effect
{
	private EffectList effectList;
	private EffectDag effectDag;
	private EffectReference effectReference;

	public Effect()
	{
		
	}

	Effect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectList = new EffectList(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectDag = new EffectDag(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectReference = new EffectReference(reader);
			}

			// Stops on the a:effect end tag without stepping past it, and any other children are
			// skipped unread.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public Effect clone()
	{
		Effect copy = new Effect();

		if (effectList != null)
		{
			copy.effectList = effectList.clone();
		}

		if (effectDag != null)
		{
			copy.effectDag = effectDag.clone();
		}

		if (effectReference != null)
		{
			copy.effectReference = effectReference.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:effect";

		// The children are gathered first so the tag can be self-closed when none is present. With
		// no parts the result is a self-closing a:effect; otherwise the parts go between a:effect
		// start and end tags in list, DAG, reference order.
		String content = "";

		if (effectList != null)
		{
			content += effectList.toString();
		}

		if (effectDag != null)
		{
			content += effectDag.toString();
		}

		if (effectReference != null)
		{
			content += effectReference.toString();
		}

		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:effect>";
	}
}
