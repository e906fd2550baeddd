/*
 * Adds spacing to the clear-cart sheet's list according to the adapter item at each child's
 * position. Previous-order rail items get a loose bottom gap. Type-10 image-text snippets get a
 * mini left inset plus a base bottom gap. Every other item keeps the offsets set by the
 * superclass.
 */
package app.ui.cost

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

internal class ClearCartItemSpacing
(private val sheet: ClearCartBottomSheet) : RecyclerView.ItemDecoration()
{
    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State)
    {
        super.getItemOffsets(outRect, view, parent, state)

        // This can be NO_POSITION (-1) for a view that is leaving the adapter, so the item lookup
        // below must tolerate out-of-range indices.
        val pos = parent.getChildAdapterPosition(view)

        if (sheet.adapter?.getItemOrNull(pos) is PreviousOrderRailRVData)
        {
            outRect.bottom = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
        }
        else if (sheet.adapter?.getItemOrNull(pos) is V2ImageTextSnippetDataType10)
        {
            outRect.left = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini)
            outRect.bottom = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
        }
    }
}
