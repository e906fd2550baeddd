/*
 * Adds horizontal spacing around the tag pills: the first pill gets page-side spacing on its left,
 * the last gets page-side spacing on its right, and each pill that is not last gets mini spacing
 * on its right. With three pills, pill 0 gets page-side left and mini right, pill 1 mini right,
 * and pill 2 page-side right.
 */
package app.ui.snippets.tagtype3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class TagSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // With any other adapter the offsets are left as super set them.
        val universalAdapter = parent.adapter as? UniversalAdapter ?: return
        val context = view.context

        if (position == universalAdapter.getItems().size - 1) {
            outRect.right = context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            // A lone pill is both first and last, so it gets page-side spacing on both sides.
            if (position == 0) {
                outRect.left = context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        } else if (position == 0) {
            outRect.left = context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            outRect.right = context.getPixelOffset(R.dimen.sushi_spacing_mini)
        } else {
            outRect.right = context.getPixelOffset(R.dimen.sushi_spacing_mini)
        }
    }
}
