/*
 * Holds the formatting of one DrawingML table cell, read from and written back to an a:tcPr
 * element. Reading starts on the tcPr start event: its attributes fill the anchor, overflow,
 * margin and vertical-text fields, then a loop walks the following events, hands each fill or
 * border child to that type's reader-based constructor, skips extLst, and stops on the tcPr end
 * event. toString rebuilds the element from the same fields, writing an attribute only when its
 * field differs from the unset default and a child only when its field is non-null, and clone
 * makes a deep copy.
 */
package com.syterel.office.drawing.tables;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.BottomBorderLine;
import com.syterel.office.drawing.BottomLeftToTopRightBorderLine;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.GradientFill;
import com.syterel.office.drawing.GroupFill;
import com.syterel.office.drawing.LeftBorderLine;
import com.syterel.office.drawing.NoFill;
import com.syterel.office.drawing.PatternFill;
import com.syterel.office.drawing.PictureFill;
import com.syterel.office.drawing.RightBorderLine;
import com.syterel.office.drawing.SolidFill;
import com.syterel.office.drawing.TextAnchoringType;
import com.syterel.office.drawing.TextHorizontalOverflowType;
import com.syterel.office.drawing.TopBorderLine;
import com.syterel.office.drawing.TopLeftToBottomRightBorderLine;
import com.syterel.office.drawing.VerticalTextType;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Every member is optional: object fields use null and the remaining fields use NONE, false or
 * Integer.MIN_VALUE to mean the attribute is absent, which lets toString reproduce only what was
 * present.
 */
public class CellProperties
{
	/**
	 * Reading sets whichever fill children appear and never clears another fill, so more than one
	 * can be non-null at once; a repeated child replaces the earlier object.
	 */
	private PictureFill pictureFill;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private NoFill noFill;
	private PatternFill patternFill;
	private SolidFill solidFill;

	private BottomBorderLine bottomBorderLine;
	private BottomLeftToTopRightBorderLine bottomLeftToTopRightBorderLine;
	private LeftBorderLine leftBorderLine;
	private RightBorderLine rightBorderLine;
	private TopBorderLine topBorderLine;
	private TopLeftToBottomRightBorderLine topLeftToBottomRightBorderLine;

	/**
	 * These defaults mark an attribute as absent: toString leaves out anchor, horzOverflow and
	 * vert while they equal NONE.
	 */
	private TextAnchoringType anchor = TextAnchoringType.NONE;
	/**
	 * Only true is ever written, as anchorCtr="1", so false and absent give the same output.
	 */
	private boolean centerAnchor;
	private TextHorizontalOverflowType horizontalOverflow = TextHorizontalOverflowType.NONE;
	/**
	 * Integer.MIN_VALUE means the margin is unset; every other value, zero and negatives included,
	 * is written as marB, marL, marR or marT.
	 */
	private int bottomMargin = Integer.MIN_VALUE;
	private int leftMargin = Integer.MIN_VALUE;
	private int rightMargin = Integer.MIN_VALUE;
	private int topMargin = Integer.MIN_VALUE;
	private VerticalTextType verticalText = VerticalTextType.NONE;

	/**
	 * All defaults, so toString on a fresh instance yields just <a:tcPr></a:tcPr>.
	 */
	public CellProperties()
	{

	}

	/**
	 * The reader must be on the tcPr start event, because the attributes are taken from the
	 * current event; the constructor returns with the reader left on the matching tcPr end event.
	 */
	CellProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.readFromStream(reader);
	}

	private void readFromStream(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All attributes are read up front, while the reader is still on the start element and
		// before the loop moves it on.
		String anchorString = reader.get().getAttributeValue(null, "anchor");
		String anchorCenterString = reader.get().getAttributeValue(null, "anchorCtr");
		String horizontalOverflowString = reader.get().getAttributeValue(null, "horzOverflow");
		String bottomMarginString = reader.get().getAttributeValue(null, "marB");
		String leftMarginString = reader.get().getAttributeValue(null, "marL");
		String rightMarginString = reader.get().getAttributeValue(null, "marR");
		String topMarginString = reader.get().getAttributeValue(null, "marT");
		String verticalTextString = reader.get().getAttributeValue(null, "vert");

		// A null or empty attribute leaves the field's default in place.
		if (anchorString != null && anchorString.length() > 0)
		{
			anchor = DrawingEnumUtil.parseTextAnchoringType(anchorString);
		}

		if (anchorCenterString != null && anchorCenterString.length() > 0)
		{
			centerAnchor = DrawingEnumUtil.parseBoolean(anchorCenterString);
		}

		if (horizontalOverflowString != null && horizontalOverflowString.length() > 0)
		{
			horizontalOverflow = DrawingEnumUtil.parseTextHorizontalOverflowType(horizontalOverflowString);
		}

		// Integer.parseInt throws NumberFormatException on non-numeric text, which escapes the
		// constructor; text such as "91440" becomes 91440.
		if (bottomMarginString != null && bottomMarginString.length() > 0)
		{
			bottomMargin = Integer.parseInt(bottomMarginString);
		}

		if (leftMarginString != null && leftMarginString.length() > 0)
		{
			leftMargin = Integer.parseInt(leftMarginString);
		}

		if (rightMarginString != null && rightMarginString.length() > 0)
		{
			rightMargin = Integer.parseInt(rightMarginString);
		}

		if (topMarginString != null && topMarginString.length() > 0)
		{
			topMargin = Integer.parseInt(topMarginString);
		}

		if (verticalTextString != null && verticalTextString.length() > 0)
		{
			verticalText = DrawingEnumUtil.parseVerticalTextType(verticalTextString);
		}

		// Each pass tests the current event: a recognised child start is parsed by its
		// constructor, which consumes events from the shared reader, then the tcPr end check runs
		// on whatever event is current, and only otherwise does next() advance. The first pass
		// sees the tcPr start itself, which matches no branch.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("blipFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pictureFill = new PictureFill(reader);				
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("gradFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("grpFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// These two are built without the reader, so nothing of their element is consumed
				// here; the loop's next() steps past it.
				groupFill = new GroupFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("noFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("pattFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);				
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("solidFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lnB") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bottomBorderLine = new BottomBorderLine(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lnBlToTr") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bottomLeftToTopRightBorderLine = new BottomLeftToTopRightBorderLine(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lnL") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				leftBorderLine = new LeftBorderLine(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lnR") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				rightBorderLine = new RightBorderLine(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lnT") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				topBorderLine = new TopBorderLine(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lnTlToBr") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				topLeftToBottomRightBorderLine = new TopLeftToBottomRightBorderLine(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("extLst") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					// The inner loop halts on the extLst end event; the outer end check does not
					// match it, so the next() at the bottom moves past it.
					reader.get().next();
				}
			}

			// The end check runs after dispatch and before next(), so the loop stops exactly on
			// the tcPr end event and never reads into the following sibling; a self-closing tcPr
			// ends here on its second pass.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("tcPr") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Fill and border objects are copied through their own clone so the copy shares none of them;
	 * the enum, boolean and int fields are assigned directly.
	 */
	@Override
	public CellProperties clone()
	{
		CellProperties copy = new CellProperties();

		if (this.pictureFill != null)
		{
			copy.pictureFill = this.pictureFill.clone();
		}
		
		if (this.gradientFill != null)
		{
			copy.gradientFill = this.gradientFill.clone();
		}

		if (this.groupFill != null)
		{
			copy.groupFill = this.groupFill.clone();
		}

		if (this.noFill != null)
		{
			copy.noFill = this.noFill.clone();
		}

		if (this.patternFill != null)
		{
			copy.patternFill = this.patternFill.clone();
		}

		if (this.solidFill != null)
		{
			copy.solidFill = this.solidFill.clone();
		}

		if (this.bottomBorderLine != null)
		{
			copy.bottomBorderLine = this.bottomBorderLine.clone();
		}

		if (this.bottomLeftToTopRightBorderLine != null)
		{
			copy.bottomLeftToTopRightBorderLine = this.bottomLeftToTopRightBorderLine.clone();
		}

		if (this.leftBorderLine != null)
		{
			copy.leftBorderLine = this.leftBorderLine.clone();
		}

		if (this.rightBorderLine != null)
		{
			copy.rightBorderLine = this.rightBorderLine.clone();
		}

		if (this.topBorderLine != null)
		{
			copy.topBorderLine = this.topBorderLine.clone();
		}

		if (this.topLeftToBottomRightBorderLine != null)
		{
			copy.topLeftToBottomRightBorderLine = this.topLeftToBottomRightBorderLine.clone();
		}

		copy.anchor = this.anchor;
		copy.centerAnchor = this.centerAnchor;
		copy.horizontalOverflow = this.horizontalOverflow;
		copy.bottomMargin = this.bottomMargin;
		copy.leftMargin = this.leftMargin;
		copy.rightMargin = this.rightMargin;
		copy.topMargin = this.topMargin;
		copy.verticalText = verticalText;

		return copy;
	}

	/**
	 * Builds the attribute text first and then prefixes it with <a:tcPr, so attributes come out in
	 * the fixed order marL, marR, marT, marB, vert, anchor, anchorCtr, horzOverflow whatever order
	 * they were read in. Example: leftMargin 91440, centerAnchor true and nothing else gives
	 * <a:tcPr marL="91440" anchorCtr="1"></a:tcPr>.
	 */
	@Override
	public String toString()
	{
		String xml = "";

		if (leftMargin > Integer.MIN_VALUE)
		{
			xml += " marL=\"" + leftMargin + "\"";		
		}

		if (rightMargin > Integer.MIN_VALUE)
		{
			xml += " marR=\"" + rightMargin + "\"";		
		}

		if (topMargin > Integer.MIN_VALUE)
		{
			xml += " marT=\"" + topMargin + "\"";		
		}

		if (bottomMargin > Integer.MIN_VALUE)
		{
			xml += " marB=\"" + bottomMargin + "\"";		
		}

		// The enum-argument overload of the DrawingEnumUtil method used on reading turns the value
		// back into attribute text.
		if (verticalText != VerticalTextType.NONE)
		{
			xml += " vert=\"" + DrawingEnumUtil.parseVerticalTextType(verticalText) + "\"";
		}

		if (anchor != TextAnchoringType.NONE)
		{
			xml += " anchor=\"" + DrawingEnumUtil.parseTextAnchoringType(anchor) + "\"";
		}

		if (centerAnchor)
		{
			xml += " anchorCtr=\"1\"";
		}

		if (horizontalOverflow != TextHorizontalOverflowType.NONE)
		{
			xml += " horzOverflow=\"" + DrawingEnumUtil.parseTextHorizontalOverflowType(horizontalOverflow) + "\"";
		}

		// The element always gets a separate end tag, even with no attributes or children.
		xml = "<a:tcPr" + xml + ">";

		// Children are appended in a fixed order: the left, right, top and bottom borders, then
		// the two diagonal borders, then the fills, independent of the order in which they were
		// read.
		if (leftBorderLine != null)
		{
			xml += leftBorderLine.toString();
		}

		if (rightBorderLine != null)
		{
			xml += rightBorderLine.toString();
		}

		if (topBorderLine != null)
		{
			xml += topBorderLine.toString();
		}

		if (bottomBorderLine != null)
		{
			xml += bottomBorderLine.toString();		
		}

		if (topLeftToBottomRightBorderLine != null)
		{
			xml += topLeftToBottomRightBorderLine.toString();
		}

		if (bottomLeftToTopRightBorderLine != null)
		{
			xml += bottomLeftToTopRightBorderLine.toString();		
		}

		// Fills follow in the order no, solid, gradient, picture, pattern, group; if more than one
		// fill field is set, all of them are written.
		if (noFill != null)
		{
			xml += noFill.toString();		
		}

		if (solidFill != null)
		{
			xml += solidFill.toString();		
		}

		if (gradientFill != null)
		{
			xml += gradientFill.toString();		
		}

		if (pictureFill != null)
		{
			xml += pictureFill.toString();		
		}

		if (patternFill != null)
		{
			xml += patternFill.toString();		
		}

		if (groupFill != null)
		{
			xml += groupFill.toString();		
		}

		xml += "</a:tcPr>";

		return xml;
	}

	public PictureFill getPictureFill()
	{
		return pictureFill;
	}

	/**
	 * Setters store the object as given; passing null removes that child from the toString output.
	 */
	public void setPictureFill(PictureFill value)
	{
		pictureFill = value;
	}

	public GradientFill getGradientFill()
	{
		return gradientFill;
	}

	public void setGradientFill(GradientFill value)
	{
		gradientFill = value;
	}
	
	public GroupFill getGroupFill()
	{
		return groupFill;
	}

	public void setGroupFill(GroupFill value)
	{
		groupFill = value;
	}

	public NoFill getNoFill()
	{
		return noFill;
	}

	public void setNoFill(NoFill value)
	{
		noFill = value;
	}

	public PatternFill getPatternFill()
	{
		return patternFill;
	}

	public void setPatternFill(PatternFill value)
	{
		patternFill = value;
	}

	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	public void setSolidFill(SolidFill value)
	{
		solidFill = value;
	}
	
	public BottomBorderLine getBottomBorderLine()
	{
		return bottomBorderLine;
	}

	public void setBottomBorderLine(BottomBorderLine value)
	{
		bottomBorderLine = value;
	}

	public BottomLeftToTopRightBorderLine getBottomLeftToTopRightBorderLine()
	{
		return bottomLeftToTopRightBorderLine;
	}

	public void setBottomLeftToTopRightBorderLine(BottomLeftToTopRightBorderLine value)
	{
		bottomLeftToTopRightBorderLine = value;
	}

	public LeftBorderLine getLeftBorderLine()
	{
		return leftBorderLine;
	}

	public void setLeftBorderLine(LeftBorderLine value)
	{
		leftBorderLine = value;
	}

	public RightBorderLine getRightBorderLine()
	{
		return rightBorderLine;
	}

	public void setRightBorderLine(RightBorderLine value)
	{
		rightBorderLine = value;
	}

	public TopBorderLine getTopBorderLine()
	{
		return topBorderLine;
	}

	public void setTopBorderLine(TopBorderLine value)
	{
		topBorderLine = value;
	}

	public TopLeftToBottomRightBorderLine getTopLeftToBottomRightBorderLine()
	{
		return topLeftToBottomRightBorderLine;
	}

	public void setTopLeftToBottomRightBorderLine(TopLeftToBottomRightBorderLine value)
	{
		topLeftToBottomRightBorderLine = value;
	}

	public TextAnchoringType getAnchor()
	{
		return anchor;
	}

	/**
	 * NONE leaves the anchor attribute out of toString.
	 */
	public void setAnchor(TextAnchoringType value)
	{
		anchor = value;
	}

	public boolean isCenterAnchor()
	{
		return centerAnchor;
	}

	public void setCenterAnchor(boolean value)
	{
		centerAnchor = value;
	}

	public TextHorizontalOverflowType getHorizontalOverflow()
	{
		return horizontalOverflow;
	}

	public void setHorizontalOverflow(TextHorizontalOverflowType value)
	{
		horizontalOverflow = value;
	}

	public int getBottomMargin()
	{
		return bottomMargin;
	}

	/**
	 * Integer.MIN_VALUE clears the margin so marB is not written; every other value, zero
	 * included, is.
	 */
	public void setBottomMargin(int value)
	{
		bottomMargin = value;
	}

	public int getLeftMargin()
	{
		return leftMargin;
	}

	public void setLeftMargin(int value)
	{
		leftMargin = value;
	}

	public int getRightMargin()
	{
		return rightMargin;
	}

	public void setRightMargin(int value)
	{
		rightMargin = value;
	}

	public int getTopMargin()
	{
		return topMargin;
	}

	public void setTopMargin(int value)
	{
		topMargin = value;
	}

	public VerticalTextType getVerticalText()
	{
		return verticalText;
	}

	public void setVerticalText(VerticalTextType value)
	{
		verticalText = value;
	}
}
