/*
 * Carries the presentation property set of a diagram point: twenty-eight plain attributes plus an
 * optional layout-variables child and an optional shape style. The reading constructor copies
 * every attribute from the prSet start element, then walks the children until </dgm:prSet> and
 * hands each known child to its own parser. clone produces a copy whose child objects are cloned,
 * and toString writes the element back with the attributes in a fixed order and the children after
 * them. No attribute is parsed or checked, so any text read is written back unchanged apart from
 * escaping.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * A dgm:prSet element: the presentation properties of a data model point. Attribute values are
 * kept as read; a null attribute is not written.
 */
public class PropertySet
{
	/**
	 * Presentation association, name, style label, index and count are stored as the raw attribute
	 * text; the index and count are not parsed as numbers, so "3" and "03" are each written back
	 * exactly as read.
	 */
	private String presentationAssociationId;
	private String presentationName;
	private String presentationStyleLabel;
	private String presentationStyleIndex;
	private String presentationStyleCount;
	/**
	 * Type and category ids come in three pairs, read from the lo, qs and cs prefixed attributes.
	 */
	private String layoutTypeId;
	private String layoutCategoryId;
	private String quickStyleTypeId;
	private String quickStyleCategoryId;
	private String colorTypeId;
	private String colorCategoryId;
	/**
	 * Kept as read rather than converted to a boolean, so "1" and "true" each survive a round trip
	 * as typed.
	 */
	private String coherent3DOff;
	/**
	 * placeholderText holds phldrT and placeholder holds phldr; the two are independent and either
	 * may be null.
	 */
	private String placeholderText;
	private String placeholder;
	/**
	 * The custom overrides cover angle, flips, size, scale, text, linear factors and radial scale;
	 * all are kept as text and written only when set.
	 */
	private String customAngle;
	private String customFlipVertical;
	private String customFlipHorizontal;
	private String customSizeX;
	private String customSizeY;
	private String customScaleX;
	private String customScaleY;
	private String customText;
	private String customLinearFactorX;
	private String customLinearFactorY;
	private String customLinearFactorNeighborX;
	private String customLinearFactorNeighborY;
	private String customRadialScaleRadius;
	private String customRadialScaleIncrement;
	/**
	 * Both are null when the element has no such child; a second occurrence while reading replaces
	 * the first.
	 */
	private PresentationLayoutVariables presentationLayoutVariables;
	private ShapeStyle shapeStyle;

	public PropertySet()
	{

	}

	/**
	 * Package-private, so only parsing code in this package calls it; the reader must sit on the
	 * dgm:prSet start element and ends on the matching end tag.
	 */
	PropertySet(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readPropertySet(reader);
	}

	private void readPropertySet(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All twenty-eight attributes are taken from the start element before any call to next. A
		// null namespace argument matches each attribute by its local name.
		presentationAssociationId = reader.get().getAttributeValue(null, "presAssocID");
		presentationName = reader.get().getAttributeValue(null, "presName");
		presentationStyleLabel = reader.get().getAttributeValue(null, "presStyleLbl");
		presentationStyleIndex = reader.get().getAttributeValue(null, "presStyleIdx");
		presentationStyleCount = reader.get().getAttributeValue(null, "presStyleCnt");
		layoutTypeId = reader.get().getAttributeValue(null, "loTypeId");
		layoutCategoryId = reader.get().getAttributeValue(null, "loCatId");
		quickStyleTypeId = reader.get().getAttributeValue(null, "qsTypeId");
		quickStyleCategoryId = reader.get().getAttributeValue(null, "qsCatId");
		colorTypeId = reader.get().getAttributeValue(null, "csTypeId");
		colorCategoryId = reader.get().getAttributeValue(null, "csCatId");
		coherent3DOff = reader.get().getAttributeValue(null, "coherent3DOff");
		placeholderText = reader.get().getAttributeValue(null, "phldrT");
		placeholder = reader.get().getAttributeValue(null, "phldr");
		customAngle = reader.get().getAttributeValue(null, "custAng");
		customFlipVertical = reader.get().getAttributeValue(null, "custFlipVert");
		customFlipHorizontal = reader.get().getAttributeValue(null, "custFlipHor");
		customSizeX = reader.get().getAttributeValue(null, "custSzX");
		customSizeY = reader.get().getAttributeValue(null, "custSzY");
		customScaleX = reader.get().getAttributeValue(null, "custScaleX");
		customScaleY = reader.get().getAttributeValue(null, "custScaleY");
		customText = reader.get().getAttributeValue(null, "custT");
		customLinearFactorX = reader.get().getAttributeValue(null, "custLinFactX");
		customLinearFactorY = reader.get().getAttributeValue(null, "custLinFactY");
		customLinearFactorNeighborX = reader.get().getAttributeValue(null, "custLinFactNeighborX");
		customLinearFactorNeighborY = reader.get().getAttributeValue(null, "custLinFactNeighborY");
		customRadialScaleRadius = reader.get().getAttributeValue(null, "custRadScaleRad");
		customRadialScaleIncrement = reader.get().getAttributeValue(null, "custRadScaleInc");

		// Each pass tests the current event, stops on </dgm:prSet> and otherwise steps one event;
		// the first pass sees the prSet start element and matches nothing.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("presLayoutVars") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// The child parser consumes its own subtree, so the loop next sees that child's
				// end tag, which matches neither branch nor the stop test.
				presentationLayoutVariables = new PresentationLayoutVariables(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				shapeStyle = new ShapeStyle(reader);
			}

			// Only a closing prSet in the diagram namespace ends the loop; an end tag with the
			// same local name in another namespace is stepped over.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("prSet") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public PropertySet clone()
	{
		// Attribute strings are copied by reference, which is enough because strings are
		// immutable; only the two child objects need cloning.
		PropertySet copy = new PropertySet();

		copy.presentationAssociationId = presentationAssociationId;
		copy.presentationName = presentationName;
		copy.presentationStyleLabel = presentationStyleLabel;
		copy.presentationStyleIndex = presentationStyleIndex;
		copy.presentationStyleCount = presentationStyleCount;
		copy.layoutTypeId = layoutTypeId;
		copy.layoutCategoryId = layoutCategoryId;
		copy.quickStyleTypeId = quickStyleTypeId;
		copy.quickStyleCategoryId = quickStyleCategoryId;
		copy.colorTypeId = colorTypeId;
		copy.colorCategoryId = colorCategoryId;
		copy.coherent3DOff = coherent3DOff;
		copy.placeholderText = placeholderText;
		copy.placeholder = placeholder;
		copy.customAngle = customAngle;
		copy.customFlipVertical = customFlipVertical;
		copy.customFlipHorizontal = customFlipHorizontal;
		copy.customSizeX = customSizeX;
		copy.customSizeY = customSizeY;
		copy.customScaleX = customScaleX;
		copy.customScaleY = customScaleY;
		copy.customText = customText;
		copy.customLinearFactorX = customLinearFactorX;
		copy.customLinearFactorY = customLinearFactorY;
		copy.customLinearFactorNeighborX = customLinearFactorNeighborX;
		copy.customLinearFactorNeighborY = customLinearFactorNeighborY;
		copy.customRadialScaleRadius = customRadialScaleRadius;
		copy.customRadialScaleIncrement = customRadialScaleIncrement;

		// A null child stays null in the copy rather than becoming an empty object, so the copy
		// serialises the same way as the original.
		if (presentationLayoutVariables != null)
		{
			copy.presentationLayoutVariables = presentationLayoutVariables.clone();
		}

		if (shapeStyle != null)
		{
			copy.shapeStyle = shapeStyle.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// Attributes are appended in the order of the fields above, not the order in the source
		// document, and each value is escaped before it is quoted.
		String xml = "<dgm:prSet";

		if (presentationAssociationId != null)
		{
			xml += " presAssocID=\"" + Util.encodeEscapeCharacters(presentationAssociationId) + "\"";
		}

		if (presentationName != null)
		{
			xml += " presName=\"" + Util.encodeEscapeCharacters(presentationName) + "\"";
		}

		if (presentationStyleLabel != null)
		{
			xml += " presStyleLbl=\"" + Util.encodeEscapeCharacters(presentationStyleLabel) + "\"";
		}

		if (presentationStyleIndex != null)
		{
			xml += " presStyleIdx=\"" + Util.encodeEscapeCharacters(presentationStyleIndex) + "\"";
		}

		if (presentationStyleCount != null)
		{
			xml += " presStyleCnt=\"" + Util.encodeEscapeCharacters(presentationStyleCount) + "\"";
		}

		if (layoutTypeId != null)
		{
			xml += " loTypeId=\"" + Util.encodeEscapeCharacters(layoutTypeId) + "\"";
		}

		if (layoutCategoryId != null)
		{
			xml += " loCatId=\"" + Util.encodeEscapeCharacters(layoutCategoryId) + "\"";
		}

		if (quickStyleTypeId != null)
		{
			xml += " qsTypeId=\"" + Util.encodeEscapeCharacters(quickStyleTypeId) + "\"";
		}

		if (quickStyleCategoryId != null)
		{
			xml += " qsCatId=\"" + Util.encodeEscapeCharacters(quickStyleCategoryId) + "\"";
		}

		if (colorTypeId != null)
		{
			xml += " csTypeId=\"" + Util.encodeEscapeCharacters(colorTypeId) + "\"";
		}

		if (colorCategoryId != null)
		{
			xml += " csCatId=\"" + Util.encodeEscapeCharacters(colorCategoryId) + "\"";
		}

		if (coherent3DOff != null)
		{
			xml += " coherent3DOff=\"" + Util.encodeEscapeCharacters(coherent3DOff) + "\"";
		}

		if (placeholderText != null)
		{
			xml += " phldrT=\"" + Util.encodeEscapeCharacters(placeholderText) + "\"";
		}

		if (placeholder != null)
		{
			xml += " phldr=\"" + Util.encodeEscapeCharacters(placeholder) + "\"";
		}

		if (customAngle != null)
		{
			xml += " custAng=\"" + Util.encodeEscapeCharacters(customAngle) + "\"";
		}

		if (customFlipVertical != null)
		{
			xml += " custFlipVert=\"" + Util.encodeEscapeCharacters(customFlipVertical) + "\"";
		}

		if (customFlipHorizontal != null)
		{
			xml += " custFlipHor=\"" + Util.encodeEscapeCharacters(customFlipHorizontal) + "\"";
		}

		if (customSizeX != null)
		{
			xml += " custSzX=\"" + Util.encodeEscapeCharacters(customSizeX) + "\"";
		}

		if (customSizeY != null)
		{
			xml += " custSzY=\"" + Util.encodeEscapeCharacters(customSizeY) + "\"";
		}

		if (customScaleX != null)
		{
			xml += " custScaleX=\"" + Util.encodeEscapeCharacters(customScaleX) + "\"";
		}

		if (customScaleY != null)
		{
			xml += " custScaleY=\"" + Util.encodeEscapeCharacters(customScaleY) + "\"";
		}

		if (customText != null)
		{
			xml += " custT=\"" + Util.encodeEscapeCharacters(customText) + "\"";
		}

		if (customLinearFactorX != null)
		{
			xml += " custLinFactX=\"" + Util.encodeEscapeCharacters(customLinearFactorX) + "\"";
		}

		if (customLinearFactorY != null)
		{
			xml += " custLinFactY=\"" + Util.encodeEscapeCharacters(customLinearFactorY) + "\"";
		}

		if (customLinearFactorNeighborX != null)
		{
			xml += " custLinFactNeighborX=\"" + Util.encodeEscapeCharacters(customLinearFactorNeighborX) + "\"";
		}

		if (customLinearFactorNeighborY != null)
		{
			xml += " custLinFactNeighborY=\"" + Util.encodeEscapeCharacters(customLinearFactorNeighborY) + "\"";
		}

		if (customRadialScaleRadius != null)
		{
			xml += " custRadScaleRad=\"" + Util.encodeEscapeCharacters(customRadialScaleRadius) + "\"";
		}

		if (customRadialScaleIncrement != null)
		{
			xml += " custRadScaleInc=\"" + Util.encodeEscapeCharacters(customRadialScaleIncrement) + "\"";
		}

		// The start tag is always closed with > and an explicit end tag follows, so a set with no
		// children is written as <dgm:prSet ...></dgm:prSet>, not as a self-closing tag.
		xml += ">";

		// Children follow in a fixed order: layout variables, then style.
		if (presentationLayoutVariables != null)
		{
			xml += presentationLayoutVariables.toString();
		}

		if (shapeStyle != null)
		{
			xml += shapeStyle.toString();
		}

		xml += "</dgm:prSet>";

		return xml;
	}
}
