/*
 * Offers separate methods for an optional success or failure message.
 */
package app.cards.view

interface StringCallback {
    fun onSuccess(message: String?)
    fun onFailure(message: String?)
}
