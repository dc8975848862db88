/*
 * Reads an a:nvSpPr element into its cNvPr and cNvSpPr parts and writes them back. Both parts
 * start as empty instances and are only ever replaced by parsed ones, so copy and toString can use
 * them without null checks. The reader constructor starts on the nvSpPr start tag and stops on its
 * end tag.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:nvSpPr element: non-visual properties of a shape.
 */
public class NonVisualShapeProperties
{
	private NonVisualDrawingProperties commonProperties = new NonVisualDrawingProperties();
	private NonVisualShapeDrawingProperties drawingProperties = new NonVisualShapeDrawingProperties();

	public NonVisualShapeProperties()
	{
		
	}

	NonVisualShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Parsing happens inline here, not in a parse method. Each child constructor consumes its
		// own element before next() runs.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				commonProperties = new NonVisualDrawingProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				drawingProperties = new NonVisualShapeDrawingProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	NonVisualShapeProperties copy()
	{
		NonVisualShapeProperties copy = new NonVisualShapeProperties();

		// Deep copy: both parts are cloned, not shared.
		copy.commonProperties = commonProperties.clone();
		copy.drawingProperties = drawingProperties.clone();

		return copy;
	}

	public String toString()
	{
		String str = "<a:nvSpPr>";
		String first = commonProperties.toString();
		String second = drawingProperties.toString();

		// The two children are written together or not at all. They are dropped only when
		// isEmptyElement reports first empty and second is exactly <a:cNvSpPr/>, so with both
		// empty the output is <a:nvSpPr></a:nvSpPr>.
		if (!NonVisualDrawingProperties.isEmptyElement(first) || !second.equals("<a:cNvSpPr/>"))
		{
			str += first + second;
		}

		return str + "</a:nvSpPr>";
	}

	/**
	 * Returns the live part, so changes made through it appear in later output.
	 */
	NonVisualDrawingProperties getCommonProperties()
	{
		return commonProperties;
	}

	NonVisualShapeDrawingProperties getDrawingProperties()
	{
		return drawingProperties;
	}
}
