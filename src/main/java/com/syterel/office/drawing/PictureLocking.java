/*
 * Holds the eleven lock flags of an a:picLocks element as booleans. Parsing reads each attribute
 * from the start tag, then skips to the closing picLocks tag without looking at any children.
 * toString writes back only the flags that are true.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Locks of a picture.
 */
public class PictureLocking
{
	/**
	 * Every flag defaults to false, so after parsing an absent attribute and an explicit false
	 * look the same.
	 */
	private boolean noGrp;
	private boolean noSelect;
	private boolean noRot;
	private boolean noChangeAspect;
	private boolean noMove;
	private boolean noResize;
	private boolean noEditPoints;
	private boolean noAdjustHandles;
	private boolean noChangeArrowheads;
	private boolean noChangeShapeType;
	private boolean noCrop;

	public PictureLocking()
	{
		
	}

	/**
	 * Package-private; Picture's parser builds it when it meets a picLocks tag.
	 */
	PictureLocking(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All attributes are fetched up front while the reader is still on the start tag, because
		// the skip loop below moves it away.
		String noGrpAttribute = reader.get().getAttributeValue(null, "noGrp");
		String noSelectAttribute = reader.get().getAttributeValue(null, "noSelect");
		String noRotAttribute = reader.get().getAttributeValue(null, "noRot");
		String noChangeAspectAttribute = reader.get().getAttributeValue(null, "noChangeAspect");
		String noMoveAttribute = reader.get().getAttributeValue(null, "noMove");
		String noResizeAttribute = reader.get().getAttributeValue(null, "noResize");
		String noEditPointsAttribute = reader.get().getAttributeValue(null, "noEditPoints");
		String noAdjustHandlesAttribute = reader.get().getAttributeValue(null, "noAdjustHandles");
		String noChangeArrowheadsAttribute = reader.get().getAttributeValue(null, "noChangeArrowheads");
		String noChangeShapeTypeAttribute = reader.get().getAttributeValue(null, "noChangeShapeType");
		String noCropAttribute = reader.get().getAttributeValue(null, "noCrop");

		// A null or empty attribute leaves the default; any other text goes to
		// DrawingEnumUtil.parseBoolean.
		if (noGrpAttribute != null && noGrpAttribute.length() > 0)
		{
			noGrp = DrawingEnumUtil.parseBoolean(noGrpAttribute);
		}

		if (noSelectAttribute != null && noSelectAttribute.length() > 0)
		{
			noSelect = DrawingEnumUtil.parseBoolean(noSelectAttribute);
		}

		if (noRotAttribute != null && noRotAttribute.length() > 0)
		{
			noRot = DrawingEnumUtil.parseBoolean(noRotAttribute);
		}

		if (noChangeAspectAttribute != null && noChangeAspectAttribute.length() > 0)
		{
			noChangeAspect = DrawingEnumUtil.parseBoolean(noChangeAspectAttribute);
		}

		if (noMoveAttribute != null && noMoveAttribute.length() > 0)
		{
			noMove = DrawingEnumUtil.parseBoolean(noMoveAttribute);
		}

		if (noResizeAttribute != null && noResizeAttribute.length() > 0)
		{
			noResize = DrawingEnumUtil.parseBoolean(noResizeAttribute);
		}

		if (noEditPointsAttribute != null && noEditPointsAttribute.length() > 0)
		{
			noEditPoints = DrawingEnumUtil.parseBoolean(noEditPointsAttribute);
		}

		if (noAdjustHandlesAttribute != null && noAdjustHandlesAttribute.length() > 0)
		{
			noAdjustHandles = DrawingEnumUtil.parseBoolean(noAdjustHandlesAttribute);
		}

		if (noChangeArrowheadsAttribute != null && noChangeArrowheadsAttribute.length() > 0)
		{
			noChangeArrowheads = DrawingEnumUtil.parseBoolean(noChangeArrowheadsAttribute);
		}

		if (noChangeShapeTypeAttribute != null && noChangeShapeTypeAttribute.length() > 0)
		{
			noChangeShapeType = DrawingEnumUtil.parseBoolean(noChangeShapeTypeAttribute);
		}

		if (noCropAttribute != null && noCropAttribute.length() > 0)
		{
			noCrop = DrawingEnumUtil.parseBoolean(noCropAttribute);
		}

		// Children and text are passed over; the loop stops on the closing picLocks tag and leaves
		// the reader there for the caller's next step.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("picLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Copies all eleven flags by value, so the copy and the original share nothing.
	 */
	public PictureLocking clone()
	{
		PictureLocking copy = new PictureLocking();

		copy.noGrp = noGrp;
		copy.noSelect = noSelect;
		copy.noRot = noRot;
		copy.noChangeAspect = noChangeAspect;
		copy.noMove = noMove;
		copy.noResize = noResize;
		copy.noEditPoints = noEditPoints;
		copy.noAdjustHandles = noAdjustHandles;
		copy.noChangeArrowheads = noChangeArrowheads;
		copy.noChangeShapeType = noChangeShapeType;
		copy.noCrop = noCrop;

		return copy;
	}

	/**
	 * Attributes appear in field order rather than input order, and each one is written as "1".
	 */
	public String toString()
	{
		String str = "<a:picLocks";

		// Example: with noChangeAspect and noMove true the result is <a:picLocks
		// noChangeAspect="1" noMove="1"/>.
		if (noGrp)
		{
			str += " noGrp=\"1\"";
		}

		if (noSelect)
		{
			str += " noSelect=\"1\"";
		}

		if (noRot)
		{
			str += " noRot=\"1\"";
		}

		if (noChangeAspect)
		{
			str += " noChangeAspect=\"1\"";
		}

		if (noMove)
		{
			str += " noMove=\"1\"";
		}

		if (noResize)
		{
			str += " noResize=\"1\"";
		}

		if (noEditPoints)
		{
			str += " noEditPoints=\"1\"";
		}

		if (noAdjustHandles)
		{
			str += " noAdjustHandles=\"1\"";
		}

		if (noChangeArrowheads)
		{
			str += " noChangeArrowheads=\"1\"";
		}

		if (noChangeShapeType)
		{
			str += " noChangeShapeType=\"1\"";
		}

		if (noCrop)
		{
			str += " noCrop=\"1\"";
		}

		// Always self-closing, even with no flags set: <a:picLocks/>.
		str += "/>";

		return str;
	}
}
