/*
 * Holds the accent character and control properties of an m:accPr element, and round-trips them
 * between a streaming XML reader and markup. The reader constructor consumes events until the
 * closing accPr tag and leaves the reader on it, so the enclosing Accent loop advances past it.
 * toString always emits the wrapping tags, and isEmptyProperties recognises that output when
 * nothing is inside, so Accent can leave the element out.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class AccentProperties 
{
	private ControlProperties controlProperties = new ControlProperties();
	private char chr;
	
	/**
	 * Default constructor
	 * 
	 */
	public AccentProperties()
	{	
	}
	
	/**
	 * Expects the reader to be positioned at or before the accPr start tag of the element being
	 * read.
	 */
	AccentProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}
	
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				// Only the first character of the val attribute is kept, so "ab" stores 'a'. A
				// missing or empty value leaves chr at its current value, which is 0 by default.
				String charString = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if(charString != null && charString.length() > 0)
				{
					chr = charString.charAt(0);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				// ControlProperties reads its own subtree, and the end-tag check below is then
				// applied to whatever event it left the reader on.
				controlProperties = new ControlProperties(reader);
			}
			
			// This is a separate if rather than an else-if, so the end tag is also detected on the
			// event reached right after a child parse.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{			
				break;
			}
			
			reader.get().next();
		}
	}
	
	public AccentProperties clone()
	{
		AccentProperties copy = new AccentProperties();
		copy.chr = chr;
		// Control properties are cloned rather than shared, so edits to the copy do not reach the
		// original.
		copy.controlProperties = controlProperties.clone();
		
		return copy;
	}
	
	public String toString()
	{
		String str = "<m:accPr>";
		
		// A chr of 0 means no character was set, and then no chr element is written.
		if(chr > 0)
		{
			str += "<m:chr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(chr)) + "\"/>";			
		}
		
		String properties = controlProperties.toString();
		
		if(ControlProperties.isEmptyProperties(properties) == false)
		{
			str += properties;
		}
		
		str += "</m:accPr>";
		
		return str;
	}
	
	static boolean isEmptyProperties(String properties) 
	{
		// The string must match exactly what toString produces when neither chr nor control
		// properties add anything.
		if(properties.equals("<m:accPr></m:accPr>"))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Gets the character to render as an above-character.
	 * 
	 * @return the character
	 */
	public char getCharacter()
	{
		return chr;
	}

	/**
	 * Sets the character to render as an above-character.
	 * 
	 * @param chr the character
	 */
	public void setCharacter(char chr) 
	{
		this.chr = chr;
	}
	
	/**
	 * Gets the control mathematical argument properties.
	 * This specifies the properties that shall be applied to the control character and not any of the content.
	 * 
	 * @return the argument properties
	 */
	public ControlProperties getControlProperties() 
	{
		return controlProperties;
	}
}
