/*
 * JUnit rule that starts StandInServers before each test and stops them after it, pointing
 * ServerAddresses and TtsUrlBuilder at their base URL in between.
 */
package standin

import app.nativead.TtsUrlBuilder
import app.network.ServerAddresses
import org.junit.rules.ExternalResource

/** Starts the stand-in servers on 127.0.0.1 for one test and points the app's server settings at them. */
class StandInServersRule : ExternalResource() {
    lateinit var servers: StandInServers

    override fun before() {
        servers = StandInServers.start(0)
        StandInServers.trustInThisProcess()
        ServerAddresses.translate = servers.baseUrl()
        ServerAddresses.translateClients = servers.baseUrl()
        ServerAddresses.dictionary = servers.baseUrl()
        // The speech base keeps the path and an open query ending in ie=.
        TtsUrlBuilder.baseUrl = servers.baseUrl() + "/translate_tts?ie="
    }

    override fun after() = servers.stop()
}
