// Stand-in for iText's Document: hands on to OpenPDF's.
package com.itextpdf.text;

public class Document {
    public final com.lowagie.text.Document document;
    private final Rectangle pageSize;

    public Document(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        this.pageSize = pageSize;
        document = new com.lowagie.text.Document(pageSize, marginLeft, marginRight, marginTop, marginBottom);
    }

    public Rectangle getPageSize() {
        return pageSize;
    }

    public void open() {
        document.open();
    }

    public boolean newPage() {
        return document.newPage();
    }

    /**
     * Only an Image can be added here, whereas iText's Document.add takes any Element.
     */
    public boolean add(Image image) throws DocumentException {
        try {
            return document.add(image.image);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void close() {
        document.close();
    }
}
