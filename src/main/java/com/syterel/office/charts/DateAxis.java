/*
 * Models a chart date axis: its identifiers, scaling, gridlines, title, tick marks, crossing rules
 * and time units. The package-private constructor delegates to parse, which reads one event at a
 * time from a shared streaming reader until the closing dateAx tag. Nested elements are handed to
 * their own reader-driven constructors. Numeric fields use sentinel defaults (-1 or
 * Integer.MIN_VALUE) and enum fields use NONE to mean "not set", and toString omits such values.
 * clone deep-copies every nested object so that the copy can be changed on its own.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Date axis of a chart (c:dateAx).
 */
public class DateAxis implements IAxis
{
	/**
	 * -1 means no axis id was read; toString writes c:axId only for ids above -1. The value is a
	 * long because Long.parseLong reads it.
	 */
	private long axisID = -1;
	private Scaling scaling;
	private boolean delete;
	/**
	 * NONE stands for "not read": toString skips axPos while position is NONE.
	 */
	private AxisPosition position = AxisPosition.NONE;
	private MajorGridlines majorGridlines;
	private MinorGridlines minorGridlines;
	private Title title;
	private NumberFormat numberFormat;
	/**
	 * Unlike position, both tick marks are always written, whatever their value, including the
	 * NONE default.
	 */
	private TickMark majorTickMark = TickMark.NONE;
	private TickMark minorTickMark = TickMark.NONE;
	private TickLabelPosition tickLabelPosition = TickLabelPosition.NONE;
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	private TextProperties textProperties = new TextProperties();
	/**
	 * Holds the id read from crossAx and uses the same -1 sentinel as axisID.
	 */
	private long crossingAxisID = -1;
	private Crosses crosses = Crosses.NONE;
	/**
	 * Integer.MIN_VALUE, widened to a double, is the "unset" sentinel. A parsed crossesAt is
	 * written only when it is strictly greater, so any real value such as 0 or -5.5 is kept.
	 */
	private double crossesValue = Integer.MIN_VALUE;
	private boolean auto;
	/**
	 * -1 marks an unset offset; a parsed lblOffset of 0 or more is written back.
	 */
	private int labelOffset = -1;
	/**
	 * The time-unit strings are kept exactly as read and escaped only when toString writes them.
	 * null means the element was absent or had an empty val.
	 */
	private String baseTimeUnit;
	/**
	 * -1 marks an unset unit. Only values greater than -1 are written, so a parsed -1 and the
	 * default produce the same output.
	 */
	private double majorUnit = -1;
	private String majorTimeUnit;
	private double minorUnit = -1;
	private String minorTimeUnit;

	public DateAxis()
	{

	}

	/**
	 * The reader must be on the dateAx start tag; parse leaves it on the matching end tag for the
	 * caller to step past.
	 */
	DateAxis(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	/**
	 * On each pass the current event is matched against the known child names (only one branch
	 * runs), then tested for the closing dateAx tag, then the reader advances. Elements that match
	 * no branch are stepped over event by event.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axId") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// Long.parseLong throws NumberFormatException on a non-numeric val. Nothing
					// here catches it, so the whole axis parse fails.
					axisID = Long.parseLong(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scaling") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Scaling, gridlines, title and number format each consume their own subtree on
				// the shared reader. When a constructor returns, this loop is on that child's end
				// tag, and the next() call below moves past it.
				scaling = new Scaling(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("delete") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					delete = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("axPos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// The mapping from text to AxisPosition is done by ChartsEnumUtil; a missing
					// or empty val leaves the NONE default in place.
					position = ChartsEnumUtil.parseAxisPosition(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("majorGridlines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				majorGridlines = new MajorGridlines(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minorGridlines") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				minorGridlines = new MinorGridlines(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("title") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				title = new Title(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				numberFormat = new NumberFormat(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("majorTickMark") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					majorTickMark = ChartsEnumUtil.parseTickMark(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minorTickMark") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					minorTickMark = ChartsEnumUtil.parseTickMark(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tickLblPos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					tickLabelPosition = ChartsEnumUtil.parseTickLabelPosition(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				chartShapeProperties = new ChartShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				textProperties = new TextProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("crossAx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					crossingAxisID = Long.parseLong(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("crosses") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					crosses = ChartsEnumUtil.parseCrosses(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("crossesAt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// Double.parseDouble accepts forms such as "1E3". After parsing, the value is
					// stored only as a double, so on output it is re-rendered by Double.toString
					// rather than copied as text.
					crossesValue = Double.parseDouble(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("auto") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					auto = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lblOffset") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					labelOffset = Integer.parseInt(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("baseTimeUnit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					// The raw attribute text is kept without validation; any value ChartsEnumUtil
					// does not know still round-trips.
					baseTimeUnit = value;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("majorUnit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					majorUnit = Double.parseDouble(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("majorTimeUnit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					majorTimeUnit = value;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minorUnit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					minorUnit = Double.parseDouble(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("minorTimeUnit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					minorTimeUnit = value;
				}
			}

			// Only an end tag named dateAx in the chart namespace stops the loop; the end tags of
			// nested children have other names and pass through.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dateAx") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Primitive, enum and String fields are copied directly (Strings and enum constants are
	 * immutable, so sharing them is harmless). Nested objects are cloned when non-null, so the
	 * copy shares no mutable state with this axis.
	 */
	@Override
	public DateAxis clone()
	{
		DateAxis copy = new DateAxis();

		copy.axisID = axisID;
		copy.delete = delete;
		copy.position = position;
		copy.majorTickMark = majorTickMark;
		copy.minorTickMark = minorTickMark;
		copy.tickLabelPosition = tickLabelPosition;
		copy.crossingAxisID = crossingAxisID;
		copy.crosses = crosses;
		copy.crossesValue = crossesValue;
		copy.auto = auto;
		copy.labelOffset = labelOffset;
		copy.baseTimeUnit = baseTimeUnit;
		copy.majorUnit = majorUnit;
		copy.majorTimeUnit = majorTimeUnit;
		copy.minorUnit = minorUnit;
		copy.minorTimeUnit = minorTimeUnit;

		if (scaling != null)
		{
			copy.scaling = scaling.clone();
		}

		if (majorGridlines != null)
		{
			copy.majorGridlines = majorGridlines.clone();
		}

		if (minorGridlines != null)
		{
			copy.minorGridlines = minorGridlines.clone();
		}

		if (title != null)
		{
			copy.title = title.clone();
		}

		if (numberFormat != null)
		{
			copy.numberFormat = numberFormat.clone();
		}

		// These two need no null check because they are initialized at declaration and only ever
		// replaced with new instances.
		copy.chartShapeProperties = chartShapeProperties.clone();
		copy.textProperties = textProperties.clone();

		return copy;
	}

	/**
	 * Appends the children in a fixed order that matches the field order of the parse. Moving a
	 * block changes the element order of the output.
	 */
	@Override
	public String toString()
	{
		String xml = "<c:dateAx>";

		if (axisID > -1)
		{
			xml += "<c:axId val=\"" + axisID + "\" />";
		}

		if (scaling != null)
		{
			xml += scaling.toString();
		}

		// delete is always written, as val="1" or val="0", unlike the flags that are omitted when
		// false.
		if (delete)
		{
			xml += "<c:delete val=\"1\" />";
		}
		else
		{
			xml += "<c:delete val=\"0\" />";
		}

		if (position != AxisPosition.NONE)
		{
			xml += "<c:axPos val=\"" + ChartsEnumUtil.formatAxisPosition(position) + "\" />";
		}

		if (majorGridlines != null)
		{
			xml += majorGridlines.toString();
		}

		if (minorGridlines != null)
		{
			xml += minorGridlines.toString();
		}

		if (title != null)
		{
			xml += title.toString();
		}

		if (numberFormat != null)
		{
			xml += numberFormat.toString();
		}

		// These are written even when the fields still hold the NONE default, so the output
		// depends on what formatTickMark returns for NONE.
		xml += "<c:majorTickMark val=\"" + ChartsEnumUtil.formatTickMark(majorTickMark) + "\" />";
		xml += "<c:minorTickMark val=\"" + ChartsEnumUtil.formatTickMark(minorTickMark) + "\" />";

		if (tickLabelPosition != TickLabelPosition.NONE)
		{
			xml += "<c:tickLblPos val=\"" + ChartsEnumUtil.formatTickLabelPosition(tickLabelPosition) + "\" />";
		}

		// The shape and text property blocks are rendered first and kept only when their helpers
		// judge the result non-empty, so defaults add nothing.
		String shapeXml = chartShapeProperties.toString();

		if (!ChartShapeProperties.isEmptyElement(shapeXml))
		{
			xml += shapeXml;
		}

		String textXml = textProperties.toString();

		if (!TextProperties.isEmpty(textXml))
		{
			xml += textXml;
		}

		if (crossingAxisID > -1)
		{
			xml += "<c:crossAx val=\"" + crossingAxisID + "\" />";
		}

		if (crosses != Crosses.NONE)
		{
			xml += "<c:crosses val=\"" + ChartsEnumUtil.formatCrosses(crosses) + "\" />";
		}

		// Example: crossesAt val="0" parses to 0.0, which is greater than the sentinel, so the
		// output is val="0.0" because Double.toString always writes a decimal point.
		if (crossesValue > Integer.MIN_VALUE)
		{
			xml += "<c:crossesAt val=\"" + Double.toString(crossesValue) + "\" />";
		}

		// auto, like delete, is always present in the output, with 0 when the flag is false.
		if (auto)
		{
			xml += "<c:auto val=\"1\" />";
		}
		else
		{
			xml += "<c:auto val=\"0\" />";
		}

		if (labelOffset > -1)
		{
			xml += "<c:lblOffset val=\"" + labelOffset + "\" />";
		}

		if (baseTimeUnit != null)
		{
			// Escaping happens only here, on output. The stored string keeps the text as the
			// reader delivered it.
			xml += "<c:baseTimeUnit val=\"" + Util.encodeEscapeCharacters(baseTimeUnit) + "\" />";
		}

		// Example: majorUnit val="7" is stored as 7.0 and written back as val="7.0". The default
		// of -1 fails the test and is omitted.
		if (majorUnit > -1)
		{
			xml += "<c:majorUnit val=\"" + Double.toString(majorUnit) + "\" />";
		}

		if (majorTimeUnit != null)
		{
			xml += "<c:majorTimeUnit val=\"" + Util.encodeEscapeCharacters(majorTimeUnit) + "\" />";
		}

		if (minorUnit > -1)
		{
			xml += "<c:minorUnit val=\"" + Double.toString(minorUnit) + "\" />";
		}

		if (minorTimeUnit != null)
		{
			xml += "<c:minorTimeUnit val=\"" + Util.encodeEscapeCharacters(minorTimeUnit) + "\" />";
		}

		xml += "</c:dateAx>";

		return xml;
	}
}
