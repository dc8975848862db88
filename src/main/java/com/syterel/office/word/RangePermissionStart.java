package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
* An range of content that specifies edit privileges for that section of a document.
* 
*/
public class RangePermissionStart implements IRunLevelElement
{
	private DisplacedByCustomXml displacedByCustomXml = DisplacedByCustomXml.NONE;
	private String id;
	private String user;
	/**
	 * A value of -1 means the column attribute was absent. toString writes a column only when it
	 * is 0 or more, so a negative value set through the setters is dropped from the output.
	 */
	private int firstColumn = -1;
	private int lastColumn = -1;
	private RangePermisionEditingGroup editingGroup = RangePermisionEditingGroup.NONE;

    public RangePermissionStart()
    {

    }
	
	public RangePermissionStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}
	
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		id = reader.get().getAttributeValue(Util.W, "id");
		user = reader.get().getAttributeValue(Util.W, "ed");
		
		String displacedByCustomXmlString = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String firstColumnString = reader.get().getAttributeValue(Util.W, "colFirst");
		String lastColumnString = reader.get().getAttributeValue(Util.W, "colLast");
		String editingGroupString = reader.get().getAttributeValue(Util.W, "edGrp");
		
		if(displacedByCustomXmlString != null && displacedByCustomXmlString.length() > 0)
		{
			displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlString);
		}
		
		// An empty or missing colFirst keeps -1. A non-numeric value throws NumberFormatException
		// from Integer.parseInt and stops the read.
		if(firstColumnString != null && firstColumnString.length() > 0)
		{
			firstColumn = Integer.parseInt(firstColumnString);
		}
		
		// The same rule as colFirst applies: absent or empty keeps -1, and text that is not a
		// number throws NumberFormatException. Nothing checks that colLast is at least colFirst.
		if(lastColumnString != null && lastColumnString.length() > 0)
		{
			lastColumn = Integer.parseInt(lastColumnString);
		}
		
		// An absent or empty edGrp keeps NONE, and NONE is never written back out by toString.
		if(editingGroupString != null && editingGroupString.length() > 0)
		{
			editingGroup = WordEnumUtil.parseRangePermisionEditingGroup(editingGroupString);
		}
		
		// Advances to the closing permStart tag in the W namespace, so the caller resumes after
		// this element. Any children are skipped and lost. If that tag never comes, the loop does
		// not stop on its own.
		while(true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
			{
				if(reader.get().getLocalName().equals("permStart") && reader.get().getNamespaceURI().equals(Util.W))
				{
					break;
				}
			}
			
			reader.get().next();
		}
	}
	
	public List<IContentElement> getContentElements()
	{
		List<IContentElement> contentElements = new ArrayList<IContentElement>();
		return contentElements;
	}
	
	public RangePermissionStart clone()
	{
		// All fields are immutable values (strings, ints, enums), so copying the references gives
		// a fully independent copy.
		RangePermissionStart copy = new RangePermissionStart();
		copy.displacedByCustomXml = displacedByCustomXml;
		copy.editingGroup = editingGroup;
		copy.firstColumn = firstColumn;
		copy.id = id;
		copy.lastColumn = lastColumn;
		copy.user = user;
		return copy;
	}
	
	public String toString()
	{
		String str ="";
		
		// Each attribute is written only when it differs from its default, so a start element with
		// no values set serializes as a bare w:permStart tag. For example, firstColumn 2 and id
		// "5" give colFirst="2" and id="5".
		if(editingGroup != RangePermisionEditingGroup.NONE) 
		{
			str += " w:edGrp=\"" + WordEnumUtil.parseRangePermisionEditingGroup(editingGroup) + "\"";
		}
		
		if(user != null) 
		{
			// User and id text is escaped because it appears inside a quoted XML attribute. The
			// column numbers are plain integers and need no escaping.
			str += " w:ed=\"" + Util.encodeEscapeCharacters(user) + "\"";
		}
		
		if(firstColumn >= 0) 
		{
			str += " w:colFirst=\"" + (firstColumn) + "\"";
		}
		
		if(lastColumn >= 0) 
		{
			str += " w:colLast=\"" + (lastColumn) + "\"";
		}
		
		if(id != null) 
		{
			str += " w:id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}
		
		if(displacedByCustomXml != DisplacedByCustomXml.NONE)
		{
			str += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml) + "\"";
		}
		
		return "<w:permStart" + str + "/>";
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
	* Gets the ID for this permission range. Start and end ranges in a document are matched by their unique IDs.
	*/
	public String getID() 
	{
		return id;
	}
	
	/**
	* Sets the ID for this permission range. Start and end ranges in a document are matched by their unique IDs.
	*/
	public void setID(String id) 
	{
		this.id = id;
	}
	
	/**
	* Gets the specified the user or group that this range explicitly grants edit permission to.
	*/
	public String getUser() 
	{
		return user;
	}
	
	/**
	* Sets the specified the user or group that this range explicitly grants edit permission to.
	*/
	public void setUser(String user) 
	{
		this.user = user;
	}
	
	/**
	* Gets the editing grouping for this range, that is, a grouping which specifies the editors which the range allows to 
	* edit the contents of the protected range.
	*/
	public RangePermisionEditingGroup getEditingGroup() 
	{
		return editingGroup;
	}
	
	/**
	* Sets the editing grouping for this range, that is, a grouping which specifies the editors which the range allows to 
	* edit the contents of the protected range.
	*/
	public void setEditingGroup(RangePermisionEditingGroup editingGroup)
	{
		this.editingGroup = editingGroup;
	}
	
	/**
	* Gets the first table column to which this permission range applies. This value is relative to the first table column
	* contained in the table which contains this range.
	*/
	public int getFirstColumn() 
	{
		return firstColumn;
	}
	
	/**
	* Sets the first table column to which this permission range applies. This value is relative to the first table column
	* contained in the table which contains this range.
	*/
	public void setFirstColumn(int value) 
	{
		firstColumn = value;
	}
	
	/**
	* Gets the last table column to which this permission range applies. This value is relative to the first table column
	* contained in the table which contains this range.
	*/
	public int getLastColumn() 
	{
		return lastColumn;
	}
	
	/**
	* Sets the last table column to which this permission range applies. This value is relative to the first table column
	* contained in the table which contains this range.
	*/
	public void setLastColumn(int value) 
	{
		lastColumn = value;
	}
}
