/*
 * Lets callers subscribe and unsubscribe consumers of Android Configuration updates.
 */
package app.listeners

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationListener {
    fun addListener(listener: Consumer<Configuration>)
    fun removeListener(listener: Consumer<Configuration>)
}
