/*
 * Holds one connection of a diagram data model as its attribute values and writes it back as an
 * empty dgm:cxn element. Reading takes only the attributes of the cxn start tag and then skips to
 * the cxn end tag, so any child content is not kept. All ids stay strings as read; only the two
 * order values are parsed into numbers.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A dgm:cxn element: a connection from a source point to a destination point of the data model.
 */
public class Connection
{
	private String modelId;
	private String type;
	private String sourceId;
	private String destinationId;
	/**
	 * Both stay 0 when srcOrd or destOrd is missing or empty, and toString writes them either way.
	 */
	private long sourceOrder;
	private long destinationOrder;
	private String parentTransitionId;
	private String siblingTransitionId;
	private String presentationId;

	public Connection()
	{

	}

	Connection(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readConnection(reader);
	}

	private void readConnection(InternalXMLStreamReader reader) throws XMLStreamException
	{
		modelId = reader.get().getAttributeValue(null, "modelId");
		type = reader.get().getAttributeValue(null, "type");
		sourceId = reader.get().getAttributeValue(null, "srcId");
		destinationId = reader.get().getAttributeValue(null, "destId");
		parentTransitionId = reader.get().getAttributeValue(null, "parTransId");
		siblingTransitionId = reader.get().getAttributeValue(null, "sibTransId");
		presentationId = reader.get().getAttributeValue(null, "presId");

		String sourceOrderValue = reader.get().getAttributeValue(null, "srcOrd");
		String destinationOrderValue = reader.get().getAttributeValue(null, "destOrd");

		// An absent or empty value keeps 0, while a non-numeric one makes Long.parseLong throw
		// NumberFormatException and ends the read. Example: srcOrd="" leaves sourceOrder at 0, and
		// it is written back as srcOrd="0".
		if (sourceOrderValue != null && sourceOrderValue.length() > 0)
		{
			sourceOrder = Long.parseLong(sourceOrderValue);
		}

		if (destinationOrderValue != null && destinationOrderValue.length() > 0)
		{
			destinationOrder = Long.parseLong(destinationOrderValue);
		}

		// Every event up to the cxn end tag is skipped, so the reader ends on that tag for the
		// caller to step past.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("cxn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Connection clone()
	{
		// Every field is a String or a long, so copying the values gives a copy that shares
		// nothing that can change.
		Connection copy = new Connection();

		copy.modelId = modelId;
		copy.type = type;
		copy.sourceId = sourceId;
		copy.destinationId = destinationId;
		copy.sourceOrder = sourceOrder;
		copy.destinationOrder = destinationOrder;
		copy.parentTransitionId = parentTransitionId;
		copy.siblingTransitionId = siblingTransitionId;
		copy.presentationId = presentationId;

		return copy;
	}

	/**
	 * srcOrd and destOrd are required and always written; the other attributes only when set.
	 */
	@Override
	public String toString()
	{
		String xml = "<dgm:cxn";

		if (modelId != null)
		{
			xml += " modelId=\"" + Util.encodeEscapeCharacters(modelId) + "\"";
		}

		if (type != null)
		{
			xml += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		if (sourceId != null)
		{
			xml += " srcId=\"" + Util.encodeEscapeCharacters(sourceId) + "\"";
		}

		if (destinationId != null)
		{
			xml += " destId=\"" + Util.encodeEscapeCharacters(destinationId) + "\"";
		}

		// The order of attributes on output is fixed here, whatever order they had in the input.
		xml += " srcOrd=\"" + sourceOrder + "\" destOrd=\"" + destinationOrder + "\"";

		if (parentTransitionId != null)
		{
			xml += " parTransId=\"" + Util.encodeEscapeCharacters(parentTransitionId) + "\"";
		}

		if (siblingTransitionId != null)
		{
			xml += " sibTransId=\"" + Util.encodeEscapeCharacters(siblingTransitionId) + "\"";
		}

		if (presentationId != null)
		{
			xml += " presId=\"" + Util.encodeEscapeCharacters(presentationId) + "\"";
		}

		xml += "/>";

		return xml;
	}
}
