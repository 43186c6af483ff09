package app.nativead

import android.view.View
import app.chat.ui.LanguageModel
import app.encoding.LanguageRepository

/**
 * Shared settings and small view helpers that the app reaches as AppSettings.*. Each member is
 * written from its callers and hands on to what the app already has (LanguageRepository, ...).
 */
class AppSettings {
    companion object {
        /**
         * The languages the app can show itself in, in LanguageRepository's order, so English is
         * first; titleAbr is the language code that LocaleHelper applies.
         */
        @JvmField
        val languages: List<LanguageModel> =
            LanguageRepository.getLanguages().map { LanguageModel(it.name, it.name, it.flag, it.code) }

        fun setVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        fun hideView(view: View) = setVisible(view, false)
    }
}
