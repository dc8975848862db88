package com.syterel.office.word;

import com.syterel.office.OfficeDocument;
import com.syterel.xml.stream.XMLStreamException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * A Word document: the package parts, and the headers and footers keyed by the relationship id
 * that section properties refer to them by (the id may be null). Creating one makes it
 * SharedWordDocument's.
 */
public class WordDocument extends OfficeDocument
{
	private HashMap<String, Object> headerTable = new HashMap<String, Object>();
	private HashMap<String, Object> footerTable = new HashMap<String, Object>();

	public WordDocument()
	{
		SharedWordDocument.getInstance().wordDocument = this;
	}

	public WordDocument(InputStream input) throws IOException, XMLStreamException
	{
		super(input);
		SharedWordDocument.getInstance().wordDocument = this;
	}

	public HashMap<String, Object> getHeaderTable()
	{
		return headerTable;
	}

	public HashMap<String, Object> getFooterTable()
	{
		return footerTable;
	}
}
