package app.pro.membership.screens.plans.refund.ui

import app.rv.holders.DelegatingViewHolder
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Holds a refund info card, whose button taps go to an [ActionClickListener].
 */
class ActionButtonViewHolder(view: GoldRefundInfoSnippetView) :
    DelegatingViewHolder<GoldRefundInfoSnippetData>(view, view) {

    interface ActionClickListener {
        fun onActionClicked(actionItemData: ActionItemData)
    }
}
