/*
 * Holds one SnippetSimpleTextWithIconData for data binding: setItem casts the bound object, stores
 * it and calls notifyChange so bound views read it again.
 */
package app.ui.snippet.textwithicon

import com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon.SnippetSimpleTextWithIconData
import ui.rv.snap.BaseViewModel

class SnippetSimpleTextWithIconViewModel(val listener: ActionListener? = null) : BaseViewModel<Any>() {

    var item: SnippetSimpleTextWithIconData? = null

    override fun setItem(o: Any) {
        item = o as SnippetSimpleTextWithIconData
        notifyChange()
    }

    interface ActionListener {
        fun onAction(data: Any?, actionSource: String?, extra: Any?)
    }
}
