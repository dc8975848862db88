/*
 * Holds the cNvPr and cNvGrpSpPr children of an a:nvGrpSpPr element and reads and writes them
 * together. Both fields start as default objects, so they are never null. The reading constructor
 * walks to the nvGrpSpPr end tag, handing each known child to its class. toString drops both
 * children together when both are empty, and isEmpty recognises exactly that empty output.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:nvGrpSpPr element: non-visual properties of a group shape.
 */
public class GroupShapeNonVisualProperties
{
	/**
	 * Defaults stand in for children missing from the input, so they still print, in their empty
	 * form.
	 */
	private NonVisualDrawingProperties drawingProperties = new NonVisualDrawingProperties();
	private NonVisualGroupShapeDrawingProperties lockingProperties = new NonVisualGroupShapeDrawingProperties();

	public GroupShapeNonVisualProperties()
	{
		
	}

	/**
	 * The loop only stops on the nvGrpSpPr end tag, where it leaves the reader; unknown content is
	 * stepped over.
	 */
	GroupShapeNonVisualProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				drawingProperties = new NonVisualDrawingProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGrpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				lockingProperties = new NonVisualGroupShapeDrawingProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvGrpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Deep copy through each child's clone; the result shares nothing with this object.
	 */
	GroupShapeNonVisualProperties copy()
	{
		GroupShapeNonVisualProperties copy = new GroupShapeNonVisualProperties();

		copy.drawingProperties = drawingProperties.clone();
		copy.lockingProperties = lockingProperties.clone();

		return copy;
	}

	public String toString()
	{
		String str = "<a:nvGrpSpPr>";
		String first = drawingProperties.toString();
		String second = lockingProperties.toString();

		// Both children are written if either is non-empty, otherwise neither. An all-default
		// instance prints <a:nvGrpSpPr></a:nvGrpSpPr>.
		if (!NonVisualDrawingProperties.isEmptyElement(first) || !second.equals("<a:cNvGrpSpPr/>"))
		{
			str += first + second;
		}

		return str + "</a:nvGrpSpPr>";
	}

	/**
	 * Matches only the exact string toString returns when both children are empty. The argument
	 * must not be null, and any other spelling of an empty element is not recognised.
	 */
	static boolean isEmpty(String text)
	{
		return text.equals("<a:nvGrpSpPr></a:nvGrpSpPr>");
	}

	/**
	 * Returns the held object itself, not a copy, so changes to it affect later output.
	 */
	NonVisualDrawingProperties getDrawingProperties()
	{
		return drawingProperties;
	}

	NonVisualGroupShapeDrawingProperties getLockingProperties()
	{
		return lockingProperties;
	}
}
