/*
 * Drives the camera, live-recognition, document-picking and full-view screens through Robolectric,
 * checking what each screen starts, returns and shows. Helpers start activities, answer a screen's
 * pending for-result launch, tap at screen coordinates, search a view tree for exact text, and
 * pump the main looper until background work lands. The live test feeds a hand-made preview frame
 * to a shadow camera and scans the overlay for a recognised box. It then follows the result back
 * to the calling screen and into AppConfig.recentText. Because recentText and the shadow camera
 * list outlive a single test, both are reset after each one.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.di2.AppConfig
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.google.android.gms.vision.text.TextBlock
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.GraphicOverlay
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.TextBoxGraphic
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Camera translation, live text recognition and the document screens, on the real AppClass. */
@RunWith(RobolectricTestRunner::class)
class CameraAndDocumentScreensTest {
    /**
     * The real application object, used as the context for every intent and for granting
     * permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The taken text is app-wide; none is left for other tests' translation pages, nor a camera. */
    @After
    fun forgetTakenText() {
        AppConfig.recentText = ""
        ShadowCamera.clearCameraInfo()
    }

    /**
     * Retargets the given intent at T and runs Robolectric's setup (create through resume, then
     * visible), so callers only supply extras.
     */
    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    /** Runs the main looper, letting background work land, until [done] holds. */
    private fun idleUntil(seconds: Int = 20, done: () -> Boolean) {
        // Each pass advances the fake clock 100 ms, so seconds = 20 means up to 200 passes. When
        // time runs out it returns silently, and the caller's own assert is what fails.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            // Background threads run on real time, so a short real sleep between passes gives them
            // a chance to post their results.
            Thread.sleep(10)
        }
    }

    /** The screen this activity started last, and answers it with [result]. */
    private fun answer(activity: Activity, resultCode: Int, result: Intent?): Intent {
        // Takes the pending for-result launch off the shadow's queue, so a second call sees only a
        // later launch. The result is delivered with that same intent so the activity gets back
        // the request code it used.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, resultCode, result)
        return started.intent
    }

    private fun tap(activity: Activity, x: Float, y: Float) {
        // DOWN and UP sit at the same point, 50 ms apart, which reads as a tap. The 500 ms idle
        // lets any handling the activity posts run before the caller checks.
        val t = SystemClock.uptimeMillis()
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Searches depth-first in child order, matching the whole text exactly, and returns the first
     * TextView found or null.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** A point on screen where the overlay shows a box, as a person would look for one, or null. */
    private fun boxOn(overlay: GraphicOverlay<*>): Pair<Float, Float>? {
        // findGraphicAt takes screen coordinates, so the overlay's own position is added to each
        // probe. Probing every 8 pixels, a 720×1280 overlay needs at most 90 × 160 = 14,400
        // probes, taken column by column.
        val at = IntArray(2).also { overlay.getLocationOnScreen(it) }
        for (x in 0 until overlay.width step 8) for (y in 0 until overlay.height step 8) {
            if (overlay.findGraphicAt(at[0] + x.toFloat(), at[1] + y.toFloat()) != null) return at[0] + x.toFloat() to at[1] + y.toFloat()
        }
        return null
    }

    /**
     * Native graphics mode makes the Canvas really draw the words into the bitmap's pixels, and
     * the preview frame below is built from those pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCamerasTextBecomesABoxWhoseTapReachesTheTranslateStep() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val hub = start<CameraTranslationActivity>()
        hub.binding.ocrGalleryButton.performClick()
        // The gallery button must launch the live screen for a result. Its intent is reused both
        // to build that screen and to return the result to the hub.
        val liveIntent = shadowOf(hub).nextStartedActivityForResult.intent
        assertEquals(OcrTranslatorActivity::class.java.name, liveIntent.component!!.className)

        val liveScreen = Robolectric.buildActivity(OcrTranslatorActivity::class.java, liveIntent).setup()
        val live = liveScreen.get()
        val overlay = live.binding.graphicOverlay
        // The preview and the overlay cover the screen's content.
        val bounds = { view: View -> IntArray(2).also { view.getLocationOnScreen(it) }.toList() + listOf(view.width, view.height) }
        val screen = bounds(live.findViewById(android.R.id.content))
        for (layer in listOf(overlay, live.binding.cameraPreview)) assertEquals(screen, bounds(layer))
        // The window system creates the preview's surface; the camera then starts on it.
        val surface = live.binding.cameraPreview.getChildAt(0) as SurfaceView
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        // The camera is read from the activity's private cameraSource and then from that object's
        // camera field, because the test needs the exact instance whose shadow holds the preview
        // state.
        val camera = ReflectionHelpers.getField<Camera>(ReflectionHelpers.getField(live, "cameraSource"), "camera")
        assertTrue(shadowOf(camera).isPreviewing)

        // One NV21 frame: its grey plane shows the words, its colour plane is neutral.
        val size = camera.parameters.previewSize
        val picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.WHITE)
            // The text is a tenth of the preview width tall, e.g. 64 px for a 640-wide preview,
            // and is drawn at mid-height starting 20 px from the left.
            drawText("GOOD MORNING", 20f, size.height / 2f, Paint().apply { color = Color.BLACK; textSize = size.width / 10f })
        }
        val pixels = IntArray(size.width * size.height).also { picture.getPixels(it, 0, size.width, 0, 0, size.width, size.height) }
        // NV21 holds width × height grey bytes followed by half as many interleaved colour bytes;
        // for a 640×480 preview that is 307,200 + 153,600 = 460,800 bytes. On black-on-white text
        // the red channel equals the grey level.
        val frame = ByteArray(pixels.size * 3 / 2) { if (it < pixels.size) Color.red(pixels[it]).toByte() else 128.toByte() }
        shadowOf(camera).invokePreviewCallback(frame)
        var box: Pair<Float, Float>? = null
        // Recognition runs off the main thread, so the looper is pumped for up to 60 simulated
        // seconds until a box appears. The point found is kept for the tap.
        idleUntil(60) { boxOn(overlay).also { box = it } != null }
        tap(live, box!!.first, box!!.second)
        assertTrue(live.isFinishing)
        val result = shadowOf(live).resultIntent
        assertEquals("GOOD MORNING", result.getStringExtra("text"))

        // The hub receives the live screen's actual result code and intent, as the system would
        // deliver them. It must then store the text app-wide and finish with RESULT_OK.
        shadowOf(hub).receiveResult(liveIntent, shadowOf(live).resultCode, result)
        assertEquals("GOOD MORNING", AppConfig.recentText)
        assertEquals(Activity.RESULT_OK, shadowOf(hub).resultCode)
        assertTrue(hub.isFinishing)
        // Leaving the screen stops the camera.
        liveScreen.pause()
        // Stopping may finish off the main thread, so the looper is pumped for up to 5 s. The
        // assert after it is what fails if the preview keeps running.
        idleUntil(5) { !shadowOf(camera).isPreviewing }
        assertFalse(shadowOf(camera).isPreviewing)
    }

    @Test
    fun aFrontCameraBoxIsHitWhereItIsDrawn() {
        // The overlay is laid out at 720×1280, the same size given as the camera preview, so the
        // box is only mirrored: 720 − 300 = 420 and 720 − 100 = 620. The probe at x 520, y 150
        // lies inside both of the box's ranges.
        val overlay = GraphicOverlay<TextBoxGraphic>(app, null).apply { layout(0, 0, 720, 1280) }
        overlay.setCameraInfo(720, 1280, Camera.CameraInfo.CAMERA_FACING_FRONT)
        val box = TextBoxGraphic(overlay, TextBlock("Hello", Rect(100, 100, 300, 200))).also(overlay::addGraphic)
        // Mirrored, the box spans 420 to 620 across.
        assertSame(box, overlay.findGraphicAt(520f, 150f))
    }

    @Test
    fun refusedCameraShowsTheSnackbarThatOpensTheAppSettings() {
        // The details-settings intent only resolves if some activity declares its action, the
        // default category and the package scheme, so one such activity is registered in the
        // shadow package manager.
        val settings = ComponentName("com.android.settings", "AppDetails")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        val camera = start<CamTranslatorActivity>()
        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())

        // The denial is delivered by hand with the request's own code. Idling lets the snackbar
        // appear before its button, found by its label text, is clicked.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val content = camera.findViewById<View>(android.R.id.content)
        findText(content, camera.getString(R.string.setting))!!.performClick()

        val opened = shadowOf(camera).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // For a package: URI the scheme-specific part is the package name, so this checks that the
        // settings page opened is this app's.
        assertEquals(app.packageName, opened.data!!.schemeSpecificPart)
    }

    @Test
    fun recognitionCanceledIsToldOnlyWhenCanceled() {
        val camera = start<CamTranslatorActivity>()
        val request = shadowOf(camera).lastRequestedPermission
        // The permission is granted in the shadow before the result is delivered, so the app's
        // granted state agrees with the GRANTED result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The grant leaves the user on this screen's camera: the last screen asked for is still the prompt.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(camera).nextStartedActivityForResult.intent.action)

        // Each call is expected to start recognition for a result, because answer replies to
        // whatever was launched last: first with text and no toast, then canceled, which must show
        // a toast.
        camera.requestCameraPermission()
        answer(camera, Activity.RESULT_OK, Intent().putExtra("text", "Hello"))
        assertNull(ShadowToast.getLatestToast())
        camera.requestCameraPermission()
        answer(camera, Activity.RESULT_CANCELED, null)
        assertEquals(camera.getString(R.string.text_recognition_canceled), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFlashSwitchShowsItsState() {
        val camera = start<CamTranslatorActivity>()
        // The flash starts off, so the first click must show the on icon and the second the off
        // icon.
        camera.binding.flashButton.performClick()
        assertEquals(R.drawable.ic_flash, shadowOf(camera.binding.flashIcon.drawable).createdFromResId)
        camera.binding.flashButton.performClick()
        assertEquals(R.drawable.ic_flash_off, shadowOf(camera.binding.flashIcon.drawable).createdFromResId)
    }

    @Test
    fun theLoadingDialogShownTwiceIsGoneAfterDismiss() {
        // Showing the picker's loading dialog twice and dismissing it once must leave nothing
        // showing, so a repeated show must not leave a second dialog behind.
        val loading = start<FilePickerActivity>().dialogUtils
        loading.show()
        loading.show()
        loading.dismiss()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun leavingWhileThePictureIsReadClosesTheLoadingDialog() {
        val screen = Robolectric.buildActivity(CameraTranslationActivity::class.java, Intent(app, CameraTranslationActivity::class.java)).setup()
        // The picture file is never written. The read is started and the activity torn down
        // straight away, and its loading dialog must not outlive it.
        screen.get().readImageText(Uri.fromFile(File(app.cacheDir, "picture.jpg")))
        screen.pause().stop().destroy()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** Picks [file] through the picker and returns the picker once it has handed its text on. */
    private fun pick(picker: FilePickerActivity, file: File): FilePickerActivity {
        // Clicking the title must launch ACTION_OPEN_DOCUMENT, and the reply carries a plain file
        // URI. The picker reads the file in the background, so the looper is pumped until the
        // picker finishes.
        picker.bindingFilePicker.titleText.performClick()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, answer(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))).action)
        idleUntil { picker.isFinishing }
        return picker
    }

    @Test
    fun aTxtAndADocxPickedForTranslationHandTheirTextToTheTranslator() {
        val txt = File(app.cacheDir, "note.txt").apply { writeText("Good morning") }
        val docx = File(app.cacheDir, "letter.docx")
        // Writes a one-paragraph Word file with Apache POI so the picker's docx path has real
        // content to read.
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("Dear friend")
            docx.outputStream().use(doc::write)
        }
        val documents = start<DocTranslationActivity>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        documents.binding.cvFileTranslation.performClick()
        val pickerIntent = shadowOf(documents).nextStartedActivityForResult.intent
        // The default passed here is true, so a missing extra fails the check; the document screen
        // must ask for the non-PDF picker.
        assertFalse(pickerIntent.getBooleanExtra("isFromPdf", true))

        val picker = pick(Robolectric.buildActivity(FilePickerActivity::class.java, pickerIntent).setup().get(), txt)
        val text = AppConfig.recentText
        // The text is compared trimmed because reading may add surrounding whitespace. The
        // untrimmed value is what the translator must show.
        assertEquals("Good morning", text.trim())
        // The picker's real result is passed back, so the document screen opens the translator on
        // its text page.
        shadowOf(documents).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val translator = shadowOf(documents).nextStartedActivity
        assertEquals(TranslatorActivity::class.java.name, translator.component!!.className)
        assertEquals(R.string.translations, translator.getIntExtra("screenName", 0))
        val shown = Robolectric.buildActivity(TranslatorActivity::class.java, translator).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The translator's text page takes the text into its input.
        assertTrue(findText(shown.window.decorView, text) is EditText)

        // The docx goes through a picker started without the document screen's extras, and its
        // paragraph must still reach the same shared text.
        pick(start<FilePickerActivity>(), docx)
        assertEquals("Dear friend", AppConfig.recentText.trim())
    }

    @Test
    fun theFullViewShowsAndCopiesTheTextItWasGiven() {
        // With langPos 0 and supportLanguage "fr", the language label is expected to read English,
        // while the text is shown exactly as given.
        val view = start<FullViewActivity>(Intent().putExtra("text", "Bonjour").putExtra("langPos", 0)
            .putExtra("supportLanguage", "fr"))
        assertEquals("Bonjour", view.bindingFullView.tvText.text.toString())
        assertEquals("English", view.bindingFullView.tvLanguage.text.toString())

        view.bindingFullView.ivCopy.performClick()
        // Copying may be posted to the looper, so the looper runs before the clipboard's first
        // item is read.
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Bonjour", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
