/*
 * Models one a:tc table cell: its rowSpan, gridSpan, hMerge and vMerge attributes, an optional id,
 * a text body and cell properties. The reader constructor first takes the attributes from the a:tc
 * start tag, then walks the children until the closing a:tc tag. clone copies the attribute values
 * and gives the copy clones of the two child objects. toString rebuilds the element, leaving out
 * absent attributes and self-closing it when there is no content.
 */
package com.syterel.office.drawing.tables;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.ShapeTextBody;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A table cell.
 */
public class Cell
{
	/**
	 * Integer.MIN_VALUE marks an absent attribute: toString writes a span only when it is greater.
	 * A parsed rowSpan="2" is written back as rowSpan="2", while a missing one is omitted.
	 */
	private int rowSpan = Integer.MIN_VALUE;
	private int gridSpan = Integer.MIN_VALUE;
	/**
	 * False both when hMerge is absent and when it parses to false; toString writes hMerge="1"
	 * only for true, so a false value never appears in the output.
	 */
	private boolean horizontalMerge;
	private boolean verticalMerge;
	private String id;
	private ShapeTextBody textBody;
	private CellProperties cellProperties;

	public Cell()
	{
		
	}

	Cell(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes are read from the current event before the loop moves on, so the reader must
		// be on the a:tc start tag when this runs.
		String rowSpanAttribute = reader.get().getAttributeValue(null, "rowSpan");
		String gridSpanAttribute = reader.get().getAttributeValue(null, "gridSpan");
		String horizontalMergeAttribute = reader.get().getAttributeValue(null, "hMerge");
		String verticalMergeAttribute = reader.get().getAttributeValue(null, "vMerge");
		id = reader.get().getAttributeValue(null, "id");

		if (rowSpanAttribute != null && rowSpanAttribute.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException for text that is not a decimal int,
			// and that exception leaves the cell parse without reaching the child loop.
			rowSpan = Integer.parseInt(rowSpanAttribute);
		}

		if (gridSpanAttribute != null && gridSpanAttribute.length() > 0)
		{
			gridSpan = Integer.parseInt(gridSpanAttribute);
		}

		if (horizontalMergeAttribute != null && horizontalMergeAttribute.length() > 0)
		{
			horizontalMerge = DrawingEnumUtil.parseBoolean(horizontalMergeAttribute);
		}

		if (verticalMergeAttribute != null && verticalMergeAttribute.length() > 0)
		{
			verticalMerge = DrawingEnumUtil.parseBoolean(verticalMergeAttribute);
		}

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txBody") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				textBody = new ShapeTextBody(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				cellProperties = new CellProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public Cell clone()
	{
		Cell copy = new Cell();

		copy.rowSpan = rowSpan;
		copy.gridSpan = gridSpan;
		copy.horizontalMerge = horizontalMerge;
		copy.verticalMerge = verticalMerge;
		copy.id = id;

		if (textBody != null)
		{
			copy.textBody = textBody.clone();
		}

		if (cellProperties != null)
		{
			copy.cellProperties = cellProperties.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<a:tc";

		if (rowSpan > Integer.MIN_VALUE)
		{
			str += " rowSpan=\"" + rowSpan + "\"";
		}

		if (gridSpan > Integer.MIN_VALUE)
		{
			str += " gridSpan=\"" + gridSpan + "\"";
		}

		if (horizontalMerge)
		{
			str += " hMerge=\"1\"";
		}

		if (verticalMerge)
		{
			str += " vMerge=\"1\"";
		}

		if (id != null)
		{
			// The id passes through Util.encodeEscapeCharacters before being quoted; the spans are
			// plain decimal numbers and are written as they are.
			str += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		// Children are written txBody first, then tcPr. If both are null the content stays empty
		// and the element is closed as <a:tc .../> with no body.
		String content = "";

		if (textBody != null)
		{
			content += textBody.toString();
		}

		if (cellProperties != null)
		{
			content += cellProperties.toString();
		}

		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:tc>";
	}
}
