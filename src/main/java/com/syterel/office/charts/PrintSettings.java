/*
 * Models the c:printSettings element of a chart as three optional parts: header and footer, page
 * margins and page setup. The reader constructor fills whichever parts appear, clone deep-copies
 * the non-null ones, and toString writes the present parts in a fixed order. isEmptyElement lets a
 * caller recognize the output produced when no part is set.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PrintSettings
{
    private HeaderFooter headerFooter;
    private PageMargins pageMargins;
    private PageSetup pageSetup;

    public PrintSettings()
    {

    }

    PrintSettings(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readElements(reader);
    }

    /**
     * Advances one event at a time until the closing printSettings tag and stops on it. A part
     * that appears twice keeps the later object, and unrecognized elements are stepped over
     * without being stored.
     */
    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
    {
        while (true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headerFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                headerFooter = new HeaderFooter(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pageMargins") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                pageMargins = new PageMargins(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pageSetup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                pageSetup = new PageSetup(reader);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("printSettings") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public PrintSettings clone() 
    {
    	// Parts left null stay null in the copy, so the copy serializes the same set of elements.
    	PrintSettings clone = new PrintSettings();
    	
    	if(headerFooter != null) 
    	{
    		clone.headerFooter = headerFooter.clone(); 
    	}
    	
    	if(pageMargins != null) 
    	{
    		clone.pageMargins = pageMargins.clone(); 
    	}
    	
    	if(pageSetup != null) 
    	{
    		clone.pageSetup = pageSetup.clone(); 
    	}
    	
    	return clone;
    }
    
    @Override
    public String toString()
    {
        String str = "<c:printSettings>";

        // Output order is always header/footer, margins, then page setup, independent of the order
        // they were read.
        if (headerFooter != null)
        {
            str += headerFooter.toString();
        }

        if (pageMargins != null)
        {
            str += pageMargins.toString();
        }

        if (pageSetup != null)
        {
            str += pageSetup.toString();
        }

        str += "</c:printSettings>";

        return str;
    }

    /**
     * Compares against the exact string toString returns when all three parts are null, so any
     * change to that text in toString must be mirrored here. A null argument throws
     * NullPointerException from equals.
     */
    static boolean isEmptyElement(String xml)
    {
        if (xml.equals("<c:printSettings></c:printSettings>"))
        {
            return true;
        }

        return false;
    }
    
    public HeaderFooter getHeaderFooter() 
    {
    	return headerFooter; 
    }

    public void setHeaderFooter(HeaderFooter value) 
    {
    	this.headerFooter = value; 
    }
    
    public PageMargins getPageMargins()
    {
        return pageMargins;
    }

    public void setPageMargins(PageMargins value)
    {
        this.pageMargins = value;
    }

    public PageSetup getPageSetup()
    {
        return pageSetup;
    }

    public void setPageSetup(PageSetup value)
    {
        this.pageSetup = value;
    }
}
