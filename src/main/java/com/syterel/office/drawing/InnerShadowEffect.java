/*
 * Reads an a:innerShdw effect, with its blur radius, distance and direction attributes and one
 * optional colour child, and writes it back. The package-private reader constructor must start on
 * the innerShdw start tag. parse reads the attributes first, then scans child events and hands
 * each recognised colour tag to the matching ColorChoice class. It stops on the innerShdw end tag
 * without moving past it. Length attributes are held as Unit objects, and toString writes them
 * through toEnglishMetricUnit.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Inner shadow effect.
 */
public class InnerShadowEffect
{
	/**
	 * Null when the attribute is missing or empty, and toString then leaves out blurRad; distance
	 * behaves the same way.
	 */
	private Unit blurRadius;
	private Unit distance;
	/**
	 * Integer.MIN_VALUE marks no direction, so a direction of 0 is still written.
	 */
	private int direction = Integer.MIN_VALUE;
	private ColorChoice colorChoice;

	public InnerShadowEffect()
	{
		
	}

	InnerShadowEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String blurRadiusAttribute = reader.get().getAttributeValue(null, "blurRad");
		String distanceAttribute = reader.get().getAttributeValue(null, "dist");
		String directionAttribute = reader.get().getAttributeValue(null, "dir");

		// Unit parses the raw attribute text; an empty string is skipped here and never passed to
		// it.
		if (blurRadiusAttribute != null && blurRadiusAttribute.length() > 0)
		{
			blurRadius = new Unit(blurRadiusAttribute);
		}

		if (distanceAttribute != null && distanceAttribute.length() > 0)
		{
			distance = new Unit(distanceAttribute);
		}

		if (directionAttribute != null && directionAttribute.length() > 0)
		{
			// Non-numeric text makes parseInt throw NumberFormatException, which escapes the
			// constructor.
			direction = Integer.parseInt(directionAttribute);
		}

		while (true)
		{
			// A later colour child replaces an earlier one. Each child constructor reads up to its
			// own end tag before this loop calls next().
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new HslColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new PresetColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SchemeColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbHexColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SystemColor(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("innerShdw") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public InnerShadowEffect clone()
	{
		InnerShadowEffect copy = new InnerShadowEffect();

		// The Units and the colour are cloned so that edits to the copy do not reach this object;
		// the int is copied by value.
		if (blurRadius != null)
		{
			copy.blurRadius = blurRadius.clone();
		}

		if (distance != null)
		{
			copy.distance = distance.clone();
		}

		copy.direction = direction;

		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:innerShdw";

		if (blurRadius != null)
		{
			str += " blurRad=\"" + blurRadius.toEnglishMetricUnit() + "\"";
		}

		if (distance != null)
		{
			str += " dist=\"" + distance.toEnglishMetricUnit() + "\"";
		}

		// Attributes are always written in the fixed order blurRad, dist, dir, whatever order they
		// were read in.
		if (direction > Integer.MIN_VALUE)
		{
			str += " dir=\"" + direction + "\"";
		}

		String content = "";

		if (colorChoice != null)
		{
			content += colorChoice.toString();
		}

		// Without a colour the element self-closes. For example, only dir=5 gives <a:innerShdw
		// dir="5"/>.
		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:innerShdw>";
	}
}
