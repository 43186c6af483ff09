/*
 * Immutable value record: id, title, description, and two image integers.
 */
package app.melvetra

data class MelveTraModel(
    val id: Int,
    val imageRes: Int,
    val title: String,
    val description: String,
    val profileImage: Int
)
