/*
 * Checks that DrawingML shape and theme markup come back unchanged after being parsed, cloned and
 * written out. Each sample is read once to get its written form, and that form is read again and
 * must give the same text, so what the writer produces is a fixed point of the reader. A shape
 * fragment is read by placing an InternalXMLStreamReader on its sp element inside a wrapper root,
 * while the theme, a whole part, is given to Theme as bytes. Substring checks then confirm that
 * particular elements, attributes and their order survive, and that one extension's content is not
 * written.
 */
package com.syterel.office.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.themes.Theme;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DrawingRoundTripTest
{
	/**
	 * Namespace bound to the a prefix both by readShape's wrapper element and by THEME's root, so
	 * both samples are read with the same prefix that the assertions look for in the output.
	 */
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/**
	 * A lone sp fragment that uses the a prefix without declaring it, so it parses only inside
	 * readShape's wrapper. It mixes fill, line, effect, an extension list and a two-paragraph text
	 * body with a break and an escaped ampersand, and its extLst holds the only FF0000 in the
	 * sample, which the assertFalse check relies on.
	 */
	private static final String SHAPE = "<a:sp><a:nvSpPr><a:cNvPr id=\"2\" name=\"Callout 1\" descr=\"Note\"/><a:cNvSpPr txBox=\"1\"><a:spLocks noGrp=\"1\"/></a:cNvSpPr></a:nvSpPr>"
			+ "<a:spPr><a:xfrm><a:off x=\"457200\" y=\"228600\"/><a:ext cx=\"2743200\" cy=\"914400\"/></a:xfrm>"
			+ "<a:prstGeom prst=\"roundRect\"><a:avLst><a:gd name=\"adj\" fmla=\"val 16667\"/></a:avLst></a:prstGeom>"
			+ "<a:gradFill rotWithShape=\"1\"><a:gsLst><a:gs pos=\"0\"><a:schemeClr val=\"accent1\"><a:tint val=\"50000\"/><a:satMod val=\"300000\"/></a:schemeClr></a:gs>"
			+ "<a:gs pos=\"100000\"><a:srgbClr val=\"4F81BD\"><a:shade val=\"30000\"/></a:srgbClr></a:gs></a:gsLst><a:lin ang=\"5400000\" scaled=\"0\"/></a:gradFill>"
			+ "<a:ln w=\"12700\" cap=\"rnd\"><a:solidFill><a:srgbClr val=\"1F4E79\"><a:alpha val=\"80000\"/></a:srgbClr></a:solidFill><a:prstDash val=\"dash\"/><a:round/>"
			+ "<a:headEnd type=\"triangle\" w=\"med\" len=\"lg\"/><a:tailEnd type=\"arrow\"/></a:ln>"
			+ "<a:effectLst><a:glow rad=\"63500\"><a:schemeClr val=\"accent2\"><a:alpha val=\"40000\"/></a:schemeClr></a:glow>"
			+ "<a:innerShdw blurRad=\"63500\" dist=\"50800\" dir=\"2700000\"><a:prstClr val=\"black\"><a:alpha val=\"50000\"/></a:prstClr></a:innerShdw></a:effectLst>"
			+ "<a:extLst><a:ext uri=\"{909E8E84-426E-40DD-AFC4-6F175D3DCCD1}\"><a14:hiddenFill xmlns:a14=\"http://schemas.microsoft.com/office/drawing/2010/main\"><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></a14:hiddenFill></a:ext></a:extLst></a:spPr>"
			+ "<a:txSp><a:txBody><a:bodyPr wrap=\"square\" lIns=\"91440\" tIns=\"45720\" anchor=\"ctr\"><a:spAutoFit/></a:bodyPr><a:lstStyle/>"
			+ "<a:p><a:pPr algn=\"ctr\"><a:spcBef><a:spcPts val=\"600\"/></a:spcBef></a:pPr><a:r><a:rPr lang=\"en-US\" b=\"1\"><a:pattFill prst=\"pct50\"><a:fgClr><a:srgbClr val=\"000000\"/></a:fgClr>"
			+ "<a:bgClr><a:sysClr val=\"window\" lastClr=\"FFFFFF\"/></a:bgClr></a:pattFill><a:latin typeface=\"Calibri\"/><a:ea typeface=\"SimSun\"/></a:rPr><a:t>Scan &amp; share</a:t></a:r>"
			+ "<a:br/><a:r><a:t>second line</a:t></a:r></a:p>"
			+ "<a:p><a:r><a:rPr lang=\"zh-CN\"><a:solidFill><a:hslClr hue=\"14400000\" sat=\"100000\" lum=\"50000\"/></a:solidFill></a:rPr><a:t>Page two</a:t></a:r><a:endParaRPr lang=\"en-US\"/></a:p>"
			+ "</a:txBody><a:useSpRect/></a:txSp></a:sp>";

	/**
	 * A complete theme part with its own XML and namespace declarations, read as UTF-8 bytes; its
	 * empty typeface attributes and the bgFillStyleLst ending in noFill are among the things the
	 * checks below expect back.
	 */
	private static final String THEME = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><a:theme xmlns:a=\"" + A + "\" name=\"Office Theme\"><a:themeElements>"
			+ "<a:clrScheme name=\"Office\"><a:dk1><a:sysClr val=\"windowText\" lastClr=\"000000\"/></a:dk1><a:lt1><a:sysClr val=\"window\" lastClr=\"FFFFFF\"/></a:lt1>"
			+ "<a:dk2><a:srgbClr val=\"1F497D\"/></a:dk2><a:lt2><a:srgbClr val=\"EEECE1\"/></a:lt2><a:accent1><a:srgbClr val=\"4F81BD\"/></a:accent1><a:accent2><a:srgbClr val=\"C0504D\"/></a:accent2>"
			+ "<a:accent3><a:srgbClr val=\"9BBB59\"/></a:accent3><a:accent4><a:srgbClr val=\"8064A2\"/></a:accent4><a:accent5><a:srgbClr val=\"4BACC6\"/></a:accent5><a:accent6><a:srgbClr val=\"F79646\"/></a:accent6>"
			+ "<a:hlink><a:srgbClr val=\"0000FF\"/></a:hlink><a:folHlink><a:srgbClr val=\"800080\"/></a:folHlink></a:clrScheme>"
			+ "<a:fontScheme name=\"Office\"><a:majorFont><a:latin typeface=\"Cambria\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/><a:font script=\"Hans\" typeface=\"SimSun\"/></a:majorFont>"
			+ "<a:minorFont><a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/><a:font script=\"Jpan\" typeface=\"MS Mincho\"/></a:minorFont></a:fontScheme>"
			+ "<a:fmtScheme name=\"Office\"><a:fillStyleLst><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>"
			+ "<a:gradFill rotWithShape=\"1\"><a:gsLst><a:gs pos=\"0\"><a:schemeClr val=\"phClr\"><a:tint val=\"50000\"/><a:satMod val=\"300000\"/></a:schemeClr></a:gs>"
			+ "<a:gs pos=\"100000\"><a:schemeClr val=\"phClr\"><a:tint val=\"15000\"/></a:schemeClr></a:gs></a:gsLst><a:lin ang=\"16200000\" scaled=\"1\"/></a:gradFill></a:fillStyleLst>"
			+ "<a:lnStyleLst><a:ln w=\"9525\" cap=\"flat\" cmpd=\"sng\" algn=\"ctr\"><a:solidFill><a:schemeClr val=\"phClr\"><a:shade val=\"95000\"/></a:schemeClr></a:solidFill><a:prstDash val=\"solid\"/></a:ln></a:lnStyleLst>"
			+ "<a:effectStyleLst><a:effectStyle><a:effectLst><a:outerShdw blurRad=\"40000\" dist=\"23000\" dir=\"5400000\" rotWithShape=\"0\"><a:srgbClr val=\"000000\"><a:alpha val=\"35000\"/></a:srgbClr></a:outerShdw></a:effectLst>"
			+ "<a:sp3d><a:bevelT w=\"63500\" h=\"25400\"/></a:sp3d></a:effectStyle></a:effectStyleLst>"
			+ "<a:bgFillStyleLst><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill><a:noFill/></a:bgFillStyleLst></a:fmtScheme></a:themeElements>"
			+ "<a:objectDefaults/><a:extraClrSchemeLst/></a:theme>";

	/**
	 * Returns the written form of the first sp element in xml, taken from a clone. Output of an
	 * earlier call can be passed in again because the wrapper declares the a prefix afresh each
	 * time.
	 */
	private static String readShape(String xml) throws Exception
	{
		// The wrapper only supplies the namespace declaration; none of it reaches the result,
		// since Shape is built on the sp start event inside it.
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(("<a:graphicData xmlns:a=\"" + A + "\">" + xml + "</a:graphicData>").getBytes(StandardCharsets.UTF_8)));

		// A StAX reader begins on the document start event, so it is stepped until it stands on
		// the sp start tag. isStartElement is tested first so that getLocalName is only asked on
		// element events; StAX's XMLStreamReader throws on the others.
		while (!reader.get().isStartElement() || !reader.get().getLocalName().equals("sp"))
		{
			reader.get().next();
		}

		// The clone is written, not the parsed Shape, so a clone that lost or reordered anything
		// would change the text compared below.
		return new Shape(reader).clone().toString();
	}

	@Test
	public void shapeAndThemePartsReadBackTheSame() throws Exception
	{
		// First pass: turns the hand-written sample into the writer's own form, which differs from
		// SHAPE (the hidden fill extension, for one, is expected to be gone).
		String shape = readShape(SHAPE);

		// Second pass on the written text must give the same string. Comparing with SHAPE itself
		// would fail, because SHAPE contains FF0000 and the output must not.
		assertEquals(shape, readShape(shape));
		// Both colour modifiers must be kept in their input order, tint before satMod.
		assertTrue(shape.contains("<a:gs pos=\"0\"><a:schemeClr val=\"accent1\"><a:tint val=\"50000\"/><a:satMod val=\"300000\"/></a:schemeClr></a:gs>"));
		assertTrue(shape.contains("<a:prstDash val=\"dash\"/>"));
		// FF0000 occurs in SHAPE only inside the extLst's hidden fill, so this requires that
		// extension's content not to be written.
		assertFalse(shape.contains("FF0000"));
		assertTrue(shape.contains("<a:headEnd type=\"triangle\" w=\"med\" len=\"lg\"/><a:tailEnd type=\"arrow\"/>"));
		assertTrue(shape.contains("<a:glow rad=\"63500\">"));
		assertTrue(shape.contains("<a:innerShdw blurRad=\"63500\" dist=\"50800\" dir=\"2700000\">"));
		assertTrue(shape.contains("<a:pattFill prst=\"pct50\"><a:fgClr><a:srgbClr val=\"000000\"/></a:fgClr><a:bgClr><a:sysClr val=\"window\" lastClr=\"FFFFFF\"/></a:bgClr></a:pattFill>"));
		// The parser hands back the text as "Scan & share", so the writer has to escape the
		// ampersand again; the br must also stay between the first paragraph's two runs.
		assertTrue(shape.contains("<a:t>Scan &amp; share</a:t></a:r><a:br/><a:r><a:t>second line</a:t></a:r></a:p>"));
		assertTrue(shape.contains("<a:hslClr hue=\"14400000\" sat=\"100000\" lum=\"50000\"/>"));

		// As with the shape, the written form of a clone is taken as the reference; the second
		// constructor argument is null in both constructions here.
		String theme = new Theme(THEME.getBytes(StandardCharsets.UTF_8), null).clone().toString();

		// Unlike the shape check, the second pass writes the reparsed Theme without cloning it, so
		// a clone that writes differently from a freshly parsed theme also fails here.
		assertEquals(theme, new Theme(theme.getBytes(StandardCharsets.UTF_8), null).toString());
		assertTrue(theme.contains("<a:dk2><a:srgbClr val=\"1F497D\"/></a:dk2>"));
		// The empty ea and cs typeface attributes must be written as empty values rather than left
		// out.
		assertTrue(theme.contains("<a:majorFont><a:latin typeface=\"Cambria\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/><a:font script=\"Hans\" typeface=\"SimSun\"/></a:majorFont>"));
		assertTrue(theme.contains("<a:lnStyleLst><a:ln w=\"9525\" cap=\"flat\" cmpd=\"sng\" algn=\"ctr\">"));
		assertTrue(theme.contains("<a:bevelT w=\"63500\" h=\"25400\"/>"));
		// noFill must still follow solidFill, so the list keeps both entries and their order.
		assertTrue(theme.contains("<a:bgFillStyleLst><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill><a:noFill/></a:bgFillStyleLst>"));
	}
}
