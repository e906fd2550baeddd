/*
 * Declares what a table review screen exposes and accepts. Lasting state is read through LiveData:
 * the page model and a pair of header texts. One-shot events use SingleLiveEvent: action items,
 * bottom sheets, image-text selections and alerts. Callers drive it through retry, action bar
 * clicks, call-server state, sub-order header updates, alerts and scrolling.
 */
package dine.tablereview.presentation

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

interface TableReviewActionsView {

    fun onRetry()

    fun getPageModel(): LiveData<DineTableReviewPageModel>

    fun getActionItemEvents(): SingleLiveEvent<ActionItemData>

    fun getHeaderTexts(): LiveData<Pair<ZTextData, ZTextData>>

    fun getBottomSheetEvents(): SingleLiveEvent<ZDineBottomSheetData>

    fun getImageTextSelections(): SingleLiveEvent<Pair<Int, ZV2ImageTextSnippetDataType7>>

    fun getAlertEvents(): SingleLiveEvent<AlertActionData>

    /**
     * Receives the tapped action item, the snippet it belongs to, that snippet's position and the
     * whole strip, so the handler never has to look them up again.
     */
    fun onActionBarItemClicked(
        imageTextPosition: Int,
        actionItem: ActionItemData,
        imageText: ZV2ImageTextSnippetDataType7,
        actionBarStrip: ZActionBarStripData
    )

    fun handleActionItem(actionItem: ActionItemData)

    fun showCallServerState(state: CallServerStates)

    /**
     * The expanded flag comes with the header and its list position, so one call can both redraw
     * the header and place its child rows.
     */
    fun updateSubOrderHeader(
        header: ZDineMenuSubOrderHeaderData,
        position: Int,
        expanded: Boolean
    )

    fun showAlert(title: String?, data: AlertActionData)

    fun scrollToPosition(position: Int)

}
