/*
 * Fetches a URL's body as one string on the given dispatcher and parses HTML into styled text.
 * getText opens an instrumented HTTPS connection with six-second timeouts, reads the response as
 * UTF-8 line by line and returns null on any exception; the finally block disconnects whatever
 * connection was opened.
 */
package app.network

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class NetworkClient(private val dispatcher: CoroutineDispatcher) : TextService {


    // Returns null when the request fails, so a failure is not taken for an answer.
    override suspend fun getText(url: String): String? {

        return withContext(dispatcher) {
            // Throws if the coroutine is already cancelled, so no connection is opened for a
            // cancelled caller.
            ensureActive()
            val sb = StringBuilder()
            var urlConnection: HttpsURLConnection? = null
            try {
                val api = URL(url)
                // A URL that doesn't open an HttpsURLConnection fails this cast, and the catch
                // then yields null.
                urlConnection = FirebasePerfUrlConnection.instrument(api.openConnection()) as HttpsURLConnection
                urlConnection.connectTimeout = 6000
                urlConnection.readTimeout = 6000
                urlConnection.setRequestProperty("Accept-Charset", "UTF-8")
                urlConnection.addRequestProperty(
                    "User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30)"
                )
                val reader =
                    BufferedReader(InputStreamReader(urlConnection.inputStream, "UTF-8"))
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                reader.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // Returns null from the withContext block, which becomes getText's result.
                return@withContext null
            } finally {
                urlConnection?.disconnect()
            }
            sb.toString()
        }
    }

    override fun fromHtml(text : String?): Spanned? {
        // From API level N on, the overload taking a mode flag is used; older levels call the
        // single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
    }
}
