/*
 * Single-method listener: onAction takes no arguments and returns nothing.
 */
package app.zalvorix

interface ZalvoRixCallback {
    fun onAction()
}
