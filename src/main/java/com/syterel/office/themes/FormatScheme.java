/*
 * Models a theme's a:fmtScheme: an optional name plus lists of fill, line, effect and background
 * fill styles. The reader constructor makes one pass to the closing a:fmtScheme tag. It sends each
 * fill element to whichever fill list is current, each a:ln to the line styles and each
 * a:effectStyle to the effect styles. clone rebuilds every list from per-item clones, and toString
 * writes the four list wrappers in a fixed order even when a list is empty.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.drawing.GradientFill;
import com.syterel.office.drawing.GroupFill;
import com.syterel.office.drawing.NoFill;
import com.syterel.office.drawing.Outline;
import com.syterel.office.drawing.PatternFill;
import com.syterel.office.drawing.PictureFill;
import com.syterel.office.drawing.SolidFill;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The a:fmtScheme element: the fill, line, effect and background fill styles of a theme.
 */
public class FormatScheme
{
	private String name;
	/**
	 * Typed as Object because it holds six unrelated fill classes; cloneFills handles exactly
	 * those six, and toString relies on each item's own toString.
	 */
	private List<Object> fillStyles = new ArrayList<Object>();
	private List<Outline> lineStyles = new ArrayList<Outline>();
	private List<EffectStyle> effectStyles = new ArrayList<EffectStyle>();
	private List<Object> backgroundFillStyles = new ArrayList<Object>();

	public FormatScheme()
	{
		
	}

	FormatScheme(InternalXMLStreamReader reader) throws XMLStreamException
	{
		name = reader.get().getAttributeValue(null, "name");

		// Fill elements are added to fillStyles until a:bgFillStyleLst starts, and to
		// backgroundFillStyles from then on. The switch never goes back, so every fill element
		// read after that tag counts as a background fill.
		List<Object> fills = fillStyles;

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bgFillStyleLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fills = backgroundFillStyles;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fills.add(new SolidFill(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fills.add(new GradientFill(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fills.add(new PictureFill(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fills.add(new PatternFill(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// a:noFill and a:grpFill have nothing to parse, so they are built without the
				// reader, and the loop's next() steps past their tags.
				fills.add(new NoFill());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fills.add(new GroupFill());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				lineStyles.add(new Outline(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectStyles.add(new EffectStyle(reader));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fmtScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Rebuilds a fill list by casting each item to its concrete type and adding its clone()
	 * result. An item of any other type is left out of the copy; the constructor only ever adds
	 * these six types.
	 */
	private static List<Object> cloneFills(List<Object> fills)
	{
		List<Object> copy = new ArrayList<Object>();

		for (Object fill : fills)
		{
			if (fill instanceof SolidFill)
			{
				copy.add(((SolidFill) fill).clone());
			}
			else if (fill instanceof GradientFill)
			{
				copy.add(((GradientFill) fill).clone());
			}
			else if (fill instanceof PictureFill)
			{
				copy.add(((PictureFill) fill).clone());
			}
			else if (fill instanceof PatternFill)
			{
				copy.add(((PatternFill) fill).clone());
			}
			else if (fill instanceof NoFill)
			{
				copy.add(((NoFill) fill).clone());
			}
			else if (fill instanceof GroupFill)
			{
				copy.add(((GroupFill) fill).clone());
			}
		}

		return copy;
	}

	public FormatScheme clone()
	{
		FormatScheme copy = new FormatScheme();

		// The name is a String, so the copy can share the same reference.
		copy.name = name;
		copy.fillStyles = cloneFills(fillStyles);
		copy.backgroundFillStyles = cloneFills(backgroundFillStyles);

		for (Outline item : lineStyles)
		{
			copy.lineStyles.add(item.clone());
		}

		for (EffectStyle item : effectStyles)
		{
			copy.effectStyles.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:fmtScheme";

		if (name != null)
		{
			str += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		// The lists are always written as fill, line, effect, then background fill, each inside
		// its wrapper element even when empty. An empty scheme therefore yields four empty wrapper
		// pairs inside a:fmtScheme.
		str += "><a:fillStyleLst>";

		for (Object fill : fillStyles)
		{
			str += fill.toString();
		}

		str += "</a:fillStyleLst><a:lnStyleLst>";

		for (Outline item : lineStyles)
		{
			str += item.toString();
		}

		str += "</a:lnStyleLst><a:effectStyleLst>";

		for (EffectStyle item : effectStyles)
		{
			str += item.toString();
		}

		str += "</a:effectStyleLst><a:bgFillStyleLst>";

		for (Object fill : backgroundFillStyles)
		{
			str += fill.toString();
		}

		return str + "</a:bgFillStyleLst></a:fmtScheme>";
	}
}
