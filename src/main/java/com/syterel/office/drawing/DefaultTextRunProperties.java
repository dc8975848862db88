/*
 * Holds the default character formatting of DrawingML text, read from and written back as an
 * a:defRPr element: scalar attributes plus optional child objects for fonts, fills, effects,
 * outline, highlight and underline. The package-private constructor first reads the current
 * element's attributes. It then walks the reader forward, handing each recognised child start
 * element to the matching class's reader constructor, until the closing defRPr is reached.
 * toString rebuilds the element, writing only values that differ from their unset markers, and
 * isEmptyDefinition lets callers spot the output of an instance with nothing set. clone gives an
 * independent copy whose child objects are cloned too.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Scalar fields use markers rather than nullable wrappers: Integer.MIN_VALUE for baseline and
 * spacing, -1 for kerning and smartTagID, 0 for fontSize and NONE for the enums. toString tests
 * against these markers to decide what to write.
 */
public class DefaultTextRunProperties
{
	/**
	 * Child elements; each stays null unless its element was read or a setter supplied it, and a
	 * null one is skipped by both clone and toString.
	 */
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
	/**
	 * Set when an empty uFillTx element is read; it has no object of its own, so toString writes
	 * it back as a bare tag.
	 */
	private boolean underlineFillPropertiesFollowText;
	private UnderlineStroke underlineStroke;
	/**
	 * Set when an empty uLnTx element is read, and written back the same way as a bare tag.
	 */
	private boolean underlineFollowsText;

	private String alternativeLanguage;
	private boolean bold;
	/**
	 * Integer.MIN_VALUE marks baseline as unset; toString writes it only when greater, so any real
	 * value, including a negative one, is kept.
	 */
	private int baseline= Integer.MIN_VALUE;
	private String bookmarkLinkTarget;
	private TextCapsType cap = TextCapsType.NONE;
	/**
	 * Starts true, so only an explicit false is ever written back, as dirty="0".
	 */
	private boolean dirty = true;
	private boolean spellingError;
	private boolean italic;
	/**
	 * -1 marks kerning as unset; toString writes only values of 0 or more.
	 */
	private int kerning = -1;
	private boolean kumimoji;
	private String language;
	private boolean noProofing;
	private boolean normalizeHeights;
	/**
	 * Starts true like dirty, so only false produces an smtClean attribute.
	 */
	private boolean smartTagClean = true;
	/**
	 * -1 marks the smart tag id as unset; only values of 0 or more are written.
	 */
	private int smartTagID = -1;
	/**
	 * Integer.MIN_VALUE marks spacing as unset, as with baseline.
	 */
	private int spacing = Integer.MIN_VALUE;
	private TextStrikeType strike = TextStrikeType.NONE;
	/**
	 * Stored as the sz attribute divided by 100, so sz="1800" gives 18.0; 0 means unset and is
	 * never written.
	 */
	private double fontSize;
	private TextUnderlineType underline = TextUnderlineType.NONE;

	/**
	 * Every field stays at its unset default, and toString of such an instance is exactly the
	 * string isEmptyDefinition accepts.
	 */
	public DefaultTextRunProperties()
	{

	}

	/**
	 * Expects the reader to sit on the defRPr start element, since attributes are read from the
	 * current event before any advance.
	 */
	DefaultTextRunProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}

	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// String attributes are stored as returned, so an absent one stays null and is left out of
		// toString.
		alternativeLanguage = reader.get().getAttributeValue(null, "altLang");
		bookmarkLinkTarget = reader.get().getAttributeValue(null, "bmk");
		language = reader.get().getAttributeValue(null, "lang");

		// The remaining attributes are read as raw strings first; each is converted only if
		// present and non-empty, so a missing or empty attribute leaves the field's default in
		// place.
		String bold = reader.get().getAttributeValue(null, "b");
		String baseline = reader.get().getAttributeValue(null, "baseline");
		String cap = reader.get().getAttributeValue(null, "cap");
		String dirty = reader.get().getAttributeValue(null, "dirty");
		String spellingError = reader.get().getAttributeValue(null, "err");
		String italic = reader.get().getAttributeValue(null, "i");
		String kerning = reader.get().getAttributeValue(null, "kern");
		String kumimoji = reader.get().getAttributeValue(null, "kumimoji");
		String noProofing = reader.get().getAttributeValue(null, "noProof");
		String normalizeHeights = reader.get().getAttributeValue(null, "normalizeH");
		String smartTagClean = reader.get().getAttributeValue(null, "smtClean");
		String smartTagID = reader.get().getAttributeValue(null, "smtId");
		String spacing = reader.get().getAttributeValue(null, "spc");
		String strike = reader.get().getAttributeValue(null, "strike");
		String fontSize = reader.get().getAttributeValue(null, "sz");
		String underline = reader.get().getAttributeValue(null, "u");

		if (bold != null && bold.length() > 0)
		{
			this.bold = DrawingEnumUtil.parseBoolean(bold);
		}

		if (baseline != null && baseline.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException on a non-integer value, and that
			// unchecked exception leaves this constructor.
			this.baseline = Integer.parseInt(baseline);
		}

		if (cap != null && cap.length() > 0)
		{
			this.cap = DrawingEnumUtil.parseTextCapsType(cap);
		}

		if (dirty != null && dirty.length() > 0)
		{
			this.dirty = DrawingEnumUtil.parseBoolean(dirty);
		}

		if (spellingError != null && spellingError.length() > 0)
		{
			this.spellingError = DrawingEnumUtil.parseBoolean(spellingError);
		}

		if (italic != null && italic.length() > 0)
		{
			this.italic = DrawingEnumUtil.parseBoolean(italic);
		}

		if (kerning != null && kerning.length() > 0)
		{
			this.kerning = Integer.parseInt(kerning);
		}
		
		if (kumimoji != null && kumimoji.length() > 0)
		{
			this.kumimoji = DrawingEnumUtil.parseBoolean(kumimoji);
		}

		if (noProofing != null && noProofing.length() > 0)
		{
			this.noProofing = DrawingEnumUtil.parseBoolean(noProofing);
		}

		if (normalizeHeights != null && normalizeHeights.length() > 0)
		{
			this.normalizeHeights = DrawingEnumUtil.parseBoolean(normalizeHeights);
		}

		if (smartTagClean != null && smartTagClean.length() > 0)
		{
			this.smartTagClean = DrawingEnumUtil.parseBoolean(smartTagClean);
		}

		if (smartTagID != null && smartTagID.length() > 0)
		{
			this.smartTagID = Integer.parseInt(smartTagID);
		}

		if (spacing != null && spacing.length() > 0)
		{
			this.spacing = Integer.parseInt(spacing);
		}

		if (strike != null && strike.length() > 0)
		{
			this.strike = DrawingEnumUtil.parseTextStrikeType(strike);
		}

		if (fontSize != null && fontSize.length() > 0)
		{
			// Parsed as an int, then divided as a double, so sz="1050" becomes 1050.0 / 100 = 10.5
			// without losing the half; a decimal text such as "10.5" fails in parseInt instead.
			this.fontSize = Integer.parseInt(fontSize);
			this.fontSize = this.fontSize / 100;
		}

		if (underline != null && underline.length() > 0)
		{
			this.underline = DrawingEnumUtil.parseTextUnderlineType(underline);
		}

		// The first pass sees the defRPr start element itself, which matches no child name, so it
		// only steps forward. Each pass tests the current event against the child names in the
		// DrawingML main namespace, then checks for the closing defRPr, and only then advances one
		// event. Text and unrecognised elements are stepped over one event at a time.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The child class reads its own element from the shared reader; if the same child
				// appears twice, the later object replaces the earlier one.
				pictureFill = new PictureFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cs") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				complexScriptFont = new ComplexScriptFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ea") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				eastAsianFont = new EastAsianFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectDag = new EffectDag(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectList = new EffectList(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// grpFill is built without the reader, so this loop itself steps over the
				// element's start and end events.
				groupFill = new GroupFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("highlight") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				highlightColor = new HighlightColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("latin") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				latinFont = new LatinFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				outline = new Outline(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Built without the reader as well, like grpFill.
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sym") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				symbolFont = new SymbolFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				underlineFill = new UnderlineFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uFillTx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Only the presence of the empty element is recorded.
				underlineFillPropertiesFollowText = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uLn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				underlineStroke = new UnderlineStroke(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uLnTx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				underlineFollowsText = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Extension lists are not kept: the reader is advanced to the matching extLst end
				// element, so their contents do not appear in any later toString.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}
			
			// Checked after the child tests, so the loop stops on the closing defRPr event and
			// leaves the reader there for the caller; without the break, next() would move past
			// the element.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("defRPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public DefaultTextRunProperties clone()
	{
		// Starts from the defaults and then overwrites every field, so the copy matches this
		// object even where a field holds its unset marker.
		DefaultTextRunProperties copy = new DefaultTextRunProperties();

		// Child objects are cloned rather than shared, so changing one in the copy leaves this
		// object untouched.
		if (this.pictureFill != null)
		{
			copy.pictureFill = this.pictureFill.clone();
		}

		if (this.complexScriptFont != null)
		{
			copy.complexScriptFont = this.complexScriptFont.clone();
		}

		if (this.eastAsianFont != null)
		{
			copy.eastAsianFont = this.eastAsianFont.clone();
		}

		if (this.effectDag != null)
		{
			copy.effectDag = this.effectDag.clone();
		}

		if (this.effectList != null)
		{
			copy.effectList = this.effectList.clone();
		}

		if (this.gradientFill != null)
		{
			copy.gradientFill = this.gradientFill.clone();
		}

		if (this.groupFill != null)
		{
			copy.groupFill = this.groupFill.clone();
		}

		if (this.highlightColor != null)
		{
			copy.highlightColor = this.highlightColor.clone();
		}

		if (this.latinFont != null)
		{
			copy.latinFont = this.latinFont.clone();
		}

		if (this.outline != null)
		{
			copy.outline = this.outline.clone();
		}

		if (this.noFill != null)
		{
			copy.noFill = this.noFill.clone();
		}

		if (this.patternFill != null)
		{
			copy.patternFill = this.patternFill.clone();
		}

		if (this.solidFill != null)
		{
			copy.solidFill = this.solidFill.clone();
		}

		if (this.symbolFont != null)
		{
			copy.symbolFont = this.symbolFont.clone();
		}

		if (this.underlineFill != null)
		{
			copy.underlineFill = this.underlineFill.clone();
		}

		// The two follow-text flags have no object behind them and are copied as plain booleans.
		copy.underlineFillPropertiesFollowText = this.underlineFillPropertiesFollowText;

		if (this.underlineStroke != null)
		{
			copy.underlineStroke = this.underlineStroke.clone();
		}

		copy.underlineFollowsText = this.underlineFollowsText;

		// Strings and enum constants are shared references; primitives are copied by value.
		copy.alternativeLanguage = this.alternativeLanguage;
		copy.bold = this.bold;
		copy.baseline = this.baseline;
		copy.bookmarkLinkTarget = this.bookmarkLinkTarget;
		copy.cap = this.cap;
		copy.dirty = this.dirty;
		copy.spellingError = this.spellingError;
		copy.italic = this.italic;
		copy.kerning = this.kerning;
		copy.kumimoji = this.kumimoji;
		copy.language = this.language;
		copy.noProofing = this.noProofing;
		copy.normalizeHeights = this.normalizeHeights;
		copy.smartTagClean = this.smartTagClean;
		copy.smartTagID = this.smartTagID;
		copy.spacing = this.spacing;
		copy.strike = this.strike;
		copy.fontSize = this.fontSize;
		copy.underline = this.underline;

		return copy;
	}

	@Override
	public String toString()
	{
		// Attributes are gathered into a string first and wrapped into the start tag once they are
		// all known.
		String xml = "";

		// Boolean attributes are written only when true, always as "1"; a parsed b="0" leaves bold
		// false, so it is not written back at all.
		if (kumimoji)
		{
			xml += " kumimoji=\"1\"";
		}

		if (language != null)
		{
			// Language and bookmark values pass through Util.encodeEscapeCharacters before being
			// placed inside the double quotes.
			xml += " lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
		}

		if (alternativeLanguage != null)
		{
			xml += " altLang=\"" + Util.encodeEscapeCharacters(alternativeLanguage) + "\"";
		}

		// Only sizes from 1 to 4000 are written, turned back into hundredths and truncated by the
		// int cast: 10.5 gives sz="1050", while the unset 0 gives nothing.
		if (fontSize >= 1 && fontSize <= 4000)
		{
			xml += " sz=\"" + (int) (fontSize * 100) + "\"";
		}

		if (bold)
		{
			xml += " b=\"1\"";
		}

		if (italic)
		{
			xml += " i=\"1\"";
		}

		// Enum attributes are written only when they differ from NONE, using the DrawingEnumUtil
		// format methods that mirror the parse calls in the constructor.
		if (underline != TextUnderlineType.NONE)
		{
			xml += " u=\"" + DrawingEnumUtil.formatTextUnderlineType(underline) + "\"";
		}

		if (strike != TextStrikeType.NONE)
		{
			xml += " strike=\""+ DrawingEnumUtil.formatTextStrikeType(strike) + "\"";
		}

		// Written only for 0 and above, so the -1 marker and any other negative value are left
		// out.
		if (kerning >= 0)
		{
			xml += " kern=\"" + kerning + "\"";
		}

		if (cap != TextCapsType.NONE)
		{
			xml += " cap=\""+ DrawingEnumUtil.formatTextCapsType(cap) + "\"";
		}

		// Any value above the marker is written, including negative spacing such as -50.
		if (spacing > Integer.MIN_VALUE)
		{
			xml += " spc=\"" + spacing + "\"";
		}

		if (normalizeHeights)
		{
			xml += " normalizeH=\"1\"";
		}

		if (baseline > Integer.MIN_VALUE)
		{
			xml += " baseline=\"" + baseline + "\"";
		}

		if (noProofing)
		{
			xml += " noProof=\"1\"";
		}

		// dirty and smtClean default to true, so only a false value needs an attribute.
		if (dirty == false)
		{
			xml += " dirty=\"0\"";
		}

		if (spellingError)
		{
			xml += " err=\"1\"";
		}

		if (smartTagClean == false)
		{
			xml += " smtClean=\"0\"";
		}

		if (smartTagID >= 0)
		{
			xml += " smtId=\"" + smartTagID + "\"";
		}

		if (bookmarkLinkTarget != null)
		{
			xml += " bmk=\"" + Util.encodeEscapeCharacters(bookmarkLinkTarget) + "\"";
		}

		// The start tag is always closed with a separate end tag, even when no child follows,
		// which is the form isEmptyDefinition compares against.
		xml = "<a:defRPr" + xml + ">";

		// Child elements follow the DrawingML character-properties sequence: outline, fills,
		// effects, highlight, underline line, underline fill, then the four fonts. Reordering
		// these appends could yield XML that schema-checking readers reject.
		if (outline != null)
		{
			xml += outline.toString();
		}

		if (noFill != null)
		{
			xml += noFill.toString();
		}

		if (solidFill != null)
		{
			xml += solidFill.toString();
		}

		if (gradientFill != null)
		{
			xml += gradientFill.toString();
		}

		if (pictureFill != null)
		{
			xml += pictureFill.toString();
		}

		if (patternFill != null)
		{
			xml += patternFill.toString();
		}

		if (groupFill != null)
		{
			xml += groupFill.toString();
		}

		if (effectList != null)
		{
			xml += effectList.toString();
		}

		if (effectDag != null)
		{
			xml += effectDag.toString();
		}

		if (highlightColor != null)
		{
			xml += highlightColor.toString();
		}

		// The bare uLnTx tag comes before any uLn, and uFillTx before any uFill, keeping the
		// sequence above.
		if (underlineFollowsText)
		{
			xml += "<a:uLnTx/>";
		}

		if (underlineStroke != null)
		{
			xml += underlineStroke.toString();
		}

		if (underlineFillPropertiesFollowText)
		{
			xml += "<a:uFillTx/>";
		}

		if (underlineFill != null)
		{
			xml += underlineFill.toString();
		}

		if (latinFont != null)
		{
			xml += latinFont.toString();
		}

		if (eastAsianFont != null)
		{
			xml += eastAsianFont.toString();
		}

		if (complexScriptFont != null)
		{
			xml += complexScriptFont.toString();
		}

		if (symbolFont != null)
		{
			xml += symbolFont.toString();
		}

		xml += "</a:defRPr>";

		return xml;
	}

	/**
	 * Returns true only for the bare start and end tags with no attributes or children, which is
	 * what toString gives for new DefaultTextRunProperties(). Any set field, even dirty set to
	 * false, makes it return false, and a null argument throws NullPointerException.
	 */
	static boolean isEmptyDefinition(String xml)
	{
		if (xml.equals("<a:defRPr></a:defRPr>"))
		{
			return true;
		}

		return false;
	}

	public PictureFill getPictureFill()
	{
		return pictureFill;
	}

	/**
	 * Setters store the reference given without copying it or checking for null; passing null
	 * removes that element from toString output.
	 */
	public void setPictureFill(PictureFill pictureFill)
	{
		this.pictureFill = pictureFill;
	}

	public ComplexScriptFont getComplexScriptFont()
	{
		return complexScriptFont;
	}

	public void setComplexScriptFont(ComplexScriptFont complexScriptFont)
	{
		this.complexScriptFont = complexScriptFont;
	}

	public EastAsianFont getEastAsianFont()
	{
		return eastAsianFont;
	}

	public void setEastAsianFont(EastAsianFont eastAsianFont)
	{
		this.eastAsianFont = eastAsianFont;
	}

	public EffectDag getEffectDag()
	{
		return effectDag;
	}

	public void setEffectDag(EffectDag effectDag)
	{
		this.effectDag = effectDag;
	}

	public EffectList getEffectList()
	{
		return effectList;
	}

	public void setEffectList(EffectList effectList)
	{
		this.effectList = effectList;
	}

	public GradientFill getGradientFill()
	{
		return gradientFill;
	}

	public void setGradientFill(GradientFill gradientFill)
	{
		this.gradientFill = gradientFill;
	}

	public GroupFill getGroupFill()
	{
		return groupFill;
	}

	public void setGroupFill(GroupFill groupFill)
	{
		this.groupFill = groupFill;
	}

	public HighlightColor getHighlightColor()
	{
		return highlightColor;
	}

	public void setHighlightColor(HighlightColor highlightColor)
	{
		this.highlightColor = highlightColor;
	}

	public LatinFont getLatinFont()
	{
		return latinFont;
	}

	public void setLatinFont(LatinFont latinFont)
	{
		this.latinFont = latinFont;
	}

	public Outline getOutline()
	{
		return outline;
	}

	public void setOutline(Outline outline)
	{
		this.outline = outline;
	}

	public NoFill getNoFill()
	{
		return noFill;
	}

	public void setNoFill(NoFill noFill)
	{
		this.noFill = noFill;
	}

	public PatternFill getPatternFill()
	{
		return patternFill;
	}

	public void setPatternFill(PatternFill patternFill)
	{
		this.patternFill = patternFill;
	}

	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	public void setSolidFill(SolidFill solidFill)
	{
		this.solidFill = solidFill;
	}

	public SymbolFont getSymbolFont()
	{
		return symbolFont;
	}

	public void setSymbolFont(SymbolFont symbolFont)
	{
		this.symbolFont = symbolFont;
	}

	public UnderlineFill getUnderlineFill()
	{
		return underlineFill;
	}

	public void setUnderlineFill(UnderlineFill underlineFill)
	{
		this.underlineFill = underlineFill;
	}

	/**
	 * True when a uFillTx element was read or set, in which case toString writes the bare tag.
	 */
	public boolean isUnderlineFillPropertiesFollowText()
	{
		return underlineFillPropertiesFollowText;
	}

	public void setUnderlineFillPropertiesFollowText(boolean underlineFillPropertiesFollowText)
	{
		this.underlineFillPropertiesFollowText = underlineFillPropertiesFollowText;
	}

	public UnderlineStroke getUnderlineStroke()
	{
		return underlineStroke;
	}

	public void setUnderlineStroke(UnderlineStroke underlineStroke)
	{
		this.underlineStroke = underlineStroke;
	}

	/**
	 * True when a uLnTx element was read or set.
	 */
	public boolean isUnderlineFollowsText()
	{
		return underlineFollowsText;
	}

	public void setUnderlineFollowsText(boolean underlineFollowsText)
	{
		this.underlineFollowsText = underlineFollowsText;
	}

	public String getAlternativeLanguage()
	{
		return alternativeLanguage;
	}

	public void setAlternativeLanguage(String alternativeLanguage)
	{
		this.alternativeLanguage = alternativeLanguage;
	}

	public boolean isBold()
	{
		return bold;
	}

	public void setBold(boolean bold)
	{
		this.bold = bold;
	}

	/**
	 * Returns Integer.MIN_VALUE when no baseline was read or set.
	 */
	public int getBaseline()
	{
		return baseline;
	}

	public void setBaseline(int baseline)
	{
		this.baseline = baseline;
	}

	public String getBookmarkLinkTarget()
	{
		return bookmarkLinkTarget;
	}

	public void setBookmarkLinkTarget(String bookmarkLinkTarget)
	{
		this.bookmarkLinkTarget = bookmarkLinkTarget;
	}

	public TextCapsType getCap()
	{
		return cap;
	}

	/**
	 * Any value other than TextCapsType.NONE is written by toString as a cap attribute.
	 */
	public void setCap(TextCapsType cap)
	{
		this.cap = cap;
	}

	public boolean isDirty()
	{
		return dirty;
	}

	/**
	 * Setting false is the only way to make toString emit dirty="0".
	 */
	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}

	public boolean isSpellingError()
	{
		return spellingError;
	}

	public void setSpellingError(boolean spellingError)
	{
		this.spellingError = spellingError;
	}

	public boolean isItalic()
	{
		return italic;
	}

	public void setItalic(boolean italic)
	{
		this.italic = italic;
	}

	/**
	 * Returns -1 when no kerning was read or set.
	 */
	public int getKerning()
	{
		return kerning;
	}

	/**
	 * Values below 0 are stored but not written by toString.
	 */
	public void setKerning(int kerning)
	{
		this.kerning = kerning;
	}

	public boolean isKumimoji()
	{
		return kumimoji;
	}

	public void setKumimoji(boolean kumimoji)
	{
		this.kumimoji = kumimoji;
	}

	public String getLanguage()
	{
		return language;
	}

	public void setLanguage(String language)
	{
		this.language = language;
	}

	public boolean isNoProofing()
	{
		return noProofing;
	}

	public void setNoProofing(boolean noProofing)
	{
		this.noProofing = noProofing;
	}

	public boolean isNormalizeHeights()
	{
		return normalizeHeights;
	}

	public void setNormalizeHeights(boolean normalizeHeights)
	{
		this.normalizeHeights = normalizeHeights;
	}

	public boolean isSmartTagClean()
	{
		return smartTagClean;
	}

	/**
	 * Setting false is the only way to make toString emit smtClean="0".
	 */
	public void setSmartTagClean(boolean smartTagClean)
	{
		this.smartTagClean = smartTagClean;
	}

	/**
	 * Returns -1 when no smart tag id was read or set.
	 */
	public int getSmartTagID()
	{
		return smartTagID;
	}

	public void setSmartTagID(int smartTagID)
	{
		this.smartTagID = smartTagID;
	}

	/**
	 * Returns Integer.MIN_VALUE when no spacing was read or set.
	 */
	public int getSpacing()
	{
		return spacing;
	}

	public void setSpacing(int spacing)
	{
		this.spacing = spacing;
	}

	public TextStrikeType getStrike()
	{
		return strike;
	}

	public void setStrike(TextStrikeType strike)
	{
		this.strike = strike;
	}

	/**
	 * Returns the size as sz divided by 100, e.g. 18.0 for sz="1800", or 0 when unset.
	 */
	public double getFontSize()
	{
		return fontSize;
	}

	/**
	 * toString writes the size only when it is from 1 to 4000; other values are stored but not
	 * serialized.
	 */
	public void setFontSize(double fontSize)
	{
		this.fontSize = fontSize;
	}

	public TextUnderlineType getUnderline()
	{
		return underline;
	}

	/**
	 * Any value other than TextUnderlineType.NONE is written as a u attribute by toString.
	 */
	public void setUnderline(TextUnderlineType underline)
	{
		this.underline = underline;
	}
}
