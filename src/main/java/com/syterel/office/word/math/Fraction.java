/*
 * Models an Office Math fraction, the m:f element, which is built empty, from its two parts, or by
 * reading from a shared stream reader, and writes itself back out as m:f markup. parseContent
 * walks stream events until the closing m:f tag. It hands the reader to Numerator, Denominator and
 * FractionProperties whenever their start tags appear. toString writes the properties block only
 * when it is not empty, then the numerator and denominator, and clone copies each part that is
 * set. The properties object is never null: it starts as a default instance and is only replaced
 * by a parsed one.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Fraction implements IMathMathElement
{
	/**
	 * Null until an m:num child is parsed or a value is passed in; toString and clone skip it
	 * while null.
	 */
	private Numerator numerator;
	private Denominator denominator;
	private FractionProperties properties = new FractionProperties();
	
	public Fraction()
	{
	
	}
	
	public Fraction(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseContent(reader);
	}
	
	/**
	 * Stores the given parts as passed. Either may be null, in which case toString and clone leave
	 * it out, and the properties stay at their defaults.
	 */
	public Fraction(Numerator numerator, Denominator denominator)
	{
		this.numerator = numerator;
		this.denominator = denominator;
	}

	/**
	 * Starts from the reader's current event. Child tags may come in any order, and a repeated
	 * child replaces the earlier one. Tags with other names are stepped over one event at a time,
	 * so a known tag nested inside them is still picked up.
	 */
	private void parseContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{		
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("den") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				denominator = new Denominator(reader);
			}		
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("num") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{	
				numerator = new Numerator(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				properties = new FractionProperties(reader);
			}
		
			// Checked after the dispatch, so the event a child parser stopped on is tested before
			// the reader advances. The loop stops on the first closing m:f event it sees and does
			// not move past it, so the caller continues from that event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
            }
			
			reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a fresh empty list on every call. Content inside the numerator and denominator
		// is not reported here, and changes to the returned list do not affect the fraction.
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public Fraction clone()
	{
		Fraction clone = new Fraction();
		
		if (denominator != null)
		{		
			clone.denominator = denominator.clone();
		}
		
		// properties is never null, so no check is needed here, unlike the two optional parts.
		clone.properties = properties.clone();
		
		if (numerator != null)
		{
			clone.numerator = numerator.clone();
		}
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		// Parts are written in a fixed order, properties, numerator, then denominator, whatever
		// order they had in the parsed input.
		String str = "<m:f>";
		
		String attributeString = properties.toString();
		
		if (!FractionProperties.isEmpty(attributeString))
		{
			str += attributeString;
		}
		
		if (numerator != null)
		{		
			str += numerator.toString();
		}
		
		if (denominator != null)
		{		
			str += denominator.toString();
		}
		
		str += "</m:f>";
		
		return str;
	}
	
	public Numerator getNumerator()
	{
		return numerator;
	}

	public void setNumerator(Numerator numerator)
	{
		this.numerator = numerator;
	}

	public Denominator getDenominator()
	{
		return denominator;
	}

	public void setDenominator(Denominator denominator)
	{
		this.denominator = denominator;
	}

	public FractionType getType()
	{
		return properties.getType();
	}

	public void setType(FractionType type)
	{
		this.properties.setType(type);
	}

	public ControlProperties getControlProperties()
	{
		// Returns the live object held by the properties, not a copy, so changes made through it
		// show up in toString and clone.
		return properties.getControlProperties();
	}
}
