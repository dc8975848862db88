// Stand-in for iText's PdfGState: hands on to OpenPDF's.
package com.itextpdf.text.pdf;

public class PdfGState {
    final com.lowagie.text.pdf.PdfGState state = new com.lowagie.text.pdf.PdfGState();

    public void setFillOpacity(float opacity) {
        state.setFillOpacity(opacity);
    }
}
