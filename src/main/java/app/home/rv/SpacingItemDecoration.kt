/*
 * Adds vertical and horizontal insets around each child of a RecyclerView with a
 * LinearLayoutManager. The vertical gap depends on the item's data type and its position. The
 * horizontal inset depends on the type and on the optional fallbackSpacing. With any other layout
 * manager, the offsets stay as the superclass sets them.
 */
package app.home.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.home.rv.singletile.SingleTileData
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

class SpacingItemDecoration(private val defaultSpacing: Int, private val fallbackSpacing: Int? = null) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The cast yields null for other layout managers, which skips all the offset logic below.
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (layoutManager != null) {
            // If the adapter is not a UniversalAdapter, the item is null and counts as ordinary,
            // so it gets defaultSpacing. VallaVo, horizontal-list and single-tile items use
            // sushi_spacing_extra instead.
            val multiplier = if ((parent.adapter as? UniversalAdapter)?.getItemOrNull(adapterPosition).let {
                        it !is VallaVoSnippetDataType1 && it !is HorizontalRvData && it !is SingleTileData
                    })
                defaultSpacing
            else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            // First item gets the full spacing on top, last item on the bottom
            val halfSpace = if (multiplier != 0) multiplier / 2 else 0
            // Position 0 wins over the last-item case, so a one-item list gets full top and half
            // bottom. For example, multiplier 15 gives top 15 and bottom 7.
            if (adapterPosition == 0) {
                outRect.top = multiplier
                outRect.bottom = halfSpace
            } else {
                if (adapterPosition == parent.adapter?.itemCount?.minus(1)) {
                    outRect.top = halfSpace
                    outRect.bottom = multiplier
                } else {
                    outRect.top = halfSpace
                    outRect.bottom = halfSpace
                }
            }

            // Only VallaVo, V2 restaurant card and horizontal-list items always get
            // sushi_spacing_femto. Other items use fallbackSpacing when it is given.
            val horizontalUniversalOffset = if ((parent.adapter as? UniversalAdapter)?.getItemOrNull(adapterPosition).let {
                        it !is VallaVoSnippetDataType1 && it !is V2RestaurantCardDataType1 && it !is HorizontalRvData
                    })
                fallbackSpacing ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // Int.MIN_VALUE means "leave left and right untouched", so passing it as
            // fallbackSpacing turns off side insets for ordinary items.
            val horizontalOffset = horizontalUniversalOffset.takeIf { it != Int.MIN_VALUE }
            if (horizontalOffset != null) {
                outRect.left = horizontalOffset
                outRect.right = horizontalOffset
            }
        }
    }
}
