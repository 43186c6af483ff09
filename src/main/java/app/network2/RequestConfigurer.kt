package app.network2

import android.util.Log
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody

/**
 * This is a plain (HttpRequestBuilder) -> Unit, so it can be passed directly as the block of
 * ApiClient.execute.
 */
class RequestConfigurer(
    private val headers: Map<String, String>?,
    val kind: RequestKind,
    private val implName: String?,
) : (HttpRequestBuilder) -> Unit{
    override fun invoke(builder: HttpRequestBuilder) {
        configure(builder)
    }

    private fun configure(builder: HttpRequestBuilder) {
        // Content-Type and Timestamp are added only when a header map is given; a null map sends
        // no headers.
        headers?.let {
            builder.headers {
                it.forEach { (key, value) ->
                    append(key, value)
                }
                append("Content-Type", "application/json")
                // Same value for every request, fixed once when ApiClient is first loaded.
                append("Timestamp", ApiClient.getStartTime().toString())
            }
        }
        if (kind is RequestKind.Post) {
            Log.d(
                "makeNetworkRequest",
                "makeNetworkRequest requestedImpl:$implName Request Body:${kind.body} "
            )
            // The body is set only for Post; the HTTP method itself is chosen by execute.
            builder.setBody(kind.body)
        }
    }
}
