/*
 * Holds header snippet data for data binding and refreshes the bound views when new data arrives.
 */
package app.refer.header

import com.library.tonguestun.faworderingsdk.refercompany.view.snippetreferheader.SnippetReferHeaderData
import ui.rv.snap.BaseViewModel

class ReferHeaderModel : BaseViewModel<Any?>() {
    var headerData: SnippetReferHeaderData? = null

    override fun setItem(item: Any?) {
        // A null item changes nothing, and a non-null item of another type makes the cast throw.
        val data = item as SnippetReferHeaderData?
        data?.let {
            headerData = it
            notifyChange()
        }
    }
}
