/*
 * Reads and writes an m:funcPr whose only kept child is m:ctrlPr; other children are passed over.
 * The reader loop stops on the m:funcPr end tag. toString always emits the wrapper, and isEmpty
 * recognises that bare wrapper so callers can drop an unset element.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the m:funcPr settings: the control properties.
 */
public class FunctionProperties
{
	private ControlProperties controlProperties = new ControlProperties();

	public FunctionProperties()
	{
	}

	FunctionProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// A later m:ctrlPr replaces an earlier one.
				controlProperties = new ControlProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("funcPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public FunctionProperties clone()
	{
		FunctionProperties clone = new FunctionProperties();
		clone.controlProperties = controlProperties.clone();

		return clone;
	}

	@Override
	public String toString()
	{
		String str = "<m:funcPr>";
		String controlString = controlProperties.toString();

		// The control properties are left out when ControlProperties.isEmpty reports their
		// serialized form as empty.
		if (!ControlProperties.isEmpty(controlString))
		{
			str += controlString;
		}

		return str + "</m:funcPr>";
	}

	/**
	 * True only for the exact wrapper with nothing between the tags; any whitespace or attribute
	 * inside makes it false.
	 */
	static boolean isEmpty(String str)
	{
		return str.equals("<m:funcPr></m:funcPr>");
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
