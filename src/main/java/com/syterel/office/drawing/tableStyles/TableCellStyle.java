/*
 * Maps a DrawingML tcStyle element to up to three optional parts (cell borders, a fill, a fill
 * reference) and back. The reader constructor walks the pull stream and hands the shared reader to
 * a part's own constructor whenever a matching start element appears, stopping at the closing
 * tcStyle tag. toString writes the non-null parts inside a:tcStyle, and clone builds a copy
 * through the no-argument constructor. Absent parts stay null and are skipped by both.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.FillEffect;
import com.syterel.office.drawing.FillReference;
import com.syterel.xml.stream.XMLStreamException;

public class TableCellStyle
{
	private FillEffect fillEffect;
	private FillReference fillReference;
	private TableCellBorders tableCellBorders;
	
	public TableCellStyle()
	{
		
	}
	
	/**
	 * Package-private, and parsing starts from wherever the reader already is. It returns with the
	 * reader left on the tcStyle end tag.
	 */
	TableCellStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
    	{
    		// Elements are matched by local name and namespace URI, not by prefix, so any prefix
    		// bound to the DrawingML main namespace works. The null checks keep equals from
    		// running on a missing name or namespace. A repeated child overwrites the earlier one.
    		if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			fillEffect = new FillEffect(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			fillReference = new FillReference(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcBdr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			tableCellBorders = new TableCellBorders(reader);
    		}
    		
    		// Tested before next() so the loop exits without moving past the closing tag; tags of
    		// unrecognised elements fall through to next() and are ignored.
    		if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			break;
    		}
    		
    		reader.get().next();
    	}
	}
	
	@Override
	public TableCellStyle clone()
	{
		TableCellStyle copy = new TableCellStyle();
		
		if(fillEffect != null)
		{
			copy.fillEffect = fillEffect.clone();
		}
		if(fillReference != null)
		{
			copy.fillReference = fillReference.clone();
		}
		if(tableCellBorders != null)
		{
			copy.tableCellBorders = tableCellBorders.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String str = "<a:tcStyle>";
		
		// Borders are written before the fill choice, matching the child order DrawingML defines
		// for tcStyle.
		if(tableCellBorders != null)
		{
			str += tableCellBorders.toString();
		}
		if(fillEffect != null)
		{
			str += fillEffect.toString();
		}		
		if(fillReference != null)
		{
			str += fillReference.toString();
		}
		
		str += "</a:tcStyle>";
		
		return str;
	}

	/**
	 * @return the fillEffect
	 */
	public FillEffect getFillEffect() 
	{
		return fillEffect;
	}

	/**
	 * @param fillEffect the fillEffect to set
	 */
	public void setFillEffect(FillEffect fillEffect) 
	{
		this.fillEffect = fillEffect;
	}

	/**
	 * @return the fillReference
	 */
	public FillReference getFillReference() 
	{
		return fillReference;
	}

	/**
	 * @param fillReference the fillReference to set
	 */
	public void setFillReference(FillReference fillReference) 
	{
		this.fillReference = fillReference;
	}

	/**
	 * @return the tableCellBorders
	 */
	public TableCellBorders getTableCellBorders() 
	{
		return tableCellBorders;
	}

	/**
	 * @param tableCellBorders the tableCellBorders to set
	 */
	public void setTableCellBorders(TableCellBorders tableCellBorders) 
	{
		this.tableCellBorders = tableCellBorders;
	}
}
