package com.syterel.office.word.fields;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

/**
* The HelpText class represents custom help text associated with a field.
*/
public class HelpText
{
	/**
	 * NONE leaves the w:type attribute out of the output.
	 */
	private InfoTextType type = InfoTextType.NONE;
	private String value;

	/**
	 * Initializes a new instance of the HelpText class.
	 */
	public HelpText()
	{
		
	}
	
	/**
	 * Expects the reader on the helpText start element. Attributes are read before advancing,
	 * because they belong to the current start event.
	 */
	HelpText(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		readXml(xmlStreamReader);
	}
		
	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{ 		
		value = xmlStreamReader.get().getAttributeValue(Util.W, "val");
		String attributeValue = xmlStreamReader.get().getAttributeValue(Util.W, "type");

		if (attributeValue != null && attributeValue.length() > 0)
		{
			type = WordEnumUtil.parseInfoTextType(attributeValue);
		}
		
		// Skips any content up to the helpText end tag. The reader is left on that tag.
		while (true)
	    {
	        if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("helpText") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	            break;
	        }

	        xmlStreamReader.get().next();
	    }
	}

	/**
	 * Creates a new HelpText object that is a copy of the current instance.
	 */
	public HelpText clone()
	{
		HelpText newHelpTextType;
		
		newHelpTextType = new HelpText();
		    	
		newHelpTextType.type = this.type;
		newHelpTextType.value = this.value;
		
		return newHelpTextType;
	}
	
	/**
	 * Returns a string representation of this HelpText object.
	 */
	public String toString()
	{
		// With neither type nor value set, this yields <w:helpText/>. The value is XML-escaped;
		// for example, a<b is written as a&lt;b.
		String text = "";

		String typeText = "";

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

		return "<w:helpText" + text + "/>";
	}
	
	/**
	 * Gets the behavior for the help text.
	 */
	public InfoTextType getType()
	{
		return type;
	}

	/**
	 * Sets the behavior for the help text.
	 * @param type a InfoTextType that specifies the behavior for the help text.
	 */	
	public void setType(InfoTextType type)
	{
		this.type = type;
	}
	
	/**
	 * Gets the help text.
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the help text.
	 * @param value a String that specifies the help text.
	 */	
	public void setValue(String value)
	{
		this.value = value;
	}	
}
