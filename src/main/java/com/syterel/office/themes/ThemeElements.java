/*
 * Models a DrawingML theme-elements block holding a color scheme, a format scheme and a font
 * scheme. A scheme object is either read from a stream reader positioned inside the block, or the
 * instance starts empty and is filled through the setters. parse hands the shared reader to each
 * scheme's constructor when that scheme's start element is found, and it stops at the
 * themeElements end element. clone deep-copies every scheme that is set. toString writes the set
 * schemes back in color, font, format order inside an a:themeElements wrapper.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ThemeElements
{
		/**
		 * The reader must already sit at or inside the themeElements element. All events are
		 * consumed up to and including its end tag, so the caller resumes at that end event.
		 */
		ThemeElements(InternalXMLStreamReader reader) throws XMLStreamException
		{
			parse(reader);
		}

		public ThemeElements()
		{
		}

		private void parse(InternalXMLStreamReader reader) throws XMLStreamException
		{		
			while(true)
			{
				// The null checks on the local name and namespace guard the equals calls that
				// follow. Events without a name, such as text, fall straight through to the end
				// check.
				if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
				{
					if(reader.get().getLocalName().equals("clrScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						// The scheme constructor advances the shared reader itself. The loop then
						// resumes from whatever event the constructor left current, and calls next
						// after the end check.
						colorScheme = new ColorScheme(reader);
					}
					else if(reader.get().getLocalName().equals("fmtScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						formatScheme = new FormatScheme(reader);
					}
					else if(reader.get().getLocalName().equals("fontScheme") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						fontScheme = new FontScheme(reader);
					}
					else if(reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						// Skip the whole extension list up to its end element
						while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
						{
							reader.get().next();
						}
					}
				}
				
				// This test runs in the same pass as the start-element handling. A single event
				// therefore cannot be both matched as a child and missed as the block's end.
				if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("themeElements") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
				{				
					break;
				}
				
				reader.get().next();
			}
		}

	    @Override
	    public ThemeElements clone()
	    {
	        // Schemes that are null stay null in the copy, so toString on the copy omits the same
	        // children.
	        ThemeElements clone = new ThemeElements();
	        
	        if (colorScheme != null)
	        {
	            clone.colorScheme = colorScheme.clone();
	        }
	        if (formatScheme != null)
	        {
	            clone.formatScheme = formatScheme.clone();
	        }
	        if (fontScheme != null)
	        {
	            clone.fontScheme = fontScheme.clone();
	        }    

	        return clone;
	    }

		@Override
		public String toString()
		{
			// The output order is color, font, format, which differs from the field order. Null
			// schemes are skipped, so an empty instance yields just the open and close tags.
			String elementString = "<a:themeElements>";

			if (colorScheme != null)
			{
				elementString += colorScheme.toString();
			}
			if (fontScheme != null)
			{
				elementString += fontScheme.toString();
			}
			if (formatScheme != null)
			{
				elementString += formatScheme.toString();
			}

			elementString += "</a:themeElements>";

			return elementString;
		}
		 
		 private ColorScheme colorScheme;
		 private FormatScheme formatScheme;
		 private FontScheme fontScheme;


		public ColorScheme getColorScheme()
		{
			return colorScheme;
		}
		
		public void setColorScheme(ColorScheme value)
		{
			colorScheme = value;
		}
		
		public FormatScheme getFormatScheme()
		{
			return formatScheme;
		}
		
		public void setFormatScheme(FormatScheme value)
		{
			formatScheme = value;
		}

		public FontScheme getFontScheme()
		{
			return fontScheme;
		}
		
		public void setFontScheme(FontScheme value)
		{
			fontScheme = value;
		}

}
