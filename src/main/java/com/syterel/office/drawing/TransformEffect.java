/*
 * Holds a transform effect as an a:xfrm element whose kx, ky, sx, sy, tx and ty attributes map to
 * the skew, ratio and shift fields. The package-private reader constructor parses those attributes
 * and skips to the element's end, clone copies the values, and toString writes back a self-closing
 * element holding only the attributes that are set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class TransformEffect 
{
	/**
	 * Integer.MIN_VALUE means unset for the skews, and -1 for the ratios. toString omits a skew
	 * only at MIN_VALUE and a ratio only below 0, so 0 is written for both.
	 */
	private int horizontalSkew = Integer.MIN_VALUE;
	private int verticalSkew = Integer.MIN_VALUE;
	private int horizontalRatio = -1;
	private int verticalRatio = -1;

	private Unit horizontalShift;
	private Unit verticalShift;

	public TransformEffect()
	{
	}

	/**
	 * Package-private, so only code in this package builds it from a reader. The reader is
	 * expected to start on the opening xfrm tag and is left on its closing tag.
	 */
	TransformEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		ReadXml(reader);
	}

	private void ReadXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String hSkewString = reader.get().getAttributeValue(null, "kx");
        String vSkewString = reader.get().getAttributeValue(null, "ky");
        String hRatioString = reader.get().getAttributeValue(null, "sx");
        String vRatioString = reader.get().getAttributeValue(null, "sy");
        String hShiftString = reader.get().getAttributeValue(null, "tx");
        String vShiftString = reader.get().getAttributeValue(null, "ty");
		
		if (hSkewString != null && hSkewString.length() > 0)
		{	
			// Integer.parseInt throws NumberFormatException on any non-integer value, such as a
			// decimal, which stops the read; missing or empty attributes keep the unset markers.
			horizontalSkew = Integer.parseInt(hSkewString);
		}
		
		if (vSkewString != null && vSkewString.length() > 0)
		{
			verticalSkew = Integer.parseInt(vSkewString);
		}
		
		if (hRatioString != null && hRatioString.length() > 0)
		{
			horizontalRatio = Integer.parseInt(hRatioString);
		}
		
		if (vRatioString != null && vRatioString.length() > 0)
		{	
			verticalRatio = Integer.parseInt(vRatioString);
		}
		
		if (hShiftString != null && hShiftString.length() > 0)
		{
			horizontalShift = new Unit(hShiftString);
		}
		
		if (vShiftString != null && vShiftString.length() > 0)
		{
			verticalShift = new Unit(vShiftString);
		}
		
		// No child is read: every event up to the xfrm end tag in the main namespace is passed
		// over, so any nested content is dropped.
		while (true)
        {	
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }

            reader.get().next();
        }
	}

	@Override
	public TransformEffect clone()
	{
		// The four numbers are copied by value, and each non-null shift goes through its own
		// clone().
		TransformEffect copy = new TransformEffect();

		copy.horizontalSkew = horizontalSkew;
		copy.verticalSkew = verticalSkew;
		copy.horizontalRatio = horizontalRatio;
		copy.verticalRatio = verticalRatio;

		if (horizontalShift != null)
		{
			copy.horizontalShift = horizontalShift.clone();
		}

		if (verticalShift != null)
		{
			copy.verticalShift = verticalShift.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
        String elementString = "";

        // Attributes are written in the order sx, sy, kx, ky, tx, ty. For example, horizontalRatio
        // 50000 with verticalRatio -1 and both skews unset gives <a:xfrm sx="50000"/>.
        if (horizontalRatio >= 0)
        {
        	elementString += " sx=\"" + horizontalRatio + "\"";
        }
        if (verticalRatio >= 0)
        {
        	elementString += " sy=\"" + verticalRatio + "\"";
        }
        
        if (horizontalSkew > Integer.MIN_VALUE)
        {
        	elementString += " kx=\"" + horizontalSkew + "\"";
        }
        
        if (verticalSkew > Integer.MIN_VALUE)
        {
        	elementString += " ky=\"" + verticalSkew + "\"";
        }
        
        if (horizontalShift != null)
        {
        	// Shifts are written through toEnglishMetricUnit, so the output is that conversion
        	// rather than the attribute text that was read.
        	elementString += " tx=\"" + horizontalShift.toEnglishMetricUnit() + "\"";
        }
        
        if (verticalShift != null)
        {
        	elementString += " ty=\"" + verticalShift.toEnglishMetricUnit() + "\"";
        }
        
		return "<a:xfrm" + elementString + "/>";
	}

	public int getHorizontalSkew() 
	{
		return this.horizontalSkew;
	}

	public void setHorizontalSkew(int value) 
	{
		this.horizontalSkew = value;
	}

	public int getVerticalSkew() 
	{
		return verticalSkew;
	}

	public void setVerticalSkew(int value) 
	{
		verticalSkew = value;
	}

	public int getHorizontalRatio() 
	{
		return horizontalRatio;
	}

	public void setHorizontalRatio(int value) 
	{
		horizontalRatio = value;
	}

	public int getVerticalRatio()
	{
		return verticalRatio;
	}

	public void setVerticalRatio(int value) 
	{
		verticalRatio = value;
	}

	public Unit getHorizontalShift() 
	{
		return horizontalShift;
	}

	public void setHorizontalShift(Unit value) 
	{
		horizontalShift = value;
	}

	public Unit getVerticalShift() 
	{
		return verticalShift;
	}

	public void setVerticalShift(Unit value) 
	{
		verticalShift = value;
	}
}
