/*
 * Binding item holding a TypedItem: null clears it, other types fail the cast, and bound views are
 * notified.
 */
package app.restaurant.pager

import app.evdavan.items.TypedItem
import ui.rv.snap.BaseViewModel

class EditorialBannerItem : BaseViewModel<Any?>() {
    var data: TypedItem? = null
    override fun setItem(o: Any?) {
        data = o as TypedItem?
        notifyChange()
    }
}
