/*
 * Models an Office Math group character element, m:groupChr, which holds a base argument and a
 * properties block. The reader constructor walks stream events until the closing m:groupChr tag,
 * lending the shared reader to Base for m:e and to GroupCharacterProperties for m:groupChrPr.
 * toString writes the properties block ahead of the base when GroupCharacterProperties.isEmpty
 * says it is not empty. clone copies the base when set, along with the properties.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class GroupCharacter implements IMathMathElement
{
	private Base base;
	private GroupCharacterProperties properties = new GroupCharacterProperties();
	
	public GroupCharacter()
	{
	
	}
	
	public GroupCharacter(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseContent(reader);
	}

	/**
	 * Starts from the reader's current event. A repeated m:e or m:groupChrPr replaces the earlier
	 * one, and unrecognised tags are passed over one event at a time.
	 */
	private void parseContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				base = new Base(reader);
			}		
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChrPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				properties = new GroupCharacterProperties(reader);
			}
			
			// Leaves the reader on the closing m:groupChr event, so the caller continues from
			// there.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
            }
			
			reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list on every call; the base's content is not reported through it.
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public GroupCharacter clone()
	{
		GroupCharacter clone = new GroupCharacter();
		
		if (base != null)
		{		
			clone.base = base.clone();
		}
		
		// properties starts as a default instance and is only replaced by a parsed one, so this
		// call needs no null check.
		clone.properties = properties.clone();

		return clone;
	}
	
	@Override
	public String toString()
	{
		// Output order is fixed, properties first and base second, whatever order the input used.
		String str = "<m:groupChr>";
		
		String attributeString = properties.toString();
		
		if (!GroupCharacterProperties.isEmpty(attributeString))
		{
			str += attributeString;
		}
		
		if (base != null)
		{		
			str += base.toString();
		}
		
		str += "</m:groupChr>";
		
		return str;
	}

	public Base getBase()
	{
		return base;
	}

	public void setBase(Base base)
	{
		this.base = base;
	}

	public ControlProperties getControlProperties()
	{
		// Returns the live object from the properties block, not a copy.
		return properties.getControlProperties();
	}
}
