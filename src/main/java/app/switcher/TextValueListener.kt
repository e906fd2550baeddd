/*
 * Callbacks for a text value that changes and for its nullable submitted text.
 */
package app.switcher

interface TextValueListener {
    fun onValueChanged(value: String)
    fun onValueSubmitted(text: String?)
}
