package com.syterel.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.SharedObjects;
import com.syterel.office.Util;
import com.syterel.office.word.fields.ComplexField;
import com.syterel.office.word.fields.Field;
import com.syterel.office.word.headerFooter.Footer;
import com.syterel.office.word.headerFooter.Header;
import com.syterel.office.word.math.Fraction;
import com.syterel.office.word.math.SubSuperscript;
import com.syterel.office.word.math.Subscript;
import com.syterel.office.word.sections.Section;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class WordRoundTripTest
{
	private static final String ROOT = "<w:document xmlns:w=\"" + Util.W + "\" xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";

	private static final String RUN_PROPERTIES = "<w:rPr><w:rFonts w:ascii=\"Arial\" w:hAnsi=\"Arial\" w:eastAsia=\"SimSun\"/><w:b/><w:color w:val=\"1F4E79\"/><w:sz w:val=\"28\"/><w:u w:val=\"single\"/><w:lang w:val=\"en-US\" w:eastAsia=\"zh-CN\"/></w:rPr>";

	private static final String EQUATION = "<m:f><m:fPr><m:ctrlPr><w:rPr><w:rFonts w:ascii=\"Cambria Math\" w:hAnsi=\"Cambria Math\"/><w:i/></w:rPr></m:ctrlPr></m:fPr>"
			+ "<m:num><m:r><w:rPr><w:rFonts w:ascii=\"Cambria Math\" w:hAnsi=\"Cambria Math\"/></w:rPr><m:t>a</m:t></m:r></m:num>"
			+ "<m:den><m:sSub><m:sSubPr><m:ctrlPr><w:rPr><w:i/></w:rPr></m:ctrlPr></m:sSubPr><m:e><m:r><m:t>x</m:t></m:r></m:e><m:sub><m:r><m:rPr><m:sty m:val=\"p\"/></m:rPr><m:t>1</m:t></m:r></m:sub></m:sSub></m:den></m:f>"
			+ "<m:sSubSup><m:e><m:r><m:t>x</m:t></m:r></m:e><m:sub><m:r><m:t>i</m:t></m:r></m:sub><m:sup><m:r><m:t>2</m:t></m:r></m:sup></m:sSubSup>";

	private static final String PAGE_SETTINGS = "<w:pgSz w:w=\"11906\" w:h=\"16838\"/><w:pgMar w:top=\"1440\" w:right=\"1800\" w:bottom=\"1440\" w:left=\"1800\" w:header=\"851\" w:footer=\"992\" w:gutter=\"0\"/>"
			+ "<w:pgNumType w:start=\"1\"/><w:cols w:space=\"425\"/><w:titlePg/><w:docGrid w:type=\"lines\" w:linePitch=\"312\"/></w:sectPr>";

	private static final String BODY = ROOT + "<w:body>"
			+ "<w:p><w:r>" + RUN_PROPERTIES + "<w:t xml:space=\"preserve\">Page </w:t></w:r>"
			+ "<w:r><w:fldChar w:fldCharType=\"begin\"/></w:r><w:r><w:instrText xml:space=\"preserve\"> PAGE </w:instrText></w:r>"
			+ "<w:r><w:fldChar w:fldCharType=\"separate\"/></w:r><w:r><w:t xml:space=\"preserve\">1</w:t></w:r><w:r><w:fldChar w:fldCharType=\"end\"/></w:r></w:p>"
			+ "<w:p><w:r><w:instrText xml:space=\"preserve\"> TITLE \\* Upper \\* MERGEFORMAT </w:instrText></w:r></w:p>"
			+ "<w:p><m:oMath>" + EQUATION + "</m:oMath></w:p>"
			+ "<w:p><w:r><w:instrText xml:space=\"preserve\"> TOC \\o \"1-3\" \\h \\z \\u </w:instrText></w:r></w:p>"
			+ "<w:p><w:pPr><w:sectPr><w:headerReference w:type=\"default\" r:id=\"rId8\"/><w:footerReference w:type=\"default\" r:id=\"rId9\"/></w:sectPr></w:pPr></w:p>"
			+ "<w:sectPr w:rsidR=\"00A1B2C3\"><w:headerReference w:type=\"default\" r:id=\"rId8\"/><w:footerReference w:type=\"default\" r:id=\"rId9\"/>" + PAGE_SETTINGS
			+ "</w:body></w:document>";

	/**
	 * Writes the part back: the run properties, field characters and codes, equation parts and
	 * section properties through their classes, the containers and text as read.
	 */
	private static String readAndWrite(String xml) throws Exception
	{
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		SharedObjects.create();
		String result = "";

		while (reader.get().hasNext())
		{
			reader.get().next();
			String name = reader.get().getLocalName();
			String prefix = Util.W.equals(reader.get().getNamespaceURI()) ? "w:" : "m:";

			if (reader.get().isStartElement())
			{
				if (name.equals("document"))
				{
					result += ROOT;
				}
				else if (name.equals("rPr"))
				{
					result += new RunProperties(reader);
				}
				else if (name.equals("fldChar"))
				{
					result += new ComplexField(reader);
				}
				else if (name.equals("instrText"))
				{
					result += "<w:instrText xml:space=\"preserve\"> " + Field.parse(reader.get().getElementText()) + " </w:instrText>";
				}
				else if (name.equals("t"))
				{
					result += "<w:t xml:space=\"preserve\">" + Util.encodeEscapeCharacters(reader.get().getElementText()) + "</w:t>";
				}
				else if (name.equals("f"))
				{
					result += new Fraction(reader);
				}
				else if (name.equals("sSub"))
				{
					result += new Subscript(reader);
				}
				else if (name.equals("sSubSup"))
				{
					result += new SubSuperscript(reader);
				}
				else if (name.equals("sectPr"))
				{
					result += new Section(reader);
				}
				else
				{
					result += "<" + prefix + name + ">";
				}
			}
			else if (reader.get().isEndElement())
			{
				result += "</" + prefix + name + ">";
			}
		}

		return result;
	}

	@Test
	public void documentBodyReadsBackWhatItWrites() throws Exception
	{
		WordDocument document = new WordDocument();
		Header header = new Header("<w:hdr/>".getBytes(StandardCharsets.UTF_8));
		Footer footer = new Footer("<w:ftr/>".getBytes(StandardCharsets.UTF_8));
		document.getHeaderTable().put("rId8", header);
		document.getFooterTable().put("rId9", footer);

		String written = readAndWrite(BODY);
		document.getHeaderTable().putAll(SharedObjects.getInstance().getHeaders());
		document.getFooterTable().putAll(SharedObjects.getInstance().getFooters());

		assertEquals(written, readAndWrite(written));
		assertTrue(written.contains(RUN_PROPERTIES + "<w:t xml:space=\"preserve\">Page </w:t>"));
		assertTrue(written.contains("<w:fldChar w:fldCharType=\"begin\"></w:fldChar></w:r><w:r><w:instrText xml:space=\"preserve\"> PAGE </w:instrText>"));
		assertTrue(written.contains("\\* Upper </w:instrText>"));
		assertTrue(written.contains("<m:oMath>" + EQUATION + "</m:oMath>"));
		assertTrue(written.contains("> TOC \\o \"1-3\" \\h \\z \\u </w:instrText>"));
		// Both sections share the header and footer, and each refers to them.
		String references = "<w:headerReference w:type=\"default\" r:id=\"rId" + header.hashCode() + "\"/><w:footerReference w:type=\"default\" r:id=\"rId" + footer.hashCode() + "\"/>";
		assertEquals(written, 2, written.split(references, -1).length - 1);
		assertTrue(written.contains("<w:sectPr w:rsidR=\"00A1B2C3\"><w:headerReference w:type=\"default\" r:id=\"rId" + header.hashCode() + "\"/><w:footerReference w:type=\"default\" r:id=\"rId" + footer.hashCode() + "\"/>" + PAGE_SETTINGS));
	}
}
