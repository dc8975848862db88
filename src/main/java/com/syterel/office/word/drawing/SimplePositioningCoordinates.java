package com.syterel.office.word.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;
import com.syterel.office.drawing.Point2D;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A wp:simplePos point. Its x and y may each be null when not given.
 */
public class SimplePositioningCoordinates extends Point2D
{
	public SimplePositioningCoordinates()
	{

	}

	/// <param name="x">The x coordinate.</param>
	/// <param name="y">The y coordinate.</param>
	public SimplePositioningCoordinates(Unit x, Unit y)
	{
		this.x = x;
		this.y = y;
	}
	
	/// <param name="x">The x coordinate. Unit is EMUs (English metric units).</param>
	/// <param name="y">The y coordinate. Unit is EMUs (English metric units).</param>
	public SimplePositioningCoordinates(long x, long y)
	{
		this.x = new Unit(x, UnitType.ENGLISH_METRIC_UNIT);
		this.y = new Unit(y, UnitType.ENGLISH_METRIC_UNIT);
	}

	/**
	 * The reader must sit on the simplePos start element. Attributes that are absent or empty
	 * leave the coordinate null, and the read then moves on to the matching end tag.
	 */
	SimplePositioningCoordinates(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		String x = xmlReader.get().getAttributeValue(null, "x");
		String y = xmlReader.get().getAttributeValue(null, "y");

		if (x != null && x.length() > 0)
		{
			this.x = new Unit(x);
		}

		if (y != null && y.length() > 0)
		{
			this.y = new Unit(y);
		}

		while (true)
		{
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("simplePos") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			xmlReader.get().next();
		}
	}

	/// <summary>
	/// Retrieves a clone (deep copy) of this object instance.
	/// </summary>
	/// <returns>The method returns the object instance.</returns>
	@Override
	public SimplePositioningCoordinates clone()
	{
		SimplePositioningCoordinates clone = new SimplePositioningCoordinates();

		if (x != null)
		{
			clone.x = x.clone();
		}

		if (y != null)
		{
			clone.y = y.clone();
		}

		return clone;
	}

	/**
	 * Coordinates are always written as EMU values, and a null coordinate leaves out its attribute
	 * entirely.
	 */
	@Override
	public String toString()
	{
		String xml = "";

		String attributes = "";

		if (x != null)
		{
			attributes += " x=\"" + x.toEnglishMetricUnit() + "\"";
		}

		if (y != null)
		{
			attributes += " y=\"" + y.toEnglishMetricUnit() + "\"";
		}

		xml = "<wp:simplePos" + attributes + "/>";

		return xml;
	}
}
