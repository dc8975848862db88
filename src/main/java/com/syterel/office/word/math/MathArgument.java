package com.syterel.office.word.math;

import java.util.ArrayList;
import java.util.List;

public abstract class MathArgument
{
	protected List<IMathElement> mathElements = new ArrayList<IMathElement>();
	protected ControlProperties controlProperties = new ControlProperties();
	protected int argumentSize = Integer.MIN_VALUE;

	MathArgument()
	{
		
	}
}
