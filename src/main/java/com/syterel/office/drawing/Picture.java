/*
 * Reads and writes a picture element in one of two forms: pic:pic in the picture namespace, or
 * a:pic in the DrawingML main namespace. The namespace of the opening tag sets the prefix used
 * when writing. It is also the namespace that cNvPr, cNvPicPr, blipFill and the closing pic tag
 * must carry while parsing. Locks, style and the two kinds of spPr are matched against fixed
 * namespaces. Children are parsed into their own objects, clone deep-copies them, and toString
 * rebuilds the element in a fixed order.
 */
package com.syterel.office.drawing;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture: pic:pic in a graphic frame, or a:pic inside a locked canvas or group.
 */
public class Picture extends GraphicObject implements IGroupElement
{
	/**
	 * Prefix used when writing; stays "pic" unless parse finds the element in the main namespace.
	 */
	private String prefix = "pic";
	private String id;
	private String name;
	private String description;
	/**
	 * True when the attribute is absent from the input; toString writes the attribute only when
	 * this is false.
	 */
	private boolean preferRelativeResize = true;
	private PictureLocking locking;
	private PictureFill pictureFill;
	private PictureShapeProperties pictureShapeProperties;
	private ShapeProperties shapeProperties;
	private ShapeStyle style;

	public Picture()
	{
		
	}

	public Picture(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Expects the reader on the opening pic tag; its namespace picks the prefix and is reused
		// below to match child tags and the closing tag.
		String namespace = reader.get().getNamespaceURI();

		if (namespace.equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
		{
			prefix = "a";
		}

		while (true)
		{
			// id, name and descr are kept as raw strings; a missing attribute stays null and is
			// left out on output.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals(namespace))
			{
				id = reader.get().getAttributeValue(null, "id");
				name = reader.get().getAttributeValue(null, "name");
				description = reader.get().getAttributeValue(null, "descr");
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPicPr") && reader.get().getNamespaceURI().equals(namespace))
			{
				String preferRelativeResizeAttribute = reader.get().getAttributeValue(null, "preferRelativeResize");

				// An empty attribute is ignored, so the default of true is kept.
				if (preferRelativeResizeAttribute != null && preferRelativeResizeAttribute.length() > 0)
				{
					preferRelativeResize = DrawingEnumUtil.parseBoolean(preferRelativeResizeAttribute);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("picLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				locking = new PictureLocking(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals(namespace))
			{
				pictureFill = new PictureFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))
			{
				pictureShapeProperties = new PictureShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shapeProperties = new ShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				style = new ShapeStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals(namespace))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Returns a new empty list on every call, so callers never get content elements from a
	 * picture.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	public Picture clone()
	{
		// Keeps the runtime type, so a GvmlPicture clones to a GvmlPicture; this method copies the
		// fields declared in Picture.
		Picture copy = this instanceof GvmlPicture ? new GvmlPicture() : new Picture();

		copy.prefix = prefix;
		copy.id = id;
		copy.name = name;
		copy.description = description;
		copy.preferRelativeResize = preferRelativeResize;

		if (locking != null)
		{
			copy.locking = locking.clone();
		}

		if (pictureFill != null)
		{
			copy.pictureFill = pictureFill.clone();
		}

		if (pictureShapeProperties != null)
		{
			copy.pictureShapeProperties = pictureShapeProperties.clone();
		}

		if (shapeProperties != null)
		{
			copy.shapeProperties = shapeProperties.clone();
		}

		if (style != null)
		{
			copy.style = style.clone();
		}

		return copy;
	}

	public String toString()
	{
		String str = "<" + prefix + ":pic";

		// Only the pic form declares its namespace prefix on the element itself.
		if (prefix.equals("pic"))
		{
			str += " xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
		}

		// nvPicPr, cNvPr and cNvPicPr are always written, so a default Picture gives <pic:pic
		// xmlns:pic="..."><pic:nvPicPr><pic:cNvPr/><pic:cNvPicPr></pic:cNvPicPr></pic:nvPicPr></pic:pic>.
		str += "><" + prefix + ":nvPicPr><" + prefix + ":cNvPr";

		if (id != null)
		{
			// Values go through Util.encodeEscapeCharacters before being quoted.
			str += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}

		if (name != null)
		{
			str += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		if (description != null)
		{
			str += " descr=\"" + Util.encodeEscapeCharacters(description) + "\"";
		}

		str += "/><" + prefix + ":cNvPicPr";

		if (!preferRelativeResize)
		{
			str += " preferRelativeResize=\"0\"";
		}

		str += ">";

		if (locking != null)
		{
			str += locking.toString();
		}

		str += "</" + prefix + ":cNvPicPr></" + prefix + ":nvPicPr>";

		// Parts are written in a fixed order whatever the input order: fill, picture spPr, main
		// spPr, style.
		if (pictureFill != null)
		{
			str += pictureFill.toString();
		}

		if (pictureShapeProperties != null)
		{
			str += pictureShapeProperties.toString();
		}

		if (shapeProperties != null)
		{
			str += shapeProperties.toString();
		}

		if (style != null)
		{
			str += style.toString();
		}

		return str + "</" + prefix + ":pic>";
	}
}
