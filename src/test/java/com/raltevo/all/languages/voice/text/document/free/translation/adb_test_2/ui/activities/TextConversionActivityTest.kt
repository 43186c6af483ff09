/*
 * Checks the three tabs of TextConversionActivity: codes from CodecFragment, decorated variants
 * from DecorateFrag and font styles from StylishFrag. JUnit makes a new test object for each
 * method, so every test gets a freshly set-up activity from the screen field. tab idles the looper
 * so a pending fragment transaction completes before the fragment in fragmentContainer is read.
 * pick and rows drive the codec sheet and the result lists the way a user would.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.convert.CodecFragment
import app.ui.convert.DecorateFrag
import app.ui.convert.StylishFrag
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltevo.all.languages.voice.text.document.free.translation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The text conversion screen: its Codec, Decorate and Stylish tabs, started by Intent. */
@RunWith(RobolectricTestRunner::class)
class TextConversionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(TextConversionActivity::class.java,
        Intent(app, TextConversionActivity::class.java)).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With T reified, the cast is checked, so asking for the wrong tab throws ClassCastException
     * here.
     */
    private inline fun <reified T> tab(): T {
        idle()
        return screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as T
    }

    /** Picks a codec the way a user does: the label opens the sheet, a row is tapped. */
    private fun pick(codec: CodecFragment, position: Int) {
        codec.binding.codecLabel.performClick()
        // The latest dialog is the bottom sheet that the label tap has just opened.
        val list = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.codec_list)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Rows of a tab's list once the background conversion has landed. */
    private fun rows(list: RecyclerView, atLeast: Int): List<TextView> {
        repeat(200) {
            idle()
            if (list.adapter!!.itemCount >= atLeast) {
                list.measure(0, 0); list.layout(0, 0, 1000, 20000)
                return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.textView) }
            }
            Thread.sleep(10)
        }
        throw AssertionError("no rows")
    }

    @Test
    fun helloIsShownInBinaryAndHexFromTheCodecPicker() {
        val codec = tab<CodecFragment>()
        codec.binding.codecInput.setText("hello")
        idle()
        // The default codec shows decimal character codes, for example h as 104 and o as 111.
        assertEquals("104 101 108 108 111", codec.binding.codecOutput.text.toString())

        // Position 1 is Binary, with 8 bits per character and a space after each; position 2 is
        // hex in the same form.
        pick(codec, 1)
        assertEquals("Binary", codec.binding.codecLabel.text.toString())
        assertEquals("01101000 01100101 01101100 01101100 01101111 ", codec.binding.codecOutput.text.toString())
        pick(codec, 2)
        assertEquals("68 65 6c 6c 6f ", codec.binding.codecOutput.text.toString())
    }

    @Test
    fun reverserMorseAndBase64ConvertTheInput() {
        val codec = tab<CodecFragment>()
        codec.binding.codecInput.setText("SOS hi")
        // Position 4 reverses the whole string, position 10 gives Morse with / between words, and
        // position 11 gives Base64.
        pick(codec, 4)
        assertEquals("ih SOS", codec.binding.codecOutput.text.toString())
        pick(codec, 10)
        assertEquals("... --- ... / .... ..", codec.binding.codecOutput.text.toString())
        pick(codec, 11)
        assertEquals("U09TIGhp", codec.binding.codecOutput.text.toString())
    }

    @Test
    fun decoratedVariantsAreListedAndOneIsCopied() {
        // Tapping subtitleText switches to the Decorate tab.
        screen.binding.subtitleText.performClick()
        val decorate = tab<DecorateFrag>()
        decorate.binding.decorateInput.setText("hi")
        val list = decorate.requireView().findViewById<RecyclerView>(R.id.recycler_view_conversation)
        // At least 10 variants must be listed before the h♥i row is looked for.
        val row = rows(list, 10).first { it.text.toString() == "h♥i" }

        (row.parent as android.view.View).findViewById<android.view.View>(R.id.copyButton).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("h♥i", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun stylishFontsShowTheTextOrTheSampleWord() {
        // Tapping detailText switches to the Stylish tab.
        screen.binding.detailText.performClick()
        val stylish = tab<StylishFrag>()
        val list = stylish.requireView().findViewById<RecyclerView>(R.id.recycler_view_conversation)
        // With no input, the first style shows the sample word template.
        assertEquals("template", rows(list, 14)[0].text.toString())

        stylish.binding.searchInput.setText("abc")
        // return leaves the test as soon as the first row shows abc; rows already waits for the
        // list, so this loop only retries the text check.
        repeat(200) { if (rows(list, 14)[0].text.toString() == "abc") return; Thread.sleep(10) }
        throw AssertionError("the typed text was not styled")
    }
}
