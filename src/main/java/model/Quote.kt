package model

/** One quote and the drawable it is shown on. */
data class Quote(val text: String, val bgRes: Int)
