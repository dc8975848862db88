/*
 * Represents an error-bars element of chart XML with its type, direction, value type, end-cap
 * flag, plus and minus parts, shape properties and fixed value. Parsing from a reader fills the
 * fields from child elements until the closing errBars tag. clone produces a deep copy, and
 * toString writes the fields back as a c:errBars element. Enum fields use NONE and the value uses
 * Integer.MIN_VALUE to mean unset, and such fields are left out of the output.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ErrorBars 
{
	private ErrorBarType type;
	private ErrorBarDirection direction;
	private ErrorValueType valueType;
	/**
	 * minus and plus stay null unless parsed or set, and toString and clone skip them when null.
	 */
	private Minus minus;
	private boolean noEndCap;
	private Plus plus;
	private ChartShapeProperties chartShapeProperties;
	/**
	 * Stored as a double, but defaults to Integer.MIN_VALUE, which serves as the unset marker
	 * tested in toString.
	 */
	private double value;
	
	public ErrorBars()
	{
		type = ErrorBarType.NONE;
		direction = ErrorBarDirection.NONE;
		valueType = ErrorValueType.NONE;
		chartShapeProperties = new ChartShapeProperties();
		value = Integer.MIN_VALUE;
	}
	
	/**
	 * Sets the same defaults as the public constructor, then reads children; the reader must be
	 * positioned within an errBars element.
	 */
	ErrorBars(InternalXMLStreamReader reader) throws XMLStreamException
	{
		type = ErrorBarType.NONE;
		direction = ErrorBarDirection.NONE;
		valueType = ErrorValueType.NONE;
		chartShapeProperties = new ChartShapeProperties();
		value = Integer.MIN_VALUE;
		
		parseElements(reader);
	}
	
	/**
	 * Children may come in any order. Empty val attributes are ignored, and a val that the number
	 * parsers cannot read throws NumberFormatException out of the constructor.
	 */
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
	    while (true) 
	    {
	    	if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("errBarType") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					type = ChartsEnumUtil.parseErrorBarType(temp);
				}
				
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("errDir") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					direction = ChartsEnumUtil.parseErrorBarDirection(temp);
				}
				
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("errValType") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					valueType = ChartsEnumUtil.parseErrorValueType(temp);
				}
				
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minus") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		minus = new Minus(reader);
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noEndCap") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					noEndCap = ChartsEnumUtil.parseBoolean(temp);
				}
				
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("plus") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		plus = new Plus(reader);
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
	    		chartShapeProperties = new ChartShapeProperties(reader);
	    	}
	    	else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("val") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) 
	    	{
				// The val child carries the fixed error amount; for example val="5" stores 5.0.
				String temp = reader.get().getAttributeValue(null, "val"); 
				
				if(temp != null && temp.length() > 0)
				{
					value = Double.parseDouble(temp);
				}
				
	    	}
	    	else if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("errBars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart") ) 
	    	{
	    		// Returns while the reader still sits on the closing errBars event, leaving the
	    		// caller to step past it.
	    		return;
	    	}
	    	
	    	reader.get().next();
	    }
	}
	
	@Override
	public ErrorBars clone()
	{
		ErrorBars errorBars = new ErrorBars();
		
		errorBars.type = type;
		errorBars.direction = direction;
		errorBars.valueType = valueType;
		
		if(minus != null)
		{
			errorBars.minus = minus.clone();
		}
		
		errorBars.noEndCap = noEndCap;
		
		if(plus != null)
		{
			errorBars.plus = plus.clone();
		}
		
		// chartShapeProperties is cloned without a null check; both constructors set it, parsing
		// only replaces it with a new object, and there is no setter.
		errorBars.chartShapeProperties = chartShapeProperties.clone();		
		errorBars.value = value;
		
		return errorBars;
	}
	
	@Override
	public String toString()
	{		
		String tag = "<c:errBars>";	
		
		if(direction != ErrorBarDirection.NONE)
		{
			// Output order is fixed regardless of input order: errDir, errBarType, errValType,
			// noEndCap, plus, minus, val, then spPr.
			tag = "<c:errBars>" + "<c:errDir val=\"" + ChartsEnumUtil.errorBarDirectionToString(direction) + "\" />";	
		}
		
		if(type != ErrorBarType.NONE)
		{
			tag += "<c:errBarType val=\"" + ChartsEnumUtil.errorBarTypeToString(type) + "\" />";	
		}
		
		if(valueType != ErrorValueType.NONE)
		{
			tag += "<c:errValType val=\"" + ChartsEnumUtil.errorValueTypeToString(valueType) + "\" />";	
		}
		
		// noEndCap has no unset state, so the element is always written, as 1 or 0.
		if(noEndCap)
		{
			tag += "<c:noEndCap val=\"1\" />";
		}
		else
		{
			tag += "<c:noEndCap val=\"0\" />";
		}
		
		if(plus != null)
		{
			tag += plus.toString();
		}
		
		if(minus != null)
		{
			tag += minus.toString();
		}
		
		// Any value above the sentinel is written, so exactly Integer.MIN_VALUE counts as unset.
		// Through Double.toString, 2.5 gives val="2.5" and 5 gives val="5.0".
		if(value > Integer.MIN_VALUE)
		{
			tag += "<c:val val=\"" + Double.toString(value) + "\" />";
		}
		
		String shapeProperties = chartShapeProperties.toString();
		
		if(!ChartShapeProperties.isEmptyElement(shapeProperties))
		{
			tag += shapeProperties;
		}
				
		tag += "</c:errBars>";	
		
		return tag;			
	}

	public ErrorBarType getType() 
	{
		return type;
	}

	public void setType(ErrorBarType value) 
	{
		type = value;
	}

	public ErrorBarDirection getDirection() 
	{
		return direction;
	}

	public void setDirection(ErrorBarDirection value) 
	{
		direction = value;
	}

	public ErrorValueType getValueType() 
	{
		return valueType;
	}

	public void setValueType(ErrorValueType value) 
	{
		valueType = value;
	}

	public Minus getMinus() 
	{
		return minus;
	}

	public void setMinus(Minus value) 
	{
		minus = value;
	}

	public boolean isNoEndCap() 
	{
		return noEndCap;
	}

	public void setNoEndCap(boolean value) 
	{
		noEndCap = value;
	}

	public Plus getPlus() 
	{
		return plus;
	}

	public void setPlus(Plus value) 
	{
		plus = value;
	}

	/**
	 * No setter exists; callers edit the returned object in place.
	 */
	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}

	public double getValue() 
	{
		return value;
	}

	/**
	 * Passing Integer.MIN_VALUE makes toString drop the val element.
	 */
	public void setValue(double value) 
	{
		this.value = value;
	}
}
