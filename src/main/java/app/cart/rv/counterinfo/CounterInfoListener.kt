/*
 * Callback that receives a changed count, passed as a string.
 */
package app.cart.rv.counterinfo

interface CounterInfoListener {
    fun onCountChanged(count: String)
}
