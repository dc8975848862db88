/*
 * Converts between WordprocessingML attribute strings and this package's enums, with one
 * overloaded parse method per direction. parseX(String) returns the enum, and parseX(enum) returns
 * the string. Matching uses equals, so it is exact and case-sensitive: "Dot" is not "dot". An
 * unrecognised string gives the enum's NONE member, except in parseHeaderFooterType, which falls
 * back to DEFAULT. A member with no string, or a null enum argument, gives "". Known values
 * therefore round-trip, while unknown ones come back as "". A null string throws
 * NullPointerException at the first equals call. Where an enum also has a NO_ member, that member
 * stands for the literal "none".
 */
package com.syterel.office.word;

import com.syterel.office.word.customMarkup.LockingType;
import com.syterel.office.word.fields.ComplexFieldCharacterType;
import com.syterel.office.word.fields.InfoTextType;
import com.syterel.office.word.fields.TextBoxFormFieldType;
import com.syterel.office.word.math.TopBottomAlignment;
import com.syterel.office.word.math.FractionType;
import com.syterel.office.word.headerFooter.HeaderFooterType;
import com.syterel.office.word.sections.SectionType;

public class WordEnumUtil
{
	/**
	 * Private, so this class of static methods is not instantiated from outside.
	 */
	private WordEnumUtil()
	{
		
	}

	public static InsertionBehavior parseInsertionBehavior(String v)
	{
		// Any string other than "content", "p" or "pg" leaves NONE; for example "PG" gives NONE
		// because case matters.
		InsertionBehavior result = InsertionBehavior.NONE;

		if (v.equals("content")) result = InsertionBehavior.CONTENT;
		else if (v.equals("p")) result = InsertionBehavior.P;
		else if (v.equals("pg")) result = InsertionBehavior.PG;

		return result;
	}

	public static String parseInsertionBehavior(InsertionBehavior e)
	{
		// NONE, or a null argument, falls through every test and returns "".
		String s = "";

		if (e == InsertionBehavior.CONTENT) s = "content";
		else if (e == InsertionBehavior.P) s = "p";
		else if (e == InsertionBehavior.PG) s = "pg";

		return s;
	}

	public static DisplacedByCustomXml parseDisplacedByCustomXml(String v)
	{
		// "next" and "prev" are the only recognised strings; anything else, including "", gives
		// NONE.
		DisplacedByCustomXml result = DisplacedByCustomXml.NONE;

		if (v.equals("next")) result = DisplacedByCustomXml.NEXT;
		else if (v.equals("prev")) result = DisplacedByCustomXml.PREV;

		return result;
	}

	public static String parseDisplacedByCustomXml(DisplacedByCustomXml e)
	{
		// Inverse of the method above: NEXT gives "next", PREV gives "prev", everything else "".
		String s = "";

		if (e == DisplacedByCustomXml.NEXT) s = "next";
		else if (e == DisplacedByCustomXml.PREV) s = "prev";

		return s;
	}

	public static RangePermisionEditingGroup parseRangePermisionEditingGroup(String v)
	{
		// The literal "none" maps to NO_GROUP, not NONE. NONE is kept for strings outside the
		// list, so the two cases stay distinguishable after parsing.
		RangePermisionEditingGroup result = RangePermisionEditingGroup.NONE;

		if (v.equals("none")) result = RangePermisionEditingGroup.NO_GROUP;
		else if (v.equals("everyone")) result = RangePermisionEditingGroup.EVERYONE;
		else if (v.equals("administrators")) result = RangePermisionEditingGroup.ADMINISTRATORS;
		else if (v.equals("contributors")) result = RangePermisionEditingGroup.CONTRIBUTORS;
		else if (v.equals("editors")) result = RangePermisionEditingGroup.EDITORS;
		else if (v.equals("owners")) result = RangePermisionEditingGroup.OWNERS;
		else if (v.equals("current")) result = RangePermisionEditingGroup.CURRENT;

		return result;
	}

	public static String parseRangePermisionEditingGroup(RangePermisionEditingGroup e)
	{
		// NO_GROUP writes "none" whereas NONE writes "", so "none" round-trips to "none" and an
		// unknown string to "".
		String s = "";

		if (e == RangePermisionEditingGroup.NO_GROUP) s = "none";
		else if (e == RangePermisionEditingGroup.EVERYONE) s = "everyone";
		else if (e == RangePermisionEditingGroup.ADMINISTRATORS) s = "administrators";
		else if (e == RangePermisionEditingGroup.CONTRIBUTORS) s = "contributors";
		else if (e == RangePermisionEditingGroup.EDITORS) s = "editors";
		else if (e == RangePermisionEditingGroup.OWNERS) s = "owners";
		else if (e == RangePermisionEditingGroup.CURRENT) s = "current";

		return s;
	}

	public static TextEffect parseTextEffect(String v)
	{
		// Same scheme as the group parser: "none" gives NO_EFFECT, and an unlisted name such as
		// "blink" gives NONE.
		TextEffect result = TextEffect.NONE;

		if (v.equals("blinkBackground")) result = TextEffect.BLINK_BACKGROUND;
		else if (v.equals("lights")) result = TextEffect.LIGHTS;
		else if (v.equals("antsBlack")) result = TextEffect.ANTS_BLACK;
		else if (v.equals("antsRed")) result = TextEffect.ANTS_RED;
		else if (v.equals("shimmer")) result = TextEffect.SHIMMER;
		else if (v.equals("sparkle")) result = TextEffect.SPARKLE;
		else if (v.equals("none")) result = TextEffect.NO_EFFECT;

		return result;
	}

	public static String parseTextEffect(TextEffect e)
	{
		// Example: SHIMMER gives "shimmer", NO_EFFECT gives "none", and NONE gives "".
		String s = "";

		if (e == TextEffect.BLINK_BACKGROUND) s = "blinkBackground";
		else if (e == TextEffect.LIGHTS) s = "lights";
		else if (e == TextEffect.ANTS_BLACK) s = "antsBlack";
		else if (e == TextEffect.ANTS_RED) s = "antsRed";
		else if (e == TextEffect.SHIMMER) s = "shimmer";
		else if (e == TextEffect.SPARKLE) s = "sparkle";
		else if (e == TextEffect.NO_EFFECT) s = "none";

		return s;
	}

	public static EmphasisMarkType parseEmphasisMarkType(String v)
	{
		// "underDot" must match exactly in camel case; "underdot" falls through to NONE, while
		// "none" gives NO_EMPHASIS.
		EmphasisMarkType result = EmphasisMarkType.NONE;

		if (v.equals("none")) result = EmphasisMarkType.NO_EMPHASIS;
		else if (v.equals("dot")) result = EmphasisMarkType.DOT;
		else if (v.equals("comma")) result = EmphasisMarkType.COMMA;
		else if (v.equals("circle")) result = EmphasisMarkType.CIRCLE;
		else if (v.equals("underDot")) result = EmphasisMarkType.UNDER_DOT;

		return result;
	}

	public static String parseEmphasisMarkType(EmphasisMarkType e)
	{
		// UNDER_DOT is written back as "underDot" and NO_EMPHASIS as "none"; NONE gives "".
		String s = "";

		if (e == EmphasisMarkType.NO_EMPHASIS) s = "none";
		else if (e == EmphasisMarkType.DOT) s = "dot";
		else if (e == EmphasisMarkType.COMMA) s = "comma";
		else if (e == EmphasisMarkType.CIRCLE) s = "circle";
		else if (e == EmphasisMarkType.UNDER_DOT) s = "underDot";

		return s;
	}

	public static VerticalAlignment parseVerticalAlignment(String v)
	{
		// Recognises "baseline", "superscript" and "subscript". This enum has no separate member
		// for "none", so that string gives NONE like any unknown value.
		VerticalAlignment result = VerticalAlignment.NONE;

		if (v.equals("baseline")) result = VerticalAlignment.BASELINE;
		else if (v.equals("superscript")) result = VerticalAlignment.SUPERSCRIPT;
		else if (v.equals("subscript")) result = VerticalAlignment.SUBSCRIPT;

		return result;
	}

	public static String parseVerticalAlignment(VerticalAlignment e)
	{
		// NONE and null give ""; the other three give their attribute spelling.
		String s = "";

		if (e == VerticalAlignment.BASELINE) s = "baseline";
		else if (e == VerticalAlignment.SUPERSCRIPT) s = "superscript";
		else if (e == VerticalAlignment.SUBSCRIPT) s = "subscript";

		return s;
	}

	public static HighlightColor parseHighlightColor(String v)
	{
		// Sixteen colour names plus "none". "none" gives NO_HIGHLIGHT, while an unlisted name such
		// as "orange" gives NONE.
		HighlightColor result = HighlightColor.NONE;

		if (v.equals("black")) result = HighlightColor.BLACK;
		else if (v.equals("blue")) result = HighlightColor.BLUE;
		else if (v.equals("cyan")) result = HighlightColor.CYAN;
		else if (v.equals("green")) result = HighlightColor.GREEN;
		else if (v.equals("magenta")) result = HighlightColor.MAGENTA;
		else if (v.equals("red")) result = HighlightColor.RED;
		else if (v.equals("yellow")) result = HighlightColor.YELLOW;
		else if (v.equals("white")) result = HighlightColor.WHITE;
		else if (v.equals("darkBlue")) result = HighlightColor.DARK_BLUE;
		else if (v.equals("darkCyan")) result = HighlightColor.DARK_CYAN;
		else if (v.equals("darkGreen")) result = HighlightColor.DARK_GREEN;
		else if (v.equals("darkMagenta")) result = HighlightColor.DARK_MAGENTA;
		else if (v.equals("darkRed")) result = HighlightColor.DARK_RED;
		else if (v.equals("darkYellow")) result = HighlightColor.DARK_YELLOW;
		else if (v.equals("darkGray")) result = HighlightColor.DARK_GRAY;
		else if (v.equals("lightGray")) result = HighlightColor.LIGHT_GRAY;
		else if (v.equals("none")) result = HighlightColor.NO_HIGHLIGHT;

		return result;
	}

	public static String parseHighlightColor(HighlightColor e)
	{
		// Compound colours are written in camel case: DARK_BLUE gives "darkBlue", LIGHT_GRAY gives
		// "lightGray", and NO_HIGHLIGHT gives "none".
		String s = "";

		if (e == HighlightColor.BLACK) s = "black";
		else if (e == HighlightColor.BLUE) s = "blue";
		else if (e == HighlightColor.CYAN) s = "cyan";
		else if (e == HighlightColor.GREEN) s = "green";
		else if (e == HighlightColor.MAGENTA) s = "magenta";
		else if (e == HighlightColor.RED) s = "red";
		else if (e == HighlightColor.YELLOW) s = "yellow";
		else if (e == HighlightColor.WHITE) s = "white";
		else if (e == HighlightColor.DARK_BLUE) s = "darkBlue";
		else if (e == HighlightColor.DARK_CYAN) s = "darkCyan";
		else if (e == HighlightColor.DARK_GREEN) s = "darkGreen";
		else if (e == HighlightColor.DARK_MAGENTA) s = "darkMagenta";
		else if (e == HighlightColor.DARK_RED) s = "darkRed";
		else if (e == HighlightColor.DARK_YELLOW) s = "darkYellow";
		else if (e == HighlightColor.DARK_GRAY) s = "darkGray";
		else if (e == HighlightColor.LIGHT_GRAY) s = "lightGray";
		else if (e == HighlightColor.NO_HIGHLIGHT) s = "none";

		return s;
	}

	public static LockingType parseLockingType(String v)
	{
		// Four lock values, each compared as a whole string, so "sdtContentLocked" maps only to
		// SDT_CONTENT_LOCKED and not to either shorter name.
		LockingType result = LockingType.NONE;

		if (v.equals("sdtLocked")) result = LockingType.SDT_LOCKED;
		else if (v.equals("contentLocked")) result = LockingType.CONTENT_LOCKED;
		else if (v.equals("unlocked")) result = LockingType.UNLOCKED;
		else if (v.equals("sdtContentLocked")) result = LockingType.SDT_CONTENT_LOCKED;

		return result;
	}

	public static String parseLockingType(LockingType e)
	{
		// SDT_CONTENT_LOCKED writes "sdtContentLocked"; NONE writes "".
		String s = "";

		if (e == LockingType.SDT_LOCKED) s = "sdtLocked";
		else if (e == LockingType.CONTENT_LOCKED) s = "contentLocked";
		else if (e == LockingType.UNLOCKED) s = "unlocked";
		else if (e == LockingType.SDT_CONTENT_LOCKED) s = "sdtContentLocked";

		return s;
	}

	public static ComplexFieldCharacterType parseComplexFieldCharacterType(String v)
	{
		// Recognises exactly "begin", "separate" and "end"; anything else, such as "Begin", gives
		// NONE.
		ComplexFieldCharacterType result = ComplexFieldCharacterType.NONE;

		if (v.equals("begin")) result = ComplexFieldCharacterType.BEGIN;
		else if (v.equals("separate")) result = ComplexFieldCharacterType.SEPARATE;
		else if (v.equals("end")) result = ComplexFieldCharacterType.END;

		return result;
	}

	public static String parseComplexFieldCharacterType(ComplexFieldCharacterType e)
	{
		// Example: SEPARATE gives "separate", and NONE gives "".
		String s = "";

		if (e == ComplexFieldCharacterType.BEGIN) s = "begin";
		else if (e == ComplexFieldCharacterType.SEPARATE) s = "separate";
		else if (e == ComplexFieldCharacterType.END) s = "end";

		return s;
	}

	public static InfoTextType parseInfoTextType(String v)
	{
		// "text" gives TEXT and "autoText" gives AUTO_TEXT; all-lower-case "autotext" gives NONE.
		InfoTextType result = InfoTextType.NONE;

		if (v.equals("text")) result = InfoTextType.TEXT;
		else if (v.equals("autoText")) result = InfoTextType.AUTO_TEXT;

		return result;
	}

	public static String parseInfoTextType(InfoTextType e)
	{
		// Inverse mapping; only TEXT and AUTO_TEXT produce a non-empty string.
		String s = "";

		if (e == InfoTextType.TEXT) s = "text";
		else if (e == InfoTextType.AUTO_TEXT) s = "autoText";

		return s;
	}

	public static TextBoxFormFieldType parseTextBoxFormFieldType(String v)
	{
		// Six recognised strings. "currentTime" and "currentDate" do not match "date", since
		// equals compares whole strings.
		TextBoxFormFieldType result = TextBoxFormFieldType.NONE;

		if (v.equals("regular")) result = TextBoxFormFieldType.REGULAR;
		else if (v.equals("number")) result = TextBoxFormFieldType.NUMBER;
		else if (v.equals("date")) result = TextBoxFormFieldType.DATE;
		else if (v.equals("currentTime")) result = TextBoxFormFieldType.CURRENT_TIME;
		else if (v.equals("currentDate")) result = TextBoxFormFieldType.CURRENT_DATE;
		else if (v.equals("calculated")) result = TextBoxFormFieldType.CALCULATED;

		return result;
	}

	public static String parseTextBoxFormFieldType(TextBoxFormFieldType e)
	{
		// CURRENT_DATE gives "currentDate", DATE gives "date", and NONE gives "".
		String s = "";

		if (e == TextBoxFormFieldType.REGULAR) s = "regular";
		else if (e == TextBoxFormFieldType.NUMBER) s = "number";
		else if (e == TextBoxFormFieldType.DATE) s = "date";
		else if (e == TextBoxFormFieldType.CURRENT_TIME) s = "currentTime";
		else if (e == TextBoxFormFieldType.CURRENT_DATE) s = "currentDate";
		else if (e == TextBoxFormFieldType.CALCULATED) s = "calculated";

		return s;
	}

	public static TopBottomAlignment parseTopBottomAlignment(String v)
	{
		// Only "top" and the short form "bot" are recognised; "bottom" gives NONE.
		TopBottomAlignment result = TopBottomAlignment.NONE;

		if (v.equals("top")) result = TopBottomAlignment.TOP;
		else if (v.equals("bot")) result = TopBottomAlignment.BOT;

		return result;
	}

	public static String parseTopBottomAlignment(TopBottomAlignment e)
	{
		String s = "";

		// BOT is written as "bot", the same short form the method above reads.
		if (e == TopBottomAlignment.TOP) s = "top";
		else if (e == TopBottomAlignment.BOT) s = "bot";

		return s;
	}

	public static FractionType parseFractionType(String v)
	{
		// Recognises "bar", "skw", "lin" and "noBar"; each must match exactly, so "skew" gives
		// NONE.
		FractionType result = FractionType.NONE;

		if (v.equals("bar")) result = FractionType.BAR;
		else if (v.equals("skw")) result = FractionType.SKW;
		else if (v.equals("lin")) result = FractionType.LIN;
		else if (v.equals("noBar")) result = FractionType.NO_BAR;

		return result;
	}

	public static String parseFractionType(FractionType e)
	{
		// NO_BAR gives "noBar"; NONE gives "".
		String s = "";

		if (e == FractionType.BAR) s = "bar";
		else if (e == FractionType.SKW) s = "skw";
		else if (e == FractionType.LIN) s = "lin";
		else if (e == FractionType.NO_BAR) s = "noBar";

		return s;
	}

	public static HeaderFooterType parseHeaderFooterType(String v)
	{
		// Unlike the other parsers, the fallback is DEFAULT, so "default", an unknown string such
		// as "odd", and "" all give DEFAULT.
		HeaderFooterType result = HeaderFooterType.DEFAULT;

		if (v.equals("default")) result = HeaderFooterType.DEFAULT;
		else if (v.equals("even")) result = HeaderFooterType.EVEN;
		else if (v.equals("first")) result = HeaderFooterType.FIRST;

		return result;
	}

	public static String parseHeaderFooterType(HeaderFooterType e)
	{
		// DEFAULT, EVEN and FIRST give "default", "even" and "first"; any other value, or null,
		// gives "".
		String s = "";

		if (e == HeaderFooterType.DEFAULT) s = "default";
		else if (e == HeaderFooterType.EVEN) s = "even";
		else if (e == HeaderFooterType.FIRST) s = "first";

		return s;
	}

	public static VerticalAlignmentType parseVerticalAlignmentType(String v)
	{
		// Four alignments; "center" is the only accepted spelling, so "centre" gives NONE.
		VerticalAlignmentType result = VerticalAlignmentType.NONE;

		if (v.equals("top")) result = VerticalAlignmentType.TOP;
		else if (v.equals("center")) result = VerticalAlignmentType.CENTER;
		else if (v.equals("both")) result = VerticalAlignmentType.BOTH;
		else if (v.equals("bottom")) result = VerticalAlignmentType.BOTTOM;

		return result;
	}

	public static String parseVerticalAlignmentType(VerticalAlignmentType e)
	{
		// BOTH gives "both"; NONE and null give "".
		String s = "";

		if (e == VerticalAlignmentType.TOP) s = "top";
		else if (e == VerticalAlignmentType.CENTER) s = "center";
		else if (e == VerticalAlignmentType.BOTH) s = "both";
		else if (e == VerticalAlignmentType.BOTTOM) s = "bottom";

		return s;
	}

	public static SectionType parseSectionType(String v)
	{
		// "nextPage" gives NEXT_PAGE; a lower-case "nextpage" or an unlisted value gives NONE.
		SectionType result = SectionType.NONE;

		if (v.equals("nextPage")) result = SectionType.NEXT_PAGE;
		else if (v.equals("nextColumn")) result = SectionType.NEXT_COLUMN;
		else if (v.equals("continuous")) result = SectionType.CONTINUOUS;
		else if (v.equals("evenPage")) result = SectionType.EVEN_PAGE;
		else if (v.equals("oddPage")) result = SectionType.ODD_PAGE;

		return result;
	}

	public static String parseSectionType(SectionType e)
	{
		// ODD_PAGE gives "oddPage", CONTINUOUS gives "continuous", and NONE gives "".
		String s = "";

		if (e == SectionType.NEXT_PAGE) s = "nextPage";
		else if (e == SectionType.NEXT_COLUMN) s = "nextColumn";
		else if (e == SectionType.CONTINUOUS) s = "continuous";
		else if (e == SectionType.EVEN_PAGE) s = "evenPage";
		else if (e == SectionType.ODD_PAGE) s = "oddPage";

		return s;
	}

	public static TextDirection parseTextDirection(String v)
	{
		TextDirection result = TextDirection.NONE;

		// Six strings; the forms ending in V map to the _V members, so "tbRlV" gives TB_RL_V while
		// "tbRl" gives TB_RL.
		if (v.equals("lrTb")) result = TextDirection.LR_TB;
		else if (v.equals("tbRl")) result = TextDirection.TB_RL;
		else if (v.equals("btLr")) result = TextDirection.BT_LR;
		else if (v.equals("lrTbV")) result = TextDirection.LR_TB_V;
		else if (v.equals("tbRlV")) result = TextDirection.TB_RL_V;
		else if (v.equals("tbLrV")) result = TextDirection.TB_LR_V;

		return result;
	}

	public static String parseTextDirection(TextDirection e)
	{
		String s = "";

		// Each _V member gets a trailing "V", so LR_TB_V gives "lrTbV"; NONE gives "".
		if (e == TextDirection.LR_TB) s = "lrTb";
		else if (e == TextDirection.TB_RL) s = "tbRl";
		else if (e == TextDirection.BT_LR) s = "btLr";
		else if (e == TextDirection.LR_TB_V) s = "lrTbV";
		else if (e == TextDirection.TB_RL_V) s = "tbRlV";
		else if (e == TextDirection.TB_LR_V) s = "tbLrV";

		return s;
	}
}
