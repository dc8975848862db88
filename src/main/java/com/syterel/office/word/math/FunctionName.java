/*
 * Reads and writes the m:fName part of an Office Math function. Its state comes from MathArgument:
 * the argument size, control properties and an ordered list of math elements. The reader
 * constructor walks stream events until the closing m:fName tag. It scans m:argPr in a nested loop
 * for m:argSz and sends m:ctrlPr to ControlProperties. Each recognised math element tag builds the
 * matching object from the same reader and appends it to the list. toString writes these back as
 * argPr, then the elements in list order, then ctrlPr.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FunctionName extends MathArgument
{	
	public FunctionName()
	{
	
	}
	
	/**
	 * Package-private, so only parsers in this package, such as Function, build a name from a
	 * stream. It starts from the reader's current event. The same reader is lent to every child
	 * parser, so the events a child consumes are never seen by this loop.
	 */
	FunctionName(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// The inner scan stays inside m:argPr until its closing tag and reads only
				// m:argSz; any other child of m:argPr is passed over. When it breaks, the current
				// event is the closing m:argPr tag, which the outer loop then steps past.
				while (true)
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
					{
						String attrValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
						
						// A missing or empty value leaves argumentSize unchanged. If several
						// m:argSz elements appear, the last one wins.
						if (attrValue != null && attrValue.length() > 0)
						{
							// Integer.parseInt throws NumberFormatException for text that is not a
							// plain base-10 integer, for example "1.5" or "2 " with a trailing
							// space. That unchecked exception ends construction of the name. A
							// value such as "-1" is accepted and stored as -1.
							argumentSize = Integer.parseInt(attrValue);
						}
					}
					
                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
                    {
                        break;
                    }
					
					// Advances one event at a time; the only break is the closing m:argPr test
					// above.
					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// A later m:ctrlPr replaces the one held so far.
				controlProperties = new ControlProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// Each branch from here on handles one math element tag. The object is built from
				// the shared reader, which moves forward through its own content, and is then
				// appended, so mathElements keeps the document order of the elements. A tag
				// matching none of these branches is stepped over, but the tags nested under it
				// are still examined one by one.
				Accent element = new Accent(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Bar element = new Bar(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				BorderBox element = new BorderBox(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Box element = new Box(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Delimiter element = new Delimiter(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				EquationArray element = new EquationArray(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// Fraction parses with the same reader and returns on its closing m:f event. That
				// is not the m:fName end checked below, so this loop carries on.
				Fraction element = new Fraction(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				// A nested function returns on its own closing m:func event. Any m:fName inside it
				// is consumed by its own FunctionName, so this loop never stops on the inner
				// name's end tag.
				Function element = new Function(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				GroupCharacter element = new GroupCharacter(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				LowerLimit element = new LowerLimit(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				UpperLimit element = new UpperLimit(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Matrix element = new Matrix(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Nary element = new Nary(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Phantom element = new Phantom(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				MathRun element = new MathRun(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Radical element = new Radical(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				PreSubSuperscript element = new PreSubSuperscript(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Subscript element = new Subscript(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				SubSuperscript element = new SubSuperscript(reader);
				mathElements.add(element);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				Superscript element = new Superscript(reader);
				mathElements.add(element);
			}	
			
			// Stops on the first closing m:fName event this loop sees and does not move past it,
			// so the caller continues from that event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fName") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
            }
			
			// The loop only ends through the closing m:fName test, so it keeps advancing until
			// that tag is reached.
			reader.get().next();
		}
	}
	
	@Override
	public FunctionName clone()
	{
		// The public no-argument constructor gives an empty name, which clone then fills in field
		// by field.
		FunctionName clone = new FunctionName();
		
		// Copied as is, including Integer.MIN_VALUE, which toString treats as unset.
		clone.argumentSize = argumentSize;
		clone.controlProperties = controlProperties.clone();
		
		// The copy gets its own clone of each element, in the same order as this list.
		for (IMathElement value : mathElements)
		{
			clone.mathElements.add(value.clone());
		}
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		String str = "<m:fName>";
		
		// Integer.MIN_VALUE means no size, so no m:argPr is written. Any other value, such as 1,
		// produces <m:argPr><m:argSz m:val="1"/></m:argPr> with that number.
		if (argumentSize > Integer.MIN_VALUE)
		{
			str += "<m:argPr>";
			str += "<m:argSz m:val=\"" + argumentSize + "\"/>";
			str += "</m:argPr>";
		}

		// Elements are written in list order, which for a parsed name is the order they appeared
		// in the input.
		for (int i = 0; i < mathElements.size(); i++)
		{
			str += mathElements.get(i).toString();
		}
		
		// Control properties are written after the elements wherever they sat in the input.
		// ControlProperties.isEmpty decides whether the block is written at all.
		String attributeString = controlProperties.toString();
		
		if (!ControlProperties.isEmpty(attributeString))
		{
			str += attributeString;
		}
		
		str += "</m:fName>";
		
		return str;
	}
}
