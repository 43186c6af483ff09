/*
 * Suspending fetch of the given configs, reporting a JSONObject result or an error message.
 */
package firebase.sessions

import org.json.JSONObject

internal interface ConfigFetcher {
  suspend fun fetch(
    configsToFetch: Map<String, String>,
    onSuccess: suspend (JSONObject) -> Unit,
    onError: suspend (errorMessage: String) -> Unit
  )
}
