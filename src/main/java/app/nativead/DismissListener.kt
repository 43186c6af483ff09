/*
 * Single-method callback interface for reacting to a dismissal.
 */
package app.nativead

interface DismissListener {
    fun onDismiss()
}
