/*
 * Reads, copies and writes a math control properties element, whose only content is a set of run
 * properties. The reader constructor scans to the m:ctrlPr end tag and passes a w:rPr child to
 * RunProperties. toString emits the run properties only when they are not empty.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.RunProperties;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the run properties (w:rPr) of an m:ctrlPr element.
 */
public class ControlProperties
{
	private RunProperties runProperties = new RunProperties();

	public ControlProperties()
	{
	}

	ControlProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals(Util.W))
			{
				// A later w:rPr would replace an earlier one.
				runProperties = new RunProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public ControlProperties clone()
	{
		ControlProperties copy = new ControlProperties();
		copy.runProperties = runProperties.clone();

		return copy;
	}

	public String toString()
	{
		String str = "<m:ctrlPr>";
		String runPropertiesString = runProperties.toString();

		// With default run properties the result is exactly <m:ctrlPr></m:ctrlPr>, which isEmpty
		// recognises.
		if (!RunProperties.isEmpty(runPropertiesString))
		{
			str += runPropertiesString;
		}

		return str + "</m:ctrlPr>";
	}

	static boolean isEmptyProperties(String str)
	{
		return str.equals("<m:ctrlPr></m:ctrlPr>");
	}

	/**
	 * Runs the same test as isEmptyProperties, so both names give the same answer.
	 */
	static boolean isEmpty(String str)
	{
		return isEmptyProperties(str);
	}
}
