/*
 * Base type for Word field codes, with a factory that turns field code text into a concrete
 * subclass. The factory picks the subclass from the first word of the trimmed text and passes the
 * whole text to constructors that parse switches. For PAGE, REVNUM, PRIVATE, NEXT, NUMPAGES and
 * the three form field names, the rest of the text is ignored. Subclasses must supply a clone that
 * returns a Field.
 */
package com.syterel.office.word.fields;

import com.syterel.office.IContentElement;
import com.syterel.office.word.IRunContent;

import java.util.ArrayList;
import java.util.List;

public abstract class Field implements IRunContent
{	
	@Override
	public List<IContentElement> getContentElements()
	{
		// A new empty list is built on each call, so fields expose no content elements.
		return new ArrayList<IContentElement>();
	}
	
	public static Field parse(String fieldCodes)
	{
		return getFieldCodes(fieldCodes);
	}

	protected static Field getFieldCodes(String fieldCodes)
	{
		// Null or empty input returns null. Text with no recognized name also returns null.
		if (fieldCodes != null && fieldCodes.length() > 0)
		{
			fieldCodes = fieldCodes.trim();
			
			// The name is matched case-insensitively. For example, "  page \* MERGEFORMAT" trims
			// and splits to "page" and then becomes "PAGE". Each test uses exact equality, so PAGE
			// never captures PAGEREF.
			String fieldName = fieldCodes.split(" ")[0].toUpperCase();

			if (fieldName.equals("AUTHOR"))
			{
				return new Author(fieldCodes);
			}
			else if (fieldName.equals("USERNAME"))
			{
				return new Username(fieldCodes);
			}
			else if (fieldName.equals("USERINITIALS"))
			{
				return new UserInitials(fieldCodes);
			}
			else if (fieldName.equals("USERADDRESS"))
			{
				return new UserAddress(fieldCodes);
			}		
			else if(fieldName.equals("TITLE"))
			{
				return new Title(fieldCodes);
			}
			else if (fieldName.equals("TIME"))
			{
				return new Time(fieldCodes);
			}
			else if (fieldName.equals("TEMPLATE"))
			{
				return new Template(fieldCodes);
			}
			else if (fieldName.equals("SUBJECT"))
			{
				return new Subject(fieldCodes);
			}
			else if (fieldName.equals("SAVEDATE"))
			{
				return new SaveDate(fieldCodes);
			}
			else if (fieldName.equals("REVNUM"))
			{
				return new RevisionNumber();
			}
			else if (fieldName.equals("PAGE"))
			{
				return new Page();
			}
			else if (fieldName.equals("PAGEREF"))
			{
				return new PageReference(fieldCodes);
			}
			else if (fieldName.equals("PRIVATE"))
			{
				return new Private();
			}
			else if (fieldName.equals("PRINTDATE"))
			{
				return new PrintDate(fieldCodes);
			}
			else if (fieldName.equals("NEXT"))
			{
				return new Next();
			}
			else if (fieldName.equals("NUMPAGES"))
			{
				return new NumberOfPages();
			}
			else if (fieldName.equals("LASTSAVEDBY"))
			{
				return new LastSavedBy(fieldCodes);
			}
			else if (fieldName.equals("CREATEDATE"))
			{
				return new CreateDate(fieldCodes);
			}
			else if (fieldName.equals("DATE"))
			{
				return new Date(fieldCodes);
			}			
			else if (fieldName.equals("COMMENTS"))
			{
				return new Comments(fieldCodes);
			}
			else if (fieldName.equals("KEYWORDS"))
			{
				return new Keywords(fieldCodes);
			}
			else if (fieldName.equals("DOCVARIABLE"))
			{
				return new DocVariable(fieldCodes);
			}
			else if (fieldName.equals("MERGEFIELD"))
			{
				return new MergeField(fieldCodes);
			}
			else if (fieldName.equals("FILLIN"))
			{
				return new FillIn(fieldCodes);
			}
			else if (fieldName.equals("TOC"))
			{
				return new TableOfContents(fieldCodes);
			}
			else if (fieldName.equals("TC"))
			{
				return new TableOfContentsEntry(fieldCodes);
			}
			else if (fieldName.equals("FORMTEXT"))
			{
				return new FormText();
			}
			else if (fieldName.equals("FORMCHECKBOX"))
			{
				return new FormCheckBox();
			}
			else if (fieldName.equals("FORMDROPDOWN"))
			{
				return new FormDropDownList();
			}
		}
		
		return null;
	}
	
	@Override
	public abstract Field clone();	
}
