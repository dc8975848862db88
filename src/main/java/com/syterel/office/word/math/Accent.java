package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models an accent element (m:acc): a base argument with a character drawn above it. The
 * properties object is never null after construction or parsing.
 */
public class Accent implements IMathMathElement
{	
	private Base base;
	private AccentProperties properties = new AccentProperties();
	
	/**
	 * Default constructor
	 * 
	 */
	public Accent()
	{
	}
	
	/**
	 * Expects the reader to be positioned on the opening m:acc element. It returns with the reader
	 * on the matching closing tag, without advancing past it.
	 */
	public Accent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		// Nested elements are parsed by their own constructors, which consume everything up to
		// their own end tag. So the only m:acc end tag this loop can see is its own.
		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				// A second m:e child replaces the first, so only the last base is kept.
				base = new Base(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				properties = new AccentProperties(reader);
			}
			
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{			
				break;
			}
			
			// Advance only after the end-tag check, so the reader is left on the closing m:acc tag
			// for the caller.
			reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements() 
	{
		// Always a new empty list; the base content is not exposed here.
		return new ArrayList<IContentElement>();
	}
	
	public Accent clone()
	{
		Accent copy = new Accent();
		// Deep copy: the properties and base are cloned, so the copy shares no mutable state with
		// the original.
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
		
		// The m:accPr block is written only when it has content. This relies on the properties
		// string exactly matching the empty form "<m:accPr></m:accPr>".
		if(AccentProperties.isEmptyProperties(str) == false)
		{
			str = "<m:acc>" + str;
		}
		else
		{
			str = "<m:acc>";
		}
		
		if(base != null)
		{
			str += base.toString();
		}
		
		str += "</m:acc>";
		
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
	 * @param baseArgument the base
	 */
	public void setBase(Base baseArgument) 
	{
		this.base = baseArgument;
	}
	
	/**
	 * Gets the character to render as an above-character.
	 * 
	 * @return the character
	 */
	public char getCharacter()
	{
		return properties.getCharacter();
	}

	/**
	 * Sets the character to render as an above-character.
	 * 
	 * @param chr the character
	 */
	public void setCharacter(char chr) 
	{
		properties.setCharacter(chr);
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
