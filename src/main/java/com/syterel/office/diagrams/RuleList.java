/*
 * Keeps rules in insertion order and writes them inside dgm:ruleLst; an empty list still writes
 * both the start and end tags.
 */
package com.syterel.office.diagrams;

import java.util.ArrayList;
import java.util.List;

/**
 * A dgm:ruleLst element of a layout node. Its items are read by the element that holds the list.
 */
public class RuleList implements IElement
{
	private List<Rule> rules = new ArrayList<Rule>();

	public RuleList()
	{

	}

	/**
	 * Appends to the end, so output order follows call order; duplicates are kept.
	 */
	public void add(Rule rule)
	{
		rules.add(rule);
	}

	@Override
	public RuleList clone()
	{
		RuleList copy = new RuleList();

		for (Rule rule : rules)
		{
			copy.rules.add(rule.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<dgm:ruleLst>";

		for (int i = 0; i < rules.size(); i++)
		{
			xml += rules.get(i).toString();
		}

		xml += "</dgm:ruleLst>";

		return xml;
	}
}
