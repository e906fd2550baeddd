/*
 * Binds a ShareSnippetItem to a recycler row: the base holder gets the item first, then the row
 * view gets its share data if that view is a DataReceiver.
 */
package app.cyratix.redirect.view

import android.view.View
import app.ui.animation.DataReceiver
import ui.rv.snap.BaseViewHolder
import app.ui.snippet.share.ShareSnippetView.Interaction as ShareSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import ui.rv.snap.ItemBinder

class ShareSnippetViewHolder(val view: View, val interaction: ShareSnippetInteraction?) : BaseViewHolder<Any, ItemBinder<*>>(view, null) {
    override fun bindItem(item: Any?) {
        // A null item is allowed and sends null data to the view; a non-null item of any other
        // type throws on this cast.
        val item: ShareSnippetItem? = item as ShareSnippetItem?
        super.bindItem(item)
        @Suppress("UNCHECKED_CAST")
        (view as? DataReceiver<ZShareSnippetDataType1?>)?.setData(item?.shareData)
    }

    companion object {
    }
}
