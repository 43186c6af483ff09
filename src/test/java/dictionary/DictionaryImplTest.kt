/*
 * Tests DictionaryImpl on a NetworkClient using Dispatchers.IO against the servers the rule runs
 * for each test. A word's entry is split into definitions, synonyms and examples, and an unknown
 * word yields null. Two view models that fetch before anyone collects leave no coroutine running,
 * yet still hand the result over later.
 */
package dictionary

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.network.NetworkClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServersRule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DictionaryImplTest {
    @get:Rule
    val standIns = StandInServersRule()

    private val dictionary = DictionaryImpl(NetworkClient(Dispatchers.IO), Dispatchers.IO)

    @Test
    fun lookUpIsParsedIntoDefinitionsSynonymsAndExamples() {
        // The padded word " run " still finds the run entry.
        val model = runBlocking { dictionary.fetchDictionary(" run ", "en") }!!
        assertEquals(listOf("To move quickly on foot.", "An act of running."), model.apiModelListDef)
        assertEquals(listOf("sprint", "jog"), model.apiModelListSyn)
        assertEquals(listOf("They run every morning."), model.apiModelListExp)
        // After a fetch the Temp lists equal the main ones.
        assertEquals(model.apiModelListDef, model.apiModelListDefTemp)
        assertEquals(model.apiModelListSyn, model.apiModelListSynTemp)
        assertEquals(model.apiModelListExp, model.apiModelListExpTemp)

        assertNull(runBlocking { dictionary.fetchDictionary("zzz", "en") })
    }

    @Test
    fun aResultNoOneCollectsYetLeavesNoSendWaitingAndIsStillDelivered() {
        // One parent Job serves both scopes, so any coroutine still waiting to send a result shows
        // up as its child.
        val sends = Job()
        val a = DictionaryViewModel(CoroutineScope(sends), dictionary).apply { fetchDictionary("run", "en", "1") }
        val b = app.dictionary.ui.DictionaryViewModel(CoroutineScope(sends), dictionary).apply { fetchDictionary("run", "en", "1") }
        val busy = { listOf(a, b).any { it.viewModelScope.coroutineContext.job.children.any() } || sends.children.any() }
        // Up to 100 rounds of idling and 20 ms pauses, skipped once nothing is busy.
        repeat(100) { if (busy()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(sends.children.none())
        // first() collected only now still gets the result.
        assertEquals(listOf("sprint", "jog"), runBlocking { a.results.first() }!!.apiModelListSyn)
        assertEquals(listOf("sprint", "jog"), runBlocking { b.results.first() }!!.apiModelListSyn)
    }
}
