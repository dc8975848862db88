/*
 * Models one DrawingML paragraph: optional paragraph properties, an ordered list of runs and
 * optional end-of-paragraph run properties. Parsing walks the stream to the closing p tag and
 * hands each child to its own parser. clone and toString then handle the three parts in that fixed
 * order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * A paragraph of text.
 */
public class TextParagraph
{
	private TextParagraphProperties paragraphProperties;
	/**
	 * Kept in document order. The r, br and fld elements all become TextRun entries, so a line
	 * break stays between the runs around it.
	 */
	private List<TextRun> runs = new ArrayList<TextRun>();
	private EndParagraphTextRunProperties endParagraphProperties;

	public TextParagraph()
	{
		
	}

	public TextParagraph(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	/**
	 * Leaves the reader on the closing p tag. Unrecognised events are skipped one at a time, and
	 * each child parser stops on its own end tag, so the p check is not triggered early.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				paragraphProperties = new TextParagraphProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && (reader.get().getLocalName().equals("r") || reader.get().getLocalName().equals("br") || reader.get().getLocalName().equals("fld")) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				runs.add(new TextRun(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("endParaRPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				endParagraphProperties = new EndParagraphTextRunProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Each run is cloned into the copy's own list, so adding or removing runs on one paragraph
	 * leaves the other unchanged.
	 */
	public TextParagraph clone()
	{
		TextParagraph copy = new TextParagraph();

		if (paragraphProperties != null)
		{
			copy.paragraphProperties = paragraphProperties.clone();
		}

		for (TextRun item : runs)
		{
			copy.runs.add(item.clone());
		}

		if (endParagraphProperties != null)
		{
			copy.endParagraphProperties = endParagraphProperties.clone();
		}

		return copy;
	}

	/**
	 * Output order is always pPr, then runs, then endParaRPr, whatever the source order was; a
	 * paragraph with none of them becomes <a:p/>.
	 */
	public String toString()
	{
		String str = "<a:p";

		String content = "";

		if (paragraphProperties != null)
		{
			content += paragraphProperties.toString();
		}

		for (TextRun item : runs)
		{
			content += item.toString();
		}

		if (endParagraphProperties != null)
		{
			content += endParagraphProperties.toString();
		}

		if (content.length() == 0)
		{
			return str + "/>";
		}

		return str + ">" + content + "</a:p>";
	}
}
