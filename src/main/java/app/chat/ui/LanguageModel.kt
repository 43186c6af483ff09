/*
 * Mutable data class for one language entry: two texts, an Int image and a comparison key.
 */
package app.chat.ui

data class LanguageModel(
    var title: String,

    var subName: String,

    var image: Int,

    // Used to compare selection and highlight
    var titleAbr: String
) {
    override fun toString(): String {
        return "AppLanguageModel(title=$title, subName=$subName, image=$image, titleAbr=$titleAbr)"
    }
}
