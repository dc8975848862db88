/*
 * Holds the mapping from the twelve theme colour slots (six accents, two backgrounds, two texts
 * and the two hyperlink colours) to ThemeColorReference values. The package-private constructor
 * reads these from the attributes of an a:clrMap start element and then skips forward to its end
 * tag. toString writes them back as a self-closing a:clrMap element. Slots left at NONE count as
 * unset and are omitted on both read and write.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.ThemeColorReference;
import com.syterel.xml.stream.XMLStreamException;

public class ColorMap {

	/**
	 * NONE marks a slot as unset. toString skips such slots, so a freshly constructed ColorMap
	 * prints as <a:clrMap/>.
	 */
	private ThemeColorReference accent1 = ThemeColorReference.NONE;
	private ThemeColorReference accent2 = ThemeColorReference.NONE;
	private ThemeColorReference accent3 = ThemeColorReference.NONE;
	private ThemeColorReference accent4 = ThemeColorReference.NONE;
	private ThemeColorReference accent5 = ThemeColorReference.NONE;
	private ThemeColorReference accent6 = ThemeColorReference.NONE;
	private ThemeColorReference background1 = ThemeColorReference.NONE;
	private ThemeColorReference background2 = ThemeColorReference.NONE;
	private ThemeColorReference followedHyperlink = ThemeColorReference.NONE;
	private ThemeColorReference hyperlink = ThemeColorReference.NONE;
	private ThemeColorReference text1 = ThemeColorReference.NONE;
	private ThemeColorReference text2 = ThemeColorReference.NONE;

	public ColorMap() {

	}

	/**
	 * The reader must be on the a:clrMap start element, because the attributes are taken from the
	 * current event.
	 */
	ColorMap(InternalXMLStreamReader reader) throws XMLStreamException {
		read(reader);
	}

	private void read(InternalXMLStreamReader reader) throws XMLStreamException {
		// These locals share names with the fields, which is why the assignments below go through
		// this.
		String accent1 = reader.get().getAttributeValue(null, "accent1");
		String accent2 = reader.get().getAttributeValue(null, "accent2");
		String accent3 = reader.get().getAttributeValue(null, "accent3");
		String accent4 = reader.get().getAttributeValue(null, "accent4");
		String accent5 = reader.get().getAttributeValue(null, "accent5");
		String accent6 = reader.get().getAttributeValue(null, "accent6");
		String bg1 = reader.get().getAttributeValue(null, "bg1");
		String bg2 = reader.get().getAttributeValue(null, "bg2");
		String folHlink = reader.get().getAttributeValue(null, "folHlink");
		String hlink = reader.get().getAttributeValue(null, "hlink");
		String tx1 = reader.get().getAttributeValue(null, "tx1");
		String tx2 = reader.get().getAttributeValue(null, "tx2");

		// A missing or empty attribute leaves the slot at NONE; otherwise
		// DrawingEnumUtil.parseThemeColorReference converts the text to an enum value.
		if (accent1 != null && accent1.length() > 0) {
			this.accent1 = DrawingEnumUtil.parseThemeColorReference(accent1);
		}
			
		if (accent2 != null && accent2.length() > 0) {
			this.accent2 = DrawingEnumUtil.parseThemeColorReference(accent2);
		}

		if (accent3 != null && accent3.length() > 0) {
			this.accent3 = DrawingEnumUtil.parseThemeColorReference(accent3);
		}

		if (accent4 != null && accent4.length() > 0) {
			this.accent4 = DrawingEnumUtil.parseThemeColorReference(accent4);
		}

		if (accent5 != null && accent5.length() > 0) {
			this.accent5 = DrawingEnumUtil.parseThemeColorReference(accent5);
		}

		if (accent6 != null && accent6.length() > 0) {
			this.accent6 = DrawingEnumUtil.parseThemeColorReference(accent6);
		}

		if (bg1 != null && bg1.length() > 0) {
			this.background1 = DrawingEnumUtil.parseThemeColorReference(bg1);
		}

		if (bg2 != null && bg2.length() > 0) {
			this.background2 = DrawingEnumUtil.parseThemeColorReference(bg2);
		}

		if (folHlink != null && folHlink.length() > 0) {
			this.followedHyperlink = DrawingEnumUtil.parseThemeColorReference(folHlink);
		}

		if (hlink != null && hlink.length() > 0) {
			this.hyperlink = DrawingEnumUtil.parseThemeColorReference(hlink);
		}

		if (tx1 != null && tx1.length() > 0) {
			this.text1 = DrawingEnumUtil.parseThemeColorReference(tx1);
		}

		if (tx2 != null && tx2.length() > 0) {
			this.text2 = DrawingEnumUtil.parseThemeColorReference(tx2);
		}

		// The loop recognises only extLst, which it skips up to its end tag. Every other event is
		// stepped over, and the loop stops on the drawingml end tag of clrMap, leaving the cursor
		// there.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrMap")	&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ColorMap clone() {
		// The slots hold enum values, so assigning them gives a full independent copy.
		ColorMap copy = new ColorMap();

		copy.accent1 = accent1;
		copy.accent2 = accent2;
		copy.accent3 = accent3;
		copy.accent4 = accent4;
		copy.accent5 = accent5;
		copy.accent6 = accent6;
		copy.background1 = background1;
		copy.background2 = background2;
		copy.followedHyperlink = followedHyperlink;
		copy.hyperlink = hyperlink;
		copy.text1 = text1;
		copy.text2 = text2;

		return copy;
	}

	@Override
	public String toString() {
		// Attributes are written in the order bg1, tx1, bg2, tx2, accent1 to accent6, hlink,
		// folHlink. read looks each one up by name, so this order does not affect parsing. For
		// example, with only background1 and accent1 set, two attributes are written, bg1 first.
		String attributes = "";

		if (background1 != ThemeColorReference.NONE) {
			// This overload of parseThemeColorReference converts the enum back to its attribute
			// text for output.
			attributes += " bg1=\"" + DrawingEnumUtil.parseThemeColorReference(background1) + "\"";
		}

		if (text1 != ThemeColorReference.NONE) {
			attributes += " tx1=\"" + DrawingEnumUtil.parseThemeColorReference(text1) + "\"";
		}

		if (background2 != ThemeColorReference.NONE) {
			attributes += " bg2=\"" + DrawingEnumUtil.parseThemeColorReference(background2) + "\"";
		}

		if (text2 != ThemeColorReference.NONE) {
			attributes += " tx2=\"" + DrawingEnumUtil.parseThemeColorReference(text2) + "\"";
		}

		if (accent1 != ThemeColorReference.NONE) {
			attributes += " accent1=\"" + DrawingEnumUtil.parseThemeColorReference(accent1) + "\"";
		}

		if (accent2 != ThemeColorReference.NONE) {
			attributes += " accent2=\"" + DrawingEnumUtil.parseThemeColorReference(accent2) + "\"";
		}

		if (accent3 != ThemeColorReference.NONE) {
			attributes += " accent3=\"" + DrawingEnumUtil.parseThemeColorReference(accent3) + "\"";
		}

		if (accent4 != ThemeColorReference.NONE) {
			attributes += " accent4=\"" + DrawingEnumUtil.parseThemeColorReference(accent4) + "\"";
		}

		if (accent5 != ThemeColorReference.NONE) {
			attributes += " accent5=\"" + DrawingEnumUtil.parseThemeColorReference(accent5) + "\"";
		}

		if (accent6 != ThemeColorReference.NONE) {
			attributes += " accent6=\"" + DrawingEnumUtil.parseThemeColorReference(accent6) + "\"";
		}

		if (hyperlink != ThemeColorReference.NONE) {
			attributes += " hlink=\"" + DrawingEnumUtil.parseThemeColorReference(hyperlink) + "\"";
		}

		if (followedHyperlink != ThemeColorReference.NONE) {
			attributes += " folHlink=\"" + DrawingEnumUtil.parseThemeColorReference(followedHyperlink) + "\"";
		}

		// The element is self-closing because no child content is kept; any extLst seen by read
		// was discarded.
		String str = "<a:clrMap" + attributes + "/>"; 

		return str; 
	}

	public ThemeColorReference getAccent1() {
		return accent1;
	}

	public void setAccent1(ThemeColorReference accent1) {
		// Setting a slot to NONE removes its attribute from the toString output.
		this.accent1 = accent1;
	}

	public ThemeColorReference getAccent2() {
		return accent2;
	}

	public void setAccent2(ThemeColorReference accent2) {
		this.accent2 = accent2;
	}

	public ThemeColorReference getAccent3() {
		return accent3;
	}

	public void setAccent3(ThemeColorReference accent3) {
		this.accent3 = accent3;
	}

	public ThemeColorReference getAccent4() {
		return accent4;
	}

	public void setAccent4(ThemeColorReference accent4) {
		this.accent4 = accent4;
	}

	public ThemeColorReference getAccent5() {
		return accent5;
	}

	public void setAccent5(ThemeColorReference accent5) {
		this.accent5 = accent5;
	}

	public ThemeColorReference getAccent6() {
		return accent6;
	}

	public void setAccent6(ThemeColorReference accent6) {
		this.accent6 = accent6;
	}

	public ThemeColorReference getBackground1() {
		return background1;
	}

	public void setBackground1(ThemeColorReference background1) {
		this.background1 = background1;
	}

	public ThemeColorReference getBackground2() {
		return background2;
	}

	public void setBackground2(ThemeColorReference background2) {
		this.background2 = background2;
	}

	public ThemeColorReference getFollowedHyperlink() {
		return followedHyperlink;
	}

	public void setFollowedHyperlink(ThemeColorReference followedHyperlink) {
		this.followedHyperlink = followedHyperlink;
	}

	public ThemeColorReference getHyperlink() {
		return hyperlink;
	}

	public void setHyperlink(ThemeColorReference hyperlink) {
		this.hyperlink = hyperlink;
	}

	public ThemeColorReference getText1() {
		return text1;
	}

	public void setText1(ThemeColorReference text1) {
		this.text1 = text1;
	}

	public ThemeColorReference getText2() {
		return text2;
	}

	public void setText2(ThemeColorReference text2) {
		this.text2 = text2;
	}
}
