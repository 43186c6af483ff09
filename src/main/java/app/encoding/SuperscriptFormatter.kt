/*
 * Replaces each listed character with the one at the same position in a superscript table.
 */
package app.encoding

object SuperscriptFormatter{



    fun toSuperscript(text: String): String {
        var final = ""
        for (char in text){
            var char = char
            // Unlisted characters, such as spaces, give -1 and are appended as they are.
            val index = "abcdefghijklmnopqrstuvwxyz_,;.?!/\\'ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".indexOf(char)
            if (index != - 1){
                val superscript = "ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖqʳˢᵗᵘᵛʷˣʸᶻ_,;.?!/\\'ᴬᴮᶜᴰᴱᶠᴳᴴᴵᴶᴷᴸᴹᴺᴼᴾQᴿˢᵀᵁⱽᵂˣʸᶻ⁰¹²³⁴⁵⁶⁷⁸⁹"
                char = superscript[index]

            }

            final+=char
        }
        return final

    }
}
