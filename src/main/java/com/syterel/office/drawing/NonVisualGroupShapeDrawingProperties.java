/*
 * Reads an a:cNvGrpSpPr element, keeping only its group shape locks, and writes it back, always
 * with the a prefix. The package-private reader constructor must start on the start tag and leaves
 * the reader on the end tag.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:cNvGrpSpPr element: group shape locks.
 */
public class NonVisualGroupShapeDrawingProperties
{
	private GroupShapeLocking locking;

	public NonVisualGroupShapeDrawingProperties()
	{
		
	}

	NonVisualGroupShapeDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// A later grpSpLocks replaces an earlier one; other children are skipped.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSpLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				locking = new GroupShapeLocking(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGrpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public NonVisualGroupShapeDrawingProperties clone()
	{
		NonVisualGroupShapeDrawingProperties copy = new NonVisualGroupShapeDrawingProperties();

		if (locking != null)
		{
			copy.locking = locking.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:cNvGrpSpPr";

		String content = "";

		if (locking != null)
		{
			content += locking.toString();
		}

		// Without locks the output is <a:cNvGrpSpPr/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:cNvGrpSpPr>";
	}

	/**
	 * Returns the field itself, shared with the caller rather than copied.
	 */
	GroupShapeLocking getLocking()
	{
		return locking;
	}

	void setLocking(GroupShapeLocking locking)
	{
		this.locking = locking;
	}
}
