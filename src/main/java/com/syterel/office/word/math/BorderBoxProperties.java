/*
 * Holds the four edge-hiding flags, the four strike flags and the control properties of an OMML
 * border box, reading them from an m:borderBoxPr element and writing them back. Each flag is an
 * ExtendedBoolean with three states in use: FALSE means the element was absent, TRUE means it was
 * present and on, and OFF means it was present with a val that EnumUtil.parseOnOff turns to false.
 * toString writes only flags that are not FALSE, and isEmpty lets the owning BorderBox recognise
 * output that carries nothing so it can leave it out.
 */
package com.syterel.office.word.math;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class BorderBoxProperties 
{
	/**
	 * All eight flags start as FALSE, which toString treats as write nothing, so a default object
	 * serialises to an empty m:borderBoxPr pair unless the control properties add content.
	 */
	private ExtendedBoolean hideBottomEdge;
	private ExtendedBoolean hideLeftEdge;
	private ExtendedBoolean hideRightEdge;
	private ExtendedBoolean hideTopEdge;
	private ExtendedBoolean strikethroughBottomLeftToTopRight;
	private ExtendedBoolean strikethroughHorizontal;
	private ExtendedBoolean strikethroughTopLeftToBottomRight;
	private ExtendedBoolean strikethroughVertical;
	/**
	 * Never null after construction; clone and toString call it directly without a check.
	 */
	private ControlProperties controlProperties;
	
	public BorderBoxProperties() 
	{
		hideBottomEdge = ExtendedBoolean.FALSE;
		hideLeftEdge = ExtendedBoolean.FALSE;
		hideRightEdge = ExtendedBoolean.FALSE;
		hideTopEdge = ExtendedBoolean.FALSE;
		strikethroughBottomLeftToTopRight = ExtendedBoolean.FALSE;
		strikethroughHorizontal = ExtendedBoolean.FALSE;
		strikethroughTopLeftToBottomRight = ExtendedBoolean.FALSE;
		strikethroughVertical = ExtendedBoolean.FALSE;
		controlProperties = new ControlProperties();
	}

	/**
	 * Package-private, so only classes in this package parse from a stream. It repeats the
	 * defaults of the public constructor because any child element missing from the stream must
	 * leave its flag at FALSE.
	 */
	BorderBoxProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		hideBottomEdge = ExtendedBoolean.FALSE;
		hideLeftEdge = ExtendedBoolean.FALSE;
		hideRightEdge = ExtendedBoolean.FALSE;
		hideTopEdge = ExtendedBoolean.FALSE;
		strikethroughBottomLeftToTopRight = ExtendedBoolean.FALSE;
		strikethroughHorizontal = ExtendedBoolean.FALSE;
		strikethroughTopLeftToBottomRight = ExtendedBoolean.FALSE;
		strikethroughVertical = ExtendedBoolean.FALSE;
		controlProperties = new ControlProperties();
		
		readXml(reader);
	}

	/**
	 * Loops until the end tag of m:borderBoxPr, which is its only exit. Children may come in any
	 * order; a repeated child overwrites the earlier value, and unrecognised events are passed
	 * over by next().
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{	
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hideBot") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// The val attribute is looked up in the math namespace; when it is missing, the
				// element's presence alone turns the flag on.
				String attributeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				// Only a present val that EnumUtil.parseOnOff maps to false gives OFF; for example
				// <m:hideBot/> gives TRUE. The same rule is repeated for each of the other seven
				// flags below.
				if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
				{
					hideBottomEdge = ExtendedBoolean.OFF;
				}
				else
				{
					hideBottomEdge = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hideLeft") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String attributeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
				{
					hideLeftEdge = ExtendedBoolean.OFF;
				}
				else
				{
					hideLeftEdge = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hideRight") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String attributeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
				{
					hideRightEdge = ExtendedBoolean.OFF;
				}
				else
				{
					hideRightEdge = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hideTop") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String attributeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
				{
					hideTopEdge = ExtendedBoolean.OFF;
				}
				else
				{
					hideTopEdge = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strikeBLTR") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String attributeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
				{
					strikethroughBottomLeftToTopRight = ExtendedBoolean.OFF;
				}
				else
				{
					strikethroughBottomLeftToTopRight = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strikeH") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String attributeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
				{
					strikethroughHorizontal = ExtendedBoolean.OFF;
				}
				else
				{
					strikethroughHorizontal = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strikeTLBR") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String attributeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
				{
					strikethroughTopLeftToBottomRight = ExtendedBoolean.OFF;
				}
				else
				{
					strikethroughTopLeftToBottomRight = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("strikeV") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String attributeValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
				
				if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
				{
					strikethroughVertical = ExtendedBoolean.OFF;
				}
				else
				{
					strikethroughVertical = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// Replaces the default control properties with ones parsed from the same reader.
				controlProperties = new ControlProperties(reader);
			}

			// Checked after the start-element tests as a separate if, so it also sees whatever
			// event the ControlProperties reader leaves current.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBoxPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}
		
	@Override
	public BorderBoxProperties clone()
	{
		// The default constructor allocates a ControlProperties that is replaced at once by a
		// clone. The flags are copied by reference; toString compares them with ==, so sharing the
		// same constants keeps those comparisons working on the copy.
		BorderBoxProperties copy = new BorderBoxProperties();
		copy.controlProperties = controlProperties.clone();
		copy.hideBottomEdge = hideBottomEdge;
		copy.hideLeftEdge = hideLeftEdge;
		copy.hideRightEdge = hideRightEdge;
		copy.hideTopEdge = hideTopEdge;
		copy.strikethroughBottomLeftToTopRight = strikethroughBottomLeftToTopRight;
		copy.strikethroughHorizontal = strikethroughHorizontal;
		copy.strikethroughTopLeftToBottomRight = strikethroughTopLeftToBottomRight;
		copy.strikethroughVertical = strikethroughVertical;
		
		return copy;
	}

	@Override
	public String toString() 
	{
		// The write order is fixed (top, bottom, left, right, horizontal, vertical, BLTR, TLBR,
		// then ctrlPr) and need not match the order the children were read in.
		String stringValue = "<m:borderBoxPr>";
		
		// FALSE writes nothing, TRUE writes the bare element, and any other value, including OFF
		// or a null passed to a setter, writes m:val="0". So a flag read as OFF comes back out as
		// m:val="0" whatever its original attribute text was.
		if (hideTopEdge != ExtendedBoolean.FALSE)
		{
			if (hideTopEdge == ExtendedBoolean.TRUE)
			{
				stringValue += "<m:hideTop/>";
			}
			else
			{
				stringValue += "<m:hideTop m:val=\"0\"/>";
			}
		}

		if (hideBottomEdge != ExtendedBoolean.FALSE)
		{
			if (hideBottomEdge == ExtendedBoolean.TRUE)
			{
				stringValue += "<m:hideBot/>";
			}
			else
			{
				stringValue += "<m:hideBot m:val=\"0\"/>";
			}
		}
		
		if (hideLeftEdge != ExtendedBoolean.FALSE)
		{
			if (hideLeftEdge == ExtendedBoolean.TRUE)
			{
				stringValue += "<m:hideLeft/>";
			}
			else
			{
				stringValue += "<m:hideLeft m:val=\"0\"/>";
			}
		}
		
		if (hideRightEdge != ExtendedBoolean.FALSE)
		{
			if (hideRightEdge == ExtendedBoolean.TRUE)
			{
				stringValue += "<m:hideRight/>";
			}
			else
			{
				stringValue += "<m:hideRight m:val=\"0\"/>";
			}
		}
		
		if (strikethroughHorizontal != ExtendedBoolean.FALSE)
		{
			if (strikethroughHorizontal == ExtendedBoolean.TRUE)
			{
				stringValue += "<m:strikeH/>";
			}
			else
			{
				stringValue += "<m:strikeH m:val=\"0\"/>";
			}
		}
		
		if (strikethroughVertical != ExtendedBoolean.FALSE)
		{
			if (strikethroughVertical == ExtendedBoolean.TRUE)
			{
				stringValue += "<m:strikeV/>";
			}
			else
			{
				stringValue += "<m:strikeV m:val=\"0\"/>";
			}
		}

		if (strikethroughBottomLeftToTopRight != ExtendedBoolean.FALSE)
		{
			if (strikethroughBottomLeftToTopRight == ExtendedBoolean.TRUE)
			{
				stringValue += "<m:strikeBLTR/>";
			}
			else
			{
				stringValue += "<m:strikeBLTR m:val=\"0\"/>";
			}
		}
		
		if (strikethroughTopLeftToBottomRight != ExtendedBoolean.FALSE)
		{
			if (strikethroughTopLeftToBottomRight == ExtendedBoolean.TRUE)
			{
				stringValue += "<m:strikeTLBR/>";
			}
			else
			{
				stringValue += "<m:strikeTLBR m:val=\"0\"/>";
			}
		}
		
		// Control properties are appended only when ControlProperties.isEmpty rejects their text,
		// so unset control properties do not keep this block from being empty.
		String controlPropertiesString = controlProperties.toString();
		
		if (!ControlProperties.isEmpty(controlPropertiesString))
		{
			stringValue += controlPropertiesString;
		}
		
		stringValue += "</m:borderBoxPr>";
		
		return stringValue;
	}
	
	/**
	 * Compares against the exact text toString produces when nothing is written. Any change to the
	 * tag spelling or any added whitespace in toString must be matched here, or BorderBox will
	 * start emitting empty property blocks.
	 */
	static boolean isEmpty(String stringValue) 
	{
		if (stringValue.equals("<m:borderBoxPr></m:borderBoxPr>"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public ExtendedBoolean getHideBottomEdge() 
	{
		return hideBottomEdge;
	}

	/**
	 * No check is made on the value; see toString for how values other than TRUE and FALSE are
	 * written.
	 */
	public void setHideBottomEdge(ExtendedBoolean hideBottomEdge) 
	{
		this.hideBottomEdge = hideBottomEdge;
	}

	public ExtendedBoolean getHideLeftEdge() 
	{
		return hideLeftEdge;
	}

	public void setHideLeftEdge(ExtendedBoolean hideLeftEdge) 
	{
		this.hideLeftEdge = hideLeftEdge;
	}

	public ExtendedBoolean getHideRightEdge() 
	{
		return hideRightEdge;
	}

	public void setHideRightEdge(ExtendedBoolean hideRightEdge) 
	{
		this.hideRightEdge = hideRightEdge;
	}

	public ExtendedBoolean getHideTopEdge() 
	{
		return hideTopEdge;
	}

	public void setHideTopEdge(ExtendedBoolean hideTopEdge) 
	{
		this.hideTopEdge = hideTopEdge;
	}

	public ExtendedBoolean getStrikethroughBottomLeftToTopRight() 
	{
		return strikethroughBottomLeftToTopRight;
	}

	public void setStrikethroughBottomLeftToTopRight(ExtendedBoolean strikethroughBottomLeftToTopRight) 
	{
		this.strikethroughBottomLeftToTopRight = strikethroughBottomLeftToTopRight;
	}

	public ExtendedBoolean getStrikethroughHorizontal() 
	{
		return strikethroughHorizontal;
	}

	public void setStrikethroughHorizontal(ExtendedBoolean strikethroughHorizontal) 
	{
		this.strikethroughHorizontal = strikethroughHorizontal;
	}

	public ExtendedBoolean getStrikethroughTopLeftToBottomRight() 
	{
		return strikethroughTopLeftToBottomRight;
	}

	public void setStrikethroughTopLeftToBottomRight(ExtendedBoolean strikethroughTopLeftToBottomRight) 
	{
		this.strikethroughTopLeftToBottomRight = strikethroughTopLeftToBottomRight;
	}

	public ExtendedBoolean getStrikethroughVertical() 
	{
		return strikethroughVertical;
	}

	public void setStrikethroughVertical(ExtendedBoolean strikethroughVertical) 
	{
		this.strikethroughVertical = strikethroughVertical;
	}

	/**
	 * Returns the held instance itself, so callers edit these control properties directly; there
	 * is no setter.
	 */
	public ControlProperties getControlProperties() 
	{
		return controlProperties;
	}
}
