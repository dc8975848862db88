/*
 * A checked exception for the XML pull reader, with constructors for no detail, a message, a
 * cause, or both.
 */
package com.syterel.xml.stream;

public class XMLStreamException extends Exception
{
	public XMLStreamException()
	{
		
	}

	public XMLStreamException(String message)
	{
		super(message);
	}

	public XMLStreamException(Throwable cause)
	{
		super(cause);
	}

	public XMLStreamException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
