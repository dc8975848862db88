// Stand-in for iText's Image: hands on to OpenPDF's.
package com.itextpdf.text;

import java.io.IOException;

/**
 * Unlike iText's Image, which is a Rectangle and an Element, this only wraps OpenPDF's image.
 */
public class Image {
    final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    public static Image getInstance(String filename) throws DocumentException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(filename));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public int getAlignment() {
        return image.getAlignment();
    }

    public void setAlignment(int alignment) {
        image.setAlignment(alignment);
    }

    public float getPlainWidth() {
        return image.getPlainWidth();
    }

    public float getPlainHeight() {
        return image.getPlainHeight();
    }

    public void scalePercent(float percent) {
        image.scalePercent(percent);
    }

    public void scaleAbsolute(float width, float height) {
        image.scaleAbsolute(width, height);
    }

    public void setAbsolutePosition(float x, float y) {
        image.setAbsolutePosition(x, y);
    }
}
