/*
 * Adds bottom spacing under a MenuFilterSearchData row only at adapter position 0, and clears the
 * bottom offset for such rows anywhere else.
 */
package app.menucart.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.utils.ResourceHelper

class MenuFilterItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Rows of other types, and adapters that are not a UniversalAdapter, keep whatever super
        // set.
        if ((parent.adapter as? UniversalAdapter)?.getItemOrNull(position) is MenuFilterSearchData) {
            if (position == 0) {
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            } else {
                outRect.bottom = 0
            }
        }
    }
}
