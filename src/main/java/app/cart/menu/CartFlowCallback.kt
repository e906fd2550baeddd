/*
 * Adds a flow-completion hook to a network callback taking any result.
 */
package app.cart.menu

import app.network.Callback

interface CartFlowCallback : Callback<Any> {
    fun onFlowComplete();
}
