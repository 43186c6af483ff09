/*
 * Stores French's position as the selected language, then checks that applySavedLanguage returns a
 * context whose first configured locale is French. The default locale is captured at construction
 * and restored after the test, so any change to it cannot leak into other tests.
 */
package app.nativead

import android.app.Application
import app.encoding.LanguageRepository
import app.storage.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {
    private val original = Locale.getDefault()

    @After
    fun restoreDefaultLocale() = Locale.setDefault(original)

    @Test
    fun theSavedAppLanguageIsAppliedToTheScreenContext() {
        val context = RuntimeEnvironment.getApplication()
        // The stored value is the language's position in LanguageRepository, not its tag.
        AppPrefs(context).setSelectedLanguage(LanguageRepository.findByName("French").position)

        val localized = LocaleHelper.applySavedLanguage(context)!!

        assertEquals("fr", localized.resources.configuration.locales[0].language)
    }
}
