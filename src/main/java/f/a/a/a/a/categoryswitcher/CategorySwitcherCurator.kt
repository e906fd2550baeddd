/*
 * Builds the category switcher's rows and the rows of one category menu. initRvItems turns the
 * menu's switcher snippets into rows and restyles each type-19 image-text snippet: the selected
 * category's title becomes red and larger, and the rest become grey and smaller.
 * switchSelectionOfRvList then emits position-based updates that restyle only the old and new
 * rows. buildMenuDataForAddress finds the tab matching the token, and in that tab the menu whose
 * id equals the init model's selected category. It then emits a header, the items and a separator
 * for each non-empty category, plus one fab entry for each header.
 */
package f.a.a.a.a.categoryswitcher

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragmentInitModel
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.menu.curation.MenuDataBuilder
import app.menu.curation.SnippetRvConverter
import app.dine.checkout.cart.model.CartUpdate
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.categorySwitcher.OpenCategorySwitcherMenuPage
import app.menu.curation.MenuDataProvider
import app.menucart.filter.MenuItemFilter
import app.menucart.models.MenuCartData

class CategorySwitcherCurator(
    var initModel: CategorySwitcherMenuFragmentInitModel,
    val filterChecker: MenuItemFilter) : MenuDataProvider(filterChecker), MenuDataBuilder {

    // Title shown in red, larger text
    fun toSelectedSnippet(data: V2ImageTextSnippetDataType19): V2ImageTextSnippetDataType19 {
        // Only the text and maxLines come from the original title; the colour and size are
        // replaced.
        val titleData = TextData(
            data.titleData?.text,
            ColorData("red", "500"),
            TextSizeData("medium", "300"),
            maxLines = data.titleData?.maxLines
        )
        // The copy replaces only the title, and the copy's extractAndSaveBaseTrackingData is
        // called with the original snippet before the copy is returned.
        return data.copy(titleData = titleData).apply { extractAndSaveBaseTrackingData(data) }
    }

    // Title shown in grey, smaller text
    fun toUnselectedSnippet(data: V2ImageTextSnippetDataType19): V2ImageTextSnippetDataType19 {
        val titleData = TextData(
            data.titleData?.text,
            ColorData("grey", "700"),
            TextSizeData("medium", "200"),
            maxLines = data.titleData?.maxLines
        )
        return data.copy(titleData = titleData).apply { extractAndSaveBaseTrackingData(data) }
    }

    /**
     * Always returns a new empty list; this class builds its menu rows in buildMenuDataForAddress.
     */
    override fun buildMenuRvData(curatorModel: MenuCartData): ArrayList<UniversalRvData> {
        return ArrayList()
    }

    override fun buildMenuDataForAddress(
        curatorModel: MenuCartData,
        model: AddressResultModel?,
        token: String?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>> {
        val dataItems: MutableList<UniversalRvData> = ArrayList()
        val listDataItems: MutableList<MenuFab.FabListData> = ArrayList()
        // The tab id must be non-blank and equal to token, so a null or blank token never matches
        // and both lists come back empty.
        val tab = curatorModel.data.menuTabs?.find { !it?.id.isNullOrBlank() && it?.id == token }
        val menu: ZMenu? = tab?.menus?.find { it.id == initModel.selectedCategoryId }
        if (tab != null && menu != null) {
            // A menu is only found when its id equals selectedCategoryId, so this branch fails
            // only when that id is null or empty, giving the same two empty lists as no match.
            return if (menu.id?.takeIf { it.isNotEmpty() } != null) {
                val items = ArrayList<UniversalRvData>()
                val fabItems = ArrayList<MenuFab.FabListData>()
                // Each category is asked for its header and items, passing its own
                // isExpandedByDefault as the expanded flag.
                menu.categories?.forEach { category ->
                    val categoryData = getCategoryItems(
                        category, menu, tab, category.isExpandedByDefault, curatorModel, true
                    )
                    val header = categoryData.first
                    val categoryItems = categoryData.second
                    // A category with no items adds nothing: no header, no separator and no fab
                    // entry. For example, A with 3 items and a header, plus B with 0 items, gives
                    // [headerA, A1, A2, A3, separator] and one fab entry for A.
                    if (categoryItems.isNotEmpty()) {
                        if (header != null) {
                            items.add(header)
                            val name: String = category.name
                            // The fab entry holds the category name, its item count as text, and
                            // the header's highlight id, or an empty string when the header is not
                            // a MenuHeaderData.
                            fabItems.add(
                                MenuFab.FabListData(
                                    name,
                                    category.itemCount.toString(),
                                    (header as? MenuHeaderData)?.getHighlightId() ?: ""
                                )
                            )
                        }
                        items.addAll(categoryItems)
                        // A separator follows every non-empty category, including the last one.
                        items.add(getSeparator(curatorModel.colorConfig?.sectionHeaderColorConfig))
                    }
                }
                Pair(items, fabItems)
            } else {
                Pair(emptyList(), emptyList())
            }
        }
        // Reached when no tab or menu matches; both lists are empty.
        return Pair(dataItems, listDataItems)
    }

    /** The switcher's rows: the menu's category snippets, the selected category's title highlighted. */
    fun initRvItems(menuInfo: ZMenuInfo): MutableList<UniversalRvData> =
        SnippetRvConverter.convertSnippetList(menuInfo.categorySwitcherMenuData?.snippets?.filterNotNull())
            .map {
                // Rows that are not type-19 pass through unchanged, and type-19 rows are matched
                // by the category id in their click action.
                if (it !is V2ImageTextSnippetDataType19) it
                else if (categoryIdOf(it) == initModel.selectedCategoryId) toSelectedSnippet(it)
                else toUnselectedSnippet(it)
            }.toMutableList()

    /** The row updates that move the highlight from the old category's row to the new one's. */
    fun switchSelectionOfRvList(items: List<UniversalRvData>, oldId: String?, newId: String?): List<CartUpdate> {
        val updates = ArrayList<CartUpdate>()
        // Positions are indexes into items, so the list passed in must match the adapter's current
        // order; items itself is not modified.
        items.forEachIndexed { position, item ->
            if (item is V2ImageTextSnippetDataType19) {
                // when takes the first branch that matches, so if oldId equals newId the row is
                // styled as selected. A null argument matches every row whose action carries no
                // category id, and all other rows get no update.
                when (categoryIdOf(item)) {
                    // Each change is emitted as ItemInserted at the row's position and carries the
                    // restyled copy.
                    newId -> updates.add(CartUpdate.ItemInserted(position, toSelectedSnippet(item)))
                    oldId -> updates.add(CartUpdate.ItemInserted(position, toUnselectedSnippet(item)))
                }
            }
        }
        return updates
    }

    /**
     * Null when the snippet has no click action or its action data is not an
     * OpenCategorySwitcherMenuPage.
     */
    private fun categoryIdOf(data: V2ImageTextSnippetDataType19): String? =
        (data.clickAction?.actionData as? OpenCategorySwitcherMenuPage)?.categoryIdSelected
}
