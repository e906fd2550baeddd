/*
 * Adds vertical spacing around checkbox and radio filter rows in a RecyclerView, using the given
 * adapter to look up each row's item. Rows of any other type keep the default offsets.
 */
package app.filter.search.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FilterItemDecoration(val adapter: UniversalAdapter) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)
        // A null item, or an item of any other type, skips the spacing below.
        val currentItem = adapter.getItemOrNull(adapterPosition) as UniversalRvData?
        if (currentItem is FilterCheckBoxItemRenderer.Data || currentItem is FilterRadioButtonItemRenderer.Data) {
            // Only the first adapter row gets the larger top gap. Later rows get a zero top, so
            // the spacing between rows comes from the bottom offsets alone.
            if (adapterPosition == 0) {
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)
            } else {
                outRect.top =
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    }
}
