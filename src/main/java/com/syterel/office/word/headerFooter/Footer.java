/*
 * Holds a footer part's raw bytes; clone copies the array, so a copy never shares it.
 */
package com.syterel.office.word.headerFooter;

/**
 * A footer part (w:ftr), kept as the part's bytes.
 */
public class Footer
{
	private byte[] data;

	public Footer(byte[] data)
	{
		this.data = data;
	}

	public Footer clone()
	{
		return new Footer(data != null ? data.clone() : null);
	}
}
