/*
 * Converts between the attribute text of chart XML and the chart enums, with a parse method and a
 * format method per enum. Parse methods compare exact, case-sensitive text and fall back to the
 * enum's NONE constant for anything unrecognised. Format methods return an empty string for NONE
 * or null, since no comparison matches. Chart and ChartCategoryAxis call parse methods only with
 * non-empty text and test for NONE before writing an attribute. A few enums also have a second
 * format method name that just delegates.
 */
package com.syterel.office.charts;

public class ChartsEnumUtil
{
	/**
	 * Private constructor, so no instances can be created from outside the class.
	 */
	private ChartsEnumUtil()
	{
		
	}

	/**
	 * Case-sensitive: "1", "true" and "on" give true, and everything else, including "TRUE", "0"
	 * or "off", gives false. A null argument throws NullPointerException from equals.
	 */
	public static boolean parseBoolean(String v)
	{
		return v.equals("1") || v.equals("true") || v.equals("on");
	}

	/**
	 * Recognises percentStacked, stacked and standard; "clustered" is not among them and yields
	 * NONE, unlike parseBarGrouping.
	 */
	public static Grouping parseGrouping(String v)
	{
		Grouping result = Grouping.NONE;

		if (v.equals("percentStacked")) result = Grouping.PERCENT_STACKED;
		else if (v.equals("stacked")) result = Grouping.STACKED;
		else if (v.equals("standard")) result = Grouping.STANDARD;

		return result;
	}

	/**
	 * Inverse of parseGrouping for the three recognised values; NONE or null gives "".
	 */
	public static String formatGrouping(Grouping e)
	{
		String s = "";

		if (e == Grouping.PERCENT_STACKED) s = "percentStacked";
		else if (e == Grouping.STACKED) s = "stacked";
		else if (e == Grouping.STANDARD) s = "standard";

		return s;
	}

	/**
	 * Same result as formatGrouping.
	 */
	public static String groupingToString(Grouping e)
	{
		return formatGrouping(e);
	}

	/**
	 * Maps six shape names; for example "coneToMax" gives CONE_TO_MAX, while "Cone" with a capital
	 * gives NONE.
	 */
	public static ShapeType parseShapeType(String v)
	{
		ShapeType result = ShapeType.NONE;

		if (v.equals("box")) result = ShapeType.BOX;
		else if (v.equals("cone")) result = ShapeType.CONE;
		else if (v.equals("coneToMax")) result = ShapeType.CONE_TO_MAX;
		else if (v.equals("cylinder")) result = ShapeType.CYLINDER;
		else if (v.equals("pyramid")) result = ShapeType.PYRAMID;
		else if (v.equals("pyramidToMax")) result = ShapeType.PYRAMID_TO_MAX;

		return result;
	}

	public static String shapeTypeToString(ShapeType e)
	{
		String s = "";

		if (e == ShapeType.BOX) s = "box";
		else if (e == ShapeType.CONE) s = "cone";
		else if (e == ShapeType.CONE_TO_MAX) s = "coneToMax";
		else if (e == ShapeType.CYLINDER) s = "cylinder";
		else if (e == ShapeType.PYRAMID) s = "pyramid";
		else if (e == ShapeType.PYRAMID_TO_MAX) s = "pyramidToMax";

		return s;
	}

	/**
	 * "w" maps to WIDTH, and sizeRepresentsToString writes WIDTH back as "w", so the attribute
	 * text is not the enum name.
	 */
	public static SizeRepresents parseSizeRepresents(String v)
	{
		SizeRepresents result = SizeRepresents.NONE;

		if (v.equals("area")) result = SizeRepresents.AREA;
		else if (v.equals("w")) result = SizeRepresents.WIDTH;

		return result;
	}

	public static String sizeRepresentsToString(SizeRepresents e)
	{
		String s = "";

		if (e == SizeRepresents.AREA) s = "area";
		else if (e == SizeRepresents.WIDTH) s = "w";

		return s;
	}

	/**
	 * "col" becomes COLUMN; barDirectionToString reverses it, so both recognised values
	 * round-trip.
	 */
	public static BarDirection parseBarDirection(String v)
	{
		BarDirection result = BarDirection.NONE;

		if (v.equals("bar")) result = BarDirection.BAR;
		else if (v.equals("col")) result = BarDirection.COLUMN;

		return result;
	}

	public static String barDirectionToString(BarDirection e)
	{
		String s = "";

		if (e == BarDirection.BAR) s = "bar";
		else if (e == BarDirection.COLUMN) s = "col";

		return s;
	}

	/**
	 * Parsing and barGroupingToString use the same four names, so every recognised value
	 * round-trips and anything else becomes NONE and then "".
	 */
	public static BarGrouping parseBarGrouping(String v)
	{
		BarGrouping result = BarGrouping.NONE;

		if (v.equals("clustered")) result = BarGrouping.CLUSTERED;
		else if (v.equals("percentStacked")) result = BarGrouping.PERCENT_STACKED;
		else if (v.equals("stacked")) result = BarGrouping.STACKED;
		else if (v.equals("standard")) result = BarGrouping.STANDARD;

		return result;
	}

	public static String barGroupingToString(BarGrouping e)
	{
		String s = "";

		if (e == BarGrouping.CLUSTERED) s = "clustered";
		else if (e == BarGrouping.PERCENT_STACKED) s = "percentStacked";
		else if (e == BarGrouping.STACKED) s = "stacked";
		else if (e == BarGrouping.STANDARD) s = "standard";

		return s;
	}

	public static ErrorBarType parseErrorBarType(String v)
	{
		ErrorBarType result = ErrorBarType.NONE;

		if (v.equals("both")) result = ErrorBarType.BOTH;
		else if (v.equals("minus")) result = ErrorBarType.MINUS;
		else if (v.equals("plus")) result = ErrorBarType.PLUS;

		return result;
	}

	public static String errorBarTypeToString(ErrorBarType e)
	{
		String s = "";

		if (e == ErrorBarType.BOTH) s = "both";
		else if (e == ErrorBarType.MINUS) s = "minus";
		else if (e == ErrorBarType.PLUS) s = "plus";

		return s;
	}

	public static ErrorBarDirection parseErrorBarDirection(String v)
	{
		ErrorBarDirection result = ErrorBarDirection.NONE;

		if (v.equals("x")) result = ErrorBarDirection.X;
		else if (v.equals("y")) result = ErrorBarDirection.Y;

		return result;
	}

	public static String errorBarDirectionToString(ErrorBarDirection e)
	{
		String s = "";

		if (e == ErrorBarDirection.X) s = "x";
		else if (e == ErrorBarDirection.Y) s = "y";

		return s;
	}

	/**
	 * Abbreviated forms: "cust", "fixedVal", "stdDev" and "stdErr" map to CUST, FIXED_VAL, STD_DEV
	 * and STD_ERR.
	 */
	public static ErrorValueType parseErrorValueType(String v)
	{
		ErrorValueType result = ErrorValueType.NONE;

		if (v.equals("cust")) result = ErrorValueType.CUST;
		else if (v.equals("fixedVal")) result = ErrorValueType.FIXED_VAL;
		else if (v.equals("percentage")) result = ErrorValueType.PERCENTAGE;
		else if (v.equals("stdDev")) result = ErrorValueType.STD_DEV;
		else if (v.equals("stdErr")) result = ErrorValueType.STD_ERR;

		return result;
	}

	public static String errorValueTypeToString(ErrorValueType e)
	{
		String s = "";

		if (e == ErrorValueType.CUST) s = "cust";
		else if (e == ErrorValueType.FIXED_VAL) s = "fixedVal";
		else if (e == ErrorValueType.PERCENTAGE) s = "percentage";
		else if (e == ErrorValueType.STD_DEV) s = "stdDev";
		else if (e == ErrorValueType.STD_ERR) s = "stdErr";

		return s;
	}

	/**
	 * Layout mode and layout target follow the same pattern: two recognised words each, NONE
	 * otherwise, and "" when formatting NONE.
	 */
	public static LayoutMode parseLayoutMode(String v)
	{
		LayoutMode result = LayoutMode.NONE;

		if (v.equals("edge")) result = LayoutMode.EDGE;
		else if (v.equals("factor")) result = LayoutMode.FACTOR;

		return result;
	}

	public static String formatLayoutMode(LayoutMode e)
	{
		String s = "";

		if (e == LayoutMode.EDGE) s = "edge";
		else if (e == LayoutMode.FACTOR) s = "factor";

		return s;
	}

	public static LayoutTarget parseLayoutTarget(String v)
	{
		LayoutTarget result = LayoutTarget.NONE;

		if (v.equals("inner")) result = LayoutTarget.INNER;
		else if (v.equals("outer")) result = LayoutTarget.OUTER;

		return result;
	}

	public static String formatLayoutTarget(LayoutTarget e)
	{
		String s = "";

		if (e == LayoutTarget.INNER) s = "inner";
		else if (e == LayoutTarget.OUTER) s = "outer";

		return s;
	}

	/**
	 * stackScale is recognised separately from stack; the equals checks are exact, so neither
	 * matches the other.
	 */
	public static PictureFormat parsePictureFormat(String v)
	{
		PictureFormat result = PictureFormat.NONE;

		if (v.equals("stretch")) result = PictureFormat.STRETCH;
		else if (v.equals("stack")) result = PictureFormat.STACK;
		else if (v.equals("stackScale")) result = PictureFormat.STACK_SCALE;

		return result;
	}

	public static String pictureFormatToString(PictureFormat e)
	{
		String s = "";

		if (e == PictureFormat.STRETCH) s = "stretch";
		else if (e == PictureFormat.STACK) s = "stack";
		else if (e == PictureFormat.STACK_SCALE) s = "stackScale";

		return s;
	}

	/**
	 * The word "standard" also appears in parseGrouping and parseBarGrouping; each method maps it
	 * to its own enum.
	 */
	public static RadarStyle parseRadarStyle(String v)
	{
		RadarStyle result = RadarStyle.NONE;

		if (v.equals("standard")) result = RadarStyle.STANDARD;
		else if (v.equals("marker")) result = RadarStyle.MARKER;
		else if (v.equals("filled")) result = RadarStyle.FILLED;

		return result;
	}

	public static String radarStyleToString(RadarStyle e)
	{
		String s = "";

		if (e == RadarStyle.STANDARD) s = "standard";
		else if (e == RadarStyle.MARKER) s = "marker";
		else if (e == RadarStyle.FILLED) s = "filled";

		return s;
	}

	public static Orientation parseOrientation(String v)
	{
		Orientation result = Orientation.NONE;

		if (v.equals("maxMin")) result = Orientation.MAX_MIN;
		else if (v.equals("minMax")) result = Orientation.MIN_MAX;

		return result;
	}

	public static String orientationToString(Orientation e)
	{
		String s = "";

		if (e == Orientation.MAX_MIN) s = "maxMin";
		else if (e == Orientation.MIN_MAX) s = "minMax";

		return s;
	}

	/**
	 * The word "none" here gives NO_STYLE, which is distinct from the NONE fallback, so
	 * serializeScatterStyle writes "none" for a parsed "none" but "" for unknown text.
	 */
	public static ScatterStyle parseScatterStyle(String v)
	{
		ScatterStyle result = ScatterStyle.NONE;

		if (v.equals("none")) result = ScatterStyle.NO_STYLE;
		else if (v.equals("line")) result = ScatterStyle.LINE;
		else if (v.equals("lineMarker")) result = ScatterStyle.LINE_MARKER;
		else if (v.equals("marker")) result = ScatterStyle.MARKER;
		else if (v.equals("smooth")) result = ScatterStyle.SMOOTH;
		else if (v.equals("smoothMarker")) result = ScatterStyle.SMOOTH_MARKER;

		return result;
	}

	public static String serializeScatterStyle(ScatterStyle e)
	{
		String s = "";

		if (e == ScatterStyle.NO_STYLE) s = "none";
		else if (e == ScatterStyle.LINE) s = "line";
		else if (e == ScatterStyle.LINE_MARKER) s = "lineMarker";
		else if (e == ScatterStyle.MARKER) s = "marker";
		else if (e == ScatterStyle.SMOOTH) s = "smooth";
		else if (e == ScatterStyle.SMOOTH_MARKER) s = "smoothMarker";

		return s;
	}

	/**
	 * Single-letter codes b, l, r and t map to BOTTOM, LEFT, RIGHT and TOP.
	 */
	public static AxisPosition parseAxisPosition(String v)
	{
		AxisPosition result = AxisPosition.NONE;

		if (v.equals("b")) result = AxisPosition.BOTTOM;
		else if (v.equals("l")) result = AxisPosition.LEFT;
		else if (v.equals("r")) result = AxisPosition.RIGHT;
		else if (v.equals("t")) result = AxisPosition.TOP;

		return result;
	}

	public static String formatAxisPosition(AxisPosition e)
	{
		String s = "";

		if (e == AxisPosition.BOTTOM) s = "b";
		else if (e == AxisPosition.LEFT) s = "l";
		else if (e == AxisPosition.RIGHT) s = "r";
		else if (e == AxisPosition.TOP) s = "t";

		return s;
	}

	public static String axisPositionToString(AxisPosition e)
	{
		return formatAxisPosition(e);
	}

	/**
	 * Unknown text such as "autozero" with a lower-case z gives NONE, and ChartCategoryAxis then
	 * omits c:crosses.
	 */
	public static Crosses parseCrosses(String v)
	{
		Crosses result = Crosses.NONE;

		if (v.equals("autoZero")) result = Crosses.AUTO_ZERO;
		else if (v.equals("max")) result = Crosses.MAX;
		else if (v.equals("min")) result = Crosses.MIN;

		return result;
	}

	public static String formatCrosses(Crosses e)
	{
		String s = "";

		if (e == Crosses.AUTO_ZERO) s = "autoZero";
		else if (e == Crosses.MAX) s = "max";
		else if (e == Crosses.MIN) s = "min";

		return s;
	}

	public static String crossesToString(Crosses e)
	{
		return formatCrosses(e);
	}

	/**
	 * Here "none" and unrecognised text both map to NONE, so the two cannot be told apart after
	 * parsing; formatTickMark writes NONE as "none", unlike the other format methods, which give
	 * "" for NONE.
	 */
	public static TickMark parseTickMark(String v)
	{
		TickMark result = TickMark.NONE;

		if (v.equals("cross")) result = TickMark.CROSS;
		else if (v.equals("in")) result = TickMark.INSIDE;
		else if (v.equals("none")) result = TickMark.NONE;
		else if (v.equals("out")) result = TickMark.OUTSIDE;

		return result;
	}

	public static String formatTickMark(TickMark e)
	{
		String s = "";

		if (e == TickMark.CROSS) s = "cross";
		else if (e == TickMark.INSIDE) s = "in";
		else if (e == TickMark.NONE) s = "none";
		else if (e == TickMark.OUTSIDE) s = "out";

		return s;
	}

	public static String tickMarkToString(TickMark e)
	{
		return formatTickMark(e);
	}

	/**
	 * Text "none" maps to NO_LABEL, keeping NONE free to mean unset; formatTickLabelPosition
	 * writes NO_LABEL as "none" and NONE as "".
	 */
	public static TickLabelPosition parseTickLabelPosition(String v)
	{
		TickLabelPosition result = TickLabelPosition.NONE;

		if (v.equals("high")) result = TickLabelPosition.HIGH;
		else if (v.equals("low")) result = TickLabelPosition.LOW;
		else if (v.equals("nextTo")) result = TickLabelPosition.NEXT_TO;
		else if (v.equals("none")) result = TickLabelPosition.NO_LABEL;

		return result;
	}

	public static String formatTickLabelPosition(TickLabelPosition e)
	{
		String s = "";

		if (e == TickLabelPosition.HIGH) s = "high";
		else if (e == TickLabelPosition.LOW) s = "low";
		else if (e == TickLabelPosition.NEXT_TO) s = "nextTo";
		else if (e == TickLabelPosition.NO_LABEL) s = "none";

		return s;
	}

	public static String tickLabelPositionToString(TickLabelPosition e)
	{
		return formatTickLabelPosition(e);
	}

	/**
	 * Six trendline kinds; "movingAvg" gives MOVING_AVG and "poly" gives POLY.
	 */
	public static TrendlineType parseTrendlineType(String v)
	{
		TrendlineType result = TrendlineType.NONE;

		if (v.equals("exp")) result = TrendlineType.EXP;
		else if (v.equals("linear")) result = TrendlineType.LINEAR;
		else if (v.equals("log")) result = TrendlineType.LOG;
		else if (v.equals("movingAvg")) result = TrendlineType.MOVING_AVG;
		else if (v.equals("poly")) result = TrendlineType.POLY;
		else if (v.equals("power")) result = TrendlineType.POWER;

		return result;
	}

	public static String formatTrendlineType(TrendlineType e)
	{
		String s = "";

		if (e == TrendlineType.EXP) s = "exp";
		else if (e == TrendlineType.LINEAR) s = "linear";
		else if (e == TrendlineType.LOG) s = "log";
		else if (e == TrendlineType.MOVING_AVG) s = "movingAvg";
		else if (e == TrendlineType.POLY) s = "poly";
		else if (e == TrendlineType.POWER) s = "power";

		return s;
	}

	/**
	 * "midCat" maps to MID_CAT, and crossBetweenToString reverses it.
	 */
	public static CrossBetween parseCrossBetween(String v)
	{
		CrossBetween result = CrossBetween.NONE;

		if (v.equals("between")) result = CrossBetween.BETWEEN;
		else if (v.equals("midCat")) result = CrossBetween.MID_CAT;

		return result;
	}

	public static String crossBetweenToString(CrossBetween e)
	{
		String s = "";

		if (e == CrossBetween.BETWEEN) s = "between";
		else if (e == CrossBetween.MID_CAT) s = "midCat";

		return s;
	}

	/**
	 * Used by Chart for c:dispBlanksAs; unknown text becomes NONE, which Chart then omits on
	 * output.
	 */
	public static DisplayBlanksAs parseDisplayBlanksAs(String v)
	{
		DisplayBlanksAs result = DisplayBlanksAs.NONE;

		if (v.equals("gap")) result = DisplayBlanksAs.GAP;
		else if (v.equals("span")) result = DisplayBlanksAs.SPAN;
		else if (v.equals("zero")) result = DisplayBlanksAs.ZERO;

		return result;
	}

	public static String formatDisplayBlanksAs(DisplayBlanksAs e)
	{
		String s = "";

		if (e == DisplayBlanksAs.GAP) s = "gap";
		else if (e == DisplayBlanksAs.SPAN) s = "span";
		else if (e == DisplayBlanksAs.ZERO) s = "zero";

		return s;
	}
}
