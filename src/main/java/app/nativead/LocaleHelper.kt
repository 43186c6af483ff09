/*
 * Wraps a context so its resources use the language chosen in AppPrefs. When the saved entry's
 * abbreviation is empty, it picks a supported system language and saves it. applySavedLanguage
 * resolves the language tag, then applyLocale either builds a configuration context on API 24 and
 * up or updates the existing resources on older versions. On any error it returns the context
 * unchanged.
 */
package app.nativead

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.annotation.RequiresApi
import app.storage.AppPrefs
import java.util.Locale

object LocaleHelper {
    /**
     * A null context comes back as null, and preferences are not touched.
     */
    fun applySavedLanguage(baseContext: Context?): Context? {
        var context = baseContext
        if (context != null) {
            val appPrefs = AppPrefs(context)
            var languageTag =
                AppSettings.languages[appPrefs.getSelectedLanguage()].titleAbr
            if (languageTag == "") {
                languageTag = Locale.getDefault().language
                // Keeps only the part before the first hyphen, so "pt-BR" would become "pt".
                if (languageTag.contains("-")) {
                    languageTag =
                        languageTag.substring(0, languageTag.indexOf("-"))
                }
                var langIndex = -1
                for (i in AppSettings.languages.indices) {
                    if (AppSettings.languages[i].titleAbr == languageTag) {
                        langIndex = i
                        break
                    }
                }
                // Unsupported system language: fall back to English at the first entry
                if (langIndex == -1) {
                    languageTag = "en"
                    langIndex = 0
                }
                // Saves the resolved index, so later calls take the saved entry directly.
                appPrefs.setSelectedLanguage(langIndex)
            }
            context = applyLocale(context, languageTag)
        }
        return context
    }

    private fun applyLocale(context: Context, languageTag: String): Context {
        return try {
            // Build.VERSION_CODES.N is API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createLocaleContext(context, languageTag)
            } else {
                updateLocaleLegacy(context, languageTag)
            }
        } catch (_: Exception) {
            context
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun createLocaleContext(context: Context, languageTag: String): Context {
        val locale = Locale(languageTag)
        // This also changes the process-wide default locale, not just this context's
        // configuration.
        Locale.setDefault(locale)

        var config =
            context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        return context.createConfigurationContext(
            config
        )
    }

    /**
     * Used below API 24: it updates the given context's resources in place and returns that same
     * context rather than a new one.
     */
    @Suppress("deprecation")
    private fun updateLocaleLegacy(context: Context, languageTag: String): Context {
        val locale = Locale(languageTag)
        Locale.setDefault(locale)

        var resources = context.resources
        var config =
            resources.configuration
        config.locale = locale
        config.setLayoutDirection(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        return context
    }
}
