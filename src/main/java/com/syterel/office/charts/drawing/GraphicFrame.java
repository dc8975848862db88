package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.SharedOfficeDocument;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartSpace;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.diagrams.Diagram;
import com.syterel.office.drawing.GraphicFrameLocking;
import com.syterel.office.drawing.GraphicObject;
import com.syterel.office.drawing.LockedCanvas;
import com.syterel.xml.stream.XMLStreamException;

/**
 * This class represents a graphic frame. Graphic frames represent frames for
 * each graphical object contained within a drawing on a chart. While these are
 * technically all specified in a single element, a specific object can be
 * defined in exactly one of many ways
 */
public class GraphicFrame implements IAnchorElement, IGroupElement {
	private GraphicFrameNonVisualProperties nonVisualProperties = new GraphicFrameNonVisualProperties();
	private Transform2D transform2D;
	private boolean publish;
	private String macro;
	private GraphicObject graphicObject;

	public GraphicFrame() {

	}

	/**
	 * Expects the reader on the graphicFrame start element; macro and fPublished are read from it.
	 */
	GraphicFrame(InternalXMLStreamReader reader) throws XMLStreamException {
		readXml(reader);
	}

	/**
	 * Creates graphic frame with graphic object
	 * 
	 * @param graphicObject
	 *            graphic object
	 */
	public GraphicFrame(GraphicObject graphicObject) {
		this.graphicObject = graphicObject;
	}

	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {
		macro = reader.get().getAttributeValue(null, "macro");

		String value = reader.get().getAttributeValue(null, "fPublished");
		if (value != null && value.length() > 0) {
			publish = ChartsEnumUtil.parseBoolean(value);
		}

		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphic")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// graphic frame

				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicData")
							&& reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
						// graphic data

						while (true) {
							// A picture or locked canvas is read in place; a chart or diagram is
							// read from the parts that the drawing part's relationships name.
							if (reader.get().isStartElement() && reader.get().getLocalName() != null
									&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic")
									&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture")) {
								graphicObject = new com.syterel.office.drawing.Picture(reader);
							} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
									&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lockedCanvas")
									&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas")) {
								graphicObject = new LockedCanvas(reader);
							} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
									&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chart")
									&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
								String chartPart = getPartName(reader, "id");

								if (chartPart != null) {
									graphicObject = new ChartSpace(getPart(chartPart), getRelationship(chartPart));
								}
							} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
									&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("relIds")
									&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
								String dataPart = getPartName(reader, "dm");
								String layoutPart = getPartName(reader, "lo");
								String stylePart = getPartName(reader, "qs");
								String colorPart = getPartName(reader, "cs");

								// A diagram whose parts cannot all be resolved is skipped.
								if (dataPart != null && layoutPart != null && stylePart != null && colorPart != null) {
									graphicObject = new Diagram(getPart(dataPart), getPart(layoutPart), getPart(stylePart), getPart(colorPart),
											getRelationship(dataPart), getRelationship(layoutPart), getRelationship(stylePart), getRelationship(colorPart));
								}
							}

							// The end check leaves the reader on the graphicData end, so the
							// graphic loop then continues past it.
							if (reader.get().isEndElement() && reader.get().getLocalName() != null
									&& reader.get().getNamespaceURI() != null
									&& reader.get().getLocalName().equals("graphicData")
									&& reader.get().getNamespaceURI()
											.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								break;
							}

							reader.get().next();
						}
					}

					// Only the end of a:graphic breaks this loop. Any other events inside it are
					// passed over.
					if (reader.get().isEndElement() && reader.get().getLocalName() != null
							&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphic")
							&& reader.get().getNamespaceURI()
									.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
						break;
					}

					reader.get().next();
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				transform2D = new Transform2D(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvGraphicFramePr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualProperties = new GraphicFrameNonVisualProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// This only steps off the extLst start tag. The remaining extension content is
				// skipped by the outer loop and discarded.
				while (!reader.get().isEndElement() && reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
						&& reader.get().getNamespaceURI()
								.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrame")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * The package path of the part that the relationship id in the given attribute names, such as
	 * "word/charts/chart2.xml" for "../charts/chart2.xml", or null when it cannot be resolved.
	 */
	private static String getPartName(InternalXMLStreamReader reader, String attribute) {
		String id = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", attribute);
		RelationshipItem item = id != null && reader.getRelationship() != null ? reader.getRelationship().getItems().get(id) : null;

		if (item == null) {
			return null;
		}

		return SharedOfficeDocument.getInstance().getOfficeDocument().getMainDocumentFolderName() + Util.trim(item.getTarget(), ".");
	}

	private static byte[] getPart(String partName) {
		return SharedOfficeDocument.getInstance().getOfficeDocument().getInputFileTable().get(partName);
	}

	/**
	 * The part's own relationships, or null when it has none.
	 */
	private static Relationship getRelationship(String partName) throws XMLStreamException {
		byte[] data = getPart(Util.getRelationshipFilePath(partName));

		return data != null ? new Relationship(data) : null;
	}

	@Override
	public GraphicFrame clone() {
		GraphicFrame copy = new GraphicFrame();

		if (graphicObject != null) {
			copy.graphicObject = graphicObject.clone();
		}

		if (transform2D != null) {
			copy.transform2D = transform2D.clone();
		}

		// nvGraphicFramePr
		copy.nonVisualProperties = nonVisualProperties.clone();

		copy.publish = publish;
		copy.macro = macro;

		return copy;
	}

	@Override
	public String toString() {

		// CT_GraphicFrame

		// attributes

		String value = "";
		if (macro != null) {
			value = value + " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
		}

		if (publish) {
			value = value + " fPublished=\"1\"";
		}

		String result = "<cdr:graphicFrame" + value + ">";

		// nvGraphicFramePr
		String nvGraphicFramePr = nonVisualProperties.toString();
		if (!GraphicFrameNonVisualProperties.isEmpty(nvGraphicFramePr)) {
			result = result + nvGraphicFramePr;
		}

		// xfrm
		if (transform2D != null) {
			result = result + transform2D.toString();
		}

		if (graphicObject != null) {
			String graphicData = "";

			// The graphicData uri is chosen by runtime type. Any other GraphicObject is labelled
			// as a picture.
			if (graphicObject instanceof ChartSpace) {
				graphicData = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
			} else if (graphicObject instanceof Diagram) {
				graphicData = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
			} else if (graphicObject instanceof LockedCanvas) {
				graphicData = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\"";
			} else {
				graphicData = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
			}

			result = result + "<a:graphic>";
			result = result + "<a:graphicData " + graphicData + ">";

			// Charts and diagrams are not inlined. They are registered in the SharedObjects
			// singleton, so calling toString has a side effect and adds an entry each time it
			// runs.
			if (graphicObject instanceof ChartSpace) {
				SharedObjects sharedObjects = SharedObjects.getInstance();
				RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart",
						"charts/chart" + graphicObject.hashCode() + ".xml");
				relationshipItem.setID("rId" + graphicObject.hashCode());
				sharedObjects.getCharts().put(relationshipItem, graphicObject);

				result = result + "<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:id=\"" + relationshipItem.getID() + "\"/>";
			} else if (graphicObject instanceof Diagram) {
				SharedObjects sharedObjects = SharedObjects.getInstance();
				Diagram d = (Diagram) graphicObject;
				RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout",
						"diagrams/layout" + graphicObject.hashCode() + ".xml");
				relationshipItem.setID("rId" + d.hashCode());
				sharedObjects.addDiagram(relationshipItem, d);

				// The four relationship ids are built from the parts' hash codes. They must match
				// the ids under which those parts are written elsewhere. A null part throws
				// NullPointerException here.
				String idDm = "rId" + d.getDataModel().hashCode();
				String idLr = "rId" + d.getLayout().hashCode();
				String idQr = "rId" + d.getStyle().hashCode();
				String idCr = "rId" + d.getColorTransform().hashCode();

				// A trailing space follows the relIds element. It is emitted as text inside
				// graphicData.
				result = result + "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:dm=\"" + idDm + "\" r:lo=\"" + idLr + "\" r:qs=\"" + idQr + "\" r:cs=\"" + idCr + "\" /> ";
			} else {
				result = result + graphicObject.toString();
			}

			result = result + "</a:graphicData>";
			result = result + "</a:graphic>";
		}

		result = result + "</cdr:graphicFrame>";
		return result;
	}

	/**
	 * Gets graphic object
	 * 
	 * @return graphic object
	 */
	public GraphicObject getGraphicObject() {
		return graphicObject;
	}

	/**
	 * Sets graphic object
	 * 
	 * @param graphicObject
	 *            graphic object
	 */
	public void setGraphicObject(GraphicObject graphicObject) {
		this.graphicObject = graphicObject;
	}

	public Transform2D getTransform2D() {
		return transform2D;
	}

	public void setTransform2D(Transform2D transform2D) {
		this.transform2D = transform2D;
	}

	/**
	 * Gets a flag which determines whether this object is downloaded into a
	 * viewer/editor
	 * 
	 * @return a flag
	 */
	public boolean isPublish() {
		return publish;
	}

	/**
	 * Sets a flag which determines whether this object is downloaded into a
	 * viewer/editor
	 * 
	 * @param publish
	 *            a flag
	 */
	public void setPublish(boolean publish) {
		this.publish = publish;
	}

	/**
	 * Gets the macro associated with the selected object
	 * 
	 * @return the macro
	 */
	public String getMacro() {
		return macro;
	}

	/**
	 * Sets the macro associated with the selected object
	 * 
	 * @param macro
	 *            the macro
	 */
	public void setMacro(String macro) {
		this.macro = macro;
	}

	/**
	 * Gets graphic frame locking
	 * 
	 * @return graphic frame locking
	 */
	public GraphicFrameLocking getLocking() {
		// Locking comes from the non-visual drawing properties, while id, name and description
		// come from the general non-visual properties. These are two separate sub-objects.
		return nonVisualProperties.getNonVisualDrawingProperties().getLocking();
	}

	/**
	 * Sets graphic frame locking
	 * 
	 * @param locking
	 *            graphic frame locking
	 */
	public void setLocking(GraphicFrameLocking locking) {
		nonVisualProperties.getNonVisualDrawingProperties().setLocking(locking);
	}

	/**
	 * Gets the unique identifier for the non-visual drawing properties within the
	 * current chart space
	 * 
	 * @return the unique identifier
	 */
	public String getID() {
		return nonVisualProperties.getNonVisualProperties().getID();
	}

	/**
	 * Sets the unique identifier for the non-visual drawing properties within the
	 * current chart space
	 * 
	 * @param id
	 *            the unique identifier
	 */
	public void setID(String id) {
		nonVisualProperties.getNonVisualProperties().setID(id);
	}

	/**
	 * Gets the name for the object. The value of name should be a unique object
	 * name within a chart space
	 * 
	 * @return the name
	 */
	public String getName() {
		return nonVisualProperties.getNonVisualProperties().getName();
	}

	/**
	 * Sets the name for the object. The value of name should be a unique object
	 * name within a chart space
	 * 
	 * @param name
	 *            the name
	 */
	public void setName(String name) {
		nonVisualProperties.getNonVisualProperties().setName(name);
	}

	/**
	 * Gets the alternative text description for the object
	 * 
	 * @return the alternative text description
	 */
	public String getDescription() {
		return nonVisualProperties.getNonVisualProperties().getDescription();
	}

	/**
	 * Sets the alternative text description for the object
	 * 
	 * @param description
	 *            the alternative text description
	 */
	public void setDescription(String description) {
		nonVisualProperties.getNonVisualProperties().setDescription(description);
	}

	/**
	 * Gets a flag which specifies whether the specified object is visible in the
	 * parent chart
	 * 
	 * @return a flag which specifies whether the specified object is visible
	 */
	public boolean isHidden() {
		return nonVisualProperties.getNonVisualProperties().isHidden();
	}

	/**
	 * Sets a flag which specifies whether the specified object is visible in the
	 * parent chart
	 * 
	 * @param isHidden
	 *            a flag which specifies whether the specified object is visible
	 */
	public void setHidden(boolean isHidden) {
		nonVisualProperties.getNonVisualProperties().setHidden(isHidden);
	}
}
