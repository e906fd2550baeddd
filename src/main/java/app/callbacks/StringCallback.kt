/*
 * Callback that receives a single nullable String through onValue.
 */
package app.callbacks

interface StringCallback {
    fun onValue(`val`: String?)
}
