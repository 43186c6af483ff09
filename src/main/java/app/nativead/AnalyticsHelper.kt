package app.nativead

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHelper {

    /**
     * Created on first use, not when the object loads.
     */
    private val analytics by lazy { createAnalytics(); }

    private fun createAnalytics(): FirebaseAnalytics {
        return i5.a_2.a(f5.c_2.a)
    }

    fun getAnalytics(): FirebaseAnalytics {
        return analytics
    }

    fun logEvent(message: String) {
        try {
            // Trims spaces and turns dashes into underscores, so " ad-click " logs as "ad_click";
            // failures are dropped.
            analytics.logEvent(message.trim().replace("-", "_"), Bundle())
        } catch (_: Exception) {
        }
    }

}
