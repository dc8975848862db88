/*
 * A plain holder, filled by Relationship when reading and by OfficeDocument.save when writing; the
 * id stays null until setID is called.
 */
package com.syterel.office;

/**
 * One relationship of a part: its id, type URI and target. Items are compared by identity.
 */
public class RelationshipItem
{
	private String id;
	private String type;
	private String target;

	public RelationshipItem(String type, String target)
	{
		this.type = type;
		this.target = target;
	}

	public String getID()
	{
		return id;
	}

	public void setID(String id)
	{
		this.id = id;
	}

	String getType()
	{
		return type;
	}

	public String getTarget()
	{
		return target;
	}
}
