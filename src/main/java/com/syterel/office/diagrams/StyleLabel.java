/*
 * Reads one named style label from its start element through its closing tag, keeping the 3-D
 * scene, 3-D shape and shape style children and passing over other content. clone gives a copy
 * with each present child cloned, and toString writes the element back with its name attribute and
 * the children in a fixed order.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A dgm:styleLbl element of a style definition part: the 3-D scene, 3-D shape and shape style of
 * one style label; each part is null when absent. Its dgm:txPr is not kept.
 */
public class StyleLabel
{
	/**
	 * Raw name attribute; when it is null, toString writes no name.
	 */
	private String name;
	private Scene3D scene3D;
	private Shape3D shape3D;
	private ShapeStyle shapeStyle;

	public StyleLabel()
	{

	}

	StyleLabel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readStyleLabel(reader);
	}

	private void readStyleLabel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The name is read while the reader is still on the start element, before the loop
		// advances it.
		name = reader.get().getAttributeValue(null, "name");

		// Each child parser consumes its own subtree; any other content is stepped through one
		// event at a time and dropped.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				scene3D = new Scene3D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				shape3D = new Shape3D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// If a child repeats, the later one overwrites the earlier.
				shapeStyle = new ShapeStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("styleLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StyleLabel clone()
	{
		// Null children stay null in the copy, and present ones are cloned rather than shared.
		StyleLabel copy = new StyleLabel();

		copy.name = name;

		if (scene3D != null)
		{
			copy.scene3D = scene3D.clone();
		}

		if (shape3D != null)
		{
			copy.shape3D = shape3D.clone();
		}

		if (shapeStyle != null)
		{
			copy.shapeStyle = shapeStyle.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<dgm:styleLbl";

		if (name != null)
		{
			xml += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		// The start tag is closed even when no children follow, which gives an explicit end tag
		// instead of a self-closing one.
		xml += ">";

		// Children are written as scene3d, sp3d, then style, regardless of their order in the
		// source.
		if (scene3D != null)
		{
			xml += scene3D.toString();
		}

		if (shape3D != null)
		{
			xml += shape3D.toString();
		}

		if (shapeStyle != null)
		{
			xml += shapeStyle.toString();
		}

		xml += "</dgm:styleLbl>";

		return xml;
	}
}
