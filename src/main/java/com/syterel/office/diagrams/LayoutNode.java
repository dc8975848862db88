/*
 * Reads a layout node tree recursively and writes it back: each layoutNode collects its varLst
 * into an ordered map and its other children into a list of IElement objects built by readElement.
 * Each child reader is expected to leave the reader on its own end tag, and the loop steps past
 * it; this is how nested layoutNode elements are read to their end without ending the parent.
 * clone and toString recurse through the same list, so children keep their document order,
 * although varLst is always written first.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A dgm:layoutNode element: its variables (dgm:varLst, kept by element name with the val of each,
 * null when absent) and its child elements in document order.
 */
public class LayoutNode implements IElement
{
	private String name;
	private String styleLabel;
	private String childOrder;
	private String moveWith;
	/**
	 * LinkedHashMap keeps the variables in read order; a repeated name keeps its first position
	 * but takes the last val.
	 */
	private Map<String, String> variables;
	/**
	 * Children other than varLst, in read order; every kind returned by readElement can be mixed
	 * here.
	 */
	private List<IElement> elements = new ArrayList<IElement>();

	public LayoutNode()
	{

	}

	LayoutNode(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readLayoutNode(reader);
	}

	/**
	 * Steps off its own start tag first, so that the nested layoutNode branch does not match it.
	 * The end check runs only when no child was read, because a child leaves the reader on its own
	 * end tag, which may be a nested layoutNode's.
	 */
	private void readLayoutNode(InternalXMLStreamReader reader) throws XMLStreamException
	{
		name = reader.get().getAttributeValue(null, "name");
		styleLabel = reader.get().getAttributeValue(null, "styleLbl");
		childOrder = reader.get().getAttributeValue(null, "chOrder");
		moveWith = reader.get().getAttributeValue(null, "moveWith");

		reader.get().next();

		while (true)
		{
			IElement element = null;

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("varLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// A later varLst in the same node replaces the earlier map entirely.
				variables = new LinkedHashMap<String, String>();
				reader.get().next();

				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("varLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")))
				{
					// Any start tag inside varLst becomes an entry, whatever its namespace, and is
					// written back under the dgm prefix. Example: <dgm:dir val="norm"/> is stored
					// as key dir with value norm, and a tag without val maps to null.
					if (reader.get().isStartElement())
					{
						variables.put(reader.get().getLocalName(), reader.get().getAttributeValue(null, "val"));
					}

					reader.get().next();
				}
			}
			else
			{
				element = readElement(reader);
			}

			// After a varLst, element is null and the reader is on the varLst end tag, so the end
			// check fails and next() moves on.
			if (element != null)
			{
				elements.add(element);
			}
			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("layoutNode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			// Start tags that readElement does not know are stepped over without a nested read, so
			// layout elements inside them are read as children of this node.
			reader.get().next();
		}
	}

	/**
	 * Reads the layout element the reader is on, leaving the reader on its end tag, or returns
	 * null when the reader is not on the start tag of one.
	 */
	static IElement readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		if (!reader.get().isStartElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || 
			!reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
		{
			return null;
		}
		else if (reader.get().getLocalName().equals("alg"))
		{
			return new Algorithm(reader);
		}
		else if (reader.get().getLocalName().equals("choose"))
		{
			return new Choose(reader);
		}
		else if (reader.get().getLocalName().equals("forEach"))
		{
			return new ForEachElement(reader);
		}
		else if (reader.get().getLocalName().equals("layoutNode"))
		{
			return new LayoutNode(reader);
		}
		else if (reader.get().getLocalName().equals("presOf"))
		{
			return new PresentationOf(reader);
		}
		else if (reader.get().getLocalName().equals("shape"))
		{
			return new Shape(reader);
		}
		else if (reader.get().getLocalName().equals("constrLst"))
		{
			ConstraintList constraintList = new ConstraintList();

			// Local names alone are compared here, and the scan starts on the constrLst start tag,
			// so an empty <dgm:constrLst/> ends on its very next event. Constraint stops on the
			// constr end tag, which does not end this loop.
			while (!reader.get().isEndElement() || !reader.get().getLocalName().equals("constrLst"))
			{
				if (reader.get().isStartElement() && reader.get().getLocalName().equals("constr"))
				{
					constraintList.add(new Constraint(reader));
				}

				reader.get().next();
			}

			return constraintList;
		}
		else if (reader.get().getLocalName().equals("ruleLst"))
		{
			RuleList ruleList = new RuleList();

			// Same scan as constrLst: each rule start tag goes to Rule, and the loop exits on the
			// ruleLst end tag, which the caller then steps past.
			while (!reader.get().isEndElement() || !reader.get().getLocalName().equals("ruleLst"))
			{
				if (reader.get().isStartElement() && reader.get().getLocalName().equals("rule"))
				{
					ruleList.add(new Rule(reader));
				}

				reader.get().next();
			}

			return ruleList;
		}

		// Diagram-namespace tags not listed above also give null, so callers step over them.
		return null;
	}

	@Override
	public LayoutNode clone()
	{
		LayoutNode copy = new LayoutNode();

		copy.name = name;
		copy.styleLabel = styleLabel;
		copy.childOrder = childOrder;
		copy.moveWith = moveWith;

		if (variables != null)
		{
			// A new map keeps the order and shares only the strings; a null map stays null, so the
			// copy writes no varLst either.
			copy.variables = new LinkedHashMap<String, String>(variables);
		}

		for (IElement element : elements)
		{
			copy.elements.add(element.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<dgm:layoutNode";

		if (name != null)
		{
			xml += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		if (styleLabel != null)
		{
			xml += " styleLbl=\"" + Util.encodeEscapeCharacters(styleLabel) + "\"";
		}

		if (childOrder != null)
		{
			xml += " chOrder=\"" + Util.encodeEscapeCharacters(childOrder) + "\"";
		}

		if (moveWith != null)
		{
			xml += " moveWith=\"" + Util.encodeEscapeCharacters(moveWith) + "\"";
		}

		xml += ">";

		// Variable names are written unescaped because they came from element local names, while
		// values are escaped. varLst always comes before the children, wherever it stood in the
		// input.
		if (variables != null)
		{
			xml += "<dgm:varLst>";

			for (Map.Entry<String, String> variable : variables.entrySet())
			{
				xml += "<dgm:" + variable.getKey() + (variable.getValue() != null ? " val=\"" + Util.encodeEscapeCharacters(variable.getValue()) + "\"" : "") + "/>";
			}

			xml += "</dgm:varLst>";
		}

		// Each child writes its own element, and nested layoutNode children recurse through this
		// method.
		for (int i = 0; i < elements.size(); i++)
		{
			xml += elements.get(i).toString();
		}

		xml += "</dgm:layoutNode>";

		return xml;
	}
}
