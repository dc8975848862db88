/*
 * Reads a dgm:alg element's type, revision and dgm:param children from a streaming reader, copies
 * them, and writes them back as XML, passing attribute text through Util.encodeEscapeCharacters.
 * The reader must be on the dgm:alg start tag when the constructor runs, because the attributes
 * are read before the loop walks to the end tag.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A dgm:alg element: the layout algorithm of a layout node and its parameters, kept by parameter
 * type in document order.
 */
public class Algorithm implements IElement
{
	private String type;
	/**
	 * Stays 0 when rev is absent, and toString writes rev only when it is above 0.
	 */
	private long revision;
	/**
	 * LinkedHashMap keeps first-seen order; a repeated param type overwrites the value but keeps
	 * its first position, so types A, B, A give A then B, with the second A's value.
	 */
	private Map<String, String> parameters = new LinkedHashMap<String, String>();

	public Algorithm()
	{

	}

	Algorithm(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readAlgorithm(reader);
	}

	private void readAlgorithm(InternalXMLStreamReader reader) throws XMLStreamException
	{
		type = reader.get().getAttributeValue(null, "type");
		String revisionValue = reader.get().getAttributeValue(null, "rev");

		if (revisionValue != null && revisionValue.length() > 0)
		{
			revision = Long.parseLong(revisionValue);
		}

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("param") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				parameters.put(reader.get().getAttributeValue(null, "type"), reader.get().getAttributeValue(null, "val"));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("alg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Algorithm clone()
	{
		Algorithm copy = new Algorithm();

		copy.type = type;
		copy.revision = revision;
		// Keys and values are Strings, so copying the entries into the copy's own map is enough to
		// keep the two maps independent.
		copy.parameters.putAll(parameters);

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<dgm:alg";

		if (type != null)
		{
			xml += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		if (revision > 0)
		{
			xml += " rev=\"" + revision + "\"";
		}

		xml += ">";

		for (Map.Entry<String, String> parameter : parameters.entrySet())
		{
			xml += "<dgm:param type=\"" + Util.encodeEscapeCharacters(parameter.getKey()) + "\" val=\"" + Util.encodeEscapeCharacters(parameter.getValue()) + "\"/>";
		}

		xml += "</dgm:alg>";

		return xml;
	}
}
