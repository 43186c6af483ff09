/*
 * Walks the start of the app. The splash leads to the language picker, the picker to the tutorial,
 * the tutorial pages to MainActivity, and the premium screen to MainActivity. Tests read which
 * screen an activity asked for from Robolectric's record of started intents. They build the next
 * activity from that intent only when its state matters. The default Locale is saved when the test
 * object is made and restored after each test, since choosing an app language can change it for
 * the whole JVM.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.AppLanguageAdapter
import app.nativead.AppSettings
import app.storage.AppPrefs
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The start of the app: splash, app language, tutorial and premium offer, on the real AppClass. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val originalLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(originalLocale)

    /** Runs the main looper (and lets background work land) until [activity] starts a screen. */
    private fun nextScreen(activity: Activity, seconds: Long = 30): Intent? {
        // Runs seconds × 4 rounds of 250 ms looper time; for example, 15 seconds gives 60 rounds.
        // Returns and consumes the first started intent, or null when none appears, which lets a
        // test assert that nothing more was started.
        repeat(seconds.toInt() * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            Thread.sleep(5)
        }
        return null
    }

    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    @Test
    fun firstLaunchRunsTheSplashToItsEndOnceAndOpensTheDefaultRoute() {
        // ACTION_MAIN starts the splash the way the launcher does.
        val splash = start<SplashActivity>(Intent(Intent.ACTION_MAIN))

        val next = nextScreen(splash)!!

        // Default remote modes: the language screen on every launch, told it comes from the splash.
        assertEquals(AppLanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("fromSplash", false))
        // The progress reads 100% at the hand-over, so the splash ran to its end.
        assertEquals("100%", splash.binding.tvPercentage.text.toString())
        assertTrue(splash.isFinishing)
        // Another 15 s of looper time starts nothing, so the route is taken only once.
        assertNull(nextScreen(splash, seconds = 15))
    }

    @Test
    fun theChosenAppLanguageAndItsDirectionAreAppliedToTheNextScreen() {
        val screen = start<AppLanguageActivity>(Intent().putExtra("fromSplash", true))
        screen.binding.etSearch.setText("Arabic")
        val list: RecyclerView = screen.binding.rvLanguages
        // The filtered list is diffed off the main thread and then handed to it.
        for (i in 0 until 200) {
            // Each idle hands over any filtered list already diffed; the loop gives up after 200
            // rounds without failing.
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount == 1) break
            Thread.sleep(10)
        }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Tapping the single Arabic row and then Done applies the choice.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.binding.btnDone.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        // The tutorial is built from the very intent that was started, so it sees the locale and
        // layout direction the choice set.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, next).setup().get()
        assertEquals("ar", tutorial.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, tutorial.binding.root.layoutDirection)
    }

    @Test
    fun aLanguagePickedFromASearchIsTheOnlyCheckedRow() {
        // French is saved beforehand by its index in AppSettings.languages.
        AppPrefs(app).setSelectedLanguage(AppSettings.languages.indexOfFirst { it.title == "French" })
        val screen = start<AppLanguageActivity>()
        screen.binding.etSearch.setText("Fr")
        val list: RecyclerView = screen.binding.rvLanguages
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount == 3) break // Afrikaans, French, Frisian
            Thread.sleep(10)
        }
        fun row(title: String): AppLanguageAdapter.LanguageViewHolder {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            // Rows are found by title in the adapter's currentList, so no filtered order is
            // assumed.
            val at = (list.adapter as AppLanguageAdapter).currentList.indexOfFirst { it.title == title }
            return list.findViewHolderForAdapterPosition(at) as AppLanguageAdapter.LanguageViewHolder
        }
        row("Frisian").itemView.performClick()

        // Only the tapped row shows ic_check_fill; French, saved earlier, now shows ic_check.
        assertEquals(R.drawable.ic_check_fill, shadowOf(row("Frisian").binding.checkIcon.drawable).createdFromResId)
        assertEquals(R.drawable.ic_check, shadowOf(row("French").binding.checkIcon.drawable).createdFromResId)
    }

    @Test
    fun theTutorialIsPagedToDoneAndThenOpensTheHomeScreen() {
        val tutorial = start<TutorialActivity>(Intent().putExtra("isFromSplash", true))
        val binding = tutorial.binding
        // Two taps reach page index 2, where the button reads Done; idle runs the posted page
        // change.
        binding.btnNext.performClick()
        binding.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, binding.viewPager.currentItem)
        assertEquals("Done", binding.btnNext.text.toString())

        // The tap on Done starts MainActivity, which nextScreen waits for.
        binding.btnNext.performClick()

        assertEquals(MainActivity::class.java.name, nextScreen(tutorial)!!.component!!.className)
    }

    @Test
    fun buyingOnThePremiumScreenLeavesTheUserUnpaid() {
        val premium = start<PremiumActivity>(Intent().putExtra("fromSplashToPremium", true))
        // With no price known, textViewF shows the fallback text.
        assertEquals("Price not available", premium.binding.textViewF.text.toString())

        // Tapping imageViewB completes no purchase, so getAppPurchased stays false.
        premium.binding.imageViewB.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AppPrefs(app).getAppPurchased())
        // actionButton goes on to MainActivity.
        premium.binding.actionButton.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(premium).nextStartedActivity.component!!.className)
    }
}
