package app.listeners

import android.content.res.Configuration

/**
 * Registration contract for observers that receive Configuration values through ValueListener.
 */
interface ConfigurationListener {
    fun addListener(listener: ValueListener<Configuration>)
    fun removeListener(listener: ValueListener<Configuration>)
}
