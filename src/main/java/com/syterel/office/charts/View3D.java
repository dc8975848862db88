/*
 * Holds a chart's 3D view settings (rotations, height and depth percentages, perspective,
 * right-angle axes) read from a `c:view3D` element. The integer fields use Integer.MIN_VALUE as
 * "unset". `toString` writes each integer only when it falls inside a fixed range, so the unset
 * sentinel and any out-of-range value set through a setter are both dropped from the output.
 * `clone` copies all six fields one by one.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class View3D
{
	/**
	 * Integer.MIN_VALUE lies outside every range that `toString` accepts, so an unread field is
	 * never emitted.
	 */
	private int depthPercent = Integer.MIN_VALUE;
	private int heightPercent = Integer.MIN_VALUE;
	private int perspective = Integer.MIN_VALUE;
	/**
	 * Defaults to false, and only true is written, as `val="1"`; a false value produces no
	 * element.
	 */
	private boolean rightAngleAxes;
	private int rotationX = Integer.MIN_VALUE;
	private int yRotation = Integer.MIN_VALUE;
	
	public View3D()
	{
		
	}
	
	View3D(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		readXml(xmlStreamReader);
	}
	
	/**
	 * Loops over reader events until the `view3D` end tag, storing each recognised child's `val`
	 * attribute.
	 */
	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
        while(true) 
        {
        	if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("depthPercent") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			// `Integer.parseInt` accepts only whole numbers; text such as "15.5" throws
        			// NumberFormatException and ends the read.
        			depthPercent = Integer.parseInt(val);
        		}        		
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("hPercent") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			heightPercent = Integer.parseInt(val);
        		}
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("perspective") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			perspective = Integer.parseInt(val);
        		}
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("rAngAx") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			rightAngleAxes = ChartsEnumUtil.parseBoolean(val);
        		}
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("rotX") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			rotationX = Integer.parseInt(val);
        		}        		
			}
        	else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("rotY") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
        	{
        		String val = xmlStreamReader.get().getAttributeValue(null, "val");
        		
        		if(val != null && val.length() > 0)
        		{
        			yRotation = Integer.parseInt(val);
        		}        		
			}
        	
            // Checked after the start-element chain so the loop ends on the closing tag before
            // `next()` would move past it.
            if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("view3D") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
            {
            	break;
            }
            
            xmlStreamReader.get().next();
        }    
    }

	/**
	 * Every field is a primitive, so assigning each one gives a fully independent copy.
	 */
	@Override
	public View3D clone()
	{
		View3D view3D = new View3D();
		
		view3D.depthPercent = depthPercent;
		view3D.heightPercent = heightPercent;
		view3D.perspective = perspective;
		view3D.rightAngleAxes = rightAngleAxes;
		view3D.rotationX = rotationX;
		view3D.yRotation = yRotation;
		
		return view3D;
	}
	
	@Override
	public String toString()
	{
		// The opening tag alone is used when rotX is out of range; the next branch replaces the
		// string rather than appending.
		String xml = "<c:view3D>";
		
		// rotX is emitted only for -90 to 90 inclusive; for example 15 gives `<c:rotX val="15"
		// />`, while 120 or the sentinel is dropped.
		if(rotationX > -91 && rotationX < 91)
		{
			xml = "<c:view3D><c:rotX val=\"" + rotationX + "\" />";
		}
		
		// hPercent is written only from 5 to 500 inclusive; for example 600 is omitted.
		if(heightPercent > 4 && heightPercent < 501)
		{
			xml += "<c:hPercent val=\"" + heightPercent + "\" />";
		}

		// rotY is written only from 0 to 360 inclusive, so negative rotations are dropped.
		if(yRotation >= 0 && yRotation < 361)
		{
			xml += "<c:rotY val=\"" + yRotation + "\" />";
		}
		
		// depthPercent is written only from 20 to 2000 inclusive; for example 100 is written and
		// 10 is not.
		if(depthPercent > 19 && depthPercent < 2001)
		{
			xml += "<c:depthPercent val=\"" + depthPercent + "\" />";
		}
		
		if(rightAngleAxes)
		{
			xml += "<c:rAngAx val=\"1\" />";
		}

		// perspective is written only from 0 to 100 inclusive.
		if(perspective >= 0 && perspective < 101)
		{
			xml += "<c:perspective val=\"" + perspective + "\" />";
		}

		// The closing tag is always added, so an all-default view yields `<c:view3D></c:view3D>`.
		xml += "</c:view3D>";
		
		return xml;
	}
	
	public int getDepthPercent() 
	{
		return depthPercent;
	}
	
	public void setDepthPercent(int value) 
	{
		this.depthPercent = value;
	}
	
	public int getHeightPercent() 
	{
		return heightPercent;
	}	
	
	public void setHeightPercent(int value) 
	{
		this.heightPercent = value;
	}
	
	public int getPerspective() 
	{
		return perspective;
	}
	
	public void setPerspective(int value) 
	{
		this.perspective = value;
	}
	
	public boolean isRightAngleAxes() 
	{
		return rightAngleAxes;
	}
	
	public void setRightAngleAxes(boolean value) 
	{
		this.rightAngleAxes = value;
	}
	
	/**
	 * Returns Integer.MIN_VALUE when no rotY was read or set.
	 */
	public int getYRotation() 
	{
		return yRotation;
	}
	
	public void setYRotation(int value) 
	{
		this.yRotation = value;
	}
}
