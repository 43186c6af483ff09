package conversation

/** Page 0 of TranslatorActivity is the same text translation page as the home screen's first tab. */
typealias TranslationFragment = translation.TranslationFragment
