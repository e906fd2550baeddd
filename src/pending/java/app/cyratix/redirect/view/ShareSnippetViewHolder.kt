package app.cyratix.redirect.view

import android.view.View
import app.ui.animation.DataReceiver
import ui.rv.snap.BaseViewHolder
import app.ui.snippets.ShareSnippetInteraction

/**
 * Binds a ShareSnippetItem by handing its share data to the view, if the view is a DataReceiver.
 */
class ShareSnippetViewHolder(val view: View, val interaction: ShareSnippetInteraction?) : BaseViewHolder(view, null) {
    override fun setItem(item: Any?) {
        // A null item is passed on, so the view receives null share data.
        val item: ShareSnippetItem? = item as ShareSnippetItem?
        super.setItem(item)
        (view as? DataReceiver)?.setData(item?.shareData)
    }

    companion object {
    }
}
