/*
 * Collects constraints in the order they are added and writes them inside one dgm:constrLst
 * element; an empty list still writes the open and close tags.
 */
package com.syterel.office.diagrams;

import java.util.ArrayList;
import java.util.List;

/**
 * A dgm:constrLst element of a layout node. Its items are read by the element that holds the list.
 */
public class ConstraintList implements IElement
{
	private List<Constraint> constraints = new ArrayList<Constraint>();

	public ConstraintList()
	{

	}

	public void add(Constraint constraint)
	{
		constraints.add(constraint);
	}

	@Override
	public ConstraintList clone()
	{
		// Each constraint is cloned, so the copy can be changed without touching this list.
		ConstraintList copy = new ConstraintList();

		for (Constraint constraint : constraints)
		{
			copy.constraints.add(constraint.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<dgm:constrLst>";

		for (int i = 0; i < constraints.size(); i++)
		{
			xml += constraints.get(i).toString();
		}

		xml += "</dgm:constrLst>";

		return xml;
	}
}
