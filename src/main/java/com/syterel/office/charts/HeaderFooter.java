/*
 * Holds a chart's printed header and footer texts and the flags that choose between the odd, even
 * and first variants, and writes them back as an XML string. The package-private constructor reads
 * three attributes from the current start tag, then walks the child elements until the closing
 * headerFooter tag, taking each text with getElementText. clone copies every field directly, since
 * all are primitives or Strings. toString writes attributes only where they differ from their
 * defaults and escapes each text.
 */
package com.syterel.office.charts;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Printed headers and footers of a chart (c:headerFooter).
 */
public class HeaderFooter
{
	/**
	 * Defaults to true, unlike the other two flags. An attribute is written only when the value is
	 * false, as alignWithMargins="0".
	 */
	private boolean alignWithMargins = true;
	private boolean differentOddEven;
	private boolean differentFirst;
	/**
	 * null means the element never appeared. An empty string read from an empty element is kept
	 * and written back as an empty element.
	 */
	private String oddHeader;
	private String oddFooter;
	private String evenHeader;
	private String evenFooter;
	private String firstHeader;
	private String firstFooter;

	public HeaderFooter()
	{

	}

	/**
	 * The attributes are read before the loop moves the reader, so the reader must arrive on the
	 * headerFooter start tag itself; once the loop has advanced, these calls would no longer see
	 * them.
	 */
	HeaderFooter(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String alignWithMarginsString = reader.get().getAttributeValue(null, "alignWithMargins");

		// A missing or empty attribute leaves the field default (true here, false for the other
		// two flags).
		if (alignWithMarginsString != null && alignWithMarginsString.length() > 0)
		{
			alignWithMargins = ChartsEnumUtil.parseBoolean(alignWithMarginsString);
		}

		String differentOddEvenString = reader.get().getAttributeValue(null, "differentOddEven");

		if (differentOddEvenString != null && differentOddEvenString.length() > 0)
		{
			differentOddEven = ChartsEnumUtil.parseBoolean(differentOddEvenString);
		}

		String differentFirstString = reader.get().getAttributeValue(null, "differentFirst");

		if (differentFirstString != null && differentFirstString.length() > 0)
		{
			differentFirst = ChartsEnumUtil.parseBoolean(differentFirstString);
		}

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oddHeader") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				// The text is stored exactly as getElementText returns it; escaping happens only
				// in toString.
				oddHeader = reader.get().getElementText();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oddFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				oddFooter = reader.get().getElementText();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("evenHeader") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				evenHeader = reader.get().getElementText();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("evenFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				evenFooter = reader.get().getElementText();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstHeader") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				firstHeader = reader.get().getElementText();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				firstFooter = reader.get().getElementText();
			}

			// Only the closing headerFooter tag in the chart namespace stops the loop; the end
			// tags of the text elements have other names.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headerFooter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public HeaderFooter clone()
	{
		HeaderFooter copy = new HeaderFooter();

		copy.alignWithMargins = alignWithMargins;
		copy.differentOddEven = differentOddEven;
		copy.differentFirst = differentFirst;
		copy.oddHeader = oddHeader;
		copy.oddFooter = oddFooter;
		copy.evenHeader = evenHeader;
		copy.evenFooter = evenFooter;
		copy.firstHeader = firstHeader;
		copy.firstFooter = firstFooter;

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<c:headerFooter";

		// The attributes go into the opening tag, so they must be appended before the ">" below
		// closes it.
		if (!alignWithMargins)
		{
			xml += " alignWithMargins=\"0\"";
		}

		if (differentOddEven)
		{
			xml += " differentOddEven=\"1\"";
		}

		if (differentFirst)
		{
			xml += " differentFirst=\"1\"";
		}

		// The opening tag is always closed here, and child text elements follow in a fixed order:
		// odd, even, then first.
		xml += ">";

		if (oddHeader != null)
		{
			// Escaping the texts keeps characters such as "<" or "&" from breaking the XML that is
			// produced.
			xml += "<c:oddHeader>" + Util.encodeEscapeCharacters(oddHeader) + "</c:oddHeader>";
		}

		if (oddFooter != null)
		{
			xml += "<c:oddFooter>" + Util.encodeEscapeCharacters(oddFooter) + "</c:oddFooter>";
		}

		if (evenHeader != null)
		{
			xml += "<c:evenHeader>" + Util.encodeEscapeCharacters(evenHeader) + "</c:evenHeader>";
		}

		if (evenFooter != null)
		{
			xml += "<c:evenFooter>" + Util.encodeEscapeCharacters(evenFooter) + "</c:evenFooter>";
		}

		if (firstHeader != null)
		{
			xml += "<c:firstHeader>" + Util.encodeEscapeCharacters(firstHeader) + "</c:firstHeader>";
		}

		if (firstFooter != null)
		{
			xml += "<c:firstFooter>" + Util.encodeEscapeCharacters(firstFooter) + "</c:firstFooter>";
		}

		xml += "</c:headerFooter>";

		return xml;
	}
}
