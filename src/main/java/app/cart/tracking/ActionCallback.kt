/*
 * Declares one callback, onAction, taking no arguments and returning nothing.
 */
package app.cart.tracking

interface ActionCallback {

    fun onAction()

}
