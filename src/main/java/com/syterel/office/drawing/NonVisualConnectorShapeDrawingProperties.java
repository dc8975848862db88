/*
 * Reads a cNvCxnSpPr element from either the main drawing or the chart drawing namespace, keeping
 * its shape locks and its start and end connections. It writes the element back with the prefix
 * that matches the namespace it was read from. parse records the start tag's namespace and picks
 * the prefix from it. It then sends each child tag to its own constructor and stops on an end tag
 * in that same namespace. Getters and setters hand out and store the child objects themselves,
 * without copying.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:cNvCxnSpPr element: connector locks and connections.
 */
public class NonVisualConnectorShapeDrawingProperties
{
	/**
	 * "a" by default, including for objects built empty. It becomes "cdr" only when the element
	 * was read from the chart drawing namespace.
	 */
	private String prefix = "a";
	private ConnectionShapeLocking locking;
	private ConnectionStart start;
	private ConnectionEnd end;

	public NonVisualConnectorShapeDrawingProperties()
	{
		
	}

	public NonVisualConnectorShapeDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Taken from the start tag, so the reader must be positioned there when the constructor
		// runs.
		String namespace = reader.get().getNamespaceURI();

		if (namespace.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
		{
			prefix = "cdr";
		}

		while (true)
		{
			// Children are always matched in the main drawing namespace, whichever namespace the
			// parent uses.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSpLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				locking = new ConnectionShapeLocking(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stCxn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				start = new ConnectionStart(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("endCxn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				end = new ConnectionEnd(reader);
			}

			// Compared with the saved namespace, so a cNvCxnSpPr read under chart drawing ends
			// only on its chart drawing end tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvCxnSpPr") && reader.get().getNamespaceURI().equals(namespace))
			{
				break;
			}

			reader.get().next();
		}
	}

	public NonVisualConnectorShapeDrawingProperties clone()
	{
		NonVisualConnectorShapeDrawingProperties copy = new NonVisualConnectorShapeDrawingProperties();

		copy.prefix = prefix;

		if (locking != null)
		{
			copy.locking = locking.clone();
		}

		if (start != null)
		{
			copy.start = start.clone();
		}

		if (end != null)
		{
			copy.end = end.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<" + prefix + ":cNvCxnSpPr";

		String content = "";

		// Children are always written in the fixed order locks, start, end, whatever order they
		// were read in.
		if (locking != null)
		{
			content += locking.toString();
		}

		if (start != null)
		{
			content += start.toString();
		}

		if (end != null)
		{
			content += end.toString();
		}

		// With no children the element self-closes, e.g. <cdr:cNvCxnSpPr/> for one read from chart
		// drawing.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</" + prefix + ":cNvCxnSpPr>";
	}

	public ConnectionShapeLocking getLocking()
	{
		return locking;
	}

	public void setLocking(ConnectionShapeLocking locking)
	{
		this.locking = locking;
	}

	public ConnectionStart getStart()
	{
		return start;
	}

	public void setStart(ConnectionStart start)
	{
		this.start = start;
	}

	public ConnectionEnd getEnd()
	{
		return end;
	}

	public void setEnd(ConnectionEnd end)
	{
		this.end = end;
	}
}
