/*
 * Lambda-friendly callback that reports an item together with its new checked state.
 */
package app.filter.search.callbacks

fun interface StateCallback<T> {
    fun onStateChanged(isChecked: Boolean, item: T)
}
