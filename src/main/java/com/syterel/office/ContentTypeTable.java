/*
 * Parses a package content-types XML part into two maps: Default elements fill an
 * extension-to-content-type map, and Override elements fill a part-name-to-content-type map. It
 * also answers reverse lookups from a content type back to an extension or part names, and writes
 * both maps back out as XML from toString. Parsing runs only in the byte-array constructor, and
 * the no-arg constructor leaves both maps empty. Lookups walk HashMap key order, so when several
 * keys share a content type, the key a single-result lookup returns is not fixed.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentTypeTable
{
    /**
     * Keyed by the Extension attribute; if an extension appears twice, the ContentType read last
     * replaces the earlier one.
     */
    private HashMap<String, String> defaultContentTypes = new HashMap<String, String>();
    /**
     * Keyed by PartName exactly as written, leading slash included; only the part-name getters
     * strip the slash on the way out.
     */
    private HashMap<String, String> overrideContentTypes = new HashMap<String, String>();

    public ContentTypeTable()
    {
    
    }

    public ContentTypeTable(byte[] data) throws XMLStreamException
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

            // A non-positive event type ends parsing at once, even if the reader reports more
            // events.
            if (eventType <= 0)
            {
            	break;
            }
            
            // An element is taken only when it is a start element with local name Default in the
            // content-types namespace, so a Default element in any other namespace is ignored;
            // attributes are read without a namespace.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("Default") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/content-types"))
            {	
                String extension = reader.get().getAttributeValue(null, "Extension");
                String contentType = reader.get().getAttributeValue(null, "ContentType");

                defaultContentTypes.put(extension, contentType);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("Override") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/content-types"))
            {
                String partName = reader.get().getAttributeValue(null, "PartName");
                String contentType = reader.get().getAttributeValue(null, "ContentType");

                overrideContentTypes.put(partName, contentType);
            }
        }
    }

    /**
     * Reverse lookup that scans every extension and returns the first one mapped to exactly this
     * content type, or null when none matches.
     */
    public String getExtension(String contentType)
    {	
        String extension = null;

        if (defaultContentTypes != null)
        {
            for (String key : defaultContentTypes.keySet()) 
            {
                if (defaultContentTypes.get(key).equals(contentType))
                {
                    extension = key;	                
                    break;
                }
            }
        }

        return extension;
    }

    /**
     * Returns one matching part name with one leading slash removed, for example
     * "/word/document.xml" becomes "word/document.xml"; returns null when no override matches.
     */
    public String getPartName(String contentType)
    {	
        String partName = null;

        if (overrideContentTypes != null)
        {
            for (String key : overrideContentTypes.keySet()) 
            {
                if (overrideContentTypes.get(key).equals(contentType))
                {
                    partName = key;
                    break;
                }
            }
        }

        if(partName != null && partName.length() > 0 && partName.startsWith("/"))
        {
            partName = partName.substring(1);
        }

        return partName;
    }

    /**
     * Collects every part name mapped to this content type, each with a leading slash removed, in
     * HashMap iteration order; returns an empty array, never null, when nothing matches.
     */
    public String[] getPartNames(String contentType)
    {	
        List<String> partNames = new ArrayList<String>();

        if (overrideContentTypes != null)
        {
            for (String key : overrideContentTypes.keySet()) 
            {
                if (overrideContentTypes.get(key).equals(contentType))
                {
                    if(key != null && key.length() > 0 && key.startsWith("/"))
                    {
                        key = key.substring(1);
                    }

                    partNames.add(key);
                }
            }
        }

        String[] partNamesArray = new String[partNames.size()];
        for (int i = 0; i < partNames.size(); i++) {
        	partNamesArray[i] = partNames.get(i);
		}
        return partNamesArray;
    }

    /**
     * The copy gets the same map objects rather than copies, so an entry added or removed through
     * either table shows up in both.
     */
    @Override
    public ContentTypeTable clone()
    {
        ContentTypeTable copy = new ContentTypeTable();

        copy.defaultContentTypes = this.defaultContentTypes;
        copy.overrideContentTypes = this.overrideContentTypes;

        return copy;
    }

    /**
     * Keys pass through Util.encodeEscapeCharacters before being written, while the content-type
     * values are written as stored; Default entries always come before Override entries.
     */
    @Override
    public String toString()
    {	
    	String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
        xml += "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">";

        if (defaultContentTypes != null)
        {
            for (String key : defaultContentTypes.keySet()) 
            {
                xml += "<Default Extension=" + "\"" + Util.encodeEscapeCharacters(key) + "\"" + " " + "ContentType" + "=" + "\"" + defaultContentTypes.get(key) + "\"/>";
            }
        }

        if (overrideContentTypes != null)
        {
        	for (String key : overrideContentTypes.keySet()) 
        	{
        		xml += "<Override PartName=" + "\"" + Util.encodeEscapeCharacters(key) + "\"" + " " + "ContentType" + "=" + "\"" + overrideContentTypes.get(key) + "\"/>";
        	}
        }

        xml += "</Types>";

        return xml;
    }

    /**
     * Returns the live map, so changes made through it alter later lookups and what toString
     * writes.
     */
    public HashMap<String, String> getDefaultContentTypes() 
    {
        return defaultContentTypes;
    }

    public HashMap<String, String> getOverrideContentTypes()
    {
        return overrideContentTypes;
    }
}
