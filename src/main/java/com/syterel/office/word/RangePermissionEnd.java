package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
* A range permission that denotes where permissions for a document no longer apply.
* 
*/
public class RangePermissionEnd implements IRunLevelElement
{
	private DisplacedByCustomXml displacedByCustomXml = DisplacedByCustomXml.NONE;
	private String id;
	
	public RangePermissionEnd()
    {
    }	
	
	public RangePermissionEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}
	
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		id = reader.get().getAttributeValue(Util.W, "id");
		
		String displacedByCustomXmlString = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		
		// An absent or empty attribute keeps the NONE default instead of being passed to the enum
		// parser.
		if(displacedByCustomXmlString != null && displacedByCustomXmlString.length() > 0)
		{
			displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlString);
		}
		
		// Skips forward until the closing permEnd tag in the W namespace is current, so the caller
		// resumes after this element. If the stream ends without that tag, the loop does not stop
		// on its own.
		while(true)
		{
			// Local name and namespace are checked for null before equals, so end tags that have
			// no namespace are passed over without a NullPointerException.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
			{
				if(reader.get().getLocalName().equals("permEnd") && reader.get().getNamespaceURI().equals(Util.W))
				{
					break;
				}
			}
			
			reader.get().next();
		}
	}
	
	public List<IContentElement> getContentElements()
	{
		// A permission end marker holds no child content, so a new empty list is returned on every
		// call.
		List<IContentElement> contentElements = new ArrayList<IContentElement>();
		return contentElements;
	}
	
	public RangePermissionEnd clone()
	{
		RangePermissionEnd copy = new RangePermissionEnd();
		copy.displacedByCustomXml = displacedByCustomXml;
		copy.id = id;
		return copy;
	}
	
	public String toString()
	{
		String str ="";
		
		if(id != null) 
		{
			str += " w:id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}
		
		// NONE is the default and is left out of the output, so an element read without the
		// attribute is written back without it.
		if(displacedByCustomXml != DisplacedByCustomXml.NONE)
		{
			str += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml) + "\"";
		}
		
		return "<w:permEnd" + str + "/>";
	}
	
	/**
	* Gets the specified what should be displaced by custom XML. The default value if the attribute is omitted is none. A value 
	* of none indicates that this range permission shall not be displaced in front of nor behind any custom XML.
	*/
	public DisplacedByCustomXml getDisplacedByCustomXml() 
	{
		return displacedByCustomXml;
	}
	
	/**
	* Sets the specified what should be displaced by custom XML. The default value if the attribute is omitted is none. A value 
	* of none indicates that this range permission shall not be displaced in front of nor behind any custom XML.
	*/
	public void setDisplacedByCustomXml(DisplacedByCustomXml displacedByCustomXml) 
	{
		this.displacedByCustomXml = displacedByCustomXml;
	}
	
	/**
	* Gets the ID for this permissions range. Start and end ranges in a document are matched by their unique IDs.
	*/
	public String getID() 
	{
		return id;
	}
	
	/**
	* Sets the ID for this permissions range. Start and end ranges in a document are matched by their unique IDs.
	*/
	public void setID(String id) 
	{
		this.id = id;
	}
}
