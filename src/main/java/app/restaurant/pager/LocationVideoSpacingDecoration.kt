/*
 * Sets offsets for items in a location video list. Location video snippets get top spacing, and
 * the last item also gets the same bottom spacing when it is such a snippet. Every item of a
 * GenericItemAdapter gets equal left and right spacing. Both sizes come from dimension resources
 * read once, when the companion object is first initialized.
 */
package app.restaurant.pager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.item.GenericItemAdapter
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideoSnippetData

/**
 * Adds vertical spacing around location video snippets and side spacing to every item.
 */
class LocationVideoSpacingDecoration() : RecyclerView.ItemDecoration() {

    companion object {
        @JvmField
        val verticalSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.editorial_location_video_spacing)
        @JvmField
        val horizontalSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.editorial_location_view_side_spacing)
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION would fail as an index into items.
        if (position == RecyclerView.NO_POSITION)
            return
        val itemAdapter = parent.adapter
        if (itemAdapter is GenericItemAdapter<*>) {
            when (itemAdapter.items[position]) {
                is LocationVideoSnippetData -> {
                    rect.top = verticalSpacing
                    val bottom = rect.top
                    // Bottom is zeroed so stacked snippets are separated only by their top
                    // spacing; the last one gets the saved value back so the list ends with the
                    // same gap.
                    rect.bottom = 0
                    if (position == itemAdapter.itemCount - 1) {
                        rect.bottom = bottom
                    }
                }
            }
            // Set after the type check, so every item gets side spacing whatever its type.
            rect.right = horizontalSpacing
            rect.left = horizontalSpacing
        }
    }
}
