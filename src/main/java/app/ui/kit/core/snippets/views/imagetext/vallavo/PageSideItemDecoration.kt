/*
 * Adds horizontal spacing to items of a RecyclerView backed by a UniversalAdapter: page-side
 * spacing on the outer edges and micro spacing between items.
 */
package app.ui.kit.core.snippets.views.imagetext.vallavo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class PageSideItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? UniversalAdapter
        // With any other adapter only the base offsets apply.
        if (adapter != null) {
            if (position == 0) {
                outRect.left = view.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            // The last item gets page-side spacing on its right and all others micro, so a single
            // item gets page-side spacing on both sides.
            if (position == adapter.getItems().count() - 1) {
                outRect.right = view.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            } else {
                outRect.right = view.context.getPixelOffset(R.dimen.sushi_spacing_micro)
            }
        }
    }
}
