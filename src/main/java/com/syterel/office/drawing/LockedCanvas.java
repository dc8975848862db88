/*
 * Parses a locked-canvas element from a streaming XML reader into its group properties and an
 * ordered list of child shapes, and writes it back out as markup. The reader is shared: each child
 * constructor consumes its own element from the same stream and hands control back, so the reading
 * loop resumes just past that child. clone copies the properties and each child, and toString
 * rebuilds the element from the properties and then the children in list order. The identity and
 * locking accessors keep no state of their own and delegate into the non-visual group properties
 * object.
 */
package com.syterel.office.drawing;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class LockedCanvas extends GraphicObject
{
	/**
	 * Created up front so that an instance from the no-argument constructor, or one parsed from
	 * markup without these children, still has objects for toString and the delegating accessors
	 * to use.
	 */
	private GroupShapeNonVisualProperties nonVisualGroupProperties = new GroupShapeNonVisualProperties();
	private GroupShapeProperties shapeProperties = new GroupShapeProperties();
	/**
	 * Children in document order. toString writes them in this order after the two property
	 * blocks.
	 */
	private List<IGroupElement> elements = new ArrayList<IGroupElement>();

	public LockedCanvas()
	{
	}
	
	/**
	 * Reading starts at the reader's current event and returns with the reader on the matching
	 * lockedCanvas end tag.
	 */
	public LockedCanvas(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readContent(reader);
	}

	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass inspects the current event and lets a matching child constructor consume that
		// child. It then checks for the closing tag before advancing one event, so events that
		// match nothing are simply stepped over.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvGrpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// A repeated nvGrpSpPr or grpSpPr replaces the earlier one, so only the last
				// occurrence is kept.
				nonVisualGroupProperties = new GroupShapeNonVisualProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shapeProperties = new GroupShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				ConnectionShape shape = new ConnectionShape(reader);
				elements.add(shape);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrame") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				GraphicFrame frame = new GraphicFrame(reader);
				elements.add(frame);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				GroupShape shape = new GroupShape(reader);
				elements.add(shape);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Picture picture = new Picture(reader);
				elements.add(picture);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				Shape shape = new Shape(reader);
				elements.add(shape);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				TextShape shape = new TextShape(reader);
				elements.add(shape);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skips the extension list by advancing to its end tag, so nothing inside it is
				// read as a child.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			// This runs after the branches in the same pass, so the end tag is caught before
			// next() moves past it. The closing tag is matched in the lockedCanvas namespace, not
			// the main drawing namespace used for the children.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lockedCanvas") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Each call returns a new empty list, and the shapes held in elements are not included.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public LockedCanvas clone()
	{
		// The default property objects of the new canvas are overwritten below, and each child is
		// added as its own clone() rather than shared.
		LockedCanvas canvas = new LockedCanvas();
		canvas.nonVisualGroupProperties = nonVisualGroupProperties.copy();
		canvas.shapeProperties = shapeProperties.clone();

		for (IGroupElement element : elements)
		{
			canvas.elements.add(element.clone());
		}

		return canvas;
	}

	@Override
	public String toString()
	{
		String text = "";
		String nvGrpSpPrString = "";
		String grpSpPrString = "";

		nvGrpSpPrString = nonVisualGroupProperties.toString();

		// The lc prefix is declared on this element itself, so the output carries its own
		// namespace declaration.
		text += "<lc:lockedCanvas xmlns:lc=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\">";

		// A property block is appended only when its class's static isEmpty check rejects the
		// serialized string.
		if (!GroupShapeNonVisualProperties.isEmpty(nvGrpSpPrString))
		{
			text += nvGrpSpPrString;
		}

		grpSpPrString = shapeProperties.toString();

		if (!GroupShapeProperties.isEmpty(grpSpPrString))
		{
			text += grpSpPrString;
		}

		for (int i = 0; i < elements.size(); i++)
		{
			text += elements.get(i).toString();
		}

		text += "</lc:lockedCanvas>";

		return text;
	}

	public GroupShapeProperties getShapeProperties()
	{
		return shapeProperties;
	}

	/**
	 * Returns the live list, so adding or removing items changes what clone and toString produce.
	 */
	public List<IGroupElement> getElements()
	{
		return elements;
	}

	/**
	 * Delegates through the non-visual group properties. The identity accessors below do the same
	 * with its drawing properties.
	 */
	public GroupShapeLocking getLocking()
	{
		return nonVisualGroupProperties.getLockingProperties().getLocking();
	}

	public void setLocking(GroupShapeLocking value)
	{
		nonVisualGroupProperties.getLockingProperties().setLocking(value);
	}

	public String getID()
	{
		return nonVisualGroupProperties.getDrawingProperties().getId();
	}

	public void setID(String value)
	{
		nonVisualGroupProperties.getDrawingProperties().setId(value);
	}

	public String getName()
	{
		return nonVisualGroupProperties.getDrawingProperties().getName();
	}

	public void setName(String value)
	{
		nonVisualGroupProperties.getDrawingProperties().setName(value);
	}

	public String getDescription()
	{
		return nonVisualGroupProperties.getDrawingProperties().getDescription();
	}

	public void setDescription(String value)
	{
		nonVisualGroupProperties.getDrawingProperties().setDescription(value);
	}

	public boolean isHidden()
	{
		return nonVisualGroupProperties.getDrawingProperties().isHidden();
	}

	public void setHidden(boolean value)
	{
		nonVisualGroupProperties.getDrawingProperties().setHidden(value);
	}
}
