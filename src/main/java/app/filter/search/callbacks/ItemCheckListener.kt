/*
 * Adds to ItemCallback a callback that receives the new checked state and the item.
 */
package app.filter.search.callbacks

interface ItemCheckListener<T> : ItemCallback<T> {
    fun onItemChecked(isChecked: Boolean, data: T)
}
