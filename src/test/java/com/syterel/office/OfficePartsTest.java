/*
 * Round-trips three package-level parts: the core properties, the custom properties and the
 * content-type table. Each test builds a part in memory, serialises it, parses that text as UTF-8
 * bytes and serialises again. Comparing the two strings, rather than reading fields back, means
 * any value dropped, reordered or re-escaped while parsing shows up as a difference.
 */
package com.syterel.office;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;

public class OfficePartsTest
{
	@Test
	public void corePropertyReadsBackWhatItWrites() throws Exception
	{
		CoreProperty property = new CoreProperty();
		// The title holds <, >, & and double quotes, which must be escaped on write and unescaped
		// on read, or the second string differs.
		property.setTitle("Scan <1> & \"notes\"");
		// A non-ASCII creator checks that the UTF-8 bytes below decode back to the same
		// characters.
		property.setCreator("张三");
		property.setKeywords("ocr, word");
		property.setRevision("2");
		property.setCreated(new Date(1704164645000L));
		// Modified is 3,600,000 ms (one hour) after created, so the two timestamps are distinct
		// and a swap would show.
		property.setModified(new Date(1704168245000L));
		String xml = property.toString();

		// Parsing must accept exactly the text `toString` produces, and writing again must
		// reproduce it character for character.
		assertEquals(xml, new CoreProperty(xml.getBytes(StandardCharsets.UTF_8)).toString());
	}

	@Test
	public void customPropertiesReadBackWhatTheyWrite() throws Exception
	{
		CustomProperties properties = new CustomProperties();
		// An ampersand in a string value must be escaped in the output and restored when parsed.
		properties.getCustomProperties().add(new CustomStringProperty("Client", "A & B"));
		properties.getCustomProperties().add(new CustomIntegerProperty("Pages", 12));
		// One property of each kind (string, integer, date, boolean), so every kind's reader and
		// writer is exercised.
		properties.getCustomProperties().add(new CustomDateProperty("Scanned", new Date(1704164645000L)));
		properties.getCustomProperties().add(new CustomBooleanProperty("Checked", true));
		String xml = properties.toString();

		assertEquals(xml, new CustomProperties(xml.getBytes(StandardCharsets.UTF_8)).toString());
	}

	@Test
	public void contentTypeTableReadsBackWhatItWrites() throws Exception
	{
		ContentTypeTable table = new ContentTypeTable();
		// Defaults map a file extension to a type; overrides, added below, map a single part name.
		table.getDefaultContentTypes().put("rels", "application/vnd.openxmlformats-package.relationships+xml");
		table.getDefaultContentTypes().put("png", "image/png");
		table.getOverrideContentTypes().put("/word/document.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
		String xml = table.toString();

		assertEquals(xml, new ContentTypeTable(xml.getBytes(StandardCharsets.UTF_8)).toString());
	}
}
