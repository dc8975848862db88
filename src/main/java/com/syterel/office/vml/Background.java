/*
 * Models a VML background element. parse reads the current start element's attributes into fields:
 * fill color, id, three black-and-white modes, a filled flag and a target screen size. It then
 * scans the children for a v:fill until the background end tag. toString rebuilds the element and
 * writes each attribute only when it differs from its field default, so unset values are omitted
 * rather than written empty. clone copies every field and deep-copies the fill.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Background implements com.syterel.office.vml.IVmlElement
{
    /**
     * A new empty list is built on each call, so callers may modify it without affecting this
     * element.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        return new ArrayList<IContentElement>();
    }

	/**
	 * Attributes are read from the current event before the reader moves, so the reader must be
	 * positioned on the v:background start element.
	 */
	public Background(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		parse(reader);
	}

	public Background()
	{
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException 
	{	
		// fillcolor and id are stored as raw strings, even when empty. toString writes them back
		// escaped.
		fillColor = reader.get().getAttributeValue(null, "fillcolor");
		id = reader.get().getAttributeValue(null, "id");
		
		// The three black-and-white mode attributes and targetscreensize are looked up in the
		// office namespace, while filled is unqualified.
		String stringValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwmode");
		String stringValue2 = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwnormal");
		String stringValue3 = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "bwpure");
		String stringValue4 = reader.get().getAttributeValue(null, "filled");
		String stringValue5 = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "targetscreensize");
		
		// An absent or empty value leaves the field at its default of NONE. The same holds for
		// filled, whose default is true.
		if (stringValue != null && stringValue.length() > 0)
		{
			blackWhiteMode = AttributeConverter.parseBlackWhiteMode(stringValue);
		}
		
		if (stringValue2 != null && stringValue2.length() > 0)
		{
			normalBlackWhiteMode = AttributeConverter.parseBlackWhiteMode(stringValue2);
		}
		
		if (stringValue3 != null && stringValue3.length() > 0)
		{
			pureBlackWhiteMode = AttributeConverter.parseBlackWhiteMode(stringValue3);
		}
		
		if (stringValue4 != null && stringValue4.length() > 0)
		{
			filled = AttributeConverter.parseBoolean(stringValue4);
		}
		
		if (stringValue5 != null && stringValue5.length() > 0)
		{
			// Only the exact listed strings match. For example "800,600" gives SIZE_800x600, but
			// "800, 600" or "1280,1024" gives NONE, which toString then leaves out.
			targetScreenSize = (stringValue5 != null && stringValue5.equals("1024,768") ? ScreenSize.SIZE_1024x768 : (stringValue5 != null && stringValue5.equals("1152,862") ? ScreenSize.SIZE_1152x862 : (stringValue5 != null && stringValue5.equals("544,376") ? ScreenSize.SIZE_544x376 : (stringValue5 != null && stringValue5.equals("640,480") ? ScreenSize.SIZE_640x480 : (stringValue5 != null && stringValue5.equals("720,512") ? ScreenSize.SIZE_720x512 : (stringValue5 != null && stringValue5.equals("800,600") ? ScreenSize.SIZE_800x600 : ScreenSize.NONE))))));
		}
		
		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null )
			{
				if(reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
				{
					// If several fill children appear, each replaces the previous one, so only the
					// last is kept.
					fill = new Fill(reader);
				}
			}
			
			// This end test matches only background in the VML namespace. Nested elements with
			// other names are stepped over one event at a time.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("background") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{				
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public Background clone() 
	{
		Background clone = new Background();
		
		// Enums, strings and the boolean are copied by value or reference. Only the fill gets its
		// own clone.
		clone.blackWhiteMode = blackWhiteMode;

		if (fill != null)
		{
			clone.fill = fill.clone();
		}

		clone.fillColor = fillColor;
		clone.id = id;
		clone.filled = filled;
		clone.normalBlackWhiteMode = normalBlackWhiteMode;
		clone.pureBlackWhiteMode = pureBlackWhiteMode;
		clone.targetScreenSize = targetScreenSize;

		return clone;
	}

	@Override
	public String toString() 
	{
		String elementString = "";
		
		// These locals shadow the fields of the same name, so the field values are reached through
		// this.
		String id = "";
		String fillColor = "";
		String bwmode = "";
		String bwnormal = "";
		String bwpure = "";
		String filled = "";
		String targetscreensize = "";

		if (this.id != null)
		{
			id += " id=\"" + Util.encodeEscapeCharacters(this.id) + "\"";
		}
		
		if (this.fillColor != null)
		{
			fillColor += " fillcolor=\"" + Util.encodeEscapeCharacters(this.fillColor) + "\"";
		}

		// filled is written only when false. Omitting it is read back as the default true.
		if (this.filled == false)
		{
			filled += " filled=\"f\"";
		}

		// NONE marks an unset mode, and that attribute is omitted.
		if (blackWhiteMode != BlackWhiteMode.NONE)
		{
			bwmode = " o:bwmode=\"" + AttributeConverter.formatBlackWhiteMode(blackWhiteMode) + "\"";
		}
		if (normalBlackWhiteMode != BlackWhiteMode.NONE)
		{
			bwnormal = " o:bwnormal=\"" + AttributeConverter.formatBlackWhiteMode(normalBlackWhiteMode) + "\"";
		}
		if (pureBlackWhiteMode != BlackWhiteMode.NONE)
		{
			bwpure = " o:bwpure=\"" + AttributeConverter.formatBlackWhiteMode(pureBlackWhiteMode) + "\"";
		}
		if (this.targetScreenSize != ScreenSize.NONE)
		{
			targetscreensize += " o:targetscreensize=\"" + (targetScreenSize == ScreenSize.SIZE_1024x768 ? "1024,768" : (targetScreenSize == ScreenSize.SIZE_1152x862 ? "1152,862" : (targetScreenSize == ScreenSize.SIZE_544x376 ? "544,376" : (targetScreenSize == ScreenSize.SIZE_640x480 ? "640,480" : (targetScreenSize == ScreenSize.SIZE_720x512 ? "720,512" : (targetScreenSize == ScreenSize.SIZE_800x600 ? "800,600" : "none")))))) + "\"";
		}

		// The attributes come out in a fixed order: id, fillcolor, filled, then the
		// office-namespace attributes. An open and close tag pair is always written, even when
		// there is no fill.
		elementString = "<v:background" + id + fillColor + filled + bwmode + bwnormal + bwpure + targetscreensize + ">";

		if (fill != null)
		{
			elementString += fill.toString();
		}

		elementString += "</v:background>";

		return elementString;
	}

	private Fill fill;
	/**
	 * NONE means the attribute was absent or empty, and toString uses it to skip the attribute.
	 */
	private BlackWhiteMode blackWhiteMode = BlackWhiteMode.NONE;
	private BlackWhiteMode normalBlackWhiteMode = BlackWhiteMode.NONE;
	private BlackWhiteMode pureBlackWhiteMode = BlackWhiteMode.NONE;

	private String fillColor;
	private String id;

	/**
	 * This defaults to true, so an element read without a filled attribute keeps that default and
	 * writes none back.
	 */
	private boolean filled = true;

	private ScreenSize targetScreenSize = ScreenSize.NONE;

	public Fill getFill() 
	{
		return fill;
	}

	public void setFill(Fill fill) 
	{
		this.fill = fill;
	}

	public BlackWhiteMode getBlackWhiteMode() 
	{
		return this.blackWhiteMode;
	}

	public void setBlackWhiteMode(BlackWhiteMode value) 
	{
		this.blackWhiteMode = value;
	}

	public BlackWhiteMode getNormalBlackWhiteMode()
	{
		return this.normalBlackWhiteMode;
	}

	public void setNormalBlackWhiteMode(BlackWhiteMode value) 
	{
		this.normalBlackWhiteMode = value;
	}

	public BlackWhiteMode getPureBlackWhiteMode()
	{
		return this.pureBlackWhiteMode;
	}

	public void setPureBlackWhiteMode(BlackWhiteMode value) 
	{
		this.pureBlackWhiteMode = value;
	}

	public String getFillColor() 
	{
		return fillColor;
	}

	public void setFillColor(String fillColor) 
	{
		this.fillColor = fillColor;
	}

	public boolean isFilled() 
	{
		return this.filled;
	}

	public void setFilled(boolean value) 
	{
		this.filled = value;
	}

	public String getID() 
	{
		return id;
	}

	public void setID(String id) 
	{
		this.id = id;
	}

	public ScreenSize getTargetScreenSize()
	{
		return this.targetScreenSize;
	}

	public void setTargetScreenSize(ScreenSize value)
	{
		this.targetScreenSize = value;
	}

}
