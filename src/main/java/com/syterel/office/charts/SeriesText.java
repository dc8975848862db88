/*
 * Models a series text element that can hold a string reference, a literal value, or both. It is
 * read from a tx element, copied by clone and written back as tx markup. Either field may be null
 * and is then omitted from the output.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class SeriesText 
{	
	private StringReference stringReference;
	private String value;
	
	public SeriesText()
	{
		
	}
	
	SeriesText(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		parseElements(reader);
	}
	
	/**
	 * Scans events up to the closing tx tag. It builds a strRef through its own constructor and
	 * takes the v element's text; a repeated element overwrites the earlier one.
	 */
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				stringReference = new StringReference(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("v") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				value = reader.get().getElementText();
			}
	
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tx") &&  reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	/**
	 * The reference is cloned when present, while the value string is shared, since Java strings
	 * are immutable.
	 */
	public SeriesText clone()
	{
		SeriesText copy = new SeriesText();
		
		if(stringReference != null)
		{
			copy.stringReference = this.stringReference.clone();
		}
		
		copy.value = this.value;
		return copy;
	}
	
	/**
	 * The reference is written before the value, and the value is escaped through
	 * Util.encodeEscapeCharacters. With both fields null the result is an empty tx pair.
	 */
	public String toString()
	{
		String str = "<c:tx>";
		
		if(stringReference != null)
		{
			str += stringReference.toString();
		}
	
		if(value != null)
		{	
			str += "<c:v>" + Util.encodeEscapeCharacters(value) + "</c:v>";
		}
	
	    str += "</c:tx>";
	
	    return str;
	}
	
	public StringReference getStringReference()
	{
		return stringReference;
	}
	
	public void setStringReference(StringReference stringReference)
	{
		this.stringReference = stringReference;
	}
	
	public String getValue()
	{
		return value;
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
}
