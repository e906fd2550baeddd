/*
 * Holds one text button row's SnippetTextButtonData and an optional click listener, which stays
 * null until a caller assigns it.
 */
package app.ui.textbutton

import com.library.tonguestun.faworderingsdk.viewrender.snippetextbutton.SnippetTextButtonData
import ui.rv.snap.BaseViewModel

class TextButtonViewModel : BaseViewModel<Any?>() {

    var data: SnippetTextButtonData? = null
    var listener: TextButtonClickListener? = null

    override fun setItem(item: Any?) {
        val startActionItem = item as SnippetTextButtonData?
        startActionItem?.let {
            data = it
            notifyChange()
        }
    }

    /**
     * The click payload is untyped and may be null.
     */
    interface TextButtonClickListener {
        fun onButtonClick(data: Any?)
    }
}
