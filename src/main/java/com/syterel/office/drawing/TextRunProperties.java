/*
 * Holds the formatting of one DrawingML text run: scalar attributes such as bold, size, language
 * and spacing, plus child objects for fills, outline, effects, highlight, underline and fonts. The
 * package-private constructor reads these from an rPr element on the shared
 * InternalXMLStreamReader, taking attributes from the current start event and then walking child
 * events until the matching rPr end event. toString writes the same data back as an a:rPr element,
 * omitting any field that still holds its unset marker (Integer.MIN_VALUE, -1, 0 size, NONE enums,
 * default booleans), and isEmptyElement recognises the output when nothing was written. clone
 * copies child objects through their own clone methods and scalars by assignment.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class TextRunProperties 
{	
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
	 * Set when a uFillTx child is read; carries no content of its own and is written back as an
	 * empty a:uFillTx element just before uFill.
	 */
	private boolean underlineFillPropertiesFollowText;
	private UnderlineStroke underlineStroke;
	/**
	 * Set when a uLnTx child is read; written back as an empty a:uLnTx element just before uLn.
	 */
	private boolean underlineFollowsText;
	
	private String alternativeLanguage;
	private boolean bold;
	/**
	 * Integer.MIN_VALUE marks "not set"; toString writes baseline only when the value is above it,
	 * so zero and negative offsets are still emitted.
	 */
	private int baseline = Integer.MIN_VALUE;
	private String bookmarkLinkTarget; 
	private TextCapsType cap = TextCapsType.NONE;
	/**
	 * Defaults to true, so toString only ever writes dirty="0"; a true value is implied by
	 * omission.
	 */
	private boolean dirty = true;
	private boolean spellingError;
	private boolean italic;
	/**
	 * -1 marks "not set"; toString writes kern for any value of 0 or more.
	 */
	private int kerning = -1;
	private boolean kumimoji;
	private String language;
	private boolean noProofing;
	private boolean normalizeHeights;
	/**
	 * Defaults to true; toString writes smtClean="0" only when this is cleared.
	 */
	private boolean smartTagClean = true;
	/**
	 * -1 marks "not set"; toString writes smtId for any value of 0 or more.
	 */
	private int smartTagId = -1;
	/**
	 * Integer.MIN_VALUE marks "not set", leaving every other int, negative ones included, writable
	 * as spc.
	 */
	private int spacing = Integer.MIN_VALUE;
	private TextStrikeType strike = TextStrikeType.NONE;
	/**
	 * Size in points, stored as the sz attribute divided by 100; the default 0 falls outside the 1
	 * to 4000 range that toString writes, so it acts as "not set".
	 */
	private double fontSize;
	private TextUnderlineType underline = TextUnderlineType.NONE;
	
	public TextRunProperties()
	{
		
	}
	
	/**
	 * The reader must be on the rPr start event, because attributes are taken from the current
	 * event; on return it is left on the matching rPr end event.
	 */
	TextRunProperties(InternalXMLStreamReader parser) throws XMLStreamException
	{
		readFromReader(parser);
	}
	
	private void readFromReader(InternalXMLStreamReader parser) throws XMLStreamException
	{
		// getAttributeValue yields null for an absent attribute, so these three strings stay null
		// and toString leaves them out.
		alternativeLanguage = parser.get().getAttributeValue(null, "altLang");
		bookmarkLinkTarget  = parser.get().getAttributeValue(null, "bmk");
		language            = parser.get().getAttributeValue(null, "lang");
		
		// All attribute values are fetched first; each is then applied only if present and
		// non-empty, so an empty value keeps the field's default rather than parsing to something.
		String bValue        = parser.get().getAttributeValue(null, "b");
		String baselineValue = parser.get().getAttributeValue(null, "baseline");
		String capValue      = parser.get().getAttributeValue(null, "cap");
		String dirtyValue    = parser.get().getAttributeValue(null, "dirty");
		String errValue      = parser.get().getAttributeValue(null, "err");
		String iValue        = parser.get().getAttributeValue(null, "i");
		String kernValue     = parser.get().getAttributeValue(null, "kern");
		String kumimojiValue = parser.get().getAttributeValue(null, "kumimoji");
		String noProofValue  = parser.get().getAttributeValue(null, "noProof");
		String normalizeHValue = parser.get().getAttributeValue(null, "normalizeH");
		String smtCleanValue = parser.get().getAttributeValue(null, "smtClean");
		String smtIdValue    = parser.get().getAttributeValue(null, "smtId");
		String spcValue      = parser.get().getAttributeValue(null, "spc");
		String strikeValue   = parser.get().getAttributeValue(null, "strike");
		String szValue       = parser.get().getAttributeValue(null, "sz");
		String uValue        = parser.get().getAttributeValue(null, "u");
		
		if (bValue != null && bValue.length() > 0)
		{
			bold = DrawingEnumUtil.parseBoolean(bValue);
		}
		
		if (baselineValue != null && baselineValue.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException on non-numeric text; nothing here
			// catches it, so the whole read stops there.
			baseline = Integer.parseInt(baselineValue);
		}
		
		if (capValue != null && capValue.length() > 0)
		{
			cap = DrawingEnumUtil.parseTextCapsType(capValue);
		}
		
		if (dirtyValue != null && dirtyValue.length() > 0)
		{
			// An explicit dirty="1" leaves the default true unchanged; only a false value alters
			// what toString later writes.
			dirty = DrawingEnumUtil.parseBoolean(dirtyValue);
		}
		
		if (errValue != null && errValue.length() > 0)
		{
			spellingError = DrawingEnumUtil.parseBoolean(errValue);
		}
		
		if (iValue != null && iValue.length() > 0)
		{
			italic = DrawingEnumUtil.parseBoolean(iValue);
		}
		
		if (kernValue != null && kernValue.length() > 0)
		{
			kerning = Integer.parseInt(kernValue);
		}
		
		if (kumimojiValue != null && kumimojiValue.length() > 0)
		{
			kumimoji = DrawingEnumUtil.parseBoolean(kumimojiValue);
		}
		
		if (noProofValue != null && noProofValue.length() > 0)
		{
			noProofing = DrawingEnumUtil.parseBoolean(noProofValue);
		}
		
		if (normalizeHValue != null && normalizeHValue.length() > 0)
		{
			normalizeHeights = DrawingEnumUtil.parseBoolean(normalizeHValue);
		}
		
		if (smtCleanValue != null && smtCleanValue.length() > 0)
		{
			smartTagClean = DrawingEnumUtil.parseBoolean(smtCleanValue);
		}
		
		if (smtIdValue != null && smtIdValue.length() > 0)
		{
			smartTagId = Integer.parseInt(smtIdValue);
		}
		
		if (spcValue != null && spcValue.length() > 0)
		{
			spacing = Integer.parseInt(spcValue);
		}
		
		if (strikeValue != null && strikeValue.length() > 0)
		{
			strike = DrawingEnumUtil.parseTextStrikeType(strikeValue);
		}
		
		if (szValue != null && szValue.length() > 0)
		{
			// sz is in hundredths of a point and is parsed as an int before the double division:
			// "1250" becomes 1250, then 12.5.
			fontSize = Integer.parseInt(szValue);
			fontSize = fontSize / 100;
		}
		
		if (uValue != null && uValue.length() > 0)
		{
			underline = DrawingEnumUtil.parseTextUnderlineType(uValue);
		}
		
		// The first pass sees the rPr start event itself, which matches no child branch. Each
		// recognised child start event is handed, with the same reader, to its type's constructor;
		// afterwards the end-of-rPr test runs, and next() advances one event. Unrecognised
		// elements match no branch and are stepped past one event at a time.
		while (true) 
		{
			if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("blipFill") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pictureFill = new PictureFill(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("cs") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				complexScriptFont = new ComplexScriptFont(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("ea") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				eastAsianFont = new EastAsianFont(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("effectDag") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectDag = new EffectDag(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("effectLst") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectList = new EffectList(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("gradFill") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("grpFill") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// GroupFill and NoFill are created without the reader, so only the element's
				// presence is recorded.
				groupFill = new GroupFill();
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("highlight") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				highlightColor = new HighlightColor(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("latin") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				latinFont = new LatinFont(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("ln") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				outline = new Outline(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("noFill") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				noFill = new NoFill();
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("pattFill") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("solidFill") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("sym") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				symbolFont = new SymbolFont(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("uFill") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				underlineFill = new UnderlineFill(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("uFillTx") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Only a flag is recorded for uFillTx; no object is built from it.
				underlineFillPropertiesFollowText = true;
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("uLn") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				underlineStroke = new UnderlineStroke(parser);
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("uLnTx") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				underlineFollowsText = true;
			}
			else if (parser.get().isStartElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("extLst") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The extLst content is skipped by advancing to its own end event, so elements
				// nested inside it are never tested against the branches above.
				while (!(parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("extLst") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					parser.get().next();
				}
			}
			
			// Tested after the child dispatch so that a child reader ending on the rPr end event
			// is still caught; breaking here skips the final next(), leaving the reader on that
			// end event.
			if (parser.get().isEndElement() && parser.get().getLocalName() != null && parser.get().getNamespaceURI() != null && parser.get().getLocalName().equals("rPr") && parser.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			parser.get().next();
		}
	}	
	
	@Override
	public TextRunProperties clone()
	{
		TextRunProperties tempObject = new TextRunProperties();
		
		if(pictureFill != null)
		{
			tempObject.pictureFill = pictureFill.clone();
		}
		
		if(complexScriptFont != null)
		{
			tempObject.complexScriptFont = complexScriptFont.clone();
		}
		
		if(eastAsianFont != null)
		{
			tempObject.eastAsianFont = eastAsianFont.clone();
		}
		
		if(effectDag != null)
		{
			tempObject.effectDag = effectDag.clone();
		}

		if(effectList != null)
		{
			tempObject.effectList = effectList.clone();
		}
		
		if(gradientFill != null)
		{
			tempObject.gradientFill = gradientFill.clone();
		}
		
		if(groupFill != null)
		{
			tempObject.groupFill = groupFill.clone();
		}
		
		if(highlightColor != null)
		{
			tempObject.highlightColor = highlightColor.clone();
		}
		
		if(latinFont != null)
		{
			tempObject.latinFont = latinFont.clone();
		}
		
		if(outline != null)
		{
			tempObject.outline = outline.clone();
		}
		
		if(noFill != null)
		{
			tempObject.noFill = noFill.clone();
		}
		
		if(patternFill != null)
		{
			tempObject.patternFill = patternFill.clone();
		}
		
		if(solidFill != null)
		{
			tempObject.solidFill = solidFill.clone();
		}
		
		if(symbolFont != null)
		{
			tempObject.symbolFont = symbolFont.clone();
		}
		
		if(underlineFill != null)
		{
			tempObject.underlineFill = underlineFill.clone();
		}
		
		tempObject.underlineFillPropertiesFollowText = underlineFillPropertiesFollowText;
		
		if(underlineStroke != null)
		{
			tempObject.underlineStroke = underlineStroke.clone();		
		}
		
		tempObject.underlineFollowsText = underlineFollowsText;
		
		tempObject.alternativeLanguage = alternativeLanguage;
		tempObject.bold = bold;
		tempObject.baseline = baseline;
		tempObject.bookmarkLinkTarget = bookmarkLinkTarget;
		tempObject.cap = cap;
		tempObject.dirty = dirty;
		tempObject.spellingError = spellingError;
		tempObject.italic = italic;
		tempObject.kerning = kerning;
		tempObject.kumimoji = kumimoji;
		tempObject.language = language;
		tempObject.noProofing = noProofing;
		tempObject.normalizeHeights = normalizeHeights;
		tempObject.smartTagClean = smartTagClean;
		tempObject.smartTagId = smartTagId;
		tempObject.spacing = spacing;
		tempObject.strike = strike;
		tempObject.fontSize = fontSize;
		tempObject.underline = underline;
		
		return tempObject;
	}
	
	@Override
	public String toString()
	{
		String xml = "";

        if (kumimoji)
        {
            xml = xml + " kumimoji=\"1\"";
        }

        if (language != null)
        {
            // Language strings go through Util.encodeEscapeCharacters before being placed inside
            // the quoted attribute value.
            xml = xml + " lang=\"" + Util.encodeEscapeCharacters(language) + "\"";
        }

        if (alternativeLanguage != null)
        {
            xml = xml + " altLang=\"" + Util.encodeEscapeCharacters(alternativeLanguage) + "\"";
        }

        // The cast truncates after scaling: 12.345 becomes 1234.5, written as sz="1234". A size of
        // 0 or above 4000 writes no sz at all.
        if (fontSize >= 1 && fontSize <= 4000)
        {
            xml = xml + " sz=\"" + (int)(fontSize * 100) + "\"";
        }

        if (bold)
        {
            xml = xml + " b=\"1\"";          
        }
        
        if (italic)
        {
            xml = xml + " i=\"1\"";
        }
        
        if (underline != TextUnderlineType.NONE)
        {
            xml = xml + " u=\"" + DrawingEnumUtil.formatTextUnderlineType(underline) + "\"";
        }
        
        if (strike != TextStrikeType.NONE)
        {
            xml = xml + " strike=\"" + DrawingEnumUtil.formatTextStrikeType(strike) + "\"";
        }      
        
        if (kerning >= 0)
        {
            xml = xml + " kern=\"" + kerning + "\"";
        }
        
        if (cap != TextCapsType.NONE)
        {
            xml = xml + " cap=\"" + DrawingEnumUtil.formatTextCapsType(cap) + "\"";
        }
        
        // Any value other than the Integer.MIN_VALUE marker is written, including negative
        // spacing.
        if (spacing > Integer.MIN_VALUE)
        {
            xml = xml + " spc=\"" + spacing + "\"";
        }
              
        if (normalizeHeights)
        {
            xml = xml + " normalizeH=\"1\"";
        }
        
        if (baseline > Integer.MIN_VALUE)
        {
            xml = xml + " baseline=\"" + baseline + "\"";
        }

        if (noProofing)
        {
            xml = xml + " noProof=\"1\"";
        }
        
        // Written only when dirty differs from its default of true.
        if (!dirty)
        {
            xml = xml + " dirty=\"0\"";
        }
        
        if (spellingError)
        {
            xml = xml + " err=\"1\"";
        }
       
        // Like dirty, smartTagClean defaults to true, so only the false case needs an attribute.
        if (!smartTagClean)
        {
            xml = xml + " smtClean=\"0\"";
        }

        if (smartTagId >= 0)
        {
            xml = xml + " smtId=\"" + smartTagId + "\"";
        }      

        // Prefixing here, after the other attributes, puts the element name in front of them while
        // keeping bmk at the end.
        xml = "<a:rPr" + xml;

        if (bookmarkLinkTarget != null)
        {
            xml = xml + " bmk=\"" + Util.encodeEscapeCharacters(bookmarkLinkTarget) + "\""; 
        }
      
        // The start tag is always closed with a separate end tag, even with no children, which is
        // the exact form isEmptyElement compares against.
        xml = xml + ">";

        // Each child's own toString supplies its complete element text, which is concatenated as
        // is.
        if (outline != null)
        {
            xml = xml + outline.toString();   
        }
        
        if (noFill != null)
        {
            xml = xml + noFill.toString();      
        }
        
        if (solidFill != null)
        {
            xml = xml + solidFill.toString();    
        }
        
        if (gradientFill != null)
        {
            xml = xml + gradientFill.toString();  
        }
        
        if (pictureFill != null)
        {
        	xml = xml + pictureFill.toString();
        }
        
        if (patternFill != null)
        {
            xml = xml + patternFill.toString();
        }

        if (groupFill != null)
        {
        	xml = xml + groupFill.toString();
        }
        
        if (effectList != null)
        {
            xml = xml + effectList.toString();
        }
        
        if (effectDag != null)
        {
            xml = xml + effectDag.toString();
        }
        
        if (highlightColor != null)
        {
        	xml = xml + highlightColor.toString();
        }

        // Emitted ahead of the uLn element, mirroring the order of the uFillTx flag and uFill
        // below.
        if(underlineFollowsText)
        {
        	xml = xml + "<a:uLnTx/>";
        }
        
        if (underlineStroke != null)
        {
        	xml = xml + underlineStroke.toString();
        }
                
        if(underlineFillPropertiesFollowText)
        {
        	xml = xml + "<a:uFillTx/>";
        }
        
        if (underlineFill != null)
        {
        	xml = xml + underlineFill.toString();
        }
        
        if (latinFont != null)
        {
        	xml = xml + latinFont.toString();
        }
        
        if (eastAsianFont != null)
        {
        	xml = xml + eastAsianFont.toString();
        }
        
        if (complexScriptFont != null)
        {
        	xml = xml + complexScriptFont.toString();
        }
        
        if (symbolFont != null)
        {
        	xml = xml + symbolFont.toString();
        }
 
        xml = xml + "</a:rPr>";

		return xml;
	}
	
	static boolean isEmptyElement(String xml)
	{
		if(xml.equals("<a:rPr></a:rPr>"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public PictureFill getPictureFill() 
	{
		return pictureFill;
	}

	/**
	 * Stores the given reference; later changes to that object show up in this instance's toString
	 * output.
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

	public boolean isUnderlineFillPropertiesFollowText() 
	{
		return underlineFillPropertiesFollowText;
	}

	/**
	 * Only affects whether toString emits an empty a:uFillTx element.
	 */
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

	public boolean isUnderlineFollowsText() 
	{
		return underlineFollowsText;
	}

	/**
	 * Only affects whether toString emits an empty a:uLnTx element.
	 */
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

	/**
	 * Passing Integer.MIN_VALUE makes toString omit baseline again.
	 */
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

	public void setCap(TextCapsType cap) 
	{
		this.cap = cap;
	}

	public boolean isDirty() 
	{
		return dirty;
	}

	/**
	 * Setting true restores the default, after which toString writes no dirty attribute.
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
	 * Any negative value makes toString omit kern.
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
	 * Setting true restores the default, after which toString writes no smtClean attribute.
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
		return smartTagId;
	}

	public void setSmartTagID(int smartTagID) 
	{
		this.smartTagId = smartTagID;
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
	 * Returns points, not the hundredths used by the sz attribute; 0 when no size was read or set.
	 */
	public double getFontSize() 
	{
		return fontSize;
	}

	/**
	 * Expects points; toString multiplies by 100 and writes sz only for values from 1 to 4000.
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
	 * TextUnderlineType.NONE suppresses the u attribute in toString.
	 */
	public void setUnderline(TextUnderlineType underline) 
	{
		this.underline = underline;
	}
}
