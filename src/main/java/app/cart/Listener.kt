/*
 * A single completion hook that takes no arguments and returns nothing.
 */
package app.cart

interface Listener {
    fun onComplete()
}
