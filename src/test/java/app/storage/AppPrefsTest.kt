/*
 * Reads the SharedPreferences file named by the app_name string directly, to check the exact keys
 * AppPrefs writes. Each call makes a new AppPrefs, so the values come from the shared file and not
 * from one instance's state.
 */
package app.storage

import android.app.Application
import android.content.Context
import com.raltevo.all.languages.voice.text.document.free.translation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPrefsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val file = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    @Test
    fun purchaseFlagStartsUnpaidAndIsKeptUnderTheStoredKey() {
        assertFalse(AppPrefs(context).getAppPurchased())
        AppPrefs(context).setAppPurchased(true)
        // The key is checked as it is spelled in the file. Renaming it in AppPrefs would leave
        // purchases already stored under this key unread.
        assertTrue(file.getBoolean("isAppPurhcase", false))
        assertTrue(AppPrefs(context).getAppPurchased())
    }

    @Test
    fun themeModeIsWrittenAndReadUnderOneKey() {
        // A fresh file reads as false before anything is written.
        assertFalse(AppPrefs(context).getThemeModes())
        AppPrefs(context).setThemeModes(true)
        assertEquals(true, file.getBoolean("theme_modes", false))
        assertTrue(AppPrefs(context).getThemeModes())
    }
}
