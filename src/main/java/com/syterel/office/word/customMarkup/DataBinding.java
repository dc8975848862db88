/*
 * Reads and writes the w:dataBinding element of a structured document tag, keeping its
 * prefixMappings, xpath and storeItemID attributes as raw strings; a null field is left out of the
 * output.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The XML mapping of a structured document tag (w:dataBinding).
 */
public class DataBinding
{
	private String prefixMappings;
	private String xpath;
	private String storeItemID;

	public DataBinding()
	{
	}

	/**
	 * All three attributes come from the current event, so the reader must be on the opening
	 * w:dataBinding; the loop then skips any content up to its end element and stops there.
	 */
	DataBinding(InternalXMLStreamReader reader) throws XMLStreamException
	{
		prefixMappings = reader.get().getAttributeValue(Util.W, "prefixMappings");
		xpath = reader.get().getAttributeValue(Util.W, "xpath");
		storeItemID = reader.get().getAttributeValue(Util.W, "storeItemID");

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dataBinding") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DataBinding clone()
	{
		DataBinding copy = new DataBinding();
		copy.prefixMappings = prefixMappings;
		copy.xpath = xpath;
		copy.storeItemID = storeItemID;

		return copy;
	}

	public String toString()
	{
		// Attributes are written in prefixMappings, xpath, storeItemID order, and the element is
		// always self-closing.
		String str = "<w:dataBinding";

		if (prefixMappings != null)
		{
			str += " w:prefixMappings=\"" + Util.encodeEscapeCharacters(prefixMappings) + "\"";
		}

		if (xpath != null)
		{
			str += " w:xpath=\"" + Util.encodeEscapeCharacters(xpath) + "\"";
		}

		if (storeItemID != null)
		{
			str += " w:storeItemID=\"" + Util.encodeEscapeCharacters(storeItemID) + "\"";
		}

		return str + "/>";
	}
}
