/*
 * Reads, deep-copies and writes a WordprocessingML wp:inline drawing: its four text distances,
 * extent, effect extent, docPr and frame properties, and one graphic payload. The reader
 * constructor walks the children of wp:inline and, inside a:graphic/a:graphicData, builds a
 * Picture or LockedCanvas from the stream, or a ChartSpace or Diagram from parts fetched out of
 * the SharedWordDocument input file table by relationship target. toString rebuilds the XML in a
 * fixed child order and, for charts and diagrams, hands the payload to the SharedObjects singleton
 * and writes only relationship ids in its place. getContentElements exposes the payload and its
 * nested elements.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.Unit;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartSpace;
import com.syterel.office.diagrams.Diagram;
import com.syterel.office.drawing.GraphicFrameLocking;
import com.syterel.office.drawing.GraphicObject;
import com.syterel.office.drawing.LockedCanvas;
import com.syterel.office.drawing.Picture;
import com.syterel.office.word.SharedWordDocument;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Inline implements IContentElement
{
	/**
	 * The single payload inside a:graphicData. It stays null when nothing recognised was parsed,
	 * and then toString writes no a:graphic element.
	 */
	private GraphicObject graphicObject;

	/**
	 * A null distance means the attribute was absent or empty, and toString then leaves that
	 * attribute out.
	 */
	private Unit distanceBetweenTextAndBottomEdge;
	private Unit distanceBetweenTextAndLeftEdge;
	private Unit distanceBetweenTextAndRightEdge;
	private Unit distanceBetweenTextAndTopEdge;
	/**
	 * Null when no wp:extent child was read, which makes toString omit the element; the same holds
	 * for effectExtent.
	 */
	private DrawingObjectSize size;
	private EffectExtent effectExtent;
	/**
	 * Both property holders start non-null and Parse only replaces them with newly constructed
	 * objects. clone, toString and the delegating accessors therefore call them without a null
	 * check.
	 */
	private DrawingProperties drawingProperties = new DrawingProperties();
	private GraphicFrameProperties graphicFrameProperties = new GraphicFrameProperties();

	public Inline()
	{

	}

	/**
	 * Wraps an existing payload. Sizes, distances and docPr values are left unset and can be
	 * filled in through the setters.
	 */
	public Inline(GraphicObject graphicObject)
	{
		this.graphicObject = graphicObject;
	}

	/**
	 * The reader must be positioned on the wp:inline start element, because Parse reads the dist
	 * attributes from the current event before it moves on.
	 */
	public Inline(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		Parse(xmlReader);
	}

	/**
	 * Consumes events up to and including the matching wp:inline end tag. When it returns, the
	 * reader is left on that end element for the caller.
	 */
	private void Parse(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		// All four attributes are unqualified, so they are looked up with a null namespace.
		String distB = xmlReader.get().getAttributeValue(null, "distB");
		String distL = xmlReader.get().getAttributeValue(null, "distL");
		String distR = xmlReader.get().getAttributeValue(null, "distR");
		String distT = xmlReader.get().getAttributeValue(null, "distT");

		// Empty strings are treated like absent attributes, so Unit never receives "".
		if (distB != null && distB.length() > 0)
		{
			distanceBetweenTextAndBottomEdge = new Unit(distB);
		}

		if (distL != null && distL.length() > 0)
		{
			distanceBetweenTextAndLeftEdge = new Unit(distL);
		}

		if (distR != null && distR.length() > 0)
		{
			distanceBetweenTextAndRightEdge = new Unit(distR);
		}

		if (distT != null && distT.length() > 0)
		{
			distanceBetweenTextAndTopEdge = new Unit(distT);
		}

		// Each pass tests the current event against the known children, then checks for the
		// closing wp:inline, and only then advances. A child parser that stops on its own end tag
		// is therefore followed by a single next() call.
		while (true)
		{
			// Every branch requires both local name and namespace to match. An element with the
			// same local name in another namespace is skipped.
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extent") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				size = new DrawingObjectSize(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("effectExtent") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				effectExtent = new EffectExtent(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("docPr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				// Replaces the default DrawingProperties created at field declaration. If docPr is
				// missing, the empty default is kept, and toString suppresses it through isEmpty.
				drawingProperties = new DrawingProperties(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("cNvGraphicFramePr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				graphicFrameProperties = new GraphicFrameProperties(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphic") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Nested loop for a:graphic. It ends on the a:graphic end tag, and the outer loop
				// then sees that same event, which is not wp:inline, and advances past it.
				while (true)
				{
					if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphicData") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						while (true)
						{
							// Only one payload is kept. If graphicData held several recognised
							// elements, each one would overwrite graphicObject and the last one
							// would win.
							if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("pic") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))
							{
								graphicObject = new Picture(xmlReader);
							}
							else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("chart") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
							{
								// The chart element carries only an r:id, which must be resolved
								// against the relationships of the part being read
								// (xmlReader.getRelationship()).
								String rId = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");

								// A missing id, no relationship set on the reader, or an unknown
								// id leaves graphicObject unchanged, and no chart is created.
								if (rId != null && xmlReader.getRelationship() != null)
								{
									RelationshipItem chartRelationshipItem = xmlReader.getRelationship().getItems().get(rId);

									if (chartRelationshipItem != null)
									{
										SharedWordDocument wordDocument = SharedWordDocument.getInstance();
										// The target is passed through Util.trim twice, for "."
										// and then "/", and then prefixed with the main document
										// folder. For example, a trimmed name "charts/chart1.xml"
										// in folder "word" gives the lookup key
										// "word/charts/chart1.xml".
										String partName = Util.trim(Util.trim(chartRelationshipItem.getTarget(), "."), "/");
										String partNameWithRootDirectory = wordDocument.getWordDocument().getMainDocumentFolderName() + "/" + partName;
										// data is whatever the table holds for that key and is
										// passed to ChartSpace without a null check.
										byte[] data = wordDocument.getWordDocument().getInputFileTable().get(partNameWithRootDirectory);
										byte[] relationshipData = null;
										String relationshipFilePath = Util.getRelationshipFilePath(partNameWithRootDirectory);

										// The chart's own .rels part is optional. When it is
										// absent, ChartSpace receives a null Relationship.
										relationshipData = wordDocument.getWordDocument().getInputFileTable().get(relationshipFilePath);
										Relationship relationship = null;
										
										if (relationshipData != null)
										{
											relationship = new Relationship(relationshipData);
										}

										// The chart element has no children, so the loop simply
										// advances to its end tag and then onwards.
										graphicObject = new ChartSpace(data, relationship);
									}
								}
							}
							else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("relIds") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
							{
								// The four ids refer to the diagram data model, layout, quick
								// style and colour parts, in that order. They are matched to the
								// Diagram constructor arguments below.
								String dm = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "dm");
								String lo = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "lo");
								String qs = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "qs");
								String cs = xmlReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "cs");

								// Without a relationship set on the reader, no diagram is built
								// and graphicObject keeps its previous value.
								if (xmlReader.getRelationship() != null)
								{
									SharedWordDocument wordDocument = SharedWordDocument.getInstance();
									RelationshipItem dataItem = xmlReader.getRelationship().getItems().get(dm);
									RelationshipItem layoutItem = xmlReader.getRelationship().getItems().get(lo);
									RelationshipItem styleItem = xmlReader.getRelationship().getItems().get(qs);
									RelationshipItem colorItem = xmlReader.getRelationship().getItems().get(cs);

									// A diagram whose parts cannot all be resolved is skipped.
									if (dataItem != null && layoutItem != null && styleItem != null && colorItem != null)
									{
									// Each part name follows the same rule as the chart: the
									// target is trimmed of "." and "/" and prefixed with the main
									// document folder and a slash.
									String dataItemTarget = dataItem.getTarget();
									String layoutItemTarget = layoutItem.getTarget();
									String styleItemTarget = styleItem.getTarget();
									String colorItemTarget = colorItem.getTarget();

									String dataItemPartName = Util.trim(Util.trim(dataItemTarget, "."), "/");
									String dataItemPartNameWithRootDirectory = wordDocument.getWordDocument().getMainDocumentFolderName() + "/" + dataItemPartName;

									String layoutItemPartName = Util.trim(Util.trim(layoutItemTarget, "."), "/");
									String layoutItemPartNameWithRootDirectory = wordDocument.getWordDocument().getMainDocumentFolderName() + "/" + layoutItemPartName;

									String styleItemPartName = Util.trim(Util.trim(styleItemTarget, "."), "/");
									String styleItemPartNameWithRootDirectory = wordDocument.getWordDocument().getMainDocumentFolderName() + "/" + styleItemPartName;

									String colorItemPartName = Util.trim(Util.trim(colorItemTarget, "."), "/");
									String colorItemPartNameWithRootDirectory = wordDocument.getWordDocument().getMainDocumentFolderName() + "/" + colorItemPartName;

									// The part bytes are passed on as found, even if a key is
									// missing from the table.
									byte[] dataBytes = wordDocument.getWordDocument().getInputFileTable().get(dataItemPartNameWithRootDirectory);
									byte[] layoutBytes = wordDocument.getWordDocument().getInputFileTable().get(layoutItemPartNameWithRootDirectory);
									byte[] styleBytes = wordDocument.getWordDocument().getInputFileTable().get(styleItemPartNameWithRootDirectory);
									byte[] colorBytes = wordDocument.getWordDocument().getInputFileTable().get(colorItemPartNameWithRootDirectory);

									String dataItemRelationshipFilePath = Util.getRelationshipFilePath(dataItemPartNameWithRootDirectory);
									String layoutItemRelationshipFilePath = Util.getRelationshipFilePath(layoutItemPartNameWithRootDirectory);
									String styleItemRelationshipFilePath = Util.getRelationshipFilePath(styleItemPartNameWithRootDirectory);
									String colorItemRelationshipFilePath = Util.getRelationshipFilePath(colorItemPartNameWithRootDirectory);

									// Each part may have its own .rels part. Those that are
									// missing stay null in the constructor call below.
									byte[] dataItemRelationshipData = wordDocument.getWordDocument().getInputFileTable().get(dataItemRelationshipFilePath);
									byte[] layoutItemRelationshipData = wordDocument.getWordDocument().getInputFileTable().get(layoutItemRelationshipFilePath);
									byte[] styleItemRelationshipData = wordDocument.getWordDocument().getInputFileTable().get(styleItemRelationshipFilePath);
									byte[] colorItemRelationshipData = wordDocument.getWordDocument().getInputFileTable().get(colorItemRelationshipFilePath);

									Relationship dataRelationship = null;
									Relationship layoutRelationship = null;
									Relationship styleRelationship = null;
									Relationship colorRelationship = null;

									if (dataItemRelationshipData != null)
									{
										dataRelationship = new Relationship(dataItemRelationshipData);
									}

									if (layoutItemRelationshipData != null)
									{
										layoutRelationship = new Relationship(layoutItemRelationshipData);
									}

									if (styleItemRelationshipData != null)
									{
										styleRelationship = new Relationship(styleItemRelationshipData);
									}

									if (colorItemRelationshipData != null)
									{
										colorRelationship = new Relationship(colorItemRelationshipData);
									}

									// The arguments keep the order data, layout, style, colour,
									// and the four bytes arrays come before the four
									// relationships.
									graphicObject = new Diagram(dataBytes, layoutBytes, styleBytes, colorBytes, dataRelationship, layoutRelationship, styleRelationship, colorRelationship);
									}
								}
							}
							else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("lockedCanvas") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas"))
							{
								// Unlike charts and diagrams, the locked canvas is parsed inline
								// from the same reader.
								graphicObject = new LockedCanvas(xmlReader);
							}

							// This check also runs right after a payload is built, so an end tag
							// left current by a child parser is still noticed.
							if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphicData") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
							{
								break;
							}

							xmlReader.get().next();
						}
					}

					// Reached both after the graphicData loop breaks and for any other child of
					// a:graphic, which is stepped over one event at a time.
					if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphic") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						break;
					}

					xmlReader.get().next();
				}
			}

			// Only the wp:inline end tag in the wordprocessingDrawing namespace stops parsing.
			// Ends of other elements with that local name are passed over.
			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("inline") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
			{
				break;
			}

			xmlReader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns an empty list when there is no payload. Otherwise it returns the payload first,
		// followed by the elements it reports itself.
		List<IContentElement> elements = new ArrayList<IContentElement>();

		if (graphicObject != null)
		{
			elements.add(graphicObject);
			elements.addAll(graphicObject.getContentElements());
		}

		return elements;
	}

	@Override
	public Inline clone()
	{
		// Each non-null Unit, size, extent and payload is cloned through its own clone. The two
		// property holders use copy().
		Inline clone = new Inline();

		if (distanceBetweenTextAndBottomEdge != null)
		{
			clone.distanceBetweenTextAndBottomEdge = distanceBetweenTextAndBottomEdge.clone();
		}

		if (distanceBetweenTextAndLeftEdge != null)
		{
			clone.distanceBetweenTextAndLeftEdge = distanceBetweenTextAndLeftEdge.clone();
		}

		if (distanceBetweenTextAndRightEdge != null)
		{
			clone.distanceBetweenTextAndRightEdge = distanceBetweenTextAndRightEdge.clone();
		}

		if (distanceBetweenTextAndTopEdge != null)
		{
			clone.distanceBetweenTextAndTopEdge = distanceBetweenTextAndTopEdge.clone();
		}

		clone.drawingProperties = drawingProperties.copy();

		if (effectExtent != null)
		{
			clone.effectExtent = effectExtent.clone();
		}

		clone.graphicFrameProperties = graphicFrameProperties.copy();

		if (graphicObject != null)
		{
			clone.graphicObject = graphicObject.clone();
		}

		if (size != null)
		{
			clone.size = size.clone();
		}

		return clone;
	}

	@Override
	public String toString()
	{
		// Child order in the output is fixed: extent, effectExtent, docPr, cNvGraphicFramePr, then
		// a:graphic.
		String xml = "";

		String attributes = "";

		if (distanceBetweenTextAndBottomEdge != null)
		{
			// Distances are always written in EMUs, whatever unit the Unit was created with.
			attributes += " distB=\"" + distanceBetweenTextAndBottomEdge.toEnglishMetricUnit() + "\"";
		}

		if (distanceBetweenTextAndLeftEdge != null)
		{
			attributes += " distL=\"" + distanceBetweenTextAndLeftEdge.toEnglishMetricUnit() + "\"";
		}

		if (distanceBetweenTextAndRightEdge != null)
		{
			attributes += " distR=\"" + distanceBetweenTextAndRightEdge.toEnglishMetricUnit() + "\"";
		}

		if (distanceBetweenTextAndTopEdge != null)
		{
			attributes += " distT=\"" + distanceBetweenTextAndTopEdge.toEnglishMetricUnit() + "\"";
		}

		xml = "<wp:inline" + attributes + ">";

		if (size != null)
		{
			xml += size.toString();
		}

		if (effectExtent != null)
		{
			xml += effectExtent.toString();
		}

		// The serialised docPr is checked by the static isEmpty helper and is omitted when it
		// reports empty; frame properties are handled the same way below.
		String drawingPropertiesString = drawingProperties.toString();

		if (DrawingProperties.isEmpty(drawingPropertiesString) == false)
		{
			xml += drawingPropertiesString;
		}

		String graphicFramePropertiesString = graphicFrameProperties.toString();

		if (GraphicFrameProperties.isEmpty(graphicFramePropertiesString) == false)
		{
			xml += graphicFramePropertiesString;
		}

		if (graphicObject != null)
		{
			// The graphicData uri defaults to the picture namespace. Every payload type not listed
			// below is written with that uri.
			String namespace = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";

			if (graphicObject instanceof ChartSpace)
			{
				namespace = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
			}
			else if (graphicObject instanceof Diagram)
			{
				namespace = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
			}
			else if (graphicObject instanceof LockedCanvas)
			{
				namespace = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\"";
			}

			xml += "<a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">";
			xml += "<a:graphicData " + namespace + ">";

			if (graphicObject instanceof ChartSpace)
			{
				SharedObjects objects = SharedObjects.getInstance();
				// The chart is referenced by an id, not written inline. A relationship item
				// targeting "charts/chart<hashCode>.xml" is built; for a hashCode of 42 the target
				// is "charts/chart42.xml".
				RelationshipItem chartItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "charts/chart" + graphicObject.hashCode() + ".xml");
				chartItem.setID("rId" + graphicObject.hashCode());
				// The provisional "rId<hashCode>" is replaced by the id that addChart returns, and
				// that returned id is the one written to r:id. Each toString call runs addChart
				// again.
				chartItem.setID(objects.addChart(chartItem, graphicObject));

				xml += "<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:id=\"" + chartItem.getID() + "\"/>";
			}
			else if (graphicObject instanceof Diagram)
			{
				SharedObjects objects = SharedObjects.getInstance();
				Diagram diagram = (Diagram)graphicObject;

				// graphicObject and diagram are the same object here, so the target and the id use
				// the same hashCode.
				RelationshipItem diagramItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "diagrams/layout" + graphicObject.hashCode() + ".xml");
				diagramItem.setID("rId" + diagram.hashCode());
				// Registers the diagram with the shared singleton on every toString call. The
				// return value is ignored, so the id stays "rId" plus the hashCode.
				objects.addDiagram(diagramItem, diagram);

				// The four r: ids are derived from each part's hashCode. A data model hashing to
				// 12345 is written as r:dm="rId12345".
				String dm = "rId" + diagram.getDataModel().hashCode();
				String lo = "rId" + diagram.getLayout().hashCode();
				String qs = "rId" + diagram.getStyle().hashCode();
				String cs = "rId" + diagram.getColorTransform().hashCode();

				xml += "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:dm=\"" + dm + "\" r:lo=\"" + lo + "\" r:qs=\"" + qs + "\" r:cs=\"" + cs + "\" /> ";
			}
			else
			{
				// Picture, LockedCanvas and any other payload serialise themselves inside
				// graphicData.
				xml += graphicObject.toString();
			}

			xml += "</a:graphicData>";
			xml += "</a:graphic>";
		}

		// The root element is always closed, even when no child was written, giving
		// "<wp:inline></wp:inline>".
		xml += "</wp:inline>";

		return xml;
	}

	public Unit getDistanceBetweenTextAndBottomEdge()
	{
		return distanceBetweenTextAndBottomEdge;
	}

	public void setDistanceBetweenTextAndBottomEdge(Unit distanceBetweenTextAndBottomEdge)
	{
		this.distanceBetweenTextAndBottomEdge = distanceBetweenTextAndBottomEdge;
	}

	public Unit getDistanceBetweenTextAndLeftEdge()
	{
		return distanceBetweenTextAndLeftEdge;
	}

	public void setDistanceBetweenTextAndLeftEdge(Unit distanceBetweenTextAndLeftEdge)
	{
		this.distanceBetweenTextAndLeftEdge = distanceBetweenTextAndLeftEdge;
	}

	public Unit getDistanceBetweenTextAndRightEdge()
	{
		return distanceBetweenTextAndRightEdge;
	}

	public void setDistanceBetweenTextAndRightEdge(Unit distanceBetweenTextAndRightEdge)
	{
		this.distanceBetweenTextAndRightEdge = distanceBetweenTextAndRightEdge;
	}

	public Unit getDistanceBetweenTextAndTopEdge()
	{
		return distanceBetweenTextAndTopEdge;
	}

	public void setDistanceBetweenTextAndTopEdge(Unit distanceBetweenTextAndTopEdge)
	{
		this.distanceBetweenTextAndTopEdge = distanceBetweenTextAndTopEdge;
	}

	public DrawingObjectSize getSize()
	{
		return size;
	}

	public void setSize(DrawingObjectSize size)
	{
		this.size = size;
	}

	public EffectExtent getEffectExtent()
	{
		return effectExtent;
	}

	public void setEffectExtent(EffectExtent effectExtent)
	{
		this.effectExtent = effectExtent;
	}

	public GraphicObject getGraphicObject()
	{
		return graphicObject;
	}

	public void setGraphicObject(GraphicObject graphicObject)
	{
		this.graphicObject = graphicObject;
	}

	/**
	 * Locking is stored in graphicFrameProperties, which is never null, so both delegates can be
	 * called at any time.
	 */
	public GraphicFrameLocking getLocking()
	{
		return graphicFrameProperties.getLocking();
	}

	public void setLocking(GraphicFrameLocking locking)
	{
		graphicFrameProperties.setLocking(locking);
	}

	/**
	 * The id, name, description and hidden flag all read and write the docPr holder, so they show
	 * up in toString only when DrawingProperties.isEmpty does not treat its output as empty.
	 */
	public String getID()
	{
		return drawingProperties.getId();
	}

	public void setID(String id)
	{
		drawingProperties.setId(id);
	}

	public String getName()
	{
		return drawingProperties.getName();
	}

	public void setName(String name)
	{
		drawingProperties.setName(name);
	}

	public String getDescription()
	{
		return drawingProperties.getDescription();
	}

	public void setDescription(String description)
	{
		drawingProperties.setDescription(description);
	}

	public boolean isHidden()
	{
		return drawingProperties.isHidden();
	}

	public void setHidden(boolean value)
	{
		drawingProperties.setHidden(value);
	}
}
