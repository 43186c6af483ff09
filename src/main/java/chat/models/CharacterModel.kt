/*
 * Holds one character's id, two image ints, text fields and its category.
 */
package chat.models

import app.nativead.AppSettings

data class CharacterModel(
    val characterId: Long,
    val mainImage: Int,
    val subImage: Int,
    val name: String,
    val des: String,
    val fakeText: String,
    val category: AppSettings.Category
)
