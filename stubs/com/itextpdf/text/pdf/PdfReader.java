// Stand-in for iText 5's PdfReader (com.itextpdf.text.pdf), which is AGPL-licensed: only the members
// the app calls (FileTextReader), handing on to Apache PDFBox.
package com.itextpdf.text.pdf;

import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfReader {
    /** The PDFBox document behind this reader (read by the PdfTextExtractor stand-in). */
    public final PDDocument document;

    public PdfReader(String filename) throws IOException {
        document = Loader.loadPDF(new File(filename));
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    public void close() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }
}
