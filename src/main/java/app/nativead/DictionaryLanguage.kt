package app.nativead

/** The language a dictionary looks words up in: its name, its code and its flag drawable. */
data class DictionaryLanguage(val name: String, val code: String, val flagRes: Int)
