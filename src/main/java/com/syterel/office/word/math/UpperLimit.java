/*
 * Holds an m:limUpp math object read from a pull reader: an optional base (m:e), an optional limit
 * (m:lim), and properties that always exist and default to an empty set named limUppPr. The
 * reading constructor walks events until the closing m:limUpp tag and passes each recognised child
 * start tag to that child's constructor. clone deep-copies all three parts. toString writes
 * properties, then base, then limit, whatever order they were read in.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models an upper limit object (m:limUpp).
 */
public class UpperLimit implements IMathMathElement
{
	private Base base;
	private Limit limit;
	private MathElementProperties properties = new MathElementProperties("limUppPr");

	public UpperLimit()
	{
	}

	/**
	 * Starts from the reader's current event. Non-math children and unrecognised math children are
	 * skipped event by event. If a child name repeats, the later one replaces the earlier.
	 */
	public UpperLimit(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("limUppPr"))
				{
					properties = new MathElementProperties(reader, "limUppPr");
				}
				else if (reader.get().getLocalName().equals("e"))
				{
					base = new Base(reader);
				}
				else if (reader.get().getLocalName().equals("lim"))
				{
					limit = new Limit(reader);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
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

	public UpperLimit clone()
	{
		UpperLimit copy = new UpperLimit();
		copy.properties = properties.clone();

		if (base != null)
		{
			copy.base = base.clone();
		}

		if (limit != null)
		{
			copy.limit = limit.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<m:limUpp>" + properties.toString();

		if (base != null)
		{
			str += base.toString();
		}

		if (limit != null)
		{
			str += limit.toString();
		}

		return str + "</m:limUpp>";
	}
}
