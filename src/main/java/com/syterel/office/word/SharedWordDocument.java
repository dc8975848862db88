/*
 * A lazily created single instance whose wordDocument field every WordDocument constructor
 * overwrites. getWordDocument therefore returns the most recently constructed document, or null
 * before any exists.
 */
package com.syterel.office.word;

/**
 * Process-wide holder of the Word document being read or written.
 */
public class SharedWordDocument
{
	private static SharedWordDocument instance = null;

	WordDocument wordDocument;

	private SharedWordDocument()
	{
		
	}

	public static SharedWordDocument getInstance()
	{
		if (instance == null)
		{
			instance = new SharedWordDocument();
		}

		return instance;
	}

	public WordDocument getWordDocument()
	{
		return wordDocument;
	}
}
