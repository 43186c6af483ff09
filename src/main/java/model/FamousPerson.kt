package model

/**
 * A famous person of the quotes screen: portrait, name and quotes. app.model.SybeRel (portrait and
 * name) is the same shape; its callers use this class.
 */
data class FamousPerson(val imageRes: Int, val name: String, val quotes: List<Quote>)
