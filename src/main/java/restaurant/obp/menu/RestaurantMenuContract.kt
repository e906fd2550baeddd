/*
 * Contract between the menu fragment and its presenter: the no-content type, leading rows, a
 * LiveData of row lists, and menu loads by restaurant id or tab selection.
 */
package restaurant.obp.menu

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface RestaurantMenuContract {
    val noContentViewType: Int
    fun setItems(items: List<UniversalRvData>)
    fun getResources(): LiveData<Resource<List<UniversalRvData>>>
    fun loadMenu(resId: String)
    fun onTabSelected(tabId: String)
}
