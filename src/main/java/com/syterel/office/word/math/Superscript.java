/*
 * Holds an m:sSup math object read from a pull reader: an optional base (m:e), an optional
 * superscript (m:sup), and properties that always exist and default to an empty set named sSupPr.
 * The reading constructor walks events until the closing m:sSup tag and hands each recognised
 * child start tag to that child's own constructor. clone deep-copies the three parts. toString
 * writes them back as markup in the fixed order properties, base, superscript, whatever order they
 * came in.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a superscript object (m:sSup).
 */
public class Superscript implements IMathMathElement
{
	private Base base;
	private SupSuperscript superscript;
	private MathElementProperties properties = new MathElementProperties("sSupPr");

	public Superscript()
	{
	}

	/**
	 * Starts from the reader's current event. Children in another namespace and unrecognised math
	 * children are passed over one event at a time. If a child appears twice, the later one
	 * replaces the earlier.
	 */
	public Superscript(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("sSupPr"))
				{
					properties = new MathElementProperties(reader, "sSupPr");
				}
				else if (reader.get().getLocalName().equals("e"))
				{
					base = new Base(reader);
				}
				else if (reader.get().getLocalName().equals("sup"))
				{
					superscript = new SupSuperscript(reader);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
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

	public Superscript clone()
	{
		Superscript copy = new Superscript();
		copy.properties = properties.clone();

		if (base != null)
		{
			copy.base = base.clone();
		}

		if (superscript != null)
		{
			copy.superscript = superscript.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<m:sSup>" + properties.toString();

		if (base != null)
		{
			str += base.toString();
		}

		if (superscript != null)
		{
			str += superscript.toString();
		}

		return str + "</m:sSup>";
	}
}
