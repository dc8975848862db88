// Stand-in for iText's DocumentException (iText is AGPL; this stand-in hands on to OpenPDF).
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
