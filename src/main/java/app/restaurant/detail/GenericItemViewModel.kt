/*
 * Binds a list row to a tag; setItem replaces the constructor's tag and refreshes.
 */
package app.restaurant.detail

import app.feed.items.TagsItem
import ui.rv.snap.BaseViewModel

class GenericItemViewModel(var data: TagsItem.Tag2?) : BaseViewModel<Any?>() {

    override fun setItem(item: Any?) {
        data = item as TagsItem.Tag2?
        notifyChange()
    }
}
