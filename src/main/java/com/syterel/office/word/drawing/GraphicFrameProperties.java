/*
 * Reads and writes the wp:cNvGraphicFramePr element of a drawing object, keeping only its
 * graphicFrameLocks child as a GraphicFrameLocking. The reader constructor hands the reader to
 * GraphicFrameLocking at that child, copy clones the locking, and toString nests the locking's
 * markup inside the element.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.GraphicFrameLocking;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The non-visual graphic frame properties of a drawing object (wp:cNvGraphicFramePr): its locks.
 */
public class GraphicFrameProperties
{
	private GraphicFrameLocking locking;

	public GraphicFrameProperties()
	{
	}

	/**
	 * Expects the reader on the opening element; after GraphicFrameLocking returns, the loop
	 * carries on from wherever it left the reader until the wp:cNvGraphicFramePr end element.
	 */
	GraphicFrameProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrameLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				locking = new GraphicFrameLocking(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public GraphicFrameProperties copy()
	{
		GraphicFrameProperties copy = new GraphicFrameProperties();

		// A null locking stays null in the copy; otherwise the copy holds whatever locking.clone
		// returns.
		if (locking != null)
		{
			copy.locking = locking.clone();
		}

		return copy;
	}

	public String toString()
	{
		// Without locking the element is self-closing, which is the exact string isEmptyElement
		// tests for.
		if (locking == null)
		{
			return "<wp:cNvGraphicFramePr/>";
		}

		return "<wp:cNvGraphicFramePr>" + locking.toString() + "</wp:cNvGraphicFramePr>";
	}

	public static boolean isEmptyElement(String str)
	{
		return str.equals("<wp:cNvGraphicFramePr/>");
	}

	public static boolean isEmpty(String str)
	{
		return isEmptyElement(str);
	}

	public GraphicFrameLocking getLocking()
	{
		return locking;
	}

	public void setLocking(GraphicFrameLocking locking)
	{
		this.locking = locking;
	}
}
