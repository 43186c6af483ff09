/*
 * A Robolectric test of the famous-quotes screen. RenveNixActivity shows a grid of 25 people. A
 * tap puts a PersonDetailFragment with that person's 15 quotes in fragmentContainer, and back
 * removes it again. laidOut idles the main looper, then measures and lays out a list so its rows
 * exist before they are read.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.renveNixActivity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.persondetail.PersonDetailFragment
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.renveNixActivity.ui.activity.RenveNixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Famous quotes: the grid of people, and a person's quotes after a tap. */
@RunWith(RobolectricTestRunner::class)
class RenveNixActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun laidOut(list: RecyclerView): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        // The 20000-pixel height lets the list create many rows, so the rows read below are bound.
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        return list
    }

    @Test
    fun tappingAPersonListsTheirQuotesAndBackReturnsToTheGrid() {
        val screen = Robolectric.buildActivity(RenveNixActivity::class.java,
            Intent(app, RenveNixActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = laidOut(screen.findViewById(R.id.recycler_card_recycler_view))
        assertEquals(25, grid.adapter!!.itemCount)

        // The tapped person's name is kept to check the detail header.
        val second = grid.findViewHolderForAdapterPosition(1)!!.itemView
        val name = second.findViewById<TextView>(R.id.title_view).text.toString()
        second.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val detail = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PersonDetailFragment
        assertEquals(name, detail.requireView().findViewById<TextView>(R.id.person_name).text.toString())
        val quotes = laidOut(detail.requireView().findViewById(R.id.quote_list))
        assertEquals(15, quotes.adapter!!.itemCount)
        // Each quote row is itself a TextView.
        assertTrue((quotes.getChildAt(0) as TextView).text.isNotEmpty())

        // Back goes through the dispatcher, and after idling the container no longer holds the
        // detail fragment.
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) !is PersonDetailFragment)
    }
}
