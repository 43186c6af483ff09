package dictionary

import android.app.Application
import app.network.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val model = runBlocking { dictionary.fetchDictionary(" run ", "en") }!!
        assertEquals(listOf("To move quickly on foot.", "An act of running."), model.apiModelListDef)
        assertEquals(listOf("sprint", "jog"), model.apiModelListSyn)
        assertEquals(listOf("They run every morning."), model.apiModelListExp)
        assertEquals(model.apiModelListDef, model.apiModelListDefTemp)
        assertEquals(model.apiModelListSyn, model.apiModelListSynTemp)
        assertEquals(model.apiModelListExp, model.apiModelListExpTemp)

        assertNull(runBlocking { dictionary.fetchDictionary("zzz", "en") })
    }
}
