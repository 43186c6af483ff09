/*
 * Translates three string lists with one request per list. Each list's non-empty entries are
 * joined with a separator, written to an AppSettings slot chosen by type, then read back from that
 * slot and passed to ServerHitRepository.translate. The target language decides the separator and
 * sets a flag kept on the instance, and that flag is returned so the caller knows how to split the
 * results. The three translations are joined with "#@". The write must come before the read-back,
 * because the text sent to translate is whatever AppSettings returns for the slot.
 */
package app.translation

import android.text.TextUtils
import app.model.LanguageEntry
import app.nativead.AppSettings
import app.repository.ServerHitRepository
import app.repository.TranslateListRepository
import com.raltevo.all.languages.voice.text.document.free.translation.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Joins each of three lists, stores the joined text in AppSettings under a slot picked by type,
 * reads it back, and translates it from sourceLangCode to selectedLanguage.
 */
class ListTranslationRepositoryImpl(
    val serverHitRepository: ServerHitRepository,
    val coroutineDispatcher: CoroutineDispatcher,
) : TranslateListRepository {

    /**
     * Placed between joined entries. It starts as "@" and is only ever changed to "===", never
     * back. After one call targets a listed language, later calls on the same instance keep using
     * "===" for every language.
     */
    var separator = "@"

    /**
     * Becomes true when "===" is chosen and is returned as the pair's second value. Like
     * separator, it is never reset to false.
     */
    var separatorSet = false

    override suspend fun translateListText(
        first_list: List<String>,
        second_list: List<String>,
        third_list: List<String>,
        type: Int,
        sourceLangCode: String,
        selectedLanguage: String
    ): Pair<String, Boolean> {
        // The AppSettings writes and the translate requests run on the injected dispatcher.
        return withContext(coroutineDispatcher) {
            // Each part stays empty if its list joined to nothing, or if an exception was thrown
            // before its translation finished.
            var first = ""
            var second = ""
            var third = ""
            try {
                // These languages get a longer separator between the joined entries
                when (selectedLanguage) {
                    "az", "be", "cy", "eo", "et", "fa", "ha", "ja",
                    "kk", "km", "ko", "ky", "lo", "lt", "lv", "mi",
                    "mk", "mn", "ms", "mt", "my", "or", "pa", "pl",
                    "ps", "rw", "sd", "si", "sm", "so", "sr", "sw",
                    "ta", "te", "tg", "tt", "ug", "uk", "vi", "yi",
                    "yo", "ceb", "haw", "zh-CN", "zh-TW" -> {
                        separator = "==="
                        separatorSet = true
                    }
                }
                // Entries that TextUtils.isEmpty reports as empty are skipped. The separator is
                // added only before kept entries after the first. For example, ["a","","b"] with
                // "@" gives "a@b", while an empty list or all-empty entries give "".
                var consolidatedString = ""
                if (!first_list.isEmpty()) {
                    for (eachString in first_list) {
                        if (!TextUtils.isEmpty(eachString)) {
                            if (consolidatedString == "") {
                                consolidatedString = "$consolidatedString$eachString"
                            } else {
                                consolidatedString =
                                    "$consolidatedString$separator$eachString"
                            }
                        }
                    }
                }
                // Types 1 and 2 have their own slots, and any other value, including 0 or a
                // negative, goes to the default slot. getFirstListText uses the same mapping, so
                // the read-back reaches the slot written here.
                when (type) {
                    1 -> {
                        AppSettings.setFirstListTypeOne(consolidatedString)
                    }
                    2 -> {
                        AppSettings.setFirstListTypeTwo(consolidatedString)
                    }
                    else -> {
                        AppSettings.setFirstListDefault(consolidatedString)
                    }
                }

                // Cleared so the second list does not start with the first list's joined text.
                consolidatedString = ""
                if (!second_list.isEmpty()) {
                    for (eachString in second_list) {
                        if (!TextUtils.isEmpty(eachString)) {
                            if (consolidatedString == "") {
                                consolidatedString = "$consolidatedString$eachString"
                            } else {
                                consolidatedString =
                                    "$consolidatedString$separator$eachString"
                            }
                        }
                    }
                }
                when (type) {
                    1 -> {
                        AppSettings.setSecondListTypeOne(consolidatedString)
                    }
                    2 -> {
                        AppSettings.setSecondListTypeTwo(consolidatedString)
                    }
                    else -> {
                        AppSettings.setSecondListDefault(consolidatedString)
                    }
                }

                // Cleared again for the third list, which is joined and stored the same way.
                consolidatedString = ""
                if (!third_list.isEmpty()) {
                    for (eachString in third_list) {
                        if (!TextUtils.isEmpty(eachString)) {
                            if (consolidatedString == "") {
                                consolidatedString = "$consolidatedString$eachString"
                            } else {
                                consolidatedString =
                                    "$consolidatedString$separator$eachString"
                            }
                        }
                    }
                }
                when (type) {
                    1 -> {
                        AppSettings.setThirdListTypeOne(consolidatedString)
                    }
                    2 -> {
                        AppSettings.setThirdListTypeTwo(consolidatedString)
                    }
                    else -> {
                        AppSettings.setThirdListDefault(consolidatedString)
                    }
                }
                // Only the fifth argument carries a language code. The others are fixed values:
                // empty strings, zero and the app icon.
                val targetLanguageObject = LanguageEntry(
                    "",
                    0,
                    R.drawable.app_icon,
                    "",
                    selectedLanguage,
                )
                // "pt-BR" is sent as plain "pt"; every other source code is passed unchanged.
                val sourceLanguageObject = LanguageEntry(
                    "",
                    0,
                    R.drawable.app_icon,
                    "",
                    if (sourceLangCode == "pt-BR") "pt" else sourceLangCode,
                )
                // A slot that reads back as "" is skipped, so no request is sent for an empty list
                // and its part of the result stays "".
                var resultText = getFirstListText(type)
                if (resultText != "") {
                    // Requests run in order: first, second, third. An exception in one skips the
                    // later ones and lands in the catch below.
                    first = serverHitRepository.translate(
                        resultText,
                        targetLanguageObject,
                        sourceLanguageObject
                    )

                }
                resultText = getSecondListText(type)
                if (resultText != "") {
                    second = serverHitRepository.translate(
                        resultText,
                        targetLanguageObject,
                        sourceLanguageObject
                    )
                }
                resultText = getThirdListText(type)
                if (resultText != "") {
                    third = serverHitRepository.translate(
                        resultText,
                        targetLanguageObject,
                        sourceLanguageObject
                    )
                }
            } catch (ex: Exception) {
                // On failure the parts translated so far are returned, the rest stay empty
            }
            // Parts are joined as first#@second#@third. For example, an empty second list gives
            // "hola#@#@adiós". The boolean is the instance's separatorSet at return time.
            return@withContext Pair<String, Boolean>(
                "$first#@$second#@$third", separatorSet
            )
        }
    }

    /**
     * Returns the first-list slot for type: 1 maps to TypeOne, 2 to TypeTwo, and any other value
     * to Default. This matches the write mapping in translateListText.
     */
    private fun getFirstListText(type: Int): String {
        if (type != 1) {
            if (type != 2) {
                return AppSettings.getFirstListDefault()
            }
            return AppSettings.getFirstListTypeTwo()
        }
        return AppSettings.getFirstListTypeOne()
    }

    /**
     * Same type-to-slot mapping as getFirstListText, applied to the second-list slots.
     */
    private fun getSecondListText(type: Int): String {
        if (type != 1) {
            if (type != 2) {
                return AppSettings.getSecondListDefault()
            }
            return AppSettings.getSecondListTypeTwo()
        }
        return AppSettings.getSecondListTypeOne()
    }

    /**
     * Same type-to-slot mapping as getFirstListText, applied to the third-list slots.
     */
    private fun getThirdListText(type: Int): String {
        if (type != 1) {
            if (type != 2) {
                return AppSettings.getThirdListDefault()
            }
            return AppSettings.getThirdListTypeTwo()
        }
        return AppSettings.getThirdListTypeOne()
    }
}
