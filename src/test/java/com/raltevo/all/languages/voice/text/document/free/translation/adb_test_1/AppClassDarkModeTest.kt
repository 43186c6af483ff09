package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1

import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppClassDarkModeTest {
    @Test @Config(qualifiers = "night")
    fun firstRunFollowsTheSystemAndLaterRunsTheSavedChoice() {
        val app = RuntimeEnvironment.getApplication() as AppClass
        app.applyDarkModeDefault()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        app.pref.setThemeModes(false); app.initialized = false
        app.applyDarkModeDefault()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
