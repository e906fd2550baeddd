/*
 * Holds the latest order action snippet data for binding, plus a listener for link taps and button
 * clicks.
 */
package ordering.snippetaction

import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderaction.SnippetOrderActionData
import ui.rv.snap.BaseViewModel

class SnippetOrderActionItem : BaseViewModel<Any?>() {

    var data: SnippetOrderActionData? = null
    var listener: Listener? = null

    override fun setItem(item: Any?) {
        // A null item keeps the old data and skips notifyChange; an item of another type fails the
        // cast.
        val snippetOrderActionData = item as SnippetOrderActionData?
        snippetOrderActionData?.let {
            data = snippetOrderActionData
            notifyChange()
        }

    }

    interface Listener {
        fun onLinkTapped(text: String)
        fun onButtonClicked(text: String)
    }

}
