/*
 * Builds an in-memory diagram data model from a streaming XML reader and writes it back as XML. A
 * constructor either takes a reader already placed in the element or wraps a byte buffer in a new
 * reader together with its relationship. Both routes use readDataModel, which fills the background
 * formatting, the connection list, the point list and the whole element from the diagram
 * namespace. clone makes a deep copy through each child's clone. toXml and toString write the same
 * body, but only toXml adds the XML declaration and namespace declarations.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class DataModel
{
	/**
	 * Null until a bg element is read or a value is set; while it is null, both serializers leave
	 * it out.
	 */
	private BackgroundFormatting backgroundFormatting;
	/**
	 * Never null and starts empty; the getter returns this same list, so callers edit the model in
	 * place.
	 */
	private List<Connection> connections = new ArrayList<Connection>();
	private List<Point> points = new ArrayList<Point>();
	private Whole whole;

	public DataModel()
	{

	}

	/**
	 * The reader must be at or before the dataModel start tag; on return it sits on the dataModel
	 * end element.
	 */
	DataModel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readDataModel(reader);
	}

	/**
	 * Parses the buffer as a whole part, passing the relationship to the new reader that the child
	 * objects read from.
	 */
	DataModel(byte[] buffer, Relationship relationship) throws XMLStreamException
	{
		ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
		InternalXMLStreamReader reader = new InternalXMLStreamReader(inputStream, relationship);

		readDataModel(reader);
	}

	/**
	 * The only exit is the end element of dataModel in the diagram namespace. Each matching start
	 * tag is handed, with the reader at that event, to the child's constructor. The end test runs
	 * on the same event afterwards, and then the loop advances once.
	 */
	private void readDataModel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("bg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				backgroundFormatting = new BackgroundFormatting(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("cxnLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Scans events up to the cxnLst end tag and adds one Connection per cxn start tag,
				// in document order. The break leaves the reader on that end tag, and the outer
				// loop's final next moves past it.
				while (true)
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("cxn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						Connection connection = new Connection(reader);
						connections.add(connection);
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("cxnLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						break;
					}

					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("ptLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				// Collects each pt start tag into points in document order, stopping on the ptLst
				// end tag just as the connection loop does.
				while (true)
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("pt") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						Point point = new Point(reader);
						points.add(point);
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("ptLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
					{
						break;
					}

					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("whole") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				whole = new Whole(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("dataModel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}				
	}

	/**
	 * The new lists are filled with cloned elements, so edits to the copy's lists or items do not
	 * reach this model; null fields stay null.
	 */
	@Override
	public DataModel clone()
	{
		DataModel copy = new DataModel();

		if (backgroundFormatting != null)
		{
			copy.backgroundFormatting = backgroundFormatting.clone();
		}

		for (Connection connection : connections)
		{
			copy.connections.add(connection.clone());
		}

		for (Point point : points)
		{
			copy.points.add(point.clone());
		}

		if (whole != null)
		{
			copy.whole = whole.clone();
		}

		return copy;          
	}

	/**
	 * The output order is fixed as points, connections, background, whole, whatever order the
	 * input used. ptLst is always written, but cxnLst only when non-empty. For example, an empty
	 * model gives the declaration, an opening dataModel tag, an empty ptLst and the closing tag.
	 */
	public String toXml()
	{
		String xml = "";
		xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
		xml += "<dgm:dataModel xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"  xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";		
		xml += "<dgm:ptLst>";

		for (int i = 0; i < points.size(); i++)
		{
			xml += points.get(i).toString();
		}

		xml += "</dgm:ptLst>";

		if (connections.size() > 0)
		{
			xml += "<dgm:cxnLst>";

			for (int i = 0; i < connections.size(); i++)
			{
				xml += connections.get(i).toString();
			}

			xml += "</dgm:cxnLst>";
		}

		if (backgroundFormatting != null)
		{
			xml += backgroundFormatting.toString();
		}

		if (whole != null)
		{
			xml += whole.toString();
		}
		
		xml += "</dgm:dataModel>";

		return xml;    
	}

	/**
	 * The body matches toXml, but without the declaration or any xmlns, so the dgm prefix must be
	 * declared by the document this fragment is placed in.
	 */
	@Override
	public String toString()
	{
		String xml = "";
		xml = "<dgm:dataModel>";		
		xml += "<dgm:ptLst>";

		for (int i = 0; i < points.size(); i++)
		{
			xml += points.get(i).toString();
		}

		xml += "</dgm:ptLst>";

		if (connections.size() > 0)
		{
			xml += "<dgm:cxnLst>";

			for (int i = 0; i < connections.size(); i++)
			{
				xml += connections.get(i).toString();
			}

			xml += "</dgm:cxnLst>";
		}

		if (backgroundFormatting != null)
		{
			xml += backgroundFormatting.toString();
		}

		if (whole != null)
		{
			xml += whole.toString();
		}

		xml += "</dgm:dataModel>";

		return xml;    
	}

	/**
	 * Gets the background formatting of the scene
	 * 
	 * @return Returns the <code>com.syterel.office.diagrams.BackgroundFormatting</code> object
	 */
	public BackgroundFormatting getBackgroundFormatting()
	{
		return backgroundFormatting;
	}

	/**
	 * Sets the background formatting of the scene
	 * 
	 * @param value The <code>com.syterel.office.diagrams.BackgroundFormatting</code> object
	 */
	public void setBackgroundFormatting(BackgroundFormatting value)
	{
		backgroundFormatting = value;
	}

	/**
	 * Gets the connections of the scene
	 * 
	 * @return Returns the list of the <code>com.syterel.office.diagrams.Connection</code> objects
	 */
	public List<Connection> getConnections()
	{
		return connections;
	}

	/**
	 * Gets the points of the scene
	 * 
	 * @return Returns the list of the <code>com.syterel.office.diagrams.Point</code> objects
	 */
	public List<Point> getPoints()
	{
		return points;
	}

	/**
	 * Contains formatting properties to apply to all shapes in the scene
	 * 
	 * @return Returns the <code>com.syterel.office.diagrams.Whole</code> object
	 */
	public Whole getWhole()
	{
		return whole;
	}

	/**
	 * Contains formatting properties to apply to all shapes in the scene
	 * 
	 * @param value The <code>com.syterel.office.diagrams.Whole</code> object to set
	 */
	public void setWhole(Whole value)
	{
		whole = value;
	}
}
