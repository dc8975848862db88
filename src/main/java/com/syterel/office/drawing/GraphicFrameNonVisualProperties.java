/*
 * Holds the cNvPr and cNvGraphicFramePr children of an a:nvGraphicFramePr element and reads and
 * writes them together. Both fields start as default objects and are only replaced during parsing,
 * so copy, toString and the getters never see null. The reading constructor walks from its
 * starting position to the nvGraphicFramePr end tag, handing each known child to its class.
 * toString leaves out both children together when both print in their empty form.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:nvGraphicFramePr element: non-visual properties of a graphic frame.
 */
public class GraphicFrameNonVisualProperties
{
	/**
	 * Defaults stand in until parsing replaces them, so a child missing from the input still
	 * prints in its empty form.
	 */
	private NonVisualDrawingProperties drawingProperties = new NonVisualDrawingProperties();
	private NonVisualGraphicFrameDrawingProperties lockingProperties = new NonVisualGraphicFrameDrawingProperties();

	public GraphicFrameNonVisualProperties()
	{
		
	}

	GraphicFrameNonVisualProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Parsing is done inline here rather than in a parse method; the loop ends on the
		// nvGraphicFramePr end tag and leaves the reader there.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				drawingProperties = new NonVisualDrawingProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				lockingProperties = new NonVisualGraphicFrameDrawingProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Named copy rather than clone. It clones both children, so the result shares no state with
	 * this object.
	 */
	GraphicFrameNonVisualProperties copy()
	{
		GraphicFrameNonVisualProperties copy = new GraphicFrameNonVisualProperties();

		copy.drawingProperties = drawingProperties.clone();
		copy.lockingProperties = lockingProperties.clone();

		return copy;
	}

	public String toString()
	{
		String str = "<a:nvGraphicFramePr>";
		String first = drawingProperties.toString();
		String second = lockingProperties.toString();

		// The children are written only when at least one differs from its empty form. If both are
		// empty, the output is just <a:nvGraphicFramePr></a:nvGraphicFramePr>.
		if (!NonVisualDrawingProperties.isEmptyElement(first) || !second.equals("<a:cNvGraphicFramePr/>"))
		{
			str += first + second;
		}

		return str + "</a:nvGraphicFramePr>";
	}

	/**
	 * Returns the held object itself, so changes a caller makes show up in this element's output.
	 */
	NonVisualDrawingProperties getDrawingProperties()
	{
		return drawingProperties;
	}

	NonVisualGraphicFrameDrawingProperties getLockingProperties()
	{
		return lockingProperties;
	}
}
