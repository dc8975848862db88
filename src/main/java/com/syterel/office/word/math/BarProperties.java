package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class BarProperties 
{
	private ControlProperties controlProperties = new ControlProperties();
	private TopBottomAlignment position = TopBottomAlignment.NONE;
	
	/**
	 * Default constructor
	 * 
	 */
	public BarProperties()
	{	
	}
	
	BarProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}
	
	
	/**
	 * Reads m:barPr children until its own end tag. A missing or empty m:pos value leaves the
	 * position at NONE.
	 */
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if(value != null && value.length() > 0)
				{
					position = WordEnumUtil.parseTopBottomAlignment(value);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				controlProperties = new ControlProperties(reader);
			}
			
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("barPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{			
				break;
			}
			
			reader.get().next();
		}
	}
	
	public BarProperties clone()
	{
		BarProperties copy = new BarProperties();
		copy.controlProperties = controlProperties.clone();
		copy.position = position;
		
		return copy;
	}
	
	public String toString()
	{
		String str = "<m:barPr>";
		
		// NONE means "not specified" and produces no m:pos element. Any other value is converted
		// back to its string form.
		if(position != TopBottomAlignment.NONE)
		{
			str += "<m:pos m:val=\"" + WordEnumUtil.parseTopBottomAlignment(position) + "\"/>";
		}
		
		String properties = controlProperties.toString();
		
		if(ControlProperties.isEmptyProperties(properties) == false)
		{
			str += properties;
		}
		
		str += "</m:barPr>";
		
		return str;
	}
	
	/**
	 * Compares against the exact toString output for a bar with no position and empty control
	 * properties.
	 */
	static boolean isEmptyProperties(String properties) 
	{
		if(properties.equals("<m:barPr></m:barPr>"))
		{
			return true;
		}
		
		return false;
	}
	/**
	 * Gets the position of the bar above or below the mathematical argument
	 * 
	 * @return the position
	 */
	public TopBottomAlignment getPosition()
	{
		return position;
	}

	/**
	 * Sets the position of the bar above or below the mathematical argument
	 * 
	 * @param position the position
	 */
	public void setPosition(TopBottomAlignment position) 
	{
		this.position = position;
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
