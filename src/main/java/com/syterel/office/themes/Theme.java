/*
 * Represents a whole DrawingML theme part and converts it between a byte buffer and XML text. The
 * public constructor parses the buffer with a single shared reader. It takes the theme name from
 * the root element and builds the custom colours, extra colour schemes, object defaults and theme
 * elements through their own reader constructors. clone deep-copies every part, and toString
 * serialises the current fields into a complete theme document that starts with an XML
 * declaration.
 */
package com.syterel.office.themes;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.Util;
import com.syterel.office.drawing.CustomColor;
import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class Theme {

	/**
	 * Both lists keep document order and are never null. Their getters return the live lists, and
	 * there are no setters.
	 */
	private List<CustomColor> customColors = new ArrayList<CustomColor>();
	private List<ExtraColorScheme> extraColorSchemes = new ArrayList<ExtraColorScheme>();
	/**
	 * The object defaults and theme elements are null until they are read or set, and toString
	 * omits any that are null.
	 */
	private ObjectDefaults objectDefaults;
	private ThemeElements themeElements;
	private String name;

	public Theme() {
        
	}

	/**
	 * The relationship is passed through to the InternalXMLStreamReader along with the buffer.
	 * Parsing happens inside the constructor, so XMLStreamException can come from here.
	 */
	public Theme(byte[] themeBuffer, Relationship theme) throws XMLStreamException {
		read(themeBuffer, theme);
	}

    private void read(byte[] themeBuffer, Relationship theme) throws XMLStreamException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(themeBuffer);
        InternalXMLStreamReader xmlStreamReader = new InternalXMLStreamReader(inputStream, theme);
        // Unlike the nested readers, this loop advances first and then tests the new event. A
        // non-positive event code stops the parse early.
        while (xmlStreamReader.get().hasNext()) {
            int eventType = xmlStreamReader.get().next();
            if (eventType > 0) {
                if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("theme") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    // If the attribute is missing, name is null and toString writes no name
                    // attribute.
                    name = xmlStreamReader.get().getAttributeValue(null, "name");
                }

                // Gathers each custClr child in order until the closing custClrLst. The outer loop
                // then advances past that end tag.
                if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("custClrLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    while (true) {
                        if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("custClr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                            CustomColor color = new CustomColor(xmlStreamReader);
                            customColors.add(color);
                        }

                        if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("custClrLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                            break;
                        }

                        xmlStreamReader.get().next();
                    }
                }

                // Collects each extraClrScheme in order until the list's end tag is reached.
                if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extraClrSchemeLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    while (true) {
                        if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extraClrScheme") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                            ExtraColorScheme extraColorScheme = new ExtraColorScheme(xmlStreamReader);
                            extraColorSchemes.add(extraColorScheme);
                        }

                        if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extraClrSchemeLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                            break;
                        }

                        xmlStreamReader.get().next();
                    }
                }

                // A repeated objectDefaults or themeElements element replaces the earlier one.
                if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("objectDefaults") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    objectDefaults = new ObjectDefaults(xmlStreamReader);
                } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("themeElements") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    themeElements = new ThemeElements(xmlStreamReader);
                } else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                    // The extension list is skipped up to its end tag and not stored, so it is not
                    // written back.
                    while (!(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extLst") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                        xmlStreamReader.get().next();
                    }
                }
            } else {
                break;
            }
        }
    }

	/**
	 * Every list entry and child object is cloned. The name is shared, which is harmless because
	 * String is immutable.
	 */
	public Theme clone() {
		Theme theme = new Theme();
				
		for(CustomColor color : customColors) {
			theme.customColors.add(color.clone());
		}
		
		for(ExtraColorScheme extraColorScheme : extraColorSchemes) {
			theme.extraColorSchemes.add(extraColorScheme.clone());
		}
		
		if(objectDefaults != null) {
			theme.objectDefaults = objectDefaults.clone();
		}
		
		if(themeElements != null) {
			theme.themeElements = themeElements.clone();
		}
		
		theme.name = name;
		
		return theme; 
	}
	
	/**
	 * Output order is theme elements, object defaults, extra colour schemes, then custom colours.
	 * For a theme named Blue with nothing else set, the result is the XML declaration followed by
	 * <a:theme xmlns:a="..."  xmlns:r="..." name="Blue"></a:theme>, with the name escaped by
	 * Util.encodeEscapeCharacters.
	 */
	public String toString() {
		String str = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
                "<a:theme xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" " +
                " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"" + 
                (name != null ? " name=\"" + Util.encodeEscapeCharacters(name) + "\"" : "") + ">";

		if(themeElements != null) {
			str += themeElements.toString();
		}

		if (objectDefaults != null) {
			str += objectDefaults.toString();
		}

		// A list wrapper is written only when the list has entries, so an empty list produces no
		// empty wrapper element.
		if (extraColorSchemes.size() > 0) {
			str += "<a:extraClrSchemeLst>";

			for (int i = 0; i < extraColorSchemes.size(); i++) {
				str += extraColorSchemes.get(i).toString();
			}

			str += "</a:extraClrSchemeLst>";
		}

		if(customColors.size() > 0) {
			str += "<a:custClrLst>";
			
			for(int j = 0; j < customColors.size(); j++) {
				str += customColors.get(j).toString();
			}

			str += "</a:custClrLst>";
		}
		
		str += "</a:theme>";

		return str;
	}

	/**
	 * Returns the live list, so callers add or remove custom colours through it.
	 */
	public List<CustomColor> getCustomColors() {
		return this.customColors;
	}

	public List<ExtraColorScheme> getExtraColorSchemes() {
		return this.extraColorSchemes;
	}

	public ObjectDefaults getObjectDefaults() {
		return this.objectDefaults;
	}
	
	public void setObjectDefaults(ObjectDefaults defaults) {
		this.objectDefaults = defaults;
	}

	public ThemeElements getThemeElements() {
		return this.themeElements;
	}
	
	public void setThemeElements(ThemeElements elements) {
		this.themeElements = elements;
	}
	
	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
