/*
 * Converts text to lower or upper case under the device's default locale rules.
 */
package app.encoding

import java.util.Locale

object CaseConverter {

    fun toLowerCase(text: String): String{
        return text.lowercase(Locale.getDefault())

    }

    fun toUpperCase(text: String): String{
        return text.uppercase(Locale.getDefault())
    }
}
