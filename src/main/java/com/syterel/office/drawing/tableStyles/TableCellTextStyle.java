/*
 * Maps a DrawingML tcTxStyle element to a font or font reference plus one colour, and back.
 * Parsing walks the pull stream from the current position and hands each recognised start element
 * to the constructor of the matching type. It skips any extLst block and stops on the closing
 * tcTxStyle tag. All six colour kinds land in the single colorChoice field, so only the last
 * colour read is kept. toString re-emits the parts in a fixed order, and clone copies whichever
 * parts are non-null.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ColorChoice;
import com.syterel.office.drawing.FontReference;
import com.syterel.office.drawing.HslColor;
import com.syterel.office.drawing.PresetColor;
import com.syterel.office.drawing.RgbColor;
import com.syterel.office.drawing.RgbHexColor;
import com.syterel.office.drawing.SchemeColor;
import com.syterel.office.drawing.SystemColor;
import com.syterel.xml.stream.XMLStreamException;

public class TableCellTextStyle
{
	private Font font;
	private FontReference fontReference;
	/**
	 * Holds whichever of HslColor, PresetColor, SchemeColor, RgbColor, RgbHexColor or SystemColor
	 * was read last. For example, a schemeClr followed by an srgbClr leaves an RgbHexColor here.
	 */
	private ColorChoice colorChoice;
	
	public TableCellTextStyle()
	{
		
	}
	
	/**
	 * Package-private. When parsing returns, the reader sits on the tcTxStyle end tag.
	 */
	TableCellTextStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readContent(reader);
	}
	
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
    	{
    		if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			font = new Font(reader); 
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fontRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			fontReference = new FontReference(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			// Each colour branch below writes the same field, so a later colour element
    			// replaces any colour already read.
    			colorChoice = new HslColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new PresetColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new SchemeColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new RgbColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new RgbHexColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new SystemColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			// Extension content is skipped, not stored: the cursor advances to the matching
    			// extLst end tag, then the outer loop's next() steps past it. Extensions therefore
    			// never reach toString output.
    			while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
        		{
        			reader.get().next();
        		}
    		}
    		
    		// Runs after the dispatch and before next(), so the reader is left on the closing tag
    		// for the caller.
    		if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			break;
    		}
    		
    		reader.get().next();
    	}
	}

	@Override
	public TableCellTextStyle clone()
	{
		// Starts from the no-argument constructor, so parts left null stay null. Each non-null
		// part is set to the result of its own clone() rather than shared.
		TableCellTextStyle copy = new TableCellTextStyle();
		
		if(font != null)
		{
			copy.font = font.clone();
		}
		if(fontReference != null)
		{
			copy.fontReference = fontReference.clone();
		}
		if(colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String str = "<a:tcTxStyle>";
		
		// Font or font reference comes first, then the colour, matching the child order DrawingML
		// gives tcTxStyle. An object holding both font and fontReference writes both.
		if(font != null)
		{
			str += font.toString();
		}
		if(fontReference != null)
		{
			str += fontReference.toString();
		}		
		if(colorChoice != null)
		{
			str += colorChoice.toString();
		}
		
		str += "</a:tcTxStyle>";
		
		return str;
	}

	/**
	 * @return the font
	 */
	public Font getFont() 
	{
		return font;
	}

	/**
	 * @param font the font to set
	 */
	public void setFont(Font font) 
	{
		this.font = font;
	}

	/**
	 * @return the fontReference
	 */
	public FontReference getFontReference() 
	{
		return fontReference;
	}

	/**
	 * @param fontReference the fontReference to set
	 */
	public void setFontReference(FontReference fontReference) 
	{
		this.fontReference = fontReference;
	}

	/**
	 * @return the colorChoice
	 */
	public ColorChoice getColorChoice() 
	{
		// Typed as the common ColorChoice, so callers need instanceof to tell which of the six
		// kinds was parsed.
		return colorChoice;
	}

	/**
	 * @param colorChoice the colorChoice to set
	 */
	public void setColorChoice(ColorChoice colorChoice) 
	{
		this.colorChoice = colorChoice;
	}
}
