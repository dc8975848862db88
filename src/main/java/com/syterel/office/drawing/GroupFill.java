package com.syterel.office.drawing;

/**
 * A fill inherited from the group.
 */
public class GroupFill
{
	public GroupFill()
	{
		
	}

	public GroupFill clone()
	{
		return new GroupFill();
	}

	public String toString()
	{
		return "<a:grpFill/>";
	}
}
