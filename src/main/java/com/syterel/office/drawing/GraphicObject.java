package com.syterel.office.drawing;

import com.syterel.office.IContentElement;

public abstract class GraphicObject implements IContentElement
{
	protected GraphicObject()
	{
		
	}

	public abstract GraphicObject clone();
}
