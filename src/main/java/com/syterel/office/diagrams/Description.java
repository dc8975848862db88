package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the lang and val attributes of a diagram desc element. Either may be null, and a null
 * attribute is omitted when written.
 */
public class Description
{
	private String language;
	private String value;

	public Description()
	{
    
    }

	Description(InternalXMLStreamReader reader) throws XMLStreamException
    {
		readDescription(reader);
    }

	 /**
	  * Attributes are read before advancing because they are only available while the reader is on
	  * the start element. The loop then skips any content up to the desc end element.
	  */
	 private void readDescription(InternalXMLStreamReader reader) throws XMLStreamException
     {		
		 language = reader.get().getAttributeValue(null, "lang");
		 value = reader.get().getAttributeValue(null, "val");		 

		 while(true)
         {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("desc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	 }

	@Override
    public Description clone()
    {
		Description copy = new Description();

		copy.language = language;
		copy.value = value;

        return copy;           
    }

	/**
	 * Writes a self-closing element with escaped attribute values. With both fields null the
	 * result is just "<dgm:desc/>".
	 */
	@Override
    public String toString()
    {
		String xml = "";
		xml = "<dgm:desc";

		if (language != null)
		{
			xml += " lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
		}

		if (value != null)
		{
			xml += " val=\"" + Util.encodeEscapeCharacters(value) + "\"";
		}
		
		xml += "/>";

		return xml;  
    }

	/**
	 * Gets a valid language identifier
	 * 
	 * @return Returns the string value
	 */
	public String getLanguage()
	{
		return language;
	}

	/**
	 * Sets a valid language identifier
	 * 
	 * @param value The string value to set
	 */
	public void setLanguage(String value)
	{
		language = value;
	}

	/**
	 * Gets the value for this element
	 * 
	 * @return Returns the string value
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the value for this element
	 * 
	 * @param val The string value to set
	 */
	public void setValue(String val)
	{
		this.value = val;
	}
}
