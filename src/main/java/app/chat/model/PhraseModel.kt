/*
 * The two flags are declared in the class body, so they stay out of equals, hashCode, copy and
 * toString.
 */
package app.chat.model

/**
 * One phrase row: title is the phrase in the "from" language, text the same phrase in the "to"
 * language. isSelected marks the picked row, isSpeaking the row being read aloud.
 */
data class PhraseModel(val title: String, val text: String) {
    var isSelected = false
    var isSpeaking = false
}
