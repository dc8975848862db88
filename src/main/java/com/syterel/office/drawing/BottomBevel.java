/*
 * Holds the width, height and preset type of a DrawingML bottom bevel (bevelB) and converts it to
 * and from that element. Both constructors set the preset to NONE, which stands for no prst
 * attribute. Parsing overrides it only for a non-empty prst value, and toString writes prst only
 * when it is not NONE. Parsing reads the attributes, then advances the reader to the bevelB end
 * element and leaves it there.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/** The BottomBevel element specifies a bevel on the bottom face of the shape. 
 * 
 *
 */
public class BottomBevel
{
	private Unit height;
	private Unit width;
	private BevelPresetType presetType;
	
	public BottomBevel()
	{
		presetType = BevelPresetType.NONE;
	}
	
	/**
	 * The reader must be on the bevelB start element, because the attributes are read from the
	 * current event.
	 */
	public BottomBevel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		presetType = BevelPresetType.NONE;
		
		parseXml(reader);
	}
	
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String hStr = reader.get().getAttributeValue(null, "h");
		
		String wStr = reader.get().getAttributeValue(null, "w");
		
		String presetTypeStr = reader.get().getAttributeValue(null, "prst");
		
		// Missing or empty h and w leave the dimension null, and toString then omits that
		// attribute.
		if (hStr != null && hStr.length() > 0) 
		{
			height = new Unit(hStr);
		}
		
		if (wStr != null && wStr.length() > 0) 
		{
			width = new Unit(wStr);
		}
		
		if (presetTypeStr != null && presetTypeStr.length() > 0) 
		{
			presetType = DrawingEnumUtil.parseBevelPresetType(presetTypeStr);
		}
		
		// Stops only on the bevelB end element in the drawingml main namespace, skipping anything
		// nested inside.
		while (reader.get().isEndElement() == false || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || !reader.get().getLocalName().equals("bevelB") || !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
		{
			reader.get().next();
		}
	}
	
	public BottomBevel clone()
	{
		// The preset is copied as is, and each dimension is cloned only when set, so the copy
		// shares no Unit object with the original.
		BottomBevel copy = new BottomBevel();
		
		if (height != null) 
		{
			copy.height = height.clone();
		}
		
		if (width != null) 
		{
			copy.width = width.clone();
		}
		
		copy.presetType = presetType;
		
		return copy;
	}
	
	public String toString() 
	{
		String hStr = "";
		
		// Writes w before h, which is the reverse of the order the attributes are read in. Both
		// values are converted to English Metric Units.
		if (width != null) 
		{
			hStr += " w=\"" + width.toEnglishMetricUnit() + "\"";
		}
		
		if (height != null) 
		{
			hStr += " h=\"" + height.toEnglishMetricUnit() + "\"";
		}
		
		// With the default NONE, the output is a bare bevelB element carrying only the dimensions
		// that are set.
		if (presetType != BevelPresetType.NONE) 
		{
			hStr += " prst=\"" + DrawingEnumUtil.bevelPresetTypeToString(presetType) + "\"";
		}
		
		return "<a:bevelB" + hStr + "/>";		
	}
	
	public Unit getHeight() 
	{
		return height;
	}

	public void setHeight(Unit height) 
	{
		this.height = height;
	}

	public Unit getWidth() 
	{
		return width;
	}

	public void setWidth(Unit width) 
	{
		this.width = width;
	}

	public BevelPresetType getPresetType() 
	{
		return presetType;
	}

	public void setPresetType(BevelPresetType presetType) 
	{
		this.presetType = presetType;
	}
}
