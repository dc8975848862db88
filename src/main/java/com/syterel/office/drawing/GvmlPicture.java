/*
 * A Picture subclass for a:pic, adding no state of its own; reading, writing and copying are done
 * by Picture.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The a:pic element of a group shape; Picture reads and writes it.
 */
public class GvmlPicture extends Picture
{
	public GvmlPicture()
	{
		
	}

	GvmlPicture(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader);
	}

	/**
	 * The cast needs Picture.clone to return an object of this runtime class; otherwise it throws
	 * ClassCastException.
	 */
	public GvmlPicture clone()
	{
		return (GvmlPicture) super.clone();
	}
}
