// Stand-in for iText 5's PdfTextExtractor (com.itextpdf.text.pdf.parser), which is AGPL-licensed: the one
// member the app calls (FileTextReader), handing on to Apache PDFBox's PDFTextStripper.
package com.itextpdf.text.pdf.parser;

import com.itextpdf.text.pdf.PdfReader;
import java.io.IOException;
import org.apache.pdfbox.text.PDFTextStripper;

public final class PdfTextExtractor {
    private PdfTextExtractor() {
    }

    /** Text of one page; pages are numbered from 1. */
    public static String getTextFromPage(PdfReader reader, int pageNumber) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(pageNumber);
        stripper.setEndPage(pageNumber);
        return stripper.getText(reader.document);
    }
}
