/*
 * Adds menu-page operations to the cart contracts of CartProvider and ProCartProvider and to
 * OrderListener. These cover page titles and ids, category lookups, item filtering, loading and
 * refresh flags, recommendations and the list data stream. One implementing object therefore
 * serves both menu display and cart state.
 */
package app.cart.menu

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import androidx.lifecycle.MutableLiveData

import app.cache.OrderListener

interface MenuCartView : CartProvider, ProCartProvider, OrderListener {
    fun setAddOnTrackHelper(helper: RecommendCartAddOnTrackHelper)
    fun getAddOnTrackHelper(): RecommendCartAddOnTrackHelper
    fun getMenuPageTitle(): String?
    fun setMenuId(menuId: String)
    fun setMenuSource(source: String)
    /**
     * Stream of list data for the menu.
     */
    fun getUniversalRvLiveData(): MutableLiveData<UniversalRvData>
    fun resetMenuState()
    fun setMenuTitle(menuName: String)
    /**
     * Nullable, so a menu and category pair may yield no name.
     */
    fun getCategoryName(menuId: String, categoryId: String): String?
    val menuInfoLiveData: LiveData<Resource<ZMenuInfo>>?

    fun getMenuColorConfig(): MenuColorConfig?
    fun getErrorLiveData(): LiveData<String>
    fun setRefreshing(isRefreshing: Boolean)

    fun getItemIdsForCategory(menuId: String, categoryId: String): List<String>?
    fun filterMenuItems(predicate: (ZMenuItem) -> Boolean)

    /**
     * Maps a key to a pair of a string and a set.
     */
    fun getSelectedAddOns(): Map<String, Pair<String, Set<String>>>
    fun clearRecommendations()
    fun setMenuLoading(isLoading: Boolean)
    /**
     * The listener may be null.
     */
    fun addSnippetData(uniModel: UniversalRvData, listener: SnippetResponseData?)
    fun getRecommendedItemsResponse(): RecommendedItemsResponse?
    fun getMenuFilter(): MenuFilter?
    fun getMenuItemMap(): Map<String, ZMenuItem>
    /**
     * Declared non-null, unlike getMenuItemById in ProCartProvider, so an implementation must
     * return an item or throw.
     */
    fun getMenuItem(menuItemId: String): ZMenuItem
    /**
     * Same non-null return as the single-id form, with a variant id that may be null.
     */
    fun getMenuItem(menuItemId: String, variantId: String?): ZMenuItem
    fun onMenuVisibilityChanged(isVisible: Boolean)
    val menuInfo: ZMenuInfo?

}
