/*
 * Lets an item record whether it is first or last.
 */
package app.list.data.edge

interface EdgeItemMarker {
    fun setFirstItemData(isFirst: Boolean)
    fun setLastItemData(isLast: Boolean)
}
