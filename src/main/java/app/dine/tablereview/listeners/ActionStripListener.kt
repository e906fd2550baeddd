package app.dine.tablereview.listeners

import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionStripView
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/**
 * Action bar strip listener
 */
class ActionStripListener(private val fragment: DineTableReviewFragment): ZActionStripView.Interaction {

    override fun onItemClick(position: Int, data: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType7, stripData: ZActionBarStripData?) {
        // Forwards strip clicks unchanged; all handling lives in the view model, which takes only
        // clicks that carry an action and a strip.
        fragment.viewModel?.onActionBarItemClicked(position, data ?: return, snippetData, stripData ?: return)
    }
}
