/*
 * Joins three lists of text entries (Def, Syn and Exp) into one string each and stores each string
 * in an AppSettings slot chosen by index. It then reads each slot back and translates it through
 * TranslateRepository. All of this runs on the injected dispatcher, and the three translations
 * come back as one string separated by "#@". The writing and reading steps share state only
 * through AppSettings, so each section must be stored before storedDef, storedSyn or storedExp
 * reads it.
 */
package app.translate

import android.text.TextUtils
import app.nativead.AppSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TranslateListImpl(
    private val translateRepository: TranslateRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : TranslateListRepository {
    /**
     * Each section goes through the same steps in turn: join, store, read back, translate. Any
     * Exception, including cancellation, is caught here, so callers never see a failure, only
     * empty sections in the result.
     */
    override suspend fun translateListText(
        apiModelListDef: MutableList<String>,
        apiModelListSyn: MutableList<String>,
        apiModelListExp: MutableList<String>,
        index: Int,
        fromLangCode: String,
        toLangCode: String
    ): String {
        // The empty starting values fill the slots of untranslated sections in the result
        // "def#@syn#@exp". For example, with nothing stored for Syn, the result is "D#@#@E", where
        // D and E are the other two translations.
        var translatedDef : String? = ""
        var translatedSyn : String? = ""
        var translatedExp : String? = ""

        return withContext(coroutineDispatcher) {
            try {

                // Non-empty entries are joined with "\n|||\n" between them, and empty ones are
                // dropped. An empty builder means nothing has been appended yet, so the first kept
                // entry gets no separator. For example, ["a", "", "b"] gives "a\n|||\nb", and an
                // empty or all-empty list gives "".
                var dStringBuilder : StringBuilder = StringBuilder()
                if (apiModelListDef.isNotEmpty()) {
                    for (i in apiModelListDef.indices) {
                        if(apiModelListDef[i] != "" && !TextUtils.isEmpty(apiModelListDef[i])){
                            if(dStringBuilder.toString() == "") {
                                dStringBuilder.append(apiModelListDef[i])
                            }else{
                                dStringBuilder.append("\n|||\n")
                                dStringBuilder.append(apiModelListDef[i])
                            }
                        }
                    }
                }

                // Index 1 and index 2 each write their own slot, and every other value, including
                // 0 or negatives, shares the default slot. An empty string is stored too, which
                // replaces any earlier value in that slot.
                when (index) {
                    1 -> AppSettings.setModel1Def(dStringBuilder.toString())
                    2 -> AppSettings.setModel2Def(dStringBuilder.toString())
                    else -> AppSettings.setDefaultModelDef(dStringBuilder.toString())
                }

                // This is the same join as for Def, applied to the Syn entries.
                var sStringBuilder : StringBuilder = StringBuilder()
                if (apiModelListSyn.isNotEmpty()) {
                    for (i in apiModelListSyn.indices) {
                        if(apiModelListSyn[i] != "" && !TextUtils.isEmpty(apiModelListSyn[i])){
                            if(sStringBuilder.toString() == "") {
                                sStringBuilder.append(apiModelListSyn[i])
                            }else{
                                sStringBuilder.append("\n|||\n")
                                sStringBuilder.append(apiModelListSyn[i])
                            }
                        }
                    }
                }

                when (index) {
                    1 -> AppSettings.setModel1Syn(sStringBuilder.toString())
                    2 -> AppSettings.setModel2Syn(sStringBuilder.toString())
                    else -> AppSettings.setDefaultModelSyn(sStringBuilder.toString())
                }

                var eStringBuilder : StringBuilder = StringBuilder()
                if (apiModelListExp.isNotEmpty()) {
                    for (i in apiModelListExp.indices) {
                        if(apiModelListExp[i] != "" && !TextUtils.isEmpty(apiModelListExp[i])){
                            if(eStringBuilder.toString() == "") {
                                eStringBuilder.append(apiModelListExp[i])
                            }else{
                                eStringBuilder.append("\n|||\n")
                                eStringBuilder.append(apiModelListExp[i])
                            }
                        }
                    }
                }

                when (index) {
                    1 -> AppSettings.setModel1Exp(eStringBuilder.toString())
                    2 -> AppSettings.setModel2Exp(eStringBuilder.toString())
                    else -> AppSettings.setDefaultModelExp(eStringBuilder.toString())
                }

                // Only the source code is mapped: "pt-BR" becomes "pt", while a "pt-BR" target is
                // passed on unchanged.
                var sourceLangCode : String = if(fromLangCode == "pt-BR") "pt" else fromLangCode

                // The text is read back from the slot just written rather than taken from the
                // builder. An empty slot skips translateWithLangCodes and leaves that section
                // empty.
                if(storedDef(index) != ""){
                    translatedDef = translateRepository.translateWithLangCodes(
                        text = storedDef(index),
                        fromLangCode = sourceLangCode ,
                        toLangCode = toLangCode
                    )
                }

                if(storedSyn(index) != ""){
                    translatedSyn = translateRepository.translateWithLangCodes(
                        text = storedSyn(index),
                        fromLangCode =  sourceLangCode ,
                        toLangCode = toLangCode
                    )
                }

                if(storedExp(index) != ""){
                    translatedExp = translateRepository.translateWithLangCodes(
                        text = storedExp(index),
                        fromLangCode =  sourceLangCode ,
                        toLangCode = toLangCode
                    )
                }



            } catch (e: Exception) {
                // Keep whatever was translated before the failure
            }

            "$translatedDef#@$translatedSyn#@$translatedExp" // Return translated text
        }
    }

    /**
     * Reads the Def slot with the same index mapping as the writes: 1 and 2 have their own slots,
     * and any other value reads the default slot.
     */
    fun storedDef(i : Int) : String  {
        var t = ""

        when (i) {
            1 -> t = AppSettings.getModel1Def()
            2 -> t = AppSettings.getModel2Def()
            else -> t = AppSettings.getDefaultModelDef()
        }

        return t

    }

    /**
     * The Syn counterpart of storedDef, using the same index mapping.
     */
    fun storedSyn(i : Int) : String {
        var t = ""

        when (i) {
            1 -> t = AppSettings.getModel1Syn()
            2 -> t = AppSettings.getModel2Syn()
            else -> t = AppSettings.getDefaultModelSyn()
        }


        return t

    }

    /**
     * The Exp counterpart of storedDef, using the same index mapping.
     */
    fun storedExp(i : Int): String  {
        var t = ""

        when (i) {
            1 -> t = AppSettings.getModel1Exp()
            2 -> t = AppSettings.getModel2Exp()
            else -> t = AppSettings.getDefaultModelExp()
        }


        return t
    }
}
