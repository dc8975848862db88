/*
 * Reads an a:cNvSpPr element, with its txBox flag and optional shape locks, and writes it back.
 * The package-private reader constructor expects the reader on the start tag and leaves it on the
 * end tag. The accessors are package-private too.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:cNvSpPr element: shape locks and the text box flag.
 */
public class NonVisualShapeDrawingProperties
{
	/**
	 * False unless DrawingEnumUtil.parseBoolean returns true for a non-empty txBox attribute.
	 */
	private boolean textBox;
	private ShapeLocking locking;

	public NonVisualShapeDrawingProperties()
	{
		
	}

	NonVisualShapeDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String textBoxAttribute = reader.get().getAttributeValue(null, "txBox");

		if (textBoxAttribute != null && textBoxAttribute.length() > 0)
		{
			textBox = DrawingEnumUtil.parseBoolean(textBoxAttribute);
		}

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				locking = new ShapeLocking(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public NonVisualShapeDrawingProperties clone()
	{
		NonVisualShapeDrawingProperties copy = new NonVisualShapeDrawingProperties();

		copy.textBox = textBox;

		if (locking != null)
		{
			copy.locking = locking.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:cNvSpPr";

		// Only true is written, as txBox="1"; false is omitted.
		if (textBox)
		{
			str += " txBox=\"1\"";
		}

		String content = "";

		if (locking != null)
		{
			content += locking.toString();
		}

		// With textBox false and no locks, the output is exactly <a:cNvSpPr/>.
		// NonVisualShapeProperties compares against that same string.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:cNvSpPr>";
	}

	ShapeLocking getLocking()
	{
		return locking;
	}

	void setLocking(ShapeLocking locking)
	{
		this.locking = locking;
	}

	boolean isTextBox()
	{
		return textBox;
	}

	void setTextBox(boolean textBox)
	{
		this.textBox = textBox;
	}
}
