/*
 * Holds an axis's scaling settings: it reads them from the children of a scaling element in a
 * chart XML stream and writes them back as c:scaling markup. Unset values are marked by sentinels:
 * -2147483648 for the bounds, NONE for orientation and 0 for the logarithm base. toString leaves
 * out each value that is still at its sentinel. clone copies all four fields by value.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Scaling 
{
	private double minimum = -2147483648;  //-2147483648 means not set
	private double maximum = -2147483648;  //-2147483648 means not set
	/**
	 * Defaults to 0, which lies outside the written range, so no logBase is written unless one is
	 * parsed or set.
	 */
	private int logarithmicBase;  //Written only for values between 2 and 1000 inclusive
	private Orientation orientation = Orientation.NONE;
	
	public Scaling()
	{
		
	}
	
	Scaling(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElements(reader);
	}

	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("orientation") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String attValue = reader.get().getAttributeValue(null, "val");

                if (attValue != null && attValue.length() > 0)
                {
                	orientation =  ChartsEnumUtil.parseOrientation(attValue);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("min") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String attValue = reader.get().getAttributeValue(null, "val");

                if (attValue != null && attValue.length() > 0)
                {
                	// Double.parseDouble accepts decimal and exponent forms; for example "1.5E3"
                	// gives 1500.0. Text it cannot parse throws NumberFormatException and ends the
                	// parse.
                	minimum = Double.parseDouble(attValue);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("max") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String attValue = reader.get().getAttributeValue(null, "val");

                if (attValue != null && attValue.length() > 0)
                {
                	maximum = Double.parseDouble(attValue);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("logBase") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
                String attValue = reader.get().getAttributeValue(null, "val");

                if (attValue != null && attValue.length() > 0)
                {
                	// The value is parsed as a float and then cast, so a fractional base is cut
                	// toward zero. "2.7" becomes 2, which is written, while "1.9" becomes 1, which
                	// toString leaves out.
                	logarithmicBase = (int) Float.parseFloat(attValue);
                }
            }

			// The loop stops with the closing scaling event current, and the caller is left to
			// move past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scaling") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public Scaling clone()
	{
		Scaling scaling = new Scaling();
		scaling.maximum = this.maximum;
		scaling.minimum = this.minimum;
		scaling.orientation = this.orientation;
		scaling.logarithmicBase = this.logarithmicBase;

		return scaling;
	}

	@Override
	public String toString()
	{
		String str = "<c:scaling>";
		
		if (logarithmicBase > 1 && logarithmicBase < 1001)
		{
			// Replaces the opening tag so logBase comes first, then orientation, max and min.
			str ="<c:scaling><c:logBase val=\"" + logarithmicBase + "\" />";
		}

		if (orientation != Orientation.NONE)
        {
            str += "<c:orientation val=\"" + ChartsEnumUtil.orientationToString(orientation) + "\" />";
        }

        // A bound equal to or below the sentinel counts as unset and is left out. Double.toString
        // writes a bound of 100 as "100.0".
        if (maximum > -2147483648)
        {
            str += "<c:max val=\"" + Double.toString(maximum) + "\" />";
        }

        if (minimum > -2147483648)
        {
            str += "<c:min val=\"" + Double.toString(minimum) + "\" />";
        }

        str += "</c:scaling>";

        return str;
	}

	public Orientation getOrientation()
	{
		return orientation;
	}

	public void setOrientation(Orientation value)
	{
		orientation = value;
	}

	public double getMinimum()
	{
		return minimum;
	}

	public void setMinimum(double value)
	{
		minimum = value;
	}

	public double getMaximum()
	{
		return maximum;
	}

	public void setMaximum(double value)
	{
		maximum = value;
	}

	public int getLogarithmicBase()
	{
		return logarithmicBase;
	}

	public void setLogarithmicBase(int value)
	{
		logarithmicBase = value;
	}
}
