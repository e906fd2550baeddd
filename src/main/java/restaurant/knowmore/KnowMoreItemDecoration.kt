/*
 * Sets per-item spacing for a RecyclerView backed by a UniversalAdapter, choosing offsets from the
 * type of the data item at each child's adapter position. Two restaurant card data types,
 * image-text type 10 data and text renderer data get equal top and bottom spacing from one
 * dimension. Image-text items also get that spacing on the right. Separators get a small top gap
 * only when they follow one of the two restaurant card types. For type 2 cards it also reaches
 * into the bound view and widens the left padding of the rating stars, while other item types keep
 * the superclass offsets.
 */
package restaurant.knowmore

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import restaurant.card.v2.snippet.V2RestaurantCardView

class KnowMoreItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Both casts are safe casts, so item becomes null when the adapter is not a
        // UniversalAdapter, and then no branch matches.
        val item = (parent.adapter as? UniversalAdapter)?.getItemOrNull(adapterPosition) as? UniversalRvData
        when (item) {
            is V2RestaurantCardDataType2 -> {
                outRect.top = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between)
                outRect.bottom = outRect.top
                if (view is V2RestaurantCardView) {
                    val ratingSnippetItem = view.findViewById<RatingSnippetItem>(R.id.leftSideElements)
                    // Only the rating snippet's first child is treated as the star row, and only
                    // if it is a LinearLayout. A snippet with no children is skipped.
                    val starRow = ratingSnippetItem?.takeIf { it.childCount > 0 }?.getChildAt(0) as? LinearLayout
                    starRow?.let { linearLayout ->
                        for (index in 0 until linearLayout.childCount) {
                            linearLayout.getChildAt(index).findViewById<ConstraintLayout>(R.id.contentContainer)?.let {
                                // Adds the femto spacing to the existing left padding of each
                                // star's content container and keeps the other three sides
                                // unchanged.
                                it.setPadding(it.paddingLeft + ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto), it.paddingTop, it.paddingRight, it.paddingBottom)
                            }
                        }
                    }
                }
            }
            is V2RestaurantCardDataType4 -> {
                outRect.top = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between)
                outRect.bottom = outRect.top
            }
            is V2ImageTextSnippetDataType10 -> {
                outRect.top = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between)
                outRect.bottom = outRect.top
                outRect.right = outRect.bottom
            }
            is SnippetConfigSeparatorType -> {
                // At adapter position 0 the previous index is -1, getOrNull returns null, and the
                // separator gets no top offset.
                val prevItem = (parent.adapter as? UniversalAdapter)?.items?.getOrNull(adapterPosition - 1)
                if (prevItem is V2RestaurantCardDataType2 || prevItem is V2RestaurantCardDataType4) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
            }
            is ZTextViewItemRendererData -> {
                outRect.top = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between)
                outRect.bottom = outRect.top
            }
        }
    }
}
