/*
 * Lets callers subscribe and unsubscribe consumers of integer value updates.
 */
package app.listeners

import androidx.core.util.Consumer

interface IntegerListener {
    fun addListener(listener: Consumer<Int>)
    fun removeListener(listener: Consumer<Int>)
}
