/*
 * Represents an OMML m:box element: it parses its m:e child into a Base and its m:boxPr child into
 * a BoxProperties, and writes itself back wrapped in m:box tags. The alignment, differential,
 * no-break, break and operator-emulator accessors forward to the properties object, which holds
 * that state. toString leaves the properties block out when BoxProperties.isEmpty accepts its
 * text.
 */
package com.syterel.office.word.math;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Box implements IMathMathElement 
{
	/**
	 * Null until m:e is read or setBase is called; clone and toString skip it when null.
	 */
	private Base base; 
	/**
	 * Set in both constructors and only ever replaced by a parsed object, so it is never null.
	 */
	private BoxProperties properties;
	
	public Box() 
	{
		properties = new BoxProperties();
	}
	
	public Box(InternalXMLStreamReader reader) throws XMLStreamException
	{
		properties = new BoxProperties();
		readXml(reader);
	}

	/**
	 * Stops only at the end tag of m:box, so the reader must be at or inside that element; a
	 * repeated child replaces the earlier one. The end test is a separate if, so it also sees the
	 * event a nested reader leaves current.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{	
		while (true)
		{						
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				base = new Base(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("boxPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				properties = new BoxProperties(reader);
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		// Always a new empty list; the base is not included.
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public Box clone()
	{
		// The copy gets cloned properties and, only when one is present, a cloned base.
		Box copy = new Box();
			
		if (base != null)
		{
			copy.base = base.clone();
		}
		
		copy.properties = properties.clone();
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String stringValue = "";
		
		String propertiesString = properties.toString();
		// With properties that BoxProperties.isEmpty accepts and no base, the output is just
		// <m:box></m:box>.
		boolean isEmpty = BoxProperties.isEmpty(propertiesString);
		
		if (isEmpty)
		{
			stringValue = "<m:box>";
		}
		else
		{
			stringValue = "<m:box>" + propertiesString;
		}
		
		if (base != null)
		{
			stringValue += base.toString();
		}
			
		stringValue += "</m:box>";
		
		return stringValue;
	}

	public Base getBase() 
	{
		return base;
	}

	public void setBase(Base base) 
	{
		this.base = base;
	}

	public ExtendedBoolean getAlignment() 
	{
		return properties.getAlignment();
	}

	public void setAlignment(ExtendedBoolean alignment) 
	{
		properties.setAlignment(alignment);
	}

	public ExtendedBoolean getDifferential() 
	{
		return properties.getDifferential();
	}

	public void setDifferential(ExtendedBoolean differential) 
	{
		properties.setDifferential(differential);
	}

	public ExtendedBoolean getNoBreak() 
	{
		return properties.getNoBreak();
	}

	public void setNoBreak(ExtendedBoolean noBreak) 
	{
		properties.setNoBreak(noBreak);
	}

	/**
	 * A plain int passed through to the properties; no range check is made here.
	 */
	public int getBreak() 
	{
		return properties.getBreak();
	}

	public void setBreak(int break1) 
	{
		properties.setBreak(break1);
	}

	public ExtendedBoolean getOperatorEmulator() 
	{
		return properties.getOperatorEmulator();
	}

	public void setOperatorEmulator(ExtendedBoolean operatorEmulator) 
	{
		properties.setOperatorEmulator(operatorEmulator);
	}

	public ControlProperties getControlProperties() 
	{
		// Forwards to the properties object; this class has no matching setter.
		return properties.getControlProperties();
	}
	
	
}
