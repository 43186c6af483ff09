/*
 * Sets Robolectric's shadow ConnectivityManager so that the currently active network reports the
 * chosen NetworkCapabilities.
 */
package standin

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Test helper: the active network, as the app's NetworkChecker reads it, is validated Wi-Fi internet, or ([on] false) has no internet. */
fun setOnline(context: Context, on: Boolean = true) {
    val cm = context.getSystemService(ConnectivityManager::class.java)
    // Starts empty, so on = false leaves the network with no internet capability.
    val caps = ShadowNetworkCapabilities.newInstance()
    if (on) {
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }
    // Replaces the capabilities of whichever network is active at call time; no network is added
    // or switched.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}
