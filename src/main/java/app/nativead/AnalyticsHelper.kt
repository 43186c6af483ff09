/*
 * Holds a lazily created Firebase Analytics instance for the whole process and logs events by name
 * with an empty parameter bundle.
 */
package app.nativead

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object AnalyticsHelper {

    @get:JvmName("lazyAnalytics") private val analytics by lazy { createAnalytics(); }

    private fun createAnalytics(): FirebaseAnalytics {
        return Firebase.analytics
    }

    fun getAnalytics(): FirebaseAnalytics {
        return analytics
    }

    fun logEvent(message: String) {
        try {
            // Event names are trimmed and have hyphens turned into underscores, and any exception
            // from logging is swallowed.
            analytics.logEvent(message.trim().replace("-", "_"), Bundle())
        } catch (_: Exception) {
        }
    }

}
