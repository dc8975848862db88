/*
 * Holds the fraction type and control properties of an m:fPr element and writes them back as m:fPr
 * markup. The reader constructor is package-private, so only parsers in this package build it from
 * a stream. parseContent scans until the closing m:fPr tag, reading the type from the m:val
 * attribute of m:type and delegating m:ctrlPr to ControlProperties. isEmpty matches the exact
 * string that toString yields when it adds nothing between the tags.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class FractionProperties 
{
	private FractionType type = FractionType.NONE;
	private ControlProperties controlProperties = new ControlProperties();
	
	public FractionProperties()
	{
	
	}
	
	FractionProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseContent(reader);
	}
	
	private void parseContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("type") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// The attribute is looked up by the math namespace and the local name val.
				String attrValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				// A missing or zero-length value leaves the type as it was: FractionType.NONE,
				// unless an earlier m:type in the same block set it.
				if (attrValue != null && attrValue.length() > 0)
				{
					type = WordEnumUtil.parseFractionType(attrValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				controlProperties = new ControlProperties(reader);
			}
			
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
            {
                break;
            }
			
			reader.get().next();
		}
	}
	
	@Override
	public FractionProperties clone()
	{
		FractionProperties clone = new FractionProperties();
		// Control properties are cloned, so edits on the copy do not reach the original; the type
		// reference is copied directly.
		clone.controlProperties = controlProperties.clone();
		clone.type = type;
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		String str = "<m:fPr>";
		
		// NONE means no m:type child is written, so a fraction whose type was never set produces
		// no type element.
		if (type != FractionType.NONE)
		{
			str += "<m:type m:val=\"" + WordEnumUtil.parseFractionType(type) + "\"/>";
		}
		
		String attributeString = controlProperties.toString();
		
		if (!ControlProperties.isEmpty(attributeString))
		{
			str += attributeString;
		}
		
		str += "</m:fPr>";
		
		return str;
	}
	
	static boolean isEmpty(String str)
	{
		// Exact text comparison against the tag pair toString starts and ends with, so a change to
		// that tag text in toString needs the same change here. For example, type NONE with
		// control properties reported empty gives "<m:fPr></m:fPr>", and this returns true.
		if (str.equals("<m:fPr></m:fPr>"))
		{
			return true;
		}
		
		return false;
	}
	
	public FractionType getType() 
	{
		return type;
	}
	
	public void setType(FractionType type) 
	{
		this.type = type;
	}
	
	public ControlProperties getControlProperties() 
	{
		return controlProperties;
	}
}
