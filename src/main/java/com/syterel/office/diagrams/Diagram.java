package com.syterel.office.diagrams;

import com.syterel.office.IContentElement;
import com.syterel.office.Relationship;
import com.syterel.office.drawing.GraphicObject;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A graphic object that groups the four diagram parts: data model, layout, style and colors. Any
 * part may be null.
 */
public class Diagram extends GraphicObject
{
	private DataModel dataModel;
	private Layout layout;
	private Style style;
	private ColorTransform colorTransform;

	public Diagram()
	{
		
    }

    /**
     * Each part is parsed only when its buffer is non-null, so a missing part stays null rather
     * than failing. Each buffer is paired with the relationship at the same position, and a parse
     * error in any part propagates and no Diagram is created.
     */
    public Diagram(byte[] dataModelBuffer, byte[] layoutBuffer, byte[] styleBuffer, byte[] colorTransformBuffer, Relationship dataModelRelation, Relationship layoutRelation, 
		Relationship styleRelation, Relationship colorTransformRelation) throws XMLStreamException
	{
        if (dataModelBuffer != null)
        {
			dataModel = new DataModel(dataModelBuffer, dataModelRelation);
        }

		if (layoutBuffer != null)
        {
			layout = new Layout(layoutBuffer, layoutRelation);
        }

		if (styleBuffer != null)
        {
			style = new Style(styleBuffer, styleRelation);
        }

		if (colorTransformBuffer != null)
        {
			colorTransform = new ColorTransform(colorTransformBuffer, colorTransformRelation);
        }
    }    

	/**
	 * Always a new empty list. Diagram parts are not exposed as content elements, and adding to
	 * the result changes nothing.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	/**
	 * Clones each non-null part. Parts that are null in this object stay null in the copy.
	 */
	@Override
    public Diagram clone()
    {
		Diagram copy = new Diagram();

        if (dataModel != null)
        {
			copy.dataModel = dataModel.clone();
        }

        if (layout != null)
        {
            copy.layout = layout.clone();
        }

        if (style != null)
        {
			copy.style = style.clone();
        }

        if (colorTransform != null)
        {
			copy.colorTransform = colorTransform.clone();
        }

        return copy;           
    }

	/**
	 * Gets the data model of this diagram.
	 * 
	 * @return Returns the <code>com.syterel.office.diagrams.DataModel</code> object
	 */
	public DataModel getDataModel()
	{
		return dataModel;
	}

	/**
	 * Sets the data model of this diagram.
	 * 
	 * @param value The <code>com.syterel.office.diagrams.DataModel</code> object to set
	 */
	public void setDataModel(DataModel value)
	{
		dataModel = value;
	}

	/**
	 * Gets the layout definition to use with this diagram
	 * 
	 * @return Returns the <code>com.syterel.office.diagrams.Layout</code> object
	 */
	public Layout getLayout()
	{
		return layout;
	}

	/**
	 * Sets the layout definition to use with this diagram
	 * 
	 * @param value The <code>com.syterel.office.diagrams.Layout</code> object to set
	 */
	public void setLayout(Layout value)
	{
		layout = value;
	}

	/**
	 * Gets the diagram style definition to use with this diagram
	 * 
	 * @return Returns the <code>com.syterel.office.diagrams.Style</code> object
	 */
	public Style getStyle()
	{
		return style;
	}

	/**
	 * Sets the diagram style definition to use with this diagram
	 * 
	 * @param value The <code>com.syterel.office.diagrams.Style</code> object to set
	 */
	public void setStyle(Style value)
	{
		style = value;
	}

	/**
	 * Gets the diagram colors definition to use with this diagram
	 * 
	 * @return Returns the <code>com.syterel.office.diagrams.ColorTransform</code> object
	 */
	public ColorTransform getColorTransform()
	{
		return colorTransform;
	}

	/**
	 * Sets the diagram colors definition to use with this diagram
	 * 
	 * @param value The <code>com.syterel.office.diagrams.ColorTransform</code> object to set
	 */
	public void setColorTransform(ColorTransform value)
	{
		colorTransform = value;
	}
}
