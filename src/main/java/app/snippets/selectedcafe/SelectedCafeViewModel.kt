/*
 * Holds the selected cafe item for the layout and carries the tap and dismiss callbacks.
 */
package app.snippets.selectedcafe

import com.library.tonguestun.faworderingsdk.viewrender.selectedcafesnippet.SelectedCafeSnippetData
import ui.rv.snap.BaseViewModel

class SelectedCafeViewModel(val interaction : SelectedCafeInteraction? = null) : BaseViewModel<Any?>() {
    var data : SelectedCafeSnippetData? = null

    override fun setItem(item: Any?) {
        // A null item clears data before the refresh rather than being skipped.
        data = item as SelectedCafeSnippetData?
        notifyChange()
    }

    interface SelectedCafeInteraction{
        fun onCafeTapped()
        fun onCafeDismissed()
    }
}
