/*
 * Receives an outcome as a flag and an optional message, separately.
 */
package app.cards.view

interface ResultCallback {
    fun onResult(success: Boolean)
    fun onMessage(message: String?)
}
