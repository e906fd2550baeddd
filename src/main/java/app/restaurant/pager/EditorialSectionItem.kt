/*
 * Binding item holding a ReviewImageItem; setItem casts it, stores it and notifies bound views.
 */
package app.restaurant.pager

import app.evdavan.items.ReviewImageItem
import ui.rv.snap.BaseViewModel

/**
 * Item that holds a [ReviewImageItem].
 *
 */
class EditorialSectionItem : BaseViewModel<Any?>() {
    var data: ReviewImageItem? = null

    override fun setItem(data: Any?) {
        this.data = data as ReviewImageItem?
        notifyChange()
    }
}
