/*
 * Declares two no-argument hooks reporting completion or failure.
 */
package app.callback

interface ImageTextCallback {

    fun onCompleted()
    fun onFailed()
}
