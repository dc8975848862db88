/*
 * Holds a diagram's presentation layout variables. It reads them from a presLayoutVars element
 * through the stream reader, copies them, and writes them back as dgm-prefixed markup. Each
 * setting starts at a sentinel meaning absent: an enum's NONE, Integer.MIN_VALUE, or false. The
 * package-private reader constructor overwrites only the settings whose child element carries a
 * non-empty val. toString emits only the settings that differ from their sentinel, so children
 * with unknown names are not carried through a parse and write.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PresentationLayoutVariables 
{
	/**
	 * NONE here and in the other enum fields marks the setting as absent; toString skips any field
	 * still equal to it.
	 */
	private AnimationLevel animationLevel = AnimationLevel.NONE;
	private OneByOneAnimation oneByOneAnimation = OneByOneAnimation.NONE;
	/**
	 * false also means absent, so a val that parses to false is never written back.
	 */
	private boolean showInsertBullet;
	/**
	 * Integer.MIN_VALUE marks that there is no chMax child. toString writes the count only when it
	 * is greater, so parsed values such as 0 or -1 are written.
	 */
	private int maximumChildrenCount = Integer.MIN_VALUE;
	private int preferredChildrenCount = Integer.MIN_VALUE;
	private Direction direction = Direction.NONE;
	private HierarchyBranchStyle hierarchyBranchStyle = HierarchyBranchStyle.NONE;
	private boolean showOrganizationChartUserInterface;
	private ShapeResizeStyle shapeResizeStyle = ShapeResizeStyle.NONE;

	public PresentationLayoutVariables() 
	{
        
    }

	/**
	 * Fills the fields from the stream. The reader must sit at or before the presLayoutVars
	 * content, and on return it rests on that element's end tag.
	 */
	PresentationLayoutVariables(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readXml(reader);
	}

	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass tests the current event against the known children, then checks for the
		// closing presLayoutVars tag, and only then advances. Start elements with other names or
		// namespaces, text, and the end tags of children all fall through to next().
		while (true) 
		{
			// Only a start element in the diagram namespace matches. The null checks keep equals
			// from running on an event that has no local name or namespace.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("animLvl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String animationLevelAttributeValue = reader.get().getAttributeValue(null, "val");

				// A missing or empty val leaves the field at its NONE default; every child below
				// repeats the same guard.
				if (animationLevelAttributeValue != null && animationLevelAttributeValue.length() > 0)
				{
					animationLevel = AttributeValueCodec.parseAnimationLevel(animationLevelAttributeValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("animOne") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String oneByOneAnimationAttributeValue = reader.get().getAttributeValue(null, "val");

				if (oneByOneAnimationAttributeValue != null && oneByOneAnimationAttributeValue.length() > 0)
				{
					oneByOneAnimation = AttributeValueCodec.parseOneByOneAnimation(oneByOneAnimationAttributeValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("bulletEnabled") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String showInsertBulletAttributeValue = reader.get().getAttributeValue(null, "val");

				if (showInsertBulletAttributeValue != null && showInsertBulletAttributeValue.length() > 0)
				{
					// This uses the codec's boolean rule, while toString writes a true value back
					// as val="1".
					showInsertBullet = AttributeValueCodec.parseBoolean(showInsertBulletAttributeValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("chMax") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String maximumChildrenCountAttributeValue = reader.get().getAttributeValue(null, "val");

				if (maximumChildrenCountAttributeValue != null && maximumChildrenCountAttributeValue.length() > 0)
				{
					// Integer.parseInt takes an optional sign: val="4" gives 4 and val="-1" gives
					// -1. Non-numeric text throws NumberFormatException, which propagates out of
					// the constructor and leaves later children unread.
					maximumChildrenCount = Integer.parseInt(maximumChildrenCountAttributeValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("chPref") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String preferredChildrenCountAttributeValue = reader.get().getAttributeValue(null, "val");

				if (preferredChildrenCountAttributeValue != null && preferredChildrenCountAttributeValue.length() > 0)
				{
					preferredChildrenCount = Integer.parseInt(preferredChildrenCountAttributeValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("dir") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String directionAttributeValue = reader.get().getAttributeValue(null, "val");

				if (directionAttributeValue != null && directionAttributeValue.length() > 0)
				{
					direction = AttributeValueCodec.parseDirection(directionAttributeValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("hierBranch") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String hierarchyBranchStyleAttributeValue = reader.get().getAttributeValue(null, "val");

				if (hierarchyBranchStyleAttributeValue != null && hierarchyBranchStyleAttributeValue.length() > 0)
				{
					hierarchyBranchStyle = AttributeValueCodec.parseHierarchyBranchStyle(hierarchyBranchStyleAttributeValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("orgChart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String showOrganizationChartUserInterfaceAttributeValue = reader.get().getAttributeValue(null, "val");

				if (showOrganizationChartUserInterfaceAttributeValue != null && showOrganizationChartUserInterfaceAttributeValue.length() > 0)
				{
					showOrganizationChartUserInterface = AttributeValueCodec.parseBoolean(showOrganizationChartUserInterfaceAttributeValue);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("resizeHandles") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				String shapeResizeStyleAttributeValue = reader.get().getAttributeValue(null, "val");

				if (shapeResizeStyleAttributeValue != null && shapeResizeStyleAttributeValue.length() > 0)
				{
					shapeResizeStyle = AttributeValueCodec.parseShapeResizeStyle(shapeResizeStyleAttributeValue);
				}
			}

			// The end check comes after the start checks in the same pass. Breaking before next()
			// keeps the reader on this end tag for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null
					&& reader.get().getLocalName().equals("presLayoutVars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public PresentationLayoutVariables clone() 
	{
		// Builds the copy through the public no-argument constructor and then assigns all nine
		// fields, so the copy holds the same values without calling Object.clone.
		PresentationLayoutVariables clone = new PresentationLayoutVariables();

		clone.animationLevel = animationLevel;
		clone.oneByOneAnimation = oneByOneAnimation;
		clone.showInsertBullet = showInsertBullet;
		clone.maximumChildrenCount = maximumChildrenCount;
		clone.preferredChildrenCount = preferredChildrenCount;
		clone.direction = direction;
		clone.hierarchyBranchStyle = hierarchyBranchStyle;
		clone.showOrganizationChartUserInterface = showOrganizationChartUserInterface;
		clone.shapeResizeStyle = shapeResizeStyle;

		return clone;
	}

	@Override
	public String toString()
	{
		// Children are written in a fixed order (orgChart, chMax, chPref, bulletEnabled, dir,
		// hierBranch, animOne, animLvl, resizeHandles), whatever order they were read in. The dgm
		// prefix is not declared here, so the enclosing markup has to bind it. With every field at
		// its default, the result is just the open and close tags.
		String xml = "<dgm:presLayoutVars>";

		if (showOrganizationChartUserInterface)
		{
			// orgChart is written as true, while bulletEnabled below is written as 1.
			xml += "<dgm:orgChart val=\"true\"/>";
		}

		if (maximumChildrenCount > Integer.MIN_VALUE)
		{
			// Example: maximumChildrenCount 3 with all else at default yields
			// <dgm:presLayoutVars><dgm:chMax val="3"/></dgm:presLayoutVars>.
			xml += "<dgm:chMax val=\"" + maximumChildrenCount + "\"/>";
		}

		if (preferredChildrenCount > Integer.MIN_VALUE)
		{
			xml += "<dgm:chPref val=\"" + preferredChildrenCount + "\"/>";
		}

		if (showInsertBullet)
		{
			xml += "<dgm:bulletEnabled val=\"1\"/>";
		}

		if (direction != Direction.NONE)
		{
			// The codec turns the enum back into its attribute text, the reverse of parseDirection
			// in readXml.
			xml += "<dgm:dir val=\"" + AttributeValueCodec.toAttributeValue(direction) + "\"/>";
		}

		if (hierarchyBranchStyle != HierarchyBranchStyle.NONE)
		{
			xml += "<dgm:hierBranch val=\"" + AttributeValueCodec.toAttributeValue(hierarchyBranchStyle) + "\"/>";
		}

		if (oneByOneAnimation != OneByOneAnimation.NONE)
		{
			xml += "<dgm:animOne val=\"" + AttributeValueCodec.toAttributeValue(oneByOneAnimation) + "\"/>";
		}

		if (animationLevel != AnimationLevel.NONE)
		{
			xml += "<dgm:animLvl val=\"" + AttributeValueCodec.toAttributeValue(animationLevel) + "\"/>";
		}

		if (shapeResizeStyle != ShapeResizeStyle.NONE)
		{
			xml += "<dgm:resizeHandles val=\"" + AttributeValueCodec.toAttributeValue(shapeResizeStyle) + "\"/>";
		}

		xml += "</dgm:presLayoutVars>";

		return xml;
	}

	public AnimationLevel getAnimationLevel() {
		return animationLevel;
	}

	public void setAnimationLevel(AnimationLevel animationLevel) {
		this.animationLevel = animationLevel;
	}

	public OneByOneAnimation getOneByOneAnimation() {
		return oneByOneAnimation;
	}

	public void setOneByOneAnimation(OneByOneAnimation oneByOneAnimation) {
		this.oneByOneAnimation = oneByOneAnimation;
	}

	public boolean isShowInsertBullet() {
		return showInsertBullet;
	}

	public void setShowInsertBullet(boolean showInsertBullet) {
		this.showInsertBullet = showInsertBullet;
	}

	public int getMaximumChildrenCount() {
		return maximumChildrenCount;
	}

	/**
	 * Passing Integer.MIN_VALUE clears the setting, since toString treats that value as absent.
	 */
	public void setMaximumChildrenCount(int maximumChildrenCount) {
		this.maximumChildrenCount = maximumChildrenCount;
	}

	public int getPreferredChildrenCount() {
		return preferredChildrenCount;
	}

	public void setPreferredChildrenCount(int preferredChildrenCount) {
		this.preferredChildrenCount = preferredChildrenCount;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public HierarchyBranchStyle getHierarchyBranchStyle() {
		return hierarchyBranchStyle;
	}

	public void setHierarchyBranchStyle(HierarchyBranchStyle hierarchyBranchStyle) {
		this.hierarchyBranchStyle = hierarchyBranchStyle;
	}

	public boolean isShowOrganizationChartUserInterface() {
		return showOrganizationChartUserInterface;
	}

	public void setShowOrganizationChartUserInterface(boolean showOrganizationChartUserInterface) {
		this.showOrganizationChartUserInterface = showOrganizationChartUserInterface;
	}

	public ShapeResizeStyle getShapeResizeStyle() {
		return shapeResizeStyle;
	}

	public void setShapeResizeStyle(ShapeResizeStyle shapeResizeStyle) {
		this.shapeResizeStyle = shapeResizeStyle;
	}
}
