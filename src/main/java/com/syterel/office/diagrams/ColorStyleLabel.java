/*
 * Reads one style label of a colors definition into its name and a list of color lists, sending
 * each diagram-namespace *ClrLst child to FillColorList, EffectColorList or NamedColorList.
 * Reading starts with the reader on the styleLbl start tag and stops with it on the matching end
 * tag, and ColorTransform then steps past that tag. clone and toString walk the same list, so the
 * color lists keep their document order through copying and writing.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A dgm:styleLbl element of a colors definition part: its fill, line, effect and text color lists
 * in document order.
 */
public class ColorStyleLabel
{
	private String name;
	/**
	 * Subclasses of mixed kinds in read order; toString relies on each one writing its own
	 * element.
	 */
	private List<ColorList> colorLists = new ArrayList<ColorList>();

	public ColorStyleLabel()
	{

	}

	ColorStyleLabel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readColorStyleLabel(reader);
	}

	private void readColorStyleLabel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		name = reader.get().getAttributeValue(null, "name");

		while (true)
		{
			// fillClrLst and effectClrLst must be tested before the generic endsWith("ClrLst")
			// branch, because both names end that way and would otherwise become NamedColorList
			// entries.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("fillClrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				colorLists.add(new FillColorList(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("effectClrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				colorLists.add(new EffectColorList(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().endsWith("ClrLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				colorLists.add(new NamedColorList(reader));
			}

			// NamedColorList returns with the reader on its own end tag, which is not styleLbl's,
			// so this check fires only on the label's own end and next() steps past a child's end
			// tag. Children in other namespaces, or whose names do not end in ClrLst, are stepped
			// over and dropped.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && 
				reader.get().getLocalName().equals("styleLbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ColorStyleLabel clone()
	{
		ColorStyleLabel copy = new ColorStyleLabel();

		copy.name = name;

		for (ColorList colorList : colorLists)
		{
			// Each list copies itself through its own clone, so the copy shares no list object
			// with this label.
			copy.colorLists.add(colorList.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// A null name leaves out the attribute, and a label with no color lists still writes an
		// open and close tag pair.
		String xml = "<dgm:styleLbl";

		if (name != null)
		{
			xml += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		xml += ">";

		for (int i = 0; i < colorLists.size(); i++)
		{
			xml += colorLists.get(i).toString();
		}

		xml += "</dgm:styleLbl>";

		return xml;
	}
}
