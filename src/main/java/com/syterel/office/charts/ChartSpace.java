/*
 * Models the root chartSpace element of a DrawingML chart part. The constructor that takes bytes
 * and relationships parses the XML with a streaming reader: it hands each recognised child to its
 * own parser or reads its val attribute, and toString writes the same children back as XML. The
 * embedded data behind the chart is kept as raw bytes with a file name; it can be loaded from a
 * path, a stream or an array, saved, or read back as a stream. Parsing pulls linked parts from the
 * SharedOfficeDocument input file table, and toString registers the embedded bytes in the
 * SharedObjects embedded chart map, so both depend on those singletons. Most chart-level
 * properties are exposed through accessors that reach straight into the held Chart.
 */
package com.syterel.office.charts;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.SharedOfficeDocument;
import com.syterel.office.Util;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.GraphicObject;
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
import java.util.ArrayList;
import java.util.List;

public class ChartSpace extends GraphicObject
{
	/**
	 * Starts as an empty Chart so the delegating accessors at the end of the class and toString
	 * work on a new instance; parsing replaces it when a chart element is met.
	 */
	private Chart chart = new Chart();
	private PrintSettings printSettings = new PrintSettings();
	private ChartShapeProperties chartShapeProperties = new ChartShapeProperties();
	/**
	 * -1 marks no style, because toString writes the style element only for values of zero or
	 * more.
	 */
	private int style = -1;
	private TextProperties textProperties = new TextProperties();
	private ColorMapOverride colorMapping;
	private boolean date1904;
	private String language;
	/**
	 * Raw bytes of the embedded data package; null or empty means toString writes no externalData
	 * element and saveExternalData writes nothing.
	 */
	private byte[] externalData;
	private String externalDataFileName;
	private boolean autoUpdate;
	private PivotSource pivotSource;
	private Protection protection;
	private UserShapes userShapes;
	/**
	 * Defaults to true and is always written, so a chart whose source lacks the element comes back
	 * out with val 1.
	 */
	private boolean roundedCorners = true;

	public ChartSpace()
	{

	}

	/**
	 * Constructs ChartSpace with external data loaded from file
	 *
	 * @param filePath - file location
	 * @throws IOException
	 * */
	public ChartSpace(String filePath) throws IOException
	{
		loadExternalData(filePath);
	}

	/**
	 * Constructs ChartSpace with external data loaded from stream
	 *
	 * @param fileName - name of file
	 * @param inputStream - stream of external data
	 * @throws IOException
	 * */
	public ChartSpace(String fileName, InputStream inputStream) throws IOException
	{
		loadExternalData(fileName, inputStream);
	}

	/**
	 * Constructs ChartSpace with external data from array of bytes
	 *
	 * @param fileName - name of file
	 * @param buffer - byte array
	 * */
	public ChartSpace(String fileName, byte[] buffer)
	{
		loadExternalData(fileName, buffer);
	}

	/**
	 * Walks the part event by event and matches each child by local name and chart namespace;
	 * elements no branch matches are skipped. Child parsers such as Chart or PivotSource receive
	 * the shared reader, so this loop resumes wherever they leave it. The loop stops when hasNext
	 * is false or next returns a non-positive event type.
	 */
	public ChartSpace(byte[] buffer, Relationship relationships) throws XMLStreamException
	{
		ByteArrayInputStream input = new ByteArrayInputStream(buffer);
		// The relationships passed in let nested elements resolve r:id attributes through
		// reader.getRelationship().
		InternalXMLStreamReader reader = new InternalXMLStreamReader(input, relationships);

		while (reader.get().hasNext())
		{
			int eventType = reader.get().next();

			if (eventType > 0)
			{
				if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chart") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					chart = new Chart(reader);
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrMapOvr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					colorMapping = new ColorMapOverride(reader); 
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("date1904") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					// An absent or empty val leaves the default false in place.
					String value = reader.get().getAttributeValue(null, "val");

					if (value != null && value.length() > 0)
					{
						date1904 = DrawingEnumUtil.parseBoolean(value);							
					}
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("externalData") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					// The id is resolved through this part's relationships; when there are no
					// relationships or no item with that id, externalData and its name stay unset.
					String id = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");

					if (id != null && reader.getRelationship() != null)
					{
						RelationshipItem item = reader.getRelationship().getItems().get(id);

						if(item != null)
						{
							// The target, after Util.trim with ".", is appended to the main
							// document folder name to form the key into the input file table.
							String fileName = Util.trim(item.getTarget(), ".");
							SharedOfficeDocument sharedDocument = SharedOfficeDocument.getInstance();
							externalData = sharedDocument.getOfficeDocument().getInputFileTable().get(sharedDocument.getOfficeDocument().getMainDocumentFolderName() + fileName);
							// Only the part after the last slash is kept as the name, so a target
							// ending in embeddings/data.xlsx gives data.xlsx; with no slash,
							// lastIndexOf is -1 and the whole string is kept.
							externalDataFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
						}
					}

					// autoUpdate is a child of externalData; read until its end tag
					while (true)
					{
						if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("autoUpdate") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
						{
							String value = reader.get().getAttributeValue(null, "val");

							if (value != null && value.length() > 0)
							{
								autoUpdate = DrawingEnumUtil.parseBoolean(value);							
							}
						}

						if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("externalData") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
						{
							break;
						}

						// Advancing here without a hasNext check relies on the externalData end
						// tag being present.
						reader.get().next();
					}
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lang") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					// Stored as read, or null if the attribute is missing; toString escapes it
					// again on output.
					language = reader.get().getAttributeValue(null, "val");							
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pivotSource") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					pivotSource = new PivotSource(reader);							
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("printSettings") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					printSettings = new PrintSettings(reader);							
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("protection") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					protection = new Protection(reader);							
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("roundedCorners") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					String value = reader.get().getAttributeValue(null, "val");

					if (value != null && value.length() > 0)
					{
						// Only an explicit val can turn off the default of true.
						roundedCorners = DrawingEnumUtil.parseBoolean(value);							
					}
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					chartShapeProperties = new ChartShapeProperties(reader);							
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					String value = reader.get().getAttributeValue(null, "val");

					if (value != null && value.length() > 0)
					{
						// Integer.parseInt throws NumberFormatException on a non-numeric val,
						// which ends the whole parse.
						style = Integer.parseInt(value);							
					}
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					textProperties = new TextProperties(reader);							
				}
				else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("userShapes") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
				{
					// Resolved like externalData, but the target part is parsed into a UserShapes
					// together with its own relationship part, located through
					// Util.getRelationshipFilePath. A missing relationship part gives a null
					// Relationship, and missing or empty part data leaves userShapes null.
					String id = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");

					if (id != null && reader.getRelationship() != null)
					{
						RelationshipItem item = reader.getRelationship().getItems().get(id);

						if(item != null)
						{
							String fileName = Util.trim(item.getTarget(), ".");
							SharedOfficeDocument sharedDocument = SharedOfficeDocument.getInstance();

							byte[] data = sharedDocument.getOfficeDocument().getInputFileTable().get(sharedDocument.getOfficeDocument().getMainDocumentFolderName() + fileName);
							byte[] relationshipData = sharedDocument.getOfficeDocument().getInputFileTable().get(Util.getRelationshipFilePath(sharedDocument.getOfficeDocument().getMainDocumentFolderName() + fileName));

							if(data != null && data.length > 0)
							{
								userShapes = new UserShapes(data, relationshipData != null ? new Relationship(relationshipData) : null);
							}
						}
					}
				}
			}
			else
			{
				break;
			}
		}
	}

	/**
	 * Opens the file, delegates with only its name, and closes the stream in finally even when
	 * reading fails.
	 */
	public void loadExternalData(String filePath) throws IOException
	{
		File file = new File(filePath);
		InputStream inputStream = new FileInputStream(file);

		try
		{
			loadExternalData(file.getName(), inputStream);
		}
		finally
		{
			inputStream.close();
		}
	}

	/**
	 * Copies the stream in 2048-byte chunks until read returns -1, so the result does not depend
	 * on available(). The array sized from available() is replaced by the collected bytes once
	 * reading completes.
	 */
	public void loadExternalData(String fileName, InputStream inputStream) throws IOException
	{
		externalDataFileName = fileName;
		externalData = new byte[inputStream.available()];

		BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

		ByteArrayOutputStream output = new ByteArrayOutputStream();

		byte[] bytes = new byte[2048];

		try
		{
			int count = bufferedInputStream.read(bytes);

			while (count != -1)
			{
				output.write(bytes, 0, count);
				count = bufferedInputStream.read(bytes); 
			}

			externalData = output.toByteArray();
		}
		finally
		{
			output.close();
		}
	}

	/**
	 * Replaces both the name and the data; the array is kept by reference, so later changes to it
	 * show up in this chart.
	 */
	public void loadExternalData(String fileName, byte[] buffer)
	{
		externalDataFileName = fileName;
		externalData = buffer;
	}

	/**
	 * When there is no data it does nothing, not even create the file; otherwise the file stream
	 * is closed after writing, even on failure.
	 */
	public void saveExternalData(String filePath) throws IOException
	{
		if (externalData != null && externalData.length > 0)
		{
			OutputStream output = new FileOutputStream(filePath);

			try
			{
				saveExternalData(output);
			}
			finally
			{
				output.close();
			}
		}
	}

	/**
	 * Writes the whole array; the caller's stream is neither flushed nor closed here.
	 */
	public void saveExternalData(OutputStream outputStream) throws IOException
	{
		if (externalData != null && externalData.length > 0)
		{
			outputStream.write(externalData, 0, externalData.length); 
		}
	}

	/**
	 * Each call returns a fresh stream positioned at the start; the result is null only when no
	 * data is set, and an empty array gives an empty stream.
	 */
	public InputStream getExternalDataStream()
	{
		if(externalData != null)
		{
			return new ByteArrayInputStream(externalData);
		}
		
		return null;
	}

	/**
	 * Returns a new empty list on each call, so this object reports no content elements through
	 * the base type.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		List<IContentElement> contentElements = new ArrayList<IContentElement>();

		return contentElements;
	}

	/**
	 * Builds a deep copy: the chart goes through Chart.copy, child objects through their clone
	 * methods, and the external data array is copied byte for byte so edits to one do not reach
	 * the other. Optional children are cloned only when set, while printSettings,
	 * chartShapeProperties and textProperties are cloned without a check and must be non-null.
	 */
	@Override
	public ChartSpace clone()
	{
		ChartSpace copy = new ChartSpace();

		copy.chart = chart.copy();

		if (colorMapping != null)
		{
			copy.colorMapping = colorMapping.clone();
		}

		copy.date1904 = date1904;
		copy.autoUpdate = autoUpdate;
		copy.language = language;

		if (externalData != null)
		{
			copy.externalData = new byte[externalData.length];
			System.arraycopy(externalData, 0, copy.externalData, 0, externalData.length);
		}

		copy.externalDataFileName = externalDataFileName;

		if (pivotSource != null)
		{
			copy.pivotSource = pivotSource.clone();
		}

		copy.printSettings = printSettings.clone();

		if (protection != null)
		{
			copy.protection = protection.clone();
		}

		copy.roundedCorners = roundedCorners;
		copy.chartShapeProperties = chartShapeProperties.clone();
		copy.style = style;
		copy.textProperties = textProperties.clone();

		if (userShapes != null)
		{
			copy.userShapes = userShapes.clone();
		}

		return copy;
	}

	/**
	 * Serialises the chartSpace element. Any non-empty external data is also put into the shared
	 * embedded chart map under a newly built relationship item, so calling this has an effect
	 * beyond building the string.
	 */
	@Override
	public String toString()
	{
		String relationshipItemID = null;
		
		// When externalDataFileName is null, the embedded name is made from the random token alone.
		if(externalData != null && externalData.length > 0)
		{
			String fileName = null;
			
			if(externalDataFileName != null && externalDataFileName.indexOf(".") >= 0)
			{
				int index = externalDataFileName.lastIndexOf(".");
				// The random token goes before the extension, so data.xlsx becomes
				// data-<token>.xlsx; only the last dot counts, so a.b.xlsx becomes
				// a.b-<token>.xlsx.
				fileName = externalDataFileName.substring(0, index) + "-" + Util.getNextRandom() + "." + externalDataFileName.substring(index + 1);
			}
			else
			{
				fileName = (externalDataFileName != null ? externalDataFileName : "") + Util.getNextRandom();
			}
			
			String target = Util.replaceFileNameEscapeCharacters("../embeddings/" + fileName);

			SharedObjects sharedObjects = SharedObjects.getInstance();

			RelationshipItem externalDataItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package", target);
			// Arrays do not override hashCode, so the id comes from the array's identity: the same
			// array gives the same id on every call, while an equal copy gives a different one.
			// This id is written into the externalData element below.
			externalDataItem.setID("rId" + externalData.hashCode()); 
			relationshipItemID = externalDataItem.getID();

			sharedObjects.getEmbeddedChartObjects().put(externalDataItem, externalData);
		}
		
		// Children are appended in the sequence that the chart schema sets for chartSpace, so
		// reordering these blocks would produce out-of-order XML.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + "<c:chartSpace xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";

		if(date1904)
		{
			xml = xml + "<c:date1904 val=\"1\" />";
		}
		
		if(language != null)
		{
			xml = xml + "<c:lang val=\"" + Util.encodeEscapeCharacters(language) + "\" />";	
		}
		
		xml = xml + "<c:roundedCorners val=\"" + (roundedCorners ? "1" : "0") + "\" />";
		
		if (style >= 0)
		{
			xml = xml + "<c:style val=\"" + style + "\" />";
		}
		
		if(colorMapping != null)
		{
			xml = xml + colorMapping.toString();
		}

		if(pivotSource != null)
		{
			xml = xml + pivotSource.toString();
		}
		
		if(protection != null)
		{
			xml = xml + protection.toString();
		}
		
		if(chart != null)
		{
			xml = xml + chart.toString();
		}
		
		String tempChartShapeProperties = chartShapeProperties.toString();

		// spPr and txPr are dropped when their output is empty, as judged by the static checks on
		// the produced string.
		if(!ChartShapeProperties.isEmptyElement(tempChartShapeProperties))
		{
			xml = xml + tempChartShapeProperties;
		}
		
		String tempTextProperties = textProperties.toString();

		if (!TextProperties.isEmpty(tempTextProperties))
		{
			xml = xml + tempTextProperties;
		}
		
		// externalData is written only when data was registered above, so a file name without data
		// produces nothing.
		if(relationshipItemID != null)
		{
			// autoUpdate is written inside externalData, where it is read from
			if(autoUpdate)
			{
				xml = xml + "<c:externalData r:id=\"" + relationshipItemID + "\"><c:autoUpdate val=\"1\" /></c:externalData>";
			}
			else
			{
				xml = xml + "<c:externalData r:id=\"" + relationshipItemID + "\" />";
			}
		}
		
		String tempPrintSettings = printSettings.toString();

		// printSettings follows the same emptiness rule and comes after externalData.
		if (!PrintSettings.isEmptyElement(tempPrintSettings))
		{
			xml = xml + tempPrintSettings;
		}

		if(userShapes != null)
		{
			// The id is built from the UserShapes object's hashCode, not read back from the
			// relationship it was parsed from.
			xml = xml + "<c:userShapes r:id=\"rId" + userShapes.hashCode() + "\" />"; 
		}

		xml = xml + "</c:chartSpace>";

		return xml;
	}

	public ColorMapOverride getColorMapping()
	{
		return colorMapping;
	}

	public void setColorMapping(ColorMapOverride colorMapping)
	{
		this.colorMapping = colorMapping;
	}

	public boolean is1904DateSystem() 
	{
		return date1904;
	}

	public void set1904DateSystem(boolean use1904DateSystem) 
	{
		this.date1904 = use1904DateSystem;
	}

	public boolean isAutoUpdate()
	{
		return autoUpdate;
	}

	public void setAutoUpdate(boolean autoUpdate) 
	{
		this.autoUpdate = autoUpdate;
	}

	public String getLanguage() 
	{
		return language;
	}

	public void setLanguage(String language) 
	{
		this.language = language;
	}

	/**
	 * Returns the internal array itself, so changes to it alter what is saved and serialised.
	 */
	public byte[] getExternalData() 
	{
		return externalData;
	}

	public void setExternalData(byte[] externalDataBuffer) 
	{
		this.externalData = externalDataBuffer;
	}

	public String getExternalDataFileName() 
	{
		return externalDataFileName;
	}

	public void setExternalDataFileName(String externalDataFileName) 
	{
		this.externalDataFileName = externalDataFileName;
	}

	public PivotSource getPivotSource()
	{
		return pivotSource;
	}

	public void setPivotSource(PivotSource pivotSource) 
	{
		this.pivotSource = pivotSource;
	}

	public PrintSettings getPrintSettings() 
	{
		return printSettings;
	}

	public void setPrintSettings(PrintSettings printSettings) 
	{
		this.printSettings = printSettings;
	}

	public Protection getProtection() 
	{
		return protection;
	}

	public void setProtection(Protection protection) 
	{
		this.protection = protection;
	}

	public boolean hasRoundedCorners() 
	{
		return roundedCorners;
	}

	public void setRoundedCorners(boolean roundedCorners) 
	{
		this.roundedCorners = roundedCorners;
	}

	/**
	 * There is no setter; the returned object is edited in place, and toString leaves out its
	 * output while it is empty.
	 */
	public ChartShapeProperties getChartShapeProperties() 
	{
		return chartShapeProperties;
	}

	public int getStyle() 
	{
		return style;
	}

	public void setStyle(int style) 
	{
		this.style = style;
	}

	public TextProperties getTextProperties() 
	{
		return textProperties;
	}

	public UserShapes getUserShapes() 
	{
		return userShapes;
	}

	public void setUserShapes(UserShapes userShapes) 
	{
		this.userShapes = userShapes;
	}

	/**
	 * This and the following accessors read and write fields of the held Chart directly, so they
	 * act on whichever Chart the parser or clone installed.
	 */
	public boolean isAutoTitleDeleted() 
	{
		return chart.autoTitleDeleted;
	}

	public void setAutoTitleDeleted(boolean autoTitleDeleted)
	{
		chart.autoTitleDeleted = autoTitleDeleted;
	}

	public BackWall getBackWall() 
	{
		return chart.backWall;
	}

	public void setBackWall(BackWall backWall) 
	{
		chart.backWall = backWall;
	}

	public DisplayBlanksAs getDisplayBlanksAs() 
	{
		return chart.displayBlanksAs;
	}

	public void setDisplayBlanksAs(DisplayBlanksAs displayBlanksAs) 
	{
		chart.displayBlanksAs = displayBlanksAs;
	}

	public Floor getFloor() 
	{
		return chart.floor;
	}

	public void setFloor(Floor floor) 
	{
		chart.floor = floor;
	}

	public Legend getLegend() 
	{
		return chart.legend;
	}

	public void setLegend(Legend legend) 
	{
		chart.legend = legend;
	}

	/**
	 * Returns the chart's own list, so adding or removing formats changes the chart.
	 */
	public List<PivotFormat> getPivotFormats() 
	{
		return chart.pivotFormats;
	}

	public PlotArea getPlotArea() 
	{
		return chart.plotArea;
	}

	public void setPlotArea(PlotArea plotArea) 
	{
		chart.plotArea = plotArea;
	}

	public boolean isPlotVisibleOnly() 
	{
		return chart.plotVisibleOnly;
	}

	public void setPlotVisibleOnly(boolean plotVisibleOnly) 
	{
		chart.plotVisibleOnly = plotVisibleOnly;
	}

	public boolean isShowDataLabelsOverMaximum() 
	{
		return chart.showDataLabelsOverMaximum;
	}

	public void setShowDataLabelsOverMaximum(boolean showDataLabelsOverMaximum) 
	{
		chart.showDataLabelsOverMaximum = showDataLabelsOverMaximum;
	}

	public SideWall getSideWall() 
	{
		return chart.sideWall;
	}

	public void setSideWall(SideWall sideWall) 
	{
		chart.sideWall = sideWall;
	}

	public Title getTitle() 
	{
		return chart.title;
	}

	public void setTitle(Title title) 
	{
		chart.title = title;
	}

	public View3D getView3D() 
	{
		return chart.view3D;
	}

	public void setView3D(View3D view3D) 
	{
		chart.view3D = view3D;
	}
}
