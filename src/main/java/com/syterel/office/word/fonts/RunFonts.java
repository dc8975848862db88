/*
 * Reads, copies and writes the fonts of a text run: a hint, four script-specific font names and
 * four matching theme fonts. The reader constructor takes all nine w: attributes from the current
 * w:rFonts tag, then skips to its end tag. toString writes only the attributes that are set, and
 * isEmpty uses that output to tell whether anything is set.
 */
package com.syterel.office.word.fonts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The fonts of a run (w:rFonts).
 */
public class RunFonts
{
	/**
	 * Every field is a raw attribute string that is null when absent; nothing here validates or
	 * resolves it.
	 */
	private String hint;
	private String ascii;
	private String highAnsi;
	private String eastAsia;
	private String complexScript;
	private String asciiTheme;
	private String highAnsiTheme;
	private String eastAsiaTheme;
	private String complexScriptTheme;

	public RunFonts()
	{
	}

	public RunFonts(InternalXMLStreamReader reader) throws XMLStreamException
	{
		hint = reader.get().getAttributeValue(Util.W, "hint");
		ascii = reader.get().getAttributeValue(Util.W, "ascii");
		highAnsi = reader.get().getAttributeValue(Util.W, "hAnsi");
		eastAsia = reader.get().getAttributeValue(Util.W, "eastAsia");
		complexScript = reader.get().getAttributeValue(Util.W, "cs");
		asciiTheme = reader.get().getAttributeValue(Util.W, "asciiTheme");
		highAnsiTheme = reader.get().getAttributeValue(Util.W, "hAnsiTheme");
		eastAsiaTheme = reader.get().getAttributeValue(Util.W, "eastAsiaTheme");
		complexScriptTheme = reader.get().getAttributeValue(Util.W, "cstheme");

		// Children are ignored, and the loop stops on the rFonts end tag without stepping past it.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rFonts") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public RunFonts clone()
	{
		RunFonts copy = new RunFonts();
		copy.hint = hint;
		copy.ascii = ascii;
		copy.highAnsi = highAnsi;
		copy.eastAsia = eastAsia;
		copy.complexScript = complexScript;
		copy.asciiTheme = asciiTheme;
		copy.highAnsiTheme = highAnsiTheme;
		copy.eastAsiaTheme = eastAsiaTheme;
		copy.complexScriptTheme = complexScriptTheme;

		return copy;
	}

	/**
	 * Attributes are written in a fixed order whatever their input order; for example,
	 * ascii="Arial" alone gives <w:rFonts w:ascii="Arial"/>.
	 */
	public String toString()
	{
		String str = "<w:rFonts";

		if (hint != null)
		{
			str += " w:hint=\"" + Util.encodeEscapeCharacters(hint) + "\"";
		}

		if (ascii != null)
		{
			str += " w:ascii=\"" + Util.encodeEscapeCharacters(ascii) + "\"";
		}

		if (highAnsi != null)
		{
			str += " w:hAnsi=\"" + Util.encodeEscapeCharacters(highAnsi) + "\"";
		}

		if (eastAsia != null)
		{
			str += " w:eastAsia=\"" + Util.encodeEscapeCharacters(eastAsia) + "\"";
		}

		if (complexScript != null)
		{
			str += " w:cs=\"" + Util.encodeEscapeCharacters(complexScript) + "\"";
		}

		if (asciiTheme != null)
		{
			str += " w:asciiTheme=\"" + Util.encodeEscapeCharacters(asciiTheme) + "\"";
		}

		if (highAnsiTheme != null)
		{
			str += " w:hAnsiTheme=\"" + Util.encodeEscapeCharacters(highAnsiTheme) + "\"";
		}

		if (eastAsiaTheme != null)
		{
			str += " w:eastAsiaTheme=\"" + Util.encodeEscapeCharacters(eastAsiaTheme) + "\"";
		}

		if (complexScriptTheme != null)
		{
			str += " w:cstheme=\"" + Util.encodeEscapeCharacters(complexScriptTheme) + "\"";
		}

		return str + "/>";
	}

	/**
	 * True only when no field is set, because any set field, even an empty string, adds an
	 * attribute to the output.
	 */
	public boolean isEmpty()
	{
		return toString().equals("<w:rFonts/>");
	}
}
