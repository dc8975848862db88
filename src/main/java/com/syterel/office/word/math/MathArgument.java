/*
 * Shared base for math argument elements. parse walks one argument's subtree, turns each
 * recognised math object into an IMathElement, and collects argSz and ctrlPr. copyTo deep-copies
 * that state into a fresh subclass instance, and toString(String) writes it back under the tag
 * name the subclass supplies.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public abstract class MathArgument
{
	/**
	 * Child math objects in document order; tags with no branch in parse add nothing here.
	 */
	protected List<IMathElement> mathElements = new ArrayList<IMathElement>();
	protected ControlProperties controlProperties = new ControlProperties();
	/**
	 * Integer.MIN_VALUE marks an unset size. toString writes m:argPr only for larger values, so a
	 * read value of -2147483648 is not written back.
	 */
	protected int argumentSize = Integer.MIN_VALUE;

	MathArgument()
	{
		
	}

	/**
	 * Reads an argument element (m:num, m:den, m:sub, m:lim, m:deg) up to its end tag, as Base reads m:e.
	 */
	void parse(InternalXMLStreamReader reader, String name) throws XMLStreamException
	{
		// Elements with no branch, such as m:argPr, are only stepped into, so their children are
		// visited by this loop. That is how m:argSz inside m:argPr is reached.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String localName = reader.get().getLocalName();

				if (localName.equals("argSz"))
				{
					String sizeString = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

					// A missing or empty m:val leaves the size unset. A non-numeric value makes
					// Integer.parseInt throw NumberFormatException, which propagates out of parse.
					if (sizeString != null && sizeString.length() > 0)
					{
						argumentSize = Integer.parseInt(sizeString);
					}
				}
				else if (localName.equals("ctrlPr"))
				{
					controlProperties = new ControlProperties(reader);
				}
				else if (localName.equals("acc"))
				{
					// Each recognised tag is mapped to its math object class and appended, which
					// keeps document order for toString.
					mathElements.add(new Accent(reader));
				}
				else if (localName.equals("bar"))
				{
					mathElements.add(new Bar(reader));
				}
				else if (localName.equals("borderBox"))
				{
					mathElements.add(new BorderBox(reader));
				}
				else if (localName.equals("box"))
				{
					mathElements.add(new Box(reader));
				}
				else if (localName.equals("d"))
				{
					mathElements.add(new Delimiter(reader));
				}
				else if (localName.equals("eqArr"))
				{
					mathElements.add(new EquationArray(reader));
				}
				else if (localName.equals("f"))
				{
					mathElements.add(new Fraction(reader));
				}
				else if (localName.equals("func"))
				{
					mathElements.add(new Function(reader));
				}
				else if (localName.equals("groupChr"))
				{
					mathElements.add(new GroupCharacter(reader));
				}
				else if (localName.equals("limLow"))
				{
					mathElements.add(new LowerLimit(reader));
				}
				else if (localName.equals("limUpp"))
				{
					mathElements.add(new UpperLimit(reader));
				}
				else if (localName.equals("m"))
				{
					mathElements.add(new Matrix(reader));
				}
				else if (localName.equals("nary"))
				{
					mathElements.add(new Nary(reader));
				}
				else if (localName.equals("phant"))
				{
					mathElements.add(new Phantom(reader));
				}
				else if (localName.equals("r"))
				{
					mathElements.add(new MathRun(reader));
				}
				else if (localName.equals("rad"))
				{
					mathElements.add(new Radical(reader));
				}
				else if (localName.equals("sPre"))
				{
					mathElements.add(new PreSubSuperscript(reader));
				}
				else if (localName.equals("sSub"))
				{
					mathElements.add(new Subscript(reader));
				}
				else if (localName.equals("sSubSup"))
				{
					mathElements.add(new SubSuperscript(reader));
				}
				else if (localName.equals("sSup"))
				{
					mathElements.add(new Superscript(reader));
				}
			}

			// Compared against the name the subclass passed in, so one loop serves every argument
			// type.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(name) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}

			reader.get().next();
		}
	}

	<T extends MathArgument> T copyTo(T copy)
	{
		copy.argumentSize = argumentSize;
		copy.controlProperties = controlProperties.clone();

		for (IMathElement mathElement : mathElements)
		{
			copy.mathElements.add(mathElement.clone());
		}

		return copy;
	}

	/**
	 * Writes m:argPr first, then the elements, then m:ctrlPr unless
	 * ControlProperties.isEmptyProperties calls it empty. Example: name "num", size 1, no elements
	 * and empty control properties give <m:num><m:argPr><m:argSz m:val="1"/></m:argPr></m:num>.
	 */
	String toString(String name)
	{
		String str = "<m:" + name + ">";

		if (argumentSize > Integer.MIN_VALUE)
		{
			str += "<m:argPr><m:argSz m:val=\"" + argumentSize + "\"/></m:argPr>";
		}

		for (IMathElement mathElement : mathElements)
		{
			str += mathElement.toString();
		}

		String controlString = controlProperties.toString();

		if (!ControlProperties.isEmptyProperties(controlString))
		{
			str += controlString;
		}

		return str + "</m:" + name + ">";
	}
}
