/*
 * Stateless marker that always writes <a:noFill/> and clones to a fresh instance.
 */
package com.syterel.office.drawing;

/**
 * No fill.
 */
public class NoFill
{
	public NoFill()
	{
		
	}

	public NoFill clone()
	{
		return new NoFill();
	}

	public String toString()
	{
		return "<a:noFill/>";
	}
}
