/*
 * Keeps the last bound item in a field and calls notifyChange after each new item is stored.
 */
package app.ui.listing

import ui.rv.snap.BaseViewModel

abstract class BaseItemViewModel<ITEM_T> : BaseViewModel<ITEM_T>() {
    @JvmField
    var item: ITEM_T? = null

    override fun setItem(item: ITEM_T) {
        this.item = item
        notifyChange()
    }
}
