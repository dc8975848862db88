/*
 * Reads and writes an m:sSubPr that keeps only its m:ctrlPr child; other children are passed over.
 * The reader loop stops on the m:sSubPr end tag. toString always emits the wrapper, and isEmpty
 * recognises the bare form so callers can drop it when nothing is set.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the m:sSubPr settings: the control properties.
 */
public class SubscriptProperties
{
	private ControlProperties controlProperties = new ControlProperties();

	public SubscriptProperties()
	{
	}

	SubscriptProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// A later m:ctrlPr replaces an earlier one.
				controlProperties = new ControlProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public SubscriptProperties clone()
	{
		SubscriptProperties clone = new SubscriptProperties();
		clone.controlProperties = controlProperties.clone();

		return clone;
	}

	@Override
	public String toString()
	{
		String str = "<m:sSubPr>";
		String controlString = controlProperties.toString();

		// Control properties are written only when ControlProperties.isEmpty rejects their
		// serialized form.
		if (!ControlProperties.isEmpty(controlString))
		{
			str += controlString;
		}

		return str + "</m:sSubPr>";
	}

	/**
	 * True only for the bare wrapper with nothing between the tags.
	 */
	static boolean isEmpty(String str)
	{
		return str.equals("<m:sSubPr></m:sSubPr>");
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
