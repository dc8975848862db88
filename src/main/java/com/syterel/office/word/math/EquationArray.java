/*
 * Parses an m:eqArr from a reader positioned on its start tag. It keeps the last m:eqArrPr and
 * every m:e in document order. Serialization writes the properties first and then each Base. clone
 * rebuilds both through their own clone methods.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models an equation array (m:eqArr): its properties and its arguments (m:e).
 */
public class EquationArray implements IMathMathElement
{
	/**
	 * Arguments in the order they were read; a repeated m:e adds another entry rather than
	 * replacing one.
	 */
	private List<Base> bases = new ArrayList<Base>();
	private MathElementProperties properties = new MathElementProperties("eqArrPr");

	public EquationArray()
	{
	}

	public EquationArray(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass looks at the current event and hands child subtrees to their own constructors,
		// which leave the reader further on. It stops on the m:eqArr end tag. The opening m:eqArr
		// tag matches no branch and is stepped over.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("eqArrPr"))
				{
					properties = new MathElementProperties(reader, "eqArrPr");
				}
				else if (reader.get().getLocalName().equals("e"))
				{
					bases.add(new Base(reader));
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Always a new empty list, so an equation array reports no content elements.
		return new ArrayList<IContentElement>();
	}

	public EquationArray clone()
	{
		EquationArray copy = new EquationArray();
		copy.properties = properties.clone();

		for (Base base : bases)
		{
			copy.bases.add(base.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<m:eqArr>" + properties.toString();

		for (Base base : bases)
		{
			str += base.toString();
		}

		return str + "</m:eqArr>";
	}
}
