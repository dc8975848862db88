/*
 * Reads and writes the w14:checkbox element of a structured document tag. The reader constructor
 * picks up the val of w14:checked and the val and font of w14:checkedState and w14:uncheckedState;
 * clone copies all five strings, and toString writes them back, using stateToString for each state
 * element. All matching here uses the w14 namespace string rather than the W constant.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The check box settings of a structured document tag (w14:checkbox): the checked flag and the
 * checked and unchecked symbols with their fonts.
 */
public class StandardDocumentTagCheckBox
{
	private String checked;
	private String checkedValue;
	private String checkedFont;
	private String uncheckedValue;
	private String uncheckedFont;

	public StandardDocumentTagCheckBox()
	{
	}

	/**
	 * Expects the reader on the opening w14:checkbox and leaves it on the matching end element;
	 * children are read from their start events only.
	 */
	StandardDocumentTagCheckBox(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml"))
			{
				String value = reader.get().getAttributeValue("http://schemas.microsoft.com/office/word/2010/wordml", "val");
				String font = reader.get().getAttributeValue("http://schemas.microsoft.com/office/word/2010/wordml", "font");

				if (reader.get().getLocalName().equals("checked"))
				{
					// A missing val becomes "" so a bare <w14:checked/> is kept, while state
					// values and fonts stay null when absent.
					checked = value != null ? value : "";
				}
				else if (reader.get().getLocalName().equals("checkedState"))
				{
					checkedValue = value;
					checkedFont = font;
				}
				else if (reader.get().getLocalName().equals("uncheckedState"))
				{
					uncheckedValue = value;
					uncheckedFont = font;
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("checkbox") && reader.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public StandardDocumentTagCheckBox clone()
	{
		StandardDocumentTagCheckBox copy = new StandardDocumentTagCheckBox();
		copy.checked = checked;
		copy.checkedValue = checkedValue;
		copy.checkedFont = checkedFont;
		copy.uncheckedValue = uncheckedValue;
		copy.uncheckedFont = uncheckedFont;

		return copy;
	}

	/**
	 * Builds one self-closing state element, adding val and font only when non-null; name
	 * "checkedState", value "A" and font null give <w14:checkedState w14:val="A"/>.
	 */
	private static String stateToString(String name, String value, String font)
	{
		String str = "<w14:" + name;

		if (value != null)
		{
			str += " w14:val=\"" + Util.encodeEscapeCharacters(value) + "\"";
		}

		if (font != null)
		{
			str += " w14:font=\"" + Util.encodeEscapeCharacters(font) + "\"";
		}

		return str + "/>";
	}

	public String toString()
	{
		String str = "<w14:checkbox>";

		if (checked != null)
		{
			str += checked.length() > 0 ? "<w14:checked w14:val=\"" + Util.encodeEscapeCharacters(checked) + "\"/>" : "<w14:checked/>";
		}

		// A state element is written when either its value or its font is set, so a state that had
		// neither attribute in the input is not written back.
		if (checkedValue != null || checkedFont != null)
		{
			str += stateToString("checkedState", checkedValue, checkedFont);
		}

		if (uncheckedValue != null || uncheckedFont != null)
		{
			str += stateToString("uncheckedState", uncheckedValue, uncheckedFont);
		}

		return str + "</w14:checkbox>";
	}
}
