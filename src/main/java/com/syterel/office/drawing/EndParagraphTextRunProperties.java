package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the run properties of a DrawingML endParaRPr element: it is read from a stream positioned
 * on that element and written back as an a:endParaRPr string. Integer fields use sentinels for
 * "not set", so they are written only when a real value was assigned.
 */
public class EndParagraphTextRunProperties
{
	private boolean kumimoji;
	private String language;
	private String alternativeLanguage;
	private boolean bold;
	/**
	 * Integer.MIN_VALUE means no baseline was given. toString writes baseline only when the value
	 * is greater than this, so any real value, including zero or a negative one, is kept.
	 */
	private int baseline = Integer.MIN_VALUE;
	private String bookmarkLinkTarget;
	private TextCapsType cap = TextCapsType.NONE;
	/**
	 * Defaults to true, so toString writes dirty only when it is false ("0"). A parsed dirty="1"
	 * therefore produces no attribute on output.
	 */
	private boolean dirty = true;
	private boolean spellingError;
	private boolean italic;
	/**
	 * -1 means no kerning was given. toString writes kern only for values of zero or more, so any
	 * negative value set by a caller is dropped silently.
	 */
	private int kerning = -1;
	private boolean noProofing;
	private boolean normalizeHeights;
	/**
	 * Defaults to true, like dirty, so only smtClean="0" is ever written.
	 */
	private boolean smartTagClean = true;
	/**
	 * -1 means no smart tag ID; only values of zero or more are written.
	 */
	private int smartTagID = -1;
	/**
	 * Integer.MIN_VALUE means no spacing was given, because zero and negative spacing are both
	 * real values that must still be written.
	 */
	private int spacing = Integer.MIN_VALUE;
	private TextStrikeType strike = TextStrikeType.NONE;
	/**
	 * Stored in points, while the XML holds hundredths of a point. Zero means unset, and toString
	 * writes sz only for values from 1 to 4000.
	 */
	private double fontSize;
	private TextUnderlineType underline = TextUnderlineType.NONE;

	private PictureFill pictureFill;
	private ComplexScriptFont complexScriptFont;
	private EastAsianFont eastAsianFont;
	private EffectDag effectDag;
	private EffectList effectList;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private HighlightColor highlightColor;
	private LatinFont latinFont;
	private Outline outline;
	private NoFill noFill;
	private PatternFill patternFill;
	private SolidFill solidFill;
	private SymbolFont symbolFont;
	private UnderlineFill underlineFill;
	private boolean underlineFillPropertiesFollowText;
	private UnderlineStroke underlineStroke;
	private boolean underlineFollowsText;

	/**
	Initializes a new instance of the <code>EndParagraphTextRunProperties</code> class.
	*/
	public EndParagraphTextRunProperties()
	{
	}
	
	/**
	 * The reader must be positioned on the endParaRPr start element, because the attributes are
	 * read from the current event before the loop advances. When this returns, the reader sits on
	 * the matching endParaRPr end element.
	 */
	EndParagraphTextRunProperties(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		readElement(reader);
	}
	
	/**
	 * Reads attributes first and then child elements until the closing endParaRPr. An attribute
	 * that is missing or present but empty leaves the field at its default. A non-numeric
	 * baseline, kern, smtId, spc or sz makes Integer.parseInt throw NumberFormatException, which
	 * escapes this method.
	 */
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException 
	{	
		alternativeLanguage = reader.get().getAttributeValue(null, "altLang");
		bookmarkLinkTarget = reader.get().getAttributeValue(null, "bmk");
		language = reader.get().getAttributeValue(null, "lang");

		String bold2 = reader.get().getAttributeValue(null, "b");
		String baseline2 = reader.get().getAttributeValue(null, "baseline");
		String cap2 = reader.get().getAttributeValue(null, "cap");
		String dirty2 = reader.get().getAttributeValue(null, "dirty");
		String spellingError2 = reader.get().getAttributeValue(null, "err");
		String italic2 = reader.get().getAttributeValue(null, "i");
		String kerning2 = reader.get().getAttributeValue(null, "kern");
		String kumimoji2 = reader.get().getAttributeValue(null, "kumimoji");
		String noProofing2 = reader.get().getAttributeValue(null, "noProof");
		String normalizeHeights2 = reader.get().getAttributeValue(null, "normalizeH");
		String smartTagClean2 = reader.get().getAttributeValue(null, "smtClean");
		String smartTagID2 = reader.get().getAttributeValue(null, "smtId");
		String spacing2 = reader.get().getAttributeValue(null, "spc");
		String strike2 = reader.get().getAttributeValue(null, "strike");
		String fontSize2 = reader.get().getAttributeValue(null, "sz");
		String underline2 = reader.get().getAttributeValue(null, "u");

		if (bold2 != null && bold2.length() > 0)
		{
			bold = DrawingEnumUtil.parseBoolean(bold2);
		}

		if (baseline2 != null && baseline2.length() > 0)
		{
			baseline = Integer.parseInt(baseline2);
		}

		if (cap2 != null && cap2.length() > 0)
		{
			cap = DrawingEnumUtil.parseTextCapsType(cap2);
		}

		if (dirty2 != null && dirty2.length() > 0)
		{
			dirty = DrawingEnumUtil.parseBoolean(dirty2);
		}

		if (spellingError2 != null && spellingError2.length() > 0)
		{
			spellingError = DrawingEnumUtil.parseBoolean(spellingError2);
		}

		if (italic2 != null && italic2.length() > 0)
		{
			italic = DrawingEnumUtil.parseBoolean(italic2);
		}

		if (kerning2 != null && kerning2.length() > 0)
		{
			kerning = Integer.parseInt(kerning2);
		}

		if (kumimoji2 != null && kumimoji2.length() > 0)
		{
			kumimoji = DrawingEnumUtil.parseBoolean(kumimoji2);
		}

		if (noProofing2 != null && noProofing2.length() > 0)
		{
			noProofing = DrawingEnumUtil.parseBoolean(noProofing2);
		}

		if (normalizeHeights2 != null && normalizeHeights2.length() > 0)
		{
			normalizeHeights = DrawingEnumUtil.parseBoolean(normalizeHeights2);
		}

		if (smartTagClean2 != null && smartTagClean2.length() > 0)
		{
			smartTagClean = DrawingEnumUtil.parseBoolean(smartTagClean2);
		}

		if (smartTagID2 != null && smartTagID2.length() > 0)
		{
			smartTagID = Integer.parseInt(smartTagID2);
		}

		if (spacing2 != null && spacing2.length() > 0)
		{
			spacing = Integer.parseInt(spacing2);
		}

		if (strike2 != null && strike2.length() > 0)
		{
			strike = DrawingEnumUtil.parseTextStrikeType(strike2);
		}

		if (fontSize2 != null && fontSize2.length() > 0)
		{
			// sz is parsed as an integer before division, so a fractional sz value is rejected
			// with NumberFormatException. For example, sz="1050" becomes 1050.0 and then 10.5
			// after the division. The division is done on the double field, so the fraction is
			// kept.
			fontSize = Integer.parseInt(fontSize2);

			// sz is stored in hundredths of a point
			fontSize = fontSize / 100;
		}

		if (underline2 != null && underline2.length() > 0)
		{
			underline = DrawingEnumUtil.parseTextUnderlineType(underline2);
		}

		// Checks each event against the known child elements in the DrawingML main namespace.
		// Elements with another local name or namespace are passed over by the next() call at the
		// bottom. The end-element test runs on every pass, including passes where a child was just
		// read, so the loop stops on the closing endParaRPr.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pictureFill = new PictureFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("cs") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				complexScriptFont = new ComplexScriptFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("ea") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				eastAsianFont = new EastAsianFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectDag = new EffectDag(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectList = new EffectList(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// grpFill carries no content to read, so the object is built without the reader.
				groupFill = new GroupFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("highlight") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				highlightColor = new HighlightColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("latin") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				latinFont = new LatinFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				outline = new Outline(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// noFill carries no content to read, so it is built without the reader, just like
				// grpFill.
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("sym") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				symbolFont = new SymbolFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("uFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				underlineFill = new UnderlineFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("uFillTx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// uFillTx is an empty marker element, so only its presence is recorded. toString
				// writes it back as <a:uFillTx/>.
				underlineFillPropertiesFollowText = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("uLn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				underlineStroke = new UnderlineStroke(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("uLnTx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// uLnTx is an empty marker element, like uFillTx; only its presence is recorded.
				underlineFollowsText = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Advances past the extLst content without building any object from it. Extension
				// data is therefore not kept and is not written back by toString.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			// This is the only way out of the loop. A stream that ends before the closing
			// endParaRPr never reaches this break.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("endParaRPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	/**
	* Creates a new EndParagraphTextRunProperties instance and copies all property values from the current instance.
	*
	* @return A new EndParagraphTextRunProperties instance.
	*/
	@Override
	public EndParagraphTextRunProperties clone()
	{
		// The copy starts from the no-argument constructor's defaults, and every field is then
		// overwritten below.
		EndParagraphTextRunProperties endParagraphTextRunProperties = new EndParagraphTextRunProperties();

		// Nested objects are copied through their own clone so that the copy does not share
		// mutable children with the source. Null children stay null.
		if (pictureFill != null)
		{
			endParagraphTextRunProperties.pictureFill = pictureFill.clone();
		}

		if (complexScriptFont != null)
		{
			endParagraphTextRunProperties.complexScriptFont = complexScriptFont.clone();
		}

		if (eastAsianFont != null)
		{
			endParagraphTextRunProperties.eastAsianFont = eastAsianFont.clone();
		}

		if (effectDag != null)
		{
			endParagraphTextRunProperties.effectDag = effectDag.clone();
		}

		if (effectList != null)
		{
			endParagraphTextRunProperties.effectList = effectList.clone();
		}

		if (gradientFill != null)
		{
			endParagraphTextRunProperties.gradientFill = gradientFill.clone();
		}

		if (groupFill != null)
		{
			endParagraphTextRunProperties.groupFill = groupFill.clone();
		}

		if (highlightColor != null)
		{
			endParagraphTextRunProperties.highlightColor = highlightColor.clone();
		}

		if (latinFont != null)
		{
			endParagraphTextRunProperties.latinFont = latinFont.clone();
		}

		if (outline != null)
		{
			endParagraphTextRunProperties.outline = outline.clone();
		}

		if (noFill != null)
		{
			endParagraphTextRunProperties.noFill = noFill.clone();
		}

		if (patternFill != null)
		{
			endParagraphTextRunProperties.patternFill = patternFill.clone();
		}

		if (solidFill != null)
		{
			endParagraphTextRunProperties.solidFill = solidFill.clone();
		}

		if (symbolFont != null)
		{
			endParagraphTextRunProperties.symbolFont = symbolFont.clone();
		}

		if (underlineFill != null)
		{
			endParagraphTextRunProperties.underlineFill = underlineFill.clone();
		}

		endParagraphTextRunProperties.underlineFillPropertiesFollowText = underlineFillPropertiesFollowText;

		if (underlineStroke != null)
		{
			endParagraphTextRunProperties.underlineStroke = underlineStroke.clone();
		}

		endParagraphTextRunProperties.underlineFollowsText = underlineFollowsText;

		// Strings and enum values are immutable, so assigning the same references is enough for
		// the copy to be independent.
		endParagraphTextRunProperties.alternativeLanguage = alternativeLanguage;
		endParagraphTextRunProperties.bold = bold;
		endParagraphTextRunProperties.baseline = baseline;
		endParagraphTextRunProperties.bookmarkLinkTarget = bookmarkLinkTarget;
		endParagraphTextRunProperties.cap = cap;
		endParagraphTextRunProperties.dirty = dirty;
		endParagraphTextRunProperties.spellingError = spellingError;
		endParagraphTextRunProperties.italic = italic;
		endParagraphTextRunProperties.kerning = kerning;
		endParagraphTextRunProperties.kumimoji = kumimoji;
		endParagraphTextRunProperties.language = language;
		endParagraphTextRunProperties.noProofing = noProofing;
		endParagraphTextRunProperties.normalizeHeights = normalizeHeights;
		endParagraphTextRunProperties.smartTagClean = smartTagClean;
		endParagraphTextRunProperties.smartTagID = smartTagID;
		endParagraphTextRunProperties.spacing = spacing;
		endParagraphTextRunProperties.strike = strike;
		endParagraphTextRunProperties.fontSize = fontSize;
		endParagraphTextRunProperties.underline = underline;

		return endParagraphTextRunProperties;
	}
	
	/**
	 * Builds the element by string concatenation. Attributes are written in a fixed order, and
	 * each one is written only when its field differs from its default or sentinel. Child elements
	 * are also written in a fixed order, whatever the order they were read in.
	 */
	@Override
	public String toString() 
	{
		// Collects the attribute text separately so the element name can be prefixed to it
		// afterwards.
		String paraRPr = "";

		if (kumimoji)
		{
			paraRPr += " kumimoji=\"1\"";
		}

		if (language != null)
		{
			// Language strings are escaped because they go inside a double-quoted attribute value.
			paraRPr += " lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
		}

		if (alternativeLanguage != null)
		{
			paraRPr += " altLang=\"" + Util.encodeEscapeCharacters(alternativeLanguage) + "\"";
		}

		if (fontSize >= 1 && fontSize <= 4000)
		{
			// Converts points back to hundredths. For example, 10.5 becomes sz="1050", and 4000
			// points becomes sz="400000". The cast to int drops any part finer than a hundredth.
			paraRPr += " sz=\"" + (int)(fontSize * 100) + "\"";
		}

		if (bold)
		{
			paraRPr += " b=\"1\"";
		}

		if (italic)
		{
			paraRPr += " i=\"1\"";
		}

		if (underline != TextUnderlineType.NONE)
		{
			paraRPr += " u=\"" + DrawingEnumUtil.textUnderlineTypeToString(underline) + "\"";
		}

		if (strike != TextStrikeType.NONE)
		{
			paraRPr += " strike=\"" + DrawingEnumUtil.textStrikeTypeToString(strike) + "\"";
		}

		if (kerning >= 0)
		{
			paraRPr += " kern=\"" + kerning + "\"";
		}

		if (cap != TextCapsType.NONE)
		{
			paraRPr += " cap=\"" + DrawingEnumUtil.textCapsTypeToString(cap) + "\"";
		}

		// Any value above the sentinel is written, including zero and negative spacing.
		if (spacing > Integer.MIN_VALUE)
		{
			paraRPr += " spc=\"" + spacing + "\"";
		}

		if (normalizeHeights)
		{
			paraRPr += " normalizeH=\"1\"";
		}

		if (baseline > Integer.MIN_VALUE)
		{
			paraRPr += " baseline=\"" + baseline + "\"";
		}

		if (noProofing)
		{
			paraRPr += " noProof=\"1\"";
		}

		if (!dirty)
		{
			paraRPr += " dirty=\"0\"";
		}

		if (spellingError)
		{
			paraRPr += " err=\"1\"";
		}

		if (!smartTagClean)
		{
			paraRPr += " smtClean=\"0\"";
		}

		if (smartTagID >= 0)
		{
			paraRPr += " smtId=\"" + smartTagID + "\"";
		}

		// The bookmark attribute below is still appended to paraRPr, so it lands after all other
		// attributes. This works because paraRPr is joined to the element name only afterwards.
		String endParagraphTextProperties = "<a:endParaRPr";

		if (bookmarkLinkTarget != null)
		{
			paraRPr += " bmk=\"" + Util.encodeEscapeCharacters(bookmarkLinkTarget) + "\"";
		}

		endParagraphTextProperties += paraRPr + ">";

		// outline is written before the fill elements, and the fills before the effects,
		// highlight, underline settings and fonts. This sequence is fixed here, independent of the
		// order in the source XML.
		if (outline != null)
		{
			endParagraphTextProperties += outline.toString();
		}

		if (noFill != null)
		{
			endParagraphTextProperties += noFill.toString();
		}

		if (solidFill != null)
		{
			endParagraphTextProperties += solidFill.toString();
		}

		if (gradientFill != null)
		{
			endParagraphTextProperties += gradientFill.toString();
		}

		if (pictureFill != null)
		{
			endParagraphTextProperties += pictureFill.toString();
		}

		if (patternFill != null)
		{
			endParagraphTextProperties += patternFill.toString();
		}

		if (groupFill != null)
		{
			endParagraphTextProperties += groupFill.toString();
		}

		if (effectList != null)
		{
			endParagraphTextProperties += effectList.toString();
		}

		if (effectDag != null)
		{
			endParagraphTextProperties += effectDag.toString();
		}

		if (highlightColor != null)
		{
			endParagraphTextProperties += highlightColor.toString();
		}

		// The uLnTx marker is written before uLn, and uFillTx before uFill.
		if (underlineFollowsText)
		{
			endParagraphTextProperties += "<a:uLnTx/>";
		}

		if (underlineStroke != null)
		{
			endParagraphTextProperties += underlineStroke.toString();
		}

		if (underlineFillPropertiesFollowText)
		{
			endParagraphTextProperties += "<a:uFillTx/>";
		}

		if (underlineFill != null)
		{
			endParagraphTextProperties += underlineFill.toString();
		}

		if (latinFont != null)
		{
			endParagraphTextProperties += latinFont.toString();
		}

		if (eastAsianFont != null)
		{
			endParagraphTextProperties += eastAsianFont.toString();
		}

		if (complexScriptFont != null)
		{
			endParagraphTextProperties += complexScriptFont.toString();
		}

		if (symbolFont != null)
		{
			endParagraphTextProperties += symbolFont.toString();
		}

		endParagraphTextProperties += "</a:endParaRPr>";

		return endParagraphTextProperties;
	}
	
	/**
	 * Matches only the exact text produced by toString for an instance with every field at its
	 * default and no children. Such an instance has dirty and smartTagClean true and a font size
	 * of 0, so it writes no attributes. Any attribute or child element makes the text differ, and
	 * then this returns false. A null argument throws NullPointerException.
	 */
	static boolean isEmptyElement(String text) 
	{
		if (text.equals("<a:endParaRPr></a:endParaRPr>"))
		{
			return true;
		}

		return false;
	}
	
    /**
	* Gets a picture fill.
	*/
	public PictureFill getPictureFill()
	{
		return pictureFill;
	}

	/**
	Sets a picture fill.
	*
	@param value A new picture fill value.
	*/
	public void setPictureFill(PictureFill value)
	{
		pictureFill = value;
	}

	/**
	Gets a complex script font.
	*/
	public ComplexScriptFont getComplexScriptFont()
	{
		return complexScriptFont;
	}

	/**
	Sets a complex script font.
	*
	@param value A complex script font.
	*/
	public void setComplexScriptFont(ComplexScriptFont value)
	{
		complexScriptFont = value;
	}

	/**
	Gets an East Asian font.
	*/
	public EastAsianFont getEastAsianFont()
	{
		return eastAsianFont;
	}

	/**
	Sets an East Asian font.
	*
	@param value A new East Asian font value.
	*/
	public void setEastAsianFont(EastAsianFont value)
	{
		eastAsianFont = value;
	}

	/**
	Gets an effect DAG.
	*/
	public EffectDag getEffectDag()
	{
		return effectDag;
	}

	/**
	Sets an effect DAG.
	*
	@param value A new effect DAG value.
	*/
	public void setEffectDag(EffectDag value)
	{
		effectDag = value;
	}

	/**
	Gets an effect list.
	*/
	public EffectList getEffectList()
	{
		return effectList;
	}

	/**
	Sets an effect list.
	*
	@param value A new effect list value.
	*/
	public void setEffectList(EffectList value)
	{
		effectList = value;
	}

	/**
	Gets a gradient fill.
	*/
	public GradientFill getGradientFill()
	{
		return gradientFill;
	}

	/**
	Sets a gradient fill.
	*
	@param value A new gradient fill value.
	*/
	public void setGradientFill(GradientFill value)
	{
		gradientFill = value;
	}

	/**
	Gets a group fill.
	*/
	public GroupFill getGroupFill()
	{
		return groupFill;
	}

	/**
	Sets a group fill.
	*
	@param value A new group fill value.
	*/
	public void setGroupFill(GroupFill value)
	{
		groupFill = value;
	}

	/**
	Gets a highlight color.
	*/
	public HighlightColor getHighlightColor()
	{
		return highlightColor;
	}

	/**
	Sets a highlight color.
	*
	@param value A new highlight color value.
	*/
	public void setHighlightColor(HighlightColor value)
	{
		highlightColor = value;
	}

	/**
	Gets a Latin font.
	*/
	public LatinFont getLatinFont()
	{
		return latinFont;
	}

	/**
	Sets a Latin font.
	*
	@param value A new Latin font value.
	*/
	public void setLatinFont(LatinFont value)
	{
		latinFont = value;
	}

	/**
	Gets an outline.
	*/
	public Outline getOutline()
	{
		return outline;
	}

	/**
	Sets an outline.
	*
	@param value A new outline value.
	*/
	public void setOutline(Outline value)
	{
		outline = value;
	}

	/**
	Gets a "No fill".
	*/
	public NoFill getNoFill()
	{
		return noFill;
	}

	/**
	Sets a "No fill".
	*
	@param value A new "No fill" value.
	*/
	public void setNoFill(NoFill value)
	{
		noFill = value;
	}

	/**
	Gets a pattern fill.
	*/
	public PatternFill getPatternFill()
	{
		return patternFill;
	}

	/**
	Sets a pattern fill.
	*
	@param value A new pattern fill value.
	*/
	public void setPatternFill(PatternFill value)
	{
		patternFill = value;
	}

	/**
	Gets a solid fill.
	*/
	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	/**
	Sets a solid fill.
	*
	@param value A new solid fill value.
	*/
	public void setSolidFill(SolidFill value)
	{
		solidFill = value;
	}

	/**
	Gets a symbol font.
	*/
	public SymbolFont getSymbolFont()
	{
		return symbolFont;
	}

	/**
	Sets a symbol font.
	*
	@param value A new symbol font value.
	*/
	public void setSymbolFont(SymbolFont value)
	{
		symbolFont = value;
	}

	/**
	Gets an underline fill.
	*/
	public UnderlineFill getUnderlineFill()
	{
		return underlineFill;
	}

	/**
	Sets an underline fill.
	*
	@param value A new underline fill value.
	*/
	public void setUnderlineFill(UnderlineFill value)
	{
		underlineFill = value;
	}

	/**
	Gets <code>True</code> if underline fill properties follow text.
	*/
	public boolean isUnderlineFillPropertiesFollowText()
	{
		return underlineFillPropertiesFollowText;
	}

	/**
	Sets <code>True</code> if underline fill properties follow text. The default value is <code>False</code>.
	*
	@param value <code>True</code> if underline fill properties follow text.
	*/
	public void setUnderlineFillPropertiesFollowText(boolean value)
	{
		underlineFillPropertiesFollowText = value;
	}

	/**
	Gets an underline stroke.
	*/
	public UnderlineStroke getUnderlineStroke()
	{
		return underlineStroke;
	}

	/**
	Sets an underline stroke.
	*
	@param value A new underline stroke value.
	*/
	public void setUnderlineStroke(UnderlineStroke value)
	{
		underlineStroke = value;
	}

	/**
	Gets <code>True</code> if underline follows text.
	*/
	public boolean isUnderlineFollowsText()
	{
		return underlineFollowsText;
	}

	/**
	Sets <code>True</code> if underline follows text.
	*
	@param value <code>True</code> if underline follows text.
	*/
	public void setUnderlineFollowsText(boolean value)
	{
		underlineFollowsText = value;
	}

	/**
	Gets the alternative language.
	*/
	public String getAlternativeLanguage()
	{
		return alternativeLanguage;
	}

	/**
	Sets the alternative language.
	*
	@param value The alternative language.
	*/
	public void setAlternativeLanguage(String value)
	{
		alternativeLanguage = value;
	}

	/**
	Gets <code>True</code> if the text is bold.
	*/
	public boolean isBold()
	{
		return bold;
	}

	/**
	Sets bold text (<code>True</code>) or not (<code>False</code>). The default value is <code>False</code>.
	*
	@param value <code>True</code> if the text is bold.
	*/
	public void setBold(boolean value)
	{
		bold = value;
	}

	/**
	Gets the baseline of text (as a percentage value).
	*/
	public int getBaseline()
	{
		return baseline;
	}

	/**
	Sets the baseline of text (as a percentage value).
	*
	@param value The baseline of text (as a percentage value).
	*/
	public void setBaseline(int value)
	{
		baseline = value;
	}

	/**
	Gets the bookmark link target.
	*/
	public String getBookmarkLinkTarget()
	{
		return bookmarkLinkTarget;
	}

	/**
	Sets the bookmark link target.
	*
	@param value The bookmark link target.
	*/
	public void setBookmarkLinkTarget(String value)
	{
		bookmarkLinkTarget = value;
	}

	/**
	Gets the capitalization type.
	*/
	public TextCapsType getCap()
	{
		return cap;
	}

	/**
	Sets the capitalization type.
	*
	@param value The capitalization type.
	*/
	public void setCap(TextCapsType value)
	{
		cap = value;
	}

	/**
	Gets <code>True</code> if properties used do not reflect formatting stored for this text run.
	*/
	public boolean isDirty()
	{
		return dirty;
	}

	/**
	Sets <code>True</code> if properties used do not reflect formatting stored for this text run.
	*
	@param value <code>True</code> if properties used do not reflect formatting stored for this text run.
	*/
	public void setDirty(boolean value)
	{
		dirty = value;
	}

	/**
	Gets <code>True</code> if spelling error.
	*/
	public boolean isSpellingError()
	{
		return spellingError;
	}

	/**
	Sets <code>True</code> if spelling error.
	*
	@param value <code>True</code> if spelling error.
	*/
	public void setSpellingError(boolean value)
	{
		spellingError = value;
	}

	/**
	Gets <code>True</code> if italic text.
	*/
	public boolean isItalic()
	{
		return italic;
	}

	/**
	Sets <code>True</code> if italic text.
	*
	@param value <code>True</code> if italic text.
	*/
	public void setItalic(boolean value)
	{
		italic = value;
	}

	/**
	Gets the kerning size.
	*/
	public int getKerning()
	{
		return kerning;
	}

	/**
	Sets the kerning size.
	*
	@param value The kerning size.
	*/
	public void setKerning(int value)
	{
		kerning = value;
	}

	/**
	* Gets <code>True</code> if eastern language text.
	*/
	public boolean isKumimoji()
	{
		return kumimoji;
	}

	/**
	* Sets <code>True</code> if eastern language text.
	*
	@param value <code>True</code> if eastern language text.
	 */
	public void setKumimoji(boolean value)
	{
		this.kumimoji = value;
	}

	/**
	 * Gets the language.
	*/
	public String getLanguage()
	{
		return language;
	}

	/**
	* Sets the language.
	*
	@param value The language.
	 */
	public void setLanguage(String value)
	{
		this.language = value;
	}

	/**
	* Gets <code>True</code> if proofing does not occur.
	*/
	public boolean isNoProofing()
	{
		return noProofing;
	}

	/**
	* Sets <code>True</code> if proofing does not occur.
	*
	@param value <code>True</code> if proofing does not occur.
	 */
	public void setNoProofing(boolean value)
	{
		this.noProofing = value;
	}

	/**
	* Gets <code>True</code> if normalize heights.
	*/
	public boolean isNormalizeHeights()
	{
		return normalizeHeights;
	}

	/**
	* Sets <code>True</code> if normalize heights.
	*
	@param value <code>True</code> if normalize heights.
	 */
	public void setNormalizeHeights(boolean value)
	{
		this.normalizeHeights = value;
	}

	/**
	* Gets <code>True</code> if smart tag was clean.
	*/
	public boolean isSmartTagClean()
	{
		return smartTagClean;
	}

	/**
	* Sets <code>True</code> if smart tag was clean.
	*
	@param value <code>True</code> if smart tag was clean.
	 */
	public void setSmartTagClean(boolean value)
	{
		this.smartTagClean = value;
	}

	/**
	* Gets the smart tag ID.
	*/
	public int getSmartTagID()
	{
		return smartTagID;
	}

	/**
	* Sets the smart tag ID.
	*
	@param value The smart tag ID.
	 */
	public void setSmartTagID(int value)
	{
		this.smartTagID = value;
	}

	/**
	* Gets the character spacing.
	*/
	public int getSpacing()
	{
		return spacing;
	}

	/**
	* Sets the character spacing.
	*
	@param value The character spacing.
	 */
	public void setSpacing(int value)
	{
		this.spacing = value;
	}

	/**
	Gets the strikethrough type.
	*/
	public TextStrikeType getStrike()
	{
		return strike;
	}

	/**
	Sets the strikethrough type.
	*
	@param value The strikethrough type.
	*/
	public void setStrike(TextStrikeType value)
	{
		strike = value;
	}

	/**
	Gets the font size in points.
	*/
	public double getFontSize()
	{
		return fontSize;
	}

	/**
	Sets the font size in points. The default value is zero.
	*
	@param value The font size in points.
	*/
	public void setFontSize(double value)
	{
		fontSize = value;
	}

	/**
	Gets the text underline type.
	*/
	public TextUnderlineType getUnderline()
	{
		return underline;
	}

	/**
	Sets the text underline type.
	*
	@param value The text underline type.
	*/
	public void setUnderline(TextUnderlineType value)
	{
		underline = value;
	}
}
