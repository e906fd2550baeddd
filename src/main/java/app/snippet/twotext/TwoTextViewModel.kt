/*
 * Holds the current SnippetTwoTextData for data binding and signals observers on each non-null
 * update.
 */
package app.snippet.twotext

import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import ui.rv.snap.BaseViewModel

class TwoTextViewModel : BaseViewModel<Any?>() {
    lateinit var data: SnippetTwoTextData

    /**
     * A null item leaves the earlier data untouched.
     */
    override fun setItem(item: Any?) {
        val data = item as SnippetTwoTextData?
        data?.let {
            this.data = it
            notifyChange()
        }
    }

}
