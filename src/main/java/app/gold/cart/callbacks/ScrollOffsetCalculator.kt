/*
 * Sizes the filler under the plan rows: it measures the on-screen span between two adapter
 * positions, then subtracts that span and a visible bottom layout from the sheet height.
 */
package app.gold.cart.callbacks

import android.graphics.Rect
import android.view.View
import gold.cart.curation.CyraTixCurator
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.zomato.ui.android.utils.ViewUtils
import com.application.zomato.R

class ScrollOffsetCalculator(private val cartFragment: CyraTixFragment) : CyraTixCurator.CartInteraction {
    override fun calculateSpacing(firstPos: Int, secondPos: Int): Int {
        return cartFragment.run {
            val recyclerView = binding?.recyclerView
            var topBound = resources.getDimensionPixelOffset(R.dimen.size_150)
            // findViewHolderForAdapterPosition returns null for positions with no laid-out holder,
            // including -1.
            val firstChildHolder = recyclerView?.findViewHolderForAdapterPosition(firstPos)
            val secondChildHolder = recyclerView?.findViewHolderForAdapterPosition(secondPos)
            val firstChildViewRect = Rect(0, 0, 0, 0)
            val secondChildViewRect = Rect(0, 0, 0, 0)
            var bottomHeight = 0
            firstChildHolder?.itemView?.getGlobalVisibleRect(firstChildViewRect)
            secondChildHolder?.itemView?.getGlobalVisibleRect(secondChildViewRect)
            // With only the second holder, the first rect stays zero, so the span is the second
            // row's bottom; with only the first, it runs to the screen bottom; with neither, the
            // size_150 default stays.
            topBound = when {
                firstChildHolder != null && secondChildHolder != null -> secondChildViewRect.bottom - firstChildViewRect.top
                firstChildHolder != null -> ViewUtils.getScreenHeight() - firstChildViewRect.top
                secondChildHolder != null -> secondChildViewRect.bottom - firstChildViewRect.top
                else -> topBound
            }
            // The bottom layout only takes space while it is visible
            binding?.bottomLayout?.let {
                val bottomHolder = it
                if (getCartViewModel().buttonVisibility == View.VISIBLE) {
                    bottomHolder
                } else {
                    null
                }
            }.apply {
                bottomHeight = this?.height ?: 0
            }
            // Never below the span: a 1800 px sheet with a 600 px span and a 200 px bottom layout
            // gives 1000, while a 1200 px span gives 1200.
            maxOf(((ViewUtils.getScreenHeight() * ratio).toInt() - topBound - bottomHeight), topBound)
        }
    }
}
