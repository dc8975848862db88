/*
 * Parses an m:nary into its properties, lower argument (m:sub), upper argument (m:sup) and base
 * (m:e), stopping on the m:nary end tag. Each part stays null until read, and a repeat replaces
 * it. toString writes properties, sub, sup and base in that fixed order, whatever order they were
 * read in.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models an n-ary operator object (m:nary).
 */
public class Nary implements IMathMathElement
{
	/**
	 * The m:sub and m:sup arguments reuse the SubPreSubSuperscript and SupSuperscript types that
	 * PreSubSuperscript also uses.
	 */
	private SubPreSubSuperscript subscript;
	private SupSuperscript superscript;
	private Base base;
	private MathElementProperties properties = new MathElementProperties("naryPr");

	public Nary()
	{
	}

	public Nary(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The m:sub argument is read by MathArgument.parse up to its m:sub end tag, so tags inside
		// it never reach the branches here.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("naryPr"))
				{
					properties = new MathElementProperties(reader, "naryPr");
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

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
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
	 * Properties are always cloned; each optional part only when present, so the copy has the same
	 * null parts.
	 */
	public Nary clone()
	{
		Nary copy = new Nary();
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
		String str = "<m:nary>" + properties.toString();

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

		return str + "</m:nary>";
	}
}
