/*
 * Runs TranslateImpl against local servers supplied by the rule, which record each request path
 * and can be told to fail a path. The tests cover the fallback order across /translate_a/single,
 * /translate_a/t and /m. They also cover a null result from a failed request, a fallback after an
 * unexpected answer, and how text longer than 4500 characters is split and rejoined.
 */
package app.translate

import android.app.Application
import app.model.Language
import app.network.NetworkClient
import app.network.TextService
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
class TranslateImplTest {
    @get:Rule
    val standIns = StandInServersRule()

    private val translator = TranslateImpl(NetworkClient(Dispatchers.IO), Dispatchers.IO)
    private val english = Language("English", 0, 0, "en", "en-US")
    private val spanish = Language("Spanish", 1, 0, "es", "es-ES")

    private fun translate(text: String) = runBlocking { translator.translateText(text, english, spanish) }

    @Test
    fun translatesThroughEachAddressInTurn() {
        val text = "Hello world. Good night, friend & thank you!"
        val expected = "Hola mundo. Bueno noche, amigo & gracias tú!"
        assertEquals(expected, translate(text).trim())

        // The address tried first now fails, so the next one must produce the same text.
        standIns.servers.fail("/translate_a/single")
        assertEquals(expected, translate(text).trim())

        standIns.servers.fail("/translate_a/t")
        assertEquals(expected, translate(text).trim())
        // Trace: the first call needs one request to /single. The second tries /single and then
        // /t. The third tries /single, /t and then /m, making six requests in all.
        assertEquals(
            listOf("/translate_a/single", "/translate_a/single", "/translate_a/t", "/translate_a/single", "/translate_a/t", "/m"),
            standIns.servers.requests
        )
    }

    @Test
    fun aFailedRequestGivesNoText() {
        standIns.servers.fail("/translate_a/single")
        // A failed request gives null instead of an exception.
        assertNull(runBlocking { NetworkClient(Dispatchers.IO).getText(standIns.servers.baseUrl() + "/translate_a/single?client=gtx&sl=en&tl=es&q=Hello&dt=t") })
    }

    @Test
    fun anUnexpectedSecondAnswerFallsBackToTheMobilePage() {
        standIns.servers.fail("/translate_a/single")
        val client = NetworkClient(Dispatchers.IO)
        // Delegates to the real client and replaces only the /translate_a/t answer with a
        // sentences array of plain strings. That shape leads TranslateImpl on to the mobile page.
        val odd = object : TextService by client {
            override suspend fun getText(url: String) = if ("/translate_a/t?" in url) "{\"sentences\":[\"Hola\"]}" else client.getText(url)
        }
        assertEquals("Hola mundo.", runBlocking { TranslateImpl(odd, Dispatchers.IO).translateText("Hello world.", english, spanish) }.trim())
    }

    @Test
    fun longTextIsSentInChunksAndJoinedWithoutLoss() {
        // 1600 words of 5 letters and a space: the 4500-character limit falls right after a space
        val words = (1..1600).joinToString(" ") { "w%04d".format(it) }
        assertEquals(words, translate(words).trim())
        assertEquals(3, standIns.servers.requests.size)

        // no space at all: cut hard at the limit, the chunks joined by a space
        val letters = "x".repeat(4600)
        // 4600 characters split into 4500 and 100 and come back joined by a single space.
        assertEquals("x".repeat(4500) + " " + "x".repeat(100), translate(letters).trim())
    }
}
