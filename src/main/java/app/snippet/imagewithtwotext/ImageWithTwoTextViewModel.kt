/*
 * Observable wrapper that keeps the latest SnippetImageWithTwoTextData and notifies bound views
 * when it changes.
 */
package app.snippet.imagewithtwotext

import com.library.tonguestun.faworderingsdk.viewrender.snippetimagewithtwotext.SnippetImageWithTwoTextData
import ui.rv.snap.BaseViewModel

class ImageWithTwoTextViewModel : BaseViewModel<Any?>() {
    lateinit var data : SnippetImageWithTwoTextData
    /**
     * A null item is skipped without notifying, and data stays unset until the first non-null item
     * arrives.
     */
    override fun setItem(item: Any?) {
        val data = item as SnippetImageWithTwoTextData?
        data?.let {
            this.data = it
            notifyChange()
        }
    }
}
