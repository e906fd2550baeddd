/*
 * Holds the TagsItem for a photo list row. It starts with an empty one until setItem replaces it.
 */
package app.restaurant.detail

import app.feed.items.TagsItem
import ui.rv.snap.BaseViewModel

class PhotoListViewModel : BaseViewModel<Any?>() {

    var item: TagsItem? = TagsItem(emptyList())

    override fun setItem(data: Any?) {
        item = data as TagsItem?
        notifyChange()
    }
}
