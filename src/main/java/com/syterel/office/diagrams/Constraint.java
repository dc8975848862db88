/*
 * Keeps a layout constraint as the raw string values of its eleven attributes and writes them back
 * in a fixed order. No value is parsed or checked, so any value passes through unchanged and is
 * only escaped on output. LayoutNode.readElement creates one for each constr start tag inside a
 * constrLst, and its scan goes on from the constr end tag where this reader stops.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A dgm:constr element of a layout node. Attribute values are kept as read; a null attribute is
 * not written.
 */
public class Constraint
{
	private String type;
	/**
	 * Holds the value of the for attribute; forName holds the separate forName attribute.
	 */
	private String relationship;
	private String forName;
	private String referenceType;
	private String referenceRelationship;
	private String referenceForName;
	private String pointType;
	private String referencePointType;
	private String operator;
	private String value;
	private String factor;

	public Constraint()
	{

	}

	Constraint(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readConstraint(reader);
	}

	private void readConstraint(InternalXMLStreamReader reader) throws XMLStreamException
	{
		type = reader.get().getAttributeValue(null, "type");
		relationship = reader.get().getAttributeValue(null, "for");
		forName = reader.get().getAttributeValue(null, "forName");
		referenceType = reader.get().getAttributeValue(null, "refType");
		referenceRelationship = reader.get().getAttributeValue(null, "refFor");
		referenceForName = reader.get().getAttributeValue(null, "refForName");
		pointType = reader.get().getAttributeValue(null, "ptType");
		referencePointType = reader.get().getAttributeValue(null, "refPtType");
		operator = reader.get().getAttributeValue(null, "op");
		value = reader.get().getAttributeValue(null, "val");
		factor = reader.get().getAttributeValue(null, "fact");

		// Child content of constr is skipped and not kept, and the loop leaves the reader on the
		// constr end tag.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("constr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Constraint clone()
	{
		// All fields are Strings, so copying the references gives a full copy.
		Constraint copy = new Constraint();

		copy.type = type;
		copy.relationship = relationship;
		copy.forName = forName;
		copy.referenceType = referenceType;
		copy.referenceRelationship = referenceRelationship;
		copy.referenceForName = referenceForName;
		copy.pointType = pointType;
		copy.referencePointType = referencePointType;
		copy.operator = operator;
		copy.value = value;
		copy.factor = factor;

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<dgm:constr";

		// The output order of attributes is set by these checks, not by the input order, and an
		// empty string is still written because only null is left out.
		if (type != null)
		{
			xml += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		if (relationship != null)
		{
			xml += " for=\"" + Util.encodeEscapeCharacters(relationship) + "\"";
		}

		if (forName != null)
		{
			xml += " forName=\"" + Util.encodeEscapeCharacters(forName) + "\"";
		}

		if (referenceType != null)
		{
			xml += " refType=\"" + Util.encodeEscapeCharacters(referenceType) + "\"";
		}

		if (referenceRelationship != null)
		{
			xml += " refFor=\"" + Util.encodeEscapeCharacters(referenceRelationship) + "\"";
		}

		if (referenceForName != null)
		{
			xml += " refForName=\"" + Util.encodeEscapeCharacters(referenceForName) + "\"";
		}

		if (pointType != null)
		{
			xml += " ptType=\"" + Util.encodeEscapeCharacters(pointType) + "\"";
		}

		if (referencePointType != null)
		{
			xml += " refPtType=\"" + Util.encodeEscapeCharacters(referencePointType) + "\"";
		}

		if (operator != null)
		{
			xml += " op=\"" + Util.encodeEscapeCharacters(operator) + "\"";
		}

		if (value != null)
		{
			xml += " val=\"" + Util.encodeEscapeCharacters(value) + "\"";
		}

		if (factor != null)
		{
			xml += " fact=\"" + Util.encodeEscapeCharacters(factor) + "\"";
		}

		xml += "/>";

		return xml;
	}
}
