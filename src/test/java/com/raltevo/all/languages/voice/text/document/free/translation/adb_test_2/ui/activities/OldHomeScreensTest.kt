/*
 * Tests the older launcher path: Splash2 leading to NewMainActivity, then its first-run tour,
 * bottom bar, drawer items, help, remove-ads offer, theme colours and exit rating dialog. It also
 * covers CopyTextService turning copied text into NewTranslatorActivity. Most tests mark the main
 * tutorial as shown first, so the tour is not offered, and idle the looper for a second after
 * starting. RecyclerView rows are reached by measuring and laying out the list by hand.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppClassBase
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.service.CopyTextService
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui.Privacy
import fragments.DocFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The old version's launcher chain (Splash2, NewMainActivity with its tour) and its copy-to-translate service. */
@RunWith(RobolectricTestRunner::class)
class OldHomeScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = (app as AppClassBase).component.appPrefsProvider.get()

    private fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    private fun RecyclerView.row(position: Int): View {
        // measure(0, 0) passes unspecified specs, and the fixed 1080×2000 layout then binds rows
        // so the requested position has a view holder; an unlaid position would give null.
        measure(0, 0); layout(0, 0, 1080, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun home(): NewMainActivity {
        // Marking MainTutorial before the start keeps the tour from being offered, unlike the tour
        // test, which starts without it.
        prefs.markShown("MainTutorial")
        return start<NewMainActivity>().also { idle() }
    }

    @Test
    fun theOldSplashOpensTheOldHomeOnce() {
        val splash = start<Splash2>()
        // Three simulated seconds cover the splash delay, after which it must open the old home
        // and finish.
        idle(3000)
        assertEquals(NewMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theFirstTourIsSkippedOnceAndNotShownAgain() {
        val home = start<NewMainActivity>()
        idle()
        // Skipping must set the flag, show no dialog, store MainTutorial as shown and remove the
        // skip view from the window.
        home.window.decorView.findViewById<View>(R.id.tv_skip).performClick()
        assertTrue(home.isTourSkipped)
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(prefs.hasShown("MainTutorial"))
        assertEquals(null, home.window.decorView.findViewById<View>(R.id.tv_skip))
    }

    @Test
    fun theBottomBarOpensTheDocumentPageAndTheDrawerThePrivacyPolicy() {
        val home = home()
        // Row 2 of the bottom bar must swap in the document fragment and set the header title.
        home.findViewById<RecyclerView>(R.id.rec).row(2).performClick()
        idle()
        assertTrue(home.fragment is DocFragment)
        assertEquals("Doc Translation", home.headerTitle.text.toString())
        home.findViewById<View>(R.id.open_doc_translation).performClick()
        assertEquals(DocTranslationActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // The drawer is never opened, because performClick acts on the item directly.
        home.findViewById<View>(R.id.rePrivacy).performClick()
        assertEquals(Privacy::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHelpButtonExplainsTheShownPage() {
        val home = home()
        home.findViewById<View>(R.id.rel_help).performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        // On a fresh home, the help dialog must carry the translator help text.
        assertEquals(app.getString(R.string.help_translator), message.text.toString())
    }

    @Test
    fun theRemoveAdsOfferStaysWhileTheBillingAnswersUnpaid() {
        val home = home()
        // The offer is opened and its button clicked. Billing must answer unpaid here, so the
        // offer stays visible and the purchase flag stays false.
        home.findViewById<View>(R.id.iv_removvv_addd).performClick()
        home.findViewById<View>(R.id.reRemove).performClick()
        idle()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.reRemove).visibility)
        assertFalse(prefs.getAppPurchased())
    }

    @Test
    fun aPickedThemeColourIsAppliedAndKept() {
        val home = home()
        home.findViewById<View>(R.id.reChangeTheme).performClick()
        idle()
        // Row 2 of the colour list is expected to be red. The choice is stored as the colour
        // resource id and applied as the main layout's ColorDrawable.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mRecyclerView).row(2).performClick()
        idle()
        assertEquals(R.color.theme_red, prefs.getThemeColor())
        val red = ContextCompat.getColor(app, R.color.theme_red)
        assertEquals(red, (home.findViewById<View>(R.id.rel_main).background as ColorDrawable).color)
    }

    @Test
    fun aLowRatingInTheExitDialogClosesTheApp() {
        val home = home()
        home.onBackPressed()
        // Setting the rating in code fires the bar's change listener, so two stars alone must show
        // the thanks toast and finish the home.
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rate).rating = 2f
        assertEquals("Thank you for feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(home.isFinishing)
    }

    @Test
    fun copiedTextOpensTheOldTranslatorWithIt() {
        // The service is created and started with start id 1. Setting a clip afterwards must make
        // it start the old translator with the text as copiedLink.
        val service = Robolectric.buildService(CopyTextService::class.java, Intent(app, CopyTextService::class.java)).create().startCommand(0, 1).get()
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("t", "good morning"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("good morning", opened.getStringExtra("copiedLink"))

        // The translator must show the copied text in its input and finish on back.
        val translator = Robolectric.buildActivity(NewTranslatorActivity::class.java, opened).setup().get()
        assertEquals("good morning", translator.findViewById<EditText>(R.id.text).text.toString())
        translator.onBackPressed()
        assertTrue(translator.isFinishing)

        // A second start carrying STOP_FROM_NOTIFICATION, with id 2, must make the service stop
        // itself.
        service.onStartCommand(Intent().putExtra(CopyTextService.STOP_FROM_NOTIFICATION, true), 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
