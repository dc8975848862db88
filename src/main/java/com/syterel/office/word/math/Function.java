/*
 * Models an Office Math function application, the m:func element, with a function name, a base
 * argument and a properties block. parseContent lends a shared stream reader to Base for m:e,
 * FunctionName for m:fName and FunctionProperties for m:funcPr, and stops at the closing m:func
 * tag. toString writes the properties block when FunctionProperties.isEmpty says it holds
 * something, then the name, then the base. clone copies whichever parts are set.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Function implements IMathMathElement
{
	private Base base;
	private FunctionName functionName;
	private FunctionProperties properties = new FunctionProperties();
	
	public Function()
	{
	
	}
	
	public Function(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseContent(reader);
	}

	/**
	 * Starts from the reader's current event. Children may arrive in any order, and a repeated
	 * child replaces the earlier one. Unrecognised tags are stepped over one event at a time, so a
	 * known tag nested inside them is still handled.
	 */
	private void parseContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				base = new Base(reader);
			}		
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fName") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				functionName = new FunctionName(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("funcPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				properties = new FunctionProperties(reader);
			}
			
			// Checked after the dispatch, so when a child parser returns, the event it stopped on
			// is tested before the reader advances. The loop leaves the reader on the closing
			// m:func event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
            }
			
			reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list each time; nothing from the name or base is exposed through it.
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public Function clone()
	{
		Function clone = new Function();
		
		if (base != null)
		{		
			clone.base = base.clone();
		}
		
		if (functionName != null)
		{
			clone.functionName = functionName.clone();
		}
		
		// properties starts as a default instance and is only ever replaced by a parsed one, so it
		// is never null here.
		clone.properties = properties.clone();
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		// The output order is fixed as properties, name, base, regardless of the order in the
		// parsed input.
		String str = "<m:func>";
		
		String attributeString = properties.toString();
		
		if (!FunctionProperties.isEmpty(attributeString))
		{
			str += attributeString;
		}
		
		if (functionName != null)
		{		
			str += functionName.toString();
		}
		
		if (base != null)
		{		
			str += base.toString();
		}
		
		str += "</m:func>";
		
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

	public FunctionName getFunctionName()
	{
		return functionName;
	}

	public void setFunctionName(FunctionName functionName)
	{
		this.functionName = functionName;
	}

	public ControlProperties getControlProperties()
	{
		// Hands back the live control properties from the properties block, so edits show when
		// this function is written out or cloned.
		return properties.getControlProperties();
	}
}
