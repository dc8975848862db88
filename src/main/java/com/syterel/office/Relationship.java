/*
 * Walks a .rels part from start to end and collects each Relationship element in the
 * package-relationships namespace into a map keyed by its Id attribute.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The relationships of one part, read from its .rels part and keyed by Id.
 */
public class Relationship
{
	private Map<String, RelationshipItem> items = new HashMap<String, RelationshipItem>();

	public Relationship(byte[] data) throws XMLStreamException
	{
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(data));

		while (reader.get().hasNext())
		{
			int eventType = reader.get().next();

			if (eventType <= 0)
			{
				break;
			}

			// Elements with any other name or namespace are passed over, as are all end tags and
			// text.
			if (reader.get().isStartElement() && reader.get().getLocalName().equals("Relationship") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/relationships"))
			{
				RelationshipItem item = new RelationshipItem(reader.get().getAttributeValue(null, "Type"), reader.get().getAttributeValue(null, "Target"));
				item.setID(reader.get().getAttributeValue(null, "Id"));

				// A repeated Id replaces the earlier item, and an element without an Id is stored
				// under the null key.
				items.put(item.getID(), item);
			}
		}
	}

	public Map<String, RelationshipItem> getItems()
	{
		return items;
	}
}
