/*
 * Holds the layout settings of a DrawingML bodyPr element, its attributes plus its autofit and 3D
 * child elements, read from a stream reader and written back as XML. The reader constructor reads
 * every attribute while the reader is on the start element, then walks the content. It records
 * autofit children, hands normAutofit, scene3d and sp3d to their own classes, and stops on the
 * bodyPr end element. Unset values are marked by Integer.MIN_VALUE, NONE, null or false, which
 * toString skips. clone copies every field, cloning the object-valued ones.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:bodyPr element: text body layout.
 */
public class TextBodyProperties
{
	/**
	 * Integer.MIN_VALUE means no rot attribute was read; the same marker is used for columns.
	 */
	private int rotation = Integer.MIN_VALUE;
	/**
	 * Boolean attributes default to false, and false is never written back, so an explicit false
	 * and a missing attribute produce the same output.
	 */
	private boolean paragraphSpacing;
	private String verticalOverflow;
	/**
	 * NONE means the attribute was absent; toString omits horzOverflow, vert and anchor while they
	 * are NONE.
	 */
	private TextHorizontalOverflowType horizontalOverflow = TextHorizontalOverflowType.NONE;
	private VerticalTextType verticalText = VerticalTextType.NONE;
	private String wrap;
	/**
	 * Insets and column spacing are kept as Unit objects built from the attribute text, and are
	 * null when absent.
	 */
	private Unit leftInset;
	private Unit topInset;
	private Unit rightInset;
	private Unit bottomInset;
	private int columns = Integer.MIN_VALUE;
	private Unit columnSpacing;
	private boolean rightToLeftColumns;
	private boolean fromWordArt;
	private TextAnchoringType anchor = TextAnchoringType.NONE;
	private boolean anchorCenter;
	private boolean forceAntiAlias;
	private boolean upright;
	private boolean compatibleLineSpacing;
	/**
	 * noAutoFit and shapeAutoFit record only that the empty noAutofit or spAutoFit child was seen;
	 * normalAutoFit keeps the parsed normAutofit element.
	 */
	private boolean noAutoFit;
	private NormalAutoFit normalAutoFit;
	private boolean shapeAutoFit;
	private Scene3D scene3D;
	private Shape3D shape3D;

	public TextBodyProperties()
	{
		
	}

	/**
	 * Expects the reader positioned on the bodyPr start element, whose attributes parse reads
	 * first.
	 */
	public TextBodyProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All attributes are read before the loop below moves the reader off the start element,
		// since they are taken from the current event.
		String rotationAttribute = reader.get().getAttributeValue(null, "rot");
		String paragraphSpacingAttribute = reader.get().getAttributeValue(null, "spcFirstLastPara");
		// vertOverflow and wrap are stored as raw text and written back unchanged, without
		// escaping.
		verticalOverflow = reader.get().getAttributeValue(null, "vertOverflow");
		String horizontalOverflowAttribute = reader.get().getAttributeValue(null, "horzOverflow");
		String verticalTextAttribute = reader.get().getAttributeValue(null, "vert");
		wrap = reader.get().getAttributeValue(null, "wrap");
		String leftInsetAttribute = reader.get().getAttributeValue(null, "lIns");
		String topInsetAttribute = reader.get().getAttributeValue(null, "tIns");
		String rightInsetAttribute = reader.get().getAttributeValue(null, "rIns");
		String bottomInsetAttribute = reader.get().getAttributeValue(null, "bIns");
		String columnsAttribute = reader.get().getAttributeValue(null, "numCol");
		String columnSpacingAttribute = reader.get().getAttributeValue(null, "spcCol");
		String rightToLeftColumnsAttribute = reader.get().getAttributeValue(null, "rtlCol");
		String fromWordArtAttribute = reader.get().getAttributeValue(null, "fromWordArt");
		String anchorAttribute = reader.get().getAttributeValue(null, "anchor");
		String anchorCenterAttribute = reader.get().getAttributeValue(null, "anchorCtr");
		String forceAntiAliasAttribute = reader.get().getAttributeValue(null, "forceAA");
		String uprightAttribute = reader.get().getAttributeValue(null, "upright");
		String compatibleLineSpacingAttribute = reader.get().getAttributeValue(null, "compatLnSpc");

		// Integer attributes go through Integer.parseInt, so non-numeric text throws
		// NumberFormatException. For example, rot="5400000" stores 5400000 and is written back as
		// rot="5400000".
		if (rotationAttribute != null && rotationAttribute.length() > 0)
		{
			rotation = Integer.parseInt(rotationAttribute);
		}

		if (paragraphSpacingAttribute != null && paragraphSpacingAttribute.length() > 0)
		{
			paragraphSpacing = DrawingEnumUtil.parseBoolean(paragraphSpacingAttribute);
		}

		// DrawingEnumUtil.parseTextHorizontalOverflowType turns the text into an enum here, and
		// its overload in toString turns the enum back into text. The same pairing is used for
		// vert and anchor.
		if (horizontalOverflowAttribute != null && horizontalOverflowAttribute.length() > 0)
		{
			horizontalOverflow = DrawingEnumUtil.parseTextHorizontalOverflowType(horizontalOverflowAttribute);
		}

		if (verticalTextAttribute != null && verticalTextAttribute.length() > 0)
		{
			verticalText = DrawingEnumUtil.parseVerticalTextType(verticalTextAttribute);
		}

		// Each inset text is handed to the Unit constructor; toString later writes it through
		// toEnglishMetricUnit(), not as the original text.
		if (leftInsetAttribute != null && leftInsetAttribute.length() > 0)
		{
			leftInset = new Unit(leftInsetAttribute);
		}

		if (topInsetAttribute != null && topInsetAttribute.length() > 0)
		{
			topInset = new Unit(topInsetAttribute);
		}

		if (rightInsetAttribute != null && rightInsetAttribute.length() > 0)
		{
			rightInset = new Unit(rightInsetAttribute);
		}

		if (bottomInsetAttribute != null && bottomInsetAttribute.length() > 0)
		{
			bottomInset = new Unit(bottomInsetAttribute);
		}

		if (columnsAttribute != null && columnsAttribute.length() > 0)
		{
			columns = Integer.parseInt(columnsAttribute);
		}

		if (columnSpacingAttribute != null && columnSpacingAttribute.length() > 0)
		{
			columnSpacing = new Unit(columnSpacingAttribute);
		}

		if (rightToLeftColumnsAttribute != null && rightToLeftColumnsAttribute.length() > 0)
		{
			rightToLeftColumns = DrawingEnumUtil.parseBoolean(rightToLeftColumnsAttribute);
		}

		if (fromWordArtAttribute != null && fromWordArtAttribute.length() > 0)
		{
			fromWordArt = DrawingEnumUtil.parseBoolean(fromWordArtAttribute);
		}

		if (anchorAttribute != null && anchorAttribute.length() > 0)
		{
			anchor = DrawingEnumUtil.parseTextAnchoringType(anchorAttribute);
		}

		if (anchorCenterAttribute != null && anchorCenterAttribute.length() > 0)
		{
			anchorCenter = DrawingEnumUtil.parseBoolean(anchorCenterAttribute);
		}

		if (forceAntiAliasAttribute != null && forceAntiAliasAttribute.length() > 0)
		{
			forceAntiAlias = DrawingEnumUtil.parseBoolean(forceAntiAliasAttribute);
		}

		if (uprightAttribute != null && uprightAttribute.length() > 0)
		{
			upright = DrawingEnumUtil.parseBoolean(uprightAttribute);
		}

		if (compatibleLineSpacingAttribute != null && compatibleLineSpacingAttribute.length() > 0)
		{
			compatibleLineSpacing = DrawingEnumUtil.parseBoolean(compatibleLineSpacingAttribute);
		}

		// The reader starts on the bodyPr start element, which matches none of the branches. A
		// recognised child sets its flag or object, a repeated child overwrites the earlier
		// object, and other children are skipped.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noAutofit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				noAutoFit = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("normAutofit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// NormalAutoFit, Scene3D and Shape3D each receive the reader on their start
				// element; the end test below runs afterwards in the same pass.
				normalAutoFit = new NormalAutoFit(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spAutoFit") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shapeAutoFit = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				scene3D = new Scene3D(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shape3D = new Shape3D(reader);
			}

			// Exits with the reader on the bodyPr end element of the DrawingML main namespace, not
			// past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Primitives, strings and enum constants are assigned directly; Unit, NormalAutoFit, Scene3D
	 * and Shape3D values are copied through their own clone() when non-null.
	 */
	public TextBodyProperties clone()
	{
		TextBodyProperties copy = new TextBodyProperties();

		copy.rotation = rotation;
		copy.paragraphSpacing = paragraphSpacing;
		copy.verticalOverflow = verticalOverflow;
		copy.horizontalOverflow = horizontalOverflow;
		copy.verticalText = verticalText;
		copy.wrap = wrap;
		if (leftInset != null)
		{
			copy.leftInset = leftInset.clone();
		}

		if (topInset != null)
		{
			copy.topInset = topInset.clone();
		}

		if (rightInset != null)
		{
			copy.rightInset = rightInset.clone();
		}

		if (bottomInset != null)
		{
			copy.bottomInset = bottomInset.clone();
		}

		copy.columns = columns;
		if (columnSpacing != null)
		{
			copy.columnSpacing = columnSpacing.clone();
		}

		copy.rightToLeftColumns = rightToLeftColumns;
		copy.fromWordArt = fromWordArt;
		copy.anchor = anchor;
		copy.anchorCenter = anchorCenter;
		copy.forceAntiAlias = forceAntiAlias;
		copy.upright = upright;
		copy.compatibleLineSpacing = compatibleLineSpacing;

		copy.noAutoFit = noAutoFit;

		if (normalAutoFit != null)
		{
			copy.normalAutoFit = normalAutoFit.clone();
		}

		copy.shapeAutoFit = shapeAutoFit;

		if (scene3D != null)
		{
			copy.scene3D = scene3D.clone();
		}

		if (shape3D != null)
		{
			copy.shape3D = shape3D.clone();
		}

		return copy;
	}

	public String toString()
	{
		// Attributes follow a fixed order regardless of input order; only values that differ from
		// their unset marker are written, and true booleans are written as "1".
		String str = "<a:bodyPr";

		if (rotation > Integer.MIN_VALUE)
		{
			str += " rot=\"" + rotation + "\"";
		}

		if (paragraphSpacing)
		{
			str += " spcFirstLastPara=\"1\"";
		}

		if (verticalOverflow != null)
		{
			str += " vertOverflow=\"" + verticalOverflow + "\"";
		}

		if (horizontalOverflow != TextHorizontalOverflowType.NONE)
		{
			str += " horzOverflow=\"" + DrawingEnumUtil.parseTextHorizontalOverflowType(horizontalOverflow) + "\"";
		}

		if (verticalText != VerticalTextType.NONE)
		{
			str += " vert=\"" + DrawingEnumUtil.parseVerticalTextType(verticalText) + "\"";
		}

		if (wrap != null)
		{
			str += " wrap=\"" + wrap + "\"";
		}

		if (leftInset != null)
		{
			str += " lIns=\"" + leftInset.toEnglishMetricUnit() + "\"";
		}

		if (topInset != null)
		{
			str += " tIns=\"" + topInset.toEnglishMetricUnit() + "\"";
		}

		if (rightInset != null)
		{
			str += " rIns=\"" + rightInset.toEnglishMetricUnit() + "\"";
		}

		if (bottomInset != null)
		{
			str += " bIns=\"" + bottomInset.toEnglishMetricUnit() + "\"";
		}

		if (columns > Integer.MIN_VALUE)
		{
			str += " numCol=\"" + columns + "\"";
		}

		if (columnSpacing != null)
		{
			str += " spcCol=\"" + columnSpacing.toEnglishMetricUnit() + "\"";
		}

		if (rightToLeftColumns)
		{
			str += " rtlCol=\"1\"";
		}

		if (fromWordArt)
		{
			str += " fromWordArt=\"1\"";
		}

		if (anchor != TextAnchoringType.NONE)
		{
			str += " anchor=\"" + DrawingEnumUtil.parseTextAnchoringType(anchor) + "\"";
		}

		if (anchorCenter)
		{
			str += " anchorCtr=\"1\"";
		}

		if (forceAntiAlias)
		{
			str += " forceAA=\"1\"";
		}

		if (upright)
		{
			str += " upright=\"1\"";
		}

		if (compatibleLineSpacing)
		{
			str += " compatLnSpc=\"1\"";
		}

		// Children are written in a fixed order, noAutofit, normAutofit, spAutoFit, scene3d, sp3d,
		// whatever order they were read in; every one present is written.
		String content = "";

		if (noAutoFit)
		{
			content += "<a:noAutofit/>";
		}

		if (normalAutoFit != null)
		{
			content += normalAutoFit.toString();
		}

		if (shapeAutoFit)
		{
			content += "<a:spAutoFit/>";
		}

		if (scene3D != null)
		{
			content += scene3D.toString();
		}

		if (shape3D != null)
		{
			content += shape3D.toString();
		}

		// bodyPr is never self-closed; with no children the result still ends with "></a:bodyPr>".
		return str + ">" + content + "</a:bodyPr>";
	}
}
