package com.syterel.office.charts.drawing;

public abstract class Anchor
{
	private IAnchorElement element;
	private StartAnchorPoint startPoint;

	Anchor()
	{
		
	}

	public abstract Anchor clone();

	public IAnchorElement getElement()
	{
		return element;
	}

	public void setElement(IAnchorElement element)
	{
		this.element = element;
	}

	public StartAnchorPoint getStartPoint()
	{
		return startPoint;
	}

	public void setStartPoint(StartAnchorPoint startPoint)
	{
		this.startPoint = startPoint;
	}
}
