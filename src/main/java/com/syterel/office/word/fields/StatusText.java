/*
 * Reads, copies and writes a form field's status text, which is a text value plus an info text
 * type. The reader constructor takes w:val and w:type from the current w:statusText tag, then
 * skips to its end tag. toString rebuilds a self-closing tag from whatever is set.
 */
package com.syterel.office.word.fields;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The custom status bar text of a form field (w:statusText).
 */
public class StatusText
{
	/**
	 * NONE stands for a missing or empty type attribute and keeps w:type out of the output.
	 */
	private InfoTextType type = InfoTextType.NONE;
	private String value;

	public StatusText()
	{
		
	}
	
	StatusText(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		readXml(xmlStreamReader);
	}
		
	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{ 		
		value = xmlStreamReader.get().getAttributeValue(Util.W, "val");
		String attributeValue = xmlStreamReader.get().getAttributeValue(Util.W, "type");

		// An empty string skips parsing, so the type stays NONE.
		if (attributeValue != null && attributeValue.length() > 0)
		{
			type = WordEnumUtil.parseInfoTextType(attributeValue);
		}
		
		// Any child content is skipped, and the loop stops on the statusText end tag without
		// calling next() on it.
		while (true)
	    {
	        if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("statusText") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	            break;
	        }

	        xmlStreamReader.get().next();
	    }
	}

	public StatusText clone()
	{
		StatusText copy;
		
		copy = new StatusText();
		    	
		copy.type = this.type;
		copy.value = this.value;
		
		return copy;
	}
	
	public String toString()
	{
		String text = "";

		String typeText = "";

		// w:type always comes before w:val, and with type NONE and a null value the result is
		// <w:statusText/>.
		if (type != InfoTextType.NONE)
		{
			typeText = WordEnumUtil.parseInfoTextType(this.type);
			typeText = " w:type=\"" + typeText + "\"";
		}

		if (this.value != null)
		{
			text = typeText + " w:val=\"" + Util.encodeEscapeCharacters(this.value) + "\"";
		}
		else
		{
			text = typeText;
		}

		return "<w:statusText" + text + "/>";
	}
}
