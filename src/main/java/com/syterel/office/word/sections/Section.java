/*
 * Models the section properties of a word-processing document: it parses a w:sectPr element from
 * an XML stream into fields, makes deep copies, and writes the fields back as sectPr markup.
 * Parsing walks the stream one event at a time. It matches child elements by local name in the W
 * namespace and passes complex children to their own reader-taking constructors, stopping at the
 * closing sectPr. Header and footer references are resolved while reading through the header and
 * footer tables of the shared Word document singleton. On output, each live Header or Footer gets
 * a generated relationship id and is registered in the SharedObjects header or footer table, so
 * toString changes those tables and this object's reference fields.
 */
package com.syterel.office.word.sections;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.SharedObjects;
import com.syterel.office.Util;
import com.syterel.office.word.SharedWordDocument;
import com.syterel.office.word.TextDirection;
import com.syterel.office.word.VerticalAlignmentType;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.office.word.footnoteEndnote.SectionEndnoteProperties;
import com.syterel.office.word.footnoteEndnote.SectionFootnoteProperties;
import com.syterel.office.word.headerFooter.Footer;
import com.syterel.office.word.headerFooter.FooterReference;
import com.syterel.office.word.headerFooter.Header;
import com.syterel.office.word.headerFooter.HeaderFooterType;
import com.syterel.office.word.headerFooter.HeaderReference;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds one section's layout settings and its header and footer links. The tri-state
 * ExtendedBoolean fields start at FALSE, meaning the element is absent and will not be written;
 * OFF records an element that was present with a false value.
 */
public class Section
{
	/**
	 * These four revision ids come from the rsidDel, rsidR, rsidRPr and rsidSect attributes. Each
	 * is written back, escaped, only when it is non-null.
	 */
	private String deletionRevisionID;
	private String additionRevisionID;
	private String physicalCharacterRevisionID;
	private String propertiesRevisionID;
	/**
	 * For each of these five flags, reading sets TRUE when the element has no val or a val that
	 * parseOnOff reads as true, and sets OFF when it reads as false. toString writes nothing for
	 * FALSE, a bare element for TRUE, and val 0 for any other value.
	 */
	private ExtendedBoolean rightToLeft = ExtendedBoolean.FALSE;
	private ExtendedBoolean suppressEndnotes = ExtendedBoolean.FALSE;
	private ExtendedBoolean rightSideGutter = ExtendedBoolean.FALSE;
	private ExtendedBoolean firstPageHeadersAndFooters = ExtendedBoolean.FALSE;
	private ExtendedBoolean allowOnlyFormFieldsEditing = ExtendedBoolean.FALSE;
	/**
	 * The nullable nested settings here and below stay null until parsed or set. Each one is
	 * cloned and written only when non-null.
	 */
	private PageBorders pageBorders;
	/**
	 * NONE in these enum fields means unset, and toString skips the matching element for NONE.
	 */
	private VerticalAlignmentType verticalAlignment = VerticalAlignmentType.NONE;
	private SectionType type = SectionType.NONE;
	private TextDirection textDirection = TextDirection.NONE;
	private PageSize pageSize;
	/**
	 * This field, the line numbering settings and the footnote and endnote properties start
	 * non-null and are only ever replaced by parsed objects. That is why clone and toString use
	 * them without null checks.
	 */
	private PageNumberingSettings pageNumberingSettings = new PageNumberingSettings();
	private PageMargins pageMargins;
	private PaperSource paperSource;
	private LineNumberingSettings lineNumberingSettings = new LineNumberingSettings();
	private DocumentGrid grid;
	private ColumnDefinitions columns;
	private SectionFootnoteProperties footnoteProperties = new SectionFootnoteProperties();
	private SectionEndnoteProperties endnoteProperties = new SectionEndnoteProperties();
	private SectionPropertiesRevision revision;

	/**
	 * Live header and footer objects, either resolved from the document's tables while reading or
	 * set directly. When one is non-null, toString writes a reference to it instead of the
	 * matching stored reference field.
	 */
	private Header header;
	private Header firstPageHeader;
	private Header evenPageHeader;
	private Footer footer;
	private Footer firstPageFooter;
	private Footer evenPageFooter;

	/**
	 * Stored reference elements, written only when the matching Header or Footer field is null.
	 * toString overwrites each of these with a freshly built reference whenever the live object is
	 * present.
	 */
	private HeaderReference headerReference;
	private HeaderReference evenPageHeaderReference;
	private HeaderReference firstPageHeaderReference;
	private FooterReference footerReference;
	private FooterReference firstPageFooterReference;
	private FooterReference evenPageFooterReference;

	/**
	 * Leaves every field at its declared default; clone starts from this and then copies fields
	 * over.
	 */
	public Section()
	{
		
	}

	/**
	 * Expects the reader to be positioned on the sectPr start element. On return, the reader rests
	 * on the matching sectPr end element.
	 */
	public Section(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElements(reader);
	}

	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// These attributes come from the current event, so they must be read before the loop first
		// advances the reader. Absent attributes stay null.
		deletionRevisionID = reader.get().getAttributeValue(Util.W, "rsidDel");
		additionRevisionID = reader.get().getAttributeValue(Util.W, "rsidR");
		physicalCharacterRevisionID = reader.get().getAttributeValue(Util.W, "rsidRPr");
		propertiesRevisionID = reader.get().getAttributeValue(Util.W, "rsidSect");

		// This singleton is consulted only for its Word document's header and footer tables, which
		// are keyed by relationship id.
		SharedWordDocument shared = SharedWordDocument.getInstance();		

		// Each pass inspects the current event and handles at most one matching child. It then
		// checks for the sectPr end and advances. Events that match no branch are passed over.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headerReference") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
            	// The id is read from the relationships namespace, not W. A header is linked only
            	// if its id is already a key in the document's header table; otherwise no field
            	// changes.
            	String id = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
            	String headerType = reader.get().getAttributeValue(Util.W, "type");

            	// A missing or empty type attribute means the default header.
            	HeaderFooterType type = HeaderFooterType.DEFAULT;

            	// An empty id is treated like a missing one and looked up as null.
            	if (id == null || id.length() <= 0)
            	{
            		id = null;
            	}

            	if (headerType != null && headerType.length() > 0)
            	{
            		type = WordEnumUtil.parseHeaderFooterType(headerType);
            	}

            	// EVEN and FIRST go to their own fields, and every other parsed type, DEFAULT
            	// included, fills the default header. For example, a type that parses to FIRST
            	// with a known id sets only firstPageHeader.
            	if (type == HeaderFooterType.EVEN)
            	{
            		if (shared.getWordDocument().getHeaderTable().containsKey(id))
            		{
            			// Entries in the header table are cast to Header here, so that table must
            			// hold Header objects.
            			this.evenPageHeader = (Header) shared.getWordDocument().getHeaderTable().get(id);
            		}
            	}
            	else if (type == HeaderFooterType.FIRST)
            	{
            		if (shared.getWordDocument().getHeaderTable().containsKey(id))
            		{
            			this.firstPageHeader = (Header) shared.getWordDocument().getHeaderTable().get(id);
            		}
            	}
            	else
            	{
            		if (shared.getWordDocument().getHeaderTable().containsKey(id))
            		{
            			this.header = (Header) shared.getWordDocument().getHeaderTable().get(id);
            		}            		
            	}
            }		
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("footerReference") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
            	// Uses the same scheme as headers, but resolves against the document's footer
            	// table.
            	String id = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
            	String footerType = reader.get().getAttributeValue(Util.W, "type");

            	HeaderFooterType type = HeaderFooterType.DEFAULT;

            	if (id == null || id.length() <= 0)
            	{
            		id = null;
            	}

            	if (footerType != null && footerType.length() > 0)
            	{
            		type = WordEnumUtil.parseHeaderFooterType(footerType);
            	}

            	// A second footerReference of the same type replaces the earlier match, because
            	// each branch simply assigns the field.
            	if (type == HeaderFooterType.EVEN)
            	{
            		if (shared.getWordDocument().getFooterTable().containsKey(id))
            		{
            			evenPageFooter = (Footer) shared.getWordDocument().getFooterTable().get(id);
            		}
            	}
            	else if (type == HeaderFooterType.FIRST)
            	{
            		if (shared.getWordDocument().getFooterTable().containsKey(id))
            		{
            			firstPageFooter = (Footer) shared.getWordDocument().getFooterTable().get(id);
            		}
            	}
            	else
            	{
            		if (shared.getWordDocument().getFooterTable().containsKey(id))
            		{
            			footer = (Footer) shared.getWordDocument().getFooterTable().get(id);
            		}            		
            	}
            }
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bidi") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
				// A bidi element with no val counts as on; only a val that parseOnOff reads as
				// false gives OFF.
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (val != null && EnumUtil.parseOnOff(val) == false)
				{
					rightToLeft = ExtendedBoolean.OFF;
				}
				else
				{
					rightToLeft = ExtendedBoolean.TRUE;
				}	
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noEndnote") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
				// Same on/off rule as bidi, applied to endnote suppression.
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (val != null && EnumUtil.parseOnOff(val) == false)
				{
					suppressEndnotes = ExtendedBoolean.OFF;
				}
				else
				{
					suppressEndnotes = ExtendedBoolean.TRUE;
				}	
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rtlGutter") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (val != null && EnumUtil.parseOnOff(val) == false)
				{
					rightSideGutter = ExtendedBoolean.OFF;
				}
				else
				{
					rightSideGutter = ExtendedBoolean.TRUE;
				}	
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("titlePg") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
				// Same rule for titlePg: presence without val means first-page headers and footers
				// are on.
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (val != null && EnumUtil.parseOnOff(val) == false)
				{
					firstPageHeadersAndFooters = ExtendedBoolean.OFF;
				}
				else
				{
					firstPageHeadersAndFooters = ExtendedBoolean.TRUE;
				}	
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("formProt") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (val != null && EnumUtil.parseOnOff(val) == false)
				{
					allowOnlyFormFieldsEditing = ExtendedBoolean.OFF;
				}
				else
				{
					allowOnlyFormFieldsEditing = ExtendedBoolean.TRUE;
				}	
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("vAlign") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
				// An empty or missing val keeps the NONE default, so vAlign is not written back.
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (val != null && val.length() > 0)
				{
					verticalAlignment = WordEnumUtil.parseVerticalAlignmentType(val);
				}
			}           
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("type") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (val != null && val.length() > 0)
				{
					// Same rule for the section type and, below, the text direction: an empty val
					// keeps NONE.
					type = WordEnumUtil.parseSectionType(val);
				}
			}            
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("textDirection") && reader.get().getNamespaceURI().equals(Util.W))
			{            	
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (val != null && val.length() > 0)
				{
					textDirection = WordEnumUtil.parseTextDirection(val);
				}
			}  
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cols") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				// Complex children are parsed by their own constructors from the same reader,
				// which advance it. The end-of-sectPr check below then runs on whatever event they
				// leave current.
				columns = new ColumnDefinitions(reader);
				
			}                    
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("footnotePr") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				// The parsed object replaces the default-constructed one. If footnotePr appears
				// twice, the later one is kept.
				footnoteProperties = new SectionFootnoteProperties(reader);				
			}            
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("endnotePr") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				endnoteProperties = new SectionEndnoteProperties(reader);				
			}     
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgSz") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				pageSize = new PageSize(reader);			
			}  
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgNumType") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				pageNumberingSettings = new PageNumberingSettings(reader);				
			}                 
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgMar") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				pageMargins = new PageMargins(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("paperSrc") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				paperSource = new PaperSource(reader);		
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnNumType") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				lineNumberingSettings = new LineNumberingSettings(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("docGrid") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				grid = new DocumentGrid(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pgBorders") && reader.get().getNamespaceURI().equals(Util.W))
			{            	                
				pageBorders = new PageBorders(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sectPrChange") && reader.get().getNamespaceURI().equals(Util.W))
			{                                
				// Tracked changes to the section properties are kept as one revision object, which
				// toString writes last, just before the closing tag.
				revision = new SectionPropertiesRevision(reader);	
				
			}
			
			// This check sits outside the else-if chain, so it also sees the event a nested parser
			// stops on. Breaking before next() leaves the reader on the sectPr end element.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sectPr") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}
					 	 
			// Advances one event. A stream failure surfaces as XMLStreamException from the
			// constructor.
			reader.get().next();
		}
	}

	/**
	 * Builds a copy by cloning every non-null nested object, including the Header and Footer
	 * objects and stored references, and by copying strings and flag values directly. Because the
	 * copy holds its own header and footer clones, toString on the copy derives relationship ids
	 * from those clones.
	 */
	@Override
	public Section clone()
	{
		Section copy = new Section();
		copy.additionRevisionID = this.additionRevisionID;
		copy.allowOnlyFormFieldsEditing = this.allowOnlyFormFieldsEditing;
		
		if(this.columns != null)
		{
			copy.columns = this.columns.clone();
		}
		
		copy.deletionRevisionID = this.deletionRevisionID;
		// No null check is needed here or for the footnote, line numbering and page numbering
		// settings, since those fields are never null.
		copy.endnoteProperties = this.endnoteProperties.clone();
		
		if(this.evenPageFooter != null)
		{
			copy.evenPageFooter = this.evenPageFooter.clone();
		}
		
		if(this.evenPageFooterReference != null)
		{
			copy.evenPageFooterReference = this.evenPageFooterReference.clone();
		}
		
		if(this.evenPageHeader != null)
		{
			copy.evenPageHeader = this.evenPageHeader.clone();
		}
		
		if(this.evenPageHeaderReference != null)
		{
			copy.evenPageHeaderReference = this.evenPageHeaderReference.clone();
		}
		
		if(this.firstPageFooter != null)
		{
			copy.firstPageFooter = this.firstPageFooter.clone();
		}
		
		if(this.firstPageFooterReference != null)
		{
			copy.firstPageFooterReference = this.firstPageFooterReference.clone();
		}
		
		if(this.firstPageHeader != null)
		{
			copy.firstPageHeader = this.firstPageHeader.clone();
		}
		
		if(this.firstPageHeaderReference != null)
		{
			copy.firstPageHeaderReference = this.firstPageHeaderReference.clone();
		}
		
		copy.firstPageHeadersAndFooters = this.firstPageHeadersAndFooters;
		
		if(this.footer != null)
		{
			copy.footer = this.footer.clone();
		}
		
		if(this.footerReference != null)
		{
			copy.footerReference = this.footerReference.clone();
		}
		
		copy.footnoteProperties = this.footnoteProperties.clone();
		
		if(this.grid != null)
		{
			copy.grid = this.grid.clone();
		}
		
		if(this.header != null)
		{
			copy.header = this.header.clone();
		}
		
		if(this.headerReference != null)
		{
			copy.headerReference = this.headerReference.clone();
		}
		
		copy.lineNumberingSettings = this.lineNumberingSettings.clone();
		
		if(this.pageBorders != null)
		{
			copy.pageBorders = this.pageBorders.clone();
		}
		
		if(this.pageMargins != null)
		{
			copy.pageMargins = this.pageMargins.clone();
		}
		
		copy.pageNumberingSettings = this.pageNumberingSettings.clone();
		
		if(this.pageSize != null)
		{
			copy.pageSize = this.pageSize.clone();
		}
		
		if(this.paperSource != null)
		{
			copy.paperSource = this.paperSource.clone();
		}
		
		copy.physicalCharacterRevisionID = this.physicalCharacterRevisionID;
		copy.propertiesRevisionID = this.propertiesRevisionID;
		
		if(this.revision != null)
		{
			copy.revision = this.revision.clone();
		}
		
		copy.rightSideGutter = this.rightSideGutter;
		copy.rightToLeft = this.rightToLeft;
		copy.suppressEndnotes = this.suppressEndnotes;
		copy.textDirection = this.textDirection;
		copy.type = this.type;
		copy.verticalAlignment = this.verticalAlignment;
		
		return copy;
	}

	/**
	 * Serialises the section as w:sectPr in this order: header references, note properties, type,
	 * page settings, flags and grid, then the footer references moved up to follow the headers,
	 * and finally any revision. It also rebuilds the reference fields and adds live headers and
	 * footers to the SharedObjects tables.
	 */
	@Override
	public String toString()
	{
		// Attributes are collected first so the opening tag is complete before any child is
		// appended.
		String property = "";

		if (deletionRevisionID != null)
		{
			// Escaping keeps quotes or ampersands in an id from breaking the attribute value.
			property += " w:rsidDel=\"" + Util.encodeEscapeCharacters(deletionRevisionID) + "\"";
		}
		if (additionRevisionID != null)
		{
			property += " w:rsidR=\"" + Util.encodeEscapeCharacters(additionRevisionID) + "\"";
		}
		if (physicalCharacterRevisionID != null)
		{
			property += " w:rsidRPr=\"" + Util.encodeEscapeCharacters(physicalCharacterRevisionID) + "\"";
		}
		if (propertiesRevisionID != null)
		{
			property += " w:rsidSect=\"" + Util.encodeEscapeCharacters(propertiesRevisionID) + "\"";
		}

		String xml = "<w:sectPr" + property + ">";

		// Headers and footers met below are stored in this singleton's tables under their
		// generated ids.
		SharedObjects shared = SharedObjects.getInstance();

		if (header != null)
        {
            // The id is "rId" plus the header's hash code: a hash of 12345 gives rId12345 and a
            // negative hash gives rId-12345. Sections holding the same header object produce the
            // same id while its hash code stays unchanged.
            String id = "rId" + header.hashCode();

            // The reference element is written on every call; the header is registered in the
            // shared header table only once per id, so sections sharing it all refer to it.
            // A fresh reference replaces any reference read from the file, so a live Header
            // object takes precedence over a stored relationship id.
            headerReference = new HeaderReference();
            headerReference.setRelationshipID(id);
            headerReference.setType(HeaderFooterType.DEFAULT);
            xml += headerReference.toString();

            if (!shared.getHeaders().containsKey(id))
            {
                shared.getHeaders().put(id, header);
            }
        }
		else if (headerReference != null)
		{
			// With no live header, a reference set through setHeaderReference is written as
			// stored, and nothing is registered.
			xml += headerReference.toString();
		}

		if (evenPageHeader != null)
        {
            // Even-page and first-page headers follow the default-header scheme, each with its own
            // reference type.
            String id = "rId" + evenPageHeader.hashCode();

            evenPageHeaderReference = new HeaderReference();
            evenPageHeaderReference.setRelationshipID(id);
            evenPageHeaderReference.setType(HeaderFooterType.EVEN);
            xml += evenPageHeaderReference.toString();

            if (!shared.getHeaders().containsKey(id))
            {
                shared.getHeaders().put(id, evenPageHeader);
            }
        }
		else if (evenPageHeaderReference != null)
		{
			xml += evenPageHeaderReference.toString();
		}

		if (firstPageHeader != null)
        {
            String id = "rId" + firstPageHeader.hashCode();

            firstPageHeaderReference = new HeaderReference();
            firstPageHeaderReference.setRelationshipID(id);
            firstPageHeaderReference.setType(HeaderFooterType.FIRST);
            xml += firstPageHeaderReference.toString();

            if (!shared.getHeaders().containsKey(id))
            {
                shared.getHeaders().put(id, firstPageHeader);
            }
        }
		else if (firstPageHeaderReference != null)
		{
			xml += firstPageHeaderReference.toString();
		}

		// Marks where the header references end. The footer references are spliced in at this
		// offset near the end.
		int referencesEnd = xml.length();

		String footnotePropertiesString = footnoteProperties.toString();

		// The markup is rendered once and that text is tested, so empty properties are dropped
		// without rendering twice.
		if (!SectionFootnoteProperties.isEmpty(footnotePropertiesString))
		{
			xml += footnotePropertiesString;
		}

		String endnotePropertiesString = endnoteProperties.toString();

		if (!SectionEndnoteProperties.isEmpty(endnotePropertiesString))
		{
			xml += endnotePropertiesString;
		}

		// From here on, children are appended in a fixed order. Changing these blocks changes the
		// order of elements in the output.
		if (type != SectionType.NONE)
        {
            xml += "<w:type w:val=\"" + WordEnumUtil.parseSectionType(type) + "\"/>";
        }

        if (pageSize != null)
        {
            xml += pageSize.toString();
        }

        if (pageMargins != null)
        {
            xml += pageMargins.toString();
        }

        if (paperSource != null)
        {
            xml += paperSource.toString();
        }

        if (pageBorders != null)
        {
        	xml += pageBorders.toString();
        }

        String lineNumberingSettingsString = lineNumberingSettings.toString();

        if (!LineNumberingSettings.isEmpty(lineNumberingSettingsString))
        {
        	xml += lineNumberingSettingsString;
        }

        String pageNumberingSettingsString = pageNumberingSettings.toString();

        if (!PageNumberingSettings.isEmpty(pageNumberingSettingsString))
        {
        	xml += pageNumberingSettingsString;
        }

        if (columns != null)
        {
            xml += columns.toString();
        }

		// Any value other than TRUE or FALSE, such as OFF, is written with val 0, so an explicit
		// false setting survives a round trip.
		if (allowOnlyFormFieldsEditing != ExtendedBoolean.FALSE)
		{        
			if (allowOnlyFormFieldsEditing == ExtendedBoolean.TRUE)
			{
				xml += "<w:formProt/>";
			}
			else
			{
				xml += "<w:formProt w:val=\"0\"/>";
			}   
		}

		// The alignment enum is turned back into its attribute text by WordEnumUtil, the reverse
		// of the parse used while reading.
		if (verticalAlignment != VerticalAlignmentType.NONE)
        {
            xml += "<w:vAlign w:val=\"" + WordEnumUtil.parseVerticalAlignmentType(verticalAlignment) + "\"/>";
        }

		if (suppressEndnotes != ExtendedBoolean.FALSE)
		{        
			if (suppressEndnotes == ExtendedBoolean.TRUE)
			{
				xml += "<w:noEndnote/>";
			}
			else
			{
				xml += "<w:noEndnote w:val=\"0\"/>";
			}   
		}

		if (firstPageHeadersAndFooters != ExtendedBoolean.FALSE)
		{        
			if (firstPageHeadersAndFooters == ExtendedBoolean.TRUE)
			{
				xml += "<w:titlePg/>";
			}
			else
			{
				xml += "<w:titlePg w:val=\"0\"/>";
			}   
		}
		

		if (textDirection != TextDirection.NONE)
        {
            xml += "<w:textDirection w:val=\"" + WordEnumUtil.parseTextDirection(textDirection) + "\"/>";
        }

		if (rightToLeft != ExtendedBoolean.FALSE)
		{        
			if (rightToLeft == ExtendedBoolean.TRUE)
			{
				xml += "<w:bidi/>";
			}
			else
			{
				xml += "<w:bidi w:val=\"0\"/>";
			}   
		}
		

		if (rightSideGutter != ExtendedBoolean.FALSE)
		{        
			if (rightSideGutter == ExtendedBoolean.TRUE)
			{
				xml += "<w:rtlGutter/>";
			}
			else
			{
				xml += "<w:rtlGutter w:val=\"0\"/>";
			}   
		}		

        // The grid is the last child before the footer block. Everything appended after this point
        // is cut out and moved.
        if (grid != null)
        {
            xml += grid.toString();
        }

		// Footer references are built after the grid, then moved up to follow the header
		// references, as the schema orders them.
		int footersStart = xml.length();

		// Footers mirror the header handling, registering into the SharedObjects footer table.
		if (footer != null)
        {
            String id = "rId" + footer.hashCode();

            // A footer whose id is already in the shared footer table still gets its
            // footerReference element; it is only not registered again.
            footerReference = new FooterReference();
            footerReference.setRelationshipID(id);
            footerReference.setType(HeaderFooterType.DEFAULT);
            xml += footerReference.toString();

            if (!shared.getFooters().containsKey(id))
            {
                shared.getFooters().put(id, footer);
            }
        }
		else if (footerReference != null)
		{
			// With no live footer, a stored footer reference is written unchanged and nothing is
			// registered.
			xml += footerReference.toString();
		}

		if (evenPageFooter != null)
        {
            String id = "rId" + evenPageFooter.hashCode();

            evenPageFooterReference = new FooterReference();
            evenPageFooterReference.setRelationshipID(id);
            evenPageFooterReference.setType(HeaderFooterType.EVEN);
            xml += evenPageFooterReference.toString();

            if (!shared.getFooters().containsKey(id))
            {
                shared.getFooters().put(id, evenPageFooter);
            }
        }
		else if (evenPageFooterReference != null)
		{
			xml += evenPageFooterReference.toString();
		}

		if (firstPageFooter != null)
        {
            String id = "rId" + firstPageFooter.hashCode();

            firstPageFooterReference = new FooterReference();
            firstPageFooterReference.setRelationshipID(id);
            firstPageFooterReference.setType(HeaderFooterType.FIRST);
            xml += firstPageFooterReference.toString();

            if (!shared.getFooters().containsKey(id))
            {
                shared.getFooters().put(id, firstPageFooter);
            }
        }
		else if (firstPageFooterReference != null)
		{
			xml += firstPageFooterReference.toString();
		}

		// Reorders the text as prefix plus headers, then footers, then the middle block. For
		// example, if the header references end at offset 60 and the footers start at 200, the
		// result is characters 0 to 59, then 200 to the end, then 60 to 199.
		xml = xml.substring(0, referencesEnd) + xml.substring(footersStart) + xml.substring(referencesEnd, footersStart);

		// The revision is appended after the splice so it stays behind the footer references.
		if (revision != null)
        {
            xml += revision.toString();
        }
		xml += "</w:sectPr>";

		return xml;
	}

	/**
	 * Revision-id accessors. A null id leaves the matching attribute off the output.
	 */
	public String getDeletionRevisionID()
	{
		return this.deletionRevisionID;
	}

	public void setDeletionRevisionID(String deletionRevisionID)
	{
		this.deletionRevisionID = deletionRevisionID;
	}

	public String getAdditionRevisionID()
	{
		return this.additionRevisionID;
	}

	public void setAdditionRevisionID(String additionRevisionID)
	{
		this.additionRevisionID = additionRevisionID;
	}

	public String getPhysicalCharacterRevisionID()
	{
		return this.physicalCharacterRevisionID;
	}

	public void setPhysicalCharacterRevisionID(String physicalCharacterRevisionID)
	{
		this.physicalCharacterRevisionID = physicalCharacterRevisionID;
	}

	public String getPropertiesRevisionID()
	{
		return this.propertiesRevisionID;
	}

	public void setPropertiesRevisionID(String propertiesRevisionID)
	{
		this.propertiesRevisionID = propertiesRevisionID;
	}

	/**
	 * Flag accessors. Setting FALSE drops the element from output, TRUE writes a bare element, and
	 * any other value writes it with val 0.
	 */
	public ExtendedBoolean getRightToLeft()
	{
		return this.rightToLeft;
	}

	public void setRightToLeft(ExtendedBoolean rightToLeft)
	{
		this.rightToLeft = rightToLeft;
	}

	public ExtendedBoolean getSuppressEndnotes()
	{
		return this.suppressEndnotes;
	}

	public void setSuppressEndnotes(ExtendedBoolean suppressEndnotes)
	{
		this.suppressEndnotes = suppressEndnotes;
	}

	public ExtendedBoolean getRightSideGutter()
	{
		return this.rightSideGutter;
	}

	public void setRightSideGutter(ExtendedBoolean rightSideGutter)
	{
		this.rightSideGutter = rightSideGutter;
	}
	
	public ExtendedBoolean getFirstPageHeadersAndFooters()
	{
		return this.firstPageHeadersAndFooters;
	}

	public void setFirstPageHeadersAndFooters(ExtendedBoolean firstPageHeadersAndFooters)
	{
		this.firstPageHeadersAndFooters = firstPageHeadersAndFooters;
	}

	public ExtendedBoolean getAllowOnlyFormFieldsEditing()
	{
		return this.allowOnlyFormFieldsEditing;
	}

	public void setAllowOnlyFormFieldsEditing(ExtendedBoolean allowOnlyFormFieldsEditing)
	{
		this.allowOnlyFormFieldsEditing = allowOnlyFormFieldsEditing;
	}

	/**
	 * A null value set here is skipped by both toString and clone.
	 */
	public PageBorders getPageBorders()
	{
		return this.pageBorders;
	}

	public void setPageBorders(PageBorders pageBorders)
	{
		this.pageBorders = pageBorders;
	}

	public VerticalAlignmentType getVerticalAlignment()
	{
		return this.verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignmentType verticalAlignment)
	{
		this.verticalAlignment = verticalAlignment;
	}

	/**
	 * Setting NONE omits the type element from output.
	 */
	public SectionType getType()
	{
		return this.type;
	}

	public void setType(SectionType type)
	{
		this.type = type;
	}

	public TextDirection getTextDirection()
	{
		return this.textDirection;
	}

	public void setTextDirection(TextDirection textDirection)
	{
		this.textDirection = textDirection;
	}

	public PageSize getPageSize()
	{
		return this.pageSize;
	}

	public void setPageSize(PageSize pageSize)
	{
		this.pageSize = pageSize;
	}

	/**
	 * Returns the section's own settings object, so changes made through it appear in the next
	 * toString; it is written only when its markup is non-empty.
	 */
	public PageNumberingSettings getPageNumberingSettings()
	{
		return this.pageNumberingSettings;
	}	

	public PageMargins getPageMargins()
	{
		return this.pageMargins;
	}

	public void setPageMargins(PageMargins pageMargins)
	{
		this.pageMargins = pageMargins;
	}

	public PaperSource getPaperSource()
	{
		return this.paperSource;
	}

	public void setPaperSource(PaperSource paperSource)
	{
		this.paperSource = paperSource;
	}

	/**
	 * Also the live object: edits through it are serialised, and empty markup is left out.
	 */
	public LineNumberingSettings getLineNumberingSettings()
	{
		return this.lineNumberingSettings;
	}	

	/**
	 * The grid is written as the last child before the footer references.
	 */
	public DocumentGrid getGrid()
	{
		return this.grid;
	}

	public void setGrid(DocumentGrid grid)
	{
		this.grid = grid;
	}

	public ColumnDefinitions getColumns()
	{
		return this.columns;
	}

	public void setColumns(ColumnDefinitions columns)
	{
		this.columns = columns;
	}

	/**
	 * A non-null header makes the next toString emit a reference with a generated id and register
	 * the header, replacing any stored headerReference. Null falls back to the stored reference.
	 */
	public Header getHeader()
	{
		return this.header;
	}

	public void setHeader(Header header)
	{
		this.header = header;
	}

	public Header getFirstPageHeader()
	{
		return this.firstPageHeader;
	}

	/**
	 * Written with the FIRST reference type when non-null.
	 */
	public void setFirstPageHeader(Header firstPageHeader)
	{
		this.firstPageHeader = firstPageHeader;
	}

	public Header getEvenPageHeader()
	{
		return this.evenPageHeader;
	}

	/**
	 * Written with the EVEN reference type when non-null.
	 */
	public void setEvenPageHeader(Header evenPageHeader)
	{
		this.evenPageHeader = evenPageHeader;
	}

	public Footer getFooter()
	{
		return this.footer;
	}

	/**
	 * Same rule as setHeader, using the SharedObjects footer table.
	 */
	public void setFooter(Footer footer)
	{
		this.footer = footer;
	}

	public Footer getFirstPageFooter()
	{
		return this.firstPageFooter;
	}

	public void setFirstPageFooter(Footer firstPageFooter)
	{
		this.firstPageFooter = firstPageFooter;
	}

	public Footer getEvenPageFooter()
	{
		return this.evenPageFooter;
	}

	public void setEvenPageFooter(Footer evenPageFooter)
	{
		this.evenPageFooter = evenPageFooter;
	}

	/**
	 * After toString with a live footer set, this returns the generated reference rather than one
	 * set earlier.
	 */
	public FooterReference getFooterReference()
	{
		return this.footerReference;
	}

	/**
	 * A reference set here is written only while no footer object is set, because toString
	 * otherwise replaces it.
	 */
	public void setFooterReference(FooterReference footerReference)
	{
		this.footerReference = footerReference;
	}

	public HeaderReference getHeaderReference()
	{
		return this.headerReference;
	}

	/**
	 * Likewise for headers: written only while the header field is null.
	 */
	public void setHeaderReference(HeaderReference headerReference)
	{
		this.headerReference = headerReference;
	}

	/**
	 * Returns the live footnote settings object, which is never null.
	 */
	public SectionFootnoteProperties getFootnoteProperties()
	{
		return this.footnoteProperties;
	}

	/**
	 * Returns the live endnote settings object, which is never null.
	 */
	public SectionEndnoteProperties getEndnoteProperties()
	{
		return this.endnoteProperties;
	}

	/**
	 * Null means no sectPrChange is written.
	 */
	public SectionPropertiesRevision getRevision()
	{
		return this.revision;
	}

	public void setRevision(SectionPropertiesRevision revision)
	{
		this.revision = revision;
	}
}
