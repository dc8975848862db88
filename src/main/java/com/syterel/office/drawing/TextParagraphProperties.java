/*
 * Holds the attributes and child settings of one paragraph-properties element. One class serves
 * pPr, defPPr and lvl1pPr to lvl9pPr because it records which tag it was read from. Parsing reads
 * every attribute from the start tag, then walks the child elements up to the matching close tag,
 * handing spacing, auto-numbering and default run properties to their own parsers. toString
 * rebuilds the element under its recorded name.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Paragraph properties (pPr, defPPr or a list level).
 */
public class TextParagraphProperties
{
	/**
	 * Defaults to pPr for instances made with the no-arg constructor; parse overwrites it with the
	 * tag actually read.
	 */
	private String element = "pPr";
	/**
	 * Integer.MIN_VALUE marks an integer field as absent. toString writes the attribute only for
	 * larger values, so a source value of exactly Integer.MIN_VALUE is dropped on output.
	 */
	private int leftMargin = Integer.MIN_VALUE;
	private int rightMargin = Integer.MIN_VALUE;
	private int level = Integer.MIN_VALUE;
	private int indent = Integer.MIN_VALUE;
	private String alignment;
	private int defaultTabSize = Integer.MIN_VALUE;
	/**
	 * Boolean flags default to false. toString writes an attribute, as "1", only when a flag is
	 * true, so a false value produces no attribute.
	 */
	private boolean rightToLeft;
	private boolean eastAsianLineBreak;
	private String fontAlignment;
	private boolean latinLineBreak;
	private boolean hangingPunctuation;
	private TextSpacing lineSpacing;
	private TextSpacing spaceBefore;
	private TextSpacing spaceAfter;
	private boolean noBullet;
	private AutoNumberedBullet autoNumberedBullet;
	private DefaultTextRunProperties defaultRunProperties;

	public TextParagraphProperties()
	{
		
	}

	/**
	 * The reader must be on the element's start tag, because parse reads the attributes before
	 * moving on.
	 */
	TextParagraphProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Captured before the loop moves the reader, because this name decides which end tag stops
		// the loop.
		element = reader.get().getLocalName();

		String leftMarginAttribute = reader.get().getAttributeValue(null, "marL");
		String rightMarginAttribute = reader.get().getAttributeValue(null, "marR");
		String levelAttribute = reader.get().getAttributeValue(null, "lvl");
		String indentAttribute = reader.get().getAttributeValue(null, "indent");
		alignment = reader.get().getAttributeValue(null, "algn");
		String defaultTabSizeAttribute = reader.get().getAttributeValue(null, "defTabSz");
		String rightToLeftAttribute = reader.get().getAttributeValue(null, "rtl");
		String eastAsianLineBreakAttribute = reader.get().getAttributeValue(null, "eaLnBrk");
		fontAlignment = reader.get().getAttributeValue(null, "fontAlgn");
		String latinLineBreakAttribute = reader.get().getAttributeValue(null, "latinLnBrk");
		String hangingPunctuationAttribute = reader.get().getAttributeValue(null, "hangingPunct");

		// A missing or empty attribute leaves the field unset. Other text goes to
		// Integer.parseInt, which throws NumberFormatException for input such as "1.5".
		if (leftMarginAttribute != null && leftMarginAttribute.length() > 0)
		{
			leftMargin = Integer.parseInt(leftMarginAttribute);
		}

		if (rightMarginAttribute != null && rightMarginAttribute.length() > 0)
		{
			rightMargin = Integer.parseInt(rightMarginAttribute);
		}

		if (levelAttribute != null && levelAttribute.length() > 0)
		{
			level = Integer.parseInt(levelAttribute);
		}

		if (indentAttribute != null && indentAttribute.length() > 0)
		{
			indent = Integer.parseInt(indentAttribute);
		}

		if (defaultTabSizeAttribute != null && defaultTabSizeAttribute.length() > 0)
		{
			defaultTabSize = Integer.parseInt(defaultTabSizeAttribute);
		}

		if (rightToLeftAttribute != null && rightToLeftAttribute.length() > 0)
		{
			rightToLeft = DrawingEnumUtil.parseBoolean(rightToLeftAttribute);
		}

		if (eastAsianLineBreakAttribute != null && eastAsianLineBreakAttribute.length() > 0)
		{
			eastAsianLineBreak = DrawingEnumUtil.parseBoolean(eastAsianLineBreakAttribute);
		}

		if (latinLineBreakAttribute != null && latinLineBreakAttribute.length() > 0)
		{
			latinLineBreak = DrawingEnumUtil.parseBoolean(latinLineBreakAttribute);
		}

		if (hangingPunctuationAttribute != null && hangingPunctuationAttribute.length() > 0)
		{
			hangingPunctuation = DrawingEnumUtil.parseBoolean(hangingPunctuationAttribute);
		}

		// The first pass sees the element's own start tag, which matches no branch and is skipped.
		// Each recognised child parser consumes through its own end tag before the end check runs.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnSpc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				lineSpacing = new TextSpacing(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spcBef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				spaceBefore = new TextSpacing(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spcAft") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				spaceAfter = new TextSpacing(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("buNone") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The presence of buNone alone sets the flag.
				noBullet = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("buAutoNum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				autoNumberedBullet = new AutoNumberedBullet(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("defRPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				defaultRunProperties = new DefaultTextRunProperties(reader);
			}

			// Compares against the recorded name, so a defPPr or lvl2pPr instance stops at its own
			// closing tag; a fixed pPr name would never match for those elements.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(element) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Strings and primitives are copied directly. Spacing, bullet and default run objects are
	 * cloned rather than shared.
	 */
	public TextParagraphProperties clone()
	{
		TextParagraphProperties copy = new TextParagraphProperties();

		copy.element = element;
		copy.leftMargin = leftMargin;
		copy.rightMargin = rightMargin;
		copy.level = level;
		copy.indent = indent;
		copy.alignment = alignment;
		copy.defaultTabSize = defaultTabSize;
		copy.rightToLeft = rightToLeft;
		copy.eastAsianLineBreak = eastAsianLineBreak;
		copy.fontAlignment = fontAlignment;
		copy.latinLineBreak = latinLineBreak;
		copy.hangingPunctuation = hangingPunctuation;

		if (lineSpacing != null)
		{
			copy.lineSpacing = lineSpacing.clone();
		}

		if (spaceBefore != null)
		{
			copy.spaceBefore = spaceBefore.clone();
		}

		if (spaceAfter != null)
		{
			copy.spaceAfter = spaceAfter.clone();
		}

		copy.noBullet = noBullet;

		if (autoNumberedBullet != null)
		{
			copy.autoNumberedBullet = autoNumberedBullet.clone();
		}

		if (defaultRunProperties != null)
		{
			copy.defaultRunProperties = defaultRunProperties.clone();
		}

		return copy;
	}

	/**
	 * Attributes are written in a fixed order (marL, marR, lvl, indent, algn, defTabSz, rtl,
	 * eaLnBrk, fontAlgn, latinLnBrk, hangingPunct), whatever the source order was. Example: marL
	 * 342900, indent -342900, algn "l" and buNone give <a:pPr marL="342900" indent="-342900"
	 * algn="l"><a:buNone/></a:pPr>.
	 */
	public String toString()
	{
		String str = "<a:" + element;

		if (leftMargin > Integer.MIN_VALUE)
		{
			str += " marL=\"" + leftMargin + "\"";
		}

		if (rightMargin > Integer.MIN_VALUE)
		{
			str += " marR=\"" + rightMargin + "\"";
		}

		if (level > Integer.MIN_VALUE)
		{
			str += " lvl=\"" + level + "\"";
		}

		if (indent > Integer.MIN_VALUE)
		{
			str += " indent=\"" + indent + "\"";
		}

		if (alignment != null)
		{
			str += " algn=\"" + alignment + "\"";
		}

		if (defaultTabSize > Integer.MIN_VALUE)
		{
			str += " defTabSz=\"" + defaultTabSize + "\"";
		}

		if (rightToLeft)
		{
			str += " rtl=\"1\"";
		}

		if (eastAsianLineBreak)
		{
			str += " eaLnBrk=\"1\"";
		}

		if (fontAlignment != null)
		{
			str += " fontAlgn=\"" + fontAlignment + "\"";
		}

		if (latinLineBreak)
		{
			str += " latinLnBrk=\"1\"";
		}

		if (hangingPunctuation)
		{
			str += " hangingPunct=\"1\"";
		}

		// Children follow in the order lnSpc, spcBef, spcAft, buNone, buAutoNum, defRPr; if both
		// buNone and buAutoNum were read, both are written.
		String content = "";

		if (lineSpacing != null)
		{
			content += lineSpacing.toString();
		}

		if (spaceBefore != null)
		{
			content += spaceBefore.toString();
		}

		if (spaceAfter != null)
		{
			content += spaceAfter.toString();
		}

		if (noBullet)
		{
			content += "<a:buNone/>";
		}

		if (autoNumberedBullet != null)
		{
			content += autoNumberedBullet.toString();
		}

		if (defaultRunProperties != null)
		{
			content += defaultRunProperties.toString();
		}

		// Without children the element is self-closing under its recorded name, for example
		// <a:lvl1pPr marL="0"/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:" + element + ">";
	}
}
