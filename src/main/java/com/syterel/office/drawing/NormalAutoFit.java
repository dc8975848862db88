/*
 * Stores the two optional scaling attributes of a normAutofit element as doubles. It reads them
 * from a stream reader's start tag and writes them back as a self-closing element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class NormalAutoFit 
{
	/**
	 * -1.0 marks an attribute as unset, and toString's range check leaves it out, so a fresh
	 * instance writes just <a:normAutofit/>.
	 */
	private double fontScale = -1.0;
	private double lineSpaceReduction = -1.0;
	
	public NormalAutoFit() {
		
	}
	
	/**
	 * Values are stored as given with no range check. A value outside 0 to 100000 is kept and
	 * returned by the getters but is never written by toString.
	 */
	public NormalAutoFit(double fontScale, double lineSpaceReduction) {
		this.fontScale = fontScale;
		this.lineSpaceReduction = lineSpaceReduction;
	}
	
	NormalAutoFit(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		String fontScaleValue = reader.get().getAttributeValue(null, "fontScale");
		String lnSpcReduction = reader.get().getAttributeValue(null, "lnSpcReduction");
		
		// Double.parseDouble accepts fractional text, so a value such as 62500.5 is kept exactly
		// until toString rounds it to 62501.
		if (fontScaleValue != null && fontScaleValue.length() > 0) {
			fontScale = Double.parseDouble(fontScaleValue);
		}
		
		if (lnSpcReduction != null && lnSpcReduction.length() > 0) {
			lineSpaceReduction = Double.parseDouble(lnSpcReduction);
		}
				
		// Advances to the closing normAutofit tag and leaves the reader there.
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("normAutofit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public NormalAutoFit clone() {
		NormalAutoFit normalAutoFit = new NormalAutoFit();
		normalAutoFit.fontScale = this.fontScale;
		normalAutoFit.lineSpaceReduction = this.lineSpaceReduction;
		return normalAutoFit;
	}
	
	@Override
	public String toString() {
		String text = "";

		text = "<a:normAutofit";

		// Out-of-range values, including the -1 marker, are silently dropped. Values are
		// rounded and written as whole numbers, so 62500 is written as "62500".
		if (fontScale >= 0 && fontScale <= 100000) {
			text += " fontScale=\"" + Long.toString(Math.round(fontScale)) + "\"";
		}

		if (lineSpaceReduction >= 0 && lineSpaceReduction <= 100000) {
			text += " lnSpcReduction=\"" + Long.toString(Math.round(lineSpaceReduction)) + "\"";
		}

		text += "/>";

		return text;
	}

	public double getFontScale() 
	{
		return fontScale;
	}
	
	public void setFontScale(double fontScale) 
	{
		this.fontScale = fontScale;
	}
	
	public double getLineSpaceReduction() 
	{
		return lineSpaceReduction;
	}
	
	public void setLineSpaceReduction(double lineSpaceReduction) 
	{
		this.lineSpaceReduction = lineSpaceReduction;
	}
}
