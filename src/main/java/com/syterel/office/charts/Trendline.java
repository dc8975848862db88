/*
 * Models a chart trendline, with its type, name, order, period, forward and backward values,
 * intercept, two display flags, shape properties and label. The reader constructor reads each
 * recognised chart-namespace child until the closing trendline element. Numbers and booleans come
 * from val attributes, the name from element text, and shape properties and label from their own
 * parsers. toString writes only the settings that pass a range check or differ from their unset
 * marker, so default settings are left out of the output. clone copies the scalars and deep-clones
 * the shape properties and the label.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class Trendline 
{
	/**
	 * Integer.MIN_VALUE marks unset; toString writes backward and forward only when above -1, and
	 * intercept whenever it is set.
	 */
	private double backward = Integer.MIN_VALUE;
	private double forward = Integer.MIN_VALUE;
	private double intercept = Integer.MIN_VALUE;
	/**
	 * Null means no name element is written.
	 */
	private String name;
	/**
	 * -1 marks order as unset; toString writes order only for values 2 through 6, so a parsed
	 * value outside that range is kept but not written back.
	 */
	private int order = -1;
	/**
	 * -1 marks period as unset; toString writes period only for values 2 through 255.
	 */
	private int period = -1;
	/**
	 * Both display flags are written only when true; false is never written as val 0.
	 */
	private boolean displayEquation;
	private boolean displayRSquaredValue;
	private ChartShapeProperties shapeProperties = new ChartShapeProperties();
	/**
	 * NONE marks the type as unset, and toString never writes it.
	 */
	private TrendlineType type = TrendlineType.NONE;
	private TrendlineLabel label;
	
	
	public Trendline()
	{

	}
	
	Trendline(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElements(reader);
	}
	
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("backward") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// An absent or empty val keeps the Integer.MIN_VALUE marker; non-numeric text
					// makes Double.parseDouble throw NumberFormatException.
					backward = Double.parseDouble(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dispEq") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					displayEquation = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dispRSqr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					displayRSquaredValue = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("forward") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					forward = Double.parseDouble(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("intercept") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					intercept = Double.parseDouble(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("name") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Stores the element text unescaped; toString escapes it with
				// Util.encodeEscapeCharacters when writing it back.
				name = reader.get().getElementText();
			}	
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("order") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// Any integer is stored here, even outside the range toString accepts; the
					// range check happens only on output.
					order = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("period") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// Like order, period is stored without a range check.
					period = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				shapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("trendlineLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				label = new TrendlineLabel(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("trendlineType") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// Converting the val text to a TrendlineType is left to
					// ChartsEnumUtil.parseTrendlineType.
					type = ChartsEnumUtil.parseTrendlineType(value);
				}
			}
			
			// The reader is left on the closing trendline element, not after it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("trendline") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public Trendline clone()
	{
		// The copy starts from the default constructor, and every scalar field below overwrites a
		// default.
		Trendline copy = new Trendline();
		
		copy.backward = backward;
		copy.displayEquation = displayEquation;
		copy.displayRSquaredValue = displayRSquaredValue;
		
		copy.forward = forward;
		copy.intercept = intercept;
		
		copy.name = name;
		
		copy.order = order;
		copy.period = period;
		
		copy.shapeProperties = shapeProperties.clone();
		
		if (label != null)
		{
			copy.label = label.clone();
		}
		
		// type is an enum constant, so it is assigned directly rather than cloned.
		copy.type = type;
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		// The element order is name, spPr, trendlineType, order, period, forward, backward,
		// intercept, dispRSqr, dispEq, trendlineLbl; for example empty shape properties, order 3,
		// forward 2.0 and all else default give <c:trendline><c:order val="3" /><c:forward
		// val="2.0" /></c:trendline>.
		String str = "<c:trendline>";
		
		if (name != null)
		{
			// Rebuilds the opening tag with the name element appended, which is the same as
			// appending because str still holds only the opening tag.
			str = "<c:trendline><c:name>" + Util.encodeEscapeCharacters(name) + "</c:name>";
		}
		
		String spanShapeProperties = shapeProperties.toString();
		
		if (!ChartShapeProperties.isEmptyElement(spanShapeProperties))
		{
			str += spanShapeProperties;
		}
		
		if (type != TrendlineType.NONE)
		{
			str += "<c:trendlineType val=\"" + ChartsEnumUtil.formatTrendlineType(type) + "\" />";
		}
		
		// Example: order 2 is written, while order 7 or the unset -1 is dropped.
		if (order > 1 && order < 7)
		{
			str += "<c:order val=\"" + order + "\" />";
		}
		
		// Period 1 and period 256 are both dropped, while 2 and 255 are written.
		if (period > 1 && period < 256)
		{
			str += "<c:period val=\"" + period + "\" />";
		}
		
		// For forward and backward, any value above -1 is written, including negative fractions
		// such as -0.5. The unset marker and values of -1 or below are skipped.
		if (forward > -1)
		{
			str += "<c:forward val=\"" + Double.toString(forward) + "\" />";
		}
		
		if (backward > -1)
		{
			str += "<c:backward val=\"" + Double.toString(backward) + "\" />";
		}
		
		// Only the exact marker is skipped, so an intercept of 0.0 or any negative value is
		// written; Double.toString produces text such as 1.5, or 1.0E7 for large values.
		if (intercept != Integer.MIN_VALUE)
		{
			str += "<c:intercept val=\"" + Double.toString(intercept) + "\" />";
		}

		if (displayRSquaredValue)
		{
			str += "<c:dispRSqr val=\"1\" />";
		}
		
		if (displayEquation)
		{
			str += "<c:dispEq val=\"1\" />";
		}
		
		// The label, when present, is always the last child written.
		if (label != null)
		{
			str += label.toString();
		}
		
		str += "</c:trendline>";
		
		return str;
	}

	/**
	 * When unset, this returns Integer.MIN_VALUE widened to double, -2147483648.0.
	 */
	public double getBackward()
	{
		return backward;
	}

	/**
	 * Stored without any check; whether it is written is decided only in toString.
	 */
	public void setBackward(double backward)
	{
		this.backward = backward;
	}

	public boolean isDisplayEquation()
	{
		return displayEquation;
	}

	public void setDisplayEquation(boolean displayEquation)
	{
		this.displayEquation = displayEquation;
	}

	public boolean isDisplayRSquaredValue()
	{
		return displayRSquaredValue;
	}

	public void setDisplayRSquaredValue(boolean displayRSquaredValue)
	{
		this.displayRSquaredValue = displayRSquaredValue;
	}

	public double getForward()
	{
		return forward;
	}

	public void setForward(double forward)
	{
		this.forward = forward;
	}

	public double getIntercept()
	{
		return intercept;
	}

	/**
	 * Passing Integer.MIN_VALUE clears the intercept, so toString leaves it out.
	 */
	public void setIntercept(double intercept)
	{
		this.intercept = intercept;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getOrder()
	{
		return order;
	}

	/**
	 * Stored without any check; toString writes it only for values 2 through 6.
	 */
	public void setOrder(int order)
	{
		this.order = order;
	}

	public int getPeriod()
	{
		return period;
	}

	/**
	 * Stored without any check; toString writes it only for values 2 through 255.
	 */
	public void setPeriod(int period)
	{
		this.period = period;
	}

	/**
	 * Returns the live object; with no setter, shape properties are changed in place through this
	 * reference.
	 */
	public ChartShapeProperties getChartShapeProperties()
	{
		return shapeProperties;
	}

	public TrendlineLabel getLabel()
	{
		return label;
	}

	public void setLabel(TrendlineLabel label)
	{
		this.label = label;
	}

	public TrendlineType getType()
	{
		return type;
	}

	/**
	 * Setting NONE removes the trendlineType element from the output.
	 */
	public void setType(TrendlineType type)
	{
		this.type = type;
	}


}
