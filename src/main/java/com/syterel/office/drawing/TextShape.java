/*
 * Models a txSp element as a group element that holds an optional shape text body, a
 * use-shape-rectangle flag and an optional transform. Parsing hands txBody and xfrm to their own
 * parsers and stops on the closing txSp tag. clone and toString handle the three parts in that
 * fixed order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The text of a shape.
 */
public class TextShape implements IGroupElement
{
	private ShapeTextBody textBody;
	/**
	 * True only if a useSpRect child was seen; it is written back as an empty <a:useSpRect/>
	 * element.
	 */
	private boolean useShapeRectangle;
	private Transform2D transform;

	public TextShape()
	{
		
	}

	TextShape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	/**
	 * The reader must be at or inside txSp. Unrecognised events are skipped one at a time, and
	 * each child parser leaves the reader on its own end tag before the txSp check runs.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txBody") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				textBody = new ShapeTextBody(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("useSpRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				useShapeRectangle = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				transform = new Transform2D(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public TextShape clone()
	{
		TextShape copy = new TextShape();

		if (textBody != null)
		{
			copy.textBody = textBody.clone();
		}

		copy.useShapeRectangle = useShapeRectangle;

		if (transform != null)
		{
			copy.transform = transform.clone();
		}

		return copy;
	}

	/**
	 * Output order is txBody, useSpRect, xfrm; with none of them present, the result is <a:txSp/>.
	 */
	public String toString()
	{
		String str = "<a:txSp";

		String content = "";

		if (textBody != null)
		{
			content += textBody.toString();
		}

		if (useShapeRectangle)
		{
			content += "<a:useSpRect/>";
		}

		if (transform != null)
		{
			content += transform.toString();
		}

		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:txSp>";
	}
}
