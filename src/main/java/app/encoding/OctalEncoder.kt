/*
 * Turns each UTF-16 char into its octal code followed by a space: "Hi" becomes "110 151 ".
 */
package app.encoding

object OctalEncoder {

    fun toOctal(text: String): String {
        val sb = StringBuilder()
        for (ch in text) {
            sb.append(Integer.toOctalString(ch.code))
            sb.append(" ")
        }
        return sb.toString()
    }

}
