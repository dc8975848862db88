/*
 * Reads a w10:borderbottom element's shadow, type and width into the properties inherited from
 * Border. It then skips to the element's end tag. toString writes those three properties back as a
 * self-closing element, and clone copies them through the same accessors.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class BottomBorder extends Border implements IShapeElement
{
    /**
     * This returns a new empty list each time. The element carries no content children.
     */
    @Override
    public List<IContentElement> getContentElements()
    {
        return new ArrayList<IContentElement>();
    }

	/**
	 * The reader must be on the borderbottom start element, because the attributes are read before
	 * any advance.
	 */
	BottomBorder(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		super();
		
		String shadow = reader.get().getAttributeValue(null, "shadow");
		String type = reader.get().getAttributeValue(null, "type");
		String width = reader.get().getAttributeValue(null, "width");
		
		if (shadow != null)
		{
			this.setShadow(AttributeConverter.parseBoolean(shadow));
		}
		if (type != null && type.length() > 0)
		{
			this.setType(AttributeConverter.parseBorderType(type));
		}
		if (width != null && width.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException for a value such as "1.5" or "2pt".
			// That exception propagates out of the constructor.
			this.setWidth(Integer.parseInt(width));
		}
		
		// Any child events are skipped without being read, until the borderbottom end tag in the
		// Word VML namespace.
		while(true)
		{
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderbottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{				
				break;
			}
			
			reader.get().next();
		}
	}

	public BottomBorder() 
	{
		super();
	}

	@Override
	public BottomBorder clone() 
	{
		BottomBorder clone = new BottomBorder();

		clone.setShadow(this.hasShadow());
		clone.setType(this.getType());
		clone.setWidth(this.getWidth());

		return clone;
	}

	@Override
	public String toString() 
	{
		String type = "";
		String width = "";
		String shadow = "";
		String elementString = "";

		if (getType() != BorderType.NONE)
		{
			type = " type=\"" + AttributeConverter.formatBorderType(getType()) + "\"";
		}
		
		// Only a negative width is omitted. A width of zero is still written as width="0".
		if (getWidth() >= 0)
		{
			width = " width=\"" + getWidth() + "\"";
		}
		// shadow is written only when true, as "t".
		if (hasShadow())
		{
			shadow = " shadow=\"t\"";
		}

		elementString = "<w10:borderbottom" + type + width + shadow + "/>";

		return elementString;
	}
}
