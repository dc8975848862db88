/*
 * Holds a drop-down form field's entry list, default index and selected index, parsed from a
 * w:ddList element and written back to one. The package-private constructor fills the object from
 * a stream reader, while the public one starts empty for programmatic use. toString builds the
 * XML, and the static isEmpty test lets a caller skip writing an element that carries no data. An
 * index of -1 marks a value as unset.
 */
package com.syterel.office.word.fields;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
* The DropDownListFormFieldProperties class provides access to drop-down list form field properties.
*/
public class DropDownListFormFieldProperties
{
	/**
	 * Both indexes start at -1, which toString treats as unset, so neither result nor default is
	 * written until a value of 0 or more is set.
	 */
	private long defaultIndex = -1;
	private long selection = -1;
	private List<DropDownListEntry> listEntries;
	
	/**	
	 * Initializes a new instance of the DropDownListFormFieldProperties class.
	 */
	public DropDownListFormFieldProperties()
	{
		listEntries = new ArrayList<DropDownListEntry>();
	}
	
	/**
	 * The reader must already be inside the ddList element; reading starts from its current event.
	 */
	DropDownListFormFieldProperties(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		listEntries = new ArrayList<DropDownListEntry>();
		
		readXml(xmlStreamReader);
	}
		
	/**
	 * Walks events until the closing w:ddList and stops on that end element without advancing past
	 * it, leaving the next step to the caller. Each listEntry with a w:val adds one entry in
	 * document order, and duplicates are kept. A listEntry without w:val is skipped.
	 */
	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{ 		
		while (true)
	    {
	        if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("listEntry") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	String attributeValue = xmlStreamReader.get().getAttributeValue(Util.W, "val");

	            if (attributeValue != null)
	            {
	            	DropDownListEntry listEntry = new DropDownListEntry(attributeValue);
	                listEntries.add(listEntry);
	            }
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("default") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	            String attributeValue = xmlStreamReader.get().getAttributeValue(Util.W, "val");

	            // An empty or missing w:val leaves the index at -1. A non-numeric value makes
	            // Integer.parseInt throw NumberFormatException.
	            if (attributeValue != null && attributeValue.length() > 0)
	            {
	                defaultIndex = Integer.parseInt(attributeValue);
	            }
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("result") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	            String attributeValue = xmlStreamReader.get().getAttributeValue(Util.W, "val");

	            if (attributeValue != null && attributeValue.length() > 0)
	            {
	                selection = Integer.parseInt(attributeValue);
	            }
	        }

	        // This test runs after the start-element tests in the same pass, so the loop ends on
	        // the end tag instead of stepping past it.
	        if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ddList") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	            break;
	        }

	        xmlStreamReader.get().next();
	    }
	}

	/**
	 * Creates a new DropDownListFormFieldProperties object that is a copy of the current instance.
	 */
	public DropDownListFormFieldProperties clone()
	{
		// Each entry is cloned, so editing entries in the copy leaves the original's list
		// untouched.
		DropDownListFormFieldProperties newDropDown = new DropDownListFormFieldProperties();
		
		newDropDown.defaultIndex = this.defaultIndex;
		
		for (int i = 0; i < listEntries.size(); i++)
		{
			newDropDown.listEntries.add(listEntries.get(i).clone());
		}

		newDropDown.selection = this.selection;		
		
		return newDropDown;
	}
	
	/**
	 * Returns a string representation of this DropDownListFormFieldProperties object.
	 */
	public String toString()
	{
		// Writes result, then default, then the entries. For example, selection 1, default -1 and
		// one entry "A" give <w:ddList><w:result w:val="1" /><w:listEntry w:val="A" /></w:ddList>.
		String text = "<w:ddList>";

		if (selection > -1)
		{
			text += "<w:result w:val=\"" + this.selection + "\" />";
		}

		if (defaultIndex > -1)
		{
			text += "<w:default w:val=\"" + this.defaultIndex + "\" />";
		}

		for (int i = 0; i < listEntries.size(); i++)
		{
			text += listEntries.get(i).toString();
		}
		
		text += "</w:ddList>";

		return  text;
	}

	/**
	 * Returns true only for the exact text toString gives when both indexes are -1 and the list is
	 * empty. The argument must be non-null.
	 */
	static boolean isEmpty(String properties)
	{
		boolean isEmpty = false;

		if (properties.equals("<w:ddList></w:ddList>"))
		{
			isEmpty = true;
		}

		return isEmpty;
	}
	
	/**
	 * Gets the list entries.
	 */
	public List<DropDownListEntry> getListEntries()
	{
		// Returns the live list, so entries added or removed through it appear in later toString
		// output.
		return listEntries;
	}
	
	/**
	 * Gets the default selected item's index.
	 */
	public long getDefault()
	{
		return defaultIndex;
	}

	/**
	 * Sets the default selected item's index.
	 * @param index a long that specifies the default selected item's index.
	 */	
	public void setDefault(long index)
	{
		this.defaultIndex = index;
	}
	
	/**
	 * Gets the selected item's index.
	 */
	public long getSelection()
	{
		return selection;
	}

	/**
	 * Sets the selected item's index.
	 * @param index a long that specifies the selected item's index.
	 */	
	public void setSelection(long index)
	{
		this.selection = index;
	}
}
