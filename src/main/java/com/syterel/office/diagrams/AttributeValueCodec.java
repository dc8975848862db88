/*
 * Converts diagram attribute text to enums, booleans and arrays and back, through static helpers
 * that keep no state. Each parser compares exact, case-sensitive strings and falls back to a
 * default on unknown text, usually NONE, which the matching writer turns into an empty string.
 * List attributes are split on runs of whitespace, parsed item by item with the single-value
 * parsers, and joined back with one space.
 */
package com.syterel.office.diagrams;

public class AttributeValueCodec
{
	/**
	 * Private, so the class is never instantiated.
	 */
	private AttributeValueCodec()
	{
		
	}

	/**
	 * Only "1", "true" and "on" give true; "0", "TRUE" or any other text gives false, and a null
	 * argument throws NullPointerException, as it does in every parser here.
	 */
	public static boolean parseBoolean(String v)
	{
		return v.equals("1") || v.equals("true") || v.equals("on");
	}

	public static HueDirection parseHueDirection(String v)
	{
		HueDirection result = HueDirection.NONE;

		if (v.equals("cw")) result = HueDirection.CW;
		else if (v.equals("ccw")) result = HueDirection.CCW;

		return result;
	}

	/**
	 * HueDirection.NONE and null both give the empty string, and parsing that text returns NONE
	 * again.
	 */
	public static String hueDirectionToString(HueDirection e)
	{
		String s = "";

		if (e == HueDirection.CW) s = "cw";
		else if (e == HueDirection.CCW) s = "ccw";

		return s;
	}

	/**
	 * Unknown text, including "none", yields NONE, which writes back as the empty string.
	 */
	public static ColorApplicationMethod parseColorApplicationMethod(String v)
	{
		ColorApplicationMethod result = ColorApplicationMethod.NONE;

		if (v.equals("span")) result = ColorApplicationMethod.SPAN;
		else if (v.equals("cycle")) result = ColorApplicationMethod.CYCLE;
		else if (v.equals("repeat")) result = ColorApplicationMethod.REPEAT;

		return result;
	}

	public static String colorApplicationMethodToString(ColorApplicationMethod e)
	{
		String s = "";

		if (e == ColorApplicationMethod.SPAN) s = "span";
		else if (e == ColorApplicationMethod.CYCLE) s = "cycle";
		else if (e == ColorApplicationMethod.REPEAT) s = "repeat";

		return s;
	}

	/**
	 * "norm" and "rev" are the only recognised values; for example "reverse" gives Direction.NONE.
	 */
	public static Direction parseDirection(String v)
	{
		Direction result = Direction.NONE;

		if (v.equals("norm")) result = Direction.NORM;
		else if (v.equals("rev")) result = Direction.REV;

		return result;
	}

	/**
	 * toAttributeValue is overloaded per type, so the argument's static type picks the writer; for
	 * example Direction.REV gives "rev".
	 */
	public static String toAttributeValue(Direction e)
	{
		String s = "";

		if (e == Direction.NORM) s = "norm";
		else if (e == Direction.REV) s = "rev";

		return s;
	}

	/**
	 * Five exact codes map to branch styles; anything else, including upper-case forms such as
	 * "L", gives NONE.
	 */
	public static HierarchyBranchStyle parseHierarchyBranchStyle(String v)
	{
		HierarchyBranchStyle result = HierarchyBranchStyle.NONE;

		if (v.equals("l")) result = HierarchyBranchStyle.L;
		else if (v.equals("r")) result = HierarchyBranchStyle.R;
		else if (v.equals("hang")) result = HierarchyBranchStyle.HANG;
		else if (v.equals("std")) result = HierarchyBranchStyle.STD;
		else if (v.equals("init")) result = HierarchyBranchStyle.INIT;

		return result;
	}

	public static String toAttributeValue(HierarchyBranchStyle e)
	{
		String s = "";

		if (e == HierarchyBranchStyle.L) s = "l";
		else if (e == HierarchyBranchStyle.R) s = "r";
		else if (e == HierarchyBranchStyle.HANG) s = "hang";
		else if (e == HierarchyBranchStyle.STD) s = "std";
		else if (e == HierarchyBranchStyle.INIT) s = "init";

		return s;
	}

	/**
	 * Text "none" maps to NO_ANIMATION, not NONE. NONE is what unknown text yields and is written
	 * as an empty string, so only NO_ANIMATION round-trips to "none".
	 */
	public static OneByOneAnimation parseOneByOneAnimation(String v)
	{
		OneByOneAnimation result = OneByOneAnimation.NONE;

		if (v.equals("none")) result = OneByOneAnimation.NO_ANIMATION;
		else if (v.equals("one")) result = OneByOneAnimation.ONE;
		else if (v.equals("branch")) result = OneByOneAnimation.BRANCH;

		return result;
	}

	public static String toAttributeValue(OneByOneAnimation e)
	{
		String s = "";

		if (e == OneByOneAnimation.NO_ANIMATION) s = "none";
		else if (e == OneByOneAnimation.ONE) s = "one";
		else if (e == OneByOneAnimation.BRANCH) s = "branch";

		return s;
	}

	/**
	 * Same mapping as parseOneByOneAnimation: "none" gives NO_ANIMATION, and unknown text gives
	 * NONE, which is written back as the empty string.
	 */
	public static AnimationLevel parseAnimationLevel(String v)
	{
		AnimationLevel result = AnimationLevel.NONE;

		if (v.equals("none")) result = AnimationLevel.NO_ANIMATION;
		else if (v.equals("lvl")) result = AnimationLevel.LVL;
		else if (v.equals("ctr")) result = AnimationLevel.CTR;

		return result;
	}

	public static String toAttributeValue(AnimationLevel e)
	{
		String s = "";

		if (e == AnimationLevel.NO_ANIMATION) s = "none";
		else if (e == AnimationLevel.LVL) s = "lvl";
		else if (e == AnimationLevel.CTR) s = "ctr";

		return s;
	}

	public static ShapeResizeStyle parseShapeResizeStyle(String v)
	{
		ShapeResizeStyle result = ShapeResizeStyle.NONE;

		if (v.equals("exact")) result = ShapeResizeStyle.EXACT;
		else if (v.equals("rel")) result = ShapeResizeStyle.REL;

		return result;
	}

	public static String toAttributeValue(ShapeResizeStyle e)
	{
		String s = "";

		if (e == ShapeResizeStyle.EXACT) s = "exact";
		else if (e == ShapeResizeStyle.REL) s = "rel";

		return s;
	}

	/**
	 * Unlike the other enum parsers, "none" maps to NONE here, and formatAxisType writes NONE back
	 * as "none", so every value round-trips.
	 */
	private static AxisType parseAxisType(String v)
	{
		AxisType result = AxisType.NONE;

		if (v.equals("self")) result = AxisType.SELF;
		else if (v.equals("ch")) result = AxisType.CH;
		else if (v.equals("des")) result = AxisType.DES;
		else if (v.equals("desOrSelf")) result = AxisType.DES_OR_SELF;
		else if (v.equals("par")) result = AxisType.PAR;
		else if (v.equals("ancst")) result = AxisType.ANCST;
		else if (v.equals("ancstOrSelf")) result = AxisType.ANCST_OR_SELF;
		else if (v.equals("followSib")) result = AxisType.FOLLOW_SIB;
		else if (v.equals("precedSib")) result = AxisType.PRECED_SIB;
		else if (v.equals("follow")) result = AxisType.FOLLOW;
		else if (v.equals("preced")) result = AxisType.PRECED;
		else if (v.equals("root")) result = AxisType.ROOT;
		else if (v.equals("none")) result = AxisType.NONE;

		return result;
	}

	private static String formatAxisType(AxisType e)
	{
		String s = "";

		if (e == AxisType.SELF) s = "self";
		else if (e == AxisType.CH) s = "ch";
		else if (e == AxisType.DES) s = "des";
		else if (e == AxisType.DES_OR_SELF) s = "desOrSelf";
		else if (e == AxisType.PAR) s = "par";
		else if (e == AxisType.ANCST) s = "ancst";
		else if (e == AxisType.ANCST_OR_SELF) s = "ancstOrSelf";
		else if (e == AxisType.FOLLOW_SIB) s = "followSib";
		else if (e == AxisType.PRECED_SIB) s = "precedSib";
		else if (e == AxisType.FOLLOW) s = "follow";
		else if (e == AxisType.PRECED) s = "preced";
		else if (e == AxisType.ROOT) s = "root";
		else if (e == AxisType.NONE) s = "none";

		return s;
	}

	/**
	 * Trims, then splits on runs of whitespace, so " ch  des " gives [CH, DES]. An empty or blank
	 * string still yields one item, the empty string, which parses to NONE.
	 */
	public static AxisType[] parseAxisTypes(String v)
	{
		String[] items = v.trim().split("\\s+");
		AxisType[] result = new AxisType[items.length];

		for (int i = 0; i < items.length; i++)
		{
			result[i] = parseAxisType(items[i]);
		}

		return result;
	}

	/**
	 * Gives the same result as parseAxisTypes, so the two names are interchangeable.
	 */
	public static AxisType[] parseAxisTypeArray(String v)
	{
		return parseAxisTypes(v);
	}

	/**
	 * Joins with single spaces and no trailing separator, so [SELF, CH] gives "self ch"; an empty
	 * array gives the empty string.
	 */
	public static String axisTypesToString(AxisType[] values)
	{
		String s = "";

		for (int i = 0; i < values.length; i++)
		{
			s += (i > 0 ? " " : "") + formatAxisType(values[i]);
		}

		return s;
	}

	/**
	 * Delegates to axisTypesToString so callers can use the overloaded toAttributeValue name.
	 */
	public static String toAttributeValue(AxisType[] values)
	{
		return axisTypesToString(values);
	}

	/**
	 * Unknown text defaults to ALL rather than NONE; for example "foo" parses to ALL and is
	 * written back as "all".
	 */
	private static ElementType parseElementType(String v)
	{
		ElementType result = ElementType.ALL;

		if (v.equals("all")) result = ElementType.ALL;
		else if (v.equals("doc")) result = ElementType.DOC;
		else if (v.equals("node")) result = ElementType.NODE;
		else if (v.equals("norm")) result = ElementType.NORM;
		else if (v.equals("nonNorm")) result = ElementType.NON_NORM;
		else if (v.equals("asst")) result = ElementType.ASST;
		else if (v.equals("nonAsst")) result = ElementType.NON_ASST;
		else if (v.equals("parTrans")) result = ElementType.PAR_TRANS;
		else if (v.equals("pres")) result = ElementType.PRES;
		else if (v.equals("sibTrans")) result = ElementType.SIB_TRANS;

		return result;
	}

	private static String formatElementType(ElementType e)
	{
		String s = "";

		if (e == ElementType.ALL) s = "all";
		else if (e == ElementType.DOC) s = "doc";
		else if (e == ElementType.NODE) s = "node";
		else if (e == ElementType.NORM) s = "norm";
		else if (e == ElementType.NON_NORM) s = "nonNorm";
		else if (e == ElementType.ASST) s = "asst";
		else if (e == ElementType.NON_ASST) s = "nonAsst";
		else if (e == ElementType.PAR_TRANS) s = "parTrans";
		else if (e == ElementType.PRES) s = "pres";
		else if (e == ElementType.SIB_TRANS) s = "sibTrans";

		return s;
	}

	/**
	 * Same splitting as parseAxisTypes, so an empty string yields one ALL entry.
	 */
	public static ElementType[] parseElementTypes(String v)
	{
		String[] items = v.trim().split("\\s+");
		ElementType[] result = new ElementType[items.length];

		for (int i = 0; i < items.length; i++)
		{
			result[i] = parseElementType(items[i]);
		}

		return result;
	}

	public static ElementType[] parseElementTypeArray(String v)
	{
		return parseElementTypes(v);
	}

	/**
	 * Joins the formatted names with single spaces; for example [NODE, ASST] gives "node asst".
	 */
	public static String elementTypesToString(ElementType[] values)
	{
		String s = "";

		for (int i = 0; i < values.length; i++)
		{
			s += (i > 0 ? " " : "") + formatElementType(values[i]);
		}

		return s;
	}

	public static String toAttributeValue(ElementType[] values)
	{
		return elementTypesToString(values);
	}

	/**
	 * Each item goes to Integer.parseInt, so "1 2 3" gives [1, 2, 3], while an empty string or a
	 * non-numeric item throws NumberFormatException.
	 */
	public static int[] parseIntArray(String v)
	{
		String[] items = v.trim().split("\\s+");
		int[] result = new int[items.length];

		for (int i = 0; i < items.length; i++)
		{
			result[i] = Integer.parseInt(items[i]);
		}

		return result;
	}

	/**
	 * Writes each int in decimal, separated by single spaces, which reverses parseIntArray for
	 * well-formed input.
	 */
	public static String intArrayToString(int[] values)
	{
		String s = "";

		for (int i = 0; i < values.length; i++)
		{
			s += (i > 0 ? " " : "") + values[i];
		}

		return s;
	}

	public static String toAttributeValue(int[] values)
	{
		return intArrayToString(values);
	}

	/**
	 * Items go through parseBoolean, so "true on 0" gives [true, true, false], and
	 * booleanArrayToString writes that back as "1 1 0".
	 */
	public static boolean[] parseBooleanArray(String v)
	{
		String[] items = v.trim().split("\\s+");
		boolean[] result = new boolean[items.length];

		for (int i = 0; i < items.length; i++)
		{
			result[i] = parseBoolean(items[i]);
		}

		return result;
	}

	public static String booleanArrayToString(boolean[] values)
	{
		String s = "";

		for (int i = 0; i < values.length; i++)
		{
			s += (i > 0 ? " " : "") + (values[i] ? "1" : "0");
		}

		return s;
	}

	public static String toAttributeValue(boolean[] values)
	{
		return booleanArrayToString(values);
	}
}
