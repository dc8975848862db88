// Stand-in for iText's BaseColor over the java.awt.Color that OpenPDF takes.
package com.itextpdf.text;

import java.awt.Color;

public class BaseColor {
    public static final BaseColor GRAY = new BaseColor(Color.GRAY);

    public final Color color;

    private BaseColor(Color color) {
        this.color = color;
    }
}
