/*
 * Selects GET or POST, and only Post carries a body, which may be of any type.
 */
package app.network2

sealed class RequestKind {
    data object Get : RequestKind()
    data class Post(
        val body: Any,
    ) : RequestKind()
}
