/*
 * Holds one layout rule as seven attribute strings. Reading copies the attributes from the
 * dgm:rule start element and then skips everything up to its closing tag. Writing emits a
 * self-closing element with only the non-null attributes, in a fixed order.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A dgm:rule element of a layout node. Attribute values are kept as read; a null attribute is not
 * written.
 */
public class Rule
{
	private String type;
	/**
	 * Holds the for attribute; the field name differs from the XML name, and toString maps it back
	 * to for.
	 */
	private String relationship;
	private String forName;
	private String pointType;
	private String value;
	private String factor;
	private String maximum;

	public Rule()
	{

	}

	Rule(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readRule(reader);
	}

	private void readRule(InternalXMLStreamReader reader) throws XMLStreamException
	{
		type = reader.get().getAttributeValue(null, "type");
		relationship = reader.get().getAttributeValue(null, "for");
		forName = reader.get().getAttributeValue(null, "forName");
		pointType = reader.get().getAttributeValue(null, "ptType");
		value = reader.get().getAttributeValue(null, "val");
		factor = reader.get().getAttributeValue(null, "fact");
		maximum = reader.get().getAttributeValue(null, "max");

		// Content inside the rule is stepped over and not kept. For <dgm:rule type="w"/> the start
		// event is followed directly by the end event, so the loop stops on its second pass.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("rule") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Every field is an immutable string, so copying the references gives a fully independent
	 * copy.
	 */
	@Override
	public Rule clone()
	{
		Rule copy = new Rule();

		copy.type = type;
		copy.relationship = relationship;
		copy.forName = forName;
		copy.pointType = pointType;
		copy.value = value;
		copy.factor = factor;
		copy.maximum = maximum;

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<dgm:rule";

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

		if (pointType != null)
		{
			xml += " ptType=\"" + Util.encodeEscapeCharacters(pointType) + "\"";
		}

		if (value != null)
		{
			xml += " val=\"" + Util.encodeEscapeCharacters(value) + "\"";
		}

		if (factor != null)
		{
			xml += " fact=\"" + Util.encodeEscapeCharacters(factor) + "\"";
		}

		if (maximum != null)
		{
			xml += " max=\"" + Util.encodeEscapeCharacters(maximum) + "\"";
		}

		// Always self-closing, since no child content is held.
		xml += "/>";

		return xml;
	}
}
