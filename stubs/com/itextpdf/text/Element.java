// Stand-in for iText's Element constants, taken from OpenPDF.
package com.itextpdf.text;

public interface Element {
    int ALIGN_LEFT = com.lowagie.text.Element.ALIGN_LEFT;
}
