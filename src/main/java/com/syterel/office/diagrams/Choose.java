/*
 * Reads a diagram dgm:choose element, with its ordered dgm:if branches and an optional dgm:else
 * branch, from a streaming reader, copies the whole tree, and writes it back as XML. If branches
 * are handed to IfElement, while else children are read one by one through LayoutNode.readElement.
 * The reader must be on the dgm:choose start tag, because its name attribute is read before the
 * loop.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A dgm:choose element: its dgm:if branches and the children of its dgm:else branch, which are
 * null when there is no else.
 */
public class Choose implements IElement
{
	private String name;
	private List<IfElement> ifElements = new ArrayList<IfElement>();
	private String elseName;
	/**
	 * Null means no dgm:else was read and none is written; an empty list means an empty dgm:else,
	 * written as <dgm:else></dgm:else>.
	 */
	private List<IElement> elseElements;

	public Choose()
	{

	}

	Choose(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readChoose(reader);
	}

	private void readChoose(InternalXMLStreamReader reader) throws XMLStreamException
	{
		name = reader.get().getAttributeValue(null, "name");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("if") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				ifElements.add(new IfElement(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("else") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				elseName = reader.get().getAttributeValue(null, "name");
				// A second dgm:else would start a fresh list and drop the first one's children.
				elseElements = new ArrayList<IElement>();
				// Steps off the dgm:else start tag before its children are read.
				reader.get().next();

				// A child leaves the reader on its own end tag, so the end check runs only when
				// no child was read.
				while (true)
				{
					IElement element = LayoutNode.readElement(reader);

					if (element != null)
					{
						elseElements.add(element);
					}
					else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
							reader.get().getLocalName().equals("else") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						break;
					}

					reader.get().next();
				}
			}
			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("choose") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Part of the same else-if chain, so the end tag is only tested on events that are
				// not if or else start tags. After the else loop breaks on its own end tag, the
				// outer next() moves past it.
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Choose clone()
	{
		// If branches and else children are cloned one by one, so the copy's lists are its own,
		// and a null else list stays null.
		Choose copy = new Choose();

		copy.name = name;
		copy.elseName = elseName;

		for (IfElement ifElement : ifElements)
		{
			copy.ifElements.add(ifElement.clone());
		}

		if (elseElements != null)
		{
			copy.elseElements = new ArrayList<IElement>();

			for (IElement element : elseElements)
			{
				copy.elseElements.add(element.clone());
			}
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<dgm:choose";

		if (name != null)
		{
			xml += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		xml += ">";

		for (int i = 0; i < ifElements.size(); i++)
		{
			xml += ifElements.get(i).toString();
		}

		if (elseElements != null)
		{
			xml += "<dgm:else";

			if (elseName != null)
			{
				xml += " name=\"" + Util.encodeEscapeCharacters(elseName) + "\"";
			}

			xml += ">";

			for (int i = 0; i < elseElements.size(); i++)
			{
				xml += elseElements.get(i).toString();
			}

			xml += "</dgm:else>";
		}

		xml += "</dgm:choose>";

		return xml;
	}
}
