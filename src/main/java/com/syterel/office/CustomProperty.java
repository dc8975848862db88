/*
 * Base class of the typed custom properties. Each subclass supplies its vt value element, and
 * toString wraps it in a property element carrying the fixed fmtid, id as the pid and the escaped
 * name.
 */
package com.syterel.office;

/**
 * One property of the custom-properties part. CustomProperties numbers id before writing.
 */
public abstract class CustomProperty
{
	int id;
	private String name;

	CustomProperty(String name)
	{
		this.name = name;
	}

	/**
	 * The typed value element, with the vt prefix that CustomProperties declares.
	 */
	abstract String valueToString();

	@Override
	public String toString()
	{
		return "<property fmtid=\"{D5CDD505-2E9C-101B-9397-08002B2CF9AE}\" pid=\"" + id + "\" name=\"" + Util.encodeEscapeCharacters(name) + "\">" + valueToString() + "</property>";
	}
}
