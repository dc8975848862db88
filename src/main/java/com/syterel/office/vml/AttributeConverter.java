/*
 * Static converters between attribute strings and the BlackWhiteMode, BorderType and
 * ExtensionHandlingBehavior enums, one parse and one format method per enum. Parsing compares
 * exact, case-sensitive strings and falls back to NONE for anything unrecognised. Formatting
 * returns an empty string for NONE or any constant not listed. Every constant listed in a format
 * method turns back into the same constant when its string is parsed.
 */
package com.syterel.office.vml;

public class AttributeConverter
{
	/**
	 * The private constructor stops instances from being created; all members are static.
	 */
	private AttributeConverter()
	{
		
	}

	/**
	 * Gives true only for "1", "true", "on" and "t"; anything else, including "True", "yes" or "",
	 * gives false. A null argument throws NullPointerException, because equals is called on v.
	 */
	public static boolean parseBoolean(String v)
	{
		return v.equals("1") || v.equals("true") || v.equals("on") || v.equals("t");
	}

	/**
	 * Case-sensitive, so "Auto" or "GRAYSCALE" give NONE. A null v throws NullPointerException
	 * when equals is called on it.
	 */
	public static BlackWhiteMode parseBlackWhiteMode(String v)
	{
		BlackWhiteMode result = BlackWhiteMode.NONE;

		if (v.equals("color")) result = BlackWhiteMode.COLOR;
		else if (v.equals("auto")) result = BlackWhiteMode.AUTO;
		else if (v.equals("grayScale")) result = BlackWhiteMode.GRAY_SCALE;
		else if (v.equals("lightGrayscale")) result = BlackWhiteMode.LIGHT_GRAYSCALE;
		else if (v.equals("inverseGray")) result = BlackWhiteMode.INVERSE_GRAY;
		else if (v.equals("grayOutline")) result = BlackWhiteMode.GRAY_OUTLINE;
		else if (v.equals("highContrast")) result = BlackWhiteMode.HIGH_CONTRAST;
		else if (v.equals("black")) result = BlackWhiteMode.BLACK;
		else if (v.equals("white")) result = BlackWhiteMode.WHITE;
		else if (v.equals("hide")) result = BlackWhiteMode.HIDE;
		else if (v.equals("undrawn")) result = BlackWhiteMode.UNDRAWN;
		else if (v.equals("blackTextAndLines")) result = BlackWhiteMode.BLACK_TEXT_AND_LINES;

		return result;
	}

	/**
	 * Compares with ==, so a null e matches nothing and yields "" rather than throwing; NONE also
	 * yields "".
	 */
	public static String formatBlackWhiteMode(BlackWhiteMode e)
	{
		String s = "";

		if (e == BlackWhiteMode.COLOR) s = "color";
		else if (e == BlackWhiteMode.AUTO) s = "auto";
		else if (e == BlackWhiteMode.GRAY_SCALE) s = "grayScale";
		else if (e == BlackWhiteMode.LIGHT_GRAYSCALE) s = "lightGrayscale";
		else if (e == BlackWhiteMode.INVERSE_GRAY) s = "inverseGray";
		else if (e == BlackWhiteMode.GRAY_OUTLINE) s = "grayOutline";
		else if (e == BlackWhiteMode.HIGH_CONTRAST) s = "highContrast";
		else if (e == BlackWhiteMode.BLACK) s = "black";
		else if (e == BlackWhiteMode.WHITE) s = "white";
		else if (e == BlackWhiteMode.HIDE) s = "hide";
		else if (e == BlackWhiteMode.UNDRAWN) s = "undrawn";
		else if (e == BlackWhiteMode.BLACK_TEXT_AND_LINES) s = "blackTextAndLines";

		return s;
	}

	/**
	 * The string "none" maps to NO_BORDER, which is kept apart from NONE; NONE is what an
	 * unrecognised value gives, for example "Single" or "thinthick".
	 */
	public static BorderType parseBorderType(String v)
	{
		BorderType result = BorderType.NONE;

		if (v.equals("none")) result = BorderType.NO_BORDER;
		else if (v.equals("single")) result = BorderType.SINGLE;
		else if (v.equals("thick")) result = BorderType.THICK;
		else if (v.equals("double")) result = BorderType.DOUBLE;
		else if (v.equals("hairline")) result = BorderType.HAIRLINE;
		else if (v.equals("dot")) result = BorderType.DOT;
		else if (v.equals("dash")) result = BorderType.DASH;
		else if (v.equals("dotDash")) result = BorderType.DOT_DASH;
		else if (v.equals("dashDotDot")) result = BorderType.DASH_DOT_DOT;
		else if (v.equals("triple")) result = BorderType.TRIPLE;
		else if (v.equals("thinThickSmall")) result = BorderType.THIN_THICK_SMALL;
		else if (v.equals("thickThinSmall")) result = BorderType.THICK_THIN_SMALL;
		else if (v.equals("thickBetweenThinSmall")) result = BorderType.THICK_BETWEEN_THIN_SMALL;
		else if (v.equals("thinThick")) result = BorderType.THIN_THICK;
		else if (v.equals("thickThin")) result = BorderType.THICK_THIN;
		else if (v.equals("thickBetweenThin")) result = BorderType.THICK_BETWEEN_THIN;
		else if (v.equals("thinThickLarge")) result = BorderType.THIN_THICK_LARGE;
		else if (v.equals("thickThinLarge")) result = BorderType.THICK_THIN_LARGE;
		else if (v.equals("thickBetweenThinLarge")) result = BorderType.THICK_BETWEEN_THIN_LARGE;
		else if (v.equals("wave")) result = BorderType.WAVE;
		else if (v.equals("doubleWave")) result = BorderType.DOUBLE_WAVE;
		else if (v.equals("dashedSmall")) result = BorderType.DASHED_SMALL;
		else if (v.equals("dashDotStroked")) result = BorderType.DASH_DOT_STROKED;
		else if (v.equals("threeDEmboss")) result = BorderType.THREE_D_EMBOSS;
		else if (v.equals("threeDEngrave")) result = BorderType.THREE_D_ENGRAVE;
		else if (v.equals("HTMLOutset")) result = BorderType.HTML_OUTSET;
		else if (v.equals("HTMLInset")) result = BorderType.HTML_INSET;

		return result;
	}

	/**
	 * NO_BORDER formats as "none", while NONE and null give "". This keeps an explicit "none"
	 * through a round trip and lets an unrecognised value drop out.
	 */
	public static String formatBorderType(BorderType e)
	{
		String s = "";

		if (e == BorderType.NO_BORDER) s = "none";
		else if (e == BorderType.SINGLE) s = "single";
		else if (e == BorderType.THICK) s = "thick";
		else if (e == BorderType.DOUBLE) s = "double";
		else if (e == BorderType.HAIRLINE) s = "hairline";
		else if (e == BorderType.DOT) s = "dot";
		else if (e == BorderType.DASH) s = "dash";
		else if (e == BorderType.DOT_DASH) s = "dotDash";
		else if (e == BorderType.DASH_DOT_DOT) s = "dashDotDot";
		else if (e == BorderType.TRIPLE) s = "triple";
		else if (e == BorderType.THIN_THICK_SMALL) s = "thinThickSmall";
		else if (e == BorderType.THICK_THIN_SMALL) s = "thickThinSmall";
		else if (e == BorderType.THICK_BETWEEN_THIN_SMALL) s = "thickBetweenThinSmall";
		else if (e == BorderType.THIN_THICK) s = "thinThick";
		else if (e == BorderType.THICK_THIN) s = "thickThin";
		else if (e == BorderType.THICK_BETWEEN_THIN) s = "thickBetweenThin";
		else if (e == BorderType.THIN_THICK_LARGE) s = "thinThickLarge";
		else if (e == BorderType.THICK_THIN_LARGE) s = "thickThinLarge";
		else if (e == BorderType.THICK_BETWEEN_THIN_LARGE) s = "thickBetweenThinLarge";
		else if (e == BorderType.WAVE) s = "wave";
		else if (e == BorderType.DOUBLE_WAVE) s = "doubleWave";
		else if (e == BorderType.DASHED_SMALL) s = "dashedSmall";
		else if (e == BorderType.DASH_DOT_STROKED) s = "dashDotStroked";
		else if (e == BorderType.THREE_D_EMBOSS) s = "threeDEmboss";
		else if (e == BorderType.THREE_D_ENGRAVE) s = "threeDEngrave";
		else if (e == BorderType.HTML_OUTSET) s = "HTMLOutset";
		else if (e == BorderType.HTML_INSET) s = "HTMLInset";

		return s;
	}

	/**
	 * Only "view", "edit" and "backwardCompatible" are recognised, with exact case; everything
	 * else gives NONE, and null throws NullPointerException.
	 */
	public static ExtensionHandlingBehavior parseExtensionHandlingBehavior(String v)
	{
		ExtensionHandlingBehavior result = ExtensionHandlingBehavior.NONE;

		if (v.equals("view")) result = ExtensionHandlingBehavior.VIEW;
		else if (v.equals("edit")) result = ExtensionHandlingBehavior.EDIT;
		else if (v.equals("backwardCompatible")) result = ExtensionHandlingBehavior.BACKWARD_COMPATIBLE;

		return result;
	}

	/**
	 * Gives "" for NONE or null, so a caller can use the empty string to tell that nothing should
	 * be written.
	 */
	public static String formatExtensionHandlingBehavior(ExtensionHandlingBehavior e)
	{
		String s = "";

		if (e == ExtensionHandlingBehavior.VIEW) s = "view";
		else if (e == ExtensionHandlingBehavior.EDIT) s = "edit";
		else if (e == ExtensionHandlingBehavior.BACKWARD_COMPATIBLE) s = "backwardCompatible";

		return s;
	}
}
