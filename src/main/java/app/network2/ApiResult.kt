/*
 * Wraps a call outcome: Success carries only a value, Error only a message, and Idle and Empty
 * carry neither.
 */
package app.network2

sealed class ApiResult<T>(
    val value: T? = null,
    val message: String? = null
) {
    class Success<T>(value: T) : ApiResult<T>(value, null)
    class Error<T>(errorMessage: String) : ApiResult<T>(null, errorMessage)
    class Idle<T> : ApiResult<T>(null, null)
    class Empty<T> : ApiResult<T>(null, null)
}
