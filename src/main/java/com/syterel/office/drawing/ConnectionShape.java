/*
 * Reads a cxnSp element into its non-visual properties, shape properties and style, deep-copies
 * them, and writes them back as a:cxnSp markup. Parsing walks every event under cxnSp and picks up
 * the cNvPr and cNvCxnSpPr children wherever they are nested, so the nvCxnSpPr wrapper is not
 * tracked but is rebuilt on output. Output order is fixed: non-visual group, spPr, then style,
 * whatever order the input used. The reader constructor must start on the cxnSp start element and
 * ends on its end element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A connection shape.
 */
public class ConnectionShape implements IGroupElement
{
	/**
	 * Along with connectorProperties, this is written inside one nvCxnSpPr wrapper.
	 */
	private NonVisualDrawingProperties drawingProperties;
	private NonVisualConnectorShapeDrawingProperties connectorProperties;
	private ShapeProperties shapeProperties;
	private ShapeStyle style;

	public ConnectionShape()
	{
		
	}

	ConnectionShape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The null checks on name and namespace keep text events from reaching equals; each child
		// constructor consumes its subtree before control returns here.
		while (true)
		{
			// No test for nvCxnSpPr is needed: the loop enters that wrapper and finds cNvPr and
			// cNvCxnSpPr directly.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				drawingProperties = new NonVisualDrawingProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvCxnSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				connectorProperties = new NonVisualConnectorShapeDrawingProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shapeProperties = new ShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				style = new ShapeStyle(reader);
			}

			// Only cxnSp's own end tag stops the loop, leaving the reader on it for the enclosing
			// parser.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Deep copy: each present part is cloned and absent parts stay null in the copy.
	 */
	public ConnectionShape clone()
	{
		ConnectionShape copy = new ConnectionShape();

		if (drawingProperties != null)
		{
			copy.drawingProperties = drawingProperties.clone();
		}

		if (connectorProperties != null)
		{
			copy.connectorProperties = connectorProperties.clone();
		}

		if (shapeProperties != null)
		{
			copy.shapeProperties = shapeProperties.clone();
		}

		if (style != null)
		{
			copy.style = style.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:cxnSp";

		String content = "";

		// The wrapper is written only if at least one non-visual part exists; with neither, no
		// empty nvCxnSpPr is produced.
		if (drawingProperties != null || connectorProperties != null)
		{
			content += "<a:nvCxnSpPr>";

			if (drawingProperties != null)
			{
				content += drawingProperties.toString();
			}

			if (connectorProperties != null)
			{
				content += connectorProperties.toString();
			}

			content += "</a:nvCxnSpPr>";
		}

		if (shapeProperties != null)
		{
			content += shapeProperties.toString();
		}

		if (style != null)
		{
			content += style.toString();
		}

		// A shape with no parts at all is written as <a:cxnSp/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:cxnSp>";
	}
}
