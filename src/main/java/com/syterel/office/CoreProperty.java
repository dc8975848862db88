/*
 * Holds a document's core properties, such as title, creator, keywords and the created, modified
 * and last-printed dates, read from a core-properties XML part, and writes them back as XML.
 * Parsing matches each known element by both local name and namespace URI, stores its text, and
 * turns date text into Date values through Util.parseDate. The identifier, language, version and
 * manager fields are never filled by parse or written by toString; they move only through their
 * setters and clone. Constructors and accessors are package-private, so only code in this package
 * creates or edits an instance.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.Date;

public class CoreProperty
{   
    private String category;
    private String contentStatus;
    /**
     * Not read by parse and not written by toString; set only through setIdentifier or carried
     * over by clone.
     */
    private String identifier;    
    /**
     * Filled from dcterms:created; stays null when the element is absent or its text is empty.
     */
    private Date created;    
    private String creator;
    private String description;
    /**
     * Like identifier, only reachable through its accessors and clone; the XML round trip drops
     * it.
     */
    private String language;    
    private String keywords;
    private String version;
    private String lastModifiedBy;
    private Date lastPrinted;
    private Date modified;
    private String revision;
    private String subject;    
    private String title;
    private String manager;

    /**
     * Leaves every field null, so toString on this instance writes only the declaration and an
     * empty root element.
     */
    CoreProperty()
    {
    	
    }

    CoreProperty(byte[] data) throws XMLStreamException
    {
        parse(data);
    }

    /**
     * Walks every event once; each recognised start element has its text consumed with
     * getElementText, and if an element occurs twice, the later text overwrites the earlier value.
     */
    private void parse(byte[] data) throws XMLStreamException
    {
    	ByteArrayInputStream input = new ByteArrayInputStream(data);	
        InternalXMLStreamReader reader = new InternalXMLStreamReader(input);

        while(reader.get().hasNext())
        {	
            int eventType = reader.get().next();

            // A non-positive event type stops the loop early, leaving any fields not yet reached
            // as they were.
            if (eventType <= 0)
            {
            	break;
            }
            
            // Title, subject, creator and description are taken only from the Dublin Core elements
            // namespace; the same local names under another namespace are skipped.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("creator") && reader.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/"))
            {   
                creator = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("subject") && reader.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/"))
            {
                subject = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("title") && reader.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/"))
            {
                title = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("description") && reader.get().getNamespaceURI().equals("http://purl.org/dc/elements/1.1/"))
            {
                description = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("category") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties"))
            {
                // Category, keywords, lastModifiedBy, revision, contentStatus and lastPrinted live
                // in the core-properties namespace instead.
                category = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("keywords") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties"))
            {
                keywords = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastModifiedBy") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties"))
            {
                lastModifiedBy = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("revision") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties"))
            {
                revision = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("contentStatus") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties"))
            {
                contentStatus = reader.get().getElementText();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastPrinted") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/metadata/core-properties"))
            {
                String lastPrintedString = reader.get().getElementText();
                // Empty or missing text leaves lastPrinted unchanged instead of passing an empty
                // string to Util.parseDate.
                if (lastPrintedString != null && lastPrintedString.length() > 0)
                {
                    lastPrinted = Util.parseDate(lastPrintedString);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("created") && reader.get().getNamespaceURI().equals("http://purl.org/dc/terms/"))
            {
                // Created and modified are matched in the Dublin Core terms namespace, unlike
                // every other field.
                String createdString = reader.get().getElementText();
                if (createdString != null && createdString.length() > 0)
                {
                    created = Util.parseDate(createdString);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("modified") && reader.get().getNamespaceURI().equals("http://purl.org/dc/terms/"))
            {
                String modifiedString = reader.get().getElementText();
                if (modifiedString != null && modifiedString.length() > 0)
                {
                    modified = Util.parseDate(modifiedString);
                }
            }
        }
    }

    /**
     * Copies every field, including the ones parse never fills; the three Date fields are shared
     * references, so changing one of those Date objects through either instance changes it in
     * both.
     */
    @Override
    public CoreProperty clone()
    {
        CoreProperty copy = new CoreProperty();

        copy.category = this.category;
        copy.contentStatus = this.contentStatus;
        copy.identifier = this.identifier;
        copy.created = this.created;
        copy.creator = this.creator;
        copy.description = this.description;
        copy.language = this.language;
        copy.keywords = this.keywords;
        copy.version = this.version;
        copy.lastModifiedBy = this.lastModifiedBy;
        copy.lastPrinted = this.lastPrinted;
        copy.modified = this.modified;
        copy.revision = this.revision;
        copy.subject = this.subject;
        copy.title = this.title;
        copy.manager = this.manager;

        return copy;
    }

    /**
     * Writes an element only for each non-null field, in a fixed order: text fields come first,
     * escaped through Util.encodeEscapeCharacters, and then the three dates formatted through
     * Util.toUniversalTime. With only title set, the output is the declaration, the root start
     * tag, one dc:title element and the closing tag.
     */
    @Override
    public String toString()
    {	
    	String xml = "<?xml version=" + "\"1.0\"" + " encoding=" + "\"UTF-8\"" + " standalone=" + "\"yes\"" + "?>"; 
    	// Declares the cp, dc, dcterms, dcmitype and xsi prefixes used below; xsi is needed for
    	// the xsi:type attribute on created and modified.
    	xml += "<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dcterms=\"http://purl.org/dc/terms/\" xmlns:dcmitype=\"http://purl.org/dc/dcmitype/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";

        if (title != null)
        {
            xml += "<dc:title>" + Util.encodeEscapeCharacters(title) + "</dc:title>";
        }

        if (subject != null)
        {
            xml += "<dc:subject>" + Util.encodeEscapeCharacters(subject) + "</dc:subject>";
        }

        if (creator != null)
        {
            xml += "<dc:creator>" + Util.encodeEscapeCharacters(creator) + "</dc:creator>";
        }

        if (description != null)
        {
            xml += "<dc:description>" + Util.encodeEscapeCharacters(description) + "</dc:description>";
        }

        if (category != null)
        {
            xml += "<cp:category>" + Util.encodeEscapeCharacters(category) + "</cp:category>";
        }

        if (keywords != null)
        {
            xml += "<cp:keywords>" + Util.encodeEscapeCharacters(keywords) + "</cp:keywords>";
        }

        if (lastModifiedBy != null)
        {
            xml += "<cp:lastModifiedBy>" + Util.encodeEscapeCharacters(lastModifiedBy) + "</cp:lastModifiedBy>";
        }
   
        if (revision != null)
        {
            xml += "<cp:revision>" + Util.encodeEscapeCharacters(revision) + "</cp:revision>";
        }

        if (contentStatus != null)
        {
            xml += "<cp:contentStatus>" + Util.encodeEscapeCharacters(contentStatus) + "</cp:contentStatus>";
        }

        if (lastPrinted != null)
        {
            // The lastPrinted element is written without an xsi:type attribute, unlike created and
            // modified.
            xml += "<cp:lastPrinted>" + Util.toUniversalTime(lastPrinted) + "</cp:lastPrinted>";
        }

        if (created != null)
        {
        	// Created and modified carry xsi:type set to dcterms:W3CDTF with the time in the form
        	// Util.toUniversalTime produces.
        	xml += "<dcterms:created xsi:type=\"dcterms:W3CDTF\">" + Util.toUniversalTime(created) + "</dcterms:created>";
        }

        if (modified != null)
        {
        	xml += "<dcterms:modified xsi:type=\"dcterms:W3CDTF\">" + Util.toUniversalTime(modified) + "</dcterms:modified>";
        }
       
        xml += "</cp:coreProperties>";
       
        return xml;
    }

    /**
     * Each accessor reads or writes its field directly, with no validation; null clears a value,
     * so toString then omits that element.
     */
    final String getCategory()
    {
        return category;
    }

    final void setCategory(String category)
    {
        this.category = category;
    }

    final String getContentStatus()
    {
        return contentStatus;
    }

    final void setContentStatus(String contentStatus)
    {
        this.contentStatus = contentStatus;
    }

    final String getIdentifier()
    {
        return identifier;
    }

    final void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    final Date getCreated()
    {
        return created;
    }

    /**
     * Stores the caller's Date object itself, so later changes the caller makes to that object
     * show in this instance and in its XML.
     */
    final void setCreated(Date created)
    {
        this.created = created;
    }

    final String getCreator()
    {
        return creator;
    }

    final void setCreator(String creator)
    {
        this.creator = creator;
    }

    final String getDescription()
    {
        return description;
    }

    final void setDescription(String description)
    {
        this.description = description;
    }

    final String getLanguage()
    {
        return language;
    }

    final void setLanguage(String language)
    {
        this.language = language;
    }

    final String getKeywords()
    {
        return keywords;
    }

    final void setKeywords(String keywords)
    {
        this.keywords = keywords;
    }

    final String getVersion()
    {
        return version;
    }

    final void setVersion(String version)
    {
        this.version = version;
    }

    final String getLastModifiedBy()
    {
        return lastModifiedBy;
    }

    final void setLastModifiedBy(String lastModifiedBy)
    {
        this.lastModifiedBy = lastModifiedBy;
    }

    final Date getLastPrinted()
    {
        return lastPrinted;
    }

    final void setLastPrinted(Date lastPrinted)
    {
        this.lastPrinted = lastPrinted;
    }

    final Date getModified()
    {
        return modified;
    }

    final void setModified(Date modified)
    {
        this.modified = modified;
    }

    final String getRevision()
    {
        return revision;
    }

    final void setRevision(String revision)
    {
        this.revision = revision;
    }

    final String getSubject()
    {
        return subject;
    }

    final void setSubject(String subject)
    {
        this.subject = subject;
    }

    final String getTitle()
    {
        return title;
    }

    final void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Like identifier and language, manager never appears in the parsed input or in the XML that
     * toString writes.
     */
    final String getManager()
    {
        return manager;
    }

    final void setManager(String manager)
    {
        this.manager = manager;
    }
}
