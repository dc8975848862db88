/*
 * Models a DrawingML graphic frame: it reads the frame's non-visual properties and xfrm transform
 * from an XML stream, and writes the frame back as an a:graphicFrame string. Parsing walks tokens
 * until the frame's own end tag, handing the reader to child constructors at their start tags,
 * while everything under a:graphic is stepped over. On output, a ChartSpace or Diagram is not
 * written inline; it is registered with the SharedObjects singleton and referenced by a
 * relationship id, while any other graphic object writes its own markup. The ID, name,
 * description, hidden and locking accessors all delegate to the non-visual properties.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.charts.ChartSpace;
import com.syterel.office.diagrams.Diagram;
import com.syterel.xml.stream.XMLStreamException;

public class GraphicFrame implements IGroupElement {

	/**
	 * Starts as an empty instance so the locking and drawing-property accessors work on a frame
	 * built without parsing; parse replaces it when nvGraphicFramePr is met.
	 */
	private GraphicFrameNonVisualProperties nonVisualProperties = new GraphicFrameNonVisualProperties();
	private Transform2D transform;
	private GraphicObject graphicObject;

	public GraphicFrame() {

	}

	/**
	 * Package-private; the reader is expected to be within the frame, and parse returns with it on
	 * the graphicFrame end tag.
	 */
	GraphicFrame(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}

	public GraphicFrame(GraphicObject graphicObject) {
		this.graphicObject = graphicObject;
	}

	/**
	 * Scans one token per pass: a start tag of xfrm or nvGraphicFramePr hands the reader to that
	 * child's constructor, and the loop ends only on a graphicFrame end tag in the DrawingML main
	 * namespace, so that end tag must be present for parsing to stop.
	 */
	private void parse(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		while (true) {
			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphic") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Within a:graphic, each graphicData element is passed over to its end tag and the
				// loop stops at the graphic end tag, so nothing under a:graphic is kept and
				// graphicObject stays as it was.
				while (true) {
					if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphicData") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
						// skip the graphic data content
						while (true) {
							if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphicData") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
								break;
							}

							xmlReader.get().next();
						}
					}

					if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphic") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
						break;
					}

					xmlReader.get().next();
				}
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("xfrm") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				transform = new Transform2D(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("nvGraphicFramePr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				nonVisualProperties = new GraphicFrameNonVisualProperties(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Steps over the extLst start tag, then stops at the first token that is an end
				// tag or is not an extLst element; no extension content is stored.
				while (true) {
					if (xmlReader.get().isEndElement()) {
						break;
					}
					else if (!(xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						break;
					}

					xmlReader.get().next();
				}
			}

			if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphicFrame") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			xmlReader.get().next();
		}
	}

	@Override
	public GraphicFrame clone() {	
		// Deep copy: the graphic object and transform are cloned only when set, so a null stays
		// null in the copy, while the non-visual properties are always copied.
		GraphicFrame copy = new GraphicFrame();

		if (graphicObject != null) {
			copy.graphicObject = graphicObject.clone();
		}

		if (transform != null) {
			copy.transform = transform.clone();
		}

		copy.nonVisualProperties = nonVisualProperties.copy();

		return copy;
	}

	@Override
	public String toString() {
		String str = "";

		String nvPr = nonVisualProperties.toString();	    
		// The non-visual block is written only when its text differs from this exact empty element
		// string.
		boolean isEmpty = nvPr.equals("<a:nvGraphicFramePr></a:nvGraphicFramePr>");

		str += "<a:graphicFrame>";

		if (!isEmpty) {
			// Gives the same text as appending, because at this point str holds only the opening
			// tag.
			str = "<a:graphicFrame>" + nvPr;
		}

		if (transform != null) {
			str += transform.toString();
		}


		if (graphicObject != null) {

			String implicitRelationship = "";

			// The graphicData uri tells a reader which kind of content follows: chart, diagram, or
			// picture for every other GraphicObject type.
			if (graphicObject instanceof ChartSpace) {
				implicitRelationship = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
			}
			else if (graphicObject instanceof Diagram) {
				implicitRelationship = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
			}
			else {
				implicitRelationship = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
			}

			str += "<a:graphic>";

			str += "<a:graphicData " + implicitRelationship + ">";

			if (graphicObject instanceof ChartSpace) {
				SharedObjects sharedObjects = SharedObjects.getInstance();

				// Calling toString has the side effect of registering the chart in the
				// SharedObjects chart map under this relationship. The part name and id both come
				// from the chart's hashCode, e.g. hashCode 48213 gives charts/chart48213.xml and
				// rId48213, and a negative hashCode such as -7 gives rId-7.
				RelationshipItem relationship = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "charts/chart" + graphicObject.hashCode() + ".xml");

				relationship.setID("rId" + graphicObject.hashCode());

				sharedObjects.getCharts().put(relationship, graphicObject);

				str += "<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:id=\"" + relationship.getID() + "\"/>";

			}
			else if (graphicObject instanceof Diagram) {				
				SharedObjects sharedObjects = SharedObjects.getInstance();
				Diagram diagram = (Diagram) graphicObject;

				// The layout relationship's path and id come from the diagram's hashCode. The four
				// relIds below use the hashCode of each part object (data model, layout, style,
				// colour transform), so the written ids stay stable only while those hash codes do
				// not change.
				RelationshipItem layoutRelationship = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "diagrams/layout" + graphicObject.hashCode() + ".xml");
				layoutRelationship.setID("rId" + diagram.hashCode());

				sharedObjects.addDiagram(layoutRelationship, diagram);	

				String dmId = "rId" + diagram.getDataModel().hashCode();
				String loId = "rId" + diagram.getLayout().hashCode();
				String qsId = "rId" + diagram.getStyle().hashCode();
				String csId = "rId" + diagram.getColorTransform().hashCode();

				str += "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:dm=\"" + dmId + "\" r:lo=\"" + loId + "\" r:qs=\"" + qsId + "\" r:cs=\"" + csId + "\" /> ";
			}
			else {
				// Any other graphic object is written inline from its own toString.
				str += graphicObject.toString();
			}

			str += "</a:graphicData>";
			str += "</a:graphic>";
		}

		str += "</a:graphicFrame>";

		return str;
	}

	public GraphicObject getGraphicObject() {
		return graphicObject;
	}

	public void setGraphicObject(GraphicObject graphicObject) {
		this.graphicObject = graphicObject;
	}

	public Transform2D getTransform2D() {
		return transform;
	}

	public void setTransform2D(Transform2D transform) {
		this.transform = transform;
	}

	/**
	 * Locking lives inside the non-visual properties, so it is replaced together with them when
	 * parsing reads nvGraphicFramePr.
	 */
	public GraphicFrameLocking getLocking() {
		return nonVisualProperties.getLockingProperties().getLocking();
	}

	public void setLocking(GraphicFrameLocking locking) {
		nonVisualProperties.getLockingProperties().setLocking(locking);
	}

	/**
	 * ID, name, description and hidden all read and write the drawing properties of the non-visual
	 * block.
	 */
	public String getID() {
		return nonVisualProperties.getDrawingProperties().getID();
	}

	public void setID(String id) {
		nonVisualProperties.getDrawingProperties().setID(id);
	}

	public String getName() {
		return nonVisualProperties.getDrawingProperties().getName();
	}

	public void setName(String name) {
		nonVisualProperties.getDrawingProperties().setName(name);
	}

	public String getDescription() {
		return nonVisualProperties.getDrawingProperties().getDescription();
	}

	public void setDescription(String description) {
		nonVisualProperties.getDrawingProperties().setDescription(description);
	}

	public boolean isHidden() {
		return nonVisualProperties.getDrawingProperties().isHidden();
	}

	public void setHidden(boolean isHidden) {
		nonVisualProperties.getDrawingProperties().setHidden(isHidden);
	}
}
