/*
 * Keeps one colour transform element by its local name and val attribute, and writes it back as a
 * self-closing a: element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;

/**
 * One colour transform of a colour element, such as tint, shade, alpha or lumMod.
 */
class ColorTransform
{
	private String name;
	private String value;

	ColorTransform()
	{
		
	}

	/**
	 * Reads only the current start element's name and val; it does not advance the reader, so the
	 * caller keeps control of the position.
	 */
	ColorTransform(InternalXMLStreamReader reader)
	{
		name = reader.get().getLocalName();
		value = reader.get().getAttributeValue(null, "val");
	}

	public ColorTransform clone()
	{
		ColorTransform copy = new ColorTransform();

		copy.name = name;
		copy.value = value;

		return copy;
	}

	public String toString()
	{
		// The prefix is always a:, whatever prefix the source used, e.g. name lumMod and val 75000
		// give <a:lumMod val="75000"/>.
		String str = "<a:" + name;

		if (value != null)
		{
			str += " val=\"" + value + "\"";
		}

		return str + "/>";
	}
}
