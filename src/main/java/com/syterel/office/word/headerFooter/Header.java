/*
 * Holds a header part's raw bytes; clone duplicates the array rather than sharing it, and a null
 * array stays null.
 */
package com.syterel.office.word.headerFooter;

/**
 * A header part (w:hdr), kept as the part's bytes.
 */
public class Header
{
	private byte[] data;

	public Header(byte[] data)
	{
		this.data = data;
	}

	public Header clone()
	{
		return new Header(data != null ? data.clone() : null);
	}
}
