/*
 * Item decoration that spaces gold plan list rows by the type of their data. For each child it
 * finds the item in a GenericItemAdapter and leaves renewal snippets, headers, benefit sections
 * and tabbed plan sections with no offsets. Other rows get a top gap, which is smaller for action
 * buttons, and the last row also gets a bottom gap. Side padding goes to every row except
 * horizontal lists and separators that are not side-indented.
 */
package app.membership.model.benefit

import app.consumer.main.gold.screens.plans.items.HeadingItemData as GoldPlanHeaderData
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.item.GenericItemAdapter
import app.list.item.Typed
import app.utils.ResourceHelper
import com.application.zomato.red.screens.search.recyclerview.GoldMembershipBenefitSectionRVData
import com.application.zomato.red.screens.search.recyclerview.GoldTabbedPlanSectionRVData
import com.zomato.restaurantkit.newRestaurant.models.SeperatorRvData
import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.application.zomato.R

class GoldPlanSpacingDecoration : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * These are read once, when the class is first used, so all instances share the same pixel
         * sizes.
         */
        private val verticalSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16)
        private val horizontalSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The position can be NO_POSITION while a view is being removed or is not yet bound to an
        // adapter item.
        val position = parent.getChildAdapterPosition(view)

        // return if no position
        if (position == RecyclerView.NO_POSITION) return

        // return when the adapter is not the generic one
        val adapter = (parent.adapter as? GenericItemAdapter<*>) ?: return

        // read this item's data
        val data = adapter.items[position] as Typed

        // The default top gap, also used as the bottom gap of the last row.
        val spacing = verticalSpacing

        // or else handle edge cases
        if (data is RenewalSnippetData) {
            // Returning here keeps the zero offsets the super call set, so these rows touch their
            // neighbours.
            return
        }

        if (data is GoldPlanHeaderData) {
            return
        }

        if (data is GoldMembershipBenefitSectionRVData) {
            return
        }

        if (data is GoldTabbedPlanSectionRVData) {
            return
        }

        // apply defaults
        outRect.top = when (data) {
            is ActionButtonData -> ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_10)
            else -> spacing
        }

        // no bottom
        outRect.bottom = 0

        // handle footer case
        if (position == adapter.itemCount - 1) {
            // With 10 items, only index 9 gets this bottom gap.
            outRect.bottom = spacing
        }

        // no top spacing right below the header
        if (position == 1 && adapter.items[0] is GoldPlanHeaderData) {
            // The header at index 0 gets no offsets, so the row right after it starts flush
            // beneath it.
            outRect.top = 0
        }

        // Returning early in these branches leaves left and right at zero, so these rows get no
        // side padding.
        if (data is SeperatorRvData) {
            // only indented separators get side spacing
            if (!data.isSideIdented()) return
        } else if (data is HorizontalRvData<*>) {
            // horizontal lists get no side spacing
            return
        }

        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing
    }
}
