/*
 * Builds the element in section properties that links to a header part, holding a relationship ID
 * and a type that are filled in by setters.
 */
package com.syterel.office.word.headerFooter;

import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;

/**
 * A reference from section properties to a header part (w:headerReference).
 */
public class HeaderReference
{
	private String relationshipID;
	private HeaderFooterType type = HeaderFooterType.DEFAULT;

	public HeaderReference()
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

	public HeaderReference clone()
	{
		HeaderReference copy = new HeaderReference();
		copy.relationshipID = relationshipID;
		copy.type = type;

		return copy;
	}

	public String toString()
	{
		// The type always appears, converted by WordEnumUtil and starting as DEFAULT; r:id is
		// added only once setRelationshipID has stored a non-null value.
		String str = "<w:headerReference w:type=\"" + WordEnumUtil.parseHeaderFooterType(type) + "\"";

		if (relationshipID != null)
		{
			str += " r:id=\"" + Util.encodeEscapeCharacters(relationshipID) + "\"";
		}

		return str + "/>";
	}
}
