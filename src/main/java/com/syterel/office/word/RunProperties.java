/*
 * Holds the run formatting of a WordprocessingML rPr element. It can read that formatting from an
 * XML stream, deep-copy it, and write it back as rPr markup. The stream constructor walks events
 * up to the closing rPr in the Util.W namespace and turns each known child element into a field
 * value. toString walks the same fields in a fixed order and emits only those that differ from
 * their unset marker. On/off properties use three ExtendedBoolean states, numbers use sentinel
 * values, and nested parts use null to mean absent; isEmpty tests a serialized string for the bare
 * element pair.
 */
package com.syterel.office.word;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.fonts.RunFonts;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Mutable value holder with no validation except in setTextScale. Every field starts at a marker
 * that toString treats as not set, so only properties that were parsed or assigned appear in the
 * output.
 */
public class RunProperties {
	/**
	 * On/off flags start as FALSE, meaning the property is absent and nothing is written for it.
	 * Parsing yields TRUE for an element with no val or an on value, and OFF for an explicit off
	 * value, which toString writes back as w:val="0". The same three states apply to every
	 * ExtendedBoolean field below.
	 */
	private ExtendedBoolean bold = ExtendedBoolean.FALSE;
	private ExtendedBoolean complexScriptBold = ExtendedBoolean.FALSE;
	private ExtendedBoolean italic = ExtendedBoolean.FALSE;
	private ExtendedBoolean complexScriptItalic = ExtendedBoolean.FALSE;
	/**
	 * Read from and written as the caps element.
	 */
	private ExtendedBoolean capitalLetters = ExtendedBoolean.FALSE;
	/**
	 * Read from and written as the cs element.
	 */
	private ExtendedBoolean useComplexScriptFormating = ExtendedBoolean.FALSE;
	private ExtendedBoolean doubleStrikethrough = ExtendedBoolean.FALSE;
	private ExtendedBoolean singleStrikethrough = ExtendedBoolean.FALSE;
	/**
	 * hiddenText, hiddenParagraphMark and webHiddenText correspond to the vanish, specVanish and
	 * webHidden elements respectively.
	 */
	private ExtendedBoolean hiddenText = ExtendedBoolean.FALSE;
	private ExtendedBoolean hiddenParagraphMark = ExtendedBoolean.FALSE;
	private ExtendedBoolean webHiddenText = ExtendedBoolean.FALSE;
	private ExtendedBoolean imprint = ExtendedBoolean.FALSE;
	private ExtendedBoolean noProof = ExtendedBoolean.FALSE;
	/**
	 * Read from and written as the oMath element.
	 */
	private ExtendedBoolean math = ExtendedBoolean.FALSE;
	private ExtendedBoolean outline = ExtendedBoolean.FALSE;
	/**
	 * Integer.MIN_VALUE marks "not set", so every other int, including zero and negatives, is
	 * written. For example, position -6 produces <w:position w:val="-6"/>.
	 */
	private int position = Integer.MIN_VALUE;
	private TextEffect textEffect = TextEffect.NONE;
	private EmphasisMarkType emphasisMark = EmphasisMarkType.NONE;
	/**
	 * -1 marks "not set"; toString writes any value of 0 or more, so a kern of 0 is still emitted.
	 */
	private int fontKern = -1;
	/**
	 * Starts as an empty RunFonts rather than null and is written only when its isEmpty returns
	 * false. clone and toString both tolerate null here, which setFonts allows.
	 */
	private RunFonts fonts = new RunFonts();
	private ExtendedBoolean rightToLeft = ExtendedBoolean.FALSE;
	private ExtendedBoolean shadow = ExtendedBoolean.FALSE;
	private ExtendedBoolean smallCaps = ExtendedBoolean.FALSE;
	private ExtendedBoolean snapToGrid = ExtendedBoolean.FALSE;
	/**
	 * Uses the same Integer.MIN_VALUE convention as position, so negative spacing such as -20 is a
	 * real value and is written.
	 */
	private int spacing = Integer.MIN_VALUE;
	/**
	 * fontSize (sz) and complexScriptFontSize (szCs) use -1 as "not set" and are written when 0 or
	 * more.
	 */
	private int fontSize = -1;
	private int complexScriptFontSize = -1;
	private VerticalAlignment verticalAlignment = VerticalAlignment.NONE;
	private ExtendedBoolean emboss = ExtendedBoolean.FALSE;
	private HighlightColor highlightColor = HighlightColor.NONE;
	/**
	 * Read from the w element. 0 means "not set" and only values above 0 are written.
	 */
	private int textScale;
	/**
	 * Read from rStyle. null means no style, and an empty val never reaches this field.
	 */
	private String styleName;
	/**
	 * Each nested part below stays null until its own child element (u, eastAsianLayout, fitText,
	 * shd, rPrChange, bdr, color, lang) is met. null means nothing is written for it.
	 */
	private Underline underline;
	private EastAsianLayout eastAsianLayout;
	private ManualRunWidth manualWidth;
	private Shading shading;
	private RunPropertiesRevision revision;
	private Border border;
	private RunContentColor color;
	private Language language;

	/**
	 * Leaves every field at its unset marker; clone starts from such an instance.
	 */
	public RunProperties() {

	}

	/**
	 * Examines the reader's current event on each pass: first dispatch on a W-namespace start
	 * element, then the end test, then next(). Elements from other namespaces or with unknown
	 * names are stepped over, including the opening rPr itself if the reader starts on it. The
	 * loop stops on the closing rPr without advancing past it, so the caller sees that end element
	 * as the current event.
	 */
	public RunProperties(InternalXMLStreamReader xmlReader) throws XMLStreamException {

		while (true) {
			// The null checks on local name and namespace guard the equals calls for events that
			// carry neither, such as character data.
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getNamespaceURI().equals(Util.W)) {
				// A bare <w:b/> has no val and counts as on (TRUE). With a val,
				// EnumUtil.parseOnOff decides between TRUE and OFF. Every on/off element below
				// follows this same pattern.
				if (xmlReader.get().getLocalName().equals("b")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							bold = ExtendedBoolean.OFF;
						} else {
							bold = ExtendedBoolean.TRUE;
						}
					} else {
						bold = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("sz")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					// A missing or empty val leaves the -1 sentinel in place. Non-numeric text
					// makes Integer.parseInt throw NumberFormatException, which aborts
					// construction.
					if (value != null && value.length() > 0) {
						fontSize = Integer.parseInt(value);
					}
				} else if (xmlReader.get().getLocalName().equals("szCs")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						complexScriptFontSize = Integer.parseInt(value);
					}
				} else if (xmlReader.get().getLocalName().equals("color")) {
					// The nested constructor gets the same reader and reads its element from the
					// current position. The loop then applies the end test to whatever event it is
					// left on.
					color = new RunContentColor(xmlReader);
				} else if (xmlReader.get().getLocalName().equals("u")) {
					underline = new Underline(xmlReader);
				} else if (xmlReader.get().getLocalName().equals("lang")) {
					language = new Language(xmlReader);
				} else if (xmlReader.get().getLocalName().equals("rFonts")) {
					fonts = new RunFonts(xmlReader);
				} else if (xmlReader.get().getLocalName().equals("rStyle")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					// An empty rStyle value is ignored, so styleName stays null and no rStyle is
					// written back.
					if (value != null && value.length() > 0) {
						styleName = value;
					}
				} else if (xmlReader.get().getLocalName().equals("bCs")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							complexScriptBold = ExtendedBoolean.OFF;
						} else {
							complexScriptBold = ExtendedBoolean.TRUE;
						}
					} else {
						complexScriptBold = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("i")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							italic = ExtendedBoolean.OFF;
						} else {
							italic = ExtendedBoolean.TRUE;
						}
					} else {
						italic = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("noProof")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							noProof = ExtendedBoolean.OFF;
						} else {
							noProof = ExtendedBoolean.TRUE;
						}
					} else {
						noProof = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("iCs")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							complexScriptItalic = ExtendedBoolean.OFF;
						} else {
							complexScriptItalic = ExtendedBoolean.TRUE;
						}
					} else {
						complexScriptItalic = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("spacing")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						// Integer.parseInt accepts a leading minus, so "-20" becomes -20, a valid
						// value distinct from the MIN_VALUE sentinel.
						spacing = Integer.parseInt(value);
					}
				} else if (xmlReader.get().getLocalName().equals("snapToGrid")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							snapToGrid = ExtendedBoolean.OFF;
						} else {
							snapToGrid = ExtendedBoolean.TRUE;
						}
					} else {
						snapToGrid = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("smallCaps")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							smallCaps = ExtendedBoolean.OFF;
						} else {
							smallCaps = ExtendedBoolean.TRUE;
						}
					} else {
						smallCaps = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("shadow")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							shadow = ExtendedBoolean.OFF;
						} else {
							shadow = ExtendedBoolean.TRUE;
						}
					} else {
						shadow = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("shd")) {
					shading = new Shading(xmlReader);
				} else if (xmlReader.get().getLocalName().equals("rtl")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							rightToLeft = ExtendedBoolean.OFF;
						} else {
							rightToLeft = ExtendedBoolean.TRUE;
						}
					} else {
						rightToLeft = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("imprint")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							imprint = ExtendedBoolean.OFF;
						} else {
							imprint = ExtendedBoolean.TRUE;
						}
					} else {
						imprint = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("outline")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							outline = ExtendedBoolean.OFF;
						} else {
							outline = ExtendedBoolean.TRUE;
						}
					} else {
						outline = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("oMath")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							math = ExtendedBoolean.OFF;
						} else {
							math = ExtendedBoolean.TRUE;
						}
					} else {
						math = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("caps")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							capitalLetters = ExtendedBoolean.OFF;
						} else {
							capitalLetters = ExtendedBoolean.TRUE;
						}
					} else {
						capitalLetters = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("cs")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							useComplexScriptFormating = ExtendedBoolean.OFF;
						} else {
							useComplexScriptFormating = ExtendedBoolean.TRUE;
						}
					} else {
						useComplexScriptFormating = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("vanish")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							hiddenText = ExtendedBoolean.OFF;
						} else {
							hiddenText = ExtendedBoolean.TRUE;
						}
					} else {
						hiddenText = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("webHidden")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							webHiddenText = ExtendedBoolean.OFF;
						} else {
							webHiddenText = ExtendedBoolean.TRUE;
						}
					} else {
						webHiddenText = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("specVanish")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							hiddenParagraphMark = ExtendedBoolean.OFF;
						} else {
							hiddenParagraphMark = ExtendedBoolean.TRUE;
						}
					} else {
						hiddenParagraphMark = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("dstrike")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							doubleStrikethrough = ExtendedBoolean.OFF;
						} else {
							doubleStrikethrough = ExtendedBoolean.TRUE;
						}
					} else {
						doubleStrikethrough = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("strike")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							singleStrikethrough = ExtendedBoolean.OFF;
						} else {
							singleStrikethrough = ExtendedBoolean.TRUE;
						}
					} else {
						singleStrikethrough = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("w")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						textScale = Integer.parseInt(value);
					}
				} else if (xmlReader.get().getLocalName().equals("position")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						position = Integer.parseInt(value);
					}
				} else if (xmlReader.get().getLocalName().equals("kern")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						fontKern = Integer.parseInt(value);
					}
				} else if (xmlReader.get().getLocalName().equals("effect")) {
					// Text values for effect, em, vertAlign and highlight are converted to enums
					// by WordEnumUtil. A missing or empty val keeps the NONE default, which
					// toString skips.
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						textEffect = WordEnumUtil.parseTextEffect(value);
					}
				} else if (xmlReader.get().getLocalName().equals("em")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						emphasisMark = WordEnumUtil.parseEmphasisMarkType(value);
					}
				} else if (xmlReader.get().getLocalName().equals("emboss")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null) {
						if (!EnumUtil.parseOnOff(value)) {
							emboss = ExtendedBoolean.OFF;
						} else {
							emboss = ExtendedBoolean.TRUE;
						}
					} else {
						emboss = ExtendedBoolean.TRUE;
					}
				} else if (xmlReader.get().getLocalName().equals("vertAlign")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						verticalAlignment = WordEnumUtil.parseVerticalAlignment(value);
					}
				} else if (xmlReader.get().getLocalName().equals("highlight")) {
					String value = xmlReader.get().getAttributeValue(Util.W, "val");

					if (value != null && value.length() > 0) {
						highlightColor = WordEnumUtil.parseHighlightColor(value);
					}
				} else if (xmlReader.get().getLocalName().equals("bdr")) {
					border = new Border(xmlReader);
				} else if (xmlReader.get().getLocalName().equals("eastAsianLayout")) {
					eastAsianLayout = new EastAsianLayout(xmlReader);
				} else if (xmlReader.get().getLocalName().equals("fitText")) {
					manualWidth = new ManualRunWidth(xmlReader);
				} else if (xmlReader.get().getLocalName().equals("rPrChange")) {
					// rPrChange carries the tracked-change record and is parsed by its own class
					// from this reader.
					revision = new RunPropertiesRevision(xmlReader);
				}
			}

			// Only the closing rPr in the W namespace ends the loop. It is tested after dispatch
			// on the same event, and a start element can never satisfy it.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null
					&& xmlReader.get().getLocalName().equals("rPr") && xmlReader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}

			// Advances to the next event. Without this call the loop would re-examine the same
			// event forever.
			xmlReader.get().next();
		}
	}

	/**
	 * Builds a fresh default instance and copies fields onto it. Enums, ints and the String are
	 * assigned; each non-null nested part is copied through its own clone. A nested field that is
	 * null here stays null in the copy, except fonts: the copy keeps its default empty RunFonts
	 * instead of null.
	 */
	@Override
	public RunProperties clone() {
		RunProperties clonedRunProperties = new RunProperties();

		clonedRunProperties.bold = bold;
		if (border != null) {
			clonedRunProperties.border = border.clone();
		}
		clonedRunProperties.capitalLetters = capitalLetters;
		clonedRunProperties.complexScriptBold = complexScriptBold;
		clonedRunProperties.complexScriptFontSize = complexScriptFontSize;
		clonedRunProperties.complexScriptItalic = complexScriptItalic;
		if (color != null) {
			clonedRunProperties.color = color.clone();
		}
		clonedRunProperties.doubleStrikethrough = doubleStrikethrough;
		if (eastAsianLayout != null) {
			clonedRunProperties.eastAsianLayout = eastAsianLayout.clone();
		}
		clonedRunProperties.emboss = emboss;
		clonedRunProperties.emphasisMark = emphasisMark;
		clonedRunProperties.fontKern = fontKern;
		if (fonts != null) {
			clonedRunProperties.fonts = fonts.clone();
		}
		clonedRunProperties.fontSize = fontSize;
		clonedRunProperties.hiddenParagraphMark = hiddenParagraphMark;
		clonedRunProperties.hiddenText = hiddenText;
		clonedRunProperties.highlightColor = highlightColor;
		clonedRunProperties.imprint = imprint;
		clonedRunProperties.italic = italic;
		if (language != null) {
			clonedRunProperties.language = language.clone();
		}
		if (manualWidth != null) {
			clonedRunProperties.manualWidth = manualWidth.clone();
		}
		clonedRunProperties.math = math;
		clonedRunProperties.noProof = noProof;
		clonedRunProperties.outline = outline;
		clonedRunProperties.position = position;
		if (revision != null) {
			clonedRunProperties.revision = revision.clone();
		}
		clonedRunProperties.rightToLeft = rightToLeft;
		if (shading != null) {
			clonedRunProperties.shading = shading.clone();
		}
		clonedRunProperties.shadow = shadow;
		clonedRunProperties.singleStrikethrough = singleStrikethrough;
		clonedRunProperties.smallCaps = smallCaps;
		clonedRunProperties.snapToGrid = snapToGrid;
		clonedRunProperties.spacing = spacing;
		clonedRunProperties.styleName = styleName;
		clonedRunProperties.textEffect = textEffect;
		clonedRunProperties.textScale = textScale;
		if (underline != null) {
			clonedRunProperties.underline = underline.clone();
		}
		clonedRunProperties.useComplexScriptFormating = useComplexScriptFormating;
		clonedRunProperties.verticalAlignment = verticalAlignment;
		clonedRunProperties.webHiddenText = webHiddenText;

		return clonedRunProperties;
	}

	@Override
	public String toString() {
		// Starts with the opening tag and appends children in a fixed order, so moving a block
		// changes the serialized element order.
		String outputString = "<w:rPr>";

		if (styleName != null) {
			// Replaces the opening string so rStyle is the first child, with the name passed
			// through Util.encodeEscapeCharacters before it is quoted.
			outputString = "<w:rPr><w:rStyle w:val=\"" + Util.encodeEscapeCharacters(styleName) + "\"/>";
		}

		if (fonts != null && !fonts.isEmpty()) {
			outputString += fonts.toString();
		}

		// FALSE writes nothing and TRUE writes a bare element. Any other value, OFF or a null
		// passed to the setter, falls to the branch that writes w:val="0". Every on/off block
		// below uses this rule.
		if (bold != ExtendedBoolean.FALSE) {
			if (bold == ExtendedBoolean.TRUE) {
				outputString += "<w:b/>";
			} else {
				outputString += "<w:b w:val=\"0\"/>";
			}
		}

		if (complexScriptBold != ExtendedBoolean.FALSE) {
			if (complexScriptBold == ExtendedBoolean.TRUE) {
				outputString += "<w:bCs/>";
			} else {
				outputString += "<w:bCs w:val=\"0\"/>";
			}
		}

		if (italic != ExtendedBoolean.FALSE) {
			if (italic == ExtendedBoolean.TRUE) {
				outputString += "<w:i/>";
			} else {
				outputString += "<w:i w:val=\"0\"/>";
			}
		}

		if (complexScriptItalic != ExtendedBoolean.FALSE) {
			if (complexScriptItalic == ExtendedBoolean.TRUE) {
				outputString += "<w:iCs/>";
			} else {
				outputString += "<w:iCs w:val=\"0\"/>";
			}
		}

		if (capitalLetters != ExtendedBoolean.FALSE) {
			if (capitalLetters == ExtendedBoolean.TRUE) {
				outputString += "<w:caps/>";
			} else {
				outputString += "<w:caps w:val=\"0\"/>";
			}
		}

		if (smallCaps != ExtendedBoolean.FALSE) {
			if (smallCaps == ExtendedBoolean.TRUE) {
				outputString += "<w:smallCaps/>";
			} else {
				outputString += "<w:smallCaps w:val=\"0\"/>";
			}
		}

		if (singleStrikethrough != ExtendedBoolean.FALSE) {
			if (singleStrikethrough == ExtendedBoolean.TRUE) {
				outputString += "<w:strike/>";
			} else {
				outputString += "<w:strike w:val=\"0\"/>";
			}
		}

		if (doubleStrikethrough != ExtendedBoolean.FALSE) {
			if (doubleStrikethrough == ExtendedBoolean.TRUE) {
				outputString += "<w:dstrike/>";
			} else {
				outputString += "<w:dstrike w:val=\"0\"/>";
			}
		}

		if (outline != ExtendedBoolean.FALSE) {
			if (outline == ExtendedBoolean.TRUE) {
				outputString += "<w:outline/>";
			} else {
				outputString += "<w:outline w:val=\"0\"/>";
			}
		}

		if (shadow != ExtendedBoolean.FALSE) {
			if (shadow == ExtendedBoolean.TRUE) {
				outputString += "<w:shadow/>";
			} else {
				outputString += "<w:shadow w:val=\"0\"/>";
			}
		}

		if (emboss != ExtendedBoolean.FALSE) {
			if (emboss == ExtendedBoolean.TRUE) {
				outputString += "<w:emboss/>";
			} else {
				outputString += "<w:emboss w:val=\"0\"/>";
			}
		}

		if (imprint != ExtendedBoolean.FALSE) {
			if (imprint == ExtendedBoolean.TRUE) {
				outputString += "<w:imprint/>";
			} else {
				outputString += "<w:imprint w:val=\"0\"/>";
			}
		}

		if (noProof != ExtendedBoolean.FALSE) {
			if (noProof == ExtendedBoolean.TRUE) {
				outputString += "<w:noProof/>";
			} else {
				outputString += "<w:noProof w:val=\"0\"/>";
			}
		}

		if (snapToGrid != ExtendedBoolean.FALSE) {
			if (snapToGrid == ExtendedBoolean.TRUE) {
				outputString += "<w:snapToGrid/>";
			} else {
				outputString += "<w:snapToGrid w:val=\"0\"/>";
			}
		}

		if (hiddenText != ExtendedBoolean.FALSE) {
			if (hiddenText == ExtendedBoolean.TRUE) {
				outputString += "<w:vanish/>";
			} else {
				outputString += "<w:vanish w:val=\"0\"/>";
			}
		}

		if (webHiddenText != ExtendedBoolean.FALSE) {
			if (webHiddenText == ExtendedBoolean.TRUE) {
				outputString += "<w:webHidden/>";
			} else {
				outputString += "<w:webHidden w:val=\"0\"/>";
			}
		}

		if (color != null) {
			outputString += color.toString();
		}

		// For the numeric blocks that follow, a field equal to its sentinel is skipped. For
		// example, spacing 40 and fontSize 24 produce <w:spacing w:val="40"/> and <w:sz
		// w:val="24"/>, while fontKern -1 produces nothing.
		if (spacing > Integer.MIN_VALUE) {
			outputString += "<w:spacing w:val=\"" + spacing + "\"/>";
		}

		if (textScale > 0) {
			outputString += "<w:w w:val=\"" + textScale + "\"/>";
		}

		if (fontKern >= 0) {
			outputString += "<w:kern w:val=\"" + fontKern + "\"/>";
		}

		if (position > Integer.MIN_VALUE) {
			outputString += "<w:position w:val=\"" + position + "\"/>";
		}

		if (fontSize >= 0) {
			outputString += "<w:sz w:val=\"" + fontSize + "\"/>";
		}

		if (complexScriptFontSize >= 0) {
			outputString += "<w:szCs w:val=\"" + complexScriptFontSize + "\"/>";
		}

		if (highlightColor != HighlightColor.NONE) {
			// Uses the enum-to-string overload of parseHighlightColor, the reverse of the
			// conversion used while parsing.
			outputString += "<w:highlight w:val=\"" + WordEnumUtil.parseHighlightColor(highlightColor) + "\"/>";
		}

		if (underline != null) {
			outputString += underline.toString();
		}

		if (textEffect != TextEffect.NONE) {
			// Enum-valued properties are written only when not NONE; WordEnumUtil supplies the
			// attribute text.
			outputString += "<w:effect w:val=\"" + WordEnumUtil.parseTextEffect(textEffect) + "\"/>";
		}

		if (border != null) {
			outputString += border.toString();
		}

		if (shading != null) {
			outputString += shading.toString();
		}

		if (manualWidth != null) {
			outputString += manualWidth.toString();
		}

		if (verticalAlignment != VerticalAlignment.NONE) {
			outputString += "<w:vertAlign w:val=\"" + WordEnumUtil.parseVerticalAlignment(verticalAlignment) + "\"/>";
		}

		if (rightToLeft != ExtendedBoolean.FALSE) {
			if (rightToLeft == ExtendedBoolean.TRUE) {
				outputString += "<w:rtl/>";
			} else {
				outputString += "<w:rtl w:val=\"0\"/>";
			}
		}

		if (useComplexScriptFormating != ExtendedBoolean.FALSE) {
			if (useComplexScriptFormating == ExtendedBoolean.TRUE) {
				outputString += "<w:cs/>";
			} else {
				outputString += "<w:cs w:val=\"0\"/>";
			}
		}

		if (emphasisMark != EmphasisMarkType.NONE) {
			outputString += "<w:em w:val=\"" + WordEnumUtil.parseEmphasisMarkType(emphasisMark) + "\"/>";
		}

		if (language != null) {
			outputString += language.toString();
		}

		if (eastAsianLayout != null) {
			outputString += eastAsianLayout.toString();
		}

		if (hiddenParagraphMark != ExtendedBoolean.FALSE) {
			if (hiddenParagraphMark == ExtendedBoolean.TRUE) {
				outputString += "<w:specVanish/>";
			} else {
				outputString += "<w:specVanish w:val=\"0\"/>";
			}
		}

		if (math != ExtendedBoolean.FALSE) {
			if (math == ExtendedBoolean.TRUE) {
				outputString += "<w:oMath/>";
			} else {
				outputString += "<w:oMath w:val=\"0\"/>";
			}
		}

		if (revision != null) {
			outputString += revision.toString();
		}

		// When no field is set and fonts is null or reports empty, the result is exactly
		// "<w:rPr></w:rPr>".
		outputString += "</w:rPr>";

		return outputString;
	}

	/**
	 * Compares against the exact bare pair, so any whitespace, prefix difference or attribute
	 * makes it return false. A null argument throws NullPointerException from equals. It is meant
	 * for the output of toString.
	 */
	public static boolean isEmpty(String xmlString) {
		boolean isEmpty = false;

		if (xmlString.equals("<w:rPr></w:rPr>")) {
			return true;
		}

		return isEmpty;
	}

	/**
	 * Getters return the held field itself, so a nested object obtained this way is the same
	 * instance this object serializes; use clone for an independent copy.
	 */
	public ExtendedBoolean getBold() {
		return bold;
	}

	/**
	 * Setters, apart from setTextScale, store the argument as given without checks. A null
	 * ExtendedBoolean is written as an off element by toString.
	 */
	public void setBold(ExtendedBoolean bold) {
		this.bold = bold;
	}

	public ExtendedBoolean getComplexScriptBold() {
		return complexScriptBold;
	}

	public void setComplexScriptBold(ExtendedBoolean complexScriptBold) {
		this.complexScriptBold = complexScriptBold;
	}

	public ExtendedBoolean getItalic() {
		return italic;
	}

	public void setItalic(ExtendedBoolean italic) {
		this.italic = italic;
	}

	public ExtendedBoolean getSnapToGrid() {
		return snapToGrid;
	}

	public void setSnapToGrid(ExtendedBoolean snapToGrid) {
		this.snapToGrid = snapToGrid;
	}

	public ExtendedBoolean getSmallCaps() {
		return smallCaps;
	}

	public void setSmallCaps(ExtendedBoolean smallCaps) {
		this.smallCaps = smallCaps;
	}

	public ExtendedBoolean getShadow() {
		return shadow;
	}

	public void setShadow(ExtendedBoolean shadow) {
		this.shadow = shadow;
	}

	public ExtendedBoolean getRightToLeft() {
		return rightToLeft;
	}

	public void setRightToLeft(ExtendedBoolean rightToLeft) {
		this.rightToLeft = rightToLeft;
	}

	public ExtendedBoolean getImprint() {
		return imprint;
	}

	public void setImprint(ExtendedBoolean imprint) {
		this.imprint = imprint;
	}

	public ExtendedBoolean getOutline() {
		return outline;
	}

	public void setOutline(ExtendedBoolean outline) {
		this.outline = outline;
	}

	public ExtendedBoolean getMath() {
		return math;
	}

	public void setMath(ExtendedBoolean math) {
		this.math = math;
	}

	public ExtendedBoolean getNoProof() {
		return noProof;
	}

	public void setNoProof(ExtendedBoolean noProof) {
		this.noProof = noProof;
	}

	public ExtendedBoolean getComplexScriptItalic() {
		return complexScriptItalic;
	}

	public void setComplexScriptItalic(ExtendedBoolean complexScriptItalic) {
		this.complexScriptItalic = complexScriptItalic;
	}

	/**
	 * Returns the held Border instance, not a copy; null means no bdr is written.
	 */
	public Border getBorder() {
		return border;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	public ExtendedBoolean getCapitalLetters() {
		return capitalLetters;
	}

	public void setCapitalLetters(ExtendedBoolean capitalLetters) {
		this.capitalLetters = capitalLetters;
	}

	public RunContentColor getColor() {
		return color;
	}

	public void setColor(RunContentColor color) {
		this.color = color;
	}

	public ExtendedBoolean getUseComplexScriptFormating() {
		return useComplexScriptFormating;
	}

	public void setUseComplexScriptFormating(ExtendedBoolean useComplexScriptFormating) {
		this.useComplexScriptFormating = useComplexScriptFormating;
	}

	public ExtendedBoolean getHiddenText() {
		return hiddenText;
	}

	public void setHiddenText(ExtendedBoolean hiddenText) {
		this.hiddenText = hiddenText;
	}

	public ExtendedBoolean getWebHiddenText() {
		return webHiddenText;
	}

	public void setWebHiddenText(ExtendedBoolean webHiddenText) {
		this.webHiddenText = webHiddenText;
	}

	public ExtendedBoolean getHiddenParagraphMark() {
		return hiddenParagraphMark;
	}

	public void setHiddenParagraphMark(ExtendedBoolean hiddenParagraphMark) {
		this.hiddenParagraphMark = hiddenParagraphMark;
	}

	public ExtendedBoolean getDoubleStrikethrough() {
		return doubleStrikethrough;
	}

	public void setDoubleStrikethrough(ExtendedBoolean doubleStrikethrough) {
		this.doubleStrikethrough = doubleStrikethrough;
	}

	public ExtendedBoolean getSingleStrikethrough() {
		return singleStrikethrough;
	}

	public void setSingleStrikethrough(ExtendedBoolean singleStrikethrough) {
		this.singleStrikethrough = singleStrikethrough;
	}

	public ExtendedBoolean getEmboss() {
		return this.emboss;
	}

	public void setEmboss(ExtendedBoolean emboss) {
		this.emboss = emboss;
	}

	public int getFontSize() {
		return fontSize;
	}

	/**
	 * A negative value makes toString skip the sz element, so -1 restores the unset state.
	 */
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getTextScale() {
		return textScale;
	}

	/**
	 * Accepts only 1 to 600 and throws IllegalArgumentException otherwise. For example, 150 is
	 * stored but 0 or 601 throw, so this setter cannot return textScale to its unset value of 0.
	 */
	public void setTextScale(int textScale) {
		if (textScale <= 0 || textScale > 600) {
			throw new IllegalArgumentException("TextScale value must be between 1 and 600!");
		}

		this.textScale = textScale;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Passing Integer.MIN_VALUE marks the position as unset again; every other value, negatives
	 * included, is written.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public int getComplexScriptFontSize() {
		return complexScriptFontSize;
	}

	public void setComplexScriptFontSize(int complexScriptFontSize) {
		this.complexScriptFontSize = complexScriptFontSize;
	}

	public Underline getUnderline() {
		return underline;
	}

	public void setUnderline(Underline underline) {
		this.underline = underline;
	}

	public VerticalAlignment getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public EastAsianLayout getEastAsianLayout() {
		return eastAsianLayout;
	}

	public void setEastAsianLayout(EastAsianLayout eastAsianLayout) {
		this.eastAsianLayout = eastAsianLayout;
	}

	public TextEffect getTextEffect() {
		return this.textEffect;
	}

	public void setTextEffect(TextEffect textEffect) {
		this.textEffect = textEffect;
	}

	public EmphasisMarkType getEmphasisMark() {
		return this.emphasisMark;
	}

	public void setEmphasisMark(EmphasisMarkType emphasisMark) {
		this.emphasisMark = emphasisMark;
	}

	public ManualRunWidth getManualWidth() {
		return manualWidth;
	}

	public void setManualWidth(ManualRunWidth manualWidth) {
		this.manualWidth = manualWidth;
	}

	public HighlightColor getHighlightColor() {
		return highlightColor;
	}

	public void setHighlightColor(HighlightColor highlightColor) {
		this.highlightColor = highlightColor;
	}

	public int getFontKern() {
		return fontKern;
	}

	/**
	 * A negative value suppresses the kern element; 0 and above are written.
	 */
	public void setFontKern(int fontKern) {
		this.fontKern = fontKern;
	}

	public Language getLanguage() {
		return language;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

	public RunFonts getFonts() {
		return fonts;
	}

	/**
	 * null is accepted: toString and clone both check for it, and a clone of an instance with null
	 * fonts gets a new empty RunFonts instead.
	 */
	public void setFonts(RunFonts fonts) {
		this.fonts = fonts;
	}

	public int getSpacing() {
		return spacing;
	}

	/**
	 * Passing Integer.MIN_VALUE marks spacing as unset; any other value is emitted as w:spacing.
	 */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	public Shading getShading() {
		return shading;
	}

	public void setShading(Shading shading) {
		this.shading = shading;
	}

	public RunPropertiesRevision getRevision() {
		return revision;
	}

	/**
	 * The revision is written last inside rPr by toString and copied through its own clone by
	 * clone.
	 */
	public void setRevision(RunPropertiesRevision revision) {
		this.revision = revision;
	}
}
