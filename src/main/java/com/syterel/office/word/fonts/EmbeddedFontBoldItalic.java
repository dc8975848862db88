package com.syterel.office.word.fonts;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.Util;
import com.syterel.office.word.SharedWordDocument;
import com.syterel.xml.stream.XMLStreamException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
* Represents an eot font file font of bold italic font character properties
*/
public class EmbeddedFontBoldItalic extends EmbeddedFont
{	
	/**	
	* Initializes a new instance of the EmbeddedFontBoldItalic class.
	* 
	*/
	public EmbeddedFontBoldItalic()
	{

	}

	/**
	 * Reads a w:embedBoldItalic element. The reader must sit on its start element, and on return
	 * it sits on the matching end element.
	 */
	EmbeddedFontBoldItalic(InternalXMLStreamReader reader) throws XMLStreamException
	{
		key = reader.get().getAttributeValue(Util.W, "fontKey");		
		relationshipID = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		
		String onOffAttribute = reader.get().getAttributeValue(Util.W, "subsetted");

		if (onOffAttribute != null)
		{
			// Any attribute value that does not parse as on is stored as OFF, so it is written
			// back out as "0" and not dropped.
			if (EnumUtil.parseOnOff(onOffAttribute) == true)
			{
				subsetted = ExtendedBoolean.TRUE;
			}
			else
			{
				subsetted = ExtendedBoolean.OFF;
			}
		}

		// Font bytes are looked up only when both the id and the relationship table exist;
		// otherwise buffer and fileName keep their defaults.
		if (relationshipID != null && reader.getRelationship() != null)
		{
			RelationshipItem relationshipItem = reader.getRelationship().getItems().get(relationshipID);

			if (relationshipItem != null)
			{
				// Leading dots and slashes are trimmed so a target like ../fonts/a.odttf resolves
				// under the main document folder as fonts/a.odttf.
				String target = Util.trim(relationshipItem.getTarget(), ".");
				target = Util.trim(target, "/");

				SharedWordDocument sharedDocument = SharedWordDocument.getInstance();

				buffer = sharedDocument.getWordDocument().getInputFileTable().get(sharedDocument.getWordDocument().getMainDocumentFolderName() + "/" + target);

				// The file name keeps only the part after the last slash; with no slash,
				// lastIndexOf gives -1 and the whole target is used.
				int index = relationshipItem.getTarget().lastIndexOf("/");

				fileName = relationshipItem.getTarget().substring(index + 1);
			}
		}

		// Skips any content until the closing embedBoldItalic tag in the W namespace. If the
		// stream ends first, next() throws.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("embedBoldItalic") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	* Initializes a new instance of the EmbeddedFontBoldItalic class from an existing file.
	* 
	* @param filePath A String that owns the file path and name.
	*/
	public EmbeddedFontBoldItalic(String filePath) throws IOException
	{
		load(filePath);
	}

	/**
	* Initializes a new instance of the EmbeddedFontBoldItalic class from a Stream object.
	* 
	* @param fontFileName A String that specifies the file name of the font.
	* @param inputStream A stream object that specifies the font file stream.
	* @throws IOException If an error occurs.
	*/
	public EmbeddedFontBoldItalic(String fontFileName, InputStream inputStream) throws IOException
	{
		load(fontFileName, inputStream);
	}

	/**
	* Initializes a new instance of the EmbeddedFontBoldItalic class from a byte array.
	* 
	* @param fontFileName A String that specifies the file name of the font.
	* @param bytes A byte array that specifies the font stream.
	*/
	public EmbeddedFontBoldItalic(String fontFileName, byte[] bytes)
	{
		load(fontFileName, bytes);
	}

	/**
	* Opens an existing file and loads the contents to the memory.
	* 
	* @param filePath A String that specifies the file path and name.
	* @throws IOException If an error occurs.
	*/
	public void load(String filePath) throws IOException
	{
		File file = new File(filePath);
		FileInputStream inputStream = new FileInputStream(file);

		try
		{
			load(file.getName(), inputStream);
		}
		finally
		{
			inputStream.close();
		}
	}

	/**
	* Reads a input stream and loads the contents to the memory. 
	* 
	* @param fontFileName A String that specifies the file name of the font.
	* @param inputStream A stream object that specifies the font file stream.
	* @throws IOException If an error occurs.
	*/
	public void load(String fontFileName, InputStream inputStream) throws IOException
	{
		// The file name is set before reading, so it stays changed even if reading fails.
		this.fileName = fontFileName;

		BufferedInputStream reader = new BufferedInputStream(inputStream);

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] bytes = new byte[2048];
		int size = 0;

		try
		{
			// Copies in 2048-byte chunks until end of stream. The caller's stream is left open.
			while((size = reader.read(bytes)) != -1)
			{
				outputStream.write(bytes, 0, size);
			}

			buffer = outputStream.toByteArray();
		}
		finally
		{
			outputStream.close();
		}
	}

	/**
	* Reads a byte array and loads the contents to the memory. 
	* 
	* @param fontFileName A String that specifies the file name of the font.
	* @param bytes  A byte array that specifies the font stream.
	*/
	public void load(String fontFileName, byte[] bytes)
	{
		this.fileName = fontFileName;
		buffer = bytes;
	}

	/**
	* Writes the font to a file. If a file with the same name exists, an exception is thrown.
	* 
	* @param filePath A String that specifies the file path and name.
	* @throws IOException Throws if a file with that name exists or an error occurs.
	*/
	public void save(String filePath) throws IOException
	{
		save(filePath, false);
	}

	/**
	* Writes the font to a file. If a file with the same name exists and the overwrite parameter is false an
	* exception is thrown.
	*
	* @param filePath A String that specifies the file path and name.
	* @param overwrite If true and a file with the same name exists, that file is overwritten.
	* @throws IOException Throws if a file with that name exists and the overwrite argument is false, or if an error occurs.
	*/
	public void save(String filePath, boolean overwrite) throws IOException
	{
		File file = new File(filePath);

		// An existing directory at the path is neither deleted nor refused here; opening the
		// output stream then fails.
		if (overwrite == true && file.exists() == true && file.isDirectory() == false)
		{
			file.delete();
		}
		else if (overwrite == false && file.exists() == true && file.isDirectory() == false)
		{
			throw new IOException("File already exists.");
		}

		FileOutputStream outputStream = new FileOutputStream(file);

		try
		{
			save(outputStream);
		}
		finally
		{
			outputStream.close();
		}
	}

	/**
	* Writes the font to a OutputStream.
	*
	* @param outputStream The OutputStream to write to.
	* @throws IOException Throws if an error occurs while writing to the OutputStream.
	*/
	public void save(OutputStream outputStream) throws IOException
	{
		// A null or empty buffer writes nothing and raises no error.
		if (buffer != null && buffer.length > 0)
		{
			outputStream.write(buffer, 0, buffer.length);
		}
	}

	/**
	* Returns a InputStream that can read the underlying byte array of the font.
	*
	* @return a InputStream object that can read the underlying data of the font.
	*/
	public InputStream getInputStream()
	{
		if (buffer != null)
		{
			// Each call returns a new stream over the same array, not over a copy.
			return new ByteArrayInputStream(buffer);
		}
		else
		{
			return null;
		}
	}

	/**
	* Returns a deep copy of the current EmbeddedFontBoldItalic.
	* 
	* @return A deep copy of the current EmbeddedFontBoldItalic.
	*/
	@Override
	public EmbeddedFontBoldItalic clone()
	{
		EmbeddedFontBoldItalic copy = new EmbeddedFontBoldItalic();

		copy.key = key;
		copy.relationshipID = relationshipID;
		copy.subsetted = subsetted;

		// The byte array is copied so changes to the clone's buffer do not reach this font.
		if (buffer != null)
		{
			copy.buffer = new byte[buffer.length];
			System.arraycopy(buffer, 0, copy.buffer, 0, buffer.length);
		}

		copy.fileName = fileName;

		return copy;
	}

	/**
	* Returns the WordprocessingML of this font.
	* 
	* @return The WordprocessingML of this font.
	*/
	@Override
	public String toString()
	{
		// Writing registers the font bytes with the shared objects each time it is called and
		// replaces relationshipID with the id that addFont returns.
		if (buffer != null && buffer.length > 0)
		{
			String target = "fonts/" + fileName;

			SharedObjects sharedObjects = SharedObjects.getInstance();

			RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", target);
			// The proposed id comes from the array's identity hash, not from its contents, so two
			// equal arrays get different ids.
			relationshipItem.setID("rId" + buffer.hashCode());

			relationshipID = sharedObjects.addFont(relationshipItem, buffer);
		}

		String attributes = "";

		if (key != null)
		{
			attributes += " " + "w:fontKey=\"" + Util.encodeEscapeCharacters(key) + "\"";
		}

		if (relationshipID != null)
		{
			attributes += " " + "r:id=\"" + Util.encodeEscapeCharacters(relationshipID) + "\"";
		}

		// FALSE omits the attribute; TRUE writes "on", and any other state writes "0".
		if (subsetted != ExtendedBoolean.FALSE)
		{
			if (subsetted == ExtendedBoolean.TRUE)
			{
				attributes += " " + "w:subsetted=\"on\"";
			}
			else
			{
				attributes += " " + "w:subsetted=\"0\"";
			}
		}

		return "<w:embedBoldItalic" + attributes + "/>";
	}
}
