/*
 * Declares how a MenuCartData is turned into the UniversalRvData rows of the menu RecyclerView,
 * along with headers, sections, overlays, the filter bar, gold data and the renderer lists that
 * draw them. Because it extends MenuRvDataProvider and MenuRvDataFactory, one implementation
 * supplies the rows, the item-building and change checks, and the renderers. The members are
 * signatures only, so each comment below rests on what the types allow.
 */
package app.menu.curation

import androidx.recyclerview.widget.RecyclerView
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
import app.menucart.models.MenuCartData
import app.rv.holders.BaseScaleRenderer
import java.lang.reflect.Type

/**
 * Interface for building and managing menu RV data.
 */
interface MenuDataBuilder : MenuRvDataProvider, MenuRvDataFactory {

    /**
     * Takes a mutable, nullable row list and an index instead of returning rows, and returns only
     * a Boolean, so any rows it makes can reach the caller only through rvDataList.
     */
    fun populateMenuItems(
        menuCartData: MenuCartData?,
        items: Map<String, ZMenuItem>,
        index: Int,
        rvDataList: ArrayList<UniversalRvData>?,
        itemIds: List<String>?,
        flag: Boolean,
        title: TextData?,
        color: ColorData?,
        orderItems: HashMap<String, ArrayList<OrderItem>>,
        id: String?
    ): Boolean

    /**
     * Returns two lists together: the rows for the RecyclerView and the FabListData entries for
     * the menu fab, both built for an address that may be null.
     */
    fun buildMenuDataForAddress(
        menuCartData: MenuCartData,
        address: AddressResultModel?,
        id: String?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>>

    fun isMatchingItem(id: String, item: UniversalRvData): Boolean

    /**
     * A null result means there is no header at all, while a non-null pair can still hold a null
     * header alongside its rows.
     */
    fun buildHeaderData(
        menuCartData: MenuCartData,
        id: String,
        flag: Boolean,
        text: String?
    ): Pair<MenuHeaderData?, List<UniversalRvData>>?

    fun getCollapsibleItemIndex(rvData: List<UniversalRvData>, collapsibleItem: MenuCollapsibleItemData): Int

    fun getOverlayData(flag: Boolean): NitroOverlayData

    fun buildMenuRvData(menuCartData: MenuCartData): ArrayList<UniversalRvData>

    fun getFilterSearchData(menuCartData: MenuCartData): MenuFilterSearchData?

    fun getGoldData(menuInfo: ZMenuInfo?, goldState: GoldState?): Any?

    fun getTypes(): List<Type>

    /**
     * Has the same nullable-pair shape as buildHeaderData: null means no section, and a non-null
     * pair may still carry a null section row.
     */
    fun buildSectionData(
        menuCartData: MenuCartData,
        id: String,
        text: String,
        flag: Boolean,
        extraText: String?,
        secondFlag: Boolean
    ): Pair<UniversalRvData?, List<UniversalRvData>>?

    fun getOverlayDataForText(text: String?): NitroOverlayData

    /**
     * The in-projected return type lets callers add BaseScaleRenderer items to the list but read
     * them back only as Any?.
     */
    fun buildRvDataWithSnippetProvider(
        interaction: MenuRvFullInteraction,
        snippetInteractionProvider: BaseSnippetInteractionProvider
    ): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
}
