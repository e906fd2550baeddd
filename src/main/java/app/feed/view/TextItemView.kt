/*
 * Row view model: setItem casts the data to TextItemData2 and calls notifyChange, and
 * TextClickHandler reads the item and callback from it.
 */
package app.feed.view

import app.feed.model.TextItemData2
import ui.rv.snap.BaseViewModel

class TextItemView(var callback: TextClickCallback?) : BaseViewModel<Any?>() {

    var item: TextItemData2? = null

    override fun setItem(data: Any?) {
        item = data as TextItemData2?
        notifyChange()
    }

    interface TextClickCallback {
        fun onTextClick(text: String?)
    }
}
