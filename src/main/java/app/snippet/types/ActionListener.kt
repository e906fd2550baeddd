/*
 * Declares one callback, onAction, with no arguments and no result.
 */
package app.snippet.types

interface ActionListener {
    fun onAction()
}
