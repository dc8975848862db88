/*
 * Parses a colors definition part from a byte buffer in one pass and writes it back as a full XML
 * document. The shared definition fields go through Definition.readDefinition, and each styleLbl
 * start tag goes to ColorStyleLabel, which returns on that label's end tag. Cloning copies the
 * definition fields first and then every label in order.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * In-memory form of a diagram colors definition part (dgm:colorsDef): its style labels.
 */
public class ColorTransform extends Definition
{
	private List<ColorStyleLabel> styleLabels = new ArrayList<ColorStyleLabel>();

	public ColorTransform()
	{

	}

	ColorTransform(byte[] buffer, Relationship relationship) throws XMLStreamException
	{
		ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
		InternalXMLStreamReader reader = new InternalXMLStreamReader(inputStream, relationship);

		readColorTransform(reader);
	}

	private void readColorTransform(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Called on every event and its result is ignored: readDefinition returns false
			// without acting on a styleLbl start tag, so both checks can run on the same event.
			readDefinition(reader, "colorsDef");

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("styleLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				styleLabels.add(new ColorStyleLabel(reader));
			}

			// The colorsDef end tag in the diagram namespace is the only exit from this loop.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("colorsDef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ColorTransform clone()
	{
		ColorTransform copy = new ColorTransform();

		copyDefinition(copy);

		// Labels are cloned one by one, so the copy owns every label and its color lists.
		for (ColorStyleLabel styleLabel : styleLabels)
		{
			copy.styleLabels.add(styleLabel.clone());
		}

		return copy;
	}

	/**
	 * Writes the whole part, with the XML declaration and the namespace declarations.
	 */
	@Override
	public String toString()
	{
		// rootToString leaves the start tag open, so the > has to come before title, desc and
		// catLst are appended.
		String xml = rootToString("colorsDef") + ">" + definitionToString();

		for (int i = 0; i < styleLabels.size(); i++)
		{
			xml += styleLabels.get(i).toString();
		}

		xml += "</dgm:colorsDef>";

		return xml;
	}
}
