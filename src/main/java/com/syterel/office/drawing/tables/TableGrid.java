/*
 * Holds the a:tblGrid column list of a table, one TableGridColumn per a:gridCol in document order.
 * The reader constructor adds a column for each a:gridCol start tag until the closing a:tblGrid
 * tag, and clone and toString walk the same list in that order.
 */
package com.syterel.office.drawing.tables;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid columns of a table.
 */
public class TableGrid
{
	private List<TableGridColumn> columns = new ArrayList<TableGridColumn>();

	public TableGrid()
	{
		
	}

	TableGrid(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gridCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Only the w attribute of a:gridCol is used, passed as text to Unit; anything else
				// inside a:gridCol is passed over by the loop's next().
				columns.add(new TableGridColumn(new Unit(reader.get().getAttributeValue(null, "w"))));
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblGrid") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public TableGrid clone()
	{
		TableGrid copy = new TableGrid();

		for (TableGridColumn column : columns)
		{
			copy.columns.add(column.clone());
		}

		return copy;
	}

	public String toString()
	{
		// An empty grid still produces the a:tblGrid start and end tags with nothing between them.
		String str = "<a:tblGrid>";

		for (TableGridColumn column : columns)
		{
			str += column.toString();
		}

		return str + "</a:tblGrid>";
	}
}
