/*
 * Holds a multi-level string cache, made of an ordered list of levels and a point count, read from
 * a c:multiLvlStrCache element and written back as XML. Both constructors set the point count to
 * -1 to mean unset, so toString writes ptCount only once a value has been read or assigned. clone
 * deep-copies each level and copies the count.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents multi level string cache.
 *
 */
public class MultiLevelStringCache {

	private List<Level> levels;
	/**
	 * Stored apart from the level list and never derived from it; -1 marks the value as absent.
	 */
	private int pointCount;

	public MultiLevelStringCache() {
		levels = new ArrayList<Level>();
		pointCount = -1;
	}

	MultiLevelStringCache(InternalXMLStreamReader reader) throws XMLStreamException {
		levels = new ArrayList<Level>();
		pointCount = -1;

		parseMultiLevelStringCache(reader);
	}

	private void parseMultiLevelStringCache(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				Level level = new Level(reader);
				levels.add(level);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ptCount") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				String ptCountString = reader.get().getAttributeValue(null, "val");
				if (ptCountString != null && ptCountString.length() > 0) {
					// Integer.parseInt throws NumberFormatException on a non-numeric val, and that
					// exception leaves the constructor.
					pointCount = Integer.parseInt(ptCountString);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("multiLvlStrCache") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
				break;
			} else {
				reader.get().next();
			}
		}
	}

	public MultiLevelStringCache clone() {
		MultiLevelStringCache copy = new MultiLevelStringCache();

		for (Level level : levels) {
			copy.levels.add(level.clone());
		}

		copy.pointCount = pointCount;
		return copy;
	}

	public String toString() {
		String xml = "<c:multiLvlStrCache>";

		// Zero is still written; for example, a pointCount of 3 gives <c:ptCount val="3" /> ahead
		// of the levels.
		if (pointCount >= 0) {
			xml += "<c:ptCount val=\"" + pointCount + "\" />";
		}

		for (int i = 0; i < levels.size(); i++) {
			xml += levels.get(i).toString();
		}

		xml += "</c:multiLvlStrCache>";
		return xml;
	}

	/**
	 * Levels of caches.
	 *
	 * @return a list of <code>Level</code> objects.
	 */
	public List<Level> getLevels() {
		// Returns the live list, so callers add or remove levels directly; there is no setter.
		return levels;
	}

	/**
	 * Count of pts in caches.
	 *
	 * @return an integer value.
	 */
	public int getPointCount() {
		return pointCount;
	}

	/**
	 * Count of pts in caches.
	 *
	 * @param pointCount - an integer value.
	 */
	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}
}
