/*
 * Holds the fill of a text underline, read from an a:uFill element, with one field for each kind
 * of fill: picture, gradient, group, none, pattern and solid. The package-private reader
 * constructor walks the stream from the uFill start element to its end element and creates the
 * matching object for each fill child it meets. toString writes an a:uFill element holding every
 * fill that is set. clone deep-copies every non-null fill.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/*
 Defines the different types of fills that can be applied to the 
underline stroke.
 */
public class UnderlineFill
{
	/**
	 * Nothing here keeps the fills exclusive, so any combination of these fields may be non-null
	 * at once, and toString writes all of them.
	 */
	private PictureFill pictureFill;
	private GradientFill gradientFill;
	private GroupFill groupFill;
	private NoFill noFill;
	private PatternFill patternFill;
	private SolidFill solidFill;
	
	public UnderlineFill()
	{
		
	}
	
	/**
	 * The reader is expected on the uFill start element. Parsing stops at the first uFill end
	 * event in the DrawingML namespace.
	 */
	UnderlineFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{	
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pictureFill = new PictureFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Group and no fills are built without the reader, so their attributes are not
				// read. The loop then simply steps through any content they have.
				groupFill = new GroupFill();
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				noFill = new NoFill();
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			
			// The end check runs after the dispatch on the same event, so a fill child and the
			// closing tag are handled in one pass order.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	public UnderlineFill clone()
	{
		// Starts from an empty fill and copies only the non-null fields. An empty source therefore
		// clones to an empty fill that serializes as <a:uFill></a:uFill>.
		UnderlineFill copy = new UnderlineFill();
		
		if(noFill != null)
		{
			copy.noFill = noFill.clone();
		}
		
		if(patternFill != null)
		{
			copy.patternFill = patternFill.clone();
		}
		
		if(solidFill != null)
		{
			copy.solidFill = solidFill.clone();
		}
		
		if(gradientFill != null)
		{
			copy.gradientFill = gradientFill.clone();
		}
		
		if(pictureFill != null)
		{
			copy.pictureFill = pictureFill.clone();
		}
		
		if(groupFill != null)
		{
			copy.groupFill = groupFill.clone();	
		}
		
		return copy;
	}
	
	public String toString()
	{
		// Fills are written in the fixed order noFill, solidFill, gradFill, blipFill, pattFill,
		// grpFill, whatever order they were parsed in.
		String value = "<a:uFill>";
		
		if(noFill != null)
		{
			value = value + noFill.toString();
		}
		
		if(solidFill != null)
		{
			value = value + solidFill.toString();
		}
		
		if(gradientFill != null)
		{
			value = value + gradientFill.toString();
		}
		
		if(pictureFill != null)
		{
			value = value + pictureFill.toString();
		}
		
		if(patternFill != null)
		{
			value = value + patternFill.toString();
		}
		
		if(groupFill != null)
		{
			value = value + groupFill.toString();
		}
		
		value = value + "</a:uFill>";
		
		return value;
	}

	public PictureFill getPictureFill() 
	{
		return pictureFill;
	}

	/**
	 * Setters replace only their own field. Setting a solid fill while a no fill is present makes
	 * toString emit both.
	 */
	public void setPictureFill(PictureFill pictureFill) 
	{
		this.pictureFill = pictureFill;
	}

	public GradientFill getGradientFill() 
	{
		return gradientFill;
	}

	public void setGradientFill(GradientFill gradientFill) 
	{
		this.gradientFill = gradientFill;
	}

	public GroupFill getGroupFill() 
	{
		return groupFill;
	}

	public void setGroupFill(GroupFill groupFill) 
	{
		this.groupFill = groupFill;
	}

	public NoFill getNoFill() 
	{
		return noFill;
	}

	public void setNoFill(NoFill noFill) 
	{
		this.noFill = noFill;
	}

	public PatternFill getPatternFill() 
	{	 
		return patternFill;
	}

	public void setPatternFill(PatternFill patternFill) 
	{
		this.patternFill = patternFill;
	}

	public SolidFill getSolidFill() 
	{
		return solidFill;
	}

	public void setSolidFill(SolidFill solidFill) 
	{
		this.solidFill = solidFill;
	}
}
