/*
 * Parses an m:phant into its properties and a single base (m:e), stopping on the m:phant end tag;
 * a later m:e replaces an earlier one. toString writes properties before the base and omits a base
 * that was never read.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a phantom object (m:phant).
 */
public class Phantom implements IMathMathElement
{
	/**
	 * Null until an m:e is read.
	 */
	private Base base;
	private MathElementProperties properties = new MathElementProperties("phantPr");

	public Phantom()
	{
	}

	public Phantom(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Only math-namespace start tags are considered; the m:phant start tag itself matches
			// no branch and is stepped over.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("phantPr"))
				{
					properties = new MathElementProperties(reader, "phantPr");
				}
				else if (reader.get().getLocalName().equals("e"))
				{
					base = new Base(reader);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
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
	 * The properties are always cloned; the base only when present.
	 */
	public Phantom clone()
	{
		Phantom copy = new Phantom();
		copy.properties = properties.clone();

		if (base != null)
		{
			copy.base = base.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<m:phant>" + properties.toString();

		if (base != null)
		{
			str += base.toString();
		}

		return str + "</m:phant>";
	}
}
