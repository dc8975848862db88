/*
 * Models a chart's value axis and converts it between the chart XML stream and a `c:valAx` markup
 * string. The package-private constructor fills the fields by walking the reader until the closing
 * `valAx` tag. Child elements such as title, scaling or gridlines are handed the same reader to
 * parse themselves. `toString` writes the fields back in a fixed element order and skips any that
 * still hold their unset sentinel. `clone` copies scalar and enum fields and calls `clone` on
 * every child object that is present, so a copy can be edited without touching the source's
 * children.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ValueAxis implements IAxis
{
	/**
	 * -1 means no axis id was read or set; `toString` writes `c:axId` only when the id is greater
	 * than -1.
	 */
	private long axisId = -1;
	private AxisPosition position = AxisPosition.NONE;
	/**
	 * -1 marks the crossing axis id as unset, so `c:crossAx` is omitted until a value of 0 or more
	 * is stored.
	 */
	private long crossingAxisId = -1;
	private CrossBetween crossBetween = CrossBetween.NONE;
	private Crosses crosses = Crosses.NONE;
	/**
	 * Integer.MIN_VALUE widened to a double is the "no crossesAt" sentinel; `toString` emits
	 * `c:crossesAt` only for values strictly above it.
	 */
	private double crossesValue = Integer.MIN_VALUE;
	/**
	 * Defaults to false, and `toString` always writes a delete element, so an axis that never had
	 * one read still gets `val="0"`.
	 */
	private boolean delete;
	private DisplayUnits displayUnits;
	private MajorGridlines majorGridlines;
	/**
	 * Unlike most enum fields, NONE here is not skipped: both tick mark elements are always
	 * written through `tickMarkToString`.
	 */
	private TickMark majorTickMark = TickMark.NONE;
	/**
	 * Any value greater than -1 counts as set, so 0 or 0.5 is written while -1 and below are left
	 * out.
	 */
	private double majorUnit = -1;
	private MinorGridlines minorGridlines;
	private TickMark minorTickMark = TickMark.NONE;	
	private double minorUnit = -1;
	private NumberFormat numberFormat;
	private Scaling scaling;
	/**
	 * Starts as an empty instance rather than null and has no setter, so `clone` and `toString`
	 * call it without a null check; `readXml` may only replace it with another non-null instance.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private TickLabelPosition tickLabelPosition = TickLabelPosition.NONE;	
	private Title title;
	/**
	 * Same non-null rule as `chartShapeProperties`: created up front, replaced only by a parsed
	 * `txPr`, never set to null.
	 */
	private TextProperties textProperties = new TextProperties();
	
	/**
	 * With every field at its default, `toString` yields the tags, a delete of 0 and both tick
	 * mark elements, plus whatever the empty shape and text properties produce if they are not
	 * judged empty.
	 */
	public ValueAxis()
	{
		
	}
	
	/**
	 * Parses from the reader's current position; the object is only complete once the loop in
	 * `readXml` has reached the `valAx` end tag.
	 */
	ValueAxis(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		readXml(xmlStreamReader);
	}
	
	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        // Runs until the `valAx` end tag is seen, examining each event the reader is on and then
        // advancing by one.
        while(true) 
        {
        	// A branch fires only for a start element whose local name and namespace both match;
        	// an `axId` in any other namespace is ignored, and the null checks keep events without
        	// names from throwing.
        	if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("axId") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		         		
        		// A missing or empty `val` leaves the field at its default, so `<c:axId/>` keeps
        		// -1.
        		if(val != null && val.length() > 0)
        		{
        			// `Long.parseLong` throws NumberFormatException on non-integer text, which
        			// aborts the whole read.
        			axisId = Long.parseLong(val);
        		}
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("axPos") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
      
        		if(val != null && val.length() > 0)
        		{
        			// Enum-valued attributes are mapped through `ChartsEnumUtil`, which `toString`
        			// also uses in reverse via its `...ToString` methods.
        			position = ChartsEnumUtil.parseAxisPosition(val);
        		}	        		
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("crossAx") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			crossingAxisId = Long.parseLong(val);
        		}	        		
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("crossBetween") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			crossBetween = ChartsEnumUtil.parseCrossBetween(val);
        		}	        		
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("crosses") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			crosses = ChartsEnumUtil.parseCrosses(val);
        		}	        		
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("crossesAt") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			// Parsed as a double, so text such as "2.5" is kept exactly and later written
        			// back by `Double.toString`.
        			crossesValue = Double.parseDouble(val);
        		}	        		
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("delete") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			// The boolean text is interpreted by `ChartsEnumUtil.parseBoolean`, not by
        			// Java's `Boolean.parseBoolean`.
        			delete = ChartsEnumUtil.parseBoolean(val);
        		}
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("title") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		// Nested elements are parsed by constructors that share this reader, so wherever
        		// they leave it is where the loop continues.
        		title = new Title(xmlStreamReader);
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("dispUnits") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		displayUnits = new DisplayUnits(xmlStreamReader);
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("majorGridlines") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		majorGridlines = new MajorGridlines(xmlStreamReader);
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("majorTickMark") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			majorTickMark = ChartsEnumUtil.parseTickMark(val);
        		}
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("majorUnit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			majorUnit = Double.parseDouble(val);
        		}
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("minorGridlines") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		minorGridlines = new MinorGridlines(xmlStreamReader);
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("minorTickMark") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			minorTickMark = ChartsEnumUtil.parseTickMark(val);
        		}        		
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("minorUnit") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			minorUnit = Double.parseDouble(val);
        		}        		
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("numFmt") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		numberFormat = new NumberFormat(xmlStreamReader);
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("scaling") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		scaling = new Scaling(xmlStreamReader);
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("spPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		// A parsed `spPr` replaces the empty default instance created in the field
        		// initializer.
        		chartShapeProperties = new ChartShapeProperties(xmlStreamReader);
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("tickLblPos") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			tickLabelPosition = ChartsEnumUtil.parseTickLabelPosition(val);
        		}        		
        	}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("txPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		textProperties = new TextProperties(xmlStreamReader);
        	}
        	            
            // Checked after the start-element chain rather than as another else-if, because the
            // chain only tests start elements and the end tag must stop the loop before `next()`
            // moves past it.
            if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("valAx") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }
            
            // Advancing here, after both checks, means each event is examined exactly once per
            // pass.
            xmlStreamReader.get().next();
        }
    }
	
	@Override
	public ValueAxis clone()
	{
		// Starts from a default instance, so any field not assigned below would keep its default
		// rather than the source value.
		ValueAxis valueAxis = new ValueAxis();
		
		// Primitives and enum constants are assigned directly; only the child objects below need
		// their own `clone`.
		valueAxis.axisId = axisId;
		valueAxis.position = position;
		valueAxis.crossingAxisId = crossingAxisId;
		valueAxis.crossBetween = crossBetween;
		valueAxis.crosses = crosses;
		valueAxis.crossesValue = crossesValue;
		valueAxis.delete = delete;
		
		// Optional children are null until read or set, so each one is cloned only when present
		// and otherwise stays null in the copy.
		if(displayUnits != null)
		{
			valueAxis.displayUnits = displayUnits.clone();
		}
		
		if(majorGridlines != null)
		{
			valueAxis.majorGridlines = majorGridlines.clone();
		}
		
		valueAxis.majorTickMark = majorTickMark;
		valueAxis.majorUnit = majorUnit;
		
		if(minorGridlines != null)
		{
			valueAxis.minorGridlines = minorGridlines.clone();
		}
		
		valueAxis.minorTickMark = minorTickMark;
		valueAxis.minorUnit = minorUnit;
		
		if(numberFormat != null)
		{
			valueAxis.numberFormat = numberFormat.clone();
		}
		
		if(scaling != null)
		{
			valueAxis.scaling = scaling.clone();
		}
		
		// No null guard is needed because this field is never null (see its declaration).
		valueAxis.chartShapeProperties = chartShapeProperties.clone();
		valueAxis.tickLabelPosition = tickLabelPosition;
		
		if(title != null)
		{
			valueAxis.title = title.clone();
		}
		
		valueAxis.textProperties = textProperties.clone();
		
		return valueAxis;
	}
	
	@Override
	public String toString()
	{
		// An axis with no id gets only the opening tag; the next branch replaces the whole string
		// instead of appending to it.
		String xml = "<c:valAx>"; 
		
		if(axisId > -1)
		{
			xml = "<c:valAx><c:axId val=\"" + axisId + "\" />";
		}
		
		// Append order matches the element sequence the chart schema prescribes for a value axis;
		// moving a block changes the element order in the output.
		if(scaling != null)
		{
			xml += scaling.toString();
		}
		
		// Delete is the one boolean that is always emitted, as "1" or "0".
		if(delete)
		{
			xml += "<c:delete val=\"1\" />";
		}
		else
		{
			xml += "<c:delete val=\"0\" />";
		}
		
		if(position != AxisPosition.NONE)
		{
			xml += "<c:axPos val=\"" + ChartsEnumUtil.axisPositionToString(position) + "\" />";
		}
		
		if(majorGridlines != null)
		{
			xml += majorGridlines.toString();
		}
		
		if(minorGridlines != null)
		{
			xml += minorGridlines.toString();
		}
		
		if(title != null)
		{
			xml += title.toString();
		}
			
		if(numberFormat != null)
		{
			xml += numberFormat.toString();
		}
		
		// Both tick mark elements are written unconditionally, even when the field is NONE.
		xml += "<c:majorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(majorTickMark) + "\" />";
		xml += "<c:minorTickMark val=\"" + ChartsEnumUtil.tickMarkToString(minorTickMark) + "\" />";
		
		if(tickLabelPosition != TickLabelPosition.NONE)
		{
			xml += "<c:tickLblPos val=\"" + ChartsEnumUtil.tickLabelPositionToString(tickLabelPosition) + "\" />";
		}
		
		// The child XML is rendered once, then tested with `isEmptyElement` so that an empty
		// shape-properties element is not emitted.
		String chartShapePropertiesXml = chartShapeProperties.toString();
		if(!ChartShapeProperties.isEmptyElement(chartShapePropertiesXml))
		{
			xml += chartShapePropertiesXml;
		}
		
		String textPropertiesXml = textProperties.toString();
		if(!TextProperties.isEmpty(textPropertiesXml))
		{
			xml += textPropertiesXml;
		}
		
		if(crossingAxisId > -1)
		{
			xml += "<c:crossAx val=\"" + crossingAxisId + "\" />";
		}
		
		if(crosses != Crosses.NONE)
		{
			xml += "<c:crosses val=\"" + ChartsEnumUtil.crossesToString(crosses) + "\" />";
		}
		
		// Example: a value of 5 is written as `<c:crossesAt val="5.0" />`, because
		// `Double.toString` always includes a decimal part.
		if(crossesValue > Integer.MIN_VALUE)
		{
			xml += "<c:crossesAt val=\"" + Double.toString(crossesValue) + "\" />";
		}
		
		if(crossBetween != CrossBetween.NONE)
		{
			xml += "<c:crossBetween val=\"" + ChartsEnumUtil.crossBetweenToString(crossBetween) + "\" />";
		}
		
		// Example: a `majorUnit` of 10 becomes `<c:majorUnit val="10.0" />`; the -1 default is
		// skipped.
		if(majorUnit > -1)
		{
			xml += "<c:majorUnit val=\"" + Double.toString(majorUnit) + "\" />";
		}
		
		if(minorUnit > -1)
		{
			xml += "<c:minorUnit val=\"" + Double.toString(minorUnit) + "\" />";
		}
		
		if(displayUnits != null)
		{
			xml += displayUnits.toString();
		}
						
		// The closing tag is always appended, so the result is a full element even when only
		// defaults are set.
		xml += "</c:valAx>";
		
		return xml;
	}
	
	/**
	 * Returns -1 when no id was read or set.
	 */
	public long getID() 
	{
		return axisId;
	}
	
	public void setID(long id) 
	{
		this.axisId = id;
	}

	public AxisPosition getPosition() 
	{
		return position;
	}

	public void setPosition(AxisPosition position) 
	{
		this.position = position;
	}

	public long getCrossingAxisID() 
	{
		return crossingAxisId;
	}

	public void setCrossingAxisID(long value) 
	{
		this.crossingAxisId = value;
	}

	public CrossBetween getCrossBetween() 
	{
		return crossBetween;
	}

	public void setCrossBetween(CrossBetween value) 
	{
		this.crossBetween = value;
	}

	public Crosses getCrosses() 
	{
		return crosses;
	}

	public void setCrosses(Crosses value) 
	{
		this.crosses = value;
	}

	/**
	 * Returns `(double) Integer.MIN_VALUE` when no crossesAt value is held.
	 */
	public double getCrossesValue() 
	{
		return crossesValue;
	}

	public void setCrossesValue(double value) 
	{
		this.crossesValue = value;
	}

	public boolean isDelete() 
	{
		return delete;
	}
	
	public void setDelete(boolean value) 
	{
		this.delete = value;
	}
	
	public DisplayUnits getDisplayUnits() 
	{
		return displayUnits;
	}

	public void setDisplayUnits(DisplayUnits value) 
	{
		this.displayUnits = value;
	}

	public MajorGridlines getMajorGridlines() 
	{
		return majorGridlines;
	}

	public void setMajorGridlines(MajorGridlines value) 
	{
		this.majorGridlines = value;
	}

	public TickMark getMajorTickMark() 
	{
		return majorTickMark;
	}

	public void setMajorTickMark(TickMark value) 
	{
		this.majorTickMark = value;
	}

	/**
	 * Returns -1 when unset; values above -1 are what `toString` emits.
	 */
	public double getMajorUnit() 
	{
		return majorUnit;
	}

	public void setMajorUnit(double value) 
	{
		this.majorUnit = value;
	}

	public MinorGridlines getMinorGridlines() 
	{
		return minorGridlines;
	}

	public void setMinorGridlines(MinorGridlines value) 
	{
		this.minorGridlines = value;
	}

	public TickMark getMinorTickMark() 
	{
		return minorTickMark;
	}

	public void setMinorTickMark(TickMark value) 
	{
		this.minorTickMark = value;
	}

	public double getMinorUnit() 
	{
		return minorUnit;
	}

	public void setMinorUnit(double value) 
	{
		this.minorUnit = value;
	}

	public NumberFormat getNumberFormat() 
	{
		return numberFormat;
	}

	public void setNumberFormat(NumberFormat value) 
	{
		this.numberFormat = value;
	}

	public Scaling getScaling() 
	{
		return scaling;
	}

	public void setScaling(Scaling value) 
	{
		this.scaling = value;
	}

	/**
	 * Returns the live instance, so edits made to it show up in this axis's `toString` output.
	 */
	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}

	public TickLabelPosition getTickLabelPosition() 
	{
		return tickLabelPosition;
	}

	public void setTickLabelPosition(TickLabelPosition value) 
	{
		this.tickLabelPosition = value;
	}

	public Title getTitle() 
	{
		return title;
	}

	public void setTitle(Title value) 
	{
		this.title = value;
	}
	
	/**
	 * Returns the live instance, so changes to it are rendered by `toString` if it is not judged
	 * empty.
	 */
	public TextProperties getTextProperties() 
	{
		return textProperties;
	}	
}
