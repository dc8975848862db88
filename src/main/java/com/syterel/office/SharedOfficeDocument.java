/*
 * A single lazily made instance per process. The OfficeDocument reading constructor sets
 * officeDocument, so it is null before any read and each later read replaces it.
 */
package com.syterel.office;

/**
 * Process-wide holder of the package being read, so that parts can load the parts they refer to.
 */
public class SharedOfficeDocument
{
	private static SharedOfficeDocument instance = null;

	OfficeDocument officeDocument;

	private SharedOfficeDocument()
	{
		
	}

	public static SharedOfficeDocument getInstance()
	{
		if (instance == null)
		{
			instance = new SharedOfficeDocument();
		}

		return instance;
	}

	public OfficeDocument getOfficeDocument()
	{
		return officeDocument;
	}
}
