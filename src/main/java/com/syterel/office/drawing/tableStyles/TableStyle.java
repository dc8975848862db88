/*
 * Maps a DrawingML tblStyle element to an object and back. The element is a named table style with
 * styleId and styleName attributes and fourteen optional part styles: whole table, background, two
 * horizontal and two vertical bands, first and last row and column, and four corner cells. The
 * reader constructor reads the two attributes, then walks the pull stream, handing each recognised
 * start element to its part type's constructor until the closing tblStyle tag. toString writes the
 * attributes and parts in a fixed schema order whatever the input order was, and clone copies each
 * non-null part through its own clone.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class TableStyle 
{
	/**
	 * Each of the fourteen part fields holds the parsed child element of the matching DrawingML
	 * name, or null when it is absent. All are optional and independent of each other.
	 */
	private Band1Horizontal band1Horizontal;
	private Band1Vertical band1Vertical;
	private Band2Horizontal band2Horizontal;
	private Band2Vertical band2Vertical;
	private FirstColumn firstColumn;
	private FirstRow firstRow;
	private LastColumn lastColumn;
	private LastRow lastRow;
	private NortheastCell northeastCell;
	private NorthwestCell northwestCell;
	private SoutheastCell southeastCell;
	private SouthwestCell southwestCell;
	private TableBackground tableBackground;
	private WholeTable wholeTable;
	/**
	 * Holds the styleId attribute, exposed through getId and setId rather than under its own name.
	 * Null leaves the attribute out of toString.
	 */
	private String styleId;
	/**
	 * Holds the styleName attribute, exposed through getName and setName. Null leaves the
	 * attribute out of toString.
	 */
	private String styleName;
	
	/**
	 * Leaves every part and both attributes null. clone starts from here, and toString on such an
	 * object yields an empty a:tblStyle element pair.
	 */
	public TableStyle()
	{
		
	}
	
	/**
	 * Public, unlike the part-level reader constructors, so code outside this package can parse a
	 * table style. The reader must be on the tblStyle start element, because the attributes are
	 * taken from the current event before the loop moves.
	 */
	public TableStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read before the loop advances, since attribute values belong to the start-element event
		// the reader is on now.
		styleId = reader.get().getAttributeValue(null, "styleId");
		styleName = reader.get().getAttributeValue(null, "styleName");
    	
    	while (true)
    	{
    		// Dispatches on local name plus the DrawingML main namespace URI. The first pass sees
    		// the tblStyle start tag itself, which matches no branch and is passed by next(). A
    		// part that appears twice keeps only the later one.
    		if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1H") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			// Each part constructor receives the shared reader, so where it leaves the cursor
    			// decides what this loop inspects next.
    			band1Horizontal = new Band1Horizontal(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			band1Vertical = new Band1Vertical(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2H") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			band2Horizontal = new Band2Horizontal(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			band2Vertical = new Band2Vertical(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			firstColumn = new FirstColumn(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			firstRow = new FirstRow(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			lastColumn = new LastColumn(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			lastRow = new LastRow(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("neCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			northeastCell = new NortheastCell(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nwCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			northwestCell = new NorthwestCell(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("seCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			southeastCell = new SoutheastCell(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("swCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			southwestCell = new SouthwestCell(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblBg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			tableBackground = new TableBackground(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wholeTbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			wholeTable = new WholeTable(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			// extLst content is passed over without being stored, so toString never writes
    			// extensions back. The outer loop's next() then steps past the extLst end tag.
    			while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
        		{
        			reader.get().next();
        		}
    		}
    		
    		// Tested after dispatch and before next(), so parsing ends with the reader on the
    		// tblStyle end tag rather than beyond it.
    		if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			break;
    		}
    		
    		// Advances one event; unrecognised elements, text and whitespace inside tblStyle are
    		// ignored this way.
    		reader.get().next();
    	}
	}
	
	@Override
	public TableStyle clone()
	{
		// Parts left null here stay null in the copy. Each non-null part is set to the result of
		// its own clone() instead of the same object being shared.
		TableStyle copy = new TableStyle();
		
		if(band1Horizontal != null)
		{
			copy.band1Horizontal = band1Horizontal.clone();
		}
		if(band1Vertical != null)
		{
			copy.band1Vertical = band1Vertical.clone();
		}
		if(band2Horizontal != null)
		{
			copy.band2Horizontal = band2Horizontal.clone();
		}		
		if(band2Vertical != null)
		{
			copy.band2Vertical = band2Vertical.clone();
		}		
		if(firstColumn != null)
		{
			copy.firstColumn = firstColumn.clone();
		}		
		if(firstRow != null)
		{
			copy.firstRow = firstRow.clone();
		}		
		if(lastColumn != null)
		{
			copy.lastColumn = lastColumn.clone();
		}		
		if(lastRow != null)
		{
			copy.lastRow = lastRow.clone();
		}		
		if(northeastCell != null)
		{
			copy.northeastCell = northeastCell.clone();
		}		
		if(northwestCell != null)
		{
			copy.northwestCell = northwestCell.clone();
		}		
		if(southeastCell != null)
		{
			copy.southeastCell = southeastCell.clone();
		}		
		if(southwestCell != null)
		{
			copy.southwestCell = southwestCell.clone();
		}		
		if(tableBackground != null)
		{
			copy.tableBackground = tableBackground.clone();
		}		
		if(wholeTable != null)
		{
			copy.wholeTable = wholeTable.clone();
		}		
		
		// Strings are immutable, so reusing the same references is enough to copy the attributes.
		copy.styleId = styleId;
		copy.styleName = styleName;
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		// The opening tag is built in pieces so each attribute is written only when non-null. For
		// example, styleId set and styleName null gives <a:tblStyle styleId="..."> with no
		// styleName. Values pass through Util.encodeEscapeCharacters before being wrapped in
		// double quotes.
		String str = "<a:tblStyle";
		
		if(styleId != null)
		{
			str += " styleId=\"" + Util.encodeEscapeCharacters(styleId) + "\"";
		}
		if(styleName != null)
		{
			str += " styleName=\"" + Util.encodeEscapeCharacters(styleName) + "\"";
		}
		
		str += ">";
		
		// Parts are written in the sequence the DrawingML schema defines for tblStyle: tblBg,
		// wholeTbl, band1H, band2H, band1V, band2V, lastCol, firstCol, lastRow, seCell, swCell,
		// firstRow, neCell, nwCell. This differs from both the field order and the order
		// readContent tests. Keep it when adding or moving parts, since element order is part of
		// the schema.
		if(tableBackground != null)
		{
			str += tableBackground.toString();
		}
		if(wholeTable != null)
		{
			str += wholeTable.toString();
		}		
		// Both horizontal bands are written before either vertical band.
		if(band1Horizontal != null)
		{
			str += band1Horizontal.toString();
		}
		if(band2Horizontal != null)
		{
			str += band2Horizontal.toString();
		}		
		if(band1Vertical != null)
		{
			str += band1Vertical.toString();
		}
		if(band2Vertical != null)
		{
			str += band2Vertical.toString();
		}		
		// lastCol precedes firstCol here, and lastRow with the two south corners precedes firstRow
		// with the two north corners.
		if(lastColumn != null)
		{
			str += lastColumn.toString();
		}
		if(firstColumn != null)
		{
			str += firstColumn.toString();
		}		
		if(lastRow != null)
		{
			str += lastRow.toString();
		}
		if(southeastCell != null)
		{
			str += southeastCell.toString();
		}
		if(southwestCell != null)
		{
			str += southwestCell.toString();
		}		
		if(firstRow != null)
		{
			str += firstRow.toString();
		}
		if(northeastCell != null)
		{
			str += northeastCell.toString();
		}		
		if(northwestCell != null)
		{
			str += northwestCell.toString();
		}
		
		// The closing tag is always written, so a style with no parts still yields a complete
		// element pair.
		str += "</a:tblStyle>";
		
		return str;
	}
	
	/**
	 * @return the band1Horizontal
	 */
	public Band1Horizontal getBand1Horizontal() 
	{
		return band1Horizontal;
	}

	/**
	 * @param band1Horizontal the band1Horizontal to set
	 */
	public void setBand1Horizontal(Band1Horizontal band1Horizontal) 
	{
		this.band1Horizontal = band1Horizontal;
	}

	/**
	 * @return the band1Vertical
	 */
	public Band1Vertical getBand1Vertical() 
	{
		return band1Vertical;
	}

	/**
	 * @param band1Vertical the band1Vertical to set
	 */
	public void setBand1Vertical(Band1Vertical band1Vertical) 
	{
		this.band1Vertical = band1Vertical;
	}

	/**
	 * @return the band2Horizontal
	 */
	public Band2Horizontal getBand2Horizontal() 
	{
		return band2Horizontal;
	}

	/**
	 * @param band2Horizontal the band2Horizontal to set
	 */
	public void setBand2Horizontal(Band2Horizontal band2Horizontal) 
	{
		this.band2Horizontal = band2Horizontal;
	}

	/**
	 * @return the band2Vertical
	 */
	public Band2Vertical getBand2Vertical() 
	{
		return band2Vertical;
	}

	/**
	 * @param band2Vertical the band2Vertical to set
	 */
	public void setBand2Vertical(Band2Vertical band2Vertical) 
	{
		this.band2Vertical = band2Vertical;
	}

	/**
	 * @return the firstColumn
	 */
	public FirstColumn getFirstColumn() 
	{
		return firstColumn;
	}

	/**
	 * @param firstColumn the firstColumn to set
	 */
	public void setFirstColumn(FirstColumn firstColumn) 
	{
		this.firstColumn = firstColumn;
	}

	/**
	 * @return the firstRow
	 */
	public FirstRow getFirstRow() 
	{
		return firstRow;
	}

	/**
	 * @param firstRow the firstRow to set
	 */
	public void setFirstRow(FirstRow firstRow) 
	{
		this.firstRow = firstRow;
	}

	/**
	 * @return the lastColumn
	 */
	public LastColumn getLastColumn() 
	{
		return lastColumn;
	}

	/**
	 * @param lastColumn the lastColumn to set
	 */
	public void setLastColumn(LastColumn lastColumn) 
	{
		this.lastColumn = lastColumn;
	}

	/**
	 * @return the lastRow
	 */
	public LastRow getLastRow() 
	{
		return lastRow;
	}

	/**
	 * @param lastRow the lastRow to set
	 */
	public void setLastRow(LastRow lastRow) 
	{
		this.lastRow = lastRow;
	}

	/**
	 * @return the northeastCell
	 */
	public NortheastCell getNortheastCell() 
	{
		return northeastCell;
	}

	/**
	 * @param northeastCell the northeastCell to set
	 */
	public void setNortheastCell(NortheastCell northeastCell) 
	{
		this.northeastCell = northeastCell;
	}

	/**
	 * @return the northwestCell
	 */
	public NorthwestCell getNorthwestCell() 
	{
		return northwestCell;
	}

	/**
	 * @param northwestCell the northwestCell to set
	 */
	public void setNorthwestCell(NorthwestCell northwestCell) 
	{
		this.northwestCell = northwestCell;
	}

	/**
	 * @return the southeastCell
	 */
	public SoutheastCell getSoutheastCell() 
	{
		return southeastCell;
	}

	/**
	 * @param southeastCell the southeastCell to set
	 */
	public void setSoutheastCell(SoutheastCell southeastCell) 
	{
		this.southeastCell = southeastCell;
	}

	/**
	 * @return the southwestCell
	 */
	public SouthwestCell getSouthwestCell() 
	{
		return southwestCell;
	}

	/**
	 * @param southwestCell the southwestCell to set
	 */
	public void setSouthwestCell(SouthwestCell southwestCell) 
	{
		this.southwestCell = southwestCell;
	}

	/**
	 * @return the tableBackground
	 */
	public TableBackground getTableBackground() 
	{
		return tableBackground;
	}

	/**
	 * @param tableBackground the tableBackground to set
	 */
	public void setTableBackground(TableBackground tableBackground) 
	{
		this.tableBackground = tableBackground;
	}

	/**
	 * @return the wholeTable
	 */
	public WholeTable getWholeTable() 
	{
		return wholeTable;
	}

	/**
	 * @param wholeTable the wholeTable to set
	 */
	public void setWholeTable(WholeTable wholeTable) 
	{
		this.wholeTable = wholeTable;
	}

	/**
	 * @return the styleId
	 */
	public String getId() 
	{
		// The field behind this accessor pair is styleId, the attribute name that toString writes.
		return styleId;
	}

	/**
	 * @param id the styleId to set
	 */
	public void setId(String id) 
	{
		// Any string is accepted with no format check; null drops the styleId attribute from
		// toString output.
		this.styleId = id;
	}

	/**
	 * @return the styleName
	 */
	public String getName() 
	{
		return styleName;
	}

	/**
	 * @param name the styleName to set
	 */
	public void setName(String name) 
	{
		// Stored into styleName; null drops that attribute from toString output.
		this.styleName = name;
	}
}
