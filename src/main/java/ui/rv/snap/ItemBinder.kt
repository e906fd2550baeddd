package ui.rv.snap

/**
 * Receives the item whose contents a view should show.
 */
interface ItemBinder<ITEM_T> {
    fun setItem(item: ITEM_T)
}
