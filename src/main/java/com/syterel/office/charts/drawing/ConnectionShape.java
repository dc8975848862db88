package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.ConnectionEnd;
import com.syterel.office.drawing.ConnectionShapeLocking;
import com.syterel.office.drawing.ConnectionStart;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Describes a connection shape object. While it is in all appearances a
 * visually similar to all other shapes, connectors have the special ability to
 * be attached to and move with the shape to which or, from which they are
 * attached
 */
public class ConnectionShape implements IAnchorElement, IGroupElement {
	private ConnectionShapeNonVisualProperties nonVisualProperties = new ConnectionShapeNonVisualProperties();
	private ShapeProperties shapeProperties = new ShapeProperties();
	private ShapeStyle style;
	private boolean publish;
	private String macro;

	public ConnectionShape() {

	}

	/**
	 * Expects the reader on the cxnSp start element, because the macro and fPublished attributes
	 * are read from the current event.
	 */
	ConnectionShape(InternalXMLStreamReader reader) throws XMLStreamException {
		readXml(reader);
	}

	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException {
		macro = reader.get().getAttributeValue(null, "macro");

		// An absent or empty fPublished leaves publish false. That matches toString, which writes
		// the attribute only when it is true.
		String value = reader.get().getAttributeValue(null, "fPublished");
		if (value != null && value.length() > 0) {
			publish = ChartsEnumUtil.parseBoolean(value);
		}

		// Children are matched in the chartDrawing namespace. Unknown elements are passed over one
		// event at a time until the cxnSp end tag.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				shapeProperties = new ShapeProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				style = new ShapeStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvCxnSpPr")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				nonVisualProperties = new ConnectionShapeNonVisualProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
					&& reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// This loop only advances while the current event is a non-end extLst element. In
				// practice it steps once off the extLst start tag. Nested extension content is
				// then skipped by the outer loop, and nothing from extLst is kept.
				while (!reader.get().isEndElement() && reader.get().getLocalName() != null
						&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")
						&& reader.get().getNamespaceURI()
								.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
					reader.get().next();
				}
			}

			// Tested after the child readers return, so their own end tags cannot end this loop
			// early. Only the cxnSp end tag does.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSp")
					&& reader.get().getNamespaceURI()
							.equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ConnectionShape clone() {
		ConnectionShape copy = new ConnectionShape();
		// nonVisualProperties and shapeProperties are always non-null here, from the field
		// initialisers or the reader. So they are copied without null checks; only style is
		// optional.
		copy.nonVisualProperties = nonVisualProperties.copy();
		copy.shapeProperties = shapeProperties.clone();

		if (style != null) {
			copy.style = style.clone();
		}

		copy.publish = publish;
		copy.macro = macro;

		return copy;
	}

	@Override
	public String toString() {
		// CT_ConnectorShape

		// attributes

		String value = "";
		// The macro text is escaped because it goes into an attribute value. An empty macro still
		// produces macro="".
		if (macro != null) {
			value = value + " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
		}

		if (publish) {
			value = value + " fPublished=\"1\"";
		}

		String result = "<cdr:cxnSp" + value + ">";

		// nvCxnSpPr
		String nvCxnSpPr = nonVisualProperties.toString();
		// A non-visual properties block that renders to an empty element is left out. The
		// comparison depends on that class's exact empty output.
		if (!nvCxnSpPr.equals("<cdr:nvCxnSpPr></cdr:nvCxnSpPr>")) {
			result = result + nvCxnSpPr;
		}

		// spPr
		String spPr = shapeProperties.toString();
		// The emptiness test for spPr is delegated to ShapeProperties, so an untouched default
		// instance writes nothing.
		if (!ShapeProperties.isEmpty(spPr)) {
			result = result + spPr;
		}

		// style
		if (style != null) {
			result = result + style.toString();
		}

		result = result + "</cdr:cxnSp>";
		return result;
	}

	/**
	 * Gets shape properties
	 * 
	 * @return shape properties
	 */
	public ShapeProperties getShapeProperties() {
		return shapeProperties;
	}

	/**
	 * Gets styling information for the object, used primarily for themes/style
	 * settings, which apply styling to the object from a style defined elsewhere in
	 * the file
	 * 
	 * @return styling information
	 */
	public ShapeStyle getStyle() {
		return style;
	}

	/**
	 * Sets styling information for the object, used primarily for themes/style
	 * settings, which apply styling to the object from a style defined elsewhere in
	 * the file
	 * 
	 * @param style
	 *            styling information
	 */
	public void setStyle(ShapeStyle style) {
		this.style = style;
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
	 * Gets connection shape locking
	 * 
	 * @return connection shape locking
	 */
	public ConnectionShapeLocking getLocking() {
		// These accessors always go through nonVisualProperties. A reader-built instance whose
		// nvCxnSpPr lacked inner parts depends on those classes supplying defaults.
		return nonVisualProperties.getNonVisualConnectionShapeProperties().getLocking();
	}

	/**
	 * Sets connection shape locking
	 * 
	 * @param locking
	 *            connection shape locking
	 */
	public void setLocking(ConnectionShapeLocking locking) {
		nonVisualProperties.getNonVisualConnectionShapeProperties().setLocking(locking);
	}

	/**
	 * Gets the connection on a connection shape at which the start of the
	 * connection shape is to be attached
	 * 
	 * @return the connection on a connection shape
	 */
	public ConnectionStart getStart() {
		return nonVisualProperties.getNonVisualConnectionShapeProperties().getStart();
	}

	/**
	 * Sets the connection on a connection shape at which the start of the
	 * connection shape is to be attached
	 * 
	 * @param start
	 *            the connection on a connection shape
	 */
	public void setStart(ConnectionStart start) {
		nonVisualProperties.getNonVisualConnectionShapeProperties().setStart(start);
	}

	/**
	 * Gets the connection on a connection shape at which the end of the connection
	 * shape is to be attached
	 * 
	 * @return the connection on a connection shape
	 */
	public ConnectionEnd getEnd() {
		return nonVisualProperties.getNonVisualConnectionShapeProperties().getEnd();
	}

	/**
	 * Sets the connection on a connection shape at which the end of the connection
	 * shape is to be attached
	 * 
	 * @param end
	 *            the connection on a connection shape
	 */
	public void setEnd(ConnectionEnd end) {
		nonVisualProperties.getNonVisualConnectionShapeProperties().setEnd(end);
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
