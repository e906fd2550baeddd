/*
 * When the view model has an active position, finds the first horizontal row in the fragment's
 * adapter. If that row holds progress circles, it sends the row a ScrollToPayload as a partial
 * item update.
 */
package com.zomato.library.edition.reward

import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.HorizontalListRenderer
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

class EditionRewardFragmentSetAdapterItemsClosure(
    private val fragment: EditionRewardFragment
) : (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {
        val activePosition = fragment.viewModel.activePosition ?: return
        // A missing active position, no horizontal row or a failed cast ends the call quietly. For
        // example, activePosition 3 with the row at index 2 sends ScrollToPayload(3) to item 2.
        val index = fragment.adapter.items.indexOfFirst { it is HorizontalRvData }
            .takeIf { it != -1 } ?: return
        val data = fragment.adapter.getItemOrNull(index) as? HorizontalRvData ?: return
        val horizontalListItems = data.horizontalListItems
        // Only the progress circle strip scrolls to the active position.
        if (horizontalListItems != null && horizontalListItems.getOrNull(0) is ZProgressCircleDataType1) {
            fragment.adapter.notifyItemChanged(
                index,
                HorizontalListRenderer.HorizontalListPayload.ScrollToPayload(activePosition)
            )
        }
    }
}
