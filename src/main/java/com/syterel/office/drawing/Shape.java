/*
 * Models a DrawingML sp shape that can take part in a group through IGroupElement. It reads its
 * non-visual properties, shape properties, text and style from a streaming reader, writes them
 * back as an a:sp element, and copies itself. The shape-properties and non-visual-properties
 * objects are created in both constructors and have no setters. The ID, name, description, hidden,
 * locking and text-box accessors therefore forward to the non-visual properties without null
 * checks here. Parsing starts on the sp start tag and stops on its end tag.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Shape implements IGroupElement
{
	/**
	 * Created up front and replaced when an spPr child is read; there is no setter, so changes go
	 * through the object returned by getShapeProperties.
	 */
	private ShapeProperties shapeProperties;
	/**
	 * textShape and style stay null when txSp or style is absent, and are then left out of clone
	 * and toString.
	 */
	private TextShape textShape;
	private ShapeStyle style;
	/**
	 * Holds the state behind every ID, name, description, hidden, locking and text-box accessor
	 * below.
	 */
	private NonVisualShapeProperties nonVisualProperties;

	public Shape()
	{
		this.shapeProperties = new ShapeProperties();
		this.nonVisualProperties = new NonVisualShapeProperties();
	}

	/**
	 * Default objects are created before parsing so that a shape without spPr or nvSpPr still has
	 * both.
	 */
	Shape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.shapeProperties = new ShapeProperties();
		this.nonVisualProperties = new NonVisualShapeProperties();
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass tests the current event against the known child tags, then advances one event.
		// Unknown elements are passed over, and a repeated child replaces the earlier one.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shapeProperties = new ShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				nonVisualProperties = new NonVisualShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				textShape = new TextShape(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				style = new ShapeStyle(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while (true)
				{
					if (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						reader.get().next();
					}
					else
					{
						break;
					}
				}
			}

			// The loop ends only on the sp end tag, leaving the reader there.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Shape properties are copied with clone(), but non-visual properties with copy(). Text and
	 * style are cloned only when present.
	 */
	@Override
	public Shape clone()
	{
		Shape shape = new Shape();

		shape.shapeProperties = this.shapeProperties.clone();
		shape.nonVisualProperties = this.nonVisualProperties.copy();

		if (this.textShape != null)
		{
			shape.textShape = this.textShape.clone();
		}

		if (this.style != null)
		{
			shape.style = this.style.clone();
		}

		return shape;
	}

	/**
	 * Output order is nvSpPr, spPr, txSp, style, independent of input order.
	 */
	@Override
	public String toString()
	{
		String result = "<a:sp>";

		String nonVisualPropertiesStr = nonVisualProperties.toString();

		// When the non-visual properties serialize to exactly "<a:nvSpPr></a:nvSpPr>", the element
		// is omitted.
		if (!nonVisualPropertiesStr.equals("<a:nvSpPr></a:nvSpPr>"))
		{
			result += nonVisualPropertiesStr;
		}

		String shapePropertiesStr = shapeProperties.toString();

		// Whether spPr is written is decided by ShapeProperties.isEmpty on its serialized text,
		// not on its fields.
		if (!ShapeProperties.isEmpty(shapePropertiesStr))
		{
			result += shapePropertiesStr;
		}

		if (textShape != null)
		{
			result += textShape.toString();
		}

		if (style != null)
		{
			result += style.toString();
		}

		result += "</a:sp>";

		return result;
	}

	public ShapeProperties getShapeProperties()
	{
		return this.shapeProperties;
	}

	public TextShape getTextShape()
	{
		return this.textShape;
	}

	public void setTextShape(TextShape textShape)
	{
		this.textShape = textShape;
	}

	public ShapeStyle getStyle()
	{
		return this.style;
	}

	public void setStyle(ShapeStyle style)
	{
		this.style = style;
	}

	/**
	 * Locking and the text-box flag are read and written through the drawing properties held by
	 * the non-visual properties, so this class stores no copy of them.
	 */
	public ShapeLocking getLocking()
	{
		return nonVisualProperties.getDrawingProperties().getLocking();
	}

	public void setLocking(ShapeLocking locking)
	{
		nonVisualProperties.getDrawingProperties().setLocking(locking);
	}

	public boolean isTextBox()
	{
		return nonVisualProperties.getDrawingProperties().isTextBox();
	}

	public void setTextBox(boolean textBox)
	{
		nonVisualProperties.getDrawingProperties().setTextBox(textBox);
	}

	/**
	 * ID, name, description and hidden all forward to the common properties inside the non-visual
	 * properties.
	 */
	public String getID()
	{
		return nonVisualProperties.getCommonProperties().getId();
	}

	public void setID(String id)
	{
		nonVisualProperties.getCommonProperties().setId(id);
	}

	public String getName()
	{
		return nonVisualProperties.getCommonProperties().getName();
	}

	public void setName(String name)
	{
		nonVisualProperties.getCommonProperties().setName(name);
	}

	public String getDescription()
	{
		return nonVisualProperties.getCommonProperties().getDescription();
	}

	public void setDescription(String description)
	{
		nonVisualProperties.getCommonProperties().setDescription(description);
	}

	public boolean isHidden()
	{
		return nonVisualProperties.getCommonProperties().isHidden();
	}

	public void setHidden(boolean hidden)
	{
		nonVisualProperties.getCommonProperties().setHidden(hidden);
	}
}
