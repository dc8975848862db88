/*
 * Holds a diagram shape's attributes and its list of adjust values, parsed from an XML stream and
 * written back as a dgm:shape string. readShape first takes the attributes from the current start
 * element. It then steps through child events, collecting a ShapeAdjust for each adj inside adjLst
 * until the shape end element. Rotation and z-order offset use Integer.MIN_VALUE as a marker for
 * not set, which toString checks before writing those attributes. clone copies every field and
 * each adjust value.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Shape implements IElement, ILayoutNodeElement
{
	/**
	 * Filled in document order during parsing. getShapeAdjusts returns this same list, so callers
	 * can add or remove entries directly and toString will reflect them.
	 */
	private List<ShapeAdjust> shapeAdjusts = new ArrayList<ShapeAdjust>();
	private boolean useImagePlaceholder;
	private boolean hideGeometry;
	private boolean preventTextEditing;
	/**
	 * Integer.MIN_VALUE means unset here and for zOrderOffset, because toString writes only values
	 * above it. Setting either back to that value drops the attribute from the output.
	 */
	private double rotation = Integer.MIN_VALUE;
	private String type;
	private int zOrderOffset = Integer.MIN_VALUE;	
	
	public Shape()
	{

	}
	
	/**
	 * The reader must be on the shape start element, since attributes are read from the current
	 * event before any move. Parsing ends with the reader on the shape end element.
	 */
	Shape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readShape(reader);
	}
	
	private void readShape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.type = reader.get().getAttributeValue(null, "type");
		
		String blipPlaceholder = reader.get().getAttributeValue(null, "blipPhldr");
		String hideGeometryAttribute = reader.get().getAttributeValue(null, "hideGeom");
		String preventTextEditingAttribute = reader.get().getAttributeValue(null, "lkTxEntry");
		String rotationAttribute = reader.get().getAttributeValue(null, "rot");
		String zOrderOffsetAttribute = reader.get().getAttributeValue(null, "zOrderOff");
		
		// Empty or missing attributes keep the defaults: false for the three flags, and the unset
		// marker for rotation and z-order offset.
		if (blipPlaceholder != null && blipPlaceholder.length() > 0)    
		{
			this.useImagePlaceholder = AttributeValueCodec.parseBoolean(blipPlaceholder);
		}

		if (hideGeometryAttribute != null && hideGeometryAttribute.length() > 0)    
		{
			this.hideGeometry = AttributeValueCodec.parseBoolean(hideGeometryAttribute);
		}

		if (preventTextEditingAttribute != null && preventTextEditingAttribute.length() > 0)    
		{
			this.preventTextEditing = AttributeValueCodec.parseBoolean(preventTextEditingAttribute);
		}

		if (rotationAttribute != null && rotationAttribute.length() > 0)    
		{
			// A non-numeric rot or zOrderOff value makes parseDouble or parseInt throw
			// NumberFormatException out of the constructor.
			this.rotation = Double.parseDouble(rotationAttribute);
		}
		
		if (zOrderOffsetAttribute != null && zOrderOffsetAttribute.length() > 0)    
		{
			this.zOrderOffset = Integer.parseInt(zOrderOffsetAttribute);
		}
		
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("adjLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))    
			{
				while (true)
                {
                    if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("adj") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))    
                    {
                    	// ShapeAdjust stops on the adj end element, so the inner loop's next call
                    	// then moves past it, and the inner loop breaks on the adjLst end element.
                    	ShapeAdjust shapeAdjust = new ShapeAdjust(reader);
                        this.shapeAdjusts.add(shapeAdjust);
                    }

                    if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("adjLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))    
                    {
                        break;
                    }
                    else
                    {
                        reader.get().next();
                    }
                }
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shape") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))    
			{
				break;
			}
			else
			{
				reader.get().next();
			}
		}
	}
	
	public Shape clone()
	{
		Shape shape = new Shape();
		
		for (ShapeAdjust shapeAdjust : this.shapeAdjusts)
		{
			shape.shapeAdjusts.add(shapeAdjust.clone());
		}

		shape.useImagePlaceholder = this.useImagePlaceholder;
		shape.hideGeometry = this.hideGeometry;
		shape.preventTextEditing = this.preventTextEditing;
		shape.rotation = this.rotation;
		shape.type = this.type;
		shape.zOrderOffset = this.zOrderOffset;  
		
		return shape;
	}
	
	public String toString()
	{
		String attributes = "";

		// For example, rot="90" is parsed to 90.0 and written back as rot="90.0", since
		// Double.toString is used. zOrderOff="-1" stays -1, which is above the marker, so it is
		// written.
		if (rotation > Integer.MIN_VALUE)
		{
			attributes += " rot=\"" + Double.toString(rotation) + "\"";
		}
		
		if (type != null)
		{
			attributes += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}
		
		if (zOrderOffset > Integer.MIN_VALUE)
		{
			attributes += " zOrderOff=\"" + zOrderOffset + "\"";
		}

		// Flags are written as "1" only when true, and a false flag leaves its attribute out.
		if (hideGeometry)
		{
			attributes += " hideGeom=\"1\"";
		}

		if (preventTextEditing)
		{
			attributes += " lkTxEntry=\"1\"";
		}
		
		if (useImagePlaceholder)
		{
			attributes += " blipPhldr=\"1\"";
		}

		String tmp = "<dgm:shape" + attributes + ">";	
	
		// The adjLst wrapper is written even when the list is empty, giving an empty dgm:adjLst
		// pair inside the shape.
		tmp += "<dgm:adjLst>";
		
		for (int i = 0; i < shapeAdjusts.size(); i++)
		{
			tmp += shapeAdjusts.get(i).toString();
		}
		
		tmp += "</dgm:adjLst>";
		
		tmp += "</dgm:shape>";
		
		return tmp;	
	}
	
	public List<ShapeAdjust> getShapeAdjusts() 
	{
		return shapeAdjusts;
	}

	public boolean isUseImagePlaceholder() {
		return useImagePlaceholder;
	}

	public void setUseImagePlaceholder(boolean useImagePlaceholder) {
		this.useImagePlaceholder = useImagePlaceholder;
	}

	public boolean isHideGeometry() {
		return hideGeometry;
	}

	public void setHideGeometry(boolean hideGeometry) {
		this.hideGeometry = hideGeometry;
	}

	public boolean isPreventTextEditing() {
		return preventTextEditing;
	}

	public void setPreventTextEditing(boolean preventTextEditing) {
		this.preventTextEditing = preventTextEditing;
	}

	public double getRotation() {
		return rotation;
	}

	public void setRotation(double rotation) {
		this.rotation = rotation;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getZOrderOffset() {
		return zOrderOffset;
	}

	public void setZOrderOffset(int zOrderOffset) {
		this.zOrderOffset = zOrderOffset;
	}
}
