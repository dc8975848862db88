/*
 * Reads a cNvGraphicFramePr element, in either the main or the chart drawing namespace, and keeps
 * only its graphic frame locks. It writes the element back under the prefix of the namespace it
 * came from. The reader must start on the element's start tag. parse stops on the matching end tag
 * in that same namespace.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:cNvGraphicFramePr element: graphic frame locks.
 */
public class NonVisualGraphicFrameDrawingProperties
{
	/**
	 * Switched to "cdr" only for the chart drawing namespace. clone copies it, so a copy keeps the
	 * same output prefix.
	 */
	private String prefix = "a";
	private GraphicFrameLocking locking;

	public NonVisualGraphicFrameDrawingProperties()
	{
		
	}

	public NonVisualGraphicFrameDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String namespace = reader.get().getNamespaceURI();

		if (namespace.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
		{
			prefix = "cdr";
		}

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrameLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				locking = new GraphicFrameLocking(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGraphicFramePr") && reader.get().getNamespaceURI().equals(namespace))
			{
				break;
			}

			reader.get().next();
		}
	}

	public NonVisualGraphicFrameDrawingProperties clone()
	{
		NonVisualGraphicFrameDrawingProperties copy = new NonVisualGraphicFrameDrawingProperties();

		copy.prefix = prefix;

		if (locking != null)
		{
			copy.locking = locking.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<" + prefix + ":cNvGraphicFramePr";

		String content = "";

		if (locking != null)
		{
			content += locking.toString();
		}

		// With no locks the tag self-closes, e.g. <a:cNvGraphicFramePr/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</" + prefix + ":cNvGraphicFramePr>";
	}

	/**
	 * Returns the stored object itself, so changes made to it show up in toString.
	 */
	public GraphicFrameLocking getLocking()
	{
		return locking;
	}

	public void setLocking(GraphicFrameLocking locking)
	{
		this.locking = locking;
	}
}
