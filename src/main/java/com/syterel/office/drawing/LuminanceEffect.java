/*
 * Reads the brightness and contrast attributes of a DrawingML lum element, keeps them as integers,
 * and writes them back as a self-closing element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LuminanceEffect
{
	/**
	 * Integer.MIN_VALUE marks an attribute as absent. toString leaves out any value still equal to
	 * it, so passing it to a setter removes that attribute.
	 */
	private int brightness = Integer.MIN_VALUE;
	private int contrast = Integer.MIN_VALUE;
	
	public LuminanceEffect() {
		
	}
	
	LuminanceEffect(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}
	
	/**
	 * Attributes are read while the reader sits on the start tag, before the loop advances. A
	 * non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		String bright = reader.get().getAttributeValue(null, "bright");
		String contrastValue = reader.get().getAttributeValue(null, "contrast");
		
		if (bright != null && bright.length() > 0) {
			brightness = Integer.parseInt(bright);
		}
		
		if (contrastValue != null && contrastValue.length() > 0) {
			contrast = Integer.parseInt(contrastValue);
		}
				
		// Steps forward until the closing lum tag and leaves the reader on it for the caller.
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public LuminanceEffect clone() {
		LuminanceEffect luminanceEffect = new LuminanceEffect();
		luminanceEffect.brightness = this.brightness;
		luminanceEffect.contrast = this.contrast;
		return luminanceEffect;
	}
	
	@Override
	public String toString() {
		String text = "";

		text = "<a:lum";

		// For example, brightness 20000 with contrast unset yields <a:lum bright="20000"/>.
		if (brightness > Integer.MIN_VALUE) {
			text += " bright=\"" + brightness + "\"";
		}

		if (contrast > Integer.MIN_VALUE) {
			text += " contrast=\"" + contrast + "\"";
		}

		text += "/>";

		return text;
	}

	public int getBrightness() 
	{
		return brightness;
	}
	
	public void setBrightness(int brightness) 
	{
		this.brightness = brightness;
	}
	
	public int getContrast() 
	{
		return contrast;
	}
	
	public void setContrast(int contrast) 
	{
		this.contrast = contrast;
	}
}
