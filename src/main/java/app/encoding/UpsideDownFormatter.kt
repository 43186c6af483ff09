/*
 * Swaps each listed character for its flipped counterpart by table position, then reverses the
 * whole result.
 */
package app.encoding

object UpsideDownFormatter{



    fun toUpsideDown(text: String): String {
        var final = ""
        for (i in text){
            var char = i
            // Unlisted characters, such as spaces, keep themselves but still change place during
            // the reversal.
            val index = "abcdefghijklmnopqrstuvwxyz_,;.?!/\\'ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".indexOf(char)
            if (index != - 1){
                val downside = "ɐqɔpǝɟbɥıظʞlɯuodbɹsʇnʌʍxʎz‾'؛˙¿¡/\\,∀qϽᗡƎℲƃHIſʞ˥WNOԀὉᴚS⊥∩ΛMXʎZ0ƖᄅƐㄣϛ9ㄥ86"
                char = downside[index]

            }

            final += char
        }
        // flipped text is read from the other end
        final = StringBuilder(final).reverse().toString()

        return final

    }
}
