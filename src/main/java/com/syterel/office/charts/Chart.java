/*
 * Reads, copies and writes the c:chart element of a chart part. The package-private constructor
 * passes a stream reader to parse, which walks events until the closing c:chart tag. It hands each
 * known child's start tag to that child type's constructor and stores flags and enums from val
 * attributes. copy builds a new Chart from each child's clone, and toString rebuilds the XML by
 * string concatenation in a fixed order. A parse followed by toString therefore normalises element
 * order and writes explicit values for flags that were absent.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The c:chart element of a chart part, and the base class of the chart types in a plot area.
 */
public class Chart
{
	/**
	 * Optional children stay null when absent from the input and are then left out of toString.
	 */
	Title title;
	boolean autoTitleDeleted;
	/**
	 * Filled from every c:pivotFmt start tag seen while parsing; toString wraps them in a single
	 * c:pivotFmts element only when the list is non-empty.
	 */
	List<PivotFormat> pivotFormats = new ArrayList<PivotFormat>();
	View3D view3D;
	Floor floor;
	SideWall sideWall;
	BackWall backWall;
	/**
	 * Starts as an empty PlotArea rather than null, so toString writes a plot area even for a
	 * chart built with the no-argument constructor or parsed without c:plotArea.
	 */
	PlotArea plotArea = new PlotArea();
	Legend legend;
	boolean plotVisibleOnly;
	/**
	 * NONE is the unset marker: parsing yields it for missing or unrecognised dispBlanksAs text,
	 * and toString omits c:dispBlanksAs while it holds.
	 */
	DisplayBlanksAs displayBlanksAs = DisplayBlanksAs.NONE;
	boolean showDataLabelsOverMaximum;

	public Chart()
	{

	}

	/**
	 * Returns with the reader positioned on the closing c:chart tag, because parse breaks there
	 * without advancing.
	 */
	Chart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass inspects the current event and may hand it to a child constructor. It then
		// checks for the closing c:chart tag and only after that advances one event, so an end tag
		// with any other name just falls through to next().
		while (true)
		{
			// Every branch requires the chart namespace as well as the local name, so an element
			// of the same name in another namespace is passed over like any unknown event.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("title") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				title = new Title(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("autoTitleDeleted") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// A missing or empty val leaves the field at its default, so a c:autoTitleDeleted
				// element with no val keeps false.
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					autoTitleDeleted = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pivotFmt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Each c:pivotFmt adds an entry rather than replacing one, so three pivot formats
				// give a list of size 3 in document order.
				pivotFormats.add(new PivotFormat(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("view3D") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				view3D = new View3D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("floor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				floor = new Floor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sideWall") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				sideWall = new SideWall(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("backWall") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				backWall = new BackWall(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("plotArea") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				plotArea = new PlotArea(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("legend") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				legend = new Legend(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("plotVisOnly") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					plotVisibleOnly = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dispBlanksAs") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					displayBlanksAs = ChartsEnumUtil.parseDisplayBlanksAs(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showDLblsOverMax") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				String value = reader.get().getAttributeValue(null, "val");

				if (value != null && value.length() > 0)
				{
					showDataLabelsOverMaximum = ChartsEnumUtil.parseBoolean(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// Skips every event up to the closing extLst tag, so extension content is dropped
				// and none of its elements can reach the branches above; the end check then sees
				// extLst, not chart, and next() moves past it.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")))
				{
					reader.get().next();
				}
			}

			// Checked after the branches so the loop stops on the closing tag itself, leaving that
			// position to the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Builds a new Chart through the public constructor and then replaces each child with its
	 * clone. If this chart's plotArea is null, the copy keeps the fresh PlotArea from its own
	 * field initialiser instead of null.
	 */
	public Chart copy()
	{
		Chart copy = new Chart();

		if (title != null)
		{
			copy.title = title.clone();
		}

		if (view3D != null)
		{
			copy.view3D = view3D.clone();
		}

		if (floor != null)
		{
			copy.floor = floor.clone();
		}

		if (sideWall != null)
		{
			copy.sideWall = sideWall.clone();
		}

		if (backWall != null)
		{
			copy.backWall = backWall.clone();
		}

		if (plotArea != null)
		{
			copy.plotArea = plotArea.clone();
		}

		if (legend != null)
		{
			copy.legend = legend.clone();
		}

		// The copy gets its own list, so adding to or removing from either chart's pivotFormats
		// does not affect the other.
		for (PivotFormat item : pivotFormats)
		{
			copy.pivotFormats.add(item.clone());
		}

		copy.autoTitleDeleted = autoTitleDeleted;
		copy.plotVisibleOnly = plotVisibleOnly;
		copy.displayBlanksAs = displayBlanksAs;
		copy.showDataLabelsOverMaximum = showDataLabelsOverMaximum;

		return copy;
	}

	/**
	 * Delegates to copy, so Object.clone is never invoked and no CloneNotSupportedException can
	 * arise even though Chart does not implement Cloneable.
	 */
	@Override
	public Chart clone()
	{
		return copy();
	}

	@Override
	public String toString()
	{
		// The c: prefix is written literally, and no namespace declaration is emitted by this
		// method.
		String xml = "<c:chart>";

		if (title != null)
		{
			xml += title.toString();
		}

		// autoTitleDeleted and plotVisOnly are always written as 1 or 0, so an element absent from
		// the input comes back out explicitly as val="0".
		if (autoTitleDeleted)
		{
			xml += "<c:autoTitleDeleted val=\"1\" />";
		}
		else
		{
			xml += "<c:autoTitleDeleted val=\"0\" />";
		}

		if (pivotFormats.size() > 0)
		{
			xml += "<c:pivotFmts>";

			for (int i = 0; i < pivotFormats.size(); i++)
			{
				xml += pivotFormats.get(i).toString();
			}

			xml += "</c:pivotFmts>";
		}

		if (view3D != null)
		{
			xml += view3D.toString();
		}

		if (floor != null)
		{
			xml += floor.toString();
		}

		if (sideWall != null)
		{
			xml += sideWall.toString();
		}

		if (backWall != null)
		{
			xml += backWall.toString();
		}

		if (plotArea != null)
		{
			xml += plotArea.toString();
		}

		if (legend != null)
		{
			xml += legend.toString();
		}

		if (plotVisibleOnly)
		{
			xml += "<c:plotVisOnly val=\"1\" />";
		}
		else
		{
			xml += "<c:plotVisOnly val=\"0\" />";
		}

		// Written only when set: a chart parsed with dispBlanksAs gap writes gap back, while an
		// unrecognised value became NONE during parsing and is dropped here.
		if (displayBlanksAs != DisplayBlanksAs.NONE)
		{
			xml += "<c:dispBlanksAs val=\"" + ChartsEnumUtil.formatDisplayBlanksAs(displayBlanksAs) + "\" />";
		}

		// Unlike the two flags above, false here writes nothing.
		if (showDataLabelsOverMaximum)
		{
			xml += "<c:showDLblsOverMax val=\"1\" />";
		}

		xml += "</c:chart>";

		return xml;
	}
}
