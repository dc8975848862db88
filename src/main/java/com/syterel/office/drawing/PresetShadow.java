/*
 * Models a DrawingML preset shadow: direction, distance and a preset kind, plus a colour held in
 * colorChoice, which it inherits from Color. The package-private constructor reads the attributes
 * from the current start element, then scans to the prstShdw end tag and keeps the last colour
 * child it meets. toString writes an a:prstShdw element that carries only the attributes that are
 * set, and clone deep-copies the colour and distance.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/** 
 * Represents preset shadow graphic effect.
 */
public class PresetShadow extends Color
{
	/**
	 * -1 means unset. toString writes dir only for values of 0 or more, so 0 becomes dir="0" while
	 * any negative value is left out.
	 */
	private int direction = -1;
	/**
	 * Null means no dist attribute; when set, it is written through toEnglishMetricUnit.
	 */
	private Unit distance;
	/**
	 * NONE means no prst attribute is written.
	 */
	private PresetShadowValue value = PresetShadowValue.NONE;
	
	/**
     * Constructor.
     */
	public PresetShadow()
	{
		
	}
	
	/**
	 * The reader must be on the prstShdw start element, because all three attributes are read
	 * before the stream advances. A dir value that is not an integer makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	PresetShadow(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String directionString = reader.get().getAttributeValue(null, "dir");
		String distanceString = reader.get().getAttributeValue(null, "dist");
		String valueString = reader.get().getAttributeValue(null, "prst");
		
		if(directionString != null && directionString.length() > 0)
        {
            this.direction = Integer.parseInt(directionString);
        }
		
		if(distanceString != null && distanceString.length() > 0)
        {
            this.distance = new Unit(distanceString);
        }
		
		if(valueString != null && valueString.length() > 0)
        {
            this.value = DrawingEnumUtil.parsePresetShadowValue(valueString);
        }
		
		// Each pass checks for a colour start element, then for the prstShdw end tag, then
		// advances one event.
		while (true)
		{
			// Every colour branch assigns the same colorChoice field, so when several colour
			// elements occur the last one wins.
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				colorChoice = new HslColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				colorChoice = new PresetColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				colorChoice = new SchemeColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				// scrgbClr is read as RgbColor and srgbClr as RgbHexColor; the two are different
				// classes.
				colorChoice = new RgbColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				colorChoice = new RgbHexColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{			
				colorChoice = new SystemColor(reader);
			}
			
            // Only the end tag of prstShdw in the DrawingML main namespace stops the scan, so end
            // tags of nested elements are passed over.
            if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstShdw") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }
			
			reader.get().next();
		}			
	}
	
	/** Gets a deep copy of the object. 
     * @return a deep copy of the object.
     */
	@Override
	public PresetShadow clone()
	{
		// The new copy starts with null colour and distance, and these are filled only when this
		// object's values are non-null.
		PresetShadow copy = new PresetShadow();
		
		if(colorChoice != null)
        {
            copy.colorChoice = colorChoice.clone();
        }
		
		copy.direction = direction;
        
        if(distance != null)
        {
            copy.distance = distance.clone();
        }
        
        copy.value = value;
		
		return copy;
	}
	
	@Override
	public String toString()
	{
        String preset = "";
        
        // Attributes are written in the order prst, dist, dir, each one only when set.
        if(value != PresetShadowValue.NONE)
        {
        	preset = " prst=\"" + DrawingEnumUtil.presetShadowValueToString(value) + "\"";
        }
		
		String distanceString = "";
		
		if(distance != null)
        {
			distanceString = " dist=\"" + distance.toEnglishMetricUnit() + "\"";			
        }
		
		String directionString = "";
		
		if(direction >= 0)
        {
			directionString = " dir=\"" + direction + "\"";	
        }
        
        String elementString = "<a:prstShdw" + preset + distanceString + directionString + ">";
		
		
		// The colour is nested inside the element, so it is never written as a self-closing tag.
		if(colorChoice != null)
		{
			elementString += colorChoice.toString();
		}
		
		elementString += "</a:prstShdw>";
        
        return elementString;
	}
	
    /** 
     * Gets the shadow direction value.
     * 
     * @return the shadow direction value
     */
	public int getDirection()
	{
		return direction;
	}

	/**
     * Sets the shadow direction value.
     *
     */
	public void setDirection(int value)
	{
		// Negative values are stored but dropped by toString; -1 restores the unset state.
		this.direction = value;
	}
	
    /** Gets the preset shadow distance.
     * 
     * @return the preset shadow distance
     */
	public Unit getDistance()
	{
		return distance;
	}

	/**
     * Sets the preset shadow distance.
     *
     */
	public void setDistance(Unit distance)
	{
		// Null removes dist from the output; the Unit passed in is stored, not copied.
		this.distance = distance;
	}

    /** Gets the preset shadow value.
     * 
     * @return the preset shadow value
     */
	public PresetShadowValue getValue()
	{
		return value;
	}

	/**
     * Sets the preset shadow value.
     *
     */
	public void setValue(PresetShadowValue value)
	{
		this.value = value;
	}
}
