/*
 * Models a DrawingML table read from an a:tbl element: tblPr becomes the TableProperties, tblGrid
 * the TableGrid, and each tr a Row appended in order, with parsing ending on the tbl end event.
 * toString writes these parts back in the order properties, grid, rows, dropping the properties
 * when TableProperties reports their text as an empty element. The fill, style and banding
 * accessors hold no state of their own and read or write the properties object, so changes made
 * through them show up in toString.
 */
package com.syterel.office.drawing.tables;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.GradientFill;
import com.syterel.office.drawing.GraphicObject;
import com.syterel.office.drawing.GroupFill;
import com.syterel.office.drawing.NoFill;
import com.syterel.office.drawing.PatternFill;
import com.syterel.office.drawing.PictureFill;
import com.syterel.office.drawing.SolidFill;
import com.syterel.office.drawing.tableStyles.TableStyle;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Table extends GraphicObject
{
	/**
	 * Null until a tblGrid is read or setGrid is called; while null, toString writes no grid.
	 */
	private TableGrid grid;
	private List<Row> rows;
	/**
	 * Never null: both constructors create a default and only a parsed tblPr replaces it, which
	 * clone and toString rely on.
	 */
	private TableProperties properties;

	public Table()
	{
		rows = new ArrayList<Row>();
		properties = new TableProperties();
	}

	/**
	 * Properties are pre-set so a table without tblPr still has a default one.
	 */
	public Table(InternalXMLStreamReader reader) throws XMLStreamException
	{
		rows = new ArrayList<Row>();
		properties = new TableProperties();
		readFromStream(reader);
	}

	/**
	 * The reader should be on the tbl start event; each pass tests the current event, child
	 * constructors consume events from the shared reader, and the tbl end check runs before next()
	 * so the reader is left on that end event.
	 */
	private void readFromStream(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("tblPr") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				properties = new TableProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("tblGrid") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				grid = new TableGrid(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("tr") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Row row = new Row(reader);
				rows.add(row);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("tbl") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Returns a new empty list on every call; rows and cells are not reported here.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		List<IContentElement> elements = new ArrayList<IContentElement>();

		return elements;
	}
	
	/**
	 * Rows and the grid are copied through their own clone; a null grid stays null.
	 */
	@Override
	public Table clone()
	{
		Table copy = new Table();

		for (Row row : rows)
		{
			copy.rows.add(row.clone());
		}

		if (this.grid != null)
		{
			copy.grid = this.grid.clone();
		}

		copy.properties = this.properties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		// The properties are rendered once and that string is both tested and reused. Example: if
		// TableProperties.isEmptyElement reports it as empty, output starts with just <a:tbl>
		// followed directly by the grid.
		String propertiesString = properties.toString();

		boolean isEmptyElement = TableProperties.isEmptyElement(propertiesString);

		String xml;

		if (isEmptyElement)
		{
			xml = "<a:tbl>";
		}
		else
		{
			xml = "<a:tbl>" + propertiesString;
		}

		if (grid != null)
		{
			xml += grid.toString();
		}

		// Null rows are skipped.
		for (int i = 0; i < rows.size(); i++)
		{
			if (rows.get(i) != null)
			{
				xml += rows.get(i).toString();
			}			
		}

		xml += "</a:tbl>";

		return xml;
	}

	public List<Row> getRows()
	{
		return rows;
	}

	public TableGrid getGrid()
	{
		return grid;
	}

	public void setGrid(TableGrid value)
	{
		grid = value;
	}
	
	/**
	 * This accessor and the ones below forward to the properties object, so values set here are
	 * written inside the properties output by toString.
	 */
	public PictureFill getPictureFill()
	{
		return properties.getPictureFill();
	}

	public void setPictureFill(PictureFill value)
	{
		properties.setPictureFill(value);
	}

	public GradientFill getGradientFill()
	{
		return properties.getGradientFill();
	}

	public void setGradientFill(GradientFill value)
	{
		properties.setGradientFill(value);
	}

	public GroupFill getGroupFill()
	{
		return properties.getGroupFill();
	}

	public void setGroupFill(GroupFill value)
	{
		properties.setGroupFill(value);
	}

	public NoFill getNoFill()
	{
		return properties.getNoFill();
	}

	public void setNoFill(NoFill value)
	{
		properties.setNoFill(value);
	}

	public PatternFill getPatternFill()
	{
		return properties.getPatternFill();
	}

	public void setPatternFill(PatternFill value)
	{
		properties.setPatternFill(value);
	}

	public SolidFill getSolidFill()
	{
		return properties.getSolidFill();
	}

	public void setSolidFill(SolidFill value)
	{
		properties.setSolidFill(value);
	}
	
	public TableStyle getStyle()
	{
		return properties.getStyle();
	}

	public void setStyle(TableStyle value)
	{
		properties.setStyle(value);
	}
	
	public String getStyleID()
	{
		return properties.getStyleID();
	}

	public void setStyleID(String value)
	{
		properties.setStyleID(value);
	}
	
	public boolean isBandedColumns()
	{
		return properties.isBandedColumns();
	}

	public void setBandedColumns(boolean value)
	{
		properties.setBandedColumns(value);
	}
	
	public boolean isBandedRows()
	{
		return properties.isBandedRows();
	}

	public void setBandedRows(boolean value)
	{
		properties.setBandedRows(value);
	}
	
	public boolean isFirstColumn()
	{
		return properties.isFirstColumn();
	}

	public void setFirstColumn(boolean value)
	{
		properties.setFirstColumn(value);
	}
	
	public boolean isFirstRow()
	{
		return properties.isFirstRow();
	}

	public void setFirstRow(boolean value)
	{
		properties.setFirstRow(value);
	}
	
	public boolean isLastColumn()
	{
		return properties.isLastColumn();
	}

	public void setLastColumn(boolean value)
	{
		properties.setLastColumn(value);
	}
	
	public boolean isLastRow()
	{
		return properties.isLastRow();
	}

	public void setLastRow(boolean value)
	{
		properties.setLastRow(value);
	}
	
	public boolean isRightToLeft()
	{
		return properties.isRightToLeft();
	}

	public void setRightToLeft(boolean value)
	{
		properties.setRightToLeft(value);
	}
}
