/*
 * Builds the section properties element that points at a footer part by relationship ID and type;
 * both are set through setters and written by toString.
 */
package com.syterel.office.word.headerFooter;

import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;

/**
 * A reference from section properties to a footer part (w:footerReference).
 */
public class FooterReference
{
	private String relationshipID;
	private HeaderFooterType type = HeaderFooterType.DEFAULT;

	public FooterReference()
	{
	}

	public void setRelationshipID(String relationshipID)
	{
		this.relationshipID = relationshipID;
	}

	public void setType(HeaderFooterType type)
	{
		this.type = type;
	}

	public FooterReference clone()
	{
		FooterReference copy = new FooterReference();
		copy.relationshipID = relationshipID;
		copy.type = type;

		return copy;
	}

	public String toString()
	{
		// w:type is always written, converted from the type through WordEnumUtil, while r:id is
		// left out as long as no ID is set.
		String str = "<w:footerReference w:type=\"" + WordEnumUtil.parseHeaderFooterType(type) + "\"";

		if (relationshipID != null)
		{
			str += " r:id=\"" + Util.encodeEscapeCharacters(relationshipID) + "\"";
		}

		return str + "/>";
	}
}
