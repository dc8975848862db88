/*
 * Holds an Office package as a map from each entry name to its bytes, and records the folder of
 * the main document part. Reading fills the map and then publishes the document through
 * SharedOfficeDocument. save writes a new minimal package holding one main part, and does not use
 * the map that was read in. Relationship parses the .rels parts, RelationshipItem carries each
 * entry in both directions, and Util supplies the escaping and .rels path rules.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The parts of an Office package keyed by their path in the package, such as
 * "word/document.xml", and the folder of the main document part ("word").
 */
public class OfficeDocument
{
	/**
	 * Keys are entry names exactly as they appear in the zip, with no leading slash; values are
	 * the whole uncompressed entry. If a name repeats, the last entry's bytes are kept.
	 */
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

		// Every entry is read fully into memory; an entry with no data gives a zero-length array.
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

		// If _rels/.rels is missing, or has no officeDocument relationship, the folder name stays
		// null.
		if (packageRelationships != null)
		{
			for (RelationshipItem item : new Relationship(packageRelationships).getItems().values())
			{
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument".equals(item.getType()))
				{
					String target = Util.trim(item.getTarget(), "/");

					// Slashes at either end are trimmed first, so a target of "/word/document.xml"
					// gives "word". A target with no slash, such as "document.xml", gives the
					// empty string, because Math.max turns -1 into 0.
					mainDocumentFolderName = target.substring(0, Math.max(target.lastIndexOf("/"), 0));
				}
			}
		}

		// Published last, once the table and the folder name are set.
		SharedOfficeDocument.getInstance().officeDocument = this;
	}

	/**
	 * Writes a package of one main document part, such as "word/document.xml": the content types,
	 * the package relationships to the part and to the core properties (created and modified now),
	 * the part and its relationships, which are none.
	 */
	protected void save(OutputStream output, String partName, String contentType, String part) throws IOException
	{
		ContentTypeTable contentTypeTable = new ContentTypeTable();
		contentTypeTable.getDefaultContentTypes().put("rels", "application/vnd.openxmlformats-package.relationships+xml");
		contentTypeTable.getDefaultContentTypes().put("xml", "application/xml");
		// Override part names are absolute, hence the leading slash; the relationship targets
		// below stay relative to the package root.
		contentTypeTable.getOverrideContentTypes().put("/" + partName, contentType);
		contentTypeTable.getOverrideContentTypes().put("/docProps/core.xml", "application/vnd.openxmlformats-package.core-properties+xml");

		RelationshipItem document = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", partName);
		document.setID("rId1");
		RelationshipItem core = new RelationshipItem("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "docProps/core.xml");
		core.setID("rId2");

		CoreProperty coreProperty = new CoreProperty();
		coreProperty.setCreated(new Date());
		// Modified takes the created time, so both record the same instant.
		coreProperty.setModified(coreProperty.getCreated());

		ZipOutputStream zip = new ZipOutputStream(output);
		writePart(zip, "[Content_Types].xml", contentTypeTable.toString());
		writePart(zip, "_rels/.rels", toRelationshipsXml(document, core));
		writePart(zip, "docProps/core.xml", coreProperty.toString());
		writePart(zip, partName, part);
		// The main part's relationships part is written with no items, only an empty Relationships
		// root.
		writePart(zip, Util.getRelationshipFilePath(partName), toRelationshipsXml());
		// finish writes the zip trailer but leaves the caller's stream open, so the caller must
		// close it.
		zip.finish();
	}

	private static void writePart(ZipOutputStream zip, String name, String xml) throws IOException
	{
		zip.putNextEntry(new ZipEntry(name));
		zip.write(xml.getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
	}

	/**
	 * Id and Type are written as given; only Target is XML-escaped, and with no items the root
	 * element is empty.
	 */
	private static String toRelationshipsXml(RelationshipItem... items)
	{
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		xml += "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">";

		for (RelationshipItem item : items)
		{
			xml += "<Relationship Id=\"" + item.getID() + "\" Type=\"" + item.getType() + "\" Target=\"" + Util.encodeEscapeCharacters(item.getTarget()) + "\"/>";
		}

		return xml + "</Relationships>";
	}

	/**
	 * Returns the live map, so changes made through it affect this document.
	 */
	public Map<String, byte[]> getInputFileTable()
	{
		return inputFileTable;
	}

	public String getMainDocumentFolderName()
	{
		return mainDocumentFolderName;
	}
}
