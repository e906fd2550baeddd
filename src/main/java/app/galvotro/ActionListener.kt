/*
 * Declares a single no-argument callback, onAction, for implementers to react to an action.
 */
package app.galvotro

interface ActionListener {
    fun onAction()
}
