/*
 * Parses an m:m into rows, each a list of Base cells. A new row opens at every m:mr start, and
 * each later m:e joins the latest row; row ends are not tracked. toString rebuilds the m:mr
 * wrappers around each row, and clone copies the grid cell by cell.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a matrix (m:m): its properties and its rows (m:mr) of arguments (m:e).
 */
public class Matrix implements IMathMathElement
{
	/**
	 * Outer list is rows in document order, inner list is that row's cells.
	 */
	private List<List<Base>> rows = new ArrayList<List<Base>>();
	private MathElementProperties properties = new MathElementProperties("mPr");

	public Matrix()
	{
	}

	public Matrix(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				if (reader.get().getLocalName().equals("mPr"))
				{
					properties = new MathElementProperties(reader, "mPr");
				}
				else if (reader.get().getLocalName().equals("mr"))
				{
					// A row is added even if no m:e follows, and is then written as an empty m:mr.
					rows.add(new ArrayList<Base>());
				}
				else if (reader.get().getLocalName().equals("e") && rows.size() > 0)
				{
					// An m:e before any m:mr fails the size check, is not read as a Base, and is
					// only stepped into.
					rows.get(rows.size() - 1).add(new Base(reader));
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	/**
	 * Each row list is rebuilt, so the copy shares no list with the original.
	 */
	public Matrix clone()
	{
		Matrix copy = new Matrix();
		copy.properties = properties.clone();

		for (List<Base> row : rows)
		{
			List<Base> rowCopy = new ArrayList<Base>();

			for (Base base : row)
			{
				rowCopy.add(base.clone());
			}

			copy.rows.add(rowCopy);
		}

		return copy;
	}

	public String toString()
	{
		String str = "<m:m>" + properties.toString();

		for (List<Base> row : rows)
		{
			str += "<m:mr>";

			for (Base base : row)
			{
				str += base.toString();
			}

			str += "</m:mr>";
		}

		return str + "</m:m>";
	}
}
