package app.listeners

/**
 * Registration contract for observers that receive Int values through ValueListener.
 */
interface IntegerListener {
    fun addListener(listener: ValueListener<Int>)
    fun removeListener(listener: ValueListener<Int>)
}
