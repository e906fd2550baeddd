/*
 * Sets the top offset only for rows whose adapter item is MenuItemData. The first adapter position
 * gets the sushi_spacing_extra dimension, and later ones get zero. Other rows keep the offsets
 * from super, and an adapter that is not a UniversalAdapter leaves every offset untouched.
 */
package app.menu.curation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class MenuItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? UniversalAdapter
        if (adapter?.getItemOrNull(position) is MenuItemData) {
            if (position == 0) {
                rect.top = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
            } else {
                rect.top = 0
            }
        }
    }
}
