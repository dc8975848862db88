// Stand-in for AndroidPdfViewer's PDFView (its renderer is native): opens the file with OpenPDF and shows the page count; draws no page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;

public class PDFView extends FrameLayout {

    private final TextView pageCountView;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageCountView = new TextView(context);
        addView(pageCountView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * These options are only returned here and change nothing, since no page is drawn;
         * AndroidPdfViewer applies them to how it shows the pages.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            int pageCount = 0;
            try {
                PdfReader reader = new PdfReader(file.getAbsolutePath());
                pageCount = reader.getNumberOfPages();
                reader.close();
            } catch (IOException | RuntimeException ignored) {
            }
            pageCountView.setText("共" + pageCount + "页");
        }
    }
}
