/*
 * Opens the file at the path, reads all its text through WordExtractor, and closes the extractor
 * and the stream even if reading throws.
 */
package extractors

import org.apache.poi.hwpf.extractor.WordExtractor
import java.io.FileInputStream

/** Text of a Word 97-2003 document (.doc), read with Apache POI. */
object DocTextExtractor {
    fun extractText(path: String): String =
        FileInputStream(path).use { input -> WordExtractor(input).use { it.text } }
}
