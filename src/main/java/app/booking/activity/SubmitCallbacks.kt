/*
 * Adds a submit-click hook to the base activity callbacks.
 */
package app.booking.activity

interface SubmitCallbacks : ActivityCallbacks {
    fun onSubmitClicked()
}
