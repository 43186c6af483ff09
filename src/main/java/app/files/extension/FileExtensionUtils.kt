/*
 * Returns the text after the last dot of a path's file name, or an empty string when there is no
 * name or no dot.
 */
package app.files.extension

import java.nio.file.Path

open class FileExtensionUtils : FileUtilsBase() {
    companion object {
        @JvmStatic
        fun getExtension(path: Path): String {
            // For archive.tar.gz this gives gz; for README it gives an empty string.
            return path.fileName?.toString()?.substringAfterLast('.', "") ?: ""
        }
    }
}
