/*
 * Supplies the grid layout manager's per-position item lookup, reading items from the fragment's
 * carouselAdapter.
 */
package restaurant.obp.menu

import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

internal class MenuSpanSizeProvider(
    adapter: UniversalAdapter,
    private val fragment: ObpBaseFragment,
    retainItems: ArrayList<UniversalRvData>
) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItem(position: Int): UniversalRvData? {
        // Returns null when the fragment has no carouselAdapter or getItemOrNull yields null.
        return fragment.carouselAdapter?.getItemOrNull(position) as UniversalRvData?
    }

}
