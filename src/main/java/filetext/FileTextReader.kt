/*
 * Turns a document Uri into plain text. It first copies the bytes into a temp file in the app's
 * external files directory, then picks an extractor by that file's extension. The extension comes
 * from the Uri string, or from the content resolver's MIME type when the string has none of the
 * four known endings. Word files go to the doc or docx extractors, PDFs are read page by page with
 * iText, txt is read line by line, and anything else yields an empty string.
 */
package filetext

import android.content.Context
import android.net.Uri

import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import extractors.DocTextExtractor
import extractors.DocxTextExtractor

class FileTextReader(
	private val context: Context,
	private val coroutineDispatcher: CoroutineDispatcher,
) : FileTextRepository {
	private val contentResolver by lazy { context.contentResolver }



	override suspend fun getTextFromFile(uri: Uri): String = withContext(coroutineDispatcher) {
		// Any Exception or OutOfMemoryError from copying or extracting becomes an empty string,
		// the same value returned for an unknown type.
		return@withContext try {
			var path = uri.uriToPath()
			// A null path, meaning the copy failed, becomes an empty string, so extraction is
			// skipped.
			val result = if ((path ?: "") == "") {
				""
			} else {
				path ?: ""
			}
			if (result != "") {
				when {
					result.lowercase().endsWith(".doc") -> {
						result.docText()
					}
					result.lowercase().endsWith(".docx") -> {
						result.docxText()
					}
					result.lowercase().endsWith(".pdf") -> {
						result.pdfText()
					}
					result.lowercase().endsWith(".txt") -> {
						result.txtText()
					}
					else -> {
						""
					}
				}
			} else {
				""
			}
		} catch (ex: Exception) {
			""
		}catch (ex : OutOfMemoryError)
		{
			""
		}

	}
	private fun uriExtension(name: String): String {
		return if (name.endsWith(".pdf")) {
			".pdf"
		} else if (name.endsWith(".docx")) {
			".docx"
		} else if (name.endsWith(".doc")) {
			".doc"
		} else if (name.endsWith(".txt")) {
			".txt"
		} else {
			""
		}
	}

	/**
	 * Matches by suffix, so application/pdf gives .pdf and text/plain reaches the txt branch.
	 */
	private fun mimeExtension(mime: String?): String {
		return if (mime!!.endsWith("pdf") || mime.endsWith("application/pdf")) {
			".pdf"
		} else if (mime.endsWith("docx") || mime.endsWith("vnd.openxmlformats-officedocument.wordprocessingml.document") ||
			mime.endsWith("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
		) {
			".docx"
		} else if (mime.endsWith("doc") || mime.endsWith("msword") || mime.endsWith("application/msword")) {
			".doc"
		} else if (mime.endsWith("txt") || mime.endsWith("text/plain")) {
			".txt"
		} else {
			""
		}
	}

	// Copies the picked document into the app's external files dir (replacing an earlier temp copy) and returns its path
	private fun Uri.uriToPath(): String? {
		var inputStream: InputStream? = null
		var output: OutputStream? = null
		return try {
			inputStream = contentResolver.openInputStream(this)
			val uriString = this.toString()
			var ext = uriExtension(uriString)
			if (ext == "") {
				ext = mimeExtension(contentResolver.getType(this))
			}
			// Every call for a type writes the same file, e.g. temp.pdf, so an earlier copy is
			// deleted first; with no known type the name is just temp.
			val outputFile = File(
				context.getExternalFilesDir(null),
				File.separator + "temp" + ext)
			if (outputFile.exists()) {
				outputFile.delete()
			}
			output = FileOutputStream(outputFile)
			val buffer = ByteArray(1024)
			var length: Int
			while (inputStream!!.read(buffer).also { length = it } > 0) {
				output.write(buffer, 0, length)
			}
			output.close()
			inputStream.close()
			outputFile.absolutePath
		} catch (e: Exception) {
			try {
				e.printStackTrace()
			} catch (ignored: Exception) {
			}
			null
		} finally {
			// Closes streams left open when the copy throws.
			output?.close()
			inputStream?.close()
		}
	}

	private fun String.docText(): String {
		return DocTextExtractor.extractText(this)
	}

	private fun String.docxText(): String {
		return DocxTextExtractor.extractText(this)
	}

	@Synchronized
	private fun String.pdfText(): String {
		val sb = StringBuilder()
		var pdfFile: PdfReader? = null
		try {
			pdfFile = PdfReader(this)
			// iText pages are numbered from 1; each page's text is trimmed and ended with a
			// newline.
			for (i in 1..pdfFile.numberOfPages) {
				sb.append(PdfTextExtractor.getTextFromPage(pdfFile, i).trim())
				sb.append("\n")
			}
			pdfFile.close()
		} catch (_: Exception) {
			pdfFile?.close()
			return sb.toString()
		}
		return sb.toString()
	}

	@Synchronized
	private fun String.txtText(): String {
		val text = StringBuilder()
		try {
			val file = FileReader(this)
			val br = BufferedReader(file)
			var line: String?
			while ((br.readLine().also { line = it }) != null) {
				text.append(line).append('\n')
			}
			br.close()
		} catch (_: IOException) {


			// A read error mid-file returns the lines read so far.
			return text.toString()
		}
		return text.toString()
	}
}
