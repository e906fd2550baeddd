/*
 * Holds the SnippetActionButtonData for one action-button row, along with the listener passed in
 * at construction.
 */
package app.ui.actionbutton

import com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton.SnippetActionButtonData
import ui.rv.snap.BaseViewModel

class ActionButtonViewModel(
    val listener: ActionButtonListener,
) : BaseViewModel<Any?>() {

    var data: SnippetActionButtonData? = null

    /**
     * A null item leaves data unchanged, and a non-null item of another type throws.
     */
    override fun setItem(item: Any?) {
        val startActionItem = item as SnippetActionButtonData?
        startActionItem?.let {
            data = it
            notifyChange()
        }
    }

}
