/*
 * Parses the file at the path into an XWPFDocument and takes its full text through
 * XWPFWordExtractor; the file stream is closed in every case, and the extractor once it exists.
 */
package extractors

import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.FileInputStream

/** Text of a Word document (.docx), read with Apache POI. */
object DocxTextExtractor {
    fun extractText(path: String): String =
        FileInputStream(path).use { input -> XWPFWordExtractor(XWPFDocument(input)).use { it.text } }
}
