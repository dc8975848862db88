/*
 * Reads, copies and writes the properties of a math box. The reader constructor walks every event
 * up to the m:boxPr end tag and turns each recognised math-namespace child into a flag, a break
 * value or nested control properties. toString writes them back in a fixed order and skips
 * defaults. The static isEmpty lets a caller drop the wrapper when nothing is set.
 */
package com.syterel.office.word.math;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the m:boxPr settings. The flags are FALSE when absent, TRUE when on and OFF for val="0";
 * breakValue is Integer.MIN_VALUE when there is no m:brk and 0 for one without m:alnAt.
 */
public class BoxProperties
{
	private ExtendedBoolean operatorEmulator = ExtendedBoolean.FALSE;
	private ExtendedBoolean noBreak = ExtendedBoolean.FALSE;
	private ExtendedBoolean differential = ExtendedBoolean.FALSE;
	private int breakValue = Integer.MIN_VALUE;
	private ExtendedBoolean alignment = ExtendedBoolean.FALSE;
	private ControlProperties controlProperties = new ControlProperties();

	public BoxProperties()
	{
	}

	BoxProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Matches any start tag in the math namespace, including boxPr itself, which falls
			// through every branch below.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				// No val gives TRUE, and a val that EnumUtil.parseOnOff rejects gives OFF, for
				// example val="0" on an m:diff tag.
				ExtendedBoolean flag = value != null && !EnumUtil.parseOnOff(value) ? ExtendedBoolean.OFF : ExtendedBoolean.TRUE;

				if (reader.get().getLocalName().equals("opEmu"))
				{
					operatorEmulator = flag;
				}
				else if (reader.get().getLocalName().equals("noBreak"))
				{
					noBreak = flag;
				}
				else if (reader.get().getLocalName().equals("diff"))
				{
					differential = flag;
				}
				else if (reader.get().getLocalName().equals("brk"))
				{
					String alignAt = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "alnAt");
					// For example, alnAt="2" stores 2, while a missing or empty alnAt stores 0; a
					// non-numeric value makes Integer.parseInt throw NumberFormatException out of
					// the constructor.
					breakValue = alignAt != null && alignAt.length() > 0 ? Integer.parseInt(alignAt) : 0;
				}
				else if (reader.get().getLocalName().equals("aln"))
				{
					alignment = flag;
				}
				else if (reader.get().getLocalName().equals("ctrlPr"))
				{
					// ControlProperties reads the whole m:ctrlPr subtree, so its w:rPr children
					// never reach the branches above.
					controlProperties = new ControlProperties(reader);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("boxPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public BoxProperties clone()
	{
		BoxProperties clone = new BoxProperties();
		clone.operatorEmulator = operatorEmulator;
		clone.noBreak = noBreak;
		clone.differential = differential;
		clone.breakValue = breakValue;
		clone.alignment = alignment;
		// The nested properties are cloned so the copy can be changed on its own; the flags are
		// shared enum constants.
		clone.controlProperties = controlProperties.clone();

		return clone;
	}

	private static String flagToString(String name, ExtendedBoolean flag)
	{
		if (flag == ExtendedBoolean.FALSE)
		{
			return "";
		}

		return flag == ExtendedBoolean.TRUE ? "<m:" + name + "/>" : "<m:" + name + " m:val=\"0\"/>";
	}

	@Override
	public String toString()
	{
		String str = "<m:boxPr>" + flagToString("opEmu", operatorEmulator) + flagToString("noBreak", noBreak) + flagToString("diff", differential);

		// For example, 3 gives <m:brk m:alnAt="3"/>, while 0 and any negative value above
		// Integer.MIN_VALUE give a bare <m:brk/>, so an alignment value of 0 or below is not
		// written.
		if (breakValue > 0)
		{
			str += "<m:brk m:alnAt=\"" + breakValue + "\"/>";
		}
		else if (breakValue > Integer.MIN_VALUE)
		{
			str += "<m:brk/>";
		}

		str += flagToString("aln", alignment);

		String controlString = controlProperties.toString();

		// Empty control properties are left out, so an untouched box serializes to just the
		// wrapper.
		if (!ControlProperties.isEmpty(controlString))
		{
			str += controlString;
		}

		return str + "</m:boxPr>";
	}

	static boolean isEmpty(String str)
	{
		return str.equals("<m:boxPr></m:boxPr>");
	}

	public ExtendedBoolean getAlignment()
	{
		return alignment;
	}

	public void setAlignment(ExtendedBoolean alignment)
	{
		this.alignment = alignment;
	}

	public ExtendedBoolean getDifferential()
	{
		return differential;
	}

	public void setDifferential(ExtendedBoolean differential)
	{
		this.differential = differential;
	}

	public ExtendedBoolean getNoBreak()
	{
		return noBreak;
	}

	public void setNoBreak(ExtendedBoolean noBreak)
	{
		this.noBreak = noBreak;
	}

	public int getBreak()
	{
		return breakValue;
	}

	public void setBreak(int breakValue)
	{
		this.breakValue = breakValue;
	}

	public ExtendedBoolean getOperatorEmulator()
	{
		return operatorEmulator;
	}

	public void setOperatorEmulator(ExtendedBoolean operatorEmulator)
	{
		this.operatorEmulator = operatorEmulator;
	}

	/**
	 * Returns the held object itself, so edits made through it change this box's output.
	 */
	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
