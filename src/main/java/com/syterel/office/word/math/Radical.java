/*
 * Parses an m:rad into its properties, degree (m:deg) and base (m:e), stopping on the m:rad end
 * tag. A repeated child replaces the earlier one. toString writes properties, then degree, then
 * base, omitting any part that was never read.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a radical object (m:rad).
 */
public class Radical implements IMathMathElement
{
	/**
	 * Degree and base stay null until their element is read.
	 */
	private Degree degree;
	private Base base;
	private MathElementProperties properties = new MathElementProperties("radPr");

	public Radical()
	{
	}

	public Radical(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// The m:rad start tag itself matches no branch and is stepped over by next.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("radPr"))
				{
					properties = new MathElementProperties(reader, "radPr");
				}
				else if (reader.get().getLocalName().equals("deg"))
				{
					degree = new Degree(reader);
				}
				else if (reader.get().getLocalName().equals("e"))
				{
					base = new Base(reader);
				}
			}

			// Checked after a child constructor returns, so the event it left the reader on is
			// tested before advancing.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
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
	 * Properties are always cloned; degree and base only when present.
	 */
	public Radical clone()
	{
		Radical copy = new Radical();
		copy.properties = properties.clone();

		if (degree != null)
		{
			copy.degree = degree.clone();
		}

		if (base != null)
		{
			copy.base = base.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<m:rad>" + properties.toString();

		if (degree != null)
		{
			str += degree.toString();
		}

		if (base != null)
		{
			str += base.toString();
		}

		return str + "</m:rad>";
	}
}
