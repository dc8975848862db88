/*
 * Parses a diagram style definition from a part's bytes and writes it back as a complete part. The
 * byte-array constructor wraps the buffer in a stream reader tied to the part's relationship. A
 * single loop then gives every event to the Definition base class before this class picks out the
 * scene and the style labels. clone and toString both start with the base-class helpers and then
 * add the style's own children.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * In-memory form of a diagram style definition part (dgm:styleDef): its 3-D scene and style labels.
 */
public class Style extends Definition
{
	private Scene3D scene3D;
	private List<StyleLabel> styleLabels = new ArrayList<StyleLabel>();

	public Style()
	{

	}

	/**
	 * Package-private; the buffer must hold the whole part, since the loop breaks only at
	 * </dgm:styleDef>.
	 */
	Style(byte[] buffer, Relationship relationship) throws XMLStreamException
	{
		ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
		InternalXMLStreamReader reader = new InternalXMLStreamReader(inputStream, relationship);

		readStyle(reader);
	}

	private void readStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// On each pass the current event goes to the base class first, together with the root
			// element's local name, before the checks below run.
			readDefinition(reader, "styleDef");

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				scene3D = new Scene3D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("styleLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Style labels accumulate in document order, whereas a second scene3d replaces the
				// first.
				styleLabels.add(new StyleLabel(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("styleDef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Style clone()
	{
		Style copy = new Style();

		// Base-class fields are copied first through copyDefinition, then the scene and each label
		// are cloned.
		copyDefinition(copy);

		if (scene3D != null)
		{
			copy.scene3D = scene3D.clone();
		}

		for (StyleLabel styleLabel : styleLabels)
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
		// rootToString leaves the start tag open; the > here closes it before the base-class
		// content and the style children are appended.
		String xml = rootToString("styleDef") + ">" + definitionToString();

		if (scene3D != null)
		{
			xml += scene3D.toString();
		}

		for (int i = 0; i < styleLabels.size(); i++)
		{
			xml += styleLabels.get(i).toString();
		}

		xml += "</dgm:styleDef>";

		return xml;
	}
}
