/*
 * create() builds the snippet in code and wraps it in a holder whose binder is null, so bind()
 * hands each item, null included, straight to the snippet.
 */
package app.beenhere.items

import android.view.ViewGroup
import shared.app.main.user.profile.beenhere.snippet.BeenHereSnippet
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

/**
 * A row of the been-here list: binds the item straight to its snippet view.
 */
class BeenHereViewHolder(private val snippet: BeenHereSnippet) :
    BaseViewHolder<BeenHereItem, ItemBinder<BeenHereItem>>(snippet, null) {

    override fun bind(item: BeenHereItem?) {
        snippet.setItem(item)
    }

    companion object {
        fun create(parent: ViewGroup, listener: BeenHereSnippet.SnippetListener?): BeenHereViewHolder {
            val snippet = BeenHereSnippet(parent.context, listener = listener).apply {
                // The snippet is built in code rather than inflated into the parent, so it needs
                // these params to fill the row's width.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return BeenHereViewHolder(snippet)
        }
    }
}
