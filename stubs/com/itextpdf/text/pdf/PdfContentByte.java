// Stand-in for iText's PdfContentByte: hands on to OpenPDF's.
package com.itextpdf.text.pdf;

import com.itextpdf.text.BaseColor;

/**
 * Only a few of iText's drawing calls are wrapped here, with no path building such as moveTo or
 * lineTo.
 */
public class PdfContentByte {
    private final com.lowagie.text.pdf.PdfContentByte cb;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte cb) {
        this.cb = cb;
    }

    public void setGState(PdfGState gState) {
        cb.setGState(gState.state);
    }

    public void beginText() {
        cb.beginText();
    }

    public void setFontAndSize(BaseFont font, float size) {
        cb.setFontAndSize(font.font, size);
    }

    public void showTextAligned(int alignment, String text, float x, float y, float rotation) {
        cb.showTextAligned(alignment, text, x, y, rotation);
    }

    public void setColorFill(BaseColor color) {
        cb.setColorFill(color.color);
    }

    public void endText() {
        cb.endText();
    }

    public void stroke() {
        cb.stroke();
    }
}
