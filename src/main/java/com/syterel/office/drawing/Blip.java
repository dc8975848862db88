/*
 * Keeps a bitmap picture's raw bytes and file name along with an optional set of image effects,
 * and converts that state to and from a DrawingML blip element. Bytes arrive through the load
 * overloads (file path, stream or array), through setBuffer, or during XML parsing, where the
 * r:embed relationship id is resolved to an entry in the shared office document's input file
 * table. toString writes the element back. As a side effect it registers the bytes as an image
 * relationship with SharedObjects, then appends each effect that is set, in a fixed order. save
 * and getInputStream expose the same buffer, and clone copies the byte array and calls clone on
 * each effect that is set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.SharedOfficeDocument;
import com.syterel.office.Util;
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

/** The Blip element defines a bitmap picture. 
 * 
 *
 */
public class Blip
{
	/**
	 * Every constructor sets this to NONE, and NONE means no cstate attribute: parseXml changes it
	 * only for a non-empty cstate, and toString omits the attribute while it is NONE.
	 */
	private BlipCompressionType compressionState;
	private AlphaBiLevelEffect alphaBiLevelEffect;
	/**
	 * Ceiling, floor and grayscale carry no data of their own, so each is a plain flag. Parsing
	 * sets it on seeing the element, and toString writes it as an empty element when it is true.
	 */
	private boolean alphaCeilingEffect;
	private boolean alphaFloorEffect;
	private AlphaInverseEffect alphaInverseEffect;
	private AlphaModulateEffect alphaModulateEffect;
	private AlphaModulateFixedEffect alphaModulateFixedEffect;
	private AlphaReplaceEffect alphaReplaceEffect;
	private BiLevelEffect biLevelEffect;
	private BlurEffect blurEffect;
	private ColorChangeEffect colorChangeEffect;
	private SolidColorReplacement solidColorReplacement;
	private DuotoneEffect duotoneEffect;
	private FillOverlayEffect fillOverlayEffect;
	private boolean grayScaleEffect;
	private HslEffect hslEffect;
	private LuminanceEffect luminanceEffect;
	private TintEffect tintEffect;
	
	/**
	 * Names the media part on output, as "media/" plus this name. When parsed, it is the part of
	 * the relationship target after its last slash.
	 */
	private String fileName;
	/**
	 * Raw picture bytes, with null meaning no picture. The array is held by reference whenever it
	 * comes from load(String, byte[]), setBuffer or getBuffer.
	 */
	private byte[] buffer;
	
	/**
	 * Leaves buffer and fileName null, so toString produces no r:embed until data is loaded.
	 */
	public Blip()
	{
		compressionState = BlipCompressionType.NONE;
	}
	
	/**
	 * The reader must sit on the blip start element, because parseXml reads its attributes from
	 * the current event before walking the children.
	 */
	public Blip(InternalXMLStreamReader reader) throws XMLStreamException
	{
		compressionState = BlipCompressionType.NONE;
		
		parseXml(reader);
	}
	
	/** Creates a Blip and loads the image file from a specified path into it.
	 * 
	 * @param filePath A String object that represents the complete file path.
	 * 
	 * @throws IOException 
	 */
	public Blip(String filePath) throws IOException 
	{
		compressionState = BlipCompressionType.NONE;
		
		// If loading throws, the object is never returned, so the partly set state cannot be seen.
		load(filePath);
	}

	/** Creates a Blip and loads data from the supplied stream instance.
	 * 
	 * @param fileName A String object that represents the file name.
	 * @param inputStream An InputStream object that contains the data for the Blip. 
	 * 
	 * @throws IOException 
	 */
	public Blip(String fileName, InputStream inputStream) throws IOException 
	{
		compressionState = BlipCompressionType.NONE;
		
		load(fileName, inputStream);
	}

	/** Creates a Blip and loads the supplied byte array.
	 * 
	 * @param fileName A String object that represents the file name.
	 * @param buffer Blip data byte array. 
	 */
	public Blip(String fileName, byte[] buffer) 
	{
		compressionState = BlipCompressionType.NONE;
		
		load(fileName, buffer);
	}
	
	/** Loads data from the image file specified in the path.
	 * 
	 * @param filePath A String object that represents the complete file path.
	 * 
	 * @throws IOException 
	 */
	public void load(String filePath) throws IOException 
	{
		// Only the last name component of the path is kept as fileName. For example, a path ending
		// in images/logo.png stores "logo.png".
		File file = new File(filePath);

		// If opening fails, the exception is thrown before the try block, so there is nothing to
		// close.
		FileInputStream stream = new FileInputStream(file);

		try 
		{
			// This stream is closed in the finally block even when reading fails. The stream
			// overload it calls never closes its argument itself.
			load(file.getName(), stream);
		}
		finally 
		{
			stream.close();
		}
	}

	/** Loads data from the supplied input stream instance.
	 * 
	 * @param fileName A String object that represents the file name.
	 * @param inputStream An InputStream object that contains the data for the Blip. 
	 * 
	 * @throws IOException 
	 */
	public void load(String fileName, InputStream inputStream) throws IOException 
	{
		// fileName is assigned before any byte is read. A read failure therefore leaves the new
		// name paired with the previous buffer.
		this.fileName = fileName;

		// The buffered wrapper is never closed, so the caller's stream stays open after this
		// method returns.
		BufferedInputStream bStream = new BufferedInputStream(inputStream);

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		
		// Each read returns at most 2048 bytes, and only the returned count is copied. For a
		// 5000-byte input with full reads, this gives 2048, 2048 and then 904 bytes, so stale
		// bytes from an earlier chunk are never copied.
		byte[] tempBuffer = new byte[2048];
		
		try 
		{
			int length = bStream.read(tempBuffer);

			while (length != -1) 
			{
				byteStream.write(tempBuffer, 0, length);
				
				length = bStream.read(tempBuffer);
			}

			// The buffer is replaced only after the stream reports end of data (-1), so an
			// IOException partway through leaves the old bytes in place.
			buffer = byteStream.toByteArray();
		}
		finally 
		{
			byteStream.close();
		}
	}

	/** Loads the supplied byte array.
	 * 
	 * @param fileName A String object that represents the file name.
	 * @param buffer Blip data byte array. 
	 */
	public void load(String fileName, byte[] buffer) 
	{
		this.fileName = fileName;
		// The caller's array is stored as is, so later writes to that array change what this Blip
		// saves and emits.
		this.buffer = buffer;
	}

	/** Saves the blip to the disk.
	 * 
	 * @param filePath A String object that represents the complete file path.
	 * 
	 * @throws IOException 
	 */
	public void save(String filePath) throws IOException 
	{
		// Passes overwrite = false, so an existing file at the path raises IOException instead of
		// being replaced.
		save(filePath, false);
	}

	/** Saves the blip to the disk.
	 * 
	 * @param filePath A String object that represents the complete file path.
	 * @param overwrite Boolean value that determines whether the file should be overwritten if it already exists.
	 * 
	 * @throws IOException 
	 */
	public void save(String filePath, boolean overwrite)throws IOException 
	{
		File file = new File(filePath);
		
		// A directory path matches neither branch, so the FileOutputStream constructor below
		// rejects it with a FileNotFoundException.
		if (overwrite == true && file.exists() == true && !file.isDirectory()) 
		{
			file.delete();
		}
		else if (overwrite == false && file.exists() == true && !file.isDirectory()) 
		{
			throw new IOException("File already exists.");
		}

		// Creates the file when it does not exist. Otherwise the file was just deleted in the
		// overwrite branch.
		FileOutputStream stream = new FileOutputStream(file);

		try 
		{
			// The file stream is closed in finally even if writing fails.
			save(stream);
		}
		finally
		{
			stream.close();
		}
	}

	/** Saves the blip to the output stream.
	 * 
	 * @param outputStream java.io.OutputStream instance.
	 * 
	 * @throws IOException 
	 */
	public void save(OutputStream outputStream) throws IOException 
	{
		// A null or empty buffer writes nothing, so saving an empty Blip to a path still creates a
		// zero-length file.
		if (buffer != null && buffer.length > 0) 
		{
			outputStream.write(buffer, 0, buffer.length);
		}
	}

	/** Gets the underlying input stream.
	 * @return a stream over the blip data, or null if there is no data
	 */
	public InputStream getInputStream() 
	{
		if (buffer != null) 
		{
			// Each call returns a fresh stream positioned at the start of the same array. Reading
			// one stream does not affect another.
			InputStream inputStream = new ByteArrayInputStream(buffer);

			return inputStream;
		}

		return null;
	}
	
	/**
	 * Reads the blip start element's attributes, then advances event by event until the matching
	 * blip end element. Each recognised child effect is handed to its own parser at that child's
	 * start element.
	 */
	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String rEmbedId = reader.get().getAttributeValue( "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
		
		reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		
		String cState = reader.get().getAttributeValue(null, "cstate");
		
		// A missing or empty cstate keeps the NONE set by the constructor.
		if (cState != null && cState.length() > 0)  
		{
			compressionState = DrawingEnumUtil.parseBlipCompressionType(cState);
		}
		
		// The picture is resolved only when an embed id exists, the reader has a relationship set,
		// and that set has an item for the id. In every other case the buffer stays null.
		if (rEmbedId != null) 
		{
			if (reader.getRelationship() != null) 
			{
				RelationshipItem item = reader.getRelationship().getItems().get(rEmbedId);

				if (item != null)
				{	
					String correctTarget = item.getTarget();
					
					// The target goes through Util.trim with "." and then "/" before being used as
					// part of the lookup key.
					correctTarget = Util.trim(correctTarget, ".");
					
					correctTarget = Util.trim(correctTarget, "/");
					
					SharedOfficeDocument sharedObjects = SharedOfficeDocument.getInstance();
					
					// The key is the main document folder name, a slash, and the trimmed target.
					// Whatever the table holds under that key, including null, becomes the buffer.
					this.buffer = sharedObjects.getOfficeDocument().getInputFileTable().get(sharedObjects.getOfficeDocument().getMainDocumentFolderName() + "/" + correctTarget);
					
					// Uses the untrimmed target. For "media/image1.png", the slash is at index 5
					// and fileName becomes "image1.png". With no slash, lastIndexOf gives -1 and
					// the whole target is kept.
					int index = item.getTarget().lastIndexOf("/");
						
					fileName = item.getTarget().substring(index + 1);
				}
			} 
		}
		
		// Each pass checks the current event against the known child names in the drawingml main
		// namespace. Elements with other names or namespaces fall through and are stepped over by
		// the next() at the end of the pass.
		while (true) 
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaBiLevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				// Effect constructors receive the reader at their start element and may advance
				// it. The end-of-blip test below then runs on wherever they leave it.
				alphaBiLevelEffect = new AlphaBiLevelEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaCeiling") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				// An empty marker element, so only the flag is recorded and nothing more is read.
				alphaCeilingEffect = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaFloor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				alphaFloorEffect = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaInv") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				alphaInverseEffect = new AlphaInverseEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				alphaModulateEffect = new AlphaModulateEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaModFix") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				alphaModulateFixedEffect = new AlphaModulateFixedEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaRepl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				alphaReplaceEffect = new AlphaReplaceEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("biLevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				biLevelEffect = new BiLevelEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blur") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				blurEffect = new BlurEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrChange") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				colorChangeEffect = new ColorChangeEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrRepl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				solidColorReplacement = new SolidColorReplacement(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("duotone") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				duotoneEffect = new DuotoneEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillOverlay") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				fillOverlayEffect = new FillOverlayEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grayscl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				grayScaleEffect = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hsl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				hslEffect = new HslEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				luminanceEffect = new LuminanceEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tint") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				tintEffect = new TintEffect(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) 
				{
					// The inner loop stops on the extLst end element. The outer check below sees
					// that it is not the blip end and steps past it.
					reader.get().next();
				}
			}
			
			// The loop leaves the reader on the blip end element itself, not past it, so the
			// caller continues from that event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blip") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}
			else
			{
				// This also steps off the end element where a child parser such as BlurEffect
				// stops, so that element is not examined again.
				reader.get().next();
			}
		}
	}
	
	/**
	 * Starts from the default constructor (compression NONE), then copies every field. Boolean
	 * flags and the enum are copied by value, and object effects are cloned only when they are
	 * set.
	 */
	public Blip clone() 
	{
		Blip copy = new Blip();
		
		if (alphaBiLevelEffect != null) 
		{
			copy.alphaBiLevelEffect = alphaBiLevelEffect.clone();
		}
		
		copy.alphaCeilingEffect = alphaCeilingEffect;
		
		copy.alphaFloorEffect = alphaFloorEffect;
		
		if (alphaInverseEffect != null) 
		{
			copy.alphaInverseEffect = alphaInverseEffect.clone();
		}
		
		if (alphaModulateEffect != null) 
		{
			copy.alphaModulateEffect = alphaModulateEffect.clone();
		}
		
		if (alphaModulateFixedEffect != null) 
		{
			copy.alphaModulateFixedEffect = alphaModulateFixedEffect.clone();
		}
		
		if (alphaReplaceEffect != null) 
		{
			copy.alphaReplaceEffect = alphaReplaceEffect.clone();
		}
		
		if (biLevelEffect != null) 
		{
			copy.biLevelEffect = biLevelEffect.clone();
		}
		
		if (blurEffect != null) 
		{
			copy.blurEffect = blurEffect.clone();
		}
		
		if (colorChangeEffect != null) 
		{
			copy.colorChangeEffect = colorChangeEffect.clone();
		}
		
		if (solidColorReplacement != null) 
		{
			copy.solidColorReplacement = solidColorReplacement.clone();
		}
		
		if (duotoneEffect != null) 
		{
			copy.duotoneEffect = duotoneEffect.clone();
		}
		
		if (fillOverlayEffect != null) 
		{
			copy.fillOverlayEffect = fillOverlayEffect.clone();
		}
		
		copy.grayScaleEffect = grayScaleEffect;
		
		if (hslEffect != null) 
		{
			copy.hslEffect = hslEffect.clone();
		}
		
		if (luminanceEffect != null) 
		{
			copy.luminanceEffect = luminanceEffect.clone();
		}
		
		if (tintEffect != null) 
		{
			copy.tintEffect = tintEffect.clone();
		}
		
		if (this.buffer != null) 
		{
			// Gives the copy its own array, so edits to one Blip's bytes do not reach the other.
			copy.buffer = new byte[this.buffer.length];
			
			System.arraycopy(this.buffer, 0, copy.buffer, 0, this.buffer.length);
		}
		
		copy.compressionState = compressionState;
		
		copy.fileName = fileName;
		
		return copy;
	}
	
	public String toString() 
	{
		// Remains null when there are no bytes, and in that case no r:embed attribute is written.
		String relationshipId = null;
		
		if (this.buffer != null && this.buffer.length > 0) 
		{
			// For fileName "logo.png", this produces "media/logo.png" before
			// Util.replaceFileNameEscapeCharacters is applied.
			String targetUri = "media/" + fileName;
			
			targetUri = Util.replaceFileNameEscapeCharacters(targetUri);
			
			SharedObjects sharedObjects = SharedObjects.getInstance();
			
			RelationshipItem relationship = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", targetUri);
			
			// Arrays do not override hashCode, so the proposed id follows the array instance. A
			// clone, which owns a new array, proposes a different id.
			relationship.setID("rId" + this.buffer.hashCode());
			
			// Every call registers the image again. The id written is the one addImage returns,
			// not necessarily the one proposed above.
			relationshipId = sharedObjects.addImage(relationship, this.buffer);
		}
		
		String cState = "";
		
		if (compressionState != BlipCompressionType.NONE) 
		{
			// Only a non-NONE state produces the cstate attribute. For example, when the enum is
			// NONE the tag opens as "<a:blip" with no attributes besides a possible r:embed.
			cState = " cstate=\"" + DrawingEnumUtil.blipCompressionTypeToString(compressionState) + "\"";
		}
		
		String attributes = "";
		
		if (relationshipId != null)  
		{
			// The attribute order is cstate first, then r:embed. The id is escaped before it is
			// written.
			attributes = cState + " r:embed=\"" + Util.encodeEscapeCharacters(relationshipId) + "\"";
		}
		else
		{
			attributes = cState;
		}
		
		// Children are appended in a fixed order: alpha effects, bi-level, blur, colour change and
		// replacement, fill overlay, grayscale, HSL, luminance, tint and then duotone. This output
		// order does not match the order of the checks in parseXml.
		String xml = "<a:blip" + attributes + ">";

		if (alphaBiLevelEffect != null) 
		{
			xml += alphaBiLevelEffect.toString();
		}

		if (alphaCeilingEffect == true) 
		{
			xml += "<a:alphaCeiling/>";
		}

		if (alphaFloorEffect == true) 
		{
			xml += "<a:alphaFloor/>";
		}

		if (alphaInverseEffect != null) 
		{
			xml += alphaInverseEffect.toString();
		}

		if (alphaModulateEffect != null) 
		{
			xml += alphaModulateEffect.toString();
		}

		if (alphaModulateFixedEffect != null) 
		{
			xml += alphaModulateFixedEffect.toString();
		}

		if (alphaReplaceEffect != null) 
		{
			xml += alphaReplaceEffect.toString();
		}

		if (biLevelEffect != null) 
		{
			xml += biLevelEffect.toString();
		}

		if (blurEffect != null) 
		{
			xml += blurEffect.toString();
		}

		if (colorChangeEffect != null) 
		{
			xml += colorChangeEffect.toString();
		}

		if (solidColorReplacement != null) 
		{
			xml += solidColorReplacement.toString();
		}

		if (fillOverlayEffect != null) 
		{
			xml += fillOverlayEffect.toString();
		}

		if (grayScaleEffect == true) 
		{
			xml += "<a:grayscl/>";
		}

		if (hslEffect != null) 
		{
			xml += hslEffect.toString();
		}

		if (luminanceEffect != null) 
		{
			xml += luminanceEffect.toString();
		}

		if (tintEffect != null) 
		{
			xml += tintEffect.toString();
		}

		if (duotoneEffect != null) 
		{
			xml += duotoneEffect.toString();
		}

		xml += "</a:blip>";

		return xml;
	}
	
	/**
	 * Matches the exact text toString returns for a Blip with no bytes, compression NONE and no
	 * effects. Any attribute or child makes it return false. A null argument throws
	 * NullPointerException.
	 */
	public static boolean isEmpty(String xml) 
	{
		if (xml.equals("<a:blip></a:blip>")) 
		{
			return true;
		}
		
		return false;
	}
	
	public AlphaBiLevelEffect getAlphaBiLevelEffect() 
	{
		return alphaBiLevelEffect;
	}

	public void setAlphaBiLevelEffect(AlphaBiLevelEffect alphaBiLevelEffect) 
	{
		this.alphaBiLevelEffect = alphaBiLevelEffect;
	}

	public boolean isAlphaCeilingEffect() 
	{
		return alphaCeilingEffect;
	}

	/**
	 * True makes toString emit an empty alphaCeiling element.
	 */
	public void setAlphaCeilingEffect(boolean alphaCeilingEffect) 
	{
		this.alphaCeilingEffect = alphaCeilingEffect;
	}

	public boolean isAlphaFloorEffect() 
	{
		return alphaFloorEffect;
	}

	public void setAlphaFloorEffect(boolean alphaFloorEffect) 
	{
		this.alphaFloorEffect = alphaFloorEffect;
	}

	public AlphaInverseEffect getAlphaInverseEffect() 
	{
		return alphaInverseEffect;
	}

	public void setAlphaInverseEffect(AlphaInverseEffect alphaInverseEffect) 
	{
		this.alphaInverseEffect = alphaInverseEffect;
	}

	public AlphaModulateEffect getAlphaModulateEffect() 
	{
		return alphaModulateEffect;
	}

	public void setAlphaModulateEffect(AlphaModulateEffect alphaModulateEffect) 
	{
		this.alphaModulateEffect = alphaModulateEffect;
	}

	public AlphaModulateFixedEffect getAlphaModulateFixedEffect() 
	{
		return alphaModulateFixedEffect;
	}

	public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect alphaModulateFixedEffect) 
	{
		this.alphaModulateFixedEffect = alphaModulateFixedEffect;
	}

	public AlphaReplaceEffect getAlphaReplaceEffect() 
	{
		return alphaReplaceEffect;
	}

	public void setAlphaReplaceEffect(AlphaReplaceEffect alphaReplaceEffect) 
	{
		this.alphaReplaceEffect = alphaReplaceEffect;
	}

	public BiLevelEffect getBiLevelEffect() 
	{
		return biLevelEffect;
	}

	public void setBiLevelEffect(BiLevelEffect biLevelEffect) 
	{
		this.biLevelEffect = biLevelEffect;
	}

	public BlurEffect getBlurEffect() 
	{
		return blurEffect;
	}

	public void setBlurEffect(BlurEffect blurEffect) 
	{
		this.blurEffect = blurEffect;
	}

	public ColorChangeEffect getColorChangeEffect() 
	{
		return colorChangeEffect;
	}

	public void setColorChangeEffect(ColorChangeEffect colorChangeEffect) 
	{
		this.colorChangeEffect = colorChangeEffect;
	}

	public SolidColorReplacement getSolidColorReplacement() 
	{
		return solidColorReplacement;
	}

	public void setSolidColorReplacement(SolidColorReplacement solidColorReplacement) 
	{
		this.solidColorReplacement = solidColorReplacement;
	}

	public DuotoneEffect getDuotoneEffect() 
	{
		return duotoneEffect;
	}

	public void setDuotoneEffect(DuotoneEffect duotoneEffect) 
	{
		this.duotoneEffect = duotoneEffect;
	}

	public FillOverlayEffect getFillOverlayEffect() 
	{
		return fillOverlayEffect;
	}

	public void setFillOverlayEffect(FillOverlayEffect fillOverlayEffect) 
	{
		this.fillOverlayEffect = fillOverlayEffect;
	}

	public boolean isGrayScaleEffect() 
	{
		return grayScaleEffect;
	}

	public void setGrayScaleEffect(boolean grayScaleEffect) 
	{
		this.grayScaleEffect = grayScaleEffect;
	}

	public LuminanceEffect getLuminanceEffect() 
	{
		return luminanceEffect;
	}

	public void setLuminanceEffect(LuminanceEffect luminanceEffect) 
	{
		this.luminanceEffect = luminanceEffect;
	}

	public TintEffect getTintEffect() 
	{
		return tintEffect;
	}

	public void setTintEffect(TintEffect tintEffect) 
	{
		this.tintEffect = tintEffect;
	}

	public BlipCompressionType getCompressionState() 
	{
		return compressionState;
	}

	/**
	 * Setting NONE removes cstate from the output, and any other value is written through
	 * DrawingEnumUtil.
	 */
	public void setCompressionState(BlipCompressionType state) 
	{
		this.compressionState = state;
	}
	
	public String getFileName() 
	{
		return fileName;
	}

	/**
	 * Takes effect on the next toString, which builds the media target from this name.
	 */
	public void setFileName(String fileName) 
	{
		this.fileName = fileName;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller show up in later saves and
	 * output.
	 */
	public byte[] getBuffer() 
	{
		return buffer;
	}

	/**
	 * Stores the reference without copying. Null or an empty array suppresses r:embed and makes
	 * save write nothing.
	 */
	public void setBuffer(byte[] buffer) 
	{
		this.buffer = buffer;
	}
}
