/*
 * Converts between DrawingML attribute text and the package's enum types, with one parse method
 * and one format method per type, plus several extra names that forward to a shared formatter.
 * Parsing runs an if-else chain of String.equals on the whole string, so matching is exact and
 * case-sensitive. Text that matches no entry returns the type's NONE constant. Formatting compares
 * constants with ==, so NONE, null and any constant without an entry all give the empty string.
 * Every method is static and keeps no state, so calls can come in any order.
 */
package com.syterel.office.drawing;

/**
 * Round trips hold for every listed value: formatting a parsed known string returns that string,
 * and parsing a formatted listed constant returns that constant. Unknown text comes back as the
 * empty string after a round trip, because it passes through NONE.
 */
public class DrawingEnumUtil
{
	/**
	 * The private constructor prevents instances; every member is static.
	 */
	private DrawingEnumUtil()
	{
		
	}

	/**
	 * Only the exact texts 1, true and on give true. 0, false, TRUE, yes and the empty string all
	 * give false, and a null argument throws NullPointerException at the first equals.
	 */
	public static boolean parseBoolean(String v)
	{
		return v.equals("1") || v.equals("true") || v.equals("on");
	}

	public static BlackWhiteMode parseBlackWhiteMode(String v)
	{
		// NONE is the fallback, so ltgray and LtGray, which differ from ltGray only in letter
		// case, both return NONE. A null v throws NullPointerException here, as in every String
		// parser in this class.
		BlackWhiteMode result = BlackWhiteMode.NONE;

		if (v.equals("clr")) result = BlackWhiteMode.CLR;
		else if (v.equals("auto")) result = BlackWhiteMode.AUTO;
		else if (v.equals("gray")) result = BlackWhiteMode.GRAY;
		else if (v.equals("ltGray")) result = BlackWhiteMode.LT_GRAY;
		else if (v.equals("invGray")) result = BlackWhiteMode.INV_GRAY;
		else if (v.equals("grayWhite")) result = BlackWhiteMode.GRAY_WHITE;
		else if (v.equals("blackGray")) result = BlackWhiteMode.BLACK_GRAY;
		else if (v.equals("blackWhite")) result = BlackWhiteMode.BLACK_WHITE;
		else if (v.equals("black")) result = BlackWhiteMode.BLACK;
		else if (v.equals("white")) result = BlackWhiteMode.WHITE;
		else if (v.equals("hidden")) result = BlackWhiteMode.HIDDEN;

		return result;
	}

	/**
	 * This overload takes the constant and returns its attribute text; for example, LT_GRAY gives
	 * ltGray. Both overloads take a reference type, so a bare null argument does not compile. A
	 * typed null returns the empty string.
	 */
	public static String parseBlackWhiteMode(BlackWhiteMode e)
	{
		String s = "";

		if (e == BlackWhiteMode.CLR) s = "clr";
		else if (e == BlackWhiteMode.AUTO) s = "auto";
		else if (e == BlackWhiteMode.GRAY) s = "gray";
		else if (e == BlackWhiteMode.LT_GRAY) s = "ltGray";
		else if (e == BlackWhiteMode.INV_GRAY) s = "invGray";
		else if (e == BlackWhiteMode.GRAY_WHITE) s = "grayWhite";
		else if (e == BlackWhiteMode.BLACK_GRAY) s = "blackGray";
		else if (e == BlackWhiteMode.BLACK_WHITE) s = "blackWhite";
		else if (e == BlackWhiteMode.BLACK) s = "black";
		else if (e == BlackWhiteMode.WHITE) s = "white";
		else if (e == BlackWhiteMode.HIDDEN) s = "hidden";

		return s;
	}

	/**
	 * Recognises fifteen material names. softmetal is written in lower case only, so softMetal
	 * returns NONE, while warmMatte and translucentPowder must keep their capitals.
	 */
	public static PresetMaterialType parsePresetMaterialType(String v)
	{
		PresetMaterialType result = PresetMaterialType.NONE;

		if (v.equals("legacyMatte")) result = PresetMaterialType.LEGACY_MATTE;
		else if (v.equals("legacyPlastic")) result = PresetMaterialType.LEGACY_PLASTIC;
		else if (v.equals("legacyMetal")) result = PresetMaterialType.LEGACY_METAL;
		else if (v.equals("legacyWireframe")) result = PresetMaterialType.LEGACY_WIREFRAME;
		else if (v.equals("matte")) result = PresetMaterialType.MATTE;
		else if (v.equals("plastic")) result = PresetMaterialType.PLASTIC;
		else if (v.equals("metal")) result = PresetMaterialType.METAL;
		else if (v.equals("warmMatte")) result = PresetMaterialType.WARM_MATTE;
		else if (v.equals("translucentPowder")) result = PresetMaterialType.TRANSLUCENT_POWDER;
		else if (v.equals("powder")) result = PresetMaterialType.POWDER;
		else if (v.equals("dkEdge")) result = PresetMaterialType.DK_EDGE;
		else if (v.equals("softEdge")) result = PresetMaterialType.SOFT_EDGE;
		else if (v.equals("clear")) result = PresetMaterialType.CLEAR;
		else if (v.equals("flat")) result = PresetMaterialType.FLAT;
		else if (v.equals("softmetal")) result = PresetMaterialType.SOFTMETAL;

		return result;
	}

	/**
	 * This overload returns text, as with the BlackWhiteMode pair. For example, WARM_MATTE gives
	 * warmMatte and SOFTMETAL gives softmetal; NONE gives the empty string.
	 */
	public static String parsePresetMaterialType(PresetMaterialType e)
	{
		String s = "";

		if (e == PresetMaterialType.LEGACY_MATTE) s = "legacyMatte";
		else if (e == PresetMaterialType.LEGACY_PLASTIC) s = "legacyPlastic";
		else if (e == PresetMaterialType.LEGACY_METAL) s = "legacyMetal";
		else if (e == PresetMaterialType.LEGACY_WIREFRAME) s = "legacyWireframe";
		else if (e == PresetMaterialType.MATTE) s = "matte";
		else if (e == PresetMaterialType.PLASTIC) s = "plastic";
		else if (e == PresetMaterialType.METAL) s = "metal";
		else if (e == PresetMaterialType.WARM_MATTE) s = "warmMatte";
		else if (e == PresetMaterialType.TRANSLUCENT_POWDER) s = "translucentPowder";
		else if (e == PresetMaterialType.POWDER) s = "powder";
		else if (e == PresetMaterialType.DK_EDGE) s = "dkEdge";
		else if (e == PresetMaterialType.SOFT_EDGE) s = "softEdge";
		else if (e == PresetMaterialType.CLEAR) s = "clear";
		else if (e == PresetMaterialType.FLAT) s = "flat";
		else if (e == PresetMaterialType.SOFTMETAL) s = "softmetal";

		return s;
	}

	/**
	 * Recognises forty-one numbering scheme names. Whole-string matching keeps close names apart:
	 * arabicPeriod maps to ARABIC_PERIOD and never to ARABIC_DB_PERIOD, which needs
	 * arabicDbPeriod. Likewise ea1JpnKorPlain and ea1JpnKorPeriod differ only in their last word
	 * and map to different constants.
	 */
	public static TextAutoNumberScheme parseTextAutoNumberScheme(String v)
	{
		TextAutoNumberScheme result = TextAutoNumberScheme.NONE;

		if (v.equals("alphaLcParenBoth")) result = TextAutoNumberScheme.ALPHA_LC_PAREN_BOTH;
		else if (v.equals("alphaUcParenBoth")) result = TextAutoNumberScheme.ALPHA_UC_PAREN_BOTH;
		else if (v.equals("alphaLcParenR")) result = TextAutoNumberScheme.ALPHA_LC_PAREN_R;
		else if (v.equals("alphaUcParenR")) result = TextAutoNumberScheme.ALPHA_UC_PAREN_R;
		else if (v.equals("alphaLcPeriod")) result = TextAutoNumberScheme.ALPHA_LC_PERIOD;
		else if (v.equals("alphaUcPeriod")) result = TextAutoNumberScheme.ALPHA_UC_PERIOD;
		else if (v.equals("arabicParenBoth")) result = TextAutoNumberScheme.ARABIC_PAREN_BOTH;
		else if (v.equals("arabicParenR")) result = TextAutoNumberScheme.ARABIC_PAREN_R;
		else if (v.equals("arabicPeriod")) result = TextAutoNumberScheme.ARABIC_PERIOD;
		else if (v.equals("arabicPlain")) result = TextAutoNumberScheme.ARABIC_PLAIN;
		else if (v.equals("romanLcParenBoth")) result = TextAutoNumberScheme.ROMAN_LC_PAREN_BOTH;
		else if (v.equals("romanUcParenBoth")) result = TextAutoNumberScheme.ROMAN_UC_PAREN_BOTH;
		else if (v.equals("romanLcParenR")) result = TextAutoNumberScheme.ROMAN_LC_PAREN_R;
		else if (v.equals("romanUcParenR")) result = TextAutoNumberScheme.ROMAN_UC_PAREN_R;
		else if (v.equals("romanLcPeriod")) result = TextAutoNumberScheme.ROMAN_LC_PERIOD;
		else if (v.equals("romanUcPeriod")) result = TextAutoNumberScheme.ROMAN_UC_PERIOD;
		else if (v.equals("circleNumDbPlain")) result = TextAutoNumberScheme.CIRCLE_NUM_DB_PLAIN;
		else if (v.equals("circleNumWdBlackPlain")) result = TextAutoNumberScheme.CIRCLE_NUM_WD_BLACK_PLAIN;
		else if (v.equals("circleNumWdWhitePlain")) result = TextAutoNumberScheme.CIRCLE_NUM_WD_WHITE_PLAIN;
		else if (v.equals("arabicDbPeriod")) result = TextAutoNumberScheme.ARABIC_DB_PERIOD;
		else if (v.equals("arabicDbPlain")) result = TextAutoNumberScheme.ARABIC_DB_PLAIN;
		else if (v.equals("ea1ChsPeriod")) result = TextAutoNumberScheme.EA1_CHS_PERIOD;
		else if (v.equals("ea1ChsPlain")) result = TextAutoNumberScheme.EA1_CHS_PLAIN;
		else if (v.equals("ea1ChtPeriod")) result = TextAutoNumberScheme.EA1_CHT_PERIOD;
		else if (v.equals("ea1ChtPlain")) result = TextAutoNumberScheme.EA1_CHT_PLAIN;
		else if (v.equals("ea1JpnChsDbPeriod")) result = TextAutoNumberScheme.EA1_JPN_CHS_DB_PERIOD;
		else if (v.equals("ea1JpnKorPlain")) result = TextAutoNumberScheme.EA1_JPN_KOR_PLAIN;
		else if (v.equals("ea1JpnKorPeriod")) result = TextAutoNumberScheme.EA1_JPN_KOR_PERIOD;
		else if (v.equals("arabic1Minus")) result = TextAutoNumberScheme.ARABIC1_MINUS;
		else if (v.equals("arabic2Minus")) result = TextAutoNumberScheme.ARABIC2_MINUS;
		else if (v.equals("hebrew2Minus")) result = TextAutoNumberScheme.HEBREW2_MINUS;
		else if (v.equals("thaiAlphaPeriod")) result = TextAutoNumberScheme.THAI_ALPHA_PERIOD;
		else if (v.equals("thaiAlphaParenR")) result = TextAutoNumberScheme.THAI_ALPHA_PAREN_R;
		else if (v.equals("thaiAlphaParenBoth")) result = TextAutoNumberScheme.THAI_ALPHA_PAREN_BOTH;
		else if (v.equals("thaiNumPeriod")) result = TextAutoNumberScheme.THAI_NUM_PERIOD;
		else if (v.equals("thaiNumParenR")) result = TextAutoNumberScheme.THAI_NUM_PAREN_R;
		else if (v.equals("thaiNumParenBoth")) result = TextAutoNumberScheme.THAI_NUM_PAREN_BOTH;
		else if (v.equals("hindiAlphaPeriod")) result = TextAutoNumberScheme.HINDI_ALPHA_PERIOD;
		else if (v.equals("hindiNumPeriod")) result = TextAutoNumberScheme.HINDI_NUM_PERIOD;
		else if (v.equals("hindiNumParenR")) result = TextAutoNumberScheme.HINDI_NUM_PAREN_R;
		else if (v.equals("hindiAlpha1Period")) result = TextAutoNumberScheme.HINDI_ALPHA1_PERIOD;

		return result;
	}

	/**
	 * Inverse of parseTextAutoNumberScheme for all forty-one constants. For example,
	 * ROMAN_UC_PAREN_R gives romanUcParenR and HINDI_ALPHA1_PERIOD gives hindiAlpha1Period.
	 */
	public static String formatTextAutoNumberScheme(TextAutoNumberScheme e)
	{
		String s = "";

		if (e == TextAutoNumberScheme.ALPHA_LC_PAREN_BOTH) s = "alphaLcParenBoth";
		else if (e == TextAutoNumberScheme.ALPHA_UC_PAREN_BOTH) s = "alphaUcParenBoth";
		else if (e == TextAutoNumberScheme.ALPHA_LC_PAREN_R) s = "alphaLcParenR";
		else if (e == TextAutoNumberScheme.ALPHA_UC_PAREN_R) s = "alphaUcParenR";
		else if (e == TextAutoNumberScheme.ALPHA_LC_PERIOD) s = "alphaLcPeriod";
		else if (e == TextAutoNumberScheme.ALPHA_UC_PERIOD) s = "alphaUcPeriod";
		else if (e == TextAutoNumberScheme.ARABIC_PAREN_BOTH) s = "arabicParenBoth";
		else if (e == TextAutoNumberScheme.ARABIC_PAREN_R) s = "arabicParenR";
		else if (e == TextAutoNumberScheme.ARABIC_PERIOD) s = "arabicPeriod";
		else if (e == TextAutoNumberScheme.ARABIC_PLAIN) s = "arabicPlain";
		else if (e == TextAutoNumberScheme.ROMAN_LC_PAREN_BOTH) s = "romanLcParenBoth";
		else if (e == TextAutoNumberScheme.ROMAN_UC_PAREN_BOTH) s = "romanUcParenBoth";
		else if (e == TextAutoNumberScheme.ROMAN_LC_PAREN_R) s = "romanLcParenR";
		else if (e == TextAutoNumberScheme.ROMAN_UC_PAREN_R) s = "romanUcParenR";
		else if (e == TextAutoNumberScheme.ROMAN_LC_PERIOD) s = "romanLcPeriod";
		else if (e == TextAutoNumberScheme.ROMAN_UC_PERIOD) s = "romanUcPeriod";
		else if (e == TextAutoNumberScheme.CIRCLE_NUM_DB_PLAIN) s = "circleNumDbPlain";
		else if (e == TextAutoNumberScheme.CIRCLE_NUM_WD_BLACK_PLAIN) s = "circleNumWdBlackPlain";
		else if (e == TextAutoNumberScheme.CIRCLE_NUM_WD_WHITE_PLAIN) s = "circleNumWdWhitePlain";
		else if (e == TextAutoNumberScheme.ARABIC_DB_PERIOD) s = "arabicDbPeriod";
		else if (e == TextAutoNumberScheme.ARABIC_DB_PLAIN) s = "arabicDbPlain";
		else if (e == TextAutoNumberScheme.EA1_CHS_PERIOD) s = "ea1ChsPeriod";
		else if (e == TextAutoNumberScheme.EA1_CHS_PLAIN) s = "ea1ChsPlain";
		else if (e == TextAutoNumberScheme.EA1_CHT_PERIOD) s = "ea1ChtPeriod";
		else if (e == TextAutoNumberScheme.EA1_CHT_PLAIN) s = "ea1ChtPlain";
		else if (e == TextAutoNumberScheme.EA1_JPN_CHS_DB_PERIOD) s = "ea1JpnChsDbPeriod";
		else if (e == TextAutoNumberScheme.EA1_JPN_KOR_PLAIN) s = "ea1JpnKorPlain";
		else if (e == TextAutoNumberScheme.EA1_JPN_KOR_PERIOD) s = "ea1JpnKorPeriod";
		else if (e == TextAutoNumberScheme.ARABIC1_MINUS) s = "arabic1Minus";
		else if (e == TextAutoNumberScheme.ARABIC2_MINUS) s = "arabic2Minus";
		else if (e == TextAutoNumberScheme.HEBREW2_MINUS) s = "hebrew2Minus";
		else if (e == TextAutoNumberScheme.THAI_ALPHA_PERIOD) s = "thaiAlphaPeriod";
		else if (e == TextAutoNumberScheme.THAI_ALPHA_PAREN_R) s = "thaiAlphaParenR";
		else if (e == TextAutoNumberScheme.THAI_ALPHA_PAREN_BOTH) s = "thaiAlphaParenBoth";
		else if (e == TextAutoNumberScheme.THAI_NUM_PERIOD) s = "thaiNumPeriod";
		else if (e == TextAutoNumberScheme.THAI_NUM_PAREN_R) s = "thaiNumParenR";
		else if (e == TextAutoNumberScheme.THAI_NUM_PAREN_BOTH) s = "thaiNumParenBoth";
		else if (e == TextAutoNumberScheme.HINDI_ALPHA_PERIOD) s = "hindiAlphaPeriod";
		else if (e == TextAutoNumberScheme.HINDI_NUM_PERIOD) s = "hindiNumPeriod";
		else if (e == TextAutoNumberScheme.HINDI_NUM_PAREN_R) s = "hindiNumParenR";
		else if (e == TextAutoNumberScheme.HINDI_ALPHA1_PERIOD) s = "hindiAlpha1Period";

		return s;
	}

	/**
	 * Five blend names are recognised. screen also appears in parseBlipCompressionType, so the
	 * method the caller picks decides which enum the same text becomes.
	 */
	public static BlendMode parseBlendMode(String v)
	{
		BlendMode result = BlendMode.NONE;

		if (v.equals("over")) result = BlendMode.OVER;
		else if (v.equals("mult")) result = BlendMode.MULT;
		else if (v.equals("screen")) result = BlendMode.SCREEN;
		else if (v.equals("darken")) result = BlendMode.DARKEN;
		else if (v.equals("lighten")) result = BlendMode.LIGHTEN;

		return result;
	}

	/**
	 * OVER gives over and LIGHTEN gives lighten; parsing either result returns the same constant.
	 */
	public static String formatBlendMode(BlendMode e)
	{
		String s = "";

		if (e == BlendMode.OVER) s = "over";
		else if (e == BlendMode.MULT) s = "mult";
		else if (e == BlendMode.SCREEN) s = "screen";
		else if (e == BlendMode.DARKEN) s = "darken";
		else if (e == BlendMode.LIGHTEN) s = "lighten";

		return s;
	}

	/**
	 * The text none maps to NO_COMPRESSION, a listed value, while NONE remains the fallback for
	 * unmatched text such as None, NONE or an empty string.
	 */
	public static BlipCompressionType parseBlipCompressionType(String v)
	{
		BlipCompressionType result = BlipCompressionType.NONE;

		if (v.equals("email")) result = BlipCompressionType.EMAIL;
		else if (v.equals("screen")) result = BlipCompressionType.SCREEN;
		else if (v.equals("print")) result = BlipCompressionType.PRINT;
		else if (v.equals("hqprint")) result = BlipCompressionType.HQPRINT;
		else if (v.equals("none")) result = BlipCompressionType.NO_COMPRESSION;

		return result;
	}

	/**
	 * NO_COMPRESSION formats to none, but NONE formats to the empty string. So a parsed none
	 * survives a round trip, while unmatched text comes back empty.
	 */
	public static String blipCompressionTypeToString(BlipCompressionType e)
	{
		String s = "";

		if (e == BlipCompressionType.EMAIL) s = "email";
		else if (e == BlipCompressionType.SCREEN) s = "screen";
		else if (e == BlipCompressionType.PRINT) s = "print";
		else if (e == BlipCompressionType.HQPRINT) s = "hqprint";
		else if (e == BlipCompressionType.NO_COMPRESSION) s = "none";

		return s;
	}

	/**
	 * Twelve bevel preset names. circle is also accepted by parsePathShadeType; here it yields
	 * BevelPresetType.CIRCLE.
	 */
	public static BevelPresetType parseBevelPresetType(String v)
	{
		BevelPresetType result = BevelPresetType.NONE;

		if (v.equals("relaxedInset")) result = BevelPresetType.RELAXED_INSET;
		else if (v.equals("circle")) result = BevelPresetType.CIRCLE;
		else if (v.equals("slope")) result = BevelPresetType.SLOPE;
		else if (v.equals("cross")) result = BevelPresetType.CROSS;
		else if (v.equals("angle")) result = BevelPresetType.ANGLE;
		else if (v.equals("softRound")) result = BevelPresetType.SOFT_ROUND;
		else if (v.equals("convex")) result = BevelPresetType.CONVEX;
		else if (v.equals("coolSlant")) result = BevelPresetType.COOL_SLANT;
		else if (v.equals("divot")) result = BevelPresetType.DIVOT;
		else if (v.equals("riblet")) result = BevelPresetType.RIBLET;
		else if (v.equals("hardEdge")) result = BevelPresetType.HARD_EDGE;
		else if (v.equals("artDeco")) result = BevelPresetType.ART_DECO;

		return result;
	}

	/**
	 * For example, ART_DECO gives artDeco and RELAXED_INSET gives relaxedInset; any constant
	 * outside the twelve gives the empty string.
	 */
	public static String bevelPresetTypeToString(BevelPresetType e)
	{
		String s = "";

		if (e == BevelPresetType.RELAXED_INSET) s = "relaxedInset";
		else if (e == BevelPresetType.CIRCLE) s = "circle";
		else if (e == BevelPresetType.SLOPE) s = "slope";
		else if (e == BevelPresetType.CROSS) s = "cross";
		else if (e == BevelPresetType.ANGLE) s = "angle";
		else if (e == BevelPresetType.SOFT_ROUND) s = "softRound";
		else if (e == BevelPresetType.CONVEX) s = "convex";
		else if (e == BevelPresetType.COOL_SLANT) s = "coolSlant";
		else if (e == BevelPresetType.DIVOT) s = "divot";
		else if (e == BevelPresetType.RIBLET) s = "riblet";
		else if (e == BevelPresetType.HARD_EDGE) s = "hardEdge";
		else if (e == BevelPresetType.ART_DECO) s = "artDeco";

		return s;
	}

	/**
	 * Only ctr and in are recognised; text such as out, CTR or In returns NONE.
	 */
	public static PenAlignmentType parsePenAlignmentType(String v)
	{
		PenAlignmentType result = PenAlignmentType.NONE;

		if (v.equals("ctr")) result = PenAlignmentType.CTR;
		else if (v.equals("in")) result = PenAlignmentType.IN;

		return result;
	}

	/**
	 * o forwards to parsePenAlignmentType unchanged, so both names return the same constant for
	 * the same text.
	 */
	public static PenAlignmentType o(String v)
	{
		return parsePenAlignmentType(v);
	}

	/**
	 * This is the one formatter behind a, toXmlValue and penAlignmentTypeToString for this type,
	 * so a change here changes all three. CTR gives ctr and IN gives in.
	 */
	public static String formatPenAlignmentType(PenAlignmentType e)
	{
		String s = "";

		if (e == PenAlignmentType.CTR) s = "ctr";
		else if (e == PenAlignmentType.IN) s = "in";

		return s;
	}

	/**
	 * a is overloaded for seven enum types in this class and is chosen by the argument's static
	 * type. A bare null argument does not compile, because several overloads accept it.
	 */
	public static String a(PenAlignmentType e)
	{
		return formatPenAlignmentType(e);
	}

	/**
	 * toXmlValue has four overloads, for PenAlignmentType, LineCap, CompoundLineType and
	 * PresetLineDash, and each forwards to that type's formatter.
	 */
	public static String toXmlValue(PenAlignmentType e)
	{
		return formatPenAlignmentType(e);
	}

	/**
	 * Gives the same output as formatPenAlignmentType.
	 */
	public static String penAlignmentTypeToString(PenAlignmentType e)
	{
		return formatPenAlignmentType(e);
	}

	/**
	 * flat is also recognised by parsePresetMaterialType and x, so the same text maps to a
	 * different constant depending on which method is called. Here it gives LineCap.FLAT.
	 */
	public static LineCap parseLineCap(String v)
	{
		LineCap result = LineCap.NONE;

		if (v.equals("rnd")) result = LineCap.RND;
		else if (v.equals("sq")) result = LineCap.SQ;
		else if (v.equals("flat")) result = LineCap.FLAT;

		return result;
	}

	/**
	 * p forwards to parseLineCap and returns its result unchanged.
	 */
	public static LineCap p(String v)
	{
		return parseLineCap(v);
	}

	/**
	 * The shared formatter for a, toXmlValue and lineCapToString on LineCap. RND gives rnd, SQ
	 * gives sq and FLAT gives flat.
	 */
	public static String formatLineCap(LineCap e)
	{
		String s = "";

		if (e == LineCap.RND) s = "rnd";
		else if (e == LineCap.SQ) s = "sq";
		else if (e == LineCap.FLAT) s = "flat";

		return s;
	}

	/**
	 * The LineCap overload of a; it returns exactly what formatLineCap returns.
	 */
	public static String a(LineCap e)
	{
		return formatLineCap(e);
	}

	/**
	 * The LineCap overload of toXmlValue, with the same output as formatLineCap.
	 */
	public static String toXmlValue(LineCap e)
	{
		return formatLineCap(e);
	}

	/**
	 * Another name for formatLineCap.
	 */
	public static String lineCapToString(LineCap e)
	{
		return formatLineCap(e);
	}

	/**
	 * sng and dbl also appear in parseTextUnderlineType, but here they map to CompoundLineType
	 * constants. thickThin and thinThick are different whole strings and never match each other.
	 */
	public static CompoundLineType parseCompoundLineType(String v)
	{
		CompoundLineType result = CompoundLineType.NONE;

		if (v.equals("sng")) result = CompoundLineType.SNG;
		else if (v.equals("dbl")) result = CompoundLineType.DBL;
		else if (v.equals("thickThin")) result = CompoundLineType.THICK_THIN;
		else if (v.equals("thinThick")) result = CompoundLineType.THIN_THICK;
		else if (v.equals("tri")) result = CompoundLineType.TRI;

		return result;
	}

	/**
	 * q forwards to parseCompoundLineType and returns its result unchanged.
	 */
	public static CompoundLineType q(String v)
	{
		return parseCompoundLineType(v);
	}

	/**
	 * The shared formatter for a, toXmlValue and compoundLineTypeToString on this type. For
	 * example, THICK_THIN gives thickThin and TRI gives tri.
	 */
	public static String formatCompoundLineType(CompoundLineType e)
	{
		String s = "";

		if (e == CompoundLineType.SNG) s = "sng";
		else if (e == CompoundLineType.DBL) s = "dbl";
		else if (e == CompoundLineType.THICK_THIN) s = "thickThin";
		else if (e == CompoundLineType.THIN_THICK) s = "thinThick";
		else if (e == CompoundLineType.TRI) s = "tri";

		return s;
	}

	/**
	 * The CompoundLineType overload of a; its output matches formatCompoundLineType.
	 */
	public static String a(CompoundLineType e)
	{
		return formatCompoundLineType(e);
	}

	/**
	 * The CompoundLineType overload of toXmlValue.
	 */
	public static String toXmlValue(CompoundLineType e)
	{
		return formatCompoundLineType(e);
	}

	/**
	 * Another name for formatCompoundLineType.
	 */
	public static String compoundLineTypeToString(CompoundLineType e)
	{
		return formatCompoundLineType(e);
	}

	/**
	 * Eleven preset dash names. equals compares whole strings, so lgDashDotDot is not caught by
	 * the earlier dashDot or lgDashDot entries, and the order of the chain does not change any
	 * result.
	 */
	public static PresetLineDash parsePresetLineDash(String v)
	{
		PresetLineDash result = PresetLineDash.NONE;

		if (v.equals("solid")) result = PresetLineDash.SOLID;
		else if (v.equals("dot")) result = PresetLineDash.DOT;
		else if (v.equals("dash")) result = PresetLineDash.DASH;
		else if (v.equals("lgDash")) result = PresetLineDash.LG_DASH;
		else if (v.equals("dashDot")) result = PresetLineDash.DASH_DOT;
		else if (v.equals("lgDashDot")) result = PresetLineDash.LG_DASH_DOT;
		else if (v.equals("lgDashDotDot")) result = PresetLineDash.LG_DASH_DOT_DOT;
		else if (v.equals("sysDash")) result = PresetLineDash.SYS_DASH;
		else if (v.equals("sysDot")) result = PresetLineDash.SYS_DOT;
		else if (v.equals("sysDashDot")) result = PresetLineDash.SYS_DASH_DOT;
		else if (v.equals("sysDashDotDot")) result = PresetLineDash.SYS_DASH_DOT_DOT;

		return result;
	}

	/**
	 * r forwards to parsePresetLineDash and returns its result unchanged.
	 */
	public static PresetLineDash r(String v)
	{
		return parsePresetLineDash(v);
	}

	/**
	 * The shared formatter for a, toXmlValue and presetLineDashToString. For example, SYS_DASH_DOT
	 * gives sysDashDot and LG_DASH gives lgDash.
	 */
	public static String formatPresetLineDash(PresetLineDash e)
	{
		String s = "";

		if (e == PresetLineDash.SOLID) s = "solid";
		else if (e == PresetLineDash.DOT) s = "dot";
		else if (e == PresetLineDash.DASH) s = "dash";
		else if (e == PresetLineDash.LG_DASH) s = "lgDash";
		else if (e == PresetLineDash.DASH_DOT) s = "dashDot";
		else if (e == PresetLineDash.LG_DASH_DOT) s = "lgDashDot";
		else if (e == PresetLineDash.LG_DASH_DOT_DOT) s = "lgDashDotDot";
		else if (e == PresetLineDash.SYS_DASH) s = "sysDash";
		else if (e == PresetLineDash.SYS_DOT) s = "sysDot";
		else if (e == PresetLineDash.SYS_DASH_DOT) s = "sysDashDot";
		else if (e == PresetLineDash.SYS_DASH_DOT_DOT) s = "sysDashDotDot";

		return s;
	}

	/**
	 * The PresetLineDash overload of a; its output matches formatPresetLineDash.
	 */
	public static String a(PresetLineDash e)
	{
		return formatPresetLineDash(e);
	}

	/**
	 * The PresetLineDash overload of toXmlValue.
	 */
	public static String toXmlValue(PresetLineDash e)
	{
		return formatPresetLineDash(e);
	}

	/**
	 * Another name for formatPresetLineDash.
	 */
	public static String presetLineDashToString(PresetLineDash e)
	{
		return formatPresetLineDash(e);
	}

	/**
	 * h parses sixty-two camera preset names. The non-legacy oblique group has no front entry, so
	 * obliqueFront returns NONE, while legacyObliqueFront returns LEGACY_OBLIQUE_FRONT. The
	 * isometric off-axis names carry their digit, so isometricOffAxisLeft returns NONE.
	 */
	public static PresetCameraType h(String v)
	{
		PresetCameraType result = PresetCameraType.NONE;

		if (v.equals("legacyObliqueTopLeft")) result = PresetCameraType.LEGACY_OBLIQUE_TOP_LEFT;
		else if (v.equals("legacyObliqueTop")) result = PresetCameraType.LEGACY_OBLIQUE_TOP;
		else if (v.equals("legacyObliqueTopRight")) result = PresetCameraType.LEGACY_OBLIQUE_TOP_RIGHT;
		else if (v.equals("legacyObliqueLeft")) result = PresetCameraType.LEGACY_OBLIQUE_LEFT;
		else if (v.equals("legacyObliqueFront")) result = PresetCameraType.LEGACY_OBLIQUE_FRONT;
		else if (v.equals("legacyObliqueRight")) result = PresetCameraType.LEGACY_OBLIQUE_RIGHT;
		else if (v.equals("legacyObliqueBottomLeft")) result = PresetCameraType.LEGACY_OBLIQUE_BOTTOM_LEFT;
		else if (v.equals("legacyObliqueBottom")) result = PresetCameraType.LEGACY_OBLIQUE_BOTTOM;
		else if (v.equals("legacyObliqueBottomRight")) result = PresetCameraType.LEGACY_OBLIQUE_BOTTOM_RIGHT;
		else if (v.equals("legacyPerspectiveTopLeft")) result = PresetCameraType.LEGACY_PERSPECTIVE_TOP_LEFT;
		else if (v.equals("legacyPerspectiveTop")) result = PresetCameraType.LEGACY_PERSPECTIVE_TOP;
		else if (v.equals("legacyPerspectiveTopRight")) result = PresetCameraType.LEGACY_PERSPECTIVE_TOP_RIGHT;
		else if (v.equals("legacyPerspectiveLeft")) result = PresetCameraType.LEGACY_PERSPECTIVE_LEFT;
		else if (v.equals("legacyPerspectiveFront")) result = PresetCameraType.LEGACY_PERSPECTIVE_FRONT;
		else if (v.equals("legacyPerspectiveRight")) result = PresetCameraType.LEGACY_PERSPECTIVE_RIGHT;
		else if (v.equals("legacyPerspectiveBottomLeft")) result = PresetCameraType.LEGACY_PERSPECTIVE_BOTTOM_LEFT;
		else if (v.equals("legacyPerspectiveBottom")) result = PresetCameraType.LEGACY_PERSPECTIVE_BOTTOM;
		else if (v.equals("legacyPerspectiveBottomRight")) result = PresetCameraType.LEGACY_PERSPECTIVE_BOTTOM_RIGHT;
		else if (v.equals("orthographicFront")) result = PresetCameraType.ORTHOGRAPHIC_FRONT;
		else if (v.equals("isometricTopUp")) result = PresetCameraType.ISOMETRIC_TOP_UP;
		else if (v.equals("isometricTopDown")) result = PresetCameraType.ISOMETRIC_TOP_DOWN;
		else if (v.equals("isometricBottomUp")) result = PresetCameraType.ISOMETRIC_BOTTOM_UP;
		else if (v.equals("isometricBottomDown")) result = PresetCameraType.ISOMETRIC_BOTTOM_DOWN;
		else if (v.equals("isometricLeftUp")) result = PresetCameraType.ISOMETRIC_LEFT_UP;
		else if (v.equals("isometricLeftDown")) result = PresetCameraType.ISOMETRIC_LEFT_DOWN;
		else if (v.equals("isometricRightUp")) result = PresetCameraType.ISOMETRIC_RIGHT_UP;
		else if (v.equals("isometricRightDown")) result = PresetCameraType.ISOMETRIC_RIGHT_DOWN;
		else if (v.equals("isometricOffAxis1Left")) result = PresetCameraType.ISOMETRIC_OFF_AXIS1_LEFT;
		else if (v.equals("isometricOffAxis1Right")) result = PresetCameraType.ISOMETRIC_OFF_AXIS1_RIGHT;
		else if (v.equals("isometricOffAxis1Top")) result = PresetCameraType.ISOMETRIC_OFF_AXIS1_TOP;
		else if (v.equals("isometricOffAxis2Left")) result = PresetCameraType.ISOMETRIC_OFF_AXIS2_LEFT;
		else if (v.equals("isometricOffAxis2Right")) result = PresetCameraType.ISOMETRIC_OFF_AXIS2_RIGHT;
		else if (v.equals("isometricOffAxis2Top")) result = PresetCameraType.ISOMETRIC_OFF_AXIS2_TOP;
		else if (v.equals("isometricOffAxis3Left")) result = PresetCameraType.ISOMETRIC_OFF_AXIS3_LEFT;
		else if (v.equals("isometricOffAxis3Right")) result = PresetCameraType.ISOMETRIC_OFF_AXIS3_RIGHT;
		else if (v.equals("isometricOffAxis3Bottom")) result = PresetCameraType.ISOMETRIC_OFF_AXIS3_BOTTOM;
		else if (v.equals("isometricOffAxis4Left")) result = PresetCameraType.ISOMETRIC_OFF_AXIS4_LEFT;
		else if (v.equals("isometricOffAxis4Right")) result = PresetCameraType.ISOMETRIC_OFF_AXIS4_RIGHT;
		else if (v.equals("isometricOffAxis4Bottom")) result = PresetCameraType.ISOMETRIC_OFF_AXIS4_BOTTOM;
		else if (v.equals("obliqueTopLeft")) result = PresetCameraType.OBLIQUE_TOP_LEFT;
		else if (v.equals("obliqueTop")) result = PresetCameraType.OBLIQUE_TOP;
		else if (v.equals("obliqueTopRight")) result = PresetCameraType.OBLIQUE_TOP_RIGHT;
		else if (v.equals("obliqueLeft")) result = PresetCameraType.OBLIQUE_LEFT;
		else if (v.equals("obliqueRight")) result = PresetCameraType.OBLIQUE_RIGHT;
		else if (v.equals("obliqueBottomLeft")) result = PresetCameraType.OBLIQUE_BOTTOM_LEFT;
		else if (v.equals("obliqueBottom")) result = PresetCameraType.OBLIQUE_BOTTOM;
		else if (v.equals("obliqueBottomRight")) result = PresetCameraType.OBLIQUE_BOTTOM_RIGHT;
		else if (v.equals("perspectiveFront")) result = PresetCameraType.PERSPECTIVE_FRONT;
		else if (v.equals("perspectiveLeft")) result = PresetCameraType.PERSPECTIVE_LEFT;
		else if (v.equals("perspectiveRight")) result = PresetCameraType.PERSPECTIVE_RIGHT;
		else if (v.equals("perspectiveAbove")) result = PresetCameraType.PERSPECTIVE_ABOVE;
		else if (v.equals("perspectiveBelow")) result = PresetCameraType.PERSPECTIVE_BELOW;
		else if (v.equals("perspectiveAboveLeftFacing")) result = PresetCameraType.PERSPECTIVE_ABOVE_LEFT_FACING;
		else if (v.equals("perspectiveAboveRightFacing")) result = PresetCameraType.PERSPECTIVE_ABOVE_RIGHT_FACING;
		else if (v.equals("perspectiveContrastingLeftFacing")) result = PresetCameraType.PERSPECTIVE_CONTRASTING_LEFT_FACING;
		else if (v.equals("perspectiveContrastingRightFacing")) result = PresetCameraType.PERSPECTIVE_CONTRASTING_RIGHT_FACING;
		else if (v.equals("perspectiveHeroicLeftFacing")) result = PresetCameraType.PERSPECTIVE_HEROIC_LEFT_FACING;
		else if (v.equals("perspectiveHeroicRightFacing")) result = PresetCameraType.PERSPECTIVE_HEROIC_RIGHT_FACING;
		else if (v.equals("perspectiveHeroicExtremeLeftFacing")) result = PresetCameraType.PERSPECTIVE_HEROIC_EXTREME_LEFT_FACING;
		else if (v.equals("perspectiveHeroicExtremeRightFacing")) result = PresetCameraType.PERSPECTIVE_HEROIC_EXTREME_RIGHT_FACING;
		else if (v.equals("perspectiveRelaxed")) result = PresetCameraType.PERSPECTIVE_RELAXED;
		else if (v.equals("perspectiveRelaxedModerately")) result = PresetCameraType.PERSPECTIVE_RELAXED_MODERATELY;

		return result;
	}

	/**
	 * Inverse of h for all sixty-two constants. For example, ISOMETRIC_OFF_AXIS2_TOP gives
	 * isometricOffAxis2Top and PERSPECTIVE_RELAXED_MODERATELY gives perspectiveRelaxedModerately.
	 */
	public static String a(PresetCameraType e)
	{
		String s = "";

		if (e == PresetCameraType.LEGACY_OBLIQUE_TOP_LEFT) s = "legacyObliqueTopLeft";
		else if (e == PresetCameraType.LEGACY_OBLIQUE_TOP) s = "legacyObliqueTop";
		else if (e == PresetCameraType.LEGACY_OBLIQUE_TOP_RIGHT) s = "legacyObliqueTopRight";
		else if (e == PresetCameraType.LEGACY_OBLIQUE_LEFT) s = "legacyObliqueLeft";
		else if (e == PresetCameraType.LEGACY_OBLIQUE_FRONT) s = "legacyObliqueFront";
		else if (e == PresetCameraType.LEGACY_OBLIQUE_RIGHT) s = "legacyObliqueRight";
		else if (e == PresetCameraType.LEGACY_OBLIQUE_BOTTOM_LEFT) s = "legacyObliqueBottomLeft";
		else if (e == PresetCameraType.LEGACY_OBLIQUE_BOTTOM) s = "legacyObliqueBottom";
		else if (e == PresetCameraType.LEGACY_OBLIQUE_BOTTOM_RIGHT) s = "legacyObliqueBottomRight";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_TOP_LEFT) s = "legacyPerspectiveTopLeft";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_TOP) s = "legacyPerspectiveTop";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_TOP_RIGHT) s = "legacyPerspectiveTopRight";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_LEFT) s = "legacyPerspectiveLeft";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_FRONT) s = "legacyPerspectiveFront";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_RIGHT) s = "legacyPerspectiveRight";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_BOTTOM_LEFT) s = "legacyPerspectiveBottomLeft";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_BOTTOM) s = "legacyPerspectiveBottom";
		else if (e == PresetCameraType.LEGACY_PERSPECTIVE_BOTTOM_RIGHT) s = "legacyPerspectiveBottomRight";
		else if (e == PresetCameraType.ORTHOGRAPHIC_FRONT) s = "orthographicFront";
		else if (e == PresetCameraType.ISOMETRIC_TOP_UP) s = "isometricTopUp";
		else if (e == PresetCameraType.ISOMETRIC_TOP_DOWN) s = "isometricTopDown";
		else if (e == PresetCameraType.ISOMETRIC_BOTTOM_UP) s = "isometricBottomUp";
		else if (e == PresetCameraType.ISOMETRIC_BOTTOM_DOWN) s = "isometricBottomDown";
		else if (e == PresetCameraType.ISOMETRIC_LEFT_UP) s = "isometricLeftUp";
		else if (e == PresetCameraType.ISOMETRIC_LEFT_DOWN) s = "isometricLeftDown";
		else if (e == PresetCameraType.ISOMETRIC_RIGHT_UP) s = "isometricRightUp";
		else if (e == PresetCameraType.ISOMETRIC_RIGHT_DOWN) s = "isometricRightDown";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS1_LEFT) s = "isometricOffAxis1Left";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS1_RIGHT) s = "isometricOffAxis1Right";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS1_TOP) s = "isometricOffAxis1Top";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS2_LEFT) s = "isometricOffAxis2Left";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS2_RIGHT) s = "isometricOffAxis2Right";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS2_TOP) s = "isometricOffAxis2Top";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS3_LEFT) s = "isometricOffAxis3Left";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS3_RIGHT) s = "isometricOffAxis3Right";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS3_BOTTOM) s = "isometricOffAxis3Bottom";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS4_LEFT) s = "isometricOffAxis4Left";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS4_RIGHT) s = "isometricOffAxis4Right";
		else if (e == PresetCameraType.ISOMETRIC_OFF_AXIS4_BOTTOM) s = "isometricOffAxis4Bottom";
		else if (e == PresetCameraType.OBLIQUE_TOP_LEFT) s = "obliqueTopLeft";
		else if (e == PresetCameraType.OBLIQUE_TOP) s = "obliqueTop";
		else if (e == PresetCameraType.OBLIQUE_TOP_RIGHT) s = "obliqueTopRight";
		else if (e == PresetCameraType.OBLIQUE_LEFT) s = "obliqueLeft";
		else if (e == PresetCameraType.OBLIQUE_RIGHT) s = "obliqueRight";
		else if (e == PresetCameraType.OBLIQUE_BOTTOM_LEFT) s = "obliqueBottomLeft";
		else if (e == PresetCameraType.OBLIQUE_BOTTOM) s = "obliqueBottom";
		else if (e == PresetCameraType.OBLIQUE_BOTTOM_RIGHT) s = "obliqueBottomRight";
		else if (e == PresetCameraType.PERSPECTIVE_FRONT) s = "perspectiveFront";
		else if (e == PresetCameraType.PERSPECTIVE_LEFT) s = "perspectiveLeft";
		else if (e == PresetCameraType.PERSPECTIVE_RIGHT) s = "perspectiveRight";
		else if (e == PresetCameraType.PERSPECTIVE_ABOVE) s = "perspectiveAbove";
		else if (e == PresetCameraType.PERSPECTIVE_BELOW) s = "perspectiveBelow";
		else if (e == PresetCameraType.PERSPECTIVE_ABOVE_LEFT_FACING) s = "perspectiveAboveLeftFacing";
		else if (e == PresetCameraType.PERSPECTIVE_ABOVE_RIGHT_FACING) s = "perspectiveAboveRightFacing";
		else if (e == PresetCameraType.PERSPECTIVE_CONTRASTING_LEFT_FACING) s = "perspectiveContrastingLeftFacing";
		else if (e == PresetCameraType.PERSPECTIVE_CONTRASTING_RIGHT_FACING) s = "perspectiveContrastingRightFacing";
		else if (e == PresetCameraType.PERSPECTIVE_HEROIC_LEFT_FACING) s = "perspectiveHeroicLeftFacing";
		else if (e == PresetCameraType.PERSPECTIVE_HEROIC_RIGHT_FACING) s = "perspectiveHeroicRightFacing";
		else if (e == PresetCameraType.PERSPECTIVE_HEROIC_EXTREME_LEFT_FACING) s = "perspectiveHeroicExtremeLeftFacing";
		else if (e == PresetCameraType.PERSPECTIVE_HEROIC_EXTREME_RIGHT_FACING) s = "perspectiveHeroicExtremeRightFacing";
		else if (e == PresetCameraType.PERSPECTIVE_RELAXED) s = "perspectiveRelaxed";
		else if (e == PresetCameraType.PERSPECTIVE_RELAXED_MODERATELY) s = "perspectiveRelaxedModerately";

		return s;
	}

	/**
	 * x parses twenty-seven light rig names. threePt and twoPt must be spelled exactly so, so 3pt
	 * or ThreePt return NONE. flat here gives LightRigType.FLAT, not the LineCap or material
	 * constant.
	 */
	public static LightRigType x(String v)
	{
		LightRigType result = LightRigType.NONE;

		if (v.equals("legacyFlat1")) result = LightRigType.LEGACY_FLAT1;
		else if (v.equals("legacyFlat2")) result = LightRigType.LEGACY_FLAT2;
		else if (v.equals("legacyFlat3")) result = LightRigType.LEGACY_FLAT3;
		else if (v.equals("legacyFlat4")) result = LightRigType.LEGACY_FLAT4;
		else if (v.equals("legacyNormal1")) result = LightRigType.LEGACY_NORMAL1;
		else if (v.equals("legacyNormal2")) result = LightRigType.LEGACY_NORMAL2;
		else if (v.equals("legacyNormal3")) result = LightRigType.LEGACY_NORMAL3;
		else if (v.equals("legacyNormal4")) result = LightRigType.LEGACY_NORMAL4;
		else if (v.equals("legacyHarsh1")) result = LightRigType.LEGACY_HARSH1;
		else if (v.equals("legacyHarsh2")) result = LightRigType.LEGACY_HARSH2;
		else if (v.equals("legacyHarsh3")) result = LightRigType.LEGACY_HARSH3;
		else if (v.equals("legacyHarsh4")) result = LightRigType.LEGACY_HARSH4;
		else if (v.equals("threePt")) result = LightRigType.THREE_PT;
		else if (v.equals("balanced")) result = LightRigType.BALANCED;
		else if (v.equals("soft")) result = LightRigType.SOFT;
		else if (v.equals("harsh")) result = LightRigType.HARSH;
		else if (v.equals("flood")) result = LightRigType.FLOOD;
		else if (v.equals("contrasting")) result = LightRigType.CONTRASTING;
		else if (v.equals("morning")) result = LightRigType.MORNING;
		else if (v.equals("sunrise")) result = LightRigType.SUNRISE;
		else if (v.equals("sunset")) result = LightRigType.SUNSET;
		else if (v.equals("chilly")) result = LightRigType.CHILLY;
		else if (v.equals("freezing")) result = LightRigType.FREEZING;
		else if (v.equals("flat")) result = LightRigType.FLAT;
		else if (v.equals("twoPt")) result = LightRigType.TWO_PT;
		else if (v.equals("glow")) result = LightRigType.GLOW;
		else if (v.equals("brightRoom")) result = LightRigType.BRIGHT_ROOM;

		return result;
	}

	/**
	 * Inverse of x. For example, BRIGHT_ROOM gives brightRoom and LEGACY_HARSH4 gives
	 * legacyHarsh4; NONE gives the empty string.
	 */
	public static String a(LightRigType e)
	{
		String s = "";

		if (e == LightRigType.LEGACY_FLAT1) s = "legacyFlat1";
		else if (e == LightRigType.LEGACY_FLAT2) s = "legacyFlat2";
		else if (e == LightRigType.LEGACY_FLAT3) s = "legacyFlat3";
		else if (e == LightRigType.LEGACY_FLAT4) s = "legacyFlat4";
		else if (e == LightRigType.LEGACY_NORMAL1) s = "legacyNormal1";
		else if (e == LightRigType.LEGACY_NORMAL2) s = "legacyNormal2";
		else if (e == LightRigType.LEGACY_NORMAL3) s = "legacyNormal3";
		else if (e == LightRigType.LEGACY_NORMAL4) s = "legacyNormal4";
		else if (e == LightRigType.LEGACY_HARSH1) s = "legacyHarsh1";
		else if (e == LightRigType.LEGACY_HARSH2) s = "legacyHarsh2";
		else if (e == LightRigType.LEGACY_HARSH3) s = "legacyHarsh3";
		else if (e == LightRigType.LEGACY_HARSH4) s = "legacyHarsh4";
		else if (e == LightRigType.THREE_PT) s = "threePt";
		else if (e == LightRigType.BALANCED) s = "balanced";
		else if (e == LightRigType.SOFT) s = "soft";
		else if (e == LightRigType.HARSH) s = "harsh";
		else if (e == LightRigType.FLOOD) s = "flood";
		else if (e == LightRigType.CONTRASTING) s = "contrasting";
		else if (e == LightRigType.MORNING) s = "morning";
		else if (e == LightRigType.SUNRISE) s = "sunrise";
		else if (e == LightRigType.SUNSET) s = "sunset";
		else if (e == LightRigType.CHILLY) s = "chilly";
		else if (e == LightRigType.FREEZING) s = "freezing";
		else if (e == LightRigType.FLAT) s = "flat";
		else if (e == LightRigType.TWO_PT) s = "twoPt";
		else if (e == LightRigType.GLOW) s = "glow";
		else if (e == LightRigType.BRIGHT_ROOM) s = "brightRoom";

		return s;
	}

	/**
	 * y accepts the eight codes tl, t, tr, l, r, bl, b and br. Unlike parseRectangleAlignment it
	 * has no ctr entry, so y applied to ctr returns NONE.
	 */
	public static LightRigDirection y(String v)
	{
		LightRigDirection result = LightRigDirection.NONE;

		if (v.equals("tl")) result = LightRigDirection.TL;
		else if (v.equals("t")) result = LightRigDirection.T;
		else if (v.equals("tr")) result = LightRigDirection.TR;
		else if (v.equals("l")) result = LightRigDirection.L;
		else if (v.equals("r")) result = LightRigDirection.R;
		else if (v.equals("bl")) result = LightRigDirection.BL;
		else if (v.equals("b")) result = LightRigDirection.B;
		else if (v.equals("br")) result = LightRigDirection.BR;

		return result;
	}

	/**
	 * Inverse of y. For example, T gives t, BL gives bl and BR gives br.
	 */
	public static String a(LightRigDirection e)
	{
		String s = "";

		if (e == LightRigDirection.TL) s = "tl";
		else if (e == LightRigDirection.T) s = "t";
		else if (e == LightRigDirection.TR) s = "tr";
		else if (e == LightRigDirection.L) s = "l";
		else if (e == LightRigDirection.R) s = "r";
		else if (e == LightRigDirection.BL) s = "bl";
		else if (e == LightRigDirection.B) s = "b";
		else if (e == LightRigDirection.BR) s = "br";

		return s;
	}

	/**
	 * none maps to NO_CAPS, a listed value, while unmatched text such as None or caps falls back
	 * to NONE.
	 */
	public static TextCapsType parseTextCapsType(String v)
	{
		TextCapsType result = TextCapsType.NONE;

		if (v.equals("none")) result = TextCapsType.NO_CAPS;
		else if (v.equals("small")) result = TextCapsType.SMALL;
		else if (v.equals("all")) result = TextCapsType.ALL;

		return result;
	}

	/**
	 * NO_CAPS formats to none and NONE formats to the empty string, so the two constants give
	 * different output.
	 */
	public static String formatTextCapsType(TextCapsType e)
	{
		String s = "";

		if (e == TextCapsType.NO_CAPS) s = "none";
		else if (e == TextCapsType.SMALL) s = "small";
		else if (e == TextCapsType.ALL) s = "all";

		return s;
	}

	/**
	 * Gives the same output as formatTextCapsType.
	 */
	public static String textCapsTypeToString(TextCapsType e)
	{
		return formatTextCapsType(e);
	}

	/**
	 * noStrike, sngStrike and dblStrike are recognised. The shorter sng and dbl that other parsers
	 * accept return NONE here.
	 */
	public static TextStrikeType parseTextStrikeType(String v)
	{
		TextStrikeType result = TextStrikeType.NONE;

		if (v.equals("noStrike")) result = TextStrikeType.NO_STRIKE;
		else if (v.equals("sngStrike")) result = TextStrikeType.SNG_STRIKE;
		else if (v.equals("dblStrike")) result = TextStrikeType.DBL_STRIKE;

		return result;
	}

	/**
	 * NO_STRIKE gives noStrike, which differs from the empty string that NONE gives.
	 */
	public static String formatTextStrikeType(TextStrikeType e)
	{
		String s = "";

		if (e == TextStrikeType.NO_STRIKE) s = "noStrike";
		else if (e == TextStrikeType.SNG_STRIKE) s = "sngStrike";
		else if (e == TextStrikeType.DBL_STRIKE) s = "dblStrike";

		return s;
	}

	/**
	 * Another name for formatTextStrikeType.
	 */
	public static String textStrikeTypeToString(TextStrikeType e)
	{
		return formatTextStrikeType(e);
	}

	/**
	 * Eighteen underline names; none maps to NO_UNDERLINE. sng, dbl and dash are shared with
	 * parseCompoundLineType and parsePresetLineDash, but here they produce TextUnderlineType
	 * constants. wavyDbl must match whole, so wavyDouble returns NONE.
	 */
	public static TextUnderlineType parseTextUnderlineType(String v)
	{
		TextUnderlineType result = TextUnderlineType.NONE;

		if (v.equals("none")) result = TextUnderlineType.NO_UNDERLINE;
		else if (v.equals("words")) result = TextUnderlineType.WORDS;
		else if (v.equals("sng")) result = TextUnderlineType.SNG;
		else if (v.equals("dbl")) result = TextUnderlineType.DBL;
		else if (v.equals("heavy")) result = TextUnderlineType.HEAVY;
		else if (v.equals("dotted")) result = TextUnderlineType.DOTTED;
		else if (v.equals("dottedHeavy")) result = TextUnderlineType.DOTTED_HEAVY;
		else if (v.equals("dash")) result = TextUnderlineType.DASH;
		else if (v.equals("dashHeavy")) result = TextUnderlineType.DASH_HEAVY;
		else if (v.equals("dashLong")) result = TextUnderlineType.DASH_LONG;
		else if (v.equals("dashLongHeavy")) result = TextUnderlineType.DASH_LONG_HEAVY;
		else if (v.equals("dotDash")) result = TextUnderlineType.DOT_DASH;
		else if (v.equals("dotDashHeavy")) result = TextUnderlineType.DOT_DASH_HEAVY;
		else if (v.equals("dotDotDash")) result = TextUnderlineType.DOT_DOT_DASH;
		else if (v.equals("dotDotDashHeavy")) result = TextUnderlineType.DOT_DOT_DASH_HEAVY;
		else if (v.equals("wavy")) result = TextUnderlineType.WAVY;
		else if (v.equals("wavyHeavy")) result = TextUnderlineType.WAVY_HEAVY;
		else if (v.equals("wavyDbl")) result = TextUnderlineType.WAVY_DBL;

		return result;
	}

	/**
	 * Inverse of parseTextUnderlineType. For example, NO_UNDERLINE gives none and
	 * DOT_DOT_DASH_HEAVY gives dotDotDashHeavy.
	 */
	public static String formatTextUnderlineType(TextUnderlineType e)
	{
		String s = "";

		if (e == TextUnderlineType.NO_UNDERLINE) s = "none";
		else if (e == TextUnderlineType.WORDS) s = "words";
		else if (e == TextUnderlineType.SNG) s = "sng";
		else if (e == TextUnderlineType.DBL) s = "dbl";
		else if (e == TextUnderlineType.HEAVY) s = "heavy";
		else if (e == TextUnderlineType.DOTTED) s = "dotted";
		else if (e == TextUnderlineType.DOTTED_HEAVY) s = "dottedHeavy";
		else if (e == TextUnderlineType.DASH) s = "dash";
		else if (e == TextUnderlineType.DASH_HEAVY) s = "dashHeavy";
		else if (e == TextUnderlineType.DASH_LONG) s = "dashLong";
		else if (e == TextUnderlineType.DASH_LONG_HEAVY) s = "dashLongHeavy";
		else if (e == TextUnderlineType.DOT_DASH) s = "dotDash";
		else if (e == TextUnderlineType.DOT_DASH_HEAVY) s = "dotDashHeavy";
		else if (e == TextUnderlineType.DOT_DOT_DASH) s = "dotDotDash";
		else if (e == TextUnderlineType.DOT_DOT_DASH_HEAVY) s = "dotDotDashHeavy";
		else if (e == TextUnderlineType.WAVY) s = "wavy";
		else if (e == TextUnderlineType.WAVY_HEAVY) s = "wavyHeavy";
		else if (e == TextUnderlineType.WAVY_DBL) s = "wavyDbl";

		return s;
	}

	/**
	 * Another name for formatTextUnderlineType.
	 */
	public static String textUnderlineTypeToString(TextUnderlineType e)
	{
		return formatTextUnderlineType(e);
	}

	/**
	 * Only sib and tree are recognised; any other text, including SIB, returns NONE.
	 */
	public static EffectContainerType parseEffectContainerType(String v)
	{
		EffectContainerType result = EffectContainerType.NONE;

		if (v.equals("sib")) result = EffectContainerType.SIB;
		else if (v.equals("tree")) result = EffectContainerType.TREE;

		return result;
	}

	/**
	 * SIB gives sib and TREE gives tree; anything else gives the empty string.
	 */
	public static String formatEffectContainerType(EffectContainerType e)
	{
		String s = "";

		if (e == EffectContainerType.SIB) s = "sib";
		else if (e == EffectContainerType.TREE) s = "tree";

		return s;
	}

	/**
	 * Another name for formatEffectContainerType.
	 */
	public static String effectContainerTypeToString(EffectContainerType e)
	{
		return formatEffectContainerType(e);
	}

	/**
	 * Nine alignment codes: the eight edge and corner codes that y also accepts, plus ctr.
	 */
	public static RectangleAlignment parseRectangleAlignment(String v)
	{
		RectangleAlignment result = RectangleAlignment.NONE;

		if (v.equals("tl")) result = RectangleAlignment.TL;
		else if (v.equals("t")) result = RectangleAlignment.T;
		else if (v.equals("tr")) result = RectangleAlignment.TR;
		else if (v.equals("l")) result = RectangleAlignment.L;
		else if (v.equals("ctr")) result = RectangleAlignment.CTR;
		else if (v.equals("r")) result = RectangleAlignment.R;
		else if (v.equals("bl")) result = RectangleAlignment.BL;
		else if (v.equals("b")) result = RectangleAlignment.B;
		else if (v.equals("br")) result = RectangleAlignment.BR;

		return result;
	}

	/**
	 * For example, CTR gives ctr and TL gives tl.
	 */
	public static String formatRectangleAlignment(RectangleAlignment e)
	{
		String s = "";

		if (e == RectangleAlignment.TL) s = "tl";
		else if (e == RectangleAlignment.T) s = "t";
		else if (e == RectangleAlignment.TR) s = "tr";
		else if (e == RectangleAlignment.L) s = "l";
		else if (e == RectangleAlignment.CTR) s = "ctr";
		else if (e == RectangleAlignment.R) s = "r";
		else if (e == RectangleAlignment.BL) s = "bl";
		else if (e == RectangleAlignment.B) s = "b";
		else if (e == RectangleAlignment.BR) s = "br";

		return s;
	}

	/**
	 * Another name for formatRectangleAlignment.
	 */
	public static String rectangleAlignmentToString(RectangleAlignment e)
	{
		return formatRectangleAlignment(e);
	}

	/**
	 * shape, circle and rect are recognised; circle maps to PathShadeType.CIRCLE here, not to the
	 * bevel constant.
	 */
	public static PathShadeType parsePathShadeType(String v)
	{
		PathShadeType result = PathShadeType.NONE;

		if (v.equals("shape")) result = PathShadeType.SHAPE;
		else if (v.equals("circle")) result = PathShadeType.CIRCLE;
		else if (v.equals("rect")) result = PathShadeType.RECT;

		return result;
	}

	/**
	 * SHAPE gives shape and RECT gives rect. This type has no other formatter name in the class.
	 */
	public static String formatPathShadeType(PathShadeType e)
	{
		String s = "";

		if (e == PathShadeType.SHAPE) s = "shape";
		else if (e == PathShadeType.CIRCLE) s = "circle";
		else if (e == PathShadeType.RECT) s = "rect";

		return s;
	}

	/**
	 * Recognises shdw1 to shdw20 only. shdw0, shdw21 and Shdw1 return NONE. The number is matched
	 * as text, so shdw01 also returns NONE.
	 */
	public static PresetShadowValue parsePresetShadowValue(String v)
	{
		PresetShadowValue result = PresetShadowValue.NONE;

		if (v.equals("shdw1")) result = PresetShadowValue.SHDW1;
		else if (v.equals("shdw2")) result = PresetShadowValue.SHDW2;
		else if (v.equals("shdw3")) result = PresetShadowValue.SHDW3;
		else if (v.equals("shdw4")) result = PresetShadowValue.SHDW4;
		else if (v.equals("shdw5")) result = PresetShadowValue.SHDW5;
		else if (v.equals("shdw6")) result = PresetShadowValue.SHDW6;
		else if (v.equals("shdw7")) result = PresetShadowValue.SHDW7;
		else if (v.equals("shdw8")) result = PresetShadowValue.SHDW8;
		else if (v.equals("shdw9")) result = PresetShadowValue.SHDW9;
		else if (v.equals("shdw10")) result = PresetShadowValue.SHDW10;
		else if (v.equals("shdw11")) result = PresetShadowValue.SHDW11;
		else if (v.equals("shdw12")) result = PresetShadowValue.SHDW12;
		else if (v.equals("shdw13")) result = PresetShadowValue.SHDW13;
		else if (v.equals("shdw14")) result = PresetShadowValue.SHDW14;
		else if (v.equals("shdw15")) result = PresetShadowValue.SHDW15;
		else if (v.equals("shdw16")) result = PresetShadowValue.SHDW16;
		else if (v.equals("shdw17")) result = PresetShadowValue.SHDW17;
		else if (v.equals("shdw18")) result = PresetShadowValue.SHDW18;
		else if (v.equals("shdw19")) result = PresetShadowValue.SHDW19;
		else if (v.equals("shdw20")) result = PresetShadowValue.SHDW20;

		return result;
	}

	/**
	 * For example, SHDW20 gives shdw20. NONE or null gives the empty string.
	 */
	public static String presetShadowValueToString(PresetShadowValue e)
	{
		String s = "";

		if (e == PresetShadowValue.SHDW1) s = "shdw1";
		else if (e == PresetShadowValue.SHDW2) s = "shdw2";
		else if (e == PresetShadowValue.SHDW3) s = "shdw3";
		else if (e == PresetShadowValue.SHDW4) s = "shdw4";
		else if (e == PresetShadowValue.SHDW5) s = "shdw5";
		else if (e == PresetShadowValue.SHDW6) s = "shdw6";
		else if (e == PresetShadowValue.SHDW7) s = "shdw7";
		else if (e == PresetShadowValue.SHDW8) s = "shdw8";
		else if (e == PresetShadowValue.SHDW9) s = "shdw9";
		else if (e == PresetShadowValue.SHDW10) s = "shdw10";
		else if (e == PresetShadowValue.SHDW11) s = "shdw11";
		else if (e == PresetShadowValue.SHDW12) s = "shdw12";
		else if (e == PresetShadowValue.SHDW13) s = "shdw13";
		else if (e == PresetShadowValue.SHDW14) s = "shdw14";
		else if (e == PresetShadowValue.SHDW15) s = "shdw15";
		else if (e == PresetShadowValue.SHDW16) s = "shdw16";
		else if (e == PresetShadowValue.SHDW17) s = "shdw17";
		else if (e == PresetShadowValue.SHDW18) s = "shdw18";
		else if (e == PresetShadowValue.SHDW19) s = "shdw19";
		else if (e == PresetShadowValue.SHDW20) s = "shdw20";

		return s;
	}

	/**
	 * Five anchoring codes: t, ctr, b, just and dist. The codes l and r, which other parsers here
	 * accept, return NONE.
	 */
	public static TextAnchoringType parseTextAnchoringType(String v)
	{
		TextAnchoringType result = TextAnchoringType.NONE;

		if (v.equals("t")) result = TextAnchoringType.T;
		else if (v.equals("ctr")) result = TextAnchoringType.CTR;
		else if (v.equals("b")) result = TextAnchoringType.B;
		else if (v.equals("just")) result = TextAnchoringType.JUST;
		else if (v.equals("dist")) result = TextAnchoringType.DIST;

		return result;
	}

	/**
	 * This overload takes the constant and returns its text; for example, JUST gives just. A bare
	 * null argument does not compile against the two overloads.
	 */
	public static String parseTextAnchoringType(TextAnchoringType e)
	{
		String s = "";

		if (e == TextAnchoringType.T) s = "t";
		else if (e == TextAnchoringType.CTR) s = "ctr";
		else if (e == TextAnchoringType.B) s = "b";
		else if (e == TextAnchoringType.JUST) s = "just";
		else if (e == TextAnchoringType.DIST) s = "dist";

		return s;
	}

	/**
	 * overflow and clip are the only recognised values.
	 */
	public static TextHorizontalOverflowType parseTextHorizontalOverflowType(String v)
	{
		TextHorizontalOverflowType result = TextHorizontalOverflowType.NONE;

		if (v.equals("overflow")) result = TextHorizontalOverflowType.OVERFLOW;
		else if (v.equals("clip")) result = TextHorizontalOverflowType.CLIP;

		return result;
	}

	/**
	 * This overload returns text: OVERFLOW gives overflow, CLIP gives clip, and anything else
	 * gives the empty string.
	 */
	public static String parseTextHorizontalOverflowType(TextHorizontalOverflowType e)
	{
		String s = "";

		if (e == TextHorizontalOverflowType.OVERFLOW) s = "overflow";
		else if (e == TextHorizontalOverflowType.CLIP) s = "clip";

		return s;
	}

	/**
	 * Seven orientation names. Matching is exact, so vert followed by a space, or VERT, returns
	 * NONE. vert270 must include its digits to reach VERT270.
	 */
	public static VerticalTextType parseVerticalTextType(String v)
	{
		VerticalTextType result = VerticalTextType.NONE;

		if (v.equals("horz")) result = VerticalTextType.HORZ;
		else if (v.equals("vert")) result = VerticalTextType.VERT;
		else if (v.equals("vert270")) result = VerticalTextType.VERT270;
		else if (v.equals("wordArtVert")) result = VerticalTextType.WORD_ART_VERT;
		else if (v.equals("eaVert")) result = VerticalTextType.EA_VERT;
		else if (v.equals("mongolianVert")) result = VerticalTextType.MONGOLIAN_VERT;
		else if (v.equals("wordArtVertRtl")) result = VerticalTextType.WORD_ART_VERT_RTL;

		return result;
	}

	/**
	 * This overload returns text. For example, WORD_ART_VERT_RTL gives wordArtVertRtl and EA_VERT
	 * gives eaVert.
	 */
	public static String parseVerticalTextType(VerticalTextType e)
	{
		String s = "";

		if (e == VerticalTextType.HORZ) s = "horz";
		else if (e == VerticalTextType.VERT) s = "vert";
		else if (e == VerticalTextType.VERT270) s = "vert270";
		else if (e == VerticalTextType.WORD_ART_VERT) s = "wordArtVert";
		else if (e == VerticalTextType.EA_VERT) s = "eaVert";
		else if (e == VerticalTextType.MONGOLIAN_VERT) s = "mongolianVert";
		else if (e == VerticalTextType.WORD_ART_VERT_RTL) s = "wordArtVertRtl";

		return s;
	}

	/**
	 * Twelve names from dk1 to folHlink. Each is matched whole, so hLink or accent7 returns NONE.
	 */
	public static ThemeColorReference parseThemeColorReference(String v)
	{
		ThemeColorReference result = ThemeColorReference.NONE;

		if (v.equals("dk1")) result = ThemeColorReference.DK1;
		else if (v.equals("lt1")) result = ThemeColorReference.LT1;
		else if (v.equals("dk2")) result = ThemeColorReference.DK2;
		else if (v.equals("lt2")) result = ThemeColorReference.LT2;
		else if (v.equals("accent1")) result = ThemeColorReference.ACCENT1;
		else if (v.equals("accent2")) result = ThemeColorReference.ACCENT2;
		else if (v.equals("accent3")) result = ThemeColorReference.ACCENT3;
		else if (v.equals("accent4")) result = ThemeColorReference.ACCENT4;
		else if (v.equals("accent5")) result = ThemeColorReference.ACCENT5;
		else if (v.equals("accent6")) result = ThemeColorReference.ACCENT6;
		else if (v.equals("hlink")) result = ThemeColorReference.HLINK;
		else if (v.equals("folHlink")) result = ThemeColorReference.FOL_HLINK;

		return result;
	}

	/**
	 * This overload returns text. For example, FOL_HLINK gives folHlink and ACCENT6 gives accent6;
	 * a bare null argument does not compile against the two overloads.
	 */
	public static String parseThemeColorReference(ThemeColorReference e)
	{
		String s = "";

		if (e == ThemeColorReference.DK1) s = "dk1";
		else if (e == ThemeColorReference.LT1) s = "lt1";
		else if (e == ThemeColorReference.DK2) s = "dk2";
		else if (e == ThemeColorReference.LT2) s = "lt2";
		else if (e == ThemeColorReference.ACCENT1) s = "accent1";
		else if (e == ThemeColorReference.ACCENT2) s = "accent2";
		else if (e == ThemeColorReference.ACCENT3) s = "accent3";
		else if (e == ThemeColorReference.ACCENT4) s = "accent4";
		else if (e == ThemeColorReference.ACCENT5) s = "accent5";
		else if (e == ThemeColorReference.ACCENT6) s = "accent6";
		else if (e == ThemeColorReference.HLINK) s = "hlink";
		else if (e == ThemeColorReference.FOL_HLINK) s = "folHlink";

		return s;
	}
}
