/*
 * Holds the settings of a chart series axis. It fills them from a streamed serAx element, copies
 * them, and writes them back as serAx markup. The reader constructor scans events up to the
 * closing serAx tag. It stores the val attributes of simple child elements and hands nested
 * children to their own classes, which read from the same shared reader. Unset numeric fields keep
 * negative sentinels and unset enums keep NONE. toString uses these to decide which elements to
 * emit, always in one fixed order whatever order they were read in.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SeriesAxis implements IAxis
{
	/**
	 * A value of -1 means no axis id; toString writes axId only when the id is 0 or more, and
	 * otherwise the output opens with a bare serAx tag.
	 */
	private long id = -1;
	private AxisPosition position = AxisPosition.NONE;
	/**
	 * Id of the axis this one crosses; as with id, -1 suppresses the crossAx element.
	 */
	private long crossingAxisID = -1;
	private Crosses crosses = Crosses.NONE;
	/**
	 * Sentinel for no crossing value: toString writes crossesAt only for values strictly greater
	 * than this, so a value equal to it or lower is not written.
	 */
	private double crossesValue = -2147483648;
	/**
	 * Written as delete val 1 only when true; false produces no element at all.
	 */
	private boolean delete;
	private MajorGridlines majorGridlines;
	private TickMark majorTickMark = TickMark.NONE;
	private MinorGridlines minorGridlines;
	private TickMark minorTickMark = TickMark.NONE;
	private NumberFormat numberFormat;
	private Scaling scaling;
	/**
	 * Created eagerly so clone and toString can use it without a null check. Parsing replaces it
	 * and there is no setter, so callers change it through the getter.
	 */
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private TickLabelPosition tickLabelPosition = TickLabelPosition.NONE;
	/**
	 * Both skip counts use -1 for unset; toString writes them for 0 and up, so 0 is kept as an
	 * explicit value.
	 */
	private int tickLabelSkip = -1;
	private int tickMarkSkip = -1;
	private Title title;
	/**
	 * Always non-null like chartShapeProperties; replaced when a txPr element is parsed.
	 */
	private TextProperties textProperties = new TextProperties();
	
	/**
	 * Leaves every field at its sentinel, NONE or null default, to be filled through the setters.
	 */
	public SeriesAxis()
	{
		
	}
	
	/**
	 * Reads from the reader's current position to the closing serAx tag and leaves the reader on
	 * that end event.
	 */
	SeriesAxis(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		parseElements(reader);
	}
	
	/**
	 * Walks the event stream one event at a time. For a start element in the chart namespace with
	 * a recognised local name, it either reads the val attribute or passes the reader to a nested
	 * constructor, which advances the same reader. Other start elements are passed over, but their
	 * descendants are still examined, so a recognised name nested inside an unknown element is
	 * picked up too. If an element repeats, the last one read wins.
	 */
	private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		while (true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String id = reader.get().getAttributeValue(null, "val");
				
				// A missing or empty val keeps the -1 default; non-numeric text makes
				// Long.parseLong throw NumberFormatException, which escapes the constructor.
				if(id != null && id.length() > 0)
				{
					this.id = Long.parseLong(id);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axPos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String position = reader.get().getAttributeValue(null, "val");
				
				if(position != null && position.length() > 0)
				{
					// ChartsEnumUtil maps the text to an enum value; a missing or empty val keeps
					// NONE.
					this.position = ChartsEnumUtil.parseAxisPosition(position);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("crossAx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String crossesAxisId = reader.get().getAttributeValue(null, "val");
				
				if(crossesAxisId != null && crossesAxisId.length() > 0)
				{
					this.crossingAxisID = Long.parseLong(crossesAxisId);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("crosses") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String crosses = reader.get().getAttributeValue(null, "val");
				
				if(crosses != null && crosses.length() > 0)
				{
					this.crosses = ChartsEnumUtil.parseCrosses(crosses);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("crossesAt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String crossesValue = reader.get().getAttributeValue(null, "val");
				
				if(crossesValue != null && crossesValue.length() > 0)
				{
					// Parsed as a double, so a val of 0.5 stores 0.5; toString later writes it
					// back with Double.toString.
					this.crossesValue = Double.parseDouble(crossesValue);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("delete") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String delete = reader.get().getAttributeValue(null, "val");
				
				if(delete != null && delete.length() > 0)
				{
					// Only a non-empty val reaches the parser, so a delete element without val
					// leaves the flag false.
					this.delete = ChartsEnumUtil.parseBoolean(delete);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("majorGridlines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The nested constructor reads the gridline element from the shared reader; this
				// loop then continues from wherever that constructor left the stream.
				majorGridlines = new MajorGridlines(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("majorTickMark") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String majorTickMark = reader.get().getAttributeValue(null, "val");
				
				if(majorTickMark != null && majorTickMark.length() > 0)
				{
					this.majorTickMark = ChartsEnumUtil.parseTickMark(majorTickMark);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minorGridlines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				minorGridlines = new MinorGridlines(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minorTickMark") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String minorTickMark = reader.get().getAttributeValue(null, "val");
				
				if(minorTickMark != null && minorTickMark.length() > 0)
				{
					this.minorTickMark = ChartsEnumUtil.parseTickMark(minorTickMark);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				numberFormat = new NumberFormat(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scaling") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				scaling = new Scaling(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Replaces the default instance created when the field was initialised.
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tickLblPos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String tickLabelPosition = reader.get().getAttributeValue(null, "val");
				
				if(tickLabelPosition != null && tickLabelPosition.length() > 0)
				{
					this.tickLabelPosition = ChartsEnumUtil.parseTickLabelPosition(tickLabelPosition);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tickLblSkip") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String tickLabelSkip = reader.get().getAttributeValue(null, "val");
				
				if(tickLabelSkip != null && tickLabelSkip.length() > 0)
				{
					// Integer.parseInt accepts only whole numbers, so a val of 2 stores 2 while
					// 2.5 throws NumberFormatException.
					this.tickLabelSkip = Integer.parseInt(tickLabelSkip);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tickMarkSkip") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String tickMarkSkip = reader.get().getAttributeValue(null, "val");
				
				if(tickMarkSkip != null && tickMarkSkip.length() >0)
				{
					this.tickMarkSkip = Integer.parseInt(tickMarkSkip);
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("title") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				title = new Title(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				textProperties = new TextProperties(reader);
			}
			
			// Tested outside the if-else chain so that it also runs after a branch has handled or
			// advanced the current event. Breaking before next() leaves the reader on the closing
			// tag.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("serAx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}
	
	/**
	 * Enums, ids, counts and flags are copied directly, and each nested object that is present
	 * becomes its own clone() result; absent ones stay null. The two always-present property
	 * objects are cloned without a null check.
	 */
	public SeriesAxis clone()
	{
		SeriesAxis copy = new SeriesAxis();
		copy.id = this.id;
		copy.position = this.position;
		copy.crossingAxisID = this.crossingAxisID;
		copy.crosses = this.crosses;
		copy.crossesValue = this.crossesValue;
		copy.delete = this.delete;
		
		if(this.majorGridlines != null)
		{
			copy.majorGridlines = this.majorGridlines.clone();
		}
		
		copy.majorTickMark = this.majorTickMark;
		
		if(this.minorGridlines != null)
		{
			copy.minorGridlines = this.minorGridlines.clone();
		}
		
		copy.minorTickMark = this.minorTickMark;
		
		if(this.numberFormat != null)
		{
			copy.numberFormat = this.numberFormat.clone();
		}
		
		if(this.scaling != null)
		{
			copy.scaling = this.scaling.clone();
		}
		 
		copy.chartShapeProperties = this.chartShapeProperties.clone();
		copy.tickLabelPosition = this.tickLabelPosition;
		copy.tickLabelSkip = this.tickLabelSkip;
		copy.tickMarkSkip = this.tickMarkSkip;
		
		if(title != null)
		{
			copy.title = this.title.clone();
		}
		
		copy.textProperties = this.textProperties.clone();
		
		return copy;
	}
	
	/**
	 * Concatenates child elements in a fixed order: axId, scaling, delete, axPos, gridlines,
	 * title, numFmt, both tick marks, tickLblPos, spPr, txPr, crossAx, crosses, crossesAt and the
	 * two skip counts. Each optional element is written only when its field differs from its unset
	 * default. So an axis from the no-arg constructor that is never changed yields only the two
	 * tick marks, plus any properties the helpers do not report as empty.
	 */
	public String toString()
	{
		String str = "<c:serAx>";
		
		// Replaces the opening tag rather than appending to it, so axId sits directly after it;
		// with id -1 the output starts with the bare tag.
		if(this.id > -1)
		{
			str = "<c:serAx><c:axId val=\"" + this.id + "\" />";
		}
		
		if(scaling != null)
		{
			str += scaling.toString();
		}
		
		if(this.delete == true)
		{
			str += "<c:delete val=\"1\" />";
		}
		
		if(this.position != AxisPosition.NONE)
		{
			str += "<c:axPos val=\"" + ChartsEnumUtil.formatAxisPosition(this.position) + "\" />";
		}
		
		if(majorGridlines != null)
		{
			str += majorGridlines.toString();
		}
		
		if(minorGridlines != null)
		{
			str += minorGridlines.toString();
		}
		
		if(title != null)
		{
			str += this.title.toString();
		}
		
		if(numberFormat != null)
		{
			str += this.numberFormat.toString();
		}
		
		// Both tick marks are written unconditionally, even when still NONE; ChartsEnumUtil
		// supplies the text for each value.
		str += "<c:majorTickMark val=\"" + ChartsEnumUtil.formatTickMark(majorTickMark) + "\" />";
		str += "<c:minorTickMark val=\"" + ChartsEnumUtil.formatTickMark(minorTickMark) + "\" />";
		
		if(this.tickLabelPosition != TickLabelPosition.NONE)
		{
			str += "<c:tickLblPos val=\"" + ChartsEnumUtil.formatTickLabelPosition(tickLabelPosition) + "\" />";
		}
		
		// The property object is rendered first and appended only when the helper does not judge
		// that string empty, which keeps default properties out of the output.
		String shapeProperties = chartShapeProperties.toString();
		
		if(!ChartShapeProperties.isEmptyElement(shapeProperties))
		{
			str += shapeProperties;
		}
		
		String textProperties = this.textProperties.toString();
		
		if(!TextProperties.isEmpty(textProperties))
		{
			str += textProperties;
		}
		
		if(this.crossingAxisID > -1)
		{
			str += "<c:crossAx val=\"" + this.crossingAxisID + "\" />";
		}
		
		if(this.crosses != Crosses.NONE)
		{
			str += "<c:crosses val=\"" + ChartsEnumUtil.formatCrosses(crosses) + "\" />";
		}
		
		// Example: a value of 3 is written as val 3.0 by Double.toString, and 0.5 as 0.5.
		if(this.crossesValue > -2147483648)
		{
			str += "<c:crossesAt val=\"" + Double.toString(crossesValue) + "\" />";
		}
				
		if(this.tickLabelSkip >= 0)
		{
			str += "<c:tickLblSkip val=\"" + this.tickLabelSkip + "\" />";
		}
		
		if (this.tickMarkSkip >= 0)
		{
		    str += "<c:tickMarkSkip val=\"" + this.tickMarkSkip + "\" />";
		}
	    
	    str += "</c:serAx>";

		return str;
	}
	
	public long getID()
	{
		return id;
	}
	
	public void setID(long id)
	{
		this.id = id;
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
		return crossingAxisID;
	}
	
	public void setCrossingAxisID(long crossingAxisID)
	{
		this.crossingAxisID = crossingAxisID;
	}
	
	public Crosses getCrosses()
	{
		return crosses;
	}
	
	public void setCrosses(Crosses crosses)
	{
		this.crosses = crosses;		
	}
	
	public double getCrossesValue()
	{
		return crossesValue;
	}
	
	public void setCrossesValue(double crossesValue)
	{
		this.crossesValue = crossesValue;
	}
	
	public boolean isDelete()
	{
		return delete;
	}
	
	public void setDelete(boolean delete)
	{
		this.delete = delete;
	}
		
	public MajorGridlines getMajorGridlines()
	{
		return majorGridlines;
	}
	
	public void setMajorGridlines(MajorGridlines majorGridlines)
	{
		this.majorGridlines = majorGridlines;
	}
	
	public TickMark getMajorTickMark() 
	{
		return majorTickMark;
	}
	
	public void setMajorTickMark(TickMark majorTickMark) 
	{
		this.majorTickMark = majorTickMark;
	}

	public MinorGridlines getMinorGridlines()
	{
		return minorGridlines;
	}
	
	public void setMinorGridlines(MinorGridlines minorGridlines)
	{
		this.minorGridlines = minorGridlines;
	}
	
	public TickMark getMinorTickMark() 
	{
		return minorTickMark;
	}
	
	public void setMinorTickMark(TickMark minorTickMark) 
	{
		this.minorTickMark = minorTickMark;
	}
	
	public NumberFormat getNumberFormat()
	{
		return numberFormat;
	}
	
	public void setNumberFormat(NumberFormat numberFormat)
	{
		this.numberFormat = numberFormat;
	}
	
	public Scaling getScaling()
	{
		return scaling;
	}
	
	public void setScaling(Scaling scaling)
	{
		this.scaling = scaling;
	}
	
	/**
	 * Returns the live instance, not a copy, so edits to it change this axis's output.
	 */
	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}
	
	public TickLabelPosition getTickLabelPosition()
	{
		return tickLabelPosition;
	}
	
	public void setTickLabelPosition(TickLabelPosition tickLabelPosition)
	{
		this.tickLabelPosition = tickLabelPosition;
	}	
	
	public int getTickLabelSkip()
	{
		return tickLabelSkip;
	}
	
	public void setTickLabelSkip(int tickLabelSkip)
	{
		this.tickLabelSkip = tickLabelSkip;
	}
	
	public int getTickMarkSkip()
	{
		return tickMarkSkip;
	}
	
	public void setTickMarkSkip(int tickMarkSkip)
	{
		this.tickMarkSkip = tickMarkSkip;
	}
	
	public Title getTitle()
	{
		return title;
	}
	
	public void setTitle(Title title)
	{
		this.title = title;
	}
	
	/**
	 * Returns the live instance; edits to it show up in toString.
	 */
	public TextProperties getTextProperties()
	{
		return textProperties;
	}
	
}
