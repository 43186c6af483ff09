/*
 * Wraps the UMP ConsentInformation for one Context and turns its callbacks into two StateFlows. A
 * successful status update goes straight on to showConsentForm. The update's failure callback and
 * the form's completion both end in onResult, which copies the status and then canRequestAds()
 * into the flows.
 */
package app.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The ads consent of the user, through the UMP consent SDK. One instance for the app; callers ask
 * whether ads may be requested and start the consent flow from a screen.
 */
class Consent(context: Context) {

    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Seeded with the status the SDK reports when Consent is built, so statusFlow has a value
     * before any request ends.
     */
    private val status = MutableStateFlow(consentInformation.consentStatus)

    /** The consent status (ConsentInformation.ConsentStatus), updated after each request and form. */
    val statusFlow: StateFlow<Int> = status.asStateFlow()

    /**
     * Null until the first onResult, and consentFlow hides that. As a StateFlow it does not emit
     * again when a result equals the last one, e.g. true then true.
     */
    private val resolved = MutableStateFlow<Boolean?>(null)

    val isConsentRequired: Boolean
        get() = consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    fun isConsentGiven(): Boolean = canRequestAds()

    /** Emits canRequestAds() once a consent request has ended, whether it succeeded or failed. */
    fun consentFlow(): Flow<Boolean> = resolved.filterNotNull()

    /** Updates the consent status, then shows the form if consent is required. */
    fun requestConsent(activity: Activity) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { showConsentForm(activity) },
            { onResult() }
        )
    }

    fun showConsentForm(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onResult() }
    }

    private fun onResult() {
        status.value = consentInformation.consentStatus
        resolved.value = canRequestAds()
    }
}
