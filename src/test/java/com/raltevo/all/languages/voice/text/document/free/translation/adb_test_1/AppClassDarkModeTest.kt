/*
 * Tests AppClass's dark-mode default and its activity-lifecycle bookkeeping. Under the night
 * qualifier, the first call follows the system. After a saved false choice, with darkModeApplied
 * reset, the saved choice wins. Destroying an activity that is not currentActivity leaves the
 * current activity and the app-open flags alone; destroying the current one clears
 * skipNextAppOpen.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import app.nativead.NativeAdManager
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppClassDarkModeTest {
    @Test @Config(qualifiers = "night")
    fun firstRunFollowsTheSystemAndLaterRunsTheSavedChoice() {
        val app = RuntimeEnvironment.getApplication() as AppClass
        app.applyDarkModeDefault()
        // No choice has been saved yet, so the system's night setting decides.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // darkModeApplied is reset so the second call acts as a later run, reading the saved
        // false.
        app.pref.setThemeModes(false); app.darkModeApplied = false
        app.applyDarkModeDefault()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aScreenDestroyedBehindTheCurrentOneChangesNothing() {
        val app = RuntimeEnvironment.getApplication() as AppClass
        // The activity is built but never created; only its identity matters here.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).get()
        app.onActivityResumed(premium)
        NativeAdManager.shared.skipNextAppOpen = true
        app.onActivityDestroyed(Robolectric.buildActivity(Activity::class.java).get())
        assertSame(premium, app.currentActivity)
        // appOpenScreenAllowed stays false while PremiumActivity is the current activity.
        assertFalse(NativeAdManager.shared.appOpenScreenAllowed)
        assertTrue(NativeAdManager.shared.skipNextAppOpen)
        app.onActivityDestroyed(premium)
        // Destroying the current activity clears the skip flag set above.
        assertFalse(NativeAdManager.shared.skipNextAppOpen)
    }
}
