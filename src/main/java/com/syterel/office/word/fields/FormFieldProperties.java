package com.syterel.office.word.fields;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
* The FormFieldProperties class represents form field properties.
*/
public class FormFieldProperties
{
	/**
	 * FALSE means absent and is not written. TRUE writes the bare element and OFF writes val="0".
	 * Reading sets only TRUE or OFF.
	 */
	private ExtendedBoolean recalculateOnExit = ExtendedBoolean.FALSE;
	private ExtendedBoolean enabled = ExtendedBoolean.FALSE;
	private String entryMacro;
	private String exitMacro;
	private HelpText helpText;
	private String name;
	private StatusText statusText;
	/**
	 * The three type-specific objects start non-null, so clone and toString use them without null
	 * checks. readXml replaces them with parsed instances.
	 */
	private CheckBoxFormFieldProperties checkBoxProperties = new CheckBoxFormFieldProperties();
	private DropDownListFormFieldProperties dropDownListProperties = new DropDownListFormFieldProperties();
	private TextBoxFormFieldProperties textBoxProperties = new TextBoxFormFieldProperties();
	
	/**
	 * Initializes a new instance of the FormFieldProperties class.
	 */
	public FormFieldProperties()
	{
		
	}
	
	/**
	 * Expects the reader on the ffData start element and returns with it on the ffData end
	 * element.
	 */
	FormFieldProperties(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		readXml(xmlStreamReader);
	}
		
	private void readXml(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{ 		
		while (true)
	    {
	        if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("calcOnExit") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	String attributeValue = xmlStreamReader.get().getAttributeValue(Util.W, "val");

	            // A missing val counts as on, matching the bare-element form. Only a val that
	            // parseOnOff rejects gives OFF.
	            if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
	            {
	            	recalculateOnExit = ExtendedBoolean.OFF;
	            }
	            else
	            {
	            	recalculateOnExit = ExtendedBoolean.TRUE;
	            }
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("checkBox") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
				// Nested constructors read up to their own end element, and the loop resumes from
				// there. A nested end tag of another name cannot end this loop.
				checkBoxProperties = new CheckBoxFormFieldProperties(xmlStreamReader);
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ddList") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	dropDownListProperties = new DropDownListFormFieldProperties(xmlStreamReader);
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("enabled") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	            String attributeValue = xmlStreamReader.get().getAttributeValue(Util.W, "val");

	            if (attributeValue != null && !EnumUtil.parseOnOff(attributeValue))
	            {
	            	enabled = ExtendedBoolean.OFF;
	            }
	            else
	            {
	            	enabled = ExtendedBoolean.TRUE;
	            }
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("entryMacro") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	// The stored value is null when the element has no val attribute, and toString
	        	// then omits the element.
	        	entryMacro = xmlStreamReader.get().getAttributeValue(Util.W, "val");
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("exitMacro") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	exitMacro = xmlStreamReader.get().getAttributeValue(Util.W, "val");
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("helpText") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	helpText = new HelpText(xmlStreamReader);
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("name") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	name = xmlStreamReader.get().getAttributeValue(Util.W, "val");
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("statusText") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	statusText = new StatusText(xmlStreamReader);
	        }
	        else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("textInput") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	        	textBoxProperties = new TextBoxFormFieldProperties(xmlStreamReader);
	        }
	        
	        if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("ffData") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
	        {
	            break;
	        }

	        xmlStreamReader.get().next();
	    }
	}

	/**
	 * Creates a new FormFieldProperties object that is a copy of the current instance.
	 */
	public FormFieldProperties clone()
	{
		FormFieldProperties newProperties = new FormFieldProperties();
		
		// Child objects are cloned rather than shared. helpText and statusText may be null, so
		// they are guarded.
		newProperties.checkBoxProperties = this.checkBoxProperties.clone();
		newProperties.dropDownListProperties = this.dropDownListProperties.clone();
		newProperties.enabled = this.enabled;
		newProperties.entryMacro = this.entryMacro;
		newProperties.exitMacro = this.exitMacro;

		if (this.helpText != null)
		{
			newProperties.helpText = this.helpText.clone();
		}

		newProperties.name = this.name;
		newProperties.recalculateOnExit = this.recalculateOnExit;

		if (this.statusText != null)
		{
			newProperties.statusText = this.statusText.clone();
		}
		
		newProperties.textBoxProperties = this.textBoxProperties.clone();

		return newProperties;
	}
	
	/**
	 * Returns a string representation of this FormFieldProperties object.
	 */
	public String toString()
	{
		// Elements are written in a fixed order: name, enabled, calcOnExit, macros, helpText,
		// statusText, then one type block.
		String text = "<w:ffData>";

		if (this.name != null)
		{
			text += "<w:name w:val=\"" + Util.encodeEscapeCharacters(this.name) + "\" />";
		}
		
		if (this.enabled != ExtendedBoolean.FALSE)
	    {
	        if (enabled == ExtendedBoolean.TRUE)
	        {
	            text += "<w:enabled/>";
	        }
	        else
	        {
	            text += "<w:enabled w:val=\"0\"/>";
	        }
	    }

	    if (recalculateOnExit != ExtendedBoolean.FALSE)
	    {
	        if (recalculateOnExit == ExtendedBoolean.TRUE)
	        {
	            text += "<w:calcOnExit/>";
	        }
	        else
	        {
	            text += "<w:calcOnExit w:val=\"0\"/>";
	        }
	    }

	    if (this.entryMacro != null)
	    {
	        text += "<w:entryMacro w:val=\"" + Util.encodeEscapeCharacters(this.entryMacro) + "\" />";
	    }

	    if (this.exitMacro != null)
	    {
	        text += "<w:exitMacro w:val=\"" + Util.encodeEscapeCharacters(this.exitMacro) + "\" />";
	    }

	    if (this.helpText != null)
	    {
	        text += this.helpText.toString();
	    }

	    if (this.statusText != null)
	    {
	        text += this.statusText.toString();
	    }

	    String checkBoxProperitesText = this.checkBoxProperties.toString();
	    String dropDownListPropertiesText = this.dropDownListProperties.toString();
	    String textBoxPropertiesText = this.textBoxProperties.toString();

	    // At most one type block is written. Check box wins over drop-down, and drop-down over
	    // text box, even when several are set.
	    if (!CheckBoxFormFieldProperties.isEmpty(checkBoxProperitesText))
	    {
	        text += checkBoxProperitesText;
	    }
	    else if (!DropDownListFormFieldProperties.isEmpty(dropDownListPropertiesText))
	    {
	        text += dropDownListPropertiesText;
	    }
	    else if (!TextBoxFormFieldProperties.isEmpty(textBoxPropertiesText))
	    {
	        text += textBoxPropertiesText;
	    }

	    text += "</w:ffData>";

	    return text;
	}

	/**
	 * Matches only the exact text an unset instance would produce, with no other children. A null
	 * argument throws.
	 */
	static boolean isEmpty(String properties)
	{
		boolean isEmpty = false;

		if (properties.equals("<w:ffData></w:ffData>"))
		{
			isEmpty = true;
		}

		return isEmpty;
	}
	
	/**
	 * Gets whether the field will be recalculated before being exited.
	 */
	public ExtendedBoolean getRecalculateOnExit()
	{
		return recalculateOnExit;
	}

	/**
	 * Sets whether the field will be recalculated before being exited.
	 * @param value an ExtendedBoolean that specifies whether the field will be recalculated before being exited.
	 */
	public void setRecalculateOnExit(ExtendedBoolean value)
	{
		this.recalculateOnExit = value;
	}	
	
	/**
	 * Gets check box properties for check box form field.
	 */
	public CheckBoxFormFieldProperties getCheckBoxFormFieldProperties()
	{
		return checkBoxProperties;
	}
	
	/**
	 * Gets drop-down list properties for drop-down list form field.
	 */
	public DropDownListFormFieldProperties getDropDownListFormFieldProperties()
	{
		// Returns the live object, so edits made through it appear in toString and clone.
		return dropDownListProperties;
	}
	
	/**
	 * Gets whether the field is currently enabled.
	 */
	public ExtendedBoolean getEnabled()
	{
		return enabled;
	}

	/**
	 * Sets whether the field is currently enabled.
	 * @param value an ExtendedBoolean that specifies whether the field is currently enabled.
	 */
	public void setEnabled(ExtendedBoolean value)
	{
		this.enabled = value;
	}

	/**
	 * Gets the name of a macro to run upon entry to the field.
	 */
	public String getEntryMacro()
	{
		return entryMacro;
	}

	/**
	 * Sets the name of a macro to run upon entry to the field.
	 * @param macro a String that specifies the name of a macro to run upon entry to the field.
	 */
	public void setEntryMacro(String macro)
	{
		this.entryMacro = macro;
	}
	
	/**
	 * Gets the name of a macro that will run upon exiting this field.
	 */
	public String getExitMacro()
	{
		return exitMacro;
	}

	/**
	 * Sets the name of a macro that will run upon exiting this field.
	 * @param macro a String that specifies the name of a macro that will run upon exiting this field.
	 */
	public void setExitMacro(String macro)
	{
		this.exitMacro = macro;
	}
	
	/**
	 * Gets the custom help text associated with this field.
	 */
	public HelpText getHelpText()
	{
		return helpText;
	}

	/**
	 * Sets the custom help text associated with this field.
	 * @param helpText HelpText that specifies the custom help text associated with this field.
	 */
	public void setHelpText(HelpText helpText)
	{
		this.helpText = helpText;
	}
	
	/**
	 * Gets the bookmark name for the form field.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the bookmark name for the form field.
	 * @param name a String that specifies the bookmark name for the form field.
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	
	/**
	 * Gets the custom status text associated with this field.
	 */
	public StatusText getStatusText()
	{
		return statusText;
	}

	/**
	 * Sets the custom status text associated with this field.
	 * @param statusText StatusText that specifies the custom status text associated with this field.
	 */
	public void setStatusText(StatusText statusText)
	{
		this.statusText = statusText;
	}
	
	/**
	 * Gets text box properties for text box form field.
	 */
	public TextBoxFormFieldProperties getTextBoxFormFieldProperties()
	{
		return textBoxProperties;
	}
}
