/*
 * Models the VML o:callout element. parse reads fourteen attributes of the current start element
 * into booleans, enums, unit values and a raw drop string, then skips to the callout end tag.
 * toString writes the element back self-closing. Boolean attributes appear only when true, enums
 * only when not NONE, and units only when set, written through toEnglishMetricUnit. clone copies
 * every field and gives each unit its own clone.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/// <summary>
/// Specifies the status of a callout.
/// </summary>
public class Callout implements IShapeElement, IVmlElement
{
    /**
     * A fresh empty list is returned on each call, since a callout holds no content children.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        return new ArrayList<IContentElement>();
    }

	/**
	 * The reader must be on the o:callout start element, because parse reads its attributes before
	 * moving.
	 */
	public Callout(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		parse(reader);
	}

	public Callout() 
	{
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException 
	{	
		// drop is stored as given, including an empty string. Unlike the other attributes it has
		// no length check, so an empty drop is written back as drop="".
		dropPosition = reader.get().getAttributeValue(null, "drop");
		String stringValue = reader.get().getAttributeValue(null, "accentbar");
		String stringValue2 = reader.get().getAttributeValue(null, "angle");
		String stringValue3 = reader.get().getAttributeValue(null, "dropauto");
		// ext is the only attribute looked up in the VML namespace. All the others are
		// unqualified.
		String stringValue4 = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
		String stringValue5 = reader.get().getAttributeValue(null, "lengthspecified");
		String stringValue6 = reader.get().getAttributeValue(null, "minusx");
		String stringValue7 = reader.get().getAttributeValue(null, "minusy");
		String stringValue8 = reader.get().getAttributeValue(null, "on");
		String stringValue9 = reader.get().getAttributeValue(null, "textborder");
		String stringValue10 = reader.get().getAttributeValue(null, "type");
		String stringValue11 = reader.get().getAttributeValue(null, "distance");
		String stringValue12 = reader.get().getAttributeValue(null, "gap");
		String stringValue13 = reader.get().getAttributeValue(null, "length");
		
		// An absent or empty attribute leaves its field at the default: false for flags, NONE for
		// enums and null for units.
		if (stringValue != null && stringValue.length() > 0)
		{
			accentBar = AttributeConverter.parseBoolean(stringValue);
		}
		
		if (stringValue2 != null && stringValue2.length() > 0)
		{
			// The value must match exactly. "45" gives FOURTYFIVE_DEGREES, while "15" or "45deg"
			// gives NONE, so toString omits the angle.
			angle = (stringValue2 != null && stringValue2.equals("30") ? CalloutAngle.THIRTY_DEGREES : (stringValue2 != null && stringValue2.equals("45") ? CalloutAngle.FOURTYFIVE_DEGREES : (stringValue2 != null && stringValue2.equals("60") ? CalloutAngle.SIXTY_DEGREES : (stringValue2 != null && stringValue2.equals("90") ? CalloutAngle.NINETY_DEGREES : (stringValue2 != null && stringValue2.equals("any") ? CalloutAngle.ANY : (stringValue2 != null && stringValue2.equals("auto") ? CalloutAngle.AUTO : CalloutAngle.NONE))))));
		}
		
		if (stringValue3 != null && stringValue3.length() > 0)
		{
			autoDrop = AttributeConverter.parseBoolean(stringValue3);
		}
		
		if (stringValue4 != null && stringValue4.length() > 0)
		{
			extensionHandlingBehavior = AttributeConverter.parseExtensionHandlingBehavior(stringValue4);
		}
		
		if (stringValue5 != null && stringValue5.length() > 0)
		{
			lengthSpecified = AttributeConverter.parseBoolean(stringValue5);
		}
		
		if (stringValue6 != null && stringValue6.length() > 0)
		{
			// minusx and minusy are stored as flipX and flipY, and toString writes them back under
			// the original attribute names.
			flipX = AttributeConverter.parseBoolean(stringValue6);
		}
		
		if (stringValue7 != null && stringValue7.length() > 0)
		{
			flipY = AttributeConverter.parseBoolean(stringValue7);
		}
		
		if (stringValue8 != null && stringValue8.length() > 0)
		{
			// The on attribute is held in the display field.
			display = AttributeConverter.parseBoolean(stringValue8);
		}
		
		if (stringValue9 != null && stringValue9.length() > 0)
		{
			textBorder = AttributeConverter.parseBoolean(stringValue9);
		}
		
		if (stringValue10 != null && stringValue10.length() > 0)
		{
			// Matching is exact and case-sensitive. For example "Oval" gives NONE.
			type = (stringValue10 != null && stringValue10.equals("rectangle") ? CalloutType.RECTANGLE : (stringValue10 != null && stringValue10.equals("roundedrectangle") ? CalloutType.ROUNDED_RECTANGLE : (stringValue10 != null && stringValue10.equals("oval") ? CalloutType.OVAL : (stringValue10 != null && stringValue10.equals("cloud") ? CalloutType.CLOUD : CalloutType.NONE))));
		}
		
		if (stringValue11 != null && stringValue11.length() > 0)
		{
			// distance, gap and length are kept as Unit objects rather than text. On output they
			// are rewritten through toEnglishMetricUnit instead of echoing the original string.
			dropDistance = new Unit(stringValue11);
		}
		
		if (stringValue12 != null && stringValue12.length() > 0)
		{
			gap = new Unit(stringValue12);
		}
		
		if (stringValue13 != null && stringValue13.length() > 0)
		{
			length = new Unit(stringValue13);
		}
		
		// Any child events are skipped. The loop stops at the callout end tag in the office
		// namespace.
		while(true)
		{
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{				
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public Callout clone() 
	{
		// The three Unit fields are cloned when set. Enums, booleans and the drop string are
		// copied directly.
		Callout clone = new Callout();
		
		clone.angle = this.angle;
		clone.display = this.display;

		if (dropDistance != null)
		{
			clone.dropDistance = dropDistance.clone();
		}

		clone.dropPosition = dropPosition;
		clone.extensionHandlingBehavior = this.extensionHandlingBehavior;

		if (gap != null)
		{
			clone.gap = this.gap.clone();
		}

		clone.accentBar = this.accentBar;
		clone.autoDrop = this.autoDrop;
		clone.flipX = this.flipX;
		clone.flipY = this.flipY;
		clone.textBorder = this.textBorder;
		clone.lengthSpecified = this.lengthSpecified;

		if (length != null)
		{
			clone.length = length.clone();
		}

		clone.type = this.type;

		return clone;
	}

	@Override
	public String toString() 
	{
		String elementString = "";
		
		// These locals shadow the like-named fields, so field reads below go through this.
		String ext = "";
		String display = "";
		String lengthSpecified = "";
		String length = "";
		String textBorder = "";
		String type = "";
		String angle = "";
		String gap = "";
		String accentBar = "";
		String drop = "";
		String distance = "";
		String flipX = "";
		String flipY = "";
		String dropauto = "";

		if (extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
		{
			ext = " v:ext=\"" + AttributeConverter.formatExtensionHandlingBehavior(extensionHandlingBehavior) + "\"";
		}
		
		// A false flag is never written. Reading an explicit "f" therefore gives the same output
		// as an absent attribute.
		if (this.display)
		{
			display = " on=\"t\"";
		}
		
		if (this.type != CalloutType.NONE)
		{
			type = " type=\"" + (this.type == CalloutType.RECTANGLE ? "rectangle" : (this.type == CalloutType.ROUNDED_RECTANGLE ? "roundedrectangle" : (this.type == CalloutType.OVAL ? "oval" : (this.type == CalloutType.CLOUD ? "cloud" : "none"))))  + "\"";
		}
		if (this.gap != null)
		{
			// A unit is written in English Metric Units whatever unit it was read in.
			gap = " gap=\"" + this.gap.toEnglishMetricUnit() + "\"";
		}
		
		if (this.angle != CalloutAngle.NONE)
		{
			angle = " angle=\"" + (this.angle == CalloutAngle.THIRTY_DEGREES ? "30" : (this.angle == CalloutAngle.FOURTYFIVE_DEGREES ? "45" : (this.angle == CalloutAngle.SIXTY_DEGREES ? "60" : (this.angle == CalloutAngle.NINETY_DEGREES ? "90" : (this.angle == CalloutAngle.ANY ? "any" : (this.angle == CalloutAngle.AUTO ? "auto" : "none")))))) + "\"";
		}
		if (this.autoDrop)
		{
			dropauto = " dropauto=\"t\"";
		}
		if (this.dropPosition != null)
		{
			drop = " drop=\"" + Util.encodeEscapeCharacters(this.dropPosition) + "\"";
		}

		if (this.dropDistance != null)
		{
			distance = " distance=\"" + this.dropDistance.toEnglishMetricUnit() + "\"";
		}
		if (this.lengthSpecified)
		{
			lengthSpecified = " lengthspecified=\"t\"";
		}
		if (this.length != null)
		{
			length = " length=\"" + this.length.toEnglishMetricUnit() + "\"";
		}
		if (this.accentBar)
		{
			accentBar = " accentbar=\"t\"";
		}
		if (this.textBorder)
		{
			textBorder = " textborder=\"t\"";
		}
		if (this.flipX)
		{
			flipX = " minusx=\"t\"";
		}
		if (this.flipY)
		{
			flipY = " minusy=\"t\"";
		}

		// The attribute order is fixed and differs from the order parse reads them in. A callout
		// with nothing set yields just the bare self-closing tag.
		elementString = "<o:callout" + ext + display + type + gap + angle + dropauto + drop + distance + lengthSpecified + length + accentBar + textBorder + flipX + flipY + "/>";

		return elementString;
	}

	/**
	 * Boolean fields default to false and enums to NONE, and unit fields stay null until parsed or
	 * set. toString treats each of these defaults as "omit".
	 */
	private boolean accentBar;
	private CalloutAngle angle = CalloutAngle.NONE;
	private Unit dropDistance;
	private String dropPosition;
	private boolean autoDrop;
	private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
	private Unit gap;
	private Unit length;
	private boolean lengthSpecified;
	private boolean flipX;
	private boolean flipY;
	private boolean display;
	private boolean textBorder;
	private CalloutType type = CalloutType.NONE;

	/// <summary>
	/// Specifies whether or not a line is added on the edge of the callout box.
	/// </summary>
	public boolean hasAccentBar() 
	{
		return this.accentBar;
	}

	public void setAccentBar(boolean value) 
	{
		this.accentBar = value;
	}

	public CalloutAngle getAngle() 
	{
		return this.angle;
	}

	public void setAngle(CalloutAngle value) 
	{
		this.angle = value;
	}

	public Unit getDropDistance() 
	{
		return this.dropDistance;
	}

	public void setDropDistance(Unit value) 
	{
		this.dropDistance = value;
	}

	public String getDropPosition() 
	{
		return dropPosition;
	}

	/**
	 * The value is written back escaped but is not otherwise checked.
	 */
	public void setDropPosition(String value) 
	{
		this.dropPosition = value;
	}

	public boolean hasAutoDrop() 
	{
		return this.autoDrop;
	}

	public void setAutoDrop(boolean value) 
	{
		this.autoDrop = value;
	}

	public ExtensionHandlingBehavior getExtensionHandlingBehavior() 
	{
		return this.extensionHandlingBehavior;
	}

	public void setExtensionHandlingBehavior(ExtensionHandlingBehavior value) 
	{
		this.extensionHandlingBehavior = value;
	}

	public Unit getGap() 
	{
		return gap;
	}

	/**
	 * A null value removes the gap attribute from toString output.
	 */
	public void setGap(Unit value) 
	{
		this.gap = value;
	}

	public Unit getLength() 
	{
		return length;
	}

	public void setLength(Unit value) 
	{
		this.length = value;
	}

	public boolean isLengthSpecified() 
	{
		return lengthSpecified;
	}

	public void setLengthSpecified(boolean value) 
	{
		this.lengthSpecified = value;
	}

	public boolean hasFlipX() 
	{
		return flipX;
	}

	public void setFlipX(boolean value) 
	{
		this.flipX = value;
	}

	public boolean hasFlipY() 
	{
		return flipY;
	}

	public void setFlipY(boolean value) 
	{
		this.flipY = value;
	}

	public boolean isDisplay() 
	{
		return this.display;
	}

	public void setDisplay(boolean value) 
	{
		this.display = value;
	}

	public boolean hasTextBorder() 
	{
		return textBorder;
	}

	public void setTextBorder(boolean value) 
	{
		this.textBorder = value;
	}

	public CalloutType getType() 
	{
		return this.type;
	}

	public void setType(CalloutType value) 
	{
		this.type = value;
	}

}
