/*
 * Callback that takes an index plus three values of caller-chosen generic types.
 */
package app.nativead

interface TypedConsumer {
    fun <H, M, S> accept(
        index: Int,
        holder: H,
        matchText: M,
        segment: S
    )
}
