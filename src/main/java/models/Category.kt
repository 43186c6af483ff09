package models

/** One phrase category: its icon, its name (a string resource) and that name's text. */
data class Category(val imageRes: Int, val name: Int, val title: String)
