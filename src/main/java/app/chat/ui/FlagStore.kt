package app.chat.ui

/**
 * A process-wide mutable flag, false until something sets it, and not tied to any lifecycle.
 */
object FlagStore {
    var enabled: Boolean = false
}
