/*
 * Single-method callback that receives one item; it can be written as a lambda.
 */
package app.filter.search.callbacks

fun interface ItemCallback<T> {
    fun onItem(item: T)
}
