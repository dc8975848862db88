/*
 * Reads the fills and effects of a diagram dgm:bg element from a streaming reader, deep-copies
 * them, and writes them back as XML. Each of the six fill kinds and two effect containers has its
 * own field, null when absent. More than one may be set at once, because the reader does not
 * enforce a single choice. Output always follows the fixed field order, not the order found in the
 * document.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.EffectDag;
import com.syterel.office.drawing.EffectList;
import com.syterel.office.drawing.GradientFill;
import com.syterel.office.drawing.GroupFill;
import com.syterel.office.drawing.NoFill;
import com.syterel.office.drawing.PatternFill;
import com.syterel.office.drawing.PictureFill;
import com.syterel.office.drawing.SolidFill;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The fill and effects of a diagram dgm:bg element; each part is null when absent.
 */
public class BackgroundFormatting
{
	/**
	 * If the same element appears twice, its field is replaced and the last occurrence wins.
	 */
	private NoFill noFill;
	private SolidFill solidFill;
	private GradientFill gradientFill;
	private PictureFill pictureFill;
	private PatternFill patternFill;
	private GroupFill groupFill;
	private EffectList effectList;
	private EffectDag effectDag;

	public BackgroundFormatting()
	{

	}

	BackgroundFormatting(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readBackground(reader);
	}

	/**
	 * Loops until the dgm:bg end tag in the diagram namespace. Child start tags are matched only
	 * in the DrawingML main namespace, and anything else is stepped over by next().
	 */
	private void readBackground(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// noFill is built without the reader, so the loop itself steps through whatever
				// events follow its start tag.
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The constructor receives the reader on the solidFill start tag; after it
				// returns, the end-tag check runs on the event it left, before next() advances.
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pictureFill = new PictureFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Like noFill, grpFill is created without the reader, and the loop passes over its
				// events.
				groupFill = new GroupFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectList = new EffectList(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				effectDag = new EffectDag(reader);
			}

			// Checked after the child dispatch on the same event, so one pass either handles a
			// child start tag or stops on the end tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("bg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public BackgroundFormatting clone()
	{
		// Each non-null part is replaced by its own clone, so the copy shares no fill or effect
		// object with the original.
		BackgroundFormatting copy = new BackgroundFormatting();

		if (noFill != null)
		{
			copy.noFill = noFill.clone();
		}

		if (solidFill != null)
		{
			copy.solidFill = solidFill.clone();
		}

		if (gradientFill != null)
		{
			copy.gradientFill = gradientFill.clone();
		}

		if (pictureFill != null)
		{
			copy.pictureFill = pictureFill.clone();
		}

		if (patternFill != null)
		{
			copy.patternFill = patternFill.clone();
		}

		if (groupFill != null)
		{
			copy.groupFill = groupFill.clone();
		}

		if (effectList != null)
		{
			copy.effectList = effectList.clone();
		}

		if (effectDag != null)
		{
			copy.effectDag = effectDag.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// Writes noFill, solidFill, gradFill, blipFill, pattFill, grpFill, effectLst and effectDag
		// in that order; when every field is null the result is just the empty dgm:bg element.
		String xml = "<dgm:bg>";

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

		if (effectList != null)
		{
			xml += effectList.toString();
		}

		if (effectDag != null)
		{
			xml += effectDag.toString();
		}

		xml += "</dgm:bg>";

		return xml;
	}
}
