// Stand-in for iText's Rectangle: OpenPDF's.
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {
    public Rectangle(com.lowagie.text.Rectangle rect) {
        super(rect);
    }
}
