/*
 * Characters found in a fixed alphabet are replaced by CharMapper.mapChar(position, style), and
 * all other characters are copied unchanged; generateVariants returns fourteen versions of the
 * text, one for each style from 0 to 13.
 */
package app.encoding

object FontVariantGenerator {
    fun mapWithStyle(input: String, style: Int): String {
        val normalLetters = "abcdefghijklmnopqrstuvwxyz_,;.?!/\\'ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        var result = ""
        for (char in input) {
            val idx = normalLetters.indexOf(char)
            result += if (idx != -1) {
                CharMapper.mapChar(idx, style)
            } else {
                char
            }
        }
        return result
    }

    fun generateVariants(text: String): ArrayList<String> {
        val result = arrayListOf<String>()
        for (i in 0..13) {
            result.add(mapWithStyle(text, i))
        }
        return result
    }
}
