package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a bar element (m:bar): a base argument with a bar positioned above or below it.
 */
public class Bar implements IMathMathElement 
{
	private Base base;
	private BarProperties properties = new BarProperties();
	
	/**
	 * Default constructor
	 * 
	 */
	public Bar()
	{
	}
	
	/**
	 * Expects the reader to be positioned on the opening m:bar element. It returns with the reader
	 * on the matching closing tag.
	 */
	public Bar(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				// Base consumes through its own closing m:e tag. A later m:e child overwrites this
				// one.
				base = new Base(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("barPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				properties = new BarProperties(reader);
			}
			
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{			
				break;
			}
			
			// Advance only after the end-tag check, so the reader is left on the closing m:bar
			// tag.
			reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements() 
	{
		return new ArrayList<IContentElement>();
	}
	
	public Bar clone()
	{
		Bar copy = new Bar();
		// Deep copy: the properties and base are cloned. If the base is null, the copy's base
		// stays null.
		copy.properties = properties.clone();
	
		if(base != null)
		{
			copy.base = base.clone();
		}
	
		return copy;
	}
	
	public String toString()
	{
		String str = properties.toString();
		
		// The m:barPr block is omitted when it serializes to exactly "<m:barPr></m:barPr>",
		// meaning no position and empty control properties.
		if(BarProperties.isEmptyProperties(str) == false)
		{
			str = "<m:bar>" + str;
		}
		else
		{
			str = "<m:bar>";
		}
		
		if(base != null)
		{
			str += base.toString();
		}
		
		str += "</m:bar>";
		
		return str;
	}
	
	/**
	 * Gets the base mathematical argument.
	 * This is typically thought of as the argument after the operator executes on it.
	 * @return the base 
	 */
	public Base getBase()
	{
		return base;
	}

	/**
	 * Sets the base mathematical argument.
	 * This is typically thought of as the argument after the operator executes on it.
	 *  
	 * @param baseArgument the base
	 */
	public void setBase(Base baseArgument) 
	{
		this.base = baseArgument;
	}
	
	/**
	 * Gets the position of the bar above or below the mathematical argument
	 * 
	 * @return the position
	 */
	public TopBottomAlignment getPosition()
	{
		return properties.getPosition();
	}

	/**
	 * Sets the position of the bar above or below the mathematical argument
	 * 
	 * @param position the position
	 */
	public void setPosition(TopBottomAlignment position) 
	{
		properties.setPosition(position);
	}
	
	/**
	 * Gets the control mathematical argument properties.
	 * This specifies the properties that shall be applied to the control character and not any of the content.
	 * 
	 * @return the argument properties
	 */
	public ControlProperties getControlProperties() 
	{
		return properties.getControlProperties();
	}
}
