/*
 * The conversion is a single stateless call and keeps nothing between uses.
 */
package app.encoding

import android.util.Base64

/** "Base64" (position 11 of AppConfig.conversionTypes): the UTF-8 bytes in standard Base64, one line. */
object Base64Encoder {
    /**
     * Example: "hi" gives "aGk=", and empty text gives an empty string.
     */
    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
