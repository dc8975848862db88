package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.charts.drawing.AbsoluteSizeAnchor;
import com.syterel.office.charts.drawing.Anchor;
import com.syterel.office.charts.drawing.RelativeSizeAnchor;
import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawing part with shapes placed over a chart (c:userShapes), read from the part's bytes.
 */
public class UserShapes
{
	private List<Anchor> anchors = new ArrayList<Anchor>();

	public UserShapes()
	{

	}

	/**
	 * The relationships are the drawing part's own, through which a graphic frame finds its chart
	 * or diagram; they may be null.
	 */
	public UserShapes(byte[] buffer, Relationship relationship) throws XMLStreamException
	{
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(buffer), relationship);

		while (reader.get().hasNext())
		{
			if (reader.get().next() <= 0)
			{
				break;
			}

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("absSizeAnchor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				anchors.add(new AbsoluteSizeAnchor(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("relSizeAnchor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				anchors.add(new RelativeSizeAnchor(reader));
			}
		}
	}

	@Override
	public UserShapes clone()
	{
		UserShapes copy = new UserShapes();

		for (Anchor item : anchors)
		{
			copy.anchors.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><c:userShapes xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">";

		for (int i = 0; i < anchors.size(); i++)
		{
			xml += anchors.get(i).toString();
		}

		xml += "</c:userShapes>";

		return xml;
	}
}
