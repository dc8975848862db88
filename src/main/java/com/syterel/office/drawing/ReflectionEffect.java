package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/** 
 * Represents reflection graphic effect.
 */
public class ReflectionEffect
{
	private Unit blurRadius;
	private Unit distance;
	/**
	 * Defaults to false, and toString writes rotWithShape only when true, so an explicit false is
	 * never written back.
	 */
	private boolean rotateWithShape;	
	/**
	 * -1 marks unset for the fields that toString writes only when they are zero or more.
	 */
	private int direction = -1;
	private int endOpacity = -1;
	private int endPosition = -1;
	private int fadeDirection = -1;
	/**
	 * Integer.MIN_VALUE marks unset for skew and scale because negative values are written. A
	 * field actually holding Integer.MIN_VALUE is therefore treated as unset.
	 */
	private int horizontalSkew = Integer.MIN_VALUE;
	private int horizontalRatio = Integer.MIN_VALUE;
	private int startOpacity = -1;
	private int startPosition = -1;	
	private int verticalSkew = Integer.MIN_VALUE;
	private int verticalRatio = Integer.MIN_VALUE;
	private RectangleAlignment alignment = RectangleAlignment.NONE;
	
	/**
     * Constructor.
     */
	public ReflectionEffect()
	{
		
	}
	
	ReflectionEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readXml(reader);
	}
	
	/**
	 * Reads every attribute from the current reflection start element. Each numeric attribute goes
	 * through Integer.parseInt, so a non-numeric value throws NumberFormatException and stops the
	 * read.
	 */
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{			
		String alignmentString = reader.get().getAttributeValue(null, "algn");
		String blurRadiusString = reader.get().getAttributeValue(null, "blurRad");
		String directionString = reader.get().getAttributeValue(null, "dir");
		String distanceString = reader.get().getAttributeValue(null, "dist");
		String horizontalSkewString = reader.get().getAttributeValue(null, "kx");
		String verticalSkewString = reader.get().getAttributeValue(null, "ky");
		String rotateWithShapeString = reader.get().getAttributeValue(null, "rotWithShape");
		String horizontalRationString = reader.get().getAttributeValue(null, "sx");
		String verticalRationString = reader.get().getAttributeValue(null, "sy");
		String endOpacityString = reader.get().getAttributeValue(null, "endA");
		String endPositionString = reader.get().getAttributeValue(null, "endPos");
		String fadeDirectionString = reader.get().getAttributeValue(null, "fadeDir");
		String startOpacityString = reader.get().getAttributeValue(null, "stA");
		String startPositionString = reader.get().getAttributeValue(null, "stPos");
		
		if(alignmentString != null && alignmentString.length() > 0)
        {
            this.alignment = DrawingEnumUtil.parseRectangleAlignment(alignmentString);
        }
		
		if(blurRadiusString != null && blurRadiusString.length() > 0)
        {
            this.blurRadius = new Unit(blurRadiusString);
        }
		
		if(directionString != null && directionString.length() > 0)
        {
            this.direction = Integer.parseInt(directionString);
        }
		
		if(distanceString != null && distanceString.length() > 0)
        {
            this.distance = new Unit(distanceString);
        }
		
		if(horizontalSkewString != null && horizontalSkewString.length() > 0)
        {
            this.horizontalSkew = Integer.parseInt(horizontalSkewString);
        }
		
		if(verticalSkewString != null && verticalSkewString.length() > 0)
        {
            this.verticalSkew = Integer.parseInt(verticalSkewString);
        }
		
		// Any non-empty rotWithShape value is handed to parseBoolean, and a missing one keeps the
		// false default.
		if(rotateWithShapeString != null && rotateWithShapeString.length() > 0)
        {
            this.rotateWithShape = DrawingEnumUtil.parseBoolean(rotateWithShapeString);
        }
		
		if(horizontalRationString != null && horizontalRationString.length() > 0)
        {
            this.horizontalRatio = Integer.parseInt(horizontalRationString);
        }
		
		if(verticalRationString != null && verticalRationString.length() > 0)
        {
            this.verticalRatio = Integer.parseInt(verticalRationString);
        }
		
		if(endOpacityString != null && endOpacityString.length() > 0)
        {
            this.endOpacity = Integer.parseInt(endOpacityString);
        }
		
		if(endPositionString != null && endPositionString.length() > 0)
        {
            this.endPosition = Integer.parseInt(endPositionString);
        }
		
		if(fadeDirectionString != null && fadeDirectionString.length() > 0)
        {
            this.fadeDirection = Integer.parseInt(fadeDirectionString);
        }
		
		if(startOpacityString != null && startOpacityString.length() > 0)
        {
            this.startOpacity = Integer.parseInt(startOpacityString);
        }
		
		if(startPositionString != null && startPositionString.length() > 0)
        {
            this.startPosition = Integer.parseInt(startPositionString);
        }
		
		// The element has no children kept here, so anything inside it is skipped until the
		// reflection end tag in the main namespace.
		while (true)
		{	
            if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("reflection") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }
			
			reader.get().next();
		}				
	}
	
	/** Gets a deep copy of the object. 
     * @return a deep copy of the object.
     */
	@Override
	public ReflectionEffect clone()
	{
		ReflectionEffect copy = new ReflectionEffect();
		copy.alignment = alignment;
		
		if(blurRadius != null)
        {
            copy.blurRadius = blurRadius.clone();
        }
        
        copy.direction = direction;
        
        if(distance != null)
        {
            copy.distance = distance.clone();
        }
        
        copy.horizontalSkew = horizontalSkew;
        copy.verticalSkew = verticalSkew;
        copy.rotateWithShape = rotateWithShape;
        copy.horizontalRatio = horizontalRatio;
        copy.verticalRatio = verticalRatio;
        copy.endOpacity = endOpacity;
        copy.endPosition = endPosition;
        copy.fadeDirection = fadeDirection;
        copy.startOpacity = startOpacity;
        copy.startPosition = startPosition;		
		
		return copy;
	}
	
	/**
	 * Each attribute is written only when its field differs from its unset value. Because the
	 * element has no children, it is emitted as a self-closing tag.
	 */
	@Override
	public String toString()
	{
		String blurRadiusString = "";
		
		if(blurRadius != null)
        {
			// blurRad and dist are written in EMUs, whatever unit they were built from.
			blurRadiusString = " blurRad=\"" + blurRadius.toEnglishMetricUnit() + "\"";
        }
		
		String startOpacityString = "";
		
		// Zero counts as set here, so stA="0" is written, while -1 or any other negative value is
		// left out.
		if(startOpacity >= 0)
        {
			startOpacityString = " stA=\"" + startOpacity + "\"";
        }
		
		String startPositionString = "";
		
		if(startPosition >= 0)
        {
			startPositionString = " stPos=\"" + startPosition + "\"";
        }
		
		String endOpacityString = "";
		
		if(endOpacity >= 0)
        {
			endOpacityString = " endA=\"" + endOpacity + "\"";
        }
		
		String endPositionString = "";
		
		if(endPosition >= 0)
        {
			endPositionString = " endPos=\"" + endPosition + "\"";
        }
		
		String distanceString = "";
		
		if(distance != null)
        {
			distanceString = " dist=\"" + distance.toEnglishMetricUnit() + "\"";
        }
		
		String directionString = "";
		
		if(direction >= 0)
        {
			directionString = " dir=\"" + direction + "\"";
        }
		
		String fadeDirectionString = "";
		
		if(fadeDirection >= 0)
        {
			fadeDirectionString = " fadeDir=\"" + fadeDirection + "\"";
        }
		
		String horizontalRationString = "";
		
		// Any value above Integer.MIN_VALUE is written, including 0 and negative ratios.
		if(horizontalRatio > Integer.MIN_VALUE)
        {
			horizontalRationString = " sx=\"" + horizontalRatio + "\"";
        }
		
		String verticalRationString = "";
		
		if(verticalRatio > Integer.MIN_VALUE)
        {
			verticalRationString = " sy=\"" + verticalRatio + "\"";
        }
		
		String horizontalSkewString = "";
		
		if(horizontalSkew > Integer.MIN_VALUE)
        {
			horizontalSkewString = " kx=\"" + horizontalSkew + "\"";
        }
		
		String verticalSkewString = "";
		
		if(verticalSkew > Integer.MIN_VALUE)
        {
			verticalSkewString = " ky=\"" + verticalSkew + "\"";
        }
		
		String alignmentString = "";
		
		if(alignment != RectangleAlignment.NONE)
        {
			alignmentString = " algn=\"" + DrawingEnumUtil.rectangleAlignmentToString(alignment) + "\"";
        }
		
		String rotateWithShapeString = "";
		
		if(rotateWithShape)
        {
			rotateWithShapeString = " rotWithShape=\"1\"";
        }
		
        // The attribute order in this line sets the order in the output and is independent of the
        // order in which they were read.
        String elementString = "<a:reflection" + blurRadiusString + startOpacityString + startPositionString + endOpacityString + endPositionString + distanceString + directionString + fadeDirectionString + horizontalRationString + verticalRationString + horizontalSkewString + verticalSkewString + alignmentString + rotateWithShapeString + "/>";
        
        return elementString;
	}

	/** 
     * Gets the alignment of reflection to shape.  
     * 
     * @return the alignment of reflection to shape
     */
	public RectangleAlignment getAlignment()
	{
		return alignment;
	}

	/**
     * Sets the alignment of reflection to shape.
     *
     */
	public void setAlignment(RectangleAlignment alignment) 
	{
		this.alignment = alignment;
	}

    /** 
     * Gets the blur radius of reflection.
     * 
     * @return the blur radius of reflection
     */
	public Unit getBlurRadius()
	{
		return blurRadius;
	}

	/**
     * Sets the blur radius of reflection.
     *
     */
	public void setBlurRadius(Unit blurRadius)
	{
		this.blurRadius = blurRadius;
	}

    /** 
     * Gets the direction value.
     * 
     * @return the direction value
     */
	public int getDirection()
	{
		return direction;
	}

	/**
     * Sets the direction value.
     *
     */
	public void setDirection(int direction)
	{
		this.direction = direction;
	}

    /** 
     * Gets the distance of reflection.
     * 
     * @return the distance of reflection
     */
	public Unit getDistance()
	{
		return distance;
	}

	/**
     * Sets the distance of reflection.
     *
     */
	public void setDistance(Unit distance)
	{
		this.distance = distance;
	}

    /** 
     * Gets the horizontal skew angle value.
     * 
     * @return the horizontal skew angle value
     */
	public int getHorizontalSkew()
	{
		return horizontalSkew;
	}

	/**
     * Sets the horizontal skew angle value.
     *
     */
	public void setHorizontalSkew(int horizontalSkew)
	{
		this.horizontalSkew = horizontalSkew;
	}
	
    /** 
     * Gets the vertical skew angle value.
     * 
     * @return the vertical skew angle value
     */
	public int getVerticalSkew()
	{
		return verticalSkew;
	}

	/**
     * Sets the vertical skew angle value.
     *
     */
	public void setVerticalSkew(int verticalSkew) 
	{
		this.verticalSkew = verticalSkew;
	}

	/** 
     * Gets the "rotate with shape" setting.  
     * 
     * @return the rotate with shape
     */
	public boolean isRotateWithShape()
	{
		return rotateWithShape;
	}

	/**
     * Sets the "rotate with shape" setting.
     *
     */
	public void setRotateWithShape(boolean rotateWithShape)
	{
		this.rotateWithShape = rotateWithShape;
	}

    /** 
     * Gets the horizontal ration value.
     * 
     * @return the horizontal ration value
     */
	public int getHorizontalRation()
	{
		return horizontalRatio;
	}

	/**
     * Sets the horizontal ration value.
     *
     */
	public void setHorizontalRation(int horizontalRatio)
	{
		this.horizontalRatio = horizontalRatio;
	}

    /** 
     * Gets the vertical ration value.
     * 
     * @return the vertical ration value
     */
	public int getVerticalRation()
	{
		return verticalRatio;
	}

	/**
     * Sets the vertical ration value.
     *
     */
	public void setVerticalRation(int verticalRatio)
	{
		this.verticalRatio = verticalRatio;
	}

    /** 
     * Gets the end opacity value.
     * 
     * @return the end opacity value
     */
	public int getEndOpacity()
	{
		return endOpacity;
	}

	/**
     * Sets the end opacity value.
     *
     */
	public void setEndOpacity(int endOpacity)
	{
		this.endOpacity = endOpacity;
	}

	/** 
     * Gets the end position value.
     * 
     * @return the end position value
     */
	public int getEndPosition()
	{
		return endPosition;
	}

	/**
     * Sets the end position value.
     *
     */
	public void setEndPosition(int endPosition)
	{
		this.endPosition = endPosition;
	}

    /** 
     * Gets the fade direction value.
     * 
     * @return the fade direction value
     */
	public int getFadeDirection()
	{
		return fadeDirection;
	}

	/**
     * Sets the fade direction value.
     *
     */
	public void setFadeDirection(int fadeDirection)
	{
		this.fadeDirection = fadeDirection;
	}

    /** 
     * Gets the start opacity value.
     * 
     * @return the start opacity value
     */
	public int getStartOpacity()
	{
		return startOpacity;
	}

	/**
     * Sets the start opacity value.
     *
     */
	public void setStartOpacity(int startOpacity)
	{
		this.startOpacity = startOpacity;
	}

    /** 
     * Gets the start position value.
     * 
     * @return the start position value
     */
	public int getStartPosition()
	{
		return startPosition;
	}

	/**
     * Sets the start position value.
     *
     */
	public void setStartPosition(int startPosition)
	{
		this.startPosition = startPosition;
	}	
}
