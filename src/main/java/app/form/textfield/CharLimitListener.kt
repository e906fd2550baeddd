/*
 * Contract for a callback fired when a text input hits its character limit.
 */
package app.form.textfield

interface CharLimitListener {
    fun onLimitReached()
}
