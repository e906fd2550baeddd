/*
 * Sets vertical and side gaps around rows of a recycler view with a linear layout manager; under
 * any other layout manager only the default offsets apply. ViewPager type-6 rows get half spacing
 * above, none below and no side inset. Other rows get full spacing at the first and last positions
 * and half between, so two neighbours add up to one full gap.
 */
package app.dine.ui.snippets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class SpacingItemDecoration constructor(
    val spacing: Int,
    val sideSpacing: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val llm = if (layoutManager is LinearLayoutManager) layoutManager else null
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        if (llm != null) {

            // Check for ViewPager data
            val universalAdapter = parent.adapter as? UniversalAdapter
            val isViewPager =
                universalAdapter?.getItemOrNull(childAdapterPosition) is ViewPagerSnippetType6Data

            if (isViewPager) {

                // Add half-spacing to top, 0 to bottom
                outRect.top = spacing / 2
                outRect.bottom = ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_0)
            } else {

                // Add spacing to top if position is 0, half spacing otherwise
                outRect.top = if (childAdapterPosition == 0) spacing else spacing / 2

                // Add spacing to bottom if position is last, half spacing otherwise
                outRect.bottom =
                    if (parent.adapter?.let { childAdapterPosition + 1 == it.itemCount } == true) spacing else spacing / 2
            }

            // add side spacing
            val sideSpacing = (if (isViewPager) {
                ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_0)
            } else {
                sideSpacing ?: ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
            }).takeIf {
                // An Int.MIN_VALUE side value is dropped, which leaves left and right unchanged.
                it != Int.MIN_VALUE
            }

            sideSpacing?.let {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
        }
    }
}
