/*
 * Parses an m:e argument into the inherited argumentSize, controlProperties and mathElements, and
 * writes it back as markup. The constructor walks reader events, dispatches each math-namespace
 * start tag by local name to the matching element constructor, and appends the result to
 * mathElements in document order. Each child constructor advances the reader through its own
 * subtree, and the loop then checks for the closing e tag before calling next. clone deep-copies
 * every child, and toString writes argPr first, then the children, then ctrlPr.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Base extends MathArgument
{
	/**
	 * Default constructor
	 * 
	 */
	public Base()
	{	
	}
	
	/**
	 * The loop ends only on an e end tag, so the reader must be inside or at the start of this
	 * argument. Accent and Bar parse up to their own end tags, so an e nested inside them is
	 * consumed before it can reach the check below.
	 */
	Base(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				// This inner loop reads argPr up to its closing tag and ignores every child except
				// argSz. The reader is left on the argPr end tag, and the outer loop then advances
				// past it.
				while(true)
				{
					if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
					{		
						String sizeString = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
						
						if(sizeString != null && sizeString.length() > 0)
						{
							// A value that is not an integer, such as "2.5", makes
							// Integer.parseInt throw NumberFormatException, which aborts the whole
							// parse. A missing or empty value keeps the previous size.
							argumentSize = Integer.parseInt(sizeString);
						}
					}
					
					if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
					{			
						break;
					}
					
					reader.get().next();
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				// ctrlPr is accepted at any position among the children, but it is always written
				// after them.
				controlProperties = new ControlProperties(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				// Each child element receives the same reader, so the events it consumes are not
				// seen again by this loop.
				Accent accent = new Accent(reader);
				mathElements.add(accent);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Bar bar = new Bar(reader);
				mathElements.add(bar);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				BorderBox borderBox = new BorderBox(reader);
				mathElements.add(borderBox);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Box box = new Box(reader);
				mathElements.add(box);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Delimiter delimiter = new Delimiter(reader);
				mathElements.add(delimiter);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				EquationArray equationArray = new EquationArray(reader);
				mathElements.add(equationArray);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Fraction fraction = new Fraction(reader);
				mathElements.add(fraction);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Function function = new Function(reader);
				mathElements.add(function);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				GroupCharacter grc = new GroupCharacter(reader);
				mathElements.add(grc);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				LowerLimit ll = new LowerLimit(reader);
				mathElements.add(ll);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				UpperLimit ul = new UpperLimit(reader);
				mathElements.add(ul);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Matrix matrix = new Matrix(reader);
				mathElements.add(matrix);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Nary nary = new Nary(reader);
				mathElements.add(nary);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Phantom phantom = new Phantom(reader);
				mathElements.add(phantom);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				MathRun r = new MathRun(reader);
				mathElements.add(r);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Radical rad = new Radical(reader);
				mathElements.add(rad);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				PreSubSuperscript pssp = new PreSubSuperscript(reader);
				mathElements.add(pssp);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Subscript sub = new Subscript(reader);
				mathElements.add(sub);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				SubSuperscript subsup = new SubSuperscript(reader);
				mathElements.add(subsup);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{		
				Superscript sup = new Superscript(reader);
				mathElements.add(sup);
			}
			
			// Because this test follows the dispatch chain, it also runs on the event where a
			// child constructor stopped. Those events are that child's own end tags, not e.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{			
				break;
			}
			
			reader.get().next();
		}
	}
	
	/**
	 * Every element is cloned through IMathElement.clone, so the copy shares no child objects with
	 * the original.
	 */
	public Base clone()
	{
		Base copy = new Base();
		copy.argumentSize = argumentSize;
		copy.controlProperties = controlProperties.clone();
		
		for(IMathElement mathElement : mathElements)
		{
			copy.mathElements.add(mathElement.clone());
		}
		
		return copy;
	}
	
	public String toString()
	{
		String str = "<m:e>";
			
		// The size is written only when it is above Integer.MIN_VALUE. For example, a size of 1
		// produces <m:argPr><m:argSz m:val="1"/></m:argPr> right after the opening tag.
		if(argumentSize > Integer.MIN_VALUE)
		{
			str += "<m:argPr>";
			str += "<m:argSz m:val=\"" + argumentSize + "\"/>";
			str += "</m:argPr>";
		}	
		
		// Children are written in list order, which matches the order they were parsed or added.
		for(int i = 0; i < mathElements.size(); i++)
		{
			str += mathElements.get(i).toString();
		}
		
		String controlstr = controlProperties.toString();
		
		// The ctrlPr markup is appended only when ControlProperties reports its output as
		// non-empty, so a default instance adds nothing.
		if(ControlProperties.isEmptyProperties(controlstr) == false)
		{
			str += controlstr;
		}
		
		str += "</m:e>";
		
		return str;
	}
	
}
