/*
 * Holds every attribute of a v:fill element as a raw string, read from the current start element,
 * and then skips ahead to the element's end tag. Values are never parsed, so any form found in the
 * source is written back unchanged. toString writes each non-null attribute with its v:, o: or r:
 * prefix, escaped, in a fixed order. clone copies every field; String is immutable, so sharing the
 * values gives an independent copy.
 */
package com.syterel.office.vml;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The v:fill element.
 */
public class Fill
{
	/**
	 * Every field is null when its attribute was absent, and toString leaves out any attribute
	 * whose field is null.
	 */
	private String id;
	private String type;
	private String on;
	private String color;
	private String opacity;
	private String color2;
	private String source;
	private String href;
	private String alternateHref;
	private String size;
	private String origin;
	private String position;
	private String aspect;
	private String colors;
	private String angle;
	private String alignShape;
	private String focus;
	private String focusSize;
	private String focusPosition;
	private String method;
	private String detectMouseClick;
	private String title;
	private String opacity2;
	private String recolor;
	private String rotate;
	private String relationshipID;
	private String relid;

	public Fill()
	{
		
	}

	/**
	 * The reader must be on the v:fill start element, because parse reads the attributes from the
	 * current event before it moves on.
	 */
	Fill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// A null namespace is used for the unprefixed attributes, because unprefixed XML
		// attributes belong to no namespace.
		id = reader.get().getAttributeValue(null, "id");
		type = reader.get().getAttributeValue(null, "type");
		on = reader.get().getAttributeValue(null, "on");
		color = reader.get().getAttributeValue(null, "color");
		opacity = reader.get().getAttributeValue(null, "opacity");
		color2 = reader.get().getAttributeValue(null, "color2");
		// The field is named source, but the attribute it reads and writes is src.
		source = reader.get().getAttributeValue(null, "src");
		// These attributes come from the Office namespace and are written back with the o: prefix.
		href = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href");
		alternateHref = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "althref");
		size = reader.get().getAttributeValue(null, "size");
		origin = reader.get().getAttributeValue(null, "origin");
		position = reader.get().getAttributeValue(null, "position");
		aspect = reader.get().getAttributeValue(null, "aspect");
		colors = reader.get().getAttributeValue(null, "colors");
		angle = reader.get().getAttributeValue(null, "angle");
		alignShape = reader.get().getAttributeValue(null, "alignshape");
		focus = reader.get().getAttributeValue(null, "focus");
		focusSize = reader.get().getAttributeValue(null, "focussize");
		focusPosition = reader.get().getAttributeValue(null, "focusposition");
		method = reader.get().getAttributeValue(null, "method");
		detectMouseClick = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "detectmouseclick");
		title = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "title");
		opacity2 = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "opacity2");
		recolor = reader.get().getAttributeValue(null, "recolor");
		rotate = reader.get().getAttributeValue(null, "rotate");
		// The relationships-namespace id is stored apart from the unprefixed id and from o:relid,
		// so all three can coexist and be written separately.
		relationshipID = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		relid = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "relid");

		// Skips any child content without storing it, and stops on the fill end tag. For a
		// self-closing element the loop advances once, from the start event to its end event.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Every field is copied, so the copy has the same output as this instance.
	 */
	public Fill clone()
	{
		Fill copy = new Fill();

		copy.id = id;
		copy.type = type;
		copy.on = on;
		copy.color = color;
		copy.opacity = opacity;
		copy.color2 = color2;
		copy.source = source;
		copy.href = href;
		copy.alternateHref = alternateHref;
		copy.size = size;
		copy.origin = origin;
		copy.position = position;
		copy.aspect = aspect;
		copy.colors = colors;
		copy.angle = angle;
		copy.alignShape = alignShape;
		copy.focus = focus;
		copy.focusSize = focusSize;
		copy.focusPosition = focusPosition;
		copy.method = method;
		copy.detectMouseClick = detectMouseClick;
		copy.title = title;
		copy.opacity2 = opacity2;
		copy.recolor = recolor;
		copy.rotate = rotate;
		copy.relationshipID = relationshipID;
		copy.relid = relid;

		return copy;
	}

	/**
	 * The fill is always written as a self-closing tag, so child content skipped during parsing is
	 * not reproduced. Attribute order is fixed, whatever order the source had.
	 */
	public String toString()
	{
		String str = "<v:fill";

		if (id != null)
		{
			str += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		if (type != null)
		{
			str += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		if (on != null)
		{
			str += " on=\"" + Util.encodeEscapeCharacters(on) + "\"";
		}

		if (color != null)
		{
			str += " color=\"" + Util.encodeEscapeCharacters(color) + "\"";
		}

		if (opacity != null)
		{
			str += " opacity=\"" + Util.encodeEscapeCharacters(opacity) + "\"";
		}

		if (color2 != null)
		{
			str += " color2=\"" + Util.encodeEscapeCharacters(color2) + "\"";
		}

		if (source != null)
		{
			// Written as src, matching the name read in parse.
			str += " src=\"" + Util.encodeEscapeCharacters(source) + "\"";
		}

		if (href != null)
		{
			str += " o:href=\"" + Util.encodeEscapeCharacters(href) + "\"";
		}

		if (alternateHref != null)
		{
			str += " o:althref=\"" + Util.encodeEscapeCharacters(alternateHref) + "\"";
		}

		if (size != null)
		{
			str += " size=\"" + Util.encodeEscapeCharacters(size) + "\"";
		}

		if (origin != null)
		{
			str += " origin=\"" + Util.encodeEscapeCharacters(origin) + "\"";
		}

		if (position != null)
		{
			str += " position=\"" + Util.encodeEscapeCharacters(position) + "\"";
		}

		if (aspect != null)
		{
			str += " aspect=\"" + Util.encodeEscapeCharacters(aspect) + "\"";
		}

		if (colors != null)
		{
			str += " colors=\"" + Util.encodeEscapeCharacters(colors) + "\"";
		}

		if (angle != null)
		{
			str += " angle=\"" + Util.encodeEscapeCharacters(angle) + "\"";
		}

		if (alignShape != null)
		{
			str += " alignshape=\"" + Util.encodeEscapeCharacters(alignShape) + "\"";
		}

		if (focus != null)
		{
			str += " focus=\"" + Util.encodeEscapeCharacters(focus) + "\"";
		}

		if (focusSize != null)
		{
			str += " focussize=\"" + Util.encodeEscapeCharacters(focusSize) + "\"";
		}

		if (focusPosition != null)
		{
			str += " focusposition=\"" + Util.encodeEscapeCharacters(focusPosition) + "\"";
		}

		if (method != null)
		{
			str += " method=\"" + Util.encodeEscapeCharacters(method) + "\"";
		}

		if (detectMouseClick != null)
		{
			str += " o:detectmouseclick=\"" + Util.encodeEscapeCharacters(detectMouseClick) + "\"";
		}

		if (title != null)
		{
			str += " o:title=\"" + Util.encodeEscapeCharacters(title) + "\"";
		}

		if (opacity2 != null)
		{
			str += " o:opacity2=\"" + Util.encodeEscapeCharacters(opacity2) + "\"";
		}

		if (recolor != null)
		{
			str += " recolor=\"" + Util.encodeEscapeCharacters(recolor) + "\"";
		}

		if (rotate != null)
		{
			str += " rotate=\"" + Util.encodeEscapeCharacters(rotate) + "\"";
		}

		if (relationshipID != null)
		{
			// Written with the r: prefix, which the enclosing document must bind to the
			// relationships namespace.
			str += " r:id=\"" + Util.encodeEscapeCharacters(relationshipID) + "\"";
		}

		if (relid != null)
		{
			str += " o:relid=\"" + Util.encodeEscapeCharacters(relid) + "\"";
		}

		// Closes the element even when no attributes were set, so a default Fill yields
		// "<v:fill/>".
		str += "/>";

		return str;
	}
}
