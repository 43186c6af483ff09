/*
 * Reports whether the active network can reach the internet. It needs both the internet and the
 * validated capabilities, on a Wi-Fi, VPN, cellular or Ethernet transport. Missing network or
 * capability information, or any exception, gives false.
 */
package app.nativead

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkChecker(private val connectivityManager: ConnectivityManager) {
    fun isNetworkAvailable(): Boolean {
        try {
            val activeNetwork =
                connectivityManager.activeNetwork
            // With no active network, control falls through to the final false.
            if (activeNetwork != null) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(
                        activeNetwork
                    )
                return isValidNetwork(capabilities)
            }
        } catch (_: Exception) {
        }
        return false
    }

    private fun isValidNetwork(capabilities: NetworkCapabilities?): Boolean {
        if (capabilities == null) {
            return false;
        }

        val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        // For example, a validated cellular link gives true, while Wi-Fi that has the internet
        // capability but is not yet validated gives false.
        val isValid = hasInternet && isValidated && (capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        if (isValid) return true;
        return false
    }
}
