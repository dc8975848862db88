/*
 * Parses an a:backdrop element into an anchor point, a normal vector and an up vector, each
 * optional, and serializes them back in that fixed order. The parse loop dispatches on child local
 * names in the main DrawingML namespace, and each child's constructor reads its own element. Any
 * extLst extension list is skipped without being stored, and the loop stops at the backdrop end
 * element. clone copies each non-null part through that part's clone. Unlike most sibling classes,
 * the reader constructor here is public.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Backdrop
{
	private AnchorPoint anchorPoint;
	private NormalVector normalVector;
	private UpVector upVector;

	public Backdrop()
	{
		
	}

	public Backdrop(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{
			// Each matched child overwrites its field, so a repeated anchor, norm or up keeps the
			// last one read.
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("anchor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				anchorPoint = new AnchorPoint(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("norm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				normalVector = new NormalVector(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("up") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				upVector = new UpVector(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					// This inner loop leaves the reader on the extLst end element. The outer end
					// test then fails, and the advance below steps past it.
					reader.get().next();
				}
			}

			// Only the backdrop end in the main namespace stops the loop. Other events, including
			// the end tags left by child parsers, are stepped over.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("backdrop") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Backdrop clone()
	{
		Backdrop copy = new Backdrop();

		if(anchorPoint != null)
		{
			copy.anchorPoint = anchorPoint.clone();
		}

		if(normalVector != null)
		{
			copy.normalVector = normalVector.clone();
		}

		if(upVector != null)
		{
			copy.upVector = upVector.clone();
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		// Extension data is never written, because the extLst content was discarded during
		// parsing.
		String xml = "<a:backdrop>";

		if(anchorPoint != null)
		{
			xml += anchorPoint.toString();
		}

		if(normalVector != null)
		{
			xml += normalVector.toString();
		}

		if(upVector != null)
		{
			xml += upVector.toString();
		}

		xml += "</a:backdrop>";

		return xml;
	}

	public AnchorPoint getAnchorPoint()
	{
		return anchorPoint;
	}

	public void setAnchorPoint(AnchorPoint anchorPoint)
	{
		this.anchorPoint = anchorPoint;
	}

	public NormalVector getNormalVector()
	{
		return normalVector;
	}

	public void setNormalVector(NormalVector normalVector)
	{
		this.normalVector = normalVector;
	}

	public UpVector getUpVector()
	{
		return upVector;
	}

	public void setUpVector(UpVector upVector)
	{
		this.upVector = upVector;
	}
}
