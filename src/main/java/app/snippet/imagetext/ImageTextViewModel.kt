/*
 * Observable holder for one SnippetImageTextData, updated through setItem.
 */
package app.snippet.imagetext

import com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext.SnippetImageTextData
import ui.rv.snap.BaseViewModel

class ImageTextViewModel  : BaseViewModel<Any?>() {
    lateinit var data : SnippetImageTextData
    /**
     * Null items are ignored without notifying, so reading data before the first non-null item
     * throws.
     */
    override fun setItem(item: Any?) {
        val data = item as SnippetImageTextData?
        data?.let {
            this.data = it
            notifyChange()
        }
    }
}
