/*
 * Holds one shared Ktor CIO client, created on first use of the object, with 6000 ms timeouts and
 * JSON content negotiation that is lenient and ignores unknown keys. The public json instance has
 * the same leniency but no pretty printing. execute runs the caller's block and then sets the
 * method from the RequestKind.
 */
package app.network2

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object ApiClient {
    private val client = HttpClient(CIO) {
        configureClient(this)
    }
    val json = Json {
        configureJsonDefaults(this)
    }

    /**
     * Taken once when the object initializes. Integer division drops the milliseconds, so 12999 ms
     * becomes 12.
     */
    private val startTimeSeconds = System.currentTimeMillis() / 1000
    fun getStartTime() = startTimeSeconds

    private fun configureClient(config: HttpClientConfig<CIOEngineConfig>) {
        config.engine {
            configureEngine(6000L, this)
        }
        config.install(ContentNegotiation) {
            configureJson(this)
        }
        config.install(HttpTimeout) {
            configureTimeouts(6000L, this)
        }
    }

    private fun configureEngine(timeout: Long, engineConfig: CIOEngineConfig) {
        engineConfig.requestTimeout = timeout
    }

    private fun configureJson(config: ContentNegotiation.Config) {
        config.json(Json {
            configureJsonOptions(this)
        })
    }

    private fun configureJsonOptions(builder: JsonBuilder) {
        builder.prettyPrint = true
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }

    /**
     * One value feeds all three limits, so an argument of 6000 caps connecting, socket inactivity
     * and the whole request at 6 seconds each.
     */
    private fun configureTimeouts(timeoutMillis: Long, config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = timeoutMillis
        config.connectTimeoutMillis = timeoutMillis
        config.socketTimeoutMillis = timeoutMillis
    }

    private fun configureJsonDefaults(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }

    suspend fun execute(
        kind: RequestKind,
        url : String,
        block: HttpRequestBuilder.() -> Unit): HttpResponse {
        return when (kind) {
            RequestKind.Get -> client.request(url) {
                block(this)
                // Set after block, so the method always matches kind even if the block assigned a
                // different one. A Post body is not added here and must come from block.
                method = HttpMethod.Get
            }
            is RequestKind.Post -> client.request(url) {
                block(this)
                method = HttpMethod.Post
            }
        }
    }


}
