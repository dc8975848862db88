/*
 * Parses an m:r, telling m:rPr from w:rPr by namespace because they share a local name. It writes
 * back math run properties, then run properties, then text.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.RunProperties;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a math run (m:r): its math run properties (m:rPr), run properties (w:rPr) and text
 * (m:t, joined when there are several).
 */
public class MathRun implements IMathMathElement
{
	private MathElementProperties mathRunProperties = new MathElementProperties("rPr");
	private RunProperties runProperties = new RunProperties();
	/**
	 * Null when no m:t was read; an empty m:t gives "" and is still written as an empty m:t.
	 */
	private String text;

	public MathRun()
	{
	}

	public MathRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// No namespace filter here, because the first branch matches Util.W rather than the
			// math namespace.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
			{
				if (reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals(Util.W))
				{
					runProperties = new RunProperties(reader);
				}
				else if (reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					mathRunProperties = new MathElementProperties(reader, "rPr");
				}
				else if (reader.get().getLocalName().equals("t") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					// getElementText leaves the reader on the m:t end tag, which the end check
					// below ignores. Example: m:t "a" then m:t "b" give the text "ab".
					String value = reader.get().getElementText();
					text = text == null ? value : text + value;
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	public MathRun clone()
	{
		MathRun copy = new MathRun();
		copy.mathRunProperties = mathRunProperties.clone();
		copy.runProperties = runProperties.clone();
		copy.text = text;

		return copy;
	}

	public String toString()
	{
		String str = "<m:r>" + mathRunProperties.toString();
		String runPropertiesString = runProperties.toString();

		// w:rPr is written only when RunProperties.isEmpty rejects its serialized form.
		if (!RunProperties.isEmpty(runPropertiesString))
		{
			str += runPropertiesString;
		}

		if (text != null)
		{
			// xml:space="preserve" is added when trim shortens the text, that is, when it starts
			// or ends with a character at or below U+0020. For example, " x" trims to "x", and 1 <
			// 2, so it is preserved.
			str += (text.trim().length() < text.length() ? "<m:t xml:space=\"preserve\">" : "<m:t>") + Util.encodeEscapeCharacters(text) + "</m:t>";
		}

		return str + "</m:r>";
	}
}
