/*
 * Gives each filter chip left, top and bottom gaps, and adds a right gap only to the last chip,
 * found from the holder's filter count.
 */
package app.menu.herorail

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R

class FilterItemDecoration(val holder: DishFilterSearchViewHolder) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, position, parent)
        outRect.left = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        outRect.bottom = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        outRect.top = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val count = holder.menuData?.availableFilters?.size ?: 0
        // With three filters only position 2 matches; with no menuData the count is 0, and no
        // position equals -1.
        if(count - 1 == position){
            outRect.right = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        }
    }




}
