/*
 * Checks the string codecs of the office enums: formatting a constant and parsing the result must
 * give back that constant, and unrecognised input must map to each enum's default. `assertInverse`
 * takes a format and a parse function so one loop serves every enum, skipping the one constant
 * whose formatted form is not expected to parse back.
 */
package com.syterel.office;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.charts.TickLabelPosition;
import com.syterel.office.charts.TickMark;
import com.syterel.office.diagrams.AttributeValueCodec;
import com.syterel.office.diagrams.AxisType;
import com.syterel.office.diagrams.ElementType;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.LineCap;
import com.syterel.office.drawing.PresetLineDash;
import com.syterel.office.vml.AttributeConverter;
import com.syterel.office.vml.BorderType;
import com.syterel.office.word.HighlightColor;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.office.word.headerFooter.HeaderFooterType;

import java.util.function.Function;

import org.junit.Test;

public class EnumCodecTest
{
	/**
	 * `unset` is left out of the round trip because it formats to the empty string (see
	 * `formatLineCap`); passing null checks every constant, since no constant equals null.
	 */
	private static <E extends Enum<E>> void assertInverse(E[] values, E unset, Function<E, String> format, Function<String, E> parse)
	{
		for (E value : values)
		{
			if (value != unset)
			{
				// Enum constants are singletons, so equality here is identity: parsing must return
				// the very constant that was formatted.
				assertEquals(value, parse.apply(format.apply(value)));
			}
		}
	}

	@Test
	public void parseAndFormatAreInverse()
	{
		assertInverse(LineCap.values(), LineCap.NONE, DrawingEnumUtil::a, DrawingEnumUtil::p);
		// Every preset dash other than NONE must survive `toXmlValue` then `parsePresetLineDash`.
		assertInverse(PresetLineDash.values(), PresetLineDash.NONE, DrawingEnumUtil::toXmlValue, DrawingEnumUtil::parsePresetLineDash);
		// With null as `unset`, TickMark.NONE is included, so it must format to a string that
		// parses back to NONE.
		assertInverse(TickMark.values(), null, ChartsEnumUtil::formatTickMark, ChartsEnumUtil::parseTickMark);
		// TickLabelPosition.NONE is excluded and may format to a string that parses to something
		// else.
		assertInverse(TickLabelPosition.values(), TickLabelPosition.NONE, ChartsEnumUtil::tickLabelPositionToString, ChartsEnumUtil::parseTickLabelPosition);
		assertInverse(HeaderFooterType.values(), null, WordEnumUtil::parseHeaderFooterType, WordEnumUtil::parseHeaderFooterType);
		assertInverse(HighlightColor.values(), HighlightColor.NONE, WordEnumUtil::parseHighlightColor, WordEnumUtil::parseHighlightColor);
		// The VML border types use a separate converter class but follow the same rule: every
		// constant but NONE must round-trip.
		assertInverse(BorderType.values(), BorderType.NONE, AttributeConverter::formatBorderType, AttributeConverter::parseBorderType);
		// The whole array is written as one attribute value and parsed back; `assertArrayEquals`
		// also requires the original order.
		assertArrayEquals(AxisType.values(), AttributeValueCodec.parseAxisTypes(AttributeValueCodec.toAttributeValue(AxisType.values())));
		// TickMark.NONE has an explicit "none" form, unlike LineCap.NONE, whose form is the empty
		// string.
		assertEquals("none", ChartsEnumUtil.tickMarkToString(TickMark.NONE));
	}

	@Test
	public void unknownValueGivesTheUnsetDefault()
	{
		// "round" is not a token the parser accepts, so it falls back to NONE rather than
		// throwing.
		assertEquals(LineCap.NONE, DrawingEnumUtil.parseLineCap("round"));
		assertEquals("", DrawingEnumUtil.formatLineCap(LineCap.NONE));
		// An unrecognised tick mark gives NONE, the same constant that "none" parses to.
		assertEquals(TickMark.NONE, ChartsEnumUtil.parseTickMark("inside"));
		// HeaderFooterType has no NONE; its fallback for an unknown word is DEFAULT.
		assertEquals(HeaderFooterType.DEFAULT, WordEnumUtil.parseHeaderFooterType("odd"));
		// List parsing keeps one entry per space-separated token: the unknown "x" becomes ALL in
		// its place and "node" becomes NODE, in order.
		assertArrayEquals(new ElementType[] { ElementType.ALL, ElementType.NODE }, AttributeValueCodec.parseElementTypes("x node"));
	}
}
