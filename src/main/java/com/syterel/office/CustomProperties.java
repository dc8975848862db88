/*
 * Reads a custom-properties XML part into an ordered list of typed properties (string, integer,
 * date and boolean values) and writes that list back as XML. For each property start element,
 * parsing records the name attribute and then steps through the events until the matching property
 * end element, adding one object for each recognised value element it meets. Each call to toString
 * renumbers the property ids in list order, starting at 2. The clone method returns a new instance
 * with an empty list, so the parsed properties are not carried over to it.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomProperties
{    
    /**
     * Holds properties in the order they were read, and that order decides the ids toString
     * assigns.
     */
    private List<CustomProperty> customProperties = new ArrayList<CustomProperty>();

    CustomProperties()
    {
    	
    }

    CustomProperties(byte[] data) throws XMLStreamException 
    {
        parse(data);
    }

    private void parse(byte[] data) throws XMLStreamException 
    {
    	ByteArrayInputStream input = new ByteArrayInputStream(data);	
        InternalXMLStreamReader reader = new InternalXMLStreamReader(input);

        while(reader.get().hasNext())
        {	
            int eventType = reader.get().next();

            if (eventType <= 0)
            {
            	break;
            }
            
            // Only property elements in the custom-properties namespace start the inner loop;
            // everything else at this level is skipped.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("property") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/custom-properties"))
            {                    
                // The name is read here while the reader still sits on the property start element,
                // before the inner loop moves it on.
                String name = reader.get().getAttributeValue(null, "name");

                // Advances one event per pass until the property's end element; if a property
                // holds several recognised value elements, each adds its own entry under the same
                // name.
                while (true)
                {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lpwstr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes"))
                    {
                        String value = reader.get().getElementText();
                        // An entry is added only when both the name and the value text are
                        // non-empty, so an empty lpwstr yields no property at all.
                        if (name != null && name.length() > 0 && value != null && value.length() > 0)
                        {
                            CustomStringProperty customProperty = new CustomStringProperty(name, value);       
                            customProperties.add(customProperty);
                        }
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("i4") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes"))
                    {
                        String valueString = reader.get().getElementText();
                        if (name != null && name.length() > 0 && valueString != null && valueString.length() > 0)
                        {
                            // Integer.parseInt throws NumberFormatException for text such as "12a"
                            // or a value beyond the int range, which ends parsing and leaves the
                            // constructor.
                            int value = Integer.parseInt(valueString);
                            CustomIntegerProperty customProperty = new CustomIntegerProperty(name, value);

                            customProperties.add(customProperty);
                        }
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("filetime") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes"))
                    {
                        String valueString = reader.get().getElementText();
                        if (name != null && name.length() > 0 && valueString != null && valueString.length() > 0)
                        {
                            // Filetime text is turned into a Date by Util.parseDate.
                            Date value = Util.parseDate(valueString);
                            CustomDateProperty customProperty = new CustomDateProperty(name, value);

                            customProperties.add(customProperty);
                        }
                    }
                    else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bool") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes"))
                    {
                        String valueString = reader.get().getElementText();
                        if (name != null && name.length() > 0 && valueString != null && valueString.length() > 0)
                        {
                            boolean value = false;
                            // Only "true" in any letter case gives true; "TRUE" gives true, while
                            // "1" or "yes" give false.
                            if (valueString.toLowerCase().equals("true"))
                            {
                                value = true;
                            }

                            CustomBooleanProperty customProperty = new CustomBooleanProperty(name, value);

                            customProperties.add(customProperty);
                        }
                    }

                    // The end check runs on the same event as the value checks above, so the loop
                    // stops as soon as the closing property tag is the current event.
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("property") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/custom-properties"))
                    {
                        break;
                    }

                    reader.get().next();
                }
            }
        }
    }

    @Override
    public CustomProperties clone()
    {
        CustomProperties copy = new CustomProperties();
        return copy;
    }

    @Override
    public String toString()
    {
    	String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
    	xml += "<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/custom-properties\" xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\">";        
        
        // property ids are numbered from 2
        int id = 2;
        // Each property's id field is overwritten in place before it is written, so with three
        // entries they become 2, 3 and 4, and reordering the list changes the ids on the next
        // call.
        for (int i = 0; i < customProperties.size(); i++)
        {
            customProperties.get(i).id = id;
            xml += customProperties.get(i).toString();
            id++;
        }
       
        xml += "</Properties>";
        
        return xml;
    }

    /**
     * Returns the live list; adding, removing or reordering through it changes what toString
     * writes and the ids it assigns.
     */
    public List<CustomProperty> getCustomProperties() 
    {
        return customProperties;
    }
}
