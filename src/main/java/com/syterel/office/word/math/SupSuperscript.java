/*
 * Reads an m:sup argument from a stream reader into an argument size, control properties and an
 * ordered list of math elements, and writes it back as markup. The constructor walks events up to
 * the closing sup tag. An argPr child is scanned in a nested loop for argSz, ctrlPr replaces the
 * control properties, and each recognised math start tag is passed to the matching type's reader
 * constructor and appended. clone and toString then work over those same three values, and
 * toString fixes the output order as argPr, elements, ctrlPr.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Specifies the superscript argument of a math object.
 */
public class SupSuperscript extends MathArgument {
	
	/**
	 * Default constructor.
	 */
	public SupSuperscript() {
		
	}
	
	/**
	 * Expects the reader on or before the opening sup tag; events that match no branch, such as
	 * text or unlisted elements, are passed over by the next() call at the bottom of the loop.
	 */
	SupSuperscript(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// The inner loop stops on the closing argPr tag; the outer loop's end check then
				// fails on that event and its next() moves on.
				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						String argumentSizeString = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
						
						// A missing or empty val leaves argumentSize as it was; any other text
						// goes to Integer.parseInt, which throws NumberFormatException for a value
						// such as "x", and that exception escapes the constructor.
						if (argumentSizeString != null && argumentSizeString.length() > 0) {
							argumentSize = Integer.parseInt(argumentSizeString);
						}
					}
					
					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						break;
					}
			    	
					// Without this advance the inner loop would test the same event forever.
					reader.get().next();	  
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// A later ctrlPr replaces an earlier one instead of merging with it.
				controlProperties = new ControlProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Each math child is built by its own reader constructor and appended, so
				// mathElements keeps document order, and a second child of the same kind adds a
				// new entry instead of replacing the first.
				Accent element = new Accent(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Bar element = new Bar(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				BorderBox element = new BorderBox(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Box element = new Box(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Delimiter element = new Delimiter(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				EquationArray element = new EquationArray(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Fraction element = new Fraction(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Function element = new Function(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				GroupCharacter element = new GroupCharacter(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				LowerLimit element = new LowerLimit(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				UpperLimit element = new UpperLimit(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Matrix element = new Matrix(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Nary element = new Nary(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Phantom element = new Phantom(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				MathRun element = new MathRun(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Radical element = new Radical(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// sPre, sSub, sSubSup and sSup nest further scripted objects, so a superscript can
				// itself hold sub- and superscripts; each nested constructor gets the same reader,
				// and this loop resumes on whatever event it leaves current.
				PreSubSuperscript element = new PreSubSuperscript(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Subscript element = new Subscript(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				SubSuperscript element = new SubSuperscript(reader);
				mathElements.add(element);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				Superscript element = new Superscript(reader);
				mathElements.add(element);
			} 
			
			// Only the closing sup tag in the math namespace ends the loop; the break comes before
			// next(), so the reader is left on that tag for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
	    	
			reader.get().next();		    			
		}
	}
	
	public SupSuperscript clone() {
		SupSuperscript clone = new SupSuperscript();
		// argumentSize is an int and is copied by value; the control properties and each element
		// are copied through their own clone methods, in the same list order.
		clone.argumentSize = argumentSize;
		clone.controlProperties = controlProperties.clone();
		
		for (IMathElement element : mathElements) {
			clone.mathElements.add(element.clone());
		}
		
		return clone;
	}
	
	/**
	 * The sup tags are always written, even with no elements, so an argument with nothing set
	 * still gives an open and close pair plus any argPr and ctrlPr that apply.
	 */
	public String toString() {
		String value = "<m:sup>";
		
		// Integer.MIN_VALUE marks an unset size: only a larger value produces argPr, so 0 or a
		// negative size such as -1 is still written, giving <m:argSz m:val="-1"/>.
		if (argumentSize > Integer.MIN_VALUE) {
			value += "<m:argPr>";
			value += "<m:argSz m:val=\"" + argumentSize + "\"/>";
			value += "</m:argPr>";
		}
		
		for(int i = 0; i < mathElements.size(); i++) {
			IMathElement mathElement = mathElements.get(i);
			value += mathElement.toString();
		}
		
		// ctrlPr goes last, after all elements, wherever it sat in the parsed input, and is
		// skipped when ControlProperties.isEmpty reports its text as empty.
		String controlPropertiesString = controlProperties.toString();
		
		if (!ControlProperties.isEmpty(controlPropertiesString)) {
			value += controlPropertiesString;
		}
		
		value += "</m:sup>";
		return value;
	}
}
