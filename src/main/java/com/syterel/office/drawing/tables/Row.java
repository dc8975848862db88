/*
 * Models one table row read from an a:tr element: the h attribute becomes a Unit and each tc child
 * becomes a Cell appended in document order, while extLst content is skipped. Reading stops on the
 * tr end event and leaves the reader there. toString writes the height back through
 * toEnglishMetricUnit and then the cells in list order, and clone deep-copies both.
 */
package com.syterel.office.drawing.tables;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Row
{
	/**
	 * Never null; getCells hands out this live list, so callers add or remove cells on it
	 * directly.
	 */
	private List<Cell> cells;
	private Unit height;

	public Row()
	{
		cells = new ArrayList<Cell>();
	}

	Row(InternalXMLStreamReader reader) throws XMLStreamException
	{
		cells = new ArrayList<Cell>();
		readFromStream(reader);
	}

	/**
	 * Requires the reader on the tr start event, since h is read from the current event; an empty
	 * or missing h leaves height null and toString then writes a bare <a:tr>.
	 */
	private void readFromStream(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String heightString = reader.get().getAttributeValue(null, "h");

		if (heightString != null && heightString.length() > 0)
		{
			height = new Unit(heightString);
		}

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("tc") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Cell consumes events from the shared reader; the tr end check and next() below
				// then run on whatever event it leaves current.
				Cell cell = new Cell(reader);
				cells.add(cell);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("extLst") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}	
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("tr") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Row clone()
	{
		Row copy = new Row();

		for (Cell cell : cells)
		{
			copy.cells.add(cell.clone());
		}

		if (this.height != null)
		{
			copy.height = this.height.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml;

		if (height != null)
		{
			xml = "<a:tr h=\"" + height.toEnglishMetricUnit() + "\"" + ">";
		}
		else
		{
			xml = "<a:tr>";
		}

		// Null entries in the list are skipped rather than written.
		for (int i = 0; i < cells.size(); i++)
		{
			if (cells.get(i) != null)
			{
				xml += cells.get(i).toString();
			}			
		}

		xml += "</a:tr>";

		return xml;
	}

	public List<Cell> getCells()
	{
		return cells;
	}

	public Unit getHeight()
	{
		return height;
	}

	public void setHeight(Unit value)
	{
		height = value;
	}
}
