package app.menu.curation

import androidx.recyclerview.widget.RecyclerView
import app.menucart.filter.MenuItemFilter as MenuFilterChecker
import app.menucart.models.MenuCartData as MenuCuratorModel
import app.rv.holders.BaseScaleRenderer as UniversalRenderer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair

/**
 * What a menu curator gives the menu screens: rv items for the menu, its tabs, categories, cart,
 * search and filters, their renderers and overlays. MenuDataProvider is the default one.
 */
interface MenuCurationDataProvider {
    fun addRecommendedItems(
        curatorModel: MenuCuratorModel?,
        menuMap: Map<String, ZMenuItem>,
        position: Int,
        items: ArrayList<UniversalRvData>?,
        recommendation: List<String>?,
        hasError: Boolean,
        excludeSeparatorTitle: TextData?,
        excludeSeparatorColor: ColorData?,
        selectedItems: HashMap<String, ArrayList<OrderItem>>,
        highlightId: String?
    ): Boolean

    fun getMenuTabItems(
        curatorModel: MenuCuratorModel,
        defaultAddress: AddressResultModel?,
        menuTabId: String?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>>

    fun matchesItemId(itemId: String, data: UniversalRvData): Boolean

    fun getMenuData(
        curatorModel: MenuCuratorModel,
        menuId: String,
        isExpanded: Boolean,
        menuTabId: String?
    ): Pair<MenuHeaderData?, List<UniversalRvData>>?

    fun getMenuRenderers(communicator: MenuRvCommunicator): MutableList<in UniversalRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    fun getCollapsibleItemCount(
        items: List<UniversalRvData>,
        data: MenuCollapsibleItemData
    ): Int

    fun getGroupItems(
        curatorModel: MenuCuratorModel,
        menuItem: ZMenuItem,
        groupPosition: Int,
        cart: List<ZMenuItem>
    ): List<UniversalRvData>

    fun shouldRemoveItem(data: UniversalRvData, payload: Any): Boolean

    fun getShimmerOverlayData(isGrocery: Boolean): NitroOverlayData

    fun getHeaderItems(curatorModel: MenuCuratorModel): ArrayList<UniversalRvData>

    fun getMenuFilterSearchData(
        curatorModel: MenuCuratorModel
    ): MenuFilterSearchData?

    fun getGoldStateData(
        curatorModelInfo: ZMenuInfo?,
        type: GoldState?
    ): Any?

    fun getCartItems(
        curatorModel: MenuCuratorModel,
        cart: List<ZMenuItem>,
        recommendations: TextAndColorObject?
    ): List<UniversalRvData>

    fun getSearchResults(
        menuItems: Map<String, ZMenuItem>,
        menuTabItemsMap: Map<String, Pair<String, Set<String>>>,
        curatorModel: MenuCuratorModel,
        queryFilter: String
    ): List<UniversalRvData>

    fun getMenuItemTypes(): List<Type>

    fun getCategoryData(
        curatorModel: MenuCuratorModel,
        menuId: String,
        categoryId: String,
        isExpanded: Boolean,
        menuTabId: String?,
        isSecondary: Boolean
    ): Pair<UniversalRvData, List<UniversalRvData>>?

    fun getSearchRenderers(communicator: MenuSearchRvCommunicator): MutableList<in UniversalRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    fun getFilterChecker(): MenuFilterChecker

    fun getFilterItems(
        curatorModel: MenuCuratorModel
    ): List<UniversalRvData>

    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean

    fun getErrorOverlayData(message: String?): NitroOverlayData

    fun getSnippetRenderers(
        communicator: MenuSnippetCommunicator,
        snippetInteractionProvider: BaseSnippetInteractionProvider
    ): MutableList<in UniversalRenderer<UniversalRvData, RecyclerView.ViewHolder>>
}
