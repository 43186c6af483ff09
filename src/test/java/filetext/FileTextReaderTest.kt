/*
 * Tests FileTextReader.getTextFromFile on files made in a temporary folder. The files are a
 * two-page PDF from PDFBox, a DOCX from POI, a hand-built Word 97 DOC, a plain text file and one
 * with an unknown extension. read wraps each file in a file Uri and blocks until the text comes
 * back. A file placed in the app's external files directory first must still exist after all the
 * reads.
 */
package filetext

import android.app.Application
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileTextReaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val reader = FileTextReader(context, Dispatchers.IO)

    private fun read(file: File) = runBlocking { reader.getTextFromFile(Uri.fromFile(file)) }

    @Test
    fun readsTextOfPdfDocxDocAndTxtAndKeepsTheAppsOtherFiles() {
        val kept = File(context.getExternalFilesDir(null), "notes.txt").apply { writeText("mine") }

        val pdf = folder.newFile("a.pdf")
        PDDocument().use { doc ->
            for (line in listOf("First page", "Second page")) {
                // Each line goes on its own page, at the same spot in 12-point Helvetica, so the
                // expected text is one line per page, each ending in a newline.
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use {
                    it.beginText()
                    it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                    it.newLineAtOffset(72f, 700f)
                    it.showText(line)
                    it.endText()
                }
            }
            doc.save(pdf)
        }
        assertEquals("First page\nSecond page\n", read(pdf))

        val docx = folder.newFile("b.docx")
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("Hello docx")
            docx.outputStream().use(doc::write)
        }
        // Word text is compared after trim, so only the words themselves are checked.
        assertEquals("Hello docx", read(docx).trim())

        val doc = folder.newFile("c.doc")
        // The carriage return ends the paragraph in the Word text, and trim drops it again.
        writeWord97(doc, "Hello doc\r")
        assertEquals("Hello doc", read(doc).trim())

        val txt = folder.newFile("d.txt").apply { writeText("one\ntwo") }
        // Each line comes back followed by a newline, so the last one gains one.
        assertEquals("one\ntwo\n", read(txt))

        // An extension the reader does not handle gives an empty string.
        assertEquals("", read(folder.newFile("e.xyz")))
        assertTrue(kept.exists())
    }

    /**
     * The smallest Word 97 file POI's WordExtractor reads: a FIB, one text piece (UTF-16), one
     * section and one character run with default properties.
     */
    private fun writeWord97(file: File, text: String) {
        // n counts UTF-16 units, two bytes each in the text written below.
        val n = text.length
        val main = ByteBuffer.allocate(2048).order(ByteOrder.LITTLE_ENDIAN)
        val table = ByteBuffer.allocate(1200).order(ByteOrder.LITTLE_ENDIAN)
        main.putShort(0, 0xA5EC.toShort()).putShort(2, 0xC1).putShort(10, 0x0200) // Word 97, 1Table
        main.putShort(32, 14).putShort(62, 22).putInt(76, n).putShort(152, 0x5D)  // ccpText
        fun fcLcb(index: Int, fc: Int, lcb: Int) = main.putInt(154 + index * 8, fc).putInt(158 + index * 8, lcb)
        fcLcb(1, 0, 20)       // style sheet: no styles
        fcLcb(6, 1100, 20)    // sections
        fcLcb(12, 1130, 12)   // character runs
        fcLcb(31, 512, 544)   // document properties
        fcLcb(33, 64, 21)     // piece table
        // The text starts at byte 1024 of the main stream. For "Hello doc\r", n is 10, so the text
        // fills bytes 1024 to 1043, and the bounds written as 1024 + 2 * n below come to 1044.
        text.forEachIndexed { i, c -> main.putChar(1024 + 2 * i, c) }
        main.putInt(1536, 1024).putInt(1540, 1024 + 2 * n).put(2047, 1) // one run, page 3
        table.put(64, 2).putInt(65, 16).putInt(73, n).putInt(79, 1024)
        table.putInt(1104, n).putInt(1110, -1)
        table.putInt(1130, 1024).putInt(1134, 1024 + 2 * n).putInt(1138, 3)
        // Both buffers are written whole, as streams named WordDocument and 1Table, into one OLE2
        // container file.
        POIFSFileSystem().use { fs ->
            fs.createDocument(main.array().inputStream(), "WordDocument")
            fs.createDocument(table.array().inputStream(), "1Table")
            file.outputStream().use(fs::writeFilesystem)
        }
    }
}
