/*
 * Holds the pivot-table source of a chart, a name string and a numeric format id, read from and
 * written back as the c:pivotSource element of the chart namespace. The reader constructor walks
 * the stream until the element closes, toString rebuilds the XML, and clone copies both values.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class PivotSource
{
    private String name;
    /**
     * -1 marks the id as unset; toString writes c:fmtId only for values of zero or more.
     */
    private int format = -1;

    public PivotSource()
    {

    }

    PivotSource(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readElements(reader);
    }

    /**
     * Walks events from the current one until the closing pivotSource tag, leaving the reader on
     * that tag. fmtId and name may come in either order, and a repeated one overwrites the earlier
     * value.
     */
    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
    {
        while (true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fmtId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0)
                {
                    // A non-numeric value makes Integer.parseInt throw NumberFormatException,
                    // which escapes the constructor; a missing or empty attribute leaves the -1
                    // default.
                    format = Integer.parseInt(val);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("name") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                name = reader.get().getElementText();
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pivotSource") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public PivotSource clone() 
    {
    	PivotSource clone = new PivotSource();
    	clone.format = this.format;
    	clone.name = this.name;
    	return clone;
    }
    
    @Override
    public String toString()
    {
        String str = "<c:pivotSource>";

        if (name != null)
        {
            str += "<c:name>" + Util.encodeEscapeCharacters(name) + "</c:name>";
        }

        if (format >= 0)
        {
            str += "<c:fmtId val=\"" + format + "\" />";
        }

        str += "</c:pivotSource>";
        return str;
    }

    public int getFormat()
    {
        return format;
    }

    public void setFormat(int value)
    {
        this.format = value;
    }

    public String getName() 
    {
    	return name; 
    }

    public void setName(String value) 
    {
    	this.name = value; 
    }	
}
