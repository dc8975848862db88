package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LightRig
{
	private Rotation rotation;
	private LightRigDirection direction;
	private LightRigType type;
	
	public LightRig()
	{
		direction = LightRigDirection.NONE;
		type = LightRigType.NONE;
	}
	
	public LightRig(InternalXMLStreamReader reader) throws XMLStreamException
	{
		direction = LightRigDirection.NONE;
		type = LightRigType.NONE;
		
		parseElement(reader);
	}
	
	/**
	 * Reads the "dir" and "rig" attributes, then scans up to the closing "lightRig" tag. Only a
	 * "rot" child is kept; other elements are passed over.
	 */
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String dir = reader.get().getAttributeValue(null, "dir");
		String rig = reader.get().getAttributeValue(null, "rig");
		
		if (dir != null && dir.length() > 0)
		{
			// Empty or missing attributes leave direction and type at NONE, which toString then
			// omits.
			direction = DrawingEnumUtil.y(dir);
		}
		
		if (rig != null && rig.length() > 0)
		{
			type = DrawingEnumUtil.x(rig);
		}
		
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rot") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				rotation = new Rotation(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lightRig") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	/**
	 * The rotation is cloned, so changing the copy's rotation does not affect this light rig.
	 */
	@Override
	public LightRig clone()
	{
		LightRig copy = new LightRig();
		
		if (rotation != null)
		{
			copy.rotation = rotation.clone();
		}

		copy.direction = direction;
		copy.type = type;
		
		return copy;
	}
	
	/**
	 * The rig type and direction are written only when they are not NONE.
	 */
	@Override
	public String toString()
	{						
		String attributes = "";
		
		if (type != LightRigType.NONE)
		{
			attributes = attributes + " rig=\"" + DrawingEnumUtil.a(type) + "\"";
		}
		
		if (direction != LightRigDirection.NONE)
		{
			attributes = attributes + " dir=\"" + DrawingEnumUtil.a(direction) + "\"";
		}
		
		String str = "<a:lightRig" + attributes + ">"; 
		
		if (rotation != null)
		{
			str += rotation.toString(); 
		}
		
		str += "</a:lightRig>";
		
		return str;
	}

	/**
	 * Gets the value of the rotation.
	 * 
	 */
	public Rotation getRotation()
	{
		return rotation;
	}

	/**
	 * Sets the value of the rotation.
	 * 
	 * @param rotation The rotation.
	 */
	public void setRotation(Rotation rotation)
	{
		this.rotation = rotation;
	}
	
	/**
	 * Gets the value of the light rig direction.
	 * 
	 */
	public LightRigDirection getDirection()
	{
		return direction;
	}

	/**
	 * Sets the value of the light rig direction.
	 * 
	 * @param direction The light rig direction.
	 */
	public void setDirection(LightRigDirection direction)
	{
		this.direction = direction;
	}
	
	/**
	 * Gets the value of the light rig type.
	 * 
	 */
	public LightRigType getType()
	{
		return type;
	}

	/**
	 * Sets the value of the light rig type.
	 * 
	 * @param type The light rig type.
	 */
	public void setType(LightRigType type)
	{
		this.type = type;
	}
}
