/*
 * Replaces each listed character with the one at the same position in a subscript table.
 */
package app.encoding

object SubscriptFormatter{



    fun toSubscript(text: String): String {
        var final = ""
        for (i in text){
            var char = i
            // Characters absent here, such as spaces, get -1 and pass through unchanged.
            val index = "abcdefghijklmnopqrstuvwxyz_,;.?!/\\'ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".indexOf(char)
            if (index != - 1){
                val subscript = "ₐbcdₑfgₕᵢⱼₖₗₘₙₒₚqᵣₛₜᵤᵥwₓyz_,;.?!/\\'ₐBCDₑFGₕᵢⱼₖₗₘₙₒₚQᵣₛₜᵤᵥWₓYZ₀₁₂₃₄₅₆₇₈₉"
                char = subscript[index]

            }

            final += char
        }

        return final

    }
}
