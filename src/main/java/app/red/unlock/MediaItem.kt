/*
 * Holds the current UrlItem, possibly null, and notifies observers whenever setItem replaces it.
 */
package app.red.unlock

import app.alvotia.items.UrlItem
import ui.rv.snap.BaseViewModel

class MediaItem : BaseViewModel<UrlItem?>() {

    var data: UrlItem? = null

    override fun setItem(item: UrlItem?) {
        data = item
        notifyChange()
    }

}
