package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.di2.AppConfig
import com.google.android.gms.vision.text.TextBlock
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.GraphicOverlay
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.TextBoxGraphic
import org.apache.poi.xwpf.usermodel.XWPFDocument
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Camera translation, live text recognition and the document screens, on the real AppClass. */
@RunWith(RobolectricTestRunner::class)
class CameraAndDocumentScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The taken text is app-wide; none is left for other tests' translation pages. */
    @After
    fun forgetTakenText() {
        AppConfig.recentText = ""
    }

    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    /** Runs the main looper, letting background work land, until [done] holds. */
    private fun idleUntil(seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The screen this activity started last, and answers it with [result]. */
    private fun answer(activity: Activity, resultCode: Int, result: Intent?): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, resultCode, result)
        return started.intent
    }

    private fun tap(activity: Activity, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aTappedTextBoxReachesTheTranslateStep() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val hub = start<CameraTranslationActivity>()
        hub.binding.ocrGalleryButton.performClick()
        val liveIntent = shadowOf(hub).nextStartedActivityForResult.intent
        assertEquals(OcrTranslatorActivity::class.java.name, liveIntent.component!!.className)

        val live = Robolectric.buildActivity(OcrTranslatorActivity::class.java, liveIntent).setup().get()
        @Suppress("UNCHECKED_CAST")
        val overlay = live.binding.graphicOverlay as GraphicOverlay<TextBoxGraphic>
        overlay.addGraphic(TextBoxGraphic(overlay, TextBlock("Hola mundo", Rect(10, 10, 200, 60))))
        // The box is where the overlay is on screen (below the back and flash icons).
        val at = IntArray(2).also { overlay.getLocationOnScreen(it) }
        tap(live, at[0] + 50f, at[1] + 30f)
        assertTrue(live.isFinishing)
        val result = shadowOf(live).resultIntent
        assertEquals("Hola mundo", result.getStringExtra("text"))

        shadowOf(hub).receiveResult(liveIntent, shadowOf(live).resultCode, result)
        assertEquals("Hola mundo", AppConfig.recentText)
        assertEquals(Activity.RESULT_OK, shadowOf(hub).resultCode)
        assertTrue(hub.isFinishing)
    }

    @Test
    fun refusedCameraShowsTheSnackbarThatOpensTheAppSettings() {
        val settings = ComponentName("com.android.settings", "AppDetails")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        val camera = start<CamTranslatorActivity>()
        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())

        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val content = camera.findViewById<View>(android.R.id.content)
        findText(content, camera.getString(R.string.setting))!!.performClick()

        val opened = shadowOf(camera).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals(app.packageName, opened.data!!.schemeSpecificPart)
    }

    @Test
    fun recognitionCanceledIsToldOnlyWhenCanceled() {
        val camera = start<CamTranslatorActivity>()
        val request = shadowOf(camera).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))

        answer(camera, Activity.RESULT_OK, Intent().putExtra("text", "Hello"))
        assertNull(ShadowToast.getLatestToast())
        camera.requestCameraPermission()
        answer(camera, Activity.RESULT_CANCELED, null)
        assertEquals(camera.getString(R.string.text_recognition_canceled), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFlashSwitchShowsItsState() {
        val camera = start<CamTranslatorActivity>()
        camera.binding.flashButton.performClick()
        assertEquals(R.drawable.ic_flash, shadowOf(camera.binding.flashIcon.drawable).createdFromResId)
        camera.binding.flashButton.performClick()
        assertEquals(R.drawable.ic_flash_off, shadowOf(camera.binding.flashIcon.drawable).createdFromResId)
    }

    /** Picks [file] through the picker and returns the picker once it has handed its text on. */
    private fun pick(picker: FilePickerActivity, file: File): FilePickerActivity {
        picker.bindingFilePicker.titleText.performClick()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, answer(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))).action)
        idleUntil { picker.isFinishing }
        return picker
    }

    @Test
    fun aTxtAndADocxPickedForTranslationHandTheirTextToTheTranslator() {
        val txt = File(app.cacheDir, "note.txt").apply { writeText("Good morning") }
        val docx = File(app.cacheDir, "letter.docx")
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("Dear friend")
            docx.outputStream().use(doc::write)
        }
        val documents = start<DocTranslationActivity>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        documents.binding.cvFileTranslation.performClick()
        val pickerIntent = shadowOf(documents).nextStartedActivityForResult.intent
        assertFalse(pickerIntent.getBooleanExtra("isFromPdf", true))

        val picker = pick(Robolectric.buildActivity(FilePickerActivity::class.java, pickerIntent).setup().get(), txt)
        val text = AppConfig.recentText
        assertEquals("Good morning", text.trim())
        shadowOf(documents).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val translator = shadowOf(documents).nextStartedActivity
        assertEquals(TranslatorActivity::class.java.name, translator.component!!.className)
        assertEquals(R.string.translations, translator.getIntExtra("screenName", 0))
        val shown = Robolectric.buildActivity(TranslatorActivity::class.java, translator).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The translator's text page takes the text into its input.
        assertTrue(findText(shown.window.decorView, text) is EditText)

        pick(start<FilePickerActivity>(), docx)
        assertEquals("Dear friend", AppConfig.recentText.trim())
    }

    @Test
    fun theFullViewShowsAndCopiesTheTextItWasGiven() {
        val view = start<FullViewActivity>(Intent().putExtra("text", "Bonjour").putExtra("langPos", 0)
            .putExtra("supportLanguage", "fr"))
        assertEquals("Bonjour", view.bindingFullView.tvText.text.toString())
        assertEquals("English", view.bindingFullView.tvLanguage.text.toString())

        view.bindingFullView.ivCopy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Bonjour", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
