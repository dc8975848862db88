/*
 * Parses, copies and writes back the colours of a DrawingML a:clrScheme element: twelve named
 * colour slots plus an optional name attribute. The package-private constructor takes a shared
 * reader that sits on the clrScheme start tag. It hands each recognised child start tag to that
 * child's own reader constructor. It returns with the reader still on the closing clrScheme tag,
 * so the caller's next() steps past it. clone() builds an independent copy through each child's
 * clone(), and toString() writes the XML in a fixed slot order whatever order the slots were read
 * in.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.drawing.Accent1;
import com.syterel.office.drawing.Accent2;
import com.syterel.office.drawing.Accent3;
import com.syterel.office.drawing.Accent4;
import com.syterel.office.drawing.Accent5;
import com.syterel.office.drawing.Accent6;
import com.syterel.office.drawing.Dark1;
import com.syterel.office.drawing.Dark2;
import com.syterel.office.drawing.FollowedHyperlink;
import com.syterel.office.drawing.HyperlinkColor;
import com.syterel.office.drawing.Light1;
import com.syterel.office.drawing.Light2;
import com.syterel.xml.stream.XMLStreamException;

public class ColorScheme {

	/**
	 * Each slot stays null until its element is read or a setter is called; clone() leaves a null
	 * slot null and toString() writes nothing for it, so a scheme read without, say, dk2 is
	 * written back without it.
	 */
	private Accent1 accent1;
	private Accent2 accent2;
	private Accent3 accent3;
	private Accent4 accent4;
	private Accent5 accent5;
	private Accent6 accent6;
	private Dark1 dark1;
	private Dark2 dark2;
	private FollowedHyperlink followedHyperlink;
	private HyperlinkColor hyperlinkColor;
	private Light1 light1;
	private Light2 light2;

	/**
	 * Value of the name attribute, or null when the attribute is absent; with null, toString()
	 * writes no name attribute at all.
	 */
	private String name;

	/**
	 * Builds an empty scheme with every slot and the name null; toString() on it yields just the
	 * opening and closing clrScheme tags.
	 */
	public ColorScheme() {

	}

	/**
	 * Precondition: the reader's current event is the a:clrScheme start tag, because the name
	 * attribute is taken from that event before anything advances the reader.
	 */
	ColorScheme(InternalXMLStreamReader reader) throws XMLStreamException {
		readFromReader(reader);
	}

	private void readFromReader(InternalXMLStreamReader reader) throws XMLStreamException {
		name = reader.get().getAttributeValue(null, "name");

		// Each pass looks at the current event once. A matching child start tag goes to that
		// child's constructor, which advances the shared reader itself. The end check runs next,
		// and only then does the loop move one event forward. A repeated child element replaces
		// the earlier object, so the last one wins. Start tags with other names or namespaces are
		// passed over one event at a time, so their descendants are examined as well.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accent1") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				accent1 = new Accent1(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accent2") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				accent2 = new Accent2(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accent3") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				accent3 = new Accent3(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accent4") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				accent4 = new Accent4(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accent5") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				accent5 = new Accent5(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accent6") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				accent6 = new Accent6(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dk1") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				dark1 = new Dark1(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dk2") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				dark2 = new Dark2(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("folHlink") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				followedHyperlink = new FollowedHyperlink(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hlink") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				hyperlinkColor = new HyperlinkColor(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lt1") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				light1 = new Light1(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lt2") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				light2 = new Light2(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			// Breaking here without calling next() leaves the reader on the closing clrScheme tag;
			// ExtraColorScheme depends on this and steps past it with its own next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Deep copy: each present slot is replaced by its own clone(), so changing a colour on the
	 * copy leaves this scheme unchanged. The name String is shared, because Java strings are
	 * immutable.
	 */
	public ColorScheme clone() {
		ColorScheme colorScheme = new ColorScheme();

		if (accent1 != null) {
			colorScheme.accent1 = accent1.clone();
		}

		if (accent2 != null) {
			colorScheme.accent2 = accent2.clone();
		}

		if (accent3 != null) {
			colorScheme.accent3 = accent3.clone();
		}

		if (accent4 != null) {
			colorScheme.accent4 = accent4.clone();
		}

		if (accent5 != null) {
			colorScheme.accent5 = accent5.clone();
		}

		if (accent6 != null) {
			colorScheme.accent6 = accent6.clone();
		}

		if (dark1 != null) {
			colorScheme.dark1 = dark1.clone();
		}

		if (dark2 != null) {
			colorScheme.dark2 = dark2.clone();
		}

		if (followedHyperlink != null) {
			colorScheme.followedHyperlink = followedHyperlink.clone();
		}

		if (hyperlinkColor != null) {
			colorScheme.hyperlinkColor = hyperlinkColor.clone();
		}

		if (light1 != null) {
			colorScheme.light1 = light1.clone();
		}

		if (light2 != null) {
			colorScheme.light2 = light2.clone();
		}

		colorScheme.name = name;
		
		return colorScheme;
	}

	public String toString() {
		// The name is escaped with Util.encodeEscapeCharacters before it goes between the quotes;
		// a null name gives the bare opening tag with no attribute.
		String str = "<a:clrScheme" + (name != null ? " name=\"" + Util.encodeEscapeCharacters(name) + "\"" : "") + ">";

		// Slots are written as dk1, lt1, dk2, lt2, accent1 to accent6, hlink, folHlink, whatever
		// the order they were read or set in; reordering these blocks changes the element order of
		// the output.
		if (dark1 != null) {
			str += dark1.toString();
		}

		if (light1 != null) {
			str += light1.toString();
		}

		if (dark2 != null) {
			str += dark2.toString();
		}

		if (light2 != null) {
			str += light2.toString();
		}

		if (accent1 != null) {
			str += accent1.toString();
		}

		if (accent2 != null) {
			str += accent2.toString();
		}

		if (accent3 != null) {
			str += accent3.toString();
		}

		if (accent4 != null) {
			str += accent4.toString();
		}

		if (accent5 != null) {
			str += accent5.toString();
		}

		if (accent6 != null) {
			str += accent6.toString();
		}

		if (hyperlinkColor != null) {
			str += hyperlinkColor.toString();
		}

		if (followedHyperlink != null) {
			str += followedHyperlink.toString();
		}

		// The closing tag is always appended, even when every slot is null.
		str += "</a:clrScheme>";

		return str;
	}

	/**
	 * Getters return the held object itself, not a copy, so changes made through it show up in
	 * later toString() and clone() results.
	 */
	public Accent1 getAccent1() {
		return accent1;
	}

	/**
	 * Setters store the given reference as is: the caller's object stays shared with this scheme,
	 * and passing null drops the slot from output.
	 */
	public void setAccent1(Accent1 accent1) {
		this.accent1 = accent1;
	}

	public Accent2 getAccent2() {
		return accent2;
	}

	public void setAccent2(Accent2 accent2) {
		this.accent2 = accent2;
	}

	public Accent3 getAccent3() {
		return accent3;
	}

	public void setAccent3(Accent3 accent3) {
		this.accent3 = accent3;
	}

	public Accent4 getAccent4() {
		return accent4;
	}

	public void setAccent4(Accent4 accent4) {
		this.accent4 = accent4;
	}

	public Accent5 getAccent5() {
		return accent5;
	}

	public void setAccent5(Accent5 accent5) {
		this.accent5 = accent5;
	}

	public Accent6 getAccent6() {
		return accent6;
	}

	public void setAccent6(Accent6 accent6) {
		this.accent6 = accent6;
	}

	public Dark1 getDark1() {
		return dark1;
	}

	public void setDark1(Dark1 dark1) {
		this.dark1 = dark1;
	}

	public Dark2 getDark2() {
		return dark2;
	}

	public void setDark2(Dark2 dark2) {
		this.dark2 = dark2;
	}

	public FollowedHyperlink getFollowedHyperlink() {
		return followedHyperlink;
	}

	public void setFollowedHyperlink(FollowedHyperlink followedHyperlink) {
		this.followedHyperlink = followedHyperlink;
	}

	public HyperlinkColor getHyperlinkColor() {
		return hyperlinkColor;
	}

	public void setHyperlinkColor(HyperlinkColor hyperlinkColor) {
		this.hyperlinkColor = hyperlinkColor;
	}

	public Light1 getLight1() {
		return light1;
	}

	public void setLight1(Light1 light1) {
		this.light1 = light1;
	}

	public Light2 getLight2() {
		return light2;
	}

	public void setLight2(Light2 light2) {
		this.light2 = light2;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
