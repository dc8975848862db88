/*
 * Abstract base holding a border type, width and shadow flag; its package-private constructor
 * limits subclasses to this package.
 */
package com.syterel.office.vml;

public abstract class Border
{
	private BorderType type = BorderType.NONE;
	/**
	 * Starts at -1 until setWidth is called.
	 */
	private int width = -1;
	private boolean shadow;

	Border()
	{
		
	}

	public BorderType getType()
	{
		return type;
	}

	public void setType(BorderType type)
	{
		this.type = type;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public boolean hasShadow()
	{
		return shadow;
	}

	public void setShadow(boolean shadow)
	{
		this.shadow = shadow;
	}
}
