/*
 * Drives one start-up run. start() brings up StandInServers and AiChatServer, redirects the app's
 * server settings and creates the manifest's content providers, then loops over screens. Each
 * round builds the activity an Intent names and prints its visible texts. It returns at
 * MainActivity; otherwise it taps through the screen and waits in nextScreen for the Intent that
 * screen starts. Robolectric's main looper is advanced only by idle and nextScreen, so posted work
 * and timers run only there. Both servers are stopped in finally, whether the run succeeds or
 * fails.
 */
package start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.nativead.TtsUrlBuilder
import app.network.ServerAddresses
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.AppLanguageActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.MainActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumNewActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AiChatServer
import standin.StandInServers
import java.time.Duration

/**
 * The start command (README): starts the app as Android does, under Robolectric, with the stand-in
 * servers up: the manifest's Application, content providers and launcher activity, then each
 * screen it reaches, printed with its visible texts, until the home screen shows. Where a screen waits for the user, it taps
 * what a first-time user taps (Done, Next, close) and says so. Not part of `mvn test` (its name
 * does not end in Test); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val servers = StandInServers.start(0)
        // The same setup as StandInServersRule, done by hand before any app code runs, so the
        // first requests already go to these servers.
        StandInServers.trustInThisProcess()
        ServerAddresses.translate = servers.baseUrl()
        ServerAddresses.translateClients = servers.baseUrl()
        ServerAddresses.dictionary = servers.baseUrl()
        TtsUrlBuilder.baseUrl = servers.baseUrl() + "/translate_tts?ie="
        // A fixed port, 8093, unlike the port 0 given to StandInServers.
        val chat = AiChatServer.start(8093)
        println("stand-in servers at ${servers.baseUrl()}, AI chat at ${chat.baseUrl}")
        try {
            val app = RuntimeEnvironment.getApplication()
            println("Application: ${app.javaClass.name}")
            // Android creates the manifest's content providers at process start; Robolectric does not.
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
            // The manifest's launcher Intent; if there is none, the loop is skipped and the error
            // below is thrown.
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var steps = 0
            // steps++ compares before it adds, so at most 10 screens are opened (steps 0 to 9).
            while (intent != null && steps++ < 10) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                // setup() takes the activity through create, start, post-create, resume and
                // visible, as a launch would.
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                // One second of looper time lets the screen's posted work settle before its texts
                // are read.
                idle(1)
                println("screen: ${cls.name}")
                println("  texts: " + visibleTexts(activity.window.decorView).joinToString(" | "))
                // Reaching MainActivity is the only success; the finally block still stops the
                // servers.
                if (activity is MainActivity) return
                tapThrough(activity)
                intent = nextScreen(activity)
            }
            // Reached when a screen starts nothing within nextScreen's wait, or after 10 screens.
            error("the home screen was not reached")
        } finally {
            chat.stop()
            servers.stop()
        }
    }

    private fun tapThrough(activity: Activity) {
        // Any other activity gets no tap, and nextScreen waits for it to move on by itself.
        when (activity) {
            is AppLanguageActivity -> tap("Done", activity.binding.btnDone)
            is TutorialActivity -> repeat(activity.binding.viewPager.adapter!!.itemCount) {
                tap(activity.binding.btnNext.text, activity.binding.btnNext)
            }
            is PremiumActivity -> tap("close", activity.binding.actionButton)
            is PremiumNewActivity -> tap("close", activity.binding.ivClose)
        }
    }

    private fun tap(label: CharSequence, view: View) {
        println("  tap: $label")
        view.performClick()
        idle(1)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper (letting background work land) until [activity] starts another screen. */
    private fun nextScreen(activity: Activity): Intent? {
        // 120 rounds of 250 ms give 30 seconds of looper time; the 5 ms real sleep lets other
        // threads finish and post back.
        repeat(120) {
            // Takes the next started Intent off Robolectric's list, so the same Intent is not
            // returned twice.
            shadowOf(activity).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(5)
        }
        return null
    }

    private fun visibleTexts(view: View): List<String> = when {
        // isShown also checks the ancestors, so a hidden parent drops its whole subtree.
        !view.isShown -> emptyList()
        // Covers TextView subclasses such as Button and EditText; the text is trimmed and blank
        // text is dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        // Depth first in child order, so the texts come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
