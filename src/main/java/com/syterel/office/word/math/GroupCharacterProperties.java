/*
 * Reads and writes an m:groupChrPr: the group character, its position, its vertical justification
 * and its control properties. Unknown children are skipped, and each recognised child overwrites
 * the previous value. toString writes children in the fixed order chr, pos, vertJc, ctrlPr,
 * whatever order they were read in.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the m:groupChrPr settings; NONE and null mean not set and are not written.
 */
public class GroupCharacterProperties
{
	/**
	 * Null when no m:chr was read or when m:chr had no m:val; an empty m:val is kept as "" and
	 * written back as such.
	 */
	private String character;
	private TopBottomAlignment position = TopBottomAlignment.NONE;
	private TopBottomAlignment verticalJustification = TopBottomAlignment.NONE;
	private ControlProperties controlProperties = new ControlProperties();

	public GroupCharacterProperties()
	{
	}

	GroupCharacterProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// The m:val attribute is fetched for every math start tag, ctrlPr included, but
				// only the chr, pos and vertJc branches use it.
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				if (reader.get().getLocalName().equals("chr"))
				{
					character = value;
				}
				else if (reader.get().getLocalName().equals("pos") && value != null && value.length() > 0)
				{
					// A missing or empty m:val on m:pos leaves position at NONE instead of being
					// parsed.
					position = WordEnumUtil.parseTopBottomAlignment(value);
				}
				else if (reader.get().getLocalName().equals("vertJc") && value != null && value.length() > 0)
				{
					// The same rule applies to m:vertJc.
					verticalJustification = WordEnumUtil.parseTopBottomAlignment(value);
				}
				else if (reader.get().getLocalName().equals("ctrlPr"))
				{
					controlProperties = new ControlProperties(reader);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChrPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public GroupCharacterProperties clone()
	{
		GroupCharacterProperties clone = new GroupCharacterProperties();
		clone.character = character;
		clone.position = position;
		clone.verticalJustification = verticalJustification;
		// Only the control properties need cloning; the string and enum fields are immutable
		// values.
		clone.controlProperties = controlProperties.clone();

		return clone;
	}

	@Override
	public String toString()
	{
		String str = "<m:groupChrPr>";

		if (character != null)
		{
			str += "<m:chr m:val=\"" + Util.encodeEscapeCharacters(character) + "\"/>";
		}

		if (position != TopBottomAlignment.NONE)
		{
			// Uses the enum-to-string overload of parseTopBottomAlignment, the reverse of the
			// string overload used while reading.
			str += "<m:pos m:val=\"" + WordEnumUtil.parseTopBottomAlignment(position) + "\"/>";
		}

		if (verticalJustification != TopBottomAlignment.NONE)
		{
			str += "<m:vertJc m:val=\"" + WordEnumUtil.parseTopBottomAlignment(verticalJustification) + "\"/>";
		}

		String controlString = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlString))
		{
			str += controlString;
		}

		return str + "</m:groupChrPr>";
	}

	/**
	 * True only for the bare wrapper that toString writes when no child is emitted.
	 */
	static boolean isEmpty(String str)
	{
		return str.equals("<m:groupChrPr></m:groupChrPr>");
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
