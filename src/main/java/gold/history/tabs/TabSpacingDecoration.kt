/*
 * Swaps default item spacing for V2 restaurant card types 1 and 3 to fixed dimension resources;
 * other items, and positions the adapter can't resolve, keep the constructor values.
 */
package gold.history.tabs

import androidx.recyclerview.widget.RecyclerView
import app.list.item.SpacingItemDecoration
import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TabSpacingDecoration(spacing: Int, edgeSpacing: Int? = null) : SpacingItemDecoration(spacing, edgeSpacing) {

    /**
     * Other items get spacing / 2 by integer division, so spacing 15 yields 7; card types 1 and 3
     * get sushi_spacing_tiny instead.
     */
    override fun getHalfSpacing(parent: RecyclerView, position: Int): Int {
        val adapter = parent.adapter as? UniversalAdapter
        (adapter?.getItemOrNull(position) as? UniversalRvData)?.let {
            if (it is V2RestaurantCardDataType1 || it is V2RestaurantCardDataType3)
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_tiny)
        }
        return spacing / 2
    }

    override fun getEdgeSpacing(parent: RecyclerView, position: Int): Int? {
        val adapter = parent.adapter as? UniversalAdapter
        (adapter?.getItemOrNull(position) as? UniversalRvData)?.let {
            if (it is V2RestaurantCardDataType1 || it is V2RestaurantCardDataType3)
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        }
        // Null when no edgeSpacing was passed; card types 1 and 3 always get sushi_spacing_macro.
        return edgeSpacing
    }
}
