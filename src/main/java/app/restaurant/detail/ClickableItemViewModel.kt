/*
 * Holds the DeeplinkSource item for a row and the listener its click handler calls. setItem
 * accepts null but throws on any other type.
 */
package app.restaurant.detail

import app.feed.items.DeeplinkSource
import ui.rv.snap.BaseViewModel

class ClickableItemViewModel(
      val listener: ClickableItemListener?
) : BaseViewModel<Any?>() {

    var item: DeeplinkSource? = null

    override fun setItem(data: Any?) {
        item = data as DeeplinkSource?
        notifyChange()
    }

     interface ClickableItemListener {
        fun onItemClicked(item: DeeplinkSource)
    }
}
