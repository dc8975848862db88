/*
 * Reads a dgm:whole element from a shared stream reader into three optional DrawingML parts: an
 * effect DAG, an effect list and a line outline. It writes them back out as XML text. Parsing
 * walks the stream forward from the current event and hands each recognized child start element to
 * that child's own reader constructor. It stops at the whole end element in the diagram namespace.
 * clone copies each non-null part through its own clone. toString always emits the outline, then
 * the effect list, then the effect DAG, whatever order they were read in.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.EffectDag;
import com.syterel.office.drawing.EffectList;
import com.syterel.office.drawing.Outline;
import com.syterel.xml.stream.XMLStreamException;

public class Whole
{
	private EffectDag effectDag;
	private EffectList effectList;
	private Outline outline;

	public Whole()
	{		
	}

	/**
	 * On return the reader sits on the whole end element, so the caller's next advance moves past
	 * it.
	 */
	Whole(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{
			// Each child constructor is handed the same reader and advances it through that
			// child's content before the loop resumes. A child that appears twice keeps only the
			// last one parsed.
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectDag = new EffectDag(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectList = new EffectList(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				outline = new Outline(reader);
			}

			// This test is separate from the child branches. After a child parser returns, this
			// check sees the child's last event, does not match, and the advance below moves on.
			// Only the diagram-namespace whole ends the loop.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("whole") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Whole clone()
	{
		Whole copy = new Whole();

		if(effectDag != null)
		{
			copy.effectDag = effectDag.clone();
		}

		if(effectList != null)
		{
			copy.effectList = effectList.clone();
		}

		if(outline != null)
		{
			copy.outline = outline.clone();
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		// The dgm and a prefixes are written literally with no namespace declaration, so the
		// surrounding document must bind them.
		String xml = "<dgm:whole>";

		if(outline != null)
		{
			xml += outline.toString();
		}

		if(effectList != null)
		{
			xml += effectList.toString();
		}

		if(effectDag != null)
		{
			xml += effectDag.toString();
		}

		xml += "</dgm:whole>";

		return xml;
	}

	public EffectDag getEffectDag()
	{
		return effectDag;
	}

	public void setEffectDag(EffectDag effectDag)
	{
		this.effectDag = effectDag;
	}

	public EffectList getEffectList()
	{
		return effectList;
	}

	public void setEffectList(EffectList effectList)
	{
		this.effectList = effectList;
	}

	public Outline getOutline()
	{
		return outline;
	}

	public void setOutline(Outline outline)
	{
		this.outline = outline;
	}
}
