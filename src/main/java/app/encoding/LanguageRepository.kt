/*
 * Holds a fixed table of 109 languages in one shared list and looks entries up by code or by name.
 * getLanguages fills the list on its first call and hands back that same list afterwards. Every
 * other method reads through it, so the table is loaded before any lookup runs. getVoiceLanguages
 * narrows the list to entries with a non-empty speech code. Both finders return the entry at
 * position 0, English, when no exact match exists, so a caller always gets a Language back.
 */
package app.encoding

import app.model.Language
import com.raltevo.all.languages.voice.text.document.free.translation.R

object LanguageRepository {
    @JvmField
    val languages = ArrayList<Language>()

    /**
     * Returns the shared list itself, not a copy, so changes made through it or through the field
     * appear in every later call. The List return type only hides the mutating methods from Kotlin
     * callers.
     */
    fun getLanguages(): List<Language> {
        // Only an empty list triggers loading, so the 109 entries are added once; if the list is
        // cleared, it is rebuilt on the next call.
        if (languages.isEmpty()) {
            // English must stay first, because both finders fall back to index 0. The number after
            // each name runs from 0 to 108 and equals the entry's position in the list, so
            // inserting or moving an entry means renumbering every entry after it.
            languages.add(Language("English", 0, R.drawable.ic_english, "en", "en-US"))
            languages.add(Language("Albanian", 1, R.drawable.ic_albania, "sq", "sq"))
            languages.add(Language("Amharic", 2, R.drawable.ic_amharic, "am", ""))
            languages.add(Language("Arabic", 3, R.drawable.ic_arabic, "ar", "ar-SA"))
            languages.add(Language("Armenian", 4, R.drawable.ic_armenian, "hy", ""))
            languages.add(Language("Azerbaijani", 5, R.drawable.ic_azerbaijan, "az", ""))
            languages.add(Language("Basque", 6, R.drawable.ic_basque1, "eu", ""))
            languages.add(Language("Belarusian", 7, R.drawable.ic_belaruse, "be", ""))
            languages.add(Language("Bengali", 8, R.drawable.ic_bengali, "bn", "bn-BD"))
            languages.add(Language("Bosnian", 9, R.drawable.ic_bosnian, "bs", "bs"))
            languages.add(Language("Bulgarian", 10, R.drawable.ic_bulgarian, "bg", ""))
            languages.add(Language("Catalan", 11, R.drawable.ic_catalan, "ca", "ca-ES"))
            languages.add(Language("Cebuano", 12, R.drawable.ic_cebuano, "ceb", ""))
            languages.add(Language("Chichewa", 13, R.drawable.ic_chichewa, "ny", ""))
            // No entry carries a bare "zh", so findByCode("zh") matches neither Chinese entry and
            // returns English; callers must pass "zh-CN" or "zh-TW". Both entries share one
            // drawable.
            languages.add(
                Language(
                    "Chinese(Simplified)",
                    14,
                    R.drawable.ic_chinese,
                    "zh-CN",
                    "cmn-Hans-CN"
                )
            )
            languages.add(
                Language(
                    "Chinese(Traditional)",
                    15,
                    R.drawable.ic_chinese,
                    "zh-TW",
                    "cmn-Hant-TW"
                )
            )
            languages.add(Language("Corsican", 16, R.drawable.ic_corsican, "co", ""))
            languages.add(Language("Croatian", 17, R.drawable.ic_croatian, "hr", "hr"))
            languages.add(Language("Czech", 18, R.drawable.ic_czech, "cs", "cs-CZ"))
            languages.add(Language("Danish", 19, R.drawable.ic_danish, "da", "da-DK"))
            languages.add(Language("Dutch", 20, R.drawable.ic_dutch, "nl", "nl-NL"))
            languages.add(Language("Afrikaans", 21, R.drawable.ic_afrikaans, "af", "af-ZA"))
            languages.add(Language("Esperanto", 22, R.drawable.ic_esperanto, "eo", "eo"))
            languages.add(Language("Estonian", 23, R.drawable.ic_estonian, "et", "et"))
            languages.add(Language("Filipino", 24, R.drawable.ic_filipino, "tl", "tl"))
            languages.add(Language("Finnish", 25, R.drawable.ic_finnish, "fi", "fi-FI"))
            languages.add(Language("French", 26, R.drawable.ic_french, "fr", "fr-FR"))
            languages.add(Language("Frisian", 27, R.drawable.ic_frisian, "fy", ""))
            languages.add(Language("Galician", 28, R.drawable.ic_galician, "gl", ""))
            languages.add(Language("Georgian", 29, R.drawable.ic_georgian, "ka", ""))
            languages.add(Language("German", 30, R.drawable.ic_german, "de", "de-DE"))
            languages.add(Language("Greek", 31, R.drawable.ic_greek, "el", "el-GR"))
            // Several entries reuse one drawable: ic_hindi serves nine entries, ic_sindhi serves
            // Sindhi and Urdu, ic_dutch serves Dutch and Luxembourgish, and ic_afrikaans serves
            // Afrikaans and Xhosa, so an icon does not identify a single language.
            languages.add(Language("Gujarati", 32, R.drawable.ic_hindi, "gu", "gu"))
            languages.add(Language("Haitian Creol", 33, R.drawable.ic_haitian, "ht", ""))
            languages.add(Language("Hausa", 34, R.drawable.ic_hausa, "ha", ""))
            languages.add(Language("Hawaiian", 35, R.drawable.ic_hawaiian, "haw", ""))
            // Hebrew is listed as "iw" and Javanese as "jw", so lookups must use these strings;
            // findByCode("he") matches nothing and returns English.
            languages.add(Language("Hebrew", 36, R.drawable.ic_hebrew, "iw", ""))
            languages.add(Language("Hindi", 37, R.drawable.ic_hindi, "hi", "hi-IN"))
            languages.add(Language("Hmong", 38, R.drawable.ic_hmong, "hmn", ""))
            languages.add(Language("Hungarian", 39, R.drawable.ic_hungary, "hu", "hu-HU"))
            languages.add(Language("Icelandic", 40, R.drawable.ic_icelandic, "is", "is-IS"))
            languages.add(Language("Igbo", 41, R.drawable.ic_igbo, "ig", ""))
            languages.add(Language("Indonesian", 42, R.drawable.ic_indonesian, "id", "id-ID"))
            languages.add(Language("Irish", 43, R.drawable.ic_irish, "ga", ""))
            languages.add(Language("Italian", 44, R.drawable.ic_italian, "it", "it-IT"))
            languages.add(Language("Japanese", 45, R.drawable.ic_japanese, "ja", "ja-JP"))
            languages.add(Language("Javanese", 46, R.drawable.ic_javanese, "jw", "jw"))
            languages.add(Language("Kannada", 47, R.drawable.ic_hindi, "kn", "kn"))
            languages.add(Language("Kazakh", 48, R.drawable.ic_kazakh, "kk", ""))
            languages.add(Language("Khmer", 49, R.drawable.ic_khmer, "km", "km-KH"))
            languages.add(Language("Kinyarwanda", 50, R.drawable.ic_rwanda, "rw", ""))
            languages.add(Language("Korean", 51, R.drawable.ic_korean, "ko", "ko-KR"))
            // findByName compares exact, case-sensitive strings, so a lookup must give this name
            // character for character, with no space before the parenthesis.
            languages.add(Language("Kurdish(Kurmnji)", 52, R.drawable.ic_kurdish, "ku", ""))
            languages.add(Language("Kyrgyz", 53, R.drawable.ic_kyrgyz, "ky", ""))
            languages.add(Language("Lao", 54, R.drawable.ic_laos, "lo", ""))
            languages.add(Language("Latin", 55, R.drawable.ic_latin, "la", "la"))
            languages.add(Language("Latvian", 56, R.drawable.ic_latvian, "lv", "lv-LV"))
            languages.add(Language("Lithuanian", 57, R.drawable.ic_lithuanian, "lt", ""))
            languages.add(Language("Luxembourgish", 58, R.drawable.ic_dutch, "lb", ""))
            languages.add(Language("Macedonian", 59, R.drawable.ic_macedonian, "mk", "mk"))
            languages.add(Language("Malagasy", 60, R.drawable.ic_malagasy, "mg", ""))
            languages.add(Language("Malay", 61, R.drawable.ic_malaysia, "ms", ""))
            languages.add(Language("Malayalam", 62, R.drawable.ic_hindi, "ml", "ml"))
            languages.add(Language("Maltese", 63, R.drawable.ic_maltese, "mt", ""))
            languages.add(Language("Maori", 64, R.drawable.ic_maori, "mi", ""))
            languages.add(Language("Marathi", 65, R.drawable.ic_hindi, "mr", "mr"))
            languages.add(Language("Mongolian", 66, R.drawable.ic_mongolian, "mn", ""))
            languages.add(Language("Myanmar(Burmese)", 67, R.drawable.ic_myanmar, "my", "my"))
            languages.add(Language("Nepali", 68, R.drawable.ic_nepali, "ne", "ne-NP"))
            languages.add(Language("Norwegian", 69, R.drawable.ic_norwegian, "no", "nb-NO"))
            languages.add(Language("Odia(Oriya)", 70, R.drawable.ic_hindi, "or", ""))
            languages.add(Language("Pashto", 71, R.drawable.ic_afghan, "ps", ""))
            languages.add(Language("Persian", 72, R.drawable.ic_persian, "fa", ""))
            languages.add(Language("Polish", 73, R.drawable.ic_polish, "pl", "pl-PL"))
            languages.add(Language("Portuguese", 74, R.drawable.ic_portuguese, "pt", "pt-PT"))
            languages.add(Language("Punjabi", 75, R.drawable.ic_hindi, "pa", ""))
            languages.add(Language("Romanian", 76, R.drawable.ic_romanian, "ro", "ro-RO"))
            languages.add(Language("Russian", 77, R.drawable.ic_russian, "ru", "ru-RU"))
            languages.add(Language("Samoan", 78, R.drawable.ic_samoan, "sm", ""))
            languages.add(Language("Scots Gaeli", 79, R.drawable.ic_scotland, "gd", ""))
            languages.add(Language("Serbian", 80, R.drawable.ic_serbian, "sr", "sr-RS"))
            languages.add(Language("Sesotho", 81, R.drawable.ic_sesotho, "st", ""))
            languages.add(Language("Shona", 82, R.drawable.ic_shona, "sn", ""))
            languages.add(Language("Sindhi", 83, R.drawable.ic_sindhi, "sd", ""))
            languages.add(Language("Sinhala", 84, R.drawable.ic_sinhala, "si", "si-LK"))
            languages.add(Language("Slovak", 85, R.drawable.ic_slovak, "sk", "sk-SK"))
            languages.add(Language("Slovenian", 86, R.drawable.ic_slovenian, "sl", ""))
            languages.add(Language("Somali", 87, R.drawable.ic_somali, "so", ""))
            languages.add(Language("Spanish", 88, R.drawable.ic_spanish, "es", "es-ES"))
            languages.add(Language("Sundanese", 89, R.drawable.ic_sundanese, "su", "su"))
            languages.add(Language("Swahili", 90, R.drawable.ic_swahili, "sw", "sw-TZ"))
            languages.add(Language("Swedish", 91, R.drawable.ic_swedish, "sv", "sv-SE"))
            languages.add(Language("Tajik", 92, R.drawable.ic_tajik, "tg", ""))
            languages.add(Language("Tamil", 93, R.drawable.ic_hindi, "ta", "ta-IN"))
            languages.add(Language("Tatar", 94, R.drawable.ic_tatar, "tt", ""))
            languages.add(Language("Telugu", 95, R.drawable.ic_hindi, "te", "te"))
            languages.add(Language("Thai", 96, R.drawable.ic_thai, "th", "th-TH"))
            languages.add(Language("Turkish", 97, R.drawable.ic_turkish, "tr", "tr-TR"))
            languages.add(Language("Turkmen", 98, R.drawable.ic_turkmen, "tk", ""))
            languages.add(Language("Ukrainian", 99, R.drawable.ic_uk, "uk", "uk"))
            languages.add(Language("Urdu", 100, R.drawable.ic_sindhi, "ur", "ur"))
            languages.add(Language("Uyghur", 101, R.drawable.ic_uyghur, "ug", ""))
            languages.add(Language("Uzbek", 102, R.drawable.ic_uzbek, "uz", ""))
            languages.add(Language("Vietnamese", 103, R.drawable.ic_vietnam, "vi", "vi-VN"))
            languages.add(Language("Welsh", 104, R.drawable.ic_welsh, "cy", "cy"))
            languages.add(Language("Xhosa", 105, R.drawable.ic_afrikaans, "xh", ""))
            languages.add(Language("Yiddish", 106, R.drawable.ic_yiddish, "yi", ""))
            languages.add(Language("Yoruba", 107, R.drawable.ic_yoruba, "yo", ""))
            languages.add(Language("Zulu", 108, R.drawable.ic_zulu, "zu", ""))
        }
        // Every later call skips the block above and returns the already filled list straight
        // away.
        return languages
    }

    // The languages that have a speech code, for the old translator's voice picker.
    fun getVoiceLanguages(): List<Language> = getLanguages().filter { it.speechCode != "" }

    // Falls back to the first language when nothing matches.
    fun findByCode(code: String?): Language {
        // An unknown code finds no equal entry, so indexOfFirst returns -1. Each getLanguages call
        // here only repeats the isEmpty check.
        val index = getLanguages().indexOfFirst { it.code == code }
        // The range check turns -1 into the fallback. For example, findByCode("fr") finds index 26
        // and returns French, while findByCode("FR") gets -1 because == is case-sensitive, and
        // returns English.
        return if (index in 0..<getLanguages().size) getLanguages()[index] else getLanguages()[0]
    }

    // Falls back to the first language when nothing matches.
    fun findByName(name: String?): Language {
        // Names are matched exactly: "French" returns index 26, while "french" or "Chinese
        // (Simplified)" with a space get -1.
        val index = getLanguages().indexOfFirst { it.name == name }
        // The same bounds check as findByCode applies. Because getLanguages never returns an empty
        // list, index 0 always exists.
        return if (index in 0..<getLanguages().size) getLanguages()[index] else getLanguages()[0]
    }
}
