/*
 * Holds a w:types element's w:all attribute and its w:type values in document order; the
 * constructor reads them from the XML stream and toString writes them back.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The types of a glossary document entry (w:types): the w:all flag and the w:type values.
 */
public class GlossaryDocumentEntryTypes
{
	private String all;
	private List<String> types = new ArrayList<String>();

	public GlossaryDocumentEntryTypes()
	{
	}

	GlossaryDocumentEntryTypes(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read from the current event before the loop, so the reader must start on the w:types
		// start element; a null value leaves the attribute out on output.
		all = reader.get().getAttributeValue(Util.W, "all");

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("type") && reader.get().getNamespaceURI().equals(Util.W))
			{
				// A w:type without w:val adds null, which toString writes as <w:type/>.
				types.add(reader.get().getAttributeValue(Util.W, "val"));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("types") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public GlossaryDocumentEntryTypes clone()
	{
		GlossaryDocumentEntryTypes copy = new GlossaryDocumentEntryTypes();
		copy.all = all;
		// Copies the list contents, so the clone's list can change without affecting this one.
		copy.types.addAll(types);

		return copy;
	}

	public String toString()
	{
		String str = all != null ? "<w:types w:all=\"" + Util.encodeEscapeCharacters(all) + "\">" : "<w:types>";

		for (String type : types)
		{
			str += type != null ? "<w:type w:val=\"" + Util.encodeEscapeCharacters(type) + "\"/>" : "<w:type/>";
		}

		return str + "</w:types>";
	}
}
