/*
 * Parses an m:sPre into its properties, subscript (m:sub), superscript (m:sup) and base (m:e),
 * stopping on the m:sPre end tag. A repeated child replaces the earlier one. toString writes
 * properties, sub, sup and base in that fixed order and omits parts never read, so input order is
 * not kept.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a pre-sub-superscript object (m:sPre).
 */
public class PreSubSuperscript implements IMathMathElement
{
	/**
	 * Each part is null until its element is read; clone and toString skip null parts.
	 */
	private SubPreSubSuperscript subscript;
	private SupSuperscript superscript;
	private Base base;
	private MathElementProperties properties = new MathElementProperties("sPrePr");

	public PreSubSuperscript()
	{
	}

	public PreSubSuperscript(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The m:sub child is read by MathArgument.parse until its own end tag, so tags inside it
		// are not matched here.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("sPrePr"))
				{
					properties = new MathElementProperties(reader, "sPrePr");
				}
				else if (reader.get().getLocalName().equals("sub"))
				{
					subscript = new SubPreSubSuperscript(reader);
				}
				else if (reader.get().getLocalName().equals("sup"))
				{
					superscript = new SupSuperscript(reader);
				}
				else if (reader.get().getLocalName().equals("e"))
				{
					base = new Base(reader);
				}
			}

			// Tested after any child constructor returns, on whichever event that constructor left
			// the reader on.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	/**
	 * Properties are always cloned; each other part only when present.
	 */
	public PreSubSuperscript clone()
	{
		PreSubSuperscript copy = new PreSubSuperscript();
		copy.properties = properties.clone();

		if (subscript != null)
		{
			copy.subscript = subscript.clone();
		}

		if (superscript != null)
		{
			copy.superscript = superscript.clone();
		}

		if (base != null)
		{
			copy.base = base.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<m:sPre>" + properties.toString();

		if (subscript != null)
		{
			str += subscript.toString();
		}

		if (superscript != null)
		{
			str += superscript.toString();
		}

		if (base != null)
		{
			str += base.toString();
		}

		return str + "</m:sPre>";
	}
}
