/*
 * Parses a layout definition part from a byte buffer and writes it back as a full XML document.
 * One read loop passes every event to Definition.readDefinition, sends dataModel start tags to
 * DataModel and layoutNode start tags to LayoutNode, and uses the last sampData, styleData or
 * clrData tag seen to pick the slot for each model. The two arrays are indexed in step with
 * DATA_NAMES, and clone and toString walk them in that order.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * In-memory form of a diagram layout definition part (dgm:layoutDef): its sample, style and color
 * data models, kept by the index of their element in DATA_NAMES, and its root layout node.
 */
public class Layout extends Definition
{
	/**
	 * Index 0 is sampData, 1 is styleData and 2 is clrData; this order sets both the array slots
	 * and the output order.
	 */
	private static final String[] DATA_NAMES = {"sampData", "styleData", "clrData"};

	private String defaultStyle;
	/**
	 * A null slot means no dataModel was read for that wrapper.
	 */
	private DataModel[] dataModels = new DataModel[3];
	/**
	 * Stays false unless the wrapper's useDef attribute parses to true.
	 */
	private boolean[] useDefaults = new boolean[3];
	/**
	 * If several layoutNode start tags reach the read loop, only the last one is kept.
	 */
	private LayoutNode layoutNode;

	public Layout()
	{

	}

	Layout(byte[] buffer, Relationship relationship) throws XMLStreamException
	{
		ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
		InternalXMLStreamReader reader = new InternalXMLStreamReader(inputStream, relationship);

		readLayout(reader);
	}

	/**
	 * A dataModel start tag belongs to the last sampData, styleData or clrData start tag seen.
	 */
	private void readLayout(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Starts at 0, so a dataModel seen before any wrapper tag lands in the sampData slot.
		int data = 0;

		while (true)
		{
			// readDefinition also returns true for title, desc and cat, so the name check is
			// needed to read defStyle only from the root.
			if (readDefinition(reader, "layoutDef") && reader.get().getLocalName().equals("layoutDef"))
			{
				defaultStyle = reader.get().getAttributeValue(null, "defStyle");
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram") && Arrays.asList(DATA_NAMES).contains(reader.get().getLocalName()))
			{
				// Example: a styleData start tag gives data = 1, and its useDef value is stored in
				// useDefaults[1]; a missing or empty useDef leaves false.
				data = Arrays.asList(DATA_NAMES).indexOf(reader.get().getLocalName());
				String useDefault = reader.get().getAttributeValue(null, "useDef");

				if (useDefault != null && useDefault.length() > 0)
				{
					useDefaults[data] = AttributeValueCodec.parseBoolean(useDefault);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("dataModel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// A second dataModel under the same wrapper replaces the first.
				dataModels[data] = new DataModel(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("layoutNode") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				layoutNode = new LayoutNode(reader);
			}

			// The layoutDef end tag in the diagram namespace is the only exit from this loop.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("layoutDef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Layout clone()
	{
		Layout copy = new Layout();

		copyDefinition(copy);
		copy.defaultStyle = defaultStyle;

		for (int i = 0; i < DATA_NAMES.length; i++)
		{
			// The flag is copied for every slot, even one with no model, because a true flag alone
			// makes toString write the wrapper.
			copy.useDefaults[i] = useDefaults[i];

			if (dataModels[i] != null)
			{
				copy.dataModels[i] = dataModels[i].clone();
			}
		}

		if (layoutNode != null)
		{
			copy.layoutNode = layoutNode.clone();
		}

		return copy;
	}

	/**
	 * Writes the whole part, with the XML declaration and the namespace declarations.
	 */
	@Override
	public String toString()
	{
		String xml = rootToString("layoutDef");

		if (defaultStyle != null)
		{
			xml += " defStyle=\"" + Util.encodeEscapeCharacters(defaultStyle) + "\"";
		}

		xml += ">" + definitionToString();

		for (int i = 0; i < DATA_NAMES.length; i++)
		{
			// A wrapper is written when it has a model or useDef is true, so one read with useDef
			// false and no model is dropped. A true flag is always written as "1".
			if (dataModels[i] != null || useDefaults[i])
			{
				xml += "<dgm:" + DATA_NAMES[i] + (useDefaults[i] ? " useDef=\"1\">" : ">");

				if (dataModels[i] != null)
				{
					xml += dataModels[i].toString();
				}

				xml += "</dgm:" + DATA_NAMES[i] + ">";
			}
		}

		if (layoutNode != null)
		{
			xml += layoutNode.toString();
		}

		xml += "</dgm:layoutDef>";

		return xml;
	}
}
