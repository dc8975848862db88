/*
 * Rather than modelling each setting, the reading constructor rebuilds the math-namespace child
 * tags as text and hands m:ctrlPr to ControlProperties. toString replays that text inside the
 * named wrapper, and the name-only constructor starts with no settings.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The properties element of a math object (m:dPr, m:naryPr, m:mPr…): its settings (m:val and
 * m:alnAt attributes) in document order, then the control properties.
 */
class MathElementProperties
{
	private String name;
	private String settings = "";
	private ControlProperties controlProperties = new ControlProperties();

	MathElementProperties(String name)
	{
		this.name = name;
	}

	MathElementProperties(InternalXMLStreamReader reader, String name) throws XMLStreamException
	{
		this.name = name;
		// Steps past the wrapper's own start tag, which would otherwise fall into the else branch
		// and be recorded as a setting.
		reader.get().next();

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// This branch is chosen before ControlProperties moves the reader, so the event it
				// leaves the reader on is not tested as an end tag in this pass.
				if (reader.get().getLocalName().equals("ctrlPr"))
				{
					controlProperties = new ControlProperties(reader);
				}
				else
				{
					String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
					String alignAt = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "alnAt");
					// Text content and all other attributes are dropped, and the tag is left open
					// until its end tag decides how to close it.
					settings += "<m:" + reader.get().getLocalName() + (value != null ? " m:val=\"" + Util.encodeEscapeCharacters(value) + "\"" : "") + (alignAt != null ? " m:alnAt=\"" + Util.encodeEscapeCharacters(alignAt) + "\"" : "") + ">";
				}
			}
			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String localName = reader.get().getLocalName();

				if (localName.equals(name))
				{
					break;
				}

				// If the last recorded tag is this element's start, nothing was recorded inside it
				// and it becomes self-closing: <m:grow m:val="1"> followed by its end tag turns
				// into <m:grow m:val="1"/>. Otherwise a closing tag is appended.
				String last = settings.substring(settings.lastIndexOf('<'));

				if (last.equals("<m:" + localName + ">") || last.startsWith("<m:" + localName + " "))
				{
					settings = settings.substring(0, settings.length() - 1) + "/>";
				}
				else
				{
					settings += "</m:" + localName + ">";
				}
			}

			reader.get().next();
		}
	}

	public MathElementProperties clone()
	{
		MathElementProperties copy = new MathElementProperties(name);
		copy.settings = settings;
		copy.controlProperties = controlProperties.clone();

		return copy;
	}

	/**
	 * Gives "" when nothing is set.
	 */
	public String toString()
	{
		String controlString = controlProperties.toString();

		// An empty ctrlPr counts as nothing, so it alone never causes the wrapper to be written.
		if (ControlProperties.isEmptyProperties(controlString))
		{
			controlString = "";
		}

		if (settings.length() == 0 && controlString.length() == 0)
		{
			return "";
		}

		return "<m:" + name + ">" + settings + controlString + "</m:" + name + ">";
	}
}
