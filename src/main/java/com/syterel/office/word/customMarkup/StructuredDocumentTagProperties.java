package com.syterel.office.word.customMarkup;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.RunProperties;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

/// <summary>
/// This class contains the properties of a structured document tag. Contains data binding, locking and
/// type information.
/// </summary>
public class StructuredDocumentTagProperties {

	private String alias;
	private String placeholder;
	private DataBinding dataBinding;
	private boolean bibliography;
	private boolean citation;

	private ComboBox comboBox;

	private StructuredDocumentTagDate date;
	private DocumentPartGallery documentPartGallery;
	/**
	 * This field backs docPartObj, while documentPartGallery backs docPartList. When both are set,
	 * toString writes docPartList first.
	 */
	private BuiltinDocumentPart buildInDocumentPart;
	private DropDownList dropDownList;

	private boolean equation;
	private boolean group;
	private boolean picture;

	private StructuredDocumentTagText text;
	private boolean richText;

	private String tag;

	private StandardDocumentTagCheckBox checkBox;

	/**
	 * Starts with an empty instance so that toString and clone can use it without null checks.
	 * setRunProperties does not exist, so this reference is replaced only by parsing.
	 */
	private RunProperties runProperties = new RunProperties();
	private ExtendedBoolean showingPlaceholderText = ExtendedBoolean.FALSE;
	private ExtendedBoolean temporary = ExtendedBoolean.FALSE;

	private LockingType locking = LockingType.NONE;
	/**
	 * -1 means no id. toString writes w:id only when id > -1, so any negative value is left out of
	 * the output.
	 */
	private long id = -1;

	public StructuredDocumentTagProperties() {
	}

	StructuredDocumentTagProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		readProperties(reader);
	}

	/**
	 * Fields are only set when their element is seen, so a repeated element overwrites the earlier
	 * value. Boolean type flags are set to true by the presence of their element, and any val
	 * attribute on them is ignored.
	 */
	private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		while(true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rPr") && reader.get().getNamespaceURI().equals(Util.W)) {
				runProperties = new RunProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alias") && reader.get().getNamespaceURI().equals(Util.W)) {
				alias = reader.get().getAttributeValue(Util.W, "val");
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dataBinding") && reader.get().getNamespaceURI().equals(Util.W)) {
				dataBinding = new DataBinding(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lock") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");

				// A missing or empty val leaves locking at NONE and does not reach the parser.
				if (value != null && value.length() > 0) {
					locking = WordEnumUtil.parseLockingType(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("id") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");

				if (value != null && value.length() > 0) {
					// Long.parseLong throws NumberFormatException on a non-numeric value. That is
					// an unchecked exception, so it passes through this method's
					// XMLStreamException signature. An empty or missing val leaves id at -1.
					id = Long.parseLong(value);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tag") && reader.get().getNamespaceURI().equals(Util.W)) {
				tag = reader.get().getAttributeValue(Util.W, "val");
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("placeholder") && reader.get().getNamespaceURI().equals(Util.W)) {
				// This inner loop consumes the whole placeholder element, up to its own end tag,
				// and takes the docPart val from inside it. If several docPart elements appear,
				// the last one wins.
				while(true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("docPart") && reader.get().getNamespaceURI().equals(Util.W)) {
						placeholder = reader.get().getAttributeValue(Util.W, "val");
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("placeholder") && reader.get().getNamespaceURI().equals(Util.W)) {
						break;
					}

					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("equation") && reader.get().getNamespaceURI().equals(Util.W)) {
				equation = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("comboBox") && reader.get().getNamespaceURI().equals(Util.W)) {
				comboBox = new ComboBox(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("date") && reader.get().getNamespaceURI().equals(Util.W)) {
				date = new StructuredDocumentTagDate(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("docPartObj") && reader.get().getNamespaceURI().equals(Util.W)) {
				buildInDocumentPart = new BuiltinDocumentPart(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("docPartList") && reader.get().getNamespaceURI().equals(Util.W)) {
				documentPartGallery = new DocumentPartGallery(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("dropDownList") && reader.get().getNamespaceURI().equals(Util.W)) {
				dropDownList = new DropDownList(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("picture") && reader.get().getNamespaceURI().equals(Util.W)) {
				picture = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("richText") && reader.get().getNamespaceURI().equals(Util.W)) {
				richText = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("text") && reader.get().getNamespaceURI().equals(Util.W)) {
				text = new StructuredDocumentTagText();

				String value = reader.get().getAttributeValue(Util.W, "multiLine");

				// A missing multiLine attribute leaves the default of the new text object. Only a
				// multiLine that parses as false gives OFF. For example, <w:text/> keeps the
				// default, <w:text w:multiLine="1"/> gives TRUE, and <w:text w:multiLine="0"/> gives OFF.
				if (value != null && EnumUtil.parseOnOff(value) == false) {
					text.setMultiLine(ExtendedBoolean.OFF);
				}
				else if (value != null) {
					text.setMultiLine(ExtendedBoolean.TRUE);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("showingPlcHdr") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");

				// A missing val counts as on. An explicit false val is kept as OFF, not FALSE, so
				// toString can write it back with w:val="0" instead of dropping it.
				if (value != null && EnumUtil.parseOnOff(value) == false) {
					showingPlaceholderText = ExtendedBoolean.OFF;
				}
				else {
					showingPlaceholderText = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("temporary") && reader.get().getNamespaceURI().equals(Util.W)) {
				String value = reader.get().getAttributeValue(Util.W, "val");

				if (value != null && EnumUtil.parseOnOff(value) == false) {
					temporary = ExtendedBoolean.OFF;
				}
				else {
					temporary = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("citation") && reader.get().getNamespaceURI().equals(Util.W)) {
				citation = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("group") && reader.get().getNamespaceURI().equals(Util.W)) {
				group = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bibliography") && reader.get().getNamespaceURI().equals(Util.W)) {
				bibliography = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("checkbox") && reader.get().getNamespaceURI().equals("http://schemas.microsoft.com/office/word/2010/wordml")) {
				checkBox = new StandardDocumentTagCheckBox(reader);
			}

			// The loop reads until the closing sdtPr, so the reader must start on or inside the
			// sdtPr element. It is left on that end tag, and the caller advances past it. Any
			// other unrecognised element is passed over token by token.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sdtPr") && reader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public StructuredDocumentTagProperties clone() {
		StructuredDocumentTagProperties newProperties = new StructuredDocumentTagProperties();
		newProperties.alias = alias;

		if (buildInDocumentPart != null) {
			newProperties.buildInDocumentPart = buildInDocumentPart.clone();
		}

		if (comboBox != null) {
			newProperties.comboBox = comboBox.clone();
		}

		if (dataBinding != null) {
			newProperties.dataBinding = dataBinding.clone();
		}

		if (date != null) {
			newProperties.date = date.clone();
		}

		if (documentPartGallery != null) {
			newProperties.documentPartGallery = documentPartGallery.clone();
		}

		if (dropDownList != null) {
			newProperties.dropDownList = dropDownList.clone();
		}

		newProperties.id = id;
		newProperties.bibliography = bibliography;
		newProperties.citation = citation;
		newProperties.equation = equation;
		newProperties.group = group;
		newProperties.picture = picture;
		newProperties.richText = richText;
		newProperties.locking = locking;
		newProperties.placeholder = placeholder;
		// runProperties is never null after construction or parsing, so it is cloned without a
		// check. The reference-typed children are deep-cloned when present, while the strings and
		// enum values are shared.
		newProperties.runProperties = runProperties.clone();
		newProperties.showingPlaceholderText = showingPlaceholderText;
		newProperties.tag = tag;
		newProperties.temporary = temporary;

		if (text != null) {
			newProperties.text = text.clone();
		}

		if (checkBox != null) {
			newProperties.checkBox = checkBox.clone();
		}

		return newProperties;
	}

	@Override
	public String toString() {
		String result = "";

		String runPropertiesString = runProperties.toString();

		// Empty run properties are left out so that a default object adds no empty rPr element.
		if (RunProperties.isEmpty(runPropertiesString) == false) {
			result += runPropertiesString;
		}

		if (alias != null) {
			// The alias, tag and placeholder strings are escaped for XML attributes. Locking, id
			// and the fixed elements are not escaped, because they come from enums or numbers.
			result += "<w:alias w:val=\"" + Util.encodeEscapeCharacters(alias) + "\"/>";
		}

		if (locking != LockingType.NONE) {
			result += "<w:lock w:val=\"" + WordEnumUtil.parseLockingType(locking) + "\"/>";
		}

		// Ids of -1 or less are not written. For example, setID(-5) produces no w:id element.
		if (id > -1) {
			result += "<w:id w:val=\"" + id + "\"/>";
		}

		if (placeholder != null) {
			result += "<w:placeholder>";
			result += "<w:docPart w:val=\"" + Util.encodeEscapeCharacters(placeholder) + "\"/>";
			result += "</w:placeholder>";
		}

		// showingPlaceholderText has three states. FALSE writes nothing, TRUE writes the bare
		// element, and any other value (OFF after parsing "0"/"false") writes an explicit
		// w:val="0". Because of this, an explicit off value survives a read/write round trip.
		if (showingPlaceholderText != ExtendedBoolean.FALSE) {
			if (showingPlaceholderText == ExtendedBoolean.TRUE) {
				result += "<w:showingPlcHdr/>";
			}
			else {
				result += "<w:showingPlcHdr w:val=\"0\"/>";
			}
		}

		if (dataBinding != null) {
			result += dataBinding.toString();
		}

		// Same three-state rule as showingPlcHdr: FALSE omits the element, TRUE writes it bare,
		// and any other value writes w:val="0".
		if (temporary != ExtendedBoolean.FALSE) {
			if (temporary == ExtendedBoolean.TRUE) {
				result += "<w:temporary/>";
			}
			else {
				result += "<w:temporary w:val=\"0\"/>";
			}
		}

		if (tag != null) {
			result += "<w:tag w:val=\"" + Util.encodeEscapeCharacters(tag) + "\"/>";
		}

		// Only one control-type element is written, picked by this fixed order: equation,
		// checkBox, comboBox, date, docPartList, docPartObj, dropDownList, picture, richText,
		// text, citation, group, bibliography. If several type fields are set, which can happen
		// after parsing or through the setters, all but the first set one in this order are
		// dropped. Changing the order changes the output.
		if (equation) {
			result += "<w:equation/>";
		}
		else if (checkBox != null) {
			result += checkBox.toString();
		}
		else if (comboBox != null) {
			result += comboBox.toString();
		}
		else if (date != null) {
			result += date.toString();
		}
		else if (documentPartGallery != null) {
			result += documentPartGallery.toString();
		}
		else if (buildInDocumentPart != null) {
			result += buildInDocumentPart.toString();
		}
		else if (dropDownList != null) {
			result += dropDownList.toString();
		}
		else if (picture) {
			result += "<w:picture/>";
		}
		else if (richText) {
			result += "<w:richText/>";
		}
		else if (text != null) {
			result += text.toString();
		}
		else if (citation) {
			result += "<w:citation/>";
		}
		else if (group) {
			result += "<w:group/>";
		}
		else if (bibliography) {
			result += "<w:bibliography/>";
		}

		return "<w:sdtPr>" + result + "</w:sdtPr>";
	}

	/**
	 * Returns true for exactly the output toString gives when nothing is set: no run properties,
	 * no alias, locking NONE, id -1, both tri-states FALSE, and no type. Callers can use it to
	 * skip writing an empty sdtPr.
	 */
	static boolean isEmptyElement(String value) {
		if (value.equals("<w:sdtPr></w:sdtPr>")) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the Run properties.
	 *
	 * @return the Run properties.
	 */
	public RunProperties getRunProperties() {
		return runProperties;
	}

	/**
	 * Returns the alias of the content control.
	 *
	 * @return the alias of the content control.
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * Sets the alias of the content control.
	 *
	 * @param alias the alias of the content control.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Returns the reference to a document part to use as placeholder text for this content control.
	 *
	 * @return the reference to a document part to use as placeholder text for this content control.
	 */
	public String getPlaceholder() {
		return placeholder;
	}

	/**
	 * Sets the reference to a document part to use as placeholder text for this content control.
	 *
	 * @param placeholder the reference to a document part to use as placeholder text for this content control.
	 */
	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}    

	/**
	 * Returns true if the temporary contents within the content control are currently being displayed; otherwise false.
	 *
	 * @return true if the temporary contents within the content control are currently being displayed; otherwise false.
	 */
	public ExtendedBoolean getShowingPlaceholderText() {
		return showingPlaceholderText;
	}

	/**
	 * Sets to true if the temporary contents within the content control are currently being displayed; otherwise false.
	 *
	 * @param value true if the temporary contents within the content control are currently being displayed; otherwise false.
	 */
	public void setShowingPlaceholderText(ExtendedBoolean value) {
		showingPlaceholderText = value;
	}

	/**
	 * Returns true if the content control is temporary, and to be removed as soon as any content has been placed inside it; otherwise false.
	 *
	 * @return true if the content control is temporary, and to be removed as soon as any content has been placed inside it; otherwise false.
	 */
	public ExtendedBoolean getTemporary() {
		return temporary;
	}

	/**
	 * Sets true if the content control is temporary, and to be removed as soon as any content has been placed inside it; otherwise false.
	 *
	 * @param value true if the content control is temporary, and to be removed as soon as any content has been placed inside it; otherwise false.
	 */
	public void setTemporary(ExtendedBoolean value) {
		temporary = value;
	}

	/**
	 * Returns the custom xml data to bind this content to.
	 *
	 * @return the custom xml data to bind this content to.
	 */
	public DataBinding getDataBinding() {
		return dataBinding;
	}

	/**
	 * Sets the custom xml data to bind this content to.
	 *
	 * @param dataBinding the custom xml data to bind this content to.
	 */
	public void setDataBinding(DataBinding dataBinding) {
		this.dataBinding = dataBinding;
	}

	/**
	 * Returns the locking type.
	 *
	 * @return the locking type.
	 */
	public LockingType getLocking() {
		return locking;
	}

	/**
	 * Sets the locking type.
	 *
	 * @param locking the locking type. 
	 */
	public void setLocking(LockingType locking) {
		this.locking = locking;
	}

	/**
	 * Returns true if content control is a bibliography container; otherwise false.
	 *
	 * @return true if content control is a bibliography container; otherwise false.
	 */
	public boolean isBibliography() {
		return bibliography;
	}

	/**
	 * Sets to true if content control is a bibliography container; otherwise false.
	 *
	 * @param value true if content control is a bibliography container; otherwise false.
	 */
	public void setBibliography(boolean value) {
		bibliography = value;
	}

	/**
	 * Returns true if content control is a citation; otherwise false.
	 *
	 * @return true if content control is a citation; otherwise false.
	 */
	public boolean isCitation() {
		return citation;
	}

	/**
	 * Sets to true if content control is a citation; otherwise false.
	 *
	 * @param value true if content control is a citation; otherwise false.
	 */
	public void setCitation(boolean value) {
		citation = value;
	}

	/**
	 * Returns the combo box or drop down list.
	 *
	 * @return the combo box or drop down list.
	 */
	public ComboBox getComboBox() {
		return comboBox;
	}

	/**
	 * Sets the combo box or drop down list.
	 *
	 * @param comboBox the combo box or drop down list.
	 */
	public void setComboBox(ComboBox comboBox) {
		this.comboBox = comboBox;
	}

	/**
	 * Returns the date picker.
	 *
	 * @return the date picker.
	 */
	public StructuredDocumentTagDate getDate() {
		return date;
	}

	/**
	 * Sets the date picker.
	 *
	 * @param date the date picker.
	 */
	public void setDate(StructuredDocumentTagDate date) {
		this.date = date;
	}

	/**
	 * Returns the document part gallery.
	 *
	 * @return the document part gallery.
	 */
	public DocumentPartGallery getDocumentPartGallery() {
		return documentPartGallery;
	}

	/**
	 * Sets the document part gallery.
	 *
	 * @param documentPartGallery the document part gallery.
	 */
	public void setDocumentPartGallery(DocumentPartGallery documentPartGallery) {
		this.documentPartGallery = documentPartGallery;
	}

	/**
	 * Returns the built-in document part.
	 *
	 * @return the built-in document part.
	 */
	public BuiltinDocumentPart getBuiltinDocumentPart() {
		return buildInDocumentPart;
	}

	/**
	 * Sets the built-in document part.
	 *
	 * @param buildInDocumentPart the built-in document part.
	 */
	public void setBuiltinDocumentPart(BuiltinDocumentPart buildInDocumentPart) {
		this.buildInDocumentPart = buildInDocumentPart;
	}

	/**
	 * Returns the drop-down list.
	 *
	 * @return the drop-down list.
	 */
	public DropDownList getDropDownList() {
		return dropDownList;
	}

	/**
	 * Sets the drop-down list.
	 *
	 * @param dropDownList the drop-down list.
	 */
	public void setDropDownList(DropDownList dropDownList) {
		this.dropDownList = dropDownList;
	}

	/**
	 * Returns true if the contents are an equation; otherwise false.
	 *
	 * @return true if the contents are an equation; otherwise false.
	 */
	public boolean isEquation() {
		return equation;
	}

	/**
	 * Sets to true if the contents are an equation; otherwise false.
	 *
	 * @param value true if the contents are an equation; otherwise false.
	 */
	public void setEquation(boolean value) {
		equation = value;
	}

	/**
	 * Returns true if the content control is a group of content; otherwise false.
	 *
	 * @return true if the content control is a group of content; otherwise false.
	 */
	public boolean isGroup() {
		return group;
	}

	/**
	 * Sets to true if the content control is a group of content; otherwise false.
	 *
	 * @param value true if the content control is a group of content; otherwise false.
	 */
	public void setGroup(boolean value) {
		group = value;
	}

	/**
	 * Returns true if the content control is a picture; otherwise false.
	 *
	 * @return true if the content control is a picture; otherwise false.
	 */
	public boolean isPicture() {
		return picture;
	}

	/**
	 * Sets to true if the content control is a picture; otherwise false.
	 *
	 * @param value true if the content control is a picture; otherwise false.
	 */
	public void setPicture(boolean value) {
		picture = value;
	}

	/**
	 * Returns the text.
	 *
	 * @return the text.
	 */
	public StructuredDocumentTagText getText() {
		return text;
	}

	/**
	 * Sets the text.
	 *
	 * @param text the text.
	 */
	public void setText(StructuredDocumentTagText text) {
		this.text = text;
	}

	/**
	 * Returns true if the content control is rich text.
	 *
	 * @return true if the content control is rich text.
	 */
	public boolean isRichText() {
		return richText;
	}

	/**
	 * Sets to true if the content control is rich text.
	 *
	 * @param value true if the content control is rich text.
	 */
	public void setRichText(boolean value) {
		richText = value;
	}

	/**
	 * Returns the id. Value of -1 indicates there is no unique value.
	 *
	 * @return the id
	 */
	public long getID() {
		return id;
	}

	/**
	 * Sets the id. Value of -1 indicates there is no unique value.
	 *
	 * @param value the value of the ID. Value of -1 indicates there is no unique value.
	 */
	public void setID(long value) {
		id = value;
	}

	/**
	 * Returns the tag of the content control.
	 *
	 * @return the tag of the content control.
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * Sets the tag of the content control.
	 *
	 * @param tag the tag of the content control.
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Returns the checkbox that can be checked or unchecked.
	 *
	 * @return the checkbox that can be checked or unchecked.
	 */
	public StandardDocumentTagCheckBox getCheckBox() {
		return checkBox;
	}

	/**
	 * Sets the checkbox that can be checked or unchecked.
	 *
	 * @param value the checkbox that can be checked or unchecked.
	 */
	public void setCheckBox(StandardDocumentTagCheckBox value) {
		checkBox = value;
	}
}
