/*
 * Models a DrawingML camera element with a preset type, field of view, zoom and optional rotation.
 * The reader constructor parses it from the start element through the camera end element. toString
 * writes it back as an a:camera element without unset values, and clone copies it.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Camera 
{	
	private Rotation rotation;
	/**
	 * fieldOfView and zoom use -1 for not set; toString writes them only when they are zero or
	 * more.
	 */
	private int fieldOfView = -1;
	private PresetCameraType type = PresetCameraType.NONE;
	private int zoom = -1;
	
	public Camera()
	{
		
	}
	
	public Camera(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readXml(reader);
	}
	
	/**
	 * Must start on the camera start element, because fov, prst and zoom are read from the current
	 * event before the loop advances. Integer.parseInt throws NumberFormatException if fov or zoom
	 * is not an integer.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String fieldOfViewValue = reader.get().getAttributeValue(null, "fov");
		String typeValue = reader.get().getAttributeValue(null, "prst");
		String zoomValue = reader.get().getAttributeValue(null, "zoom");

		if (fieldOfViewValue != null && fieldOfViewValue.length() > 0)
		{
			fieldOfView = Integer.parseInt(fieldOfViewValue);
		}

		if (typeValue != null && typeValue.length() > 0)
		{
			type = DrawingEnumUtil.h(typeValue);
		}
		
		if (zoomValue != null && zoomValue.length() > 0)
		{
			zoom = Integer.parseInt(zoomValue);
		}

		while (true)
		{
			if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("rot") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Only a rot child is read; all other events are passed over until the camera end
				// element ends the loop.
				rotation = new Rotation(reader);
			}

			if (reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("camera") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	public Camera clone()
	{
		Camera returnValue = new Camera();
		
		if (rotation != null)
		{
			returnValue.rotation = rotation.clone();
		}
		
		returnValue.fieldOfView = fieldOfView;
		returnValue.type = type;
		returnValue.zoom = zoom;
		
		return returnValue;
	}
	
	public String toString()
	{
		String xml = "";
		
		if (type != PresetCameraType.NONE)
		{
			xml = xml + " prst=\"" + DrawingEnumUtil.a(type) + "\"";
		}
		
		// A zoom of 100000 read from the XML is written back as zoom="100000". With nothing set,
		// the output is <a:camera></a:camera>.
		if (fieldOfView >= 0)
		{
			xml = xml + " fov=\"" + fieldOfView + "\"";
		}
		
		if (zoom >= 0)
		{
			xml = xml + " zoom=\"" + zoom + "\"";
		}
		
		xml = "<a:camera" + xml + ">";

		if (rotation != null)
		{
			xml = xml + rotation.toString();
		}

		xml = xml + "</a:camera>";
		
		return xml;
	}
	
	public Rotation getRotation()
	{
		return rotation;
	}
	
	public void setRotation(Rotation rotation)
	{
		this.rotation = rotation;
	}
	
	public int getFieldOfView()
	{
		return fieldOfView;
	}
	
	public void setFieldOfView(int fieldOfView)
	{
		this.fieldOfView = fieldOfView;
	}
	
	public PresetCameraType getType()
	{
		return type;
	}
	
	public void setType(PresetCameraType type)
	{
		this.type = type;
	}
	
	public int getZoom()
	{
		return zoom;
	}
	
	public void setZoom(int zoom)
	{
		this.zoom = zoom;
	}
}
