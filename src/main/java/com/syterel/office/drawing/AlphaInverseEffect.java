/*
 * Parses an alphaInv element holding at most one color and writes it back inside a:alphaInv. The
 * color class is picked by the child's local name from six DrawingML color tags. The color is kept
 * through the ColorChoice type, so clone and toString call the concrete color's own methods.
 * Parsing loops from the current event until the alphaInv end element, and each color constructor
 * reads its own child element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaInverseEffect
{
	/**
	 * This is null when no recognized color child was read. In that case toString writes an empty
	 * a:alphaInv pair.
	 */
	private ColorChoice colorChoice;

	public AlphaInverseEffect()
	{
		
	}

	AlphaInverseEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{
			// The tag-to-class mapping is: hslClr to HslColor, prstClr to PresetColor, schemeClr
			// to SchemeColor, scrgbClr to RgbColor, srgbClr to RgbHexColor and sysClr to
			// SystemColor. Each branch overwrites colorChoice, so with several colors the last one
			// wins. Unrecognized children are skipped.
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new HslColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new PresetColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SchemeColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbHexColor(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SystemColor(reader);
			}

			// The end test runs after the branches rather than as another else. A color parser's
			// final event is therefore checked here, fails to match, and is stepped past by the
			// advance below.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaInv") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public AlphaInverseEffect clone()
	{
		AlphaInverseEffect copy = new AlphaInverseEffect();

		if(colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<a:alphaInv>";

		if(colorChoice != null)
		{
			xml += colorChoice.toString();
		}

		xml += "</a:alphaInv>";

		return xml;
	}

	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}

	public void setColorChoice(ColorChoice colorChoice)
	{
		this.colorChoice = colorChoice;
	}
}
