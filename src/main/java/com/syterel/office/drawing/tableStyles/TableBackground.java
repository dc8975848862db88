package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.EffectReference;
import com.syterel.office.drawing.FillEffect;
import com.syterel.office.drawing.FillReference;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Background of a table style, read from and written as a:tblBg. Each of the four parts is
 * optional and may be null.
 */
public class TableBackground {

	private Effect effect;
	private EffectReference effectReference;
	private FillEffect fillEffect;
	private FillReference fillReference;

	public TableBackground() {

	}

	/**
	 * Expects the reader to be positioned on the a:tblBg start element; returns with it left on
	 * the matching end element.
	 */
	TableBackground(InternalXMLStreamReader reader) throws XMLStreamException {
		readTableBackgroundChildren(reader);
	}

	/**
	 * Reads effect, effectRef, fill and fillRef in any order. A repeated child replaces the
	 * earlier one, and unknown children are stepped over.
	 */
	private void readTableBackgroundChildren(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effect = new Effect(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				effectReference = new EffectReference(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				fillEffect = new FillEffect(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				fillReference = new FillReference(reader);
			}

			// Tested after the child branches so that an end tag left by a child parser is also
			// seen before the reader advances.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblBg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public TableBackground clone() {
		TableBackground tableBackground = new TableBackground();

		if (effect != null) {
			tableBackground.effect = effect.clone();
		}

		if (effectReference != null) {
			tableBackground.effectReference = effectReference.clone();
		}

		if (fillEffect != null) {
			tableBackground.fillEffect = fillEffect.clone();
		}

		if (fillReference != null) {
			tableBackground.fillReference = fillReference.clone();
		}

		return tableBackground;
	}

	@Override
	public String toString() {
		// Fill parts are written before effect parts, each direct value before its theme
		// reference, regardless of the order in which they were read. With nothing set the element
		// is empty.
		String str = "<a:tblBg>";

		if (fillEffect != null) {
			str += fillEffect.toString();
		}

		if (fillReference != null) {
			str += fillReference.toString();
		}

		if (effect != null) {
			str += effect.toString();
		}

		if (effectReference != null) {
			str += effectReference.toString();
		}

		str += "</a:tblBg>";

		return str;
	}

	/**
	 * Gets the effect to apply to the background of the table style.
	 */
	public Effect getEffect() {
		return effect;
	}

	/**
	 * Sets the effect to apply to the background of the table style.
	 */
	public void setEffect(Effect value) {
		this.effect = value;
	}

	/**
	 * Gets the reference to an effect style located within a theme to apply to elements contained in the table.
	 */
	public EffectReference getEffectReference() {
		return effectReference;
	}

	/**
	 * Sets the reference to an effect style located within a theme to apply to elements contained in the table.
	 */
	public void setEffectReference(EffectReference value) {
		this.effectReference = value;
	}

	/**
	 * Gets the fill to apply to the background of the table style.
	 */
	public FillEffect getFillEffect() {
		return fillEffect;
	}

	/**
	 * Sets the fill to apply to the background of the table style.
	 */
	public void setFillEffect(FillEffect value) {
		this.fillEffect = value;
	}

	/**
	 * Gets the reference to a fill style located within a theme that should be used as the background fill.
	 */
	public FillReference getFillReference() {
		return fillReference;
	}

	/**
	 * Sets the reference to a fill style located within a theme that should be used as the background fill.
	 */
	public void setFillReference(FillReference value) {
		this.fillReference = value;
	}

}
