/*
 * Wraps the number source of a c:plus element, which is an inline literal, a reference, or both;
 * each is delegated to its own class for parsing, cloning and serialization. The reader
 * constructor stores whichever children it meets, clone copies each non-null one, and toString
 * emits at most one of them.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Plus
{
    private NumberLiteral numberLiteral;
    private NumberReference numberReference;

    public Plus()
    {

    }

    Plus(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readElements(reader);
    }

    /**
     * Loops over events until the closing plus tag and leaves the reader on it. A repeated numLit
     * or numRef replaces the earlier object, and each child class is handed the shared reader.
     */
    private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
    {
        while (true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numLit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                numberLiteral = new NumberLiteral(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                numberReference = new NumberReference(reader);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("plus") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public Plus clone() 
    {
    	Plus clone = new Plus();
    	
    	if(numberLiteral != null) 
    	{
    		clone.numberLiteral = numberLiteral.clone(); 
    	}
    	
    	if(numberReference != null) 
    	{
    		clone.numberReference = numberReference.clone(); 
    	}
    	
    	return clone;
    }
    
    @Override
    public String toString()
    {
        String str = "<c:plus>";

        // The reference wins when both are set. A numberLiteral stored alongside a numberReference
        // is kept in the object and its clones but never written. With neither set, the output is
        // an empty c:plus pair.
        if (numberReference != null)
        {
            str += numberReference.toString();
        }
        else if (numberLiteral != null)
        {
            str += numberLiteral.toString();
        }

        str += "</c:plus>";

        return str;
    }

    public NumberReference getNumberReference()
    {
        return numberReference;
    }

    public void setNumberReference(NumberReference value)
    {
        this.numberReference = value;
    }

    public NumberLiteral getNumberLiteral()
    {
        return numberLiteral;
    }

    public void setNumberLiteral(NumberLiteral value)
    {
        this.numberLiteral = value;
    }
}
