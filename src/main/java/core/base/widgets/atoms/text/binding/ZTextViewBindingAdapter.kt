package core.base.widgets.atoms.text.binding

import android.view.View
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextData

/** Binding adapters of ZTextView for layouts that bind a plain string. */
object ZTextViewBindingAdapter {

    /** Shows [text] in the view (gone when there is none), styled by [textData] when one is given. */
    @JvmStatic
    fun setTextData(view: ZTextView?, text: String?, textData: ZTextData?) {
        view ?: return
        if (textData != null) {
            setZTextData(view, ZTextData.createWithText(text, textData))
        } else {
            view.text = text
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
