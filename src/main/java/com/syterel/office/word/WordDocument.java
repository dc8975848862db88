/*
 * Extends OfficeDocument with header and footer maps and a list of plain-text paragraphs, and
 * registers each new instance with SharedWordDocument. Saving turns the paragraphs into a
 * word/document.xml body that ends with a default section. It then passes that body, with the
 * part's content type, to the inherited save.
 */
package com.syterel.office.word;

import com.syterel.office.OfficeDocument;
import com.syterel.office.Util;
import com.syterel.office.word.sections.Section;
import com.syterel.xml.stream.XMLStreamException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A Word document: the package parts, and the headers and footers keyed by the relationship id
 * that section properties refer to them by (the id may be null). Creating one makes it
 * SharedWordDocument's.
 */
public class WordDocument extends OfficeDocument
{
	private HashMap<String, Object> headerTable = new HashMap<String, Object>();
	private HashMap<String, Object> footerTable = new HashMap<String, Object>();
	private List<String> paragraphs = new ArrayList<String>();

	public WordDocument()
	{
		SharedWordDocument.getInstance().wordDocument = this;
	}

	public WordDocument(InputStream input) throws IOException, XMLStreamException
	{
		super(input);
		// Runs after super(input), so if reading the stream throws, the shared holder keeps its
		// previous document.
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

	/**
	 * The body text, one plain paragraph per entry; an empty entry is an empty paragraph.
	 */
	public List<String> getParagraphs()
	{
		return paragraphs;
	}

	public void save(String path) throws IOException
	{
		// The finally block closes the file even when writing throws.
		OutputStream output = new FileOutputStream(path);

		try
		{
			save(output);
		}
		finally
		{
			output.close();
		}
	}

	/**
	 * Writes the .docx package: word/document.xml holds the paragraphs and a default section.
	 */
	public void save(OutputStream output) throws IOException
	{
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		xml += "<w:document xmlns:w=\"" + Util.W + "\"><w:body>";

		for (String paragraph : paragraphs)
		{
			// Entries must be non-null, since length() is called on each. Example: ["Hi", ""]
			// gives <w:p><w:r><w:t xml:space="preserve">Hi</w:t></w:r></w:p><w:p/>; xml:space
			// keeps leading and trailing spaces of the text.
			if (paragraph.length() > 0)
			{
				xml += "<w:p><w:r><w:t xml:space=\"preserve\">" + Util.encodeEscapeCharacters(paragraph) + "</w:t></w:r></w:p>";
			}
			else
			{
				xml += "<w:p/>";
			}
		}

		// The default section goes after all paragraphs, as the last child of w:body.
		xml += new Section().toString() + "</w:body></w:document>";

		save(output, "word/document.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml", xml);
	}
}
