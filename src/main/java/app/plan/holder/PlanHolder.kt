package app.plan.holder

import android.view.ViewGroup
import app.membership.model.benefit.RenewalSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

/**
 * Row 110 of the gold unlock list: the renewal row's image-text snippet (type 15), whose clicks go to the
 * interaction it was created with. The snippet view takes the item itself, so there is no binding.
 */
class PlanHolder(private val snippet: ZImageTextSnippetType15) :
    BaseViewHolder<Any, ItemBinder<Any>>(snippet, null) {

    /** The row's item is a [RenewalSnippetData]; its unlocks snippet is what shows. */
    override fun bind(item: Any?) {
        snippet.setData((item as? RenewalSnippetData)?.renewalData ?: item as? ImageTextSnippetDataType15)
    }

    companion object {
        fun create(parent: ViewGroup, interaction: ZImageTextSnippetType15.Interaction?): PlanHolder {
            val snippet = ZImageTextSnippetType15(ctx = parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setInteraction(interaction)
            }
            return PlanHolder(snippet)
        }
    }
}
