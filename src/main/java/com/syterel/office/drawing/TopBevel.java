/*
 * Models the DrawingML a:bevelT element. Width, height and preset type come from the attributes of
 * the reader's current start tag, and toString writes them back as a self-closing a:bevelT. A
 * missing or empty attribute leaves its size null, or leaves presetType at BevelPresetType.NONE,
 * and toString omits any value in that state. clone gives the copy its own Unit objects.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A bevel on the top face of a shape.
 */
public class TopBevel
{
	private Unit height;
	private Unit width;
	private BevelPresetType presetType;
	
	public TopBevel()
	{
		presetType = BevelPresetType.NONE;
	}
	
	public TopBevel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		presetType = BevelPresetType.NONE;
		
		parseXml(reader);
	}
	
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String hStr = reader.get().getAttributeValue(null, "h");
		
		String wStr = reader.get().getAttributeValue(null, "w");
		
		String presetTypeStr = reader.get().getAttributeValue(null, "prst");
		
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
		
		// Loops until the reader rests on the a:bevelT end tag in the DrawingML main namespace,
		// skipping any children unread and leaving that end tag for the caller to step past.
		while (reader.get().isEndElement() == false || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || !reader.get().getLocalName().equals("bevelT") || !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
		{
			reader.get().next();
		}
	}
	
	public TopBevel clone()
	{
		TopBevel copy = new TopBevel();
		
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
		
		// Writes w before h, whatever order the input had.
		if (width != null) 
		{
			hStr += " w=\"" + width.toEnglishMetricUnit() + "\"";
		}
		
		if (height != null) 
		{
			hStr += " h=\"" + height.toEnglishMetricUnit() + "\"";
		}
		
		if (presetType != BevelPresetType.NONE) 
		{
			hStr += " prst=\"" + DrawingEnumUtil.bevelPresetTypeToString(presetType) + "\"";
		}
		
		return "<a:bevelT" + hStr + "/>";		
	}
}
