package app.pro.membership.screens.plans.refund.ui

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData

/**
 * Renders the refund info cards of the membership refund pages; their button taps go to the
 * listener.
 */
class ActionButtonRenderer(private val listener: ActionButtonViewHolder.ActionClickListener?) :
    CardWidthRenderer<GoldRefundInfoSnippetData>(GoldRefundInfoSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<GoldRefundInfoSnippetData> =
        ActionButtonViewHolder(GoldRefundInfoSnippetView(parent.context, listener))
}
