/*
 * Reads and writes the wp:docPr element of a drawing object. The reader constructor takes id,
 * name, descr, title and hidden from the start tag, copy duplicates the fields, and toString
 * writes them back. The string values are kept unparsed; only hidden is turned into a boolean.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The non-visual properties of a drawing object (wp:docPr).
 */
public class DrawingProperties
{
	private String id;
	private String name;
	private String description;
	private String title;
	private boolean hidden;

	public DrawingProperties()
	{
	}

	DrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		id = reader.get().getAttributeValue(null, "id");
		name = reader.get().getAttributeValue(null, "name");
		description = reader.get().getAttributeValue(null, "descr");
		title = reader.get().getAttributeValue(null, "title");

		String hiddenValue = reader.get().getAttributeValue(null, "hidden");

		// hidden stays false when the attribute is missing or empty, so
		// DrawingEnumUtil.parseBoolean only ever sees a non-empty value.
		if (hiddenValue != null && hiddenValue.length() > 0)
		{
			hidden = DrawingEnumUtil.parseBoolean(hiddenValue);
		}

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("docPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DrawingProperties copy()
	{
		DrawingProperties copy = new DrawingProperties();
		copy.id = id;
		copy.name = name;
		copy.description = description;
		copy.title = title;
		copy.hidden = hidden;

		return copy;
	}

	public String toString()
	{
		// Attributes go out in id, name, descr, hidden, title order. hidden is written only as "1"
		// and only when true, so a false value from the input is not written back as "0".
		String str = "<wp:docPr";

		if (id != null)
		{
			str += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		if (name != null)
		{
			str += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		if (description != null)
		{
			str += " descr=\"" + Util.encodeEscapeCharacters(description) + "\"";
		}

		if (hidden)
		{
			str += " hidden=\"1\"";
		}

		if (title != null)
		{
			str += " title=\"" + Util.encodeEscapeCharacters(title) + "\"";
		}

		return str + "/>";
	}

	/**
	 * Compares a serialized result with the bare element, which toString returns only when every
	 * string field is null and hidden is false.
	 */
	public static boolean isEmptyElement(String str)
	{
		return str.equals("<wp:docPr/>");
	}

	public static boolean isEmpty(String str)
	{
		return isEmptyElement(str);
	}

	public String getID()
	{
		return id;
	}

	public void setID(String id)
	{
		this.id = id;
	}

	/**
	 * Alias of getID; setId likewise forwards to setID.
	 */
	public String getId()
	{
		return getID();
	}

	public void setId(String id)
	{
		setID(id);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public void setHidden(boolean hidden)
	{
		this.hidden = hidden;
	}
}
