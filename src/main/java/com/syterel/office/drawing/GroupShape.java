/*
 * Models a DrawingML group shape: a container holding its own non-visual and shape properties plus
 * an ordered list of child elements, which may themselves be groups. Parsing dispatches each child
 * start tag to the matching element constructor and appends the result, recursing for nested grpSp
 * elements, until this group's end tag. toString rebuilds the a:grpSp element from the same parts
 * in list order, and clone copies the whole tree. The ID, name, description, hidden and locking
 * accessors delegate to the non-visual properties.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class GroupShape implements IGroupElement {

	/**
	 * Both property objects start non-null, so the accessors and toString work on a group built
	 * with the default constructor; parsing replaces them when their elements appear.
	 */
	private GroupShapeNonVisualProperties nonVisualProperties = new GroupShapeNonVisualProperties();
	private GroupShapeProperties shapeProperties = new GroupShapeProperties();
	/**
	 * Children kept in document order: parse appends to it and toString writes it out in this
	 * order.
	 */
	private List<IGroupElement> elements = new ArrayList<IGroupElement>();

	public GroupShape() {

	}

	/**
	 * Expects the reader on this group's grpSp start tag and leaves it on the matching end tag.
	 */
	GroupShape(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		parse(xmlReader);
	}

	private void parse(InternalXMLStreamReader xmlReader) throws XMLStreamException {
		// Steps off this group's own grpSp start tag first; without this the grpSp branch below
		// would match that same tag and recurse without end.
		xmlReader.get().next();

		while (true) {

			if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("nvGrpSpPr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				nonVisualProperties = new GroupShapeNonVisualProperties(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("grpSpPr") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				shapeProperties = new GroupShapeProperties(xmlReader);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("cxnSp") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Each child constructor takes the reader from its start tag, and the loop then
				// calls next() from wherever the child left the reader.
				ConnectionShape item = new ConnectionShape(xmlReader);
				elements.add(item);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("graphicFrame") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				GraphicFrame item = new GraphicFrame(xmlReader);
				elements.add(item);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("grpSp") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// A nested group parses to its own grpSp end tag, which this branch has taken, so
				// the end check below does not see it.
				GroupShape item = new GroupShape(xmlReader);
				elements.add(item);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("pic") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				GvmlPicture item = new GvmlPicture(xmlReader);
				elements.add(item);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("sp") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				Shape item = new Shape(xmlReader);
				elements.add(item);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("txSp") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				TextShape item = new TextShape(xmlReader);
				elements.add(item);
			}
			else if (xmlReader.get().isStartElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("extLst") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Steps over the extLst start tag, stopping at the first end tag or non-extLst
				// token; nothing inside it is kept.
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

			// Matches the first grpSp end seen at this level; a nested group's end tag is met in
			// its branch above.
			else if (xmlReader.get().isEndElement() && xmlReader.get().getLocalName() != null && xmlReader.get().getNamespaceURI() != null && xmlReader.get().getLocalName().equals("grpSp") && xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			xmlReader.get().next();
		}
	}

	@Override
	public GroupShape clone() {	
		// Deep copy: the property objects are copied and each child is cloned through
		// IGroupElement.clone, so nested groups recurse through this same method.
		GroupShape copy = new GroupShape();

		copy.nonVisualProperties = nonVisualProperties.copy();
		copy.shapeProperties = shapeProperties.clone();

		for (IGroupElement element : elements) {		
			copy.elements.add(element.clone());		
		}

		return copy;
	}

	@Override
	public String toString() {	
		String str = "";

		String nvPr = nonVisualProperties.toString();	    
		// Empty non-visual and shape property blocks are left out of the output; each emptiness
		// test works on the rendered string, not on the object.
		boolean isEmpty = GroupShapeNonVisualProperties.isEmpty(nvPr);

		str += "<a:grpSp>";

		if (!isEmpty) {
			str = "<a:grpSp>" + nvPr;
		}

		String spPr = shapeProperties.toString();	    

		if (!GroupShapeProperties.isEmpty(spPr)) {
			str += spPr;
		}

		// Children are concatenated in list order, each rendering its own complete element.
		for (int i = 0; i < elements.size(); i++) {
			str += elements.get(i).toString();
		}

		str += "</a:grpSp>";

		return str;
	}

	public GroupShapeProperties getShapeProperties() {
		return shapeProperties;
	}

	/**
	 * Returns the live list rather than a copy, so adding or removing entries changes what
	 * toString writes and what clone copies.
	 */
	public List<IGroupElement> getElements() {
		return elements;
	}

	/**
	 * Locking and the drawing-property accessors below reach into the non-visual block, which
	 * parsing replaces when nvGrpSpPr is read.
	 */
	public GroupShapeLocking getLocking() {
		return nonVisualProperties.getLockingProperties().getLocking();
	}

	public void setLocking(GroupShapeLocking locking) {
		nonVisualProperties.getLockingProperties().setLocking(locking);
	}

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
