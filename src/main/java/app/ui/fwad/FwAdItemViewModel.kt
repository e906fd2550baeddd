/*
 * Holds the SnippetFwAdItemData for one ad row, together with its listener.
 */
package app.ui.fwad

import com.library.tonguestun.faworderingsdk.viewrender.snippetfwadItem.SnippetFwAdItemData
import ui.rv.snap.BaseViewModel

class FwAdItemViewModel(val listener: FwAdItemListener) : BaseViewModel<Any?>() {

    var data: SnippetFwAdItemData? = null
    /**
     * A null item leaves data as it was, and a non-null item of another type throws.
     */
    override fun setItem(item: Any?) {
        val startActionItem = item as SnippetFwAdItemData?
        startActionItem?.let {
            data = it
            notifyChange()
        }
    }

}
