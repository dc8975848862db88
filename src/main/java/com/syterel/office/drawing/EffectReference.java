/*
 * Models an effectRef element: an optional style matrix index plus at most one color, read from
 * the XML stream, copied, and written back out. The reader constructor takes idx from the current
 * event's attributes. It then scans events until the closing effectRef tag, building the color
 * object that matches each recognised color element. toString rebuilds the element from the two
 * fields alone.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class EffectReference 
{
	/**
	 * Null when no color element was read, in which case toString writes an effectRef with no
	 * child.
	 */
	private ColorChoice colorChoice;
	/**
	 * -1 marks a missing idx, and toString suppresses the attribute for any negative value.
	 */
	private int styleMatrixIndex = -1;

	public EffectReference() 
	{

	}

	public EffectReference(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		readEffectReference(reader);
	}

	/**
	 * idx is read before the loop, so the reader must be on the effectRef start tag when this
	 * runs. For example, idx="2" gives 2, and an empty or absent idx leaves -1. A non-numeric
	 * value makes Integer.parseInt throw NumberFormatException.
	 */
	private void readEffectReference(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String value = reader.get().getAttributeValue(null, "idx");

		if (value != null && value.length() > 0)
		{
			styleMatrixIndex = Integer.parseInt(value);	
		}

		while (true)
		{
			// Six color element names map to six ColorChoice types. A later color element
			// overwrites an earlier one, so only the last is kept. Other names and other
			// namespaces are passed over.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.colorChoice = new HslColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.colorChoice = new PresetColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.colorChoice = new SchemeColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.colorChoice = new RgbColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.colorChoice = new RgbHexColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				this.colorChoice = new SystemColor(reader);
			}
			
			// Breaking before next() leaves the reader on the closing effectRef tag for the
			// caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Copies the index directly and the color through its clone(), and a null color stays null.
	 */
	@Override
	public EffectReference clone()
	{
		EffectReference copy = new EffectReference();

		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		copy.styleMatrixIndex = styleMatrixIndex;

		return copy;
	}

	@Override
	public String toString() 
	{
		// For example, index 3 with no color gives <a:effectRef idx="3"></a:effectRef>, while
		// index -1 drops the attribute.
		String ret = "<a:effectRef";

		if (styleMatrixIndex >= 0)
		{
			ret += " idx=\"" + styleMatrixIndex + "\"";
		}

		ret += ">";

		if (colorChoice != null)
		{
			ret += colorChoice.toString();
		}

		ret += "</a:effectRef>";
		return ret; 
	}

	public ColorChoice getColorChoice() {
		return colorChoice;
	}
	public void setColorChoice(ColorChoice colorChoice) 
	{
		this.colorChoice = colorChoice;
	}
	public int getStyleMatrixIndex() 
	{
		return styleMatrixIndex;
	}
	/**
	 * There is no range check, so a negative index is stored but left out of toString output.
	 */
	public void setStyleMatrixIndex(int styleMatrixIndex) 
	{
		this.styleMatrixIndex = styleMatrixIndex;
	}
}
