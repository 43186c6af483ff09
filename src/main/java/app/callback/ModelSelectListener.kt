/*
 * A single-method callback that receives the chosen value as a plain String.
 */
package app.callback

/** Told the text of the row picked in a SelectableListAdapter. */
interface ModelSelectListener {
    fun onModelSelected(model: String)
}
