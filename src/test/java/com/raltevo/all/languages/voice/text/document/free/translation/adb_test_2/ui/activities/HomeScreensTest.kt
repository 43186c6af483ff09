/*
 * Exercises the new home screen and Settings on the real application: tab cards, the back path to
 * the exit dialog and its shortcuts, the theme toggle and its restart, the premium button, and
 * every Settings card including the rating sheet. Each start first applies the app's dark-mode
 * default, as the splash would. AppCompat's static list of live activities is cleared before each
 * test. opens idles across the click debounce, clicks, idles again and takes the screen the
 * activity started, so each check sees only the newest launch. Preferences are fetched from the
 * app's component on every access.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.di2.AppClassBase
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui.Privacy
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.setingsActivity.SettingActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home screen (tabs, exit dialog, theme toggle, premium button) and Settings, on the real AppClass. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the component's provider again rather than holding one instance.
     */
    private val prefs get() = (app as AppClassBase).component.appPrefsProvider.get()

    /**
     * AppCompat keeps (statically, for the whole JVM) the activities that earlier test classes
     * left open; a night-mode change here would recreate those too. They are forgotten first.
     */
    @Before
    fun forgetEarlierTestsActivities() {
        // The field is private and static, so it is made accessible and then read with a null
        // receiver.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        delegates.isAccessible = true
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    /** Starts [T] after what every launch does first (the splash applies the dark-mode rule). */
    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T {
        (app as AppClass).applyDarkModeDefault()
        return Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()
    }

    /** Runs the main looper a second (past the cards' click debounce). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Clicks [view] and returns the screen [from] starts (the interstitial step answers at once). */
    private fun opens(from: Activity, view: View): Intent {
        idle()
        view.performClick()
        idle()
        // nextStartedActivity removes the launch from the queue, so each call returns only what
        // this click started, or null if nothing was started.
        return shadowOf(from).nextStartedActivity
    }

    private fun Intent.screen() = component!!.className

    /** Lets an outside app (the store, a share target) answer intents like [intent]. */
    private fun resolvable(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })

    @Test
    fun backGoesToTheFirstTabThenTheExitDialogWhoseShortcutsOpenTheirScreens() {
        val main = start<MainActivity>()
        val pager = main.binding.content.pagerContent
        // Each card is looked up by id only after its tab is selected and the looper idled: the
        // dictionary card on tab 1, the voice-chat card on tab 2.
        main.selectTab(1)
        idle()
        assertEquals(ModernDictionaryActivity::class.java.name, opens(main, main.findViewById(R.id.cv_ai_dictionary)).screen())
        main.selectTab(2)
        idle()
        val voice = opens(main, main.findViewById(R.id.cv_ai_voice_chat))
        assertEquals(TranslatorActivity::class.java.name, voice.screen())
        assertEquals(R.string.ai_translate, voice.getIntExtra("screenName", 0))

        // From tab 2 the first back must return the pager to tab 0 rather than leave. Only a
        // second back, made from tab 0, shows the exit dialog.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, pager.currentItem)
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // The dialog stays open across these clicks, so each shortcut is tried in turn. Text
        // translation and voice chat open the same TranslatorActivity and are told apart by the
        // screenName string id.
        val text = opens(main, dialog.findViewById(R.id.text_translation))
        assertEquals(TranslatorActivity::class.java.name, text.screen())
        assertEquals(R.string.translations, text.getIntExtra("screenName", 0))
        assertEquals(R.string.ai_translate, opens(main, dialog.findViewById(R.id.voice_chat)).getIntExtra("screenName", 0))
        assertEquals(ModernDictionaryActivity::class.java.name, opens(main, dialog.findViewById(R.id.modern_dictionary)).screen())
        dialog.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theThemeToggleIsStoredAndAppliedAfterTheRestart() {
        val main = start<MainActivity>()
        // The expected mode is the opposite of the stored one, so the test works from either
        // starting theme.
        val dark = !prefs.getThemeModes()
        idle()
        main.binding.content.imageIcon.performClick()
        idle()

        assertEquals(dark, prefs.getThemeModes())
        // After one click, the stored flag and AppCompat's process-wide night mode must agree.
        assertEquals(if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertTrue(main.isFinishing)
        // The restart is recorded on the application rather than on main, and a new MainActivity
        // is built from that intent.
        val restarted = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restarted.screen())
        val home = Robolectric.buildActivity(MainActivity::class.java, restarted).setup().get()
        val icon: ImageView = home.binding.content.imageIcon
        // A dark home must show the sun icon and a light home the dark-mode icon.
        assertEquals(if (dark) R.drawable.ic_sun_stroke else R.drawable.dark_mode, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun thePremiumButtonStaysForAnUnpaidUser() {
        val main = start<MainActivity>()
        // Three one-second idles let the home screen settle its premium state before the button's
        // visibility is read.
        repeat(3) { idle() }
        assertEquals(View.VISIBLE, main.binding.content.animationView.visibility)
        val premium = opens(main, main.binding.content.animationView)
        // The check accepts either premium activity. Settings' own premium button must also be
        // visible for this unpaid user.
        assertTrue(premium.screen() in listOf(PremiumActivity::class.java.name, PremiumNewActivity::class.java.name))
        assertEquals(View.VISIBLE, start<SettingActivity>().binding.btnPremium.visibility)
    }

    @Test
    fun eachSettingsCardOpensItsScreen() {
        val settings = start<SettingActivity>()
        val b = settings.binding
        // Every card is clicked through opens, so each check reads only its own launch. The
        // tutorial must also be told it came from the drawer.
        assertEquals(PremiumNewActivity::class.java.name, opens(settings, b.btnPremium).screen())
        val tutorial = opens(settings, b.btnTutorial)
        assertEquals(TutorialActivity::class.java.name, tutorial.screen())
        assertTrue(tutorial.getBooleanExtra("FROM_DRAWER", false))
        assertEquals(FeedbackActivity::class.java.name, opens(settings, b.btnFeedback).screen())
        assertEquals(Privacy::class.java.name, opens(settings, b.btnPrivacy).screen())
        assertEquals(AppLanguageActivity::class.java.name, opens(settings, b.btnAppLanguage).screen())
        assertEquals(HistoryActivity::class.java.name, opens(settings, b.btnHistory).screen())
        // Share and More apps start implicit intents, so a handler is registered for each before
        // clicking. Share must be wrapped in a chooser.
        resolvable(Intent(Intent.ACTION_SEND).setType("text/plain"))
        assertEquals(Intent.ACTION_CHOOSER, opens(settings, b.btnShareApp).action)
        val developer = "https://play.google.com/store/apps/developer?id=Sample+Apps"
        resolvable(Intent(Intent.ACTION_VIEW, Uri.parse(developer)))
        assertEquals(developer, opens(settings, b.btnMoreApps).dataString)

        // Rate: each star count shows its face; Submit with a rating opens the store page.
        b.btnRateUs.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val bar = sheet.findViewById<RatingBar>(R.id.rating_bar)
        // A cancel touch event follows the programmatic rating, as the end of a touch would,
        // before the face and label are read. One star must give the terrible face and label.
        bar.rating = 1f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        assertEquals(R.drawable.ic_terrible, shadowOf(sheet.findViewById<ImageView>(R.id.iv_emoji).drawable).createdFromResId)
        assertEquals("Terrible", sheet.findViewById<TextView>(R.id.tv_rating_text).text.toString())
        bar.rating = 4f
        // With four stars, Submit must open the store details page for this app's package name.
        val store = "https://play.google.com/store/apps/details?id=${app.packageName}"
        resolvable(Intent(Intent.ACTION_VIEW, Uri.parse(store)))
        assertEquals(store, opens(settings, sheet.findViewById(R.id.btn_submit)).dataString)

        // Theme: picking dark stores it and restarts to home.
        b.btnTheme.performClick()
        // Picking dark must store true, restart to MainActivity through the application and finish
        // Settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dark_option).performClick()
        assertTrue(prefs.getThemeModes())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.screen())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun backFromSettingsReturnsOk() {
        val settings = start<SettingActivity>()
        // Back from Settings must finish it with RESULT_OK once the looper has run.
        settings.binding.ivBack.performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
    }
}
