/*
 * Keeps the current left-right text item for binding, along with the optional interaction, which
 * the layout can reach.
 */
package app.snippets.singletextleftright

import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData
import ui.rv.snap.BaseViewModel

class SingleTextLeftRightViewModel(val interaction: SingleTextInteraction?) :
    BaseViewModel<Any?>() {

    var data: SnippetLeftRightTextData? = null

    override fun setItem(item: Any?) {
        // A null item is skipped, so the prior data stays in place.
        item ?: return
        data = item as SnippetLeftRightTextData
        notifyChange()
    }
}
