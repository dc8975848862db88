package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The parts of an Office package keyed by their path in the package, such as
 * "word/document.xml", and the folder of the main document part ("word").
 */
public class OfficeDocument
{
	private Map<String, byte[]> inputFileTable = new HashMap<String, byte[]>();
	private String mainDocumentFolderName;

	protected OfficeDocument()
	{
		
	}

	/**
	 * Reads every part of the package and takes the main folder from the officeDocument
	 * relationship in _rels/.rels. The document then becomes SharedOfficeDocument's, so parts
	 * parsed after this constructor find the parts they refer to.
	 */
	protected OfficeDocument(InputStream input) throws IOException, XMLStreamException
	{
		ZipInputStream zip = new ZipInputStream(input);
		ZipEntry entry;

		while ((entry = zip.getNextEntry()) != null)
		{
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;

			while ((count = zip.read(buffer)) > 0)
			{
				data.write(buffer, 0, count);
			}

			inputFileTable.put(entry.getName(), data.toByteArray());
		}

		byte[] packageRelationships = inputFileTable.get("_rels/.rels");

		if (packageRelationships != null)
		{
			for (RelationshipItem item : new Relationship(packageRelationships).getItems().values())
			{
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument".equals(item.getType()))
				{
					String target = Util.trim(item.getTarget(), "/");

					mainDocumentFolderName = target.substring(0, Math.max(target.lastIndexOf("/"), 0));
				}
			}
		}

		SharedOfficeDocument.getInstance().officeDocument = this;
	}

	public Map<String, byte[]> getInputFileTable()
	{
		return inputFileTable;
	}

	public String getMainDocumentFolderName()
	{
		return mainDocumentFolderName;
	}
}
