/*
 * Holds the eleven lock flags of a DrawingML group-shape locking element (grpSpLocks), each saying
 * whether one kind of edit is barred. The reader constructor fills the flags from the element's
 * attributes, then consumes the reader up to the element's closing tag, so parsing must start with
 * the reader on the grpSpLocks start element. toString writes the flags back as a self-closing
 * a:grpSpLocks element, clone copies them, and each getter and setter pair reads or sets one flag
 * directly.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GroupShapeLocking 
{
	/**
	 * Each flag defaults to false and stays false when its attribute is missing or empty; field
	 * names differ from attribute names, for example disallowGrouping maps to noGrp.
	 */
	private boolean disallowShowingAdjustHandles;
	private boolean disallowArrowheadChanges;
	private boolean disallowAspectRatioChange;
	private boolean disallowShapeTypeChange;
	private boolean disallowCropChanges;
	private boolean disallowShapePointEditing;
	private boolean disallowGrouping;
	private boolean disallowMove;
	private boolean disallowResize;
	private boolean disallowRotation;
	private boolean disallowSelection;

	/**
	 * Builds an instance with every flag false; clone relies on this before copying the fields.
	 */
	public GroupShapeLocking()
	{

	}

	/**
	 * The reader must sit on the grpSpLocks start element; on return it rests on that element's
	 * end tag.
	 */
	public GroupShapeLocking(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}

	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All attributes are read first, while the reader is still on the start element; once the
		// loop below calls next, this element's attributes can no longer be read from the reader.
		String noAdjustHandles = reader.get().getAttributeValue(null, "noAdjustHandles");
		String noChangeArrowheads = reader.get().getAttributeValue(null, "noChangeArrowheads");
		String noChangeAspect = reader.get().getAttributeValue(null, "noChangeAspect");
		String noChangeShapeType = reader.get().getAttributeValue(null, "noChangeShapeType");
		String noCrop = reader.get().getAttributeValue(null, "noCrop");
		String noEditPoints = reader.get().getAttributeValue(null, "noEditPoints");
		String noGroup = reader.get().getAttributeValue(null, "noGrp");
		String noMove = reader.get().getAttributeValue(null, "noMove");
		String noResize = reader.get().getAttributeValue(null, "noResize");
		String noRot = reader.get().getAttributeValue(null, "noRot");
		String noSelect = reader.get().getAttributeValue(null, "noSelect");

		// The null and length checks skip absent and empty attributes, so the field keeps its
		// false default instead of passing an empty string to DrawingEnumUtil.parseBoolean; the
		// same guard repeats for every attribute below.
		if (noAdjustHandles != null && noAdjustHandles.length() > 0)
		{
			disallowShowingAdjustHandles = DrawingEnumUtil.parseBoolean(noAdjustHandles);
		}
		
		if (noChangeArrowheads != null && noChangeArrowheads.length() > 0)
		{
			disallowArrowheadChanges = DrawingEnumUtil.parseBoolean(noChangeArrowheads);
		}
		
		if (noChangeAspect != null && noChangeAspect.length() > 0)
		{
			disallowAspectRatioChange = DrawingEnumUtil.parseBoolean(noChangeAspect);
		}

		if (noChangeShapeType != null && noChangeShapeType.length() > 0)
		{
			disallowShapeTypeChange = DrawingEnumUtil.parseBoolean(noChangeShapeType);
		}
		
		if (noCrop != null && noCrop.length() > 0)
		{
			disallowCropChanges = DrawingEnumUtil.parseBoolean(noCrop);
		}
		
		if(noEditPoints != null && noEditPoints.length() > 0)
		{
			disallowShapePointEditing = DrawingEnumUtil.parseBoolean(noEditPoints);
		}
		
		if (noGroup != null && noGroup.length() > 0)
		{
			disallowGrouping = DrawingEnumUtil.parseBoolean(noGroup);
		}
		
		if (noMove != null && noMove.length() > 0)
		{
			disallowMove = DrawingEnumUtil.parseBoolean(noMove);
		}

		if (noResize != null && noResize.length() > 0)
		{
			disallowResize = DrawingEnumUtil.parseBoolean(noResize);
		}
		
		if (noRot != null && noRot.length() > 0)
		{
			disallowRotation = DrawingEnumUtil.parseBoolean(noRot);
		}
		
		if (noSelect != null && noSelect.length() > 0)
		{
			disallowSelection = DrawingEnumUtil.parseBoolean(noSelect);
		}

		// Walks forward to the closing grpSpLocks tag in the DrawingML main namespace so the
		// caller resumes after this element; the first pass sees the start element itself, which
		// matches neither test and is just stepped past.
		while (true)
		{
			// An extension list is consumed up to its own end tag without being stored, so it is
			// dropped from the model and never written by toString.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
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

			// After an extLst skip the reader stands on the extLst end tag, which fails this test,
			// so the next call below moves past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSpLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Every flag is a primitive, so the copy shares no state with this instance.
	 */
	@Override
	public GroupShapeLocking clone()
	{
		GroupShapeLocking copy = new GroupShapeLocking();
		copy.disallowArrowheadChanges = disallowArrowheadChanges;
		copy.disallowAspectRatioChange = disallowAspectRatioChange;
		copy.disallowCropChanges = disallowCropChanges;
		copy.disallowGrouping = disallowGrouping;
		copy.disallowMove = disallowMove;
		copy.disallowResize = disallowResize;
		copy.disallowRotation = disallowRotation;
		copy.disallowSelection = disallowSelection;
		copy.disallowShapePointEditing = disallowShapePointEditing;
		copy.disallowShapeTypeChange = disallowShapeTypeChange;
		copy.disallowShowingAdjustHandles = disallowShowingAdjustHandles;
		return copy;
	}

	/**
	 * Writes only the true flags, each with the value 1, in a fixed order; false flags are left
	 * out, so a flag parsed as false and a missing attribute give the same output. With
	 * disallowMove and disallowResize set the result is <a:grpSpLocks noMove="1" noResize="1"/>,
	 * and with no flag set it is <a:grpSpLocks/>.
	 */
	@Override
	public String toString()
	{
		String xml = "";

		if (disallowShowingAdjustHandles)
		{
			xml += " noAdjustHandles=\"1\"";
		}

		if (disallowArrowheadChanges)
		{
			xml += " noChangeArrowheads=\"1\"";
		}

		if (disallowAspectRatioChange)
		{
			xml += " noChangeAspect=\"1\"";
		}

		if (disallowShapeTypeChange)
		{
			xml += " noChangeShapeType=\"1\"";
		}
		
		if (disallowCropChanges)
		{
			xml += " noCrop=\"1\"";
		}
		
		if (disallowShapePointEditing)
		{
			xml += " noEditPoints=\"1\"";
		}
	
		if (disallowGrouping)
		{
			xml += " noGrp=\"1\"";
		}
	
		if (disallowMove)
		{
			xml += " noMove=\"1\"";
		}

		if (disallowResize)
		{
			xml += " noResize=\"1\"";
		}
	
		if (disallowRotation)
		{
			xml += " noRot=\"1\"";
		}

		if (disallowSelection)
		{
			xml += " noSelect=\"1\"";
		}

		return "<a:grpSpLocks" + xml + "/>";
	}

	/**
	 * The accessors read or replace one flag with no checks; a change shows up in the next
	 * toString output.
	 */
	public boolean isDisallowShowingAdjustHandles()
	{
		return disallowShowingAdjustHandles;
	}

	public void setDisallowShowingAdjustHandles(boolean value)
	{
		disallowShowingAdjustHandles = value;
	}

	public boolean isDisallowArrowheadChanges()
	{
		return disallowArrowheadChanges;

	}

	public void setDisallowArrowheadChanges(boolean value)
	{
		disallowArrowheadChanges = value;
	}

	public boolean isDisallowAspectRatioChange()
	{
		return disallowAspectRatioChange;
	}

	public void setDisallowAspectRatioChange(boolean value)
	{
		disallowAspectRatioChange = value;
	}

	public boolean isDisallowShapeTypeChange()
	{
		return disallowShapeTypeChange;
	}

	public void setDisallowShapeTypeChange(boolean value)
	{
		disallowShapeTypeChange = value;
	}

	public boolean isDisallowCropChanges() 
	{
		return disallowCropChanges;
	}

	public void setDisallowCropChanges(boolean value)
	{
		disallowCropChanges = value;
	}

	public boolean isDisallowShapePointEditing()
	{
		return disallowShapePointEditing;
	}

	public void setDisallowShapePointEditing(boolean value)
	{
		disallowShapePointEditing = value;
	}

	public boolean isDisallowGrouping()
	{
		return disallowGrouping;
	}

	public void setDisallowGrouping(boolean value)
	{
		disallowGrouping = value;
	}

	public boolean isDisallowMove()
	{
		return disallowMove;
	}

	public void setDisallowMove(boolean value)
	{
		disallowMove = value;
	}

	public boolean isDisallowResize()
	{
		return disallowResize;
	}

	public void setDisallowResize(boolean value)
	{
		disallowResize = value;
	}

	public boolean isDisallowRotation()
	{
		return disallowRotation;
	}

	public void setDisallowRotation(boolean value)
	{
		disallowRotation = value;
	}

	public boolean isDisallowSelection()
	{
		return disallowSelection;
	}

	public void setDisallowSelection(boolean value)
	{
		disallowSelection = value;
	}
}
