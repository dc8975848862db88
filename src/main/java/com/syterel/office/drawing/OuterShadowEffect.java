/*
 * Holds the settings of a DrawingML outer shadow, reads them from an outerShdw element in a
 * stream, copies them deeply and writes them back as an a:outerShdw element. The stream
 * constructor reads the attributes of the current element first, then walks the child events and
 * keeps one color. toString writes only the values that differ from the field defaults. Integer
 * fields use sentinels (-1, or Integer.MIN_VALUE for the skews) and alignment uses NONE to mean
 * unset, so a value left at its sentinel counts as absent and is never written.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class OuterShadowEffect 
{
	private ColorChoice colorChoice;
	private RectangleAlignment alignment = RectangleAlignment.NONE;
	private Unit blurRadius;
	/**
	 * Shadow direction, with -1 meaning unset. toString writes it only when it is zero or greater,
	 * so any negative value is left out of the output.
	 */
	private int direction = -1;
	private Unit distance;
	/**
	 * Integer.MIN_VALUE means the skew is unset. toString writes any larger value, so unlike
	 * direction and the scaling factors, negative skews are kept.
	 */
	private int horizontalSkew = Integer.MIN_VALUE;
	private int verticalSkew = Integer.MIN_VALUE;
	/**
	 * Written only when true, so on output false looks the same as a missing attribute.
	 */
	private boolean rotateWithShape;
	/**
	 * Scaling factors use -1 for unset; toString writes zero and positive values.
	 */
	private int horizontalScalingFactor = -1;
	private int verticalScalingFactor = -1;
	
	public OuterShadowEffect()
	{
		
	}
	
	/**
	 * Expects the reader to sit on the outerShdw start element, because the attributes are read
	 * from the current event before the loop advances. The constructor is package-private, so only
	 * code in this package builds instances from a stream.
	 */
	OuterShadowEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readFromStream(reader);
	}

	private void readFromStream(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Every attribute is captured before any call to next(), because after that the reader is
		// no longer on the element that owns them.
		String algnAttribute = reader.get().getAttributeValue(null, "algn");
		String blurRadAttribute = reader.get().getAttributeValue(null, "blurRad");
		String dirAttribute = reader.get().getAttributeValue(null, "dir");
		String distAttribute = reader.get().getAttributeValue(null, "dist");
		String kxAttribute = reader.get().getAttributeValue(null, "kx");
		String kyAttribute = reader.get().getAttributeValue(null, "ky");
		String rotWithShapeAttribute = reader.get().getAttributeValue(null, "rotWithShape");
		String sxAttribute = reader.get().getAttributeValue(null, "sx");
		String syAttribute = reader.get().getAttributeValue(null, "sy");
		
		// A null or empty string leaves the field at its default. Numeric attributes go through
		// Integer.parseInt, which throws NumberFormatException on text such as "abc", so a single
		// malformed value stops the whole read.
		if (algnAttribute != null && algnAttribute.length() > 0)
		{
			alignment = DrawingEnumUtil.parseRectangleAlignment(algnAttribute);
		}
		
		if (blurRadAttribute != null && blurRadAttribute.length() > 0)
		{
			blurRadius = new Unit(blurRadAttribute);
		}
		
		if (dirAttribute != null && dirAttribute.length() > 0)
		{
			direction = Integer.parseInt(dirAttribute);
		}
		
		if (distAttribute != null && distAttribute.length() > 0)
		{
			distance = new Unit(distAttribute);
		}
		
		if (kxAttribute != null && kxAttribute.length() > 0)
		{
			horizontalSkew = Integer.parseInt(kxAttribute);
		}
		
		if (kyAttribute != null && kyAttribute.length() > 0)
		{
			verticalSkew = Integer.parseInt(kyAttribute);
		}
		
		if (rotWithShapeAttribute != null && rotWithShapeAttribute.length() > 0)
		{
			rotateWithShape = DrawingEnumUtil.parseBoolean(rotWithShapeAttribute);
		}
		
		if (sxAttribute != null && sxAttribute.length() > 0)
		{
			horizontalScalingFactor = Integer.parseInt(sxAttribute);
		}
		
		if (syAttribute != null && syAttribute.length() > 0)
		{
			verticalScalingFactor = Integer.parseInt(syAttribute);
		}
		
		// Walks events until the matching end element. Each recognised color start element hands
		// the reader to that color's constructor. A later color replaces an earlier one, so the
		// last color seen is the one kept.
		while (true)
		{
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
			
			// Checked on every pass, independent of the color branches. Only the outerShdw end
			// element stops the loop; end elements with other names are passed over by next().
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("outerShdw") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			// Advances one event. Without this call the loop would test the same event forever.
			reader.get().next();
		}
	}
	
	/**
	 * Starts from the no-argument constructor and then overwrites every field. The color and both
	 * Unit values are cloned, so the copy can be changed without touching this instance. Enums and
	 * primitives are copied as they are, sentinels included.
	 */
	public OuterShadowEffect clone()
	{
		OuterShadowEffect outerShadowEffect = new OuterShadowEffect();
		
		if (colorChoice != null)
		{
			outerShadowEffect.colorChoice = colorChoice.clone();
		}
		
		outerShadowEffect.alignment = alignment;
		
		if(blurRadius != null)
		{
			outerShadowEffect.blurRadius = blurRadius.clone();
		}
		
		outerShadowEffect.direction = direction;
		
		if(distance != null)
		{
			outerShadowEffect.distance = distance.clone();
		}

		outerShadowEffect.horizontalSkew = horizontalSkew;
		outerShadowEffect.verticalSkew = verticalSkew;
		outerShadowEffect.rotateWithShape = rotateWithShape;
		outerShadowEffect.horizontalScalingFactor = horizontalScalingFactor;
		outerShadowEffect.verticalScalingFactor = verticalScalingFactor;
		
		return outerShadowEffect;
	}
	
	public String toString()
	{
		// Attributes are appended in a fixed order (blurRad, dist, dir, sx, sy, kx, ky, algn,
		// rotWithShape), whatever order they had in the source. For example, direction 90 with
		// every other field unset gives <a:outerShdw dir="90"></a:outerShdw>.
		String attributes = "";
		
		if(blurRadius != null)
		{
			attributes += " blurRad=\"" + blurRadius.toEnglishMetricUnit() + "\"";
		}
		
		if(distance != null)
		{
			attributes += " dist=\"" + distance.toEnglishMetricUnit() + "\"";
		}
		
		if(direction >= 0)
		{
			attributes += " dir=\"" + direction + "\"";
		}
		
		if(horizontalScalingFactor >= 0)
		{
			attributes += " sx=\"" + horizontalScalingFactor + "\"";
		}
		
		if(verticalScalingFactor >= 0)
		{
			attributes += " sy=\"" + verticalScalingFactor + "\"";
		}
		
		if(horizontalSkew > Integer.MIN_VALUE)
		{
			attributes += " kx=\"" + horizontalSkew + "\"";
		}
		
		if(verticalSkew > Integer.MIN_VALUE)
		{
			attributes += " ky=\"" + verticalSkew + "\"";
		}
		
		if(alignment != RectangleAlignment.NONE)
		{
			attributes += " algn=\"" + DrawingEnumUtil.formatRectangleAlignment(alignment) + "\"";
		}
		
		if(rotateWithShape)
		{
			attributes += " rotWithShape=\"1\"";
		}
		
		// The element always gets a separate closing tag, even when there is no color child.
		String outerShadowString = "<a:outerShdw" + attributes + ">";
	
		if (colorChoice != null)
		{
			// The color writes its own element markup through its toString.
			outerShadowString += colorChoice.toString();
		}
		
		outerShadowString += "</a:outerShdw>";
		
		return outerShadowString;
	}

	/**
	 * Returns the held object itself, so changes made through it affect this shadow.
	 */
	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}

	public void setColorChoice(ColorChoice colorChoice)
	{
		this.colorChoice = colorChoice;
	}

	public RectangleAlignment getAlignment()
	{
		return alignment;
	}

	public void setAlignment(RectangleAlignment alignment)
	{
		this.alignment = alignment;
	}

	public Unit getBlurRadius()
	{
		return blurRadius;
	}

	public void setBlurRadius(Unit blurRadius)
	{
		this.blurRadius = blurRadius;
	}

	public int getDirection()
	{
		return direction;
	}

	/**
	 * Passing -1, or any other negative value, leaves dir out of toString.
	 */
	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	public Unit getDistance()
	{
		return distance;
	}

	public void setDistance(Unit distance)
	{
		this.distance = distance;
	}

	public int getHorizontalSkew()
	{
		return horizontalSkew;
	}

	/**
	 * Passing Integer.MIN_VALUE makes the skew unset again, so kx is no longer written.
	 */
	public void setHorizontalSkew(int horizontalSkew)
	{
		this.horizontalSkew = horizontalSkew;
	}

	public int getVerticalSkew()
	{
		return verticalSkew;
	}

	public void setVerticalSkew(int verticalSkew)
	{
		this.verticalSkew = verticalSkew;
	}

	public boolean isRotateWithShape()
	{
		return rotateWithShape;
	}

	public void setRotateWithShape(boolean rotateWithShape)
	{
		this.rotateWithShape = rotateWithShape;
	}

	public int getHorizontalScalingFactor()
	{
		return horizontalScalingFactor;
	}

	/**
	 * Any negative value leaves sx out of toString.
	 */
	public void setHorizontalScalingFactor(int horizontalScalingFactor)
	{
		this.horizontalScalingFactor = horizontalScalingFactor;
	}

	public int getVerticalScalingFactor()
	{
		return verticalScalingFactor;
	}

	public void setVerticalScalingFactor(int verticalScalingFactor)
	{
		this.verticalScalingFactor = verticalScalingFactor;
	}
}
