/*
 * Keeps five on/off chart protection flags and maps them to and from the c:protection element.
 * Each flag starts false. The reader constructor sets a flag only from a non-empty val attribute
 * on its child element, and toString writes a child only for flags that are true. Because only
 * true flags are written, a flag parsed as false is written back by omitting its child rather than
 * with an explicit value.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Protection
{
    /**
     * All five default to false, which toString treats the same as absent.
     */
    private boolean chartObject;
    private boolean data;
    private boolean formatting;
    private boolean selection;
    private boolean userInterface;

    public Protection()
    {

    }

    /**
     * Starts from the reader's current event and returns with the reader on the closing protection
     * tag, because the loop breaks before calling next().
     */
    Protection(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readElements(reader);
    }

    /**
     * Reads events until the closing protection tag. ChartsEnumUtil.parseBoolean turns the val
     * text into a boolean, and a missing or empty attribute leaves the flag at its current value.
     * Element names are matched wherever they occur before that closing tag, not only as direct
     * children.
     */
    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
    {
        while (true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chartObject") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                // Only the val attribute without a namespace is read; other attributes on the flag
                // element are ignored.
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0)
                {
                    chartObject = ChartsEnumUtil.parseBoolean(val);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("data") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0)
                {
                    data = ChartsEnumUtil.parseBoolean(val);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("formatting") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0)
                {
                    formatting = ChartsEnumUtil.parseBoolean(val);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("selection") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0)
                {
                    selection = ChartsEnumUtil.parseBoolean(val);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("userInterface") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String val = reader.get().getAttributeValue(null, "val");
                if (val != null && val.length() > 0)
                {
                    userInterface = ChartsEnumUtil.parseBoolean(val);
                }
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("protection") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public Protection clone() 
    {
    	// Booleans are copied by value, so the clone and the original change independently.
    	Protection clone = new Protection();
    	clone.chartObject = this.chartObject;
    	clone.data = this.data;
    	clone.formatting = this.formatting;
    	clone.selection = this.selection;
    	clone.userInterface = this.userInterface;
    	return clone;   
    }
    
    @Override
    public String toString()
    {
        // With every flag false, the result is an empty c:protection pair. Children always follow
        // the fixed order chartObject, data, formatting, selection, userInterface.
        String str = "<c:protection>";

        if (chartObject)
        {
            // True is always written as val="1", whatever text the source document used.
            str += "<c:chartObject val=\"1\" />";
        }

        if (data)
        {
            str += "<c:data val=\"1\" />";
        }

        if (formatting)
        {
            str += "<c:formatting val=\"1\" />";
        }

        if (selection)
        {
            str += "<c:selection val=\"1\" />";
        }

        if (userInterface)
        {
            str += "<c:userInterface val=\"1\" />";
        }

        str += "</c:protection>";

        return str;
    }

    public boolean isChartObject()
    {
        return chartObject;
    }

    public void setChartObject(boolean value)
    {
        this.chartObject = value;
    }

    public boolean isData()
    {
        return data;
    }

    public void setData(boolean value)
    {
        this.data = value;
    }

    public boolean isFormatting()
    {
        return formatting;
    }

    public void setFormatting(boolean value)
    {
        this.formatting = value;
    }

    public boolean isSelection()
    {
        return this.selection;
    }

    public void setSelection(boolean value)
    {
        this.selection = value;
    }

    public boolean isUserInterface()
    {
        return userInterface;
    }

    public void setUserInterface(boolean value)
    {
        this.userInterface = value;
    }	
}
