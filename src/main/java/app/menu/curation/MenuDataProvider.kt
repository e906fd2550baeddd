/*
 * Turns the menu model held in a MenuCuratorModel into flat lists of UniversalRvData rows for a
 * RecyclerView, and supplies the renderer delegates that draw those rows. The main path is
 * buildMenuDataForAddress: for one selected tab it walks menus through getMenuItems and categories
 * through getCategoryItems, and both call buildMenuItemData for each visible item. It then appends
 * snippet, footer, branding and disclaimer rows, and addTopItems prepends the top snippets, the
 * tab info, the filter or search row and the restaurant header rows from getRestaurantHeaderItems.
 * Search results come from buildItemsFromMap, cart rows from getHeaderRvData, and
 * populateMenuItems inserts a recommendation rail into an existing list in place. shouldUpdateItem
 * and isContentChanged then patch counts or gold state on rows that were already built, and the
 * model's isReadOnly flag moves the header, promo and previous-order rows between the top and the
 * end of the list.
 */
package app.menu.curation

import android.text.TextUtils

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.utils.ListUtils
import app.utils.ResourceUtils
import app.config.token.NetworkUtils as ConnectivityHelper
import app.menucart.filter.MenuItemFilter as MenuFilterChecker
import app.menucart.models.MenuCartData as MenuCuratorModel
import app.menucart.filter.MenuItemMatchMode as MenuSearchFilter
import app.menucart.rv.delegates.DishFilterSearchVR as DishTagsDelegate
import app.menucart.rv.delegates.MenuFilterSearchDelegate
import app.menu.herorail.MenuFilterSearchViewHolder
import app.menucart.rv.delegates.MenuItemNoImageDelegate
import app.menucart.rv.delegates.MenuItemWithCarouselDelegate
import app.menucart.rv.delegates.MenuItemWithImageDelegate
import app.menu.renderers.MenuSectionDelegate
import app.menucart.rv.delegates.RetryOverlayDelegate
import app.ui.android.nocontent.NoContentViewData
import app.menucart.rv.delegates.RetryOverlayDelegate as OverlayDelegate
import app.ui.SpanTextUtils
import app.ui.data.interfaces.BackgroundColorProvider
import app.ui.theme.ThemeAttributeUtils as FontUtils
import ui.rv.snap.PagerSnapHelper as HorizontalRailConfig
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.rv.holders.BaseScaleRenderer as UniversalRenderer

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.HeroRailData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.AdsIdentifierData
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.library.zomato.ordering.menucart.rv.data.MenuTabInfoData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.CoreFeaturesGridModel
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.zomato.ui.android.R as UiR
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.getFloatFromDimen
import com.zomato.ui.lib.utils.getMaxLinesForRecommendedTexts
import com.zomato.ui.lib.utils.getMaxLinesForTexts
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.TextAndColorObject

import f.j.b.f.h.a.um

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

/**
 * DEFAULT DEFINITION OF [MenuDataBuilder]
 * @param menuFilterChecker
 */
open class MenuDataProvider(val menuFilterChecker: MenuFilterChecker) : MenuDataBuilder {

    /**
     * BUILDER METHOD FOR [MenuItemData]
     */
    fun buildMenuItemData(
        menuCartData: MenuCuratorModel,
        item: ZMenuItem,
        header: String? = "",
        rank: Int,
        menuName: String?,
        menuId: String?,
        categoryName: String? = null,
        categoryId: String? = null,
        isDisabled: Boolean,
        disabledText: String?,
        showSeparator: Boolean = true,
        isSecondary: Boolean = false
    ): MenuItemData {
        // The calorie title and subtitle fall back to "" so that the hasNutrition check below
        // treats a missing calorie object, a missing text and an empty text alike.
        val nutrition = item.nutrition
        val calorieTitle = nutrition?.calorie?.title?.text ?: ""
        val calorieDesc = nutrition?.calorie?.subtitle?.text ?: ""
        // Nutrition is flagged only when the item has a detail page and both calorie strings are
        // non-empty. For example, an item with a detail page whose calorie title is set but whose
        // subtitle is missing gets hasNutrition = false, and the row shows no nutrition block.
        val hasNutrition =
            item.isHasDetailPage && !TextUtils.isEmpty(calorieTitle) && !TextUtils.isEmpty(
                calorieDesc
            )
        // This is the stepper count shown on the row. It is counted from the cart, grouped by
        // category, plus proCartModel, so the same item shows the same count wherever it appears
        // in the menu.
        val quantity = CartUtils.countMenuItemQuantity(item, menuCartData.orderItemsByCategory, menuCartData.proCartModel)
        // curatorConfig supplies the currency, the suffix flag and the image-expandable setting.
        // stateData is passed on twice: once as the isGoldItem result and once as a plain non-null
        // check, which tells the row whether any gold state exists at all.
        val curatorConfig = menuCartData.data
        val stateData = menuCartData.goldState
        // Only the two unlock-completed states count as a gold item. A null goldState falls into
        // else and gives false, as every other state does.
        val isGoldItem = when (stateData) {
            GoldState.UNLOCK_COMPLETED, GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> true
            else -> false
        }
        // MARK: SETTING MENU ITEM ATTRIBUTES ------------------------------------------------------
        item.menuName = um.J2(menuName)
        // These writes change the shared ZMenuItem object itself, not a copy, so anything else
        // holding the same item sees the new rank and a recommended flag of false.
        // populateMenuItems avoids this by cloning before it sets the flag to true.
        item.dishCategoryRank = rank
        item.isRecommendedItem = false
        // MARK: CREATING MENU ITEM DATA -----------------------------------------------------------
        return MenuItemData.getMenuItemData(
            item,
            with(CartMessageHelper) { item.getFoodTagsForItem(menuCartData.data.foodTags, false) },
            with(CartMessageHelper) { item.getFoodTagsForItem(menuCartData.data.foodTags, true) },
            curatorConfig.currency,
            curatorConfig.isCurrencySuffix,
            quantity,
            curatorConfig.isItemImageExpandable,
            menuCartData.isGoldEnabled && !isDisabled,
            isGoldItem,
            stateData != null,
            menuCartData.isSearchActive,
            item.dishCategoryRank,
            um.J2(menuName),
            menuId,
            categoryName,
            categoryId ?: item.categoryId,
            item.previousRatingData,
            item.isHasDetailPage,
            hasNutrition,
            calorieTitle,
            calorieDesc,
            disabledText,
            menuCartData.getFoodTagsBySlugs(item.tags).mapNotNull { it.tagData },
            menuCartData.colorConfig?.menuItemColorConfig,
            showSeparator,
            isSecondary,
            item.secondaryPillTags
        ).apply {
            // The header is only replaced when the given text is non-empty, so the default "" and
            // an explicit null both keep whatever getMenuItemData already set. The search path in
            // buildItemsFromMap uses this argument to attach its "order in <menu>" label.
            header?.let { if (!TextUtils.isEmpty(it)) this.header = it }
        }
    }

    /**
     * RETURNS: Mapped Item Ids/ Quantity
     */
    fun getItemQuantityMap(
        category: ZMenuCategory,
        curatorModel: MenuCuratorModel
    ): MutableMap<String, Int> {
        // Maps item id to cart quantity, counting only items that pass the current filter. A null
        // items list gives an empty map, and duplicate ids keep the last count. Headers keep this
        // map as their countMap, which shouldUpdateItem later patches by id.
        val map: MutableMap<String, Int> = HashMap()
        category.items?.filterNotNull()?.filter { f -> menuFilterChecker.matchesFilter(f, curatorModel.filter, false) }
            ?.forEach { map[it.id] = CartUtils.countMenuItemQuantity(it, curatorModel.orderItemsByCategory, null) }
        return map
    }

    /**
     * Builds the rows above the menu in a fixed order: restaurant header info (not read-only),
     * gold card, order-type switch (not read-only), review rail, promos (read-only), delivery menu
     * header (read-only), top snippets, promos (not read-only), full-length search bar, bottom
     * snippets, previous-order rail (not read-only). Because promos are added at one of two points
     * depending on isReadOnly, a read-only list shows them above the delivery header and top
     * snippets, and an editable list shows them below.
     */
    fun getRestaurantHeaderItems(
        curatorModel: MenuCuratorModel
    ): List<UniversalRvData> {
        val menuInfo = curatorModel.data
        val data = ArrayList<UniversalRvData>()

        // In read-only mode every restaurant section is skipped. return@forEach acts like continue
        // here, so a null section or a section with no items is skipped without stopping the loop.
        menuInfo.restaurant?.sections?.takeIf { !curatorModel.isReadOnly }
            ?.forEach {
                val section = it ?: return@forEach
                val sectionItems = section.sectionItems ?: return@forEach
                sectionItems.forEach { item ->
                    val renderData: RestaurantBasicInfoRendererData =
                        when {
                            // Only items of the res-header type yield a row. Every other type
                            // gives null, and the elvis below skips it.
                            item.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER.type -> {
                                val headerData: RestaurantHeaderData? = item as? RestaurantHeaderData
                                val coreFeatures = ArrayList<RestaurantCoreFeatureItemData>()
                                // The feature grid is taken from the first section whose type is
                                // "RES_FEATURES", whichever section is being walked, so every
                                // header item gets the same full feature list rebuilt from
                                // scratch.
                                val resFeatureSection = menuInfo.restaurant
                                    ?.sections
                                    ?.firstOrNull {
                                        it.sectionType == "RES_FEATURES"
                                    }
                                resFeatureSection
                                    ?.sectionItems
                                    ?.forEach { featureItem ->
                                        val gridModel = (if (featureItem.type ==
                                            BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DEEPLINK_GRID.type
                                        ) featureItem else null) as? CoreFeaturesGridModel
                                        // A feature item contributes only if it has the
                                        // deeplink-grid type, casts to CoreFeaturesGridModel and
                                        // has non-null data. Each grid cell is appended as one
                                        // feature, with two fields left null.
                                        val gridData = gridModel?.data ?: return@forEach
                                        gridData.mapTo(coreFeatures) {
                                            RestaurantCoreFeatureItemData(
                                                it.title?.text,
                                                it.subtitle?.text,
                                                it.image,
                                                it.type,
                                                null,
                                                null,
                                                it.deepLink
                                            )
                                        }
                                    }
                                // The delivery time, runner info and timing start from the
                                // restaurant defaults and are overridden by a selected order-type
                                // switch. If more than one switch is selected, the last one in the
                                // list wins, because the loop does not stop early.
                                var o2DdtObject = menuInfo.restaurant?.o2DdtObject
                                var o2RunnerObject = menuInfo.restaurant?.o2Runnerobject
                                var timingInfo = menuInfo.restaurant?.timingInfo
                                menuInfo.orderTypeSwitches?.forEach { orderTypeSwitch ->
                                    if (orderTypeSwitch.isSelected == true) {
                                        o2DdtObject = orderTypeSwitch.o2DdtObject
                                        o2RunnerObject = orderTypeSwitch.o2Runnerobject
                                        timingInfo = orderTypeSwitch.timingInfo
                                    }
                                }
                                // A gold background colour, when present, takes precedence over
                                // the header's own colour.
                                val bgColor = menuInfo.goldData?.bgColor ?: headerData?.bgColor
                                RestaurantBasicInfoRendererData(
                                    RestaurantInfoData(
                                        headerData,
                                        timingInfo,
                                        coreFeatures,
                                        bgColor,
                                        o2DdtObject,
                                        o2RunnerObject
                                    ),
                                    false
                                )
                            }
                            else -> {
                                null
                            }
                        } ?: return@forEach
                    data.add(renderData)
                }
            }
        // MAP DATA -  GOLD BANNER
        curatorModel.goldState?.let { stateType ->
            val statusData = getGoldData(curatorModel.data, stateType) as? OrderGoldStateData
            if (statusData?.stateData?.cardData != null) {
                data.add(
                    GoldCardRVData(
                        statusData,
                        0f,
                        curatorModel.isGoldEnabled,
                        curatorModel.data.goldData?.bgColor
                    )
                )
            }
        }
        // MAP DATA - ORDER TYPE SWITCH
        menuInfo.orderTypeSwitches?.takeIf { it.size > 0 && !curatorModel.isReadOnly }
            ?.let {
                // The switch row needs at least one switch and a model that is not read-only. In
                // read-only mode the selected switch instead feeds the delivery menu header
                // further down.
                data.add(
                    TakeawayOnMenuData(
                        curatorModel.orderType,
                        it,
                        menuInfo.menuColorConfig?.switchColorConfig
                    )
                )
            }
        // MAP DATA - REVIEWS
        if (ListUtils.isEmpty(menuInfo.reviewData?.reviews).not()) {
            // The review cards and an optional trailing list action go into a single horizontal
            // rail. The description texts are collected only to measure how many lines the cards
            // need.
            val list = ArrayList<UniversalRvData>()
            val descriptions = menuInfo.reviewData?.reviews?.map { it.titleData?.text ?: "" }
                ?: emptyList()
            // This is the width of one review card: screen width minus both page side spacings,
            // divided by the items-per-screen dimen. For example, a 1080px screen with 48px side
            // spacing and 1.2 items per screen gives (1080 - 96) / 1.2 = 820px. toInt().toFloat()
            // below then drops any fraction.
            val screenWidth = (ViewUtils.getScreenWidth() - (2 * ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side))) /
                getFloatFromDimen(ResourceUtils.getContext(), R.dimen.items_per_screen_review_item)
            // containerPadding adds the side spacing twice, which is the padding inside one card
            // that text cannot use.
            val containerPadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side) +
                ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
            // The line count is measured across all descriptions and is at least 1. If the font
            // cannot be loaded, it falls back to 1.
            val lines = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium)?.let {
                maxOf(
                    1,
                    getMaxLinesForTexts(
                        ResourceUtils.getContext(),
                        descriptions,
                        Int.MIN_VALUE,
                        containerPadding,
                        it,
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                        screenWidth.toInt().toFloat()
                    )
                )
            } ?: 1
            // Every review card gets its index and the same line count, so all cards in the rail
            // are given one shared number of lines.
            menuInfo.reviewData?.reviews?.mapIndexed { index, reviewData ->
                MenuReviewRVData(reviewData, index, false, lines)
            }?.let { reviewRV -> list.addAll(reviewRV) }
            // listAction is appended after the last review card, as the final element of the rail.
            menuInfo.reviewData?.listAction
                ?.let { list.add(it) }
            data.add(HorizontalRvData(list, null, null, HorizontalRailConfig()))
        }

        // MAP DATA - PROMOS
        if (curatorModel.isReadOnly) addPromos(curatorModel.data, data)

        // MAP DATA - DELIVERY MENU HEADER
        menuInfo.orderTypeSwitches?.takeIf { it.size > 0 && curatorModel.isReadOnly }
            ?.firstOrNull { it.isSelected == true }
            ?.let {
                // The delivery header needs a non-empty header title or at least one header item.
                // Only the items are passed to the row, so the title only decides whether the row
                // appears.
                if (!TextUtils.isEmpty(it.headerTitle?.text) ||
                    (it.deliveryMenuHeaderItems?.size ?: 0) > 0
                ) {
                    data.add(
                        DeliveryMenuHeaderData(it.deliveryMenuHeaderItems)
                    )
                }
            }

        // MAP DATA - TOP SNIPPETS
        if (!ListUtils.isEmpty(menuInfo.topSnippets)) {
            // A snippet with a null id is always kept. Otherwise it is kept when the um.o2 check
            // on the switches passes, or when the selected switch lists its id in topSnippetIds.
            // The !! is reached only after the null-id case has already returned true.
            val topSnippets = menuInfo.topSnippets.filter { snippet ->
                snippet?.id == null || um.o2(curatorModel.data.orderTypeSwitches) ||
                    curatorModel.data.orderTypeSwitches?.firstOrNull { it.isSelected == true }
                        ?.topSnippetIds?.contains(snippet.id!!) == true
            }
            val orderTypeSwitches = menuInfo.orderTypeSwitches
            // A line separator goes between the order-type switch row added above and the top
            // snippets. It is added only when switches exist, at least one snippet survived the
            // filter, and the model is not read-only.
            if (orderTypeSwitches != null && orderTypeSwitches.size > 0 && topSnippets.isNotEmpty() &&
                !curatorModel.isReadOnly
            ) {
                data.add(SnippetConfigSeparatorType("line"))
            }
            data.addAll(SnippetRvConverter.convertSnippetList(topSnippets))
        }
        // MAP DATA - PROMOS
        if (!curatorModel.isReadOnly) addPromos(curatorModel.data, data)
        // MAP DATA - SEARCH BAR
        menuInfo.headerData?.searchBar?.takeIf { isFullLengthSearchBar(it) }
            ?.takeIf { !um.o2(curatorModel.data.menus) }
            ?.let {
                // The full-length search bar becomes a list row here. getFilterSearchData returns
                // null for this layout type, so the two never both show a search-only row. An
                // empty menu list, as checked by um.o2, suppresses it, and a null placeholder
                // falls back to the generic search string.
                data.add(
                    com.library.zomato.ordering.menucart.rv.data.SearchBarData(
                        it.placeHolder ?: ResourceUtils.getString(R.string.search),
                        LayoutConfigData(
                            R.dimen.sushi_spacing_macro,
                            R.dimen.sushi_spacing_macro,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base
                        )
                    )
                )
            }
        // MAP DATA - BOTTOM SNIPPETS
        if (ListUtils.isEmpty(menuInfo.bottomSnippets).not()) {
            // The bottom snippets are added after the search bar and before the previous-order
            // rail.
            data.addAll(
                SnippetRvConverter.convertSnippetList(menuInfo.bottomSnippets)
            )
        }
        // MAP DATA - PREVIOUS ORDER RAIL
        if (!curatorModel.isReadOnly) addPreviousOrderRail(data, curatorModel)
        // The caller decides where this list goes. addTopItems inserts it at index 0, and
        // buildMenuRvData uses it alone.
        return data
    }

    /**
     * Returns the category header and the category's rows separately, so callers can leave out the
     * header when there are no rows. The hero rail is considered first, item rows are built only
     * when the category is expanded or has a blank name, and a header is always produced.
     */
    open fun getCategoryItems(
        category: ZMenuCategory,
        menu: ZMenu,
        menuTab: ZMenuTab,
        isExpanded: Boolean,
        curatorModel: MenuCuratorModel,
        isSecondary: Boolean
    ): Pair<UniversalRvData?, List<UniversalRvData>> {
        val items = mutableListOf<UniversalRvData>()

        // MAP DATA - HERO RAIL
        if (hasHeroRail(menuTab.heroRailData)) {
            // The hero rail is placed under one category only: the one whose menu id and category
            // id both match heroRailData. Every other category in the tab skips this block.
            val heroRailData = menuTab.heroRailData
            if (menu.id.equals(heroRailData.menuId) && category.id.equals(heroRailData.categoryId)) {
                // Hero items are looked up in the model's global item map, in the order of
                // itemIds. Ids missing from the map, or items that fail the filter or are hidden,
                // are skipped silently.
                val menuItemsMap = curatorModel.items ?: HashMap()
                val itemIds = heroRailData.itemIds ?: ArrayList()
                val trackingDishType = heroRailData.trackingDishType
                val heroRailItems = ArrayList<MenuItemData>()
                for (itemId in itemIds) {
                    if (menuItemsMap.containsKey(itemId)) {
                        val zmenuItem = menuItemsMap[itemId]!!
                        if (menuFilterChecker.matchesFilter(zmenuItem, curatorModel.filter, false) &&
                            isNotHidden(zmenuItem.itemState)
                        ) {
                            // The menu name and id come from the item's parent menu, because a
                            // hero item can belong to another menu. The disabled state is still
                            // taken from the menu and tab being built.
                            buildMenuItemData(
                                menuCartData = curatorModel,
                                item = zmenuItem,
                                rank = zmenuItem.dishCategoryRank,
                                menuName = zmenuItem.parentMenuName,
                                menuId = zmenuItem.parentMenuId,
                                categoryName = null,
                                categoryId = null,
                                isDisabled = menu.isActive == false || menuTab.active == false,
                                disabledText = menu.disabledStepperText ?: menuTab.disabledStepperText
                            ).also {
                                // Every hero row gets the rail's tracking dish type.
                                it.trackingDishType = trackingDishType
                                heroRailItems.add(it)
                            }
                        }
                    }
                }
                // A rail needs more than one surviving row. For example, three ids where two are
                // filtered out leave one row, and no rail is added. This matches hasHeroRail,
                // which requires at least two ids.
                if (heroRailItems.size > 1) HeroRailRVData(heroRailItems)
                    .also { rvData -> items.add(rvData) }
            }
        }
        // MAP DATA - ITEMS IN CATEGORY
        if (!ListUtils
            .isEmpty(category.items) && (isExpanded || category.name.isNullOrBlank())
        ) {
            // COUNT VISIBLE ITEMS
            val size = category.items
                ?.filterNotNull()
                ?.filter { f -> menuFilterChecker.matchesFilter(f, curatorModel.filter, false) }
                ?.size ?: 0
            // The filter runs twice: once to count rows for the separator, once to build them.
            // index is the position in the filtered list, hidden items included, so showSeparator
            // turns off only for the row at the last filtered index.
            category.items?.filterNotNull()?.filter { f -> menuFilterChecker.matchesFilter(f, curatorModel.filter, false) }
                ?.forEachIndexed { index, item ->
                    // BUILD MENU ITEM DATA
                    if (isNotHidden(item.itemState)) {
                        buildMenuItemData(
                            menuCartData = curatorModel,
                            item = item,
                            rank = item.dishCategoryRank,
                            menuName = menu.name,
                            menuId = menu.id,
                            categoryName = category.name,
                            categoryId = category.id,
                            isDisabled = menu.isActive == false || menuTab.active == false,
                            disabledText = menu.disabledStepperText ?: menuTab.disabledStepperText,
                            showSeparator = size - 1 != index
                        ).also {
                            items.add(it)
                        }
                    }
                }
        }
        // MAP DATA - CATEGORY HEADER
        val dataForCategoryHeader: UniversalRvData? = if (isSecondary) {
            // Secondary categories get a MenuHeaderData with a black colour resource. Primary ones
            // get a MenuCategoryHeaderData that also carries the menu id and the menu's ad
            // category. Both carry the filtered quantity map.
            MenuHeaderData.getForZMenuCategory(
                category,
                isExpanded,
                getItemQuantityMap(category, curatorModel),
                curatorModel.colorConfig?.sectionHeaderColorConfig,
                R.color.sushi_black
            )
        } else {
            MenuCategoryHeaderData.get(
                category,
                menu.id,
                isExpanded,
                getItemQuantityMap(category, curatorModel),
                menu.adCategory,
                curatorModel.colorConfig?.sectionHeaderColorConfig
            )
        }
        // first can be null. second can be empty when the category is collapsed or everything was
        // filtered out.
        return Pair(dataForCategoryHeader, items)
    }

    fun getMenuItems(
        menu: ZMenu,
        tab: ZMenuTab,
        isExpanded: Boolean,
        curatorModel: MenuCuratorModel
    ): Pair<MenuHeaderData?, List<UniversalRvData>> {
        // apply lets colorConfig below resolve against the curator model. Hidden menus return
        // early with no header and no rows, so the caller adds nothing for them.
        curatorModel.apply {
            // Categories are built only when the menu is expanded. A category is kept when it has
            // items, or when the tab has a hero rail, because the rail can sit in a category with
            // no items of its own. A category counts as expanded when it is not collapsible or is
            // expanded by default.
            val items: MutableList<UniversalRvData> = mutableListOf()
            if (menu.isHidden) {
                return Pair(null, emptyList())
            }
            //MAP DATA -> CATEGORIES
            if (ListUtils
                .isEmpty(menu.categories).not() && isExpanded
            ) {
                //create data
                menu.categories?.filterNotNull()
                    ?.filter { it.itemCount > 0 || hasHeroRail(tab.heroRailData) }
                    ?.forEach { category ->
                        getCategoryItems(
                            category,
                            menu,
                            tab,
                            (!category.isCollapsible || category.isExpandedByDefault),
                            curatorModel,
                            false
                        ).run {
                            // ADD TO RV ONLY WHEN MENU HEADER IS NOT NULL
                            first?.takeIf { second.isNotEmpty() }?.let { items.add(it) }
                            // A category header is added only when its category produced rows, but
                            // the rows are always appended. So a category whose header is dropped
                            // adds nothing.
                            items.addAll(second)
                        }
                    }
                //add category ending separator
                if (items.isNotEmpty()) {
                    // A single separator closes this menu's block, and only when at least one row
                    // was added.
                    items.add(getSeparator(colorConfig?.sectionHeaderColorConfig))
                }
            }
            //MAP DATA -> HEADER
            val categoryQuantityMap: MutableMap<String, Int> = HashMap()
            // The header's quantity map merges every category of the menu, whether expanded or
            // not, so a collapsed menu header still shows counts. An id found in two categories
            // keeps the later category's count.
            menu.categories?.filterNotNull()?.forEach {
                categoryQuantityMap.putAll(getItemQuantityMap(it, curatorModel))
            }
            // The header is built even when items is empty. buildMenuDataForAddress then decides
            // from itemCount whether to show it.
            return Pair(
                first = MenuHeaderData.get(
                    menu,
                    isExpanded,
                    categoryQuantityMap,
                    colorConfig?.sectionHeaderColorConfig,
                    R.color.sushi_black
                ),
                second = items
            )
        }
    }

    // Builds the paddings of a promo item in the horizontal promo rail
    fun getPromoLayoutConfig(
        bgColorData: ColorData?,
        visibleOrderPromo: Int,
        listSize: Int,
        items: ArrayList<UniversalRvData>
    ): LayoutConfigData {
        // These are dimen resource ids, not pixel values. LayoutConfigData receives the ids.
        val sideSpacing = R.dimen.sushi_spacing_page_side
        val itemSpacing = R.dimen.spacing_between_3dp

        val layoutConfigData = LayoutConfigData()
        // A promo rail with a background colour of any type or tint gets top padding, so the cards
        // do not touch the coloured edge.
        if (bgColorData != null) {
            if (bgColorData.type != null || bgColorData.tint != null) {
                layoutConfigData.paddingTop = sideSpacing
            }
        }

        // This reads the last row already in the outer list, not the promo rail; an empty list
        // gives no last row.
        val lastItem = items.lastOrNull()
        // A separator as the last outer row always gives top padding. A non-separator row gives it
        // only when it exposes a background colour. The padding set here can only add to the
        // padding from the colour check, never clear it.
        if (lastItem !is SnippetConfigSeparatorType) {
            if ((lastItem as? BackgroundColorProvider)?.bgColor != null) {
                layoutConfigData.paddingTop = sideSpacing
            }
        } else {
            layoutConfigData.paddingTop = sideSpacing
        }
        // The first card gets page spacing at the start, the last card gets it at the end, and the
        // cards in between get item spacing on both sides. With listSize 3: index 0 is first, 1 is
        // middle, and 2 is last because 3 - 1 <= 2. listSize counts every promo, including promos
        // without a matching offer, and a card at index 0 is always treated as first.
        if (visibleOrderPromo == 0) {
            layoutConfigData.paddingStart = sideSpacing
            layoutConfigData.paddingEnd = itemSpacing
        } else if (listSize - 1 <= visibleOrderPromo) {
            layoutConfigData.paddingStart = itemSpacing
            layoutConfigData.paddingEnd = sideSpacing
        } else {
            layoutConfigData.paddingStart = itemSpacing
            layoutConfigData.paddingEnd = itemSpacing
        }

        // Every promo card gets page-side spacing at the bottom, whatever its position.
        layoutConfigData.paddingBottom = sideSpacing
        return layoutConfigData
    }

    /**
     * The grey separator colour resource is the default, and the section header config can
     * override it through bgColorData. Side padding is zero, so the line spans the full width.
     */
    fun getSeparator(sectionHeaderColorConfig: SectionHeaderColorConfig?): UniversalRvData {
        return SeparatorItemData(R.color.sushi_grey_200).apply {
            bgColorData = sectionHeaderColorConfig?.separatorColor
            sidePadding = 0
            separatorType = 0
        }
    }

    /**
     * Returns if has hero rail data
     * Check with min number of elements to be 2
     */
    fun hasHeroRail(data: HeroRailData?): Boolean {
        // Elvis binds tighter than >, so this reads (size ?: 0) > 1. Null data, a null id list or
        // a single id gives false, and two or more ids give true.
        return data?.itemIds?.isNotEmpty() == true && data.itemIds?.size ?: 0 > 1
    }

    /**
     * The comparison with "hidden" ignores case, so "HIDDEN" also hides. Any other state,
     * including an empty one, counts as shown.
     */
    fun isNotHidden(
        itemState: String
    ) = itemState.equals("hidden", true).not()

    fun isFullLengthSearchBar(it: SearchBarData?): Boolean {
        // Only this exact layout type counts as full length. A null bar, a null layout config or
        // any other type gives false.
        return it?.layoutConfig?.type == "search_bar_type_full_length"
    }

    /**
     * Inserts up to three rows after items[position]: a title, a single recommended item or a rail
     * of them, and a separator. It returns true only when rows were inserted. position must be a
     * valid index, because items[position] is read before anything else. The anchor row's
     * separator is cleared even when the method later returns false.
     */
    override fun populateMenuItems(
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
    ): Boolean {
        if (items != null) {

            // The anchor row loses its separator, so the inserted recommendation block follows it
            // without a divider line.
            when (items[position]) {
                is MenuItemDataWithImage -> {
                    val item = items[position] as MenuItemDataWithImage
                    item.showSeparator = false
                }
                is MenuItemData -> {
                    val item = items[position] as MenuItemData
                    item.showSeparator = false
                }
            }

            if (menuMap.isNotEmpty()) {
                // Names are collected for every recommended id found in the map, including items
                // that are skipped later for visibility, filter or disabled state. So the line
                // measurement can consider names that never appear.
                val recommendations = ArrayList<String>()
                var imageExists = false
                recommendation?.takeIf { it.isNotEmpty() }?.forEach {
                    menuMap[it]?.let { menuItem ->
                        recommendations.add(menuItem.name)
                        if (!menuItem.imageUrl.isNullOrEmpty()) {
                            imageExists = true
                        }
                    }
                }

                // This is the horizontal space in a recommended card that the name text cannot
                // use. With an image, the image width plus the stepper and spacings. Without one,
                // the veg/non-veg icon plus the stepper and spacings. A single item with an image
                // switches the whole rail to the image layout.
                val padding = if (imageExists) { // If an image exists for any of the items, this is the padding configuration
                    (ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) +
                        ResourceUtils.getDimension(R.dimen.menu_new_grid_recommended_item_image_width) +
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) +
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) +
                        ResourceUtils.getDimension(R.dimen.stepper_width) +
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                        ).toFloat()
                } else { // This is when no item has an image
                    (
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) +
                            ResourceUtils.getDimension(R.dimen.veg_non_veg_icon_dimension) +
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) +
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) +
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) +
                            ResourceUtils.getDimension(R.dimen.stepper_width) +
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                        ).toFloat()
                }

                // One shared maximum line count for all recommended names, measured with the
                // medium font at text size 400 and clamped to at least 0. The !! throws if the
                // theme attribute does not resolve to a font.
                val itemNameLine: Int =
                    getMaxLinesForRecommendedTexts(
                        ResourceUtils.getContext(),
                        recommendations,
                        0.75f,
                        padding,
                        FontUtils.getFontFromAttr(ResourceUtils.getContext(), UiR.attr.fontFamilyMedium)!!,
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
                    )
                        .coerceAtLeast(0)

                val subRail = ArrayList<MenuItemData>()
                if (recommendation != null && recommendation.isNotEmpty()) {
                    for (it in recommendation) {
                        // Items that are not visible, or that fail the filter, are skipped. The
                        // final true argument to matchesFilter differs from the false used on the
                        // other item-building paths.
                        val item = menuMap[it]
                            ?.takeIf { item ->
                                item.isVisible && menuFilterChecker.matchesFilter(item, curatorModel?.filter, true)
                            } ?: continue
                        // The clone keeps the recommended flag off the shared menu item, which the
                        // regular menu rows also use.
                        val recommendedItem = item.clone() as ZMenuItem
                        recommendedItem.isRecommendedItem = true
                        // The quantity sums every order line stored under this id. For example,
                        // two lines of quantity 1 and 2 give a count of 3, and an id not in
                        // selectedItems gives 0.
                        val quantity = selectedItems[it]?.sumBy { orderItem -> orderItem.quantity } ?: 0
                        val isDisabled = getDisabledState(
                            item,
                            curatorModel?.data?.menus,
                            curatorModel?.data?.menuTabs
                        )
                        // Disabled items are dropped from the rail entirely, so isDisabled.first
                        // is always false below and the gold flag depends only on isGoldEnabled.
                        if (isDisabled.first) continue
                        MenuItemData.getRecommendedMenuItemData(
                            recommendedItem,
                            with(CartMessageHelper) { item.getFoodTagsForItem(curatorModel?.data?.foodTags, false) },
                            with(CartMessageHelper) { item.getFoodTagsForItem(curatorModel?.data?.foodTags, true) },
                            curatorModel?.data?.currency ?: "",
                            curatorModel?.data?.isCurrencySuffix ?: false,
                            quantity,
                            (curatorModel?.isGoldEnabled
                                ?: false) && isDisabled.first.not(),
                            false,
                            curatorModel?.goldState != null,
                            curatorModel?.isSearchActive ?: false,
                            item.categoryRank,
                            itemNameLine,
                            imageExists,
                            isDisabled.second,
                            curatorModel?.getFoodTagsBySlugs(recommendedItem.tags)?.map { tag -> tag.tagData }?.filterNotNull(),
                            highlightId
                        ).also { menuItem ->
                            menuItem.isRecommendedItem = true
                            subRail.add(menuItem)
                        }
                    }

                    if (subRail.isNotEmpty() && subRail.size >= 1) {
                        // At most five recommended items are shown. The rest are built and then
                        // discarded.
                        val subList = subRail.take(5).toMutableList()
                        // The title row goes directly under the anchor. When no separator colour
                        // is given, the red 100 colour data is used, the same default as for the
                        // rail below.
                        items.add(
                            position + 1,
                            ZTextViewItemRendererData(
                                ZTextViewItemData(
                                    null,
                                    excludeSeparatorTitle,
                                    0,
                                    0,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    LayoutConfigData(
                                        0,
                                        0,
                                        0,
                                        0,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_page_side
                                    )
                                ),
                                null,
                                null,
                                null,
                                excludeSeparatorColor
                                    ?: ColorData("red", "100"),
                                null,
                                false,
                                2
                            )
                        )

                        // Two or more items become a horizontal rail. A single item is inserted as
                        // a plain row instead.
                        items.add(
                            position + 2,
                            if (subList.size > 1) {
                                HorizontalRvData(
                                    subList,
                                    excludeSeparatorColor ?: ColorData("red", "100"),
                                    null,
                                    null,
                                    false
                                )
                            } else {
                                subList[0]
                            }
                        )
                        // A separator is added at position + 3 unless the um.K1 lookup at that
                        // index yields a SeparatorItemData already.
                        if (um.K1(items, position + 3) !is SeparatorItemData) {
                            items.add(
                                position + 3,
                                SnippetConfigSeparatorType("line_2")
                            )
                        }
                        return true
                    }
                    // Reached when every recommendation was skipped. A null or empty
                    // recommendation list falls through to the final false.
                    return false
                }
            }
        }
        return false
    }

    /**
     * Builds the full list for one menu tab, along with the FAB menu entries. Menus come first,
     * then switcher and bottom snippets, then footers or a no-content overlay, and addTopItems
     * prepends the header rows last.
     */
    override fun buildMenuDataForAddress(
        curatorModel: MenuCuratorModel,
        defaultAddress: AddressResultModel?,
        menuTabId: String?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>> {

        // The tab must match menuTabId and have a non-blank id. A null or unmatched id returns two
        // empty lists.
        val selectedMenuTab =
            curatorModel.data.menuTabs?.firstOrNull { it != null && !it.id.isNullOrBlank() && it.id == menuTabId }
                ?: return Pair(emptyList(), emptyList())

        // DATA LISTS
        val fabData = ArrayList<MenuFab.FabListData>()
        val rvData = ArrayList<UniversalRvData>()
        val menuInfo = curatorModel.data
        // MAP DATA
        val canBuildHeroRail = hasHeroRail(selectedMenuTab.heroRailData)

        // In read-only mode the previous-order rail leads the list. Otherwise
        // getRestaurantHeaderItems adds it at the end of the header rows through addTopItems.
        if (curatorModel.isReadOnly) {
            addPreviousOrderRail(rvData, curatorModel)
        }
        // MAP DATA - MENUS
        selectedMenuTab.menus
            ?.filterNotNull()
            ?.filter { it.itemCount > 0 || canBuildHeroRail }
            ?.forEach { menu ->
                getMenuItems(
                    menu,
                    selectedMenuTab,
                    (!menu.isCollapsible || menu.isExpandedByDefault),
                    curatorModel
                ).also {
                    // The header and the FAB entry appear only for menus that have items. Menus
                    // kept only because of the hero rail add their rows without either. The FAB
                    // shows itemCount as text, and the header's highlight id is what
                    // isMatchingItem compares against.
                    if (menu.itemCount > 0 && it.first != null) {
                        rvData.add(it.first!!)
                        fabData.add(MenuFab.FabListData(menu.name, menu.itemCount.toString(), it.first?.getHighlightId().orEmpty()))
                    }
                    rvData.addAll(it.second)
                }
            }

        // MAP DATA - CATEGORY SWITCHER SNIPPETS
        menuInfo.categorySwitcherMenuData?.snippets?.apply {
            // The category switcher snippets follow all menus. Null entries are removed before
            // conversion.
            rvData.addAll(SnippetRvConverter.convertSnippetList(filterNotNull()))
        }

        // MAP DATA - BOTTOM SNIPPETS
        selectedMenuTab.bottomSnippets?.takeIf { !um.o2(it) }
            ?.also {
                rvData.addAll(
                    SnippetRvConverter.convertSnippetList(it)
                )
            }

        // Footers and disclaimers are added only when something was built. An empty list gets the
        // no-content overlay instead.
        if (!ListUtils.isEmpty(rvData)) {
            // MAP DATA - FOOTER SNIPPETS
            val isFooterItemsExist = menuInfo.footerSnippets?.takeIf { it.isNotEmpty() }
                ?.let {
                    // A full-width separator goes before the footer snippets unless the list
                    // already ends in a snippet separator.
                    val lastItem = rvData.lastOrNull()
                    if (lastItem != null && lastItem !is SnippetConfigSeparatorType)
                        rvData.add(SnippetConfigSeparatorType("line_end_to_end"))
                    rvData.addAll(
                        SnippetRvConverter.convertSnippetList(it)
                    )
                    true
                } ?: false

            // MAP DATA - FOOTER
            val isFooterTextExist = if (!TextUtils.isEmpty(menuInfo.restaurant?.footerText)) {
                // The footer text was checked non-empty just above, which is what the !! depends
                // on. A missing footer image becomes "".
                val menuFooter = menuInfo.restaurant?.footerText!!
                val menuFooterIcon = menuInfo.restaurant?.footerImage ?: ""
                val menuBrandingData: MenuBrandingData =
                    MenuBrandingData(menuFooter, menuFooterIcon)
                // Branding that follows footer snippets gets extra top and side padding. Otherwise
                // its default padding stays.
                if (isFooterItemsExist) {
                    menuBrandingData.paddingLayoutConfigData = LayoutConfigData(
                        0,
                        0,
                        0,
                        0,
                        0,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                }

                rvData.add(menuBrandingData)
                true
            } else
                false

            // MAP DATA - MENU DISCLAIMERS
            selectedMenuTab.disclaimers?.also {
                // The spacer before the disclaimers depends on what came before. With neither
                // footer text nor footer snippets, a dimen_18 spacer. With footer snippets but no
                // footer text, a base spacer. After footer text, none.
                if (!isFooterTextExist && !isFooterItemsExist)
                    rvData.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_18)))

                if (!isFooterTextExist && isFooterItemsExist)
                    rvData.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))

                // Every disclaimer becomes its own grey text row with page-side padding.
                it.forEach { disclaimer ->
                    ZTextViewItemRendererData(
                        ZTextViewItemData(
                            ZTextData.create(
                                type = 12,
                                textData = disclaimer,
                                color = R.color.sushi_grey_500
                            ),
                            null,
                            0,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            LayoutConfigData(
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            )
                        )
                    ).also { item -> rvData.add(item) }
                }
            }
        } else {
            // MAP DATA - NO MENU
            val noContentViewData = NoContentViewData()
            // The no-menu overlay reuses the transparent base overlay and sets its own type
            // values.
            val overlayData = getOverlayData()
            overlayData.sizeType = 2
            overlayData.overlayType = 1
            overlayData.ncvType = 2
            noContentViewData.imageRes = R.drawable.no_menu_uploaded
            // The clear-filters button shows only when a filter is applied and the first applied
            // filter has recommended filters. Otherwise the title is the menu's error message, or
            // the default no-menu text when that message is empty.
            val appliedFilterCount = curatorModel.filter?.filters?.size ?: 0
            val recommendedFilterCount = if (appliedFilterCount > 0) {
                curatorModel.filter?.filters?.get(0)?.codeAndRecommendedFiltersMap?.size ?: 0
            } else {
                0
            }
            if (appliedFilterCount > 0 && recommendedFilterCount > 0) {
                noContentViewData.setButtonText(ResourceUtils.getString(R.string.clear_filters))
                noContentViewData.setTitleRes(R.string.menu_filter_no_results_found)
            } else {
                val menuErrorMessage = menuInfo.menuErrorMessage.takeIf { it.isNotEmpty() }
                if (menuErrorMessage != null) {
                    noContentViewData.setTitle(menuErrorMessage)
                } else {
                    noContentViewData.setTitleRes(R.string.no_menu_uploaded)
                }
            }
            overlayData.noContentViewData = noContentViewData
            // A fixed spacer sits above the overlay, so the message does not start at the very
            // top.
            rvData.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.padding_36)))
            rvData.add(overlayData)
        }

        // addTopItems runs last because it inserts at index 0. Everything it adds ends up above
        // the rows built here, in the no-content case too.
        addTopItems(rvData, menuInfo, selectedMenuTab, curatorModel)
        return Pair(rvData, fabData)
    }

    /**
     * Headers match by their highlight id, and item rows by item id. Every other row type never
     * matches.
     */
    override fun isMatchingItem(itemId: String, data: UniversalRvData): Boolean {
        return when {
            data is MenuHeaderData -> data.getHighlightId() == itemId
            data is MenuItemData -> data.id == itemId
            else -> false
        }
    }

    /**
     * Rebuilds one menu's header and rows, for example after it is expanded or collapsed. Returns
     * null when the tab or the menu is not found.
     */
    override fun buildHeaderData(
        curatorModel: MenuCuratorModel,
        menuId: String,
        isExpanded: Boolean,
        menuTabId: String?
    ): Pair<MenuHeaderData?, List<UniversalRvData>>? {
        val selectedMenuTab = curatorModel.data.menuTabs
            ?.find { it != null && it.id == menuTabId } ?: return null
        val menu = selectedMenuTab.menus
            ?.filterNotNull()
            ?.find { it.id == menuId } ?: return null
        return getMenuItems(
            menu,
            selectedMenuTab,
            isExpanded,
            curatorModel
        )
    }

    /**
     * These are the renderer delegates for the main menu list. Each row type built above needs a
     * matching delegate here to be drawn.
     */
    override fun buildRvData(communicator: MenuInteractionListener): MutableList<in UniversalRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return mutableListOf(
            MenuItemNoImageDelegate(communicator),
            MenuItemWithImageDelegate(communicator),
            MenuItemWithCarouselDelegate(communicator),
            ZTextViewItemDelegate(),
            RetryOverlayDelegate(communicator),
            MenuSectionDelegate(communicator),
            DishTagsDelegate(communicator, mutableListOf(DishTypeTagVR(communicator)))
        )
    }

    /**
     * Looks at the rows after data.position and returns the offset within them of the first row
     * that ends the block. When no such row exists, it returns the offset of the last row. For
     * example, with 10 rows and position 2 the child rows are indexes 3 to 9. A stopper at index 7
     * gives 4, and no stopper gives 10 - 3 - 1 = 6.
     */
    override fun getCollapsibleItemIndex(
        items: List<UniversalRvData>,
        data: MenuCollapsibleItemData
    ): Int {
        val childItems = items.drop(data.position + 1)
        val firstInvalidElementPosition = childItems.indexOfFirst {
            it is MenuBrandingData ||
                it is NoContentViewData ||
                it is AdsIdentifierData ||
                it is TitleRvData ||
                it is MultilineTextSnippetDataType1 ||
                when {
                    // Which rows end the block depends on the header. A menu header stops only at
                    // the next menu header. A category header stops at the next category header or
                    // menu header. Branding, no-content, ads, title and multiline-text rows always
                    // stop it.
                    data.headerData is MenuExpandableHeaderData -> it is MenuHeaderData
                    data.headerData is MenuExpandableCategoryHeaderData ->
                        it is MenuCategoryHeaderData || it is MenuHeaderData
                    else -> false
                }
        }
        return if (firstInvalidElementPosition == -1) {
            items.size - (data.position + 1) - 1
        } else {
            firstInvalidElementPosition
        }
    }

    /**
     * Builds the option rows for one group of a customisable item: a category header with the
     * group name, then each option that passes the filter and is not hidden. A groupPosition out
     * of range returns an empty list.
     */
    override fun getItemRvData(
        curatorModel: MenuCuratorModel,
        menuItem: ZMenuItem,
        groupPosition: Int,
        cart: List<ZMenuItem?>
    ): List<UniversalRvData> {
        val data = ArrayList<UniversalRvData>()

        menuItem.groups?.getOrNull(groupPosition)
            ?.apply {
                //OPTION HEADER
                data.add(MenuCategoryHeaderData(name))

                //OPTION ITEMS
                items?.filter { menuFilterChecker.matchesFilter(it, curatorModel.filter, false) }
                    ?.forEachIndexed { index, groupItem ->
                        // BUILD MENU ITEM DATA
                        if (isNotHidden(groupItem.itemState)) {
                            // The disabled state comes from the parent menuItem, not the option,
                            // so every option in the group shares it.
                            val isDisabled = getDisabledState(
                                menuItem,
                                curatorModel.data.menus,
                                curatorModel.data.menuTabs
                            )
                            // The rank is the option's index in the filtered list. The group's own
                            // name and id stand in for the menu name and id.
                            buildMenuItemData(
                                menuCartData = curatorModel,
                                item = groupItem,
                                header = "",
                                rank = index,
                                menuName = name,
                                menuId = id,
                                categoryName = null,
                                isDisabled = isDisabled.first,
                                disabledText = isDisabled.second
                            ).also { menuItemData ->
                                val cartItem = cart.getOrNull(groupPosition)
                                // The count is taken from the cart entry at the same
                                // groupPosition, and only when its id equals this option's id.
                                // Every other option shows 0.
                                menuItemData.count =
                                    if (cartItem != null && cartItem.id == groupItem.id) cartItem.quantity else 0
                                menuItemData.stepperType = 0
                                data.add(menuItemData)
                            }
                        }
                    }
            }
        return data
    }

    /**
     * True only for a gold card receiving a gold state payload that has no card data.
     * shouldUpdateItem takes the opposite case and swaps the data in place.
     */
    override fun isContentChanged(data: UniversalRvData, payload: Any): Boolean {
        return ((payload is OrderGoldStateData) &&
            data is GoldCardRVData) &&
            (payload.stateData?.cardData == null)
    }

    /**
     * Builds shimmer data.
     * @param isGrocery This is to denote if we are using shimmer layout for the new(default) or grocery layout.
     */
    override fun getOverlayData(isGrocery: Boolean): NitroOverlayData {
        // Starts from the transparent overlay and turns it into a white shimmer. isGrocery picks
        // the grocery shimmer layout, and false picks the default one.
        return getOverlayData().apply {
            backgroundColor = ResourceUtils.getColor(R.color.sushi_white)
            sizeType = 5
            overlayType = 3
            shimmerLayoutID =
                if (isGrocery) R.layout.shimmer_menu_grocery else R.layout.shimmer_menu_new
        }
    }

    /**
     * Only read-only, non-dineout models get the restaurant header rows here. In every other case
     * the list is empty, and addTopItems adds the header rows itself when not read-only.
     */
    override fun buildMenuRvData(curatorModel: MenuCuratorModel): ArrayList<UniversalRvData> {
        val data = arrayListOf<UniversalRvData>()
        // RESTAURANT HEADER DATA
        if (OrderType.DINEOUT != curatorModel.orderType && curatorModel.isReadOnly) {
            data.addAll(getRestaurantHeaderItems(curatorModel))
        }
        return data
    }

    /**
     * Dineout never gets a filter row. Otherwise a full filter row appears when filters exist or
     * the restaurant is pure veg and showItemsFilter is on. Failing that, a header that is not
     * full length gets a search-only row with no filters. Every other case returns null.
     */
    override fun getFilterSearchData(
        curatorModel: MenuCuratorModel
    ): MenuFilterSearchData? {
        // MENU FILTER AND SEARCH DATA
        var menuFilterSearchData: MenuFilterSearchData? = null
        if (OrderType.DINEOUT != curatorModel.orderType && (curatorModel.filter?.filterItems != null || CartMessageHelper.isPureVegRestaurant(
                curatorModel.data
            )) && curatorModel.data.showItemsFilter
        ) {
            menuFilterSearchData = MenuFilterSearchData(
                CartMessageHelper.isPureVegRestaurant(curatorModel.data),
                curatorModel.filter?.filterItems,
                curatorModel.data.menuColorConfig?.filterSearchColorConfig,
                true
            )
        } else if (curatorModel.data.headerData != null) {
            menuFilterSearchData =
                if (!isFullLengthSearchBar(curatorModel.data.headerData?.searchBar)) MenuFilterSearchData(
                    false,
                    null,
                    null,
                    true
                ) else null
        }
        return menuFilterSearchData
    }

    /**
     * The salt-removed state is looked up as the visible state. Every entry in states must be an
     * OrderGoldStateData, because the cast inside find is unchecked. A null info or type, or no
     * match, gives null.
     */
    override fun getGoldData(
        curatorModelInfo: ZMenuInfo?,
        type: GoldState?
    ): Any? {
        return curatorModelInfo?.goldData?.states?.find {
            val newType = if (type == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) {
                GoldState.UNLOCK_VISIBLE
            } else type
            newType?.state == (it as OrderGoldStateData).stateType
        } as? OrderGoldStateData
    }

    /**
     * Builds the cart summary: one row per non-hidden cart item, followed by an optional
     * recommendation text block.
     */
    override fun getHeaderRvData(
        curatorModel: MenuCuratorModel,
        cart: List<ZMenuItem>,
        recommendations: TextAndColorObject?
    ): List<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        val cartItems = cart.filterNotNull()
        cartItems.forEachIndexed { index, item ->
            if (isNotHidden(item.itemState)) {
                val isDisabled = getDisabledState(
                    item,
                    curatorModel.data.menus,
                    curatorModel.data.menuTabs
                )
                // These rows carry no menu name or id. The separator is turned off only on the
                // last cart item.
                buildMenuItemData(
                    menuCartData = curatorModel,
                    item = item,
                    header = "",
                    rank = index,
                    menuName = "",
                    menuId = null,
                    categoryName = null,
                    isDisabled = isDisabled.first,
                    disabledText = isDisabled.second,
                    showSeparator = cartItems.size - 1 != index
                ).also {
                    // Cart rows show the customisation text expanded, cannot be customised again,
                    // and take their count from the cart item.
                    it.desc = CartUtils.buildSelectedText(item)
                    it.descriptionExpanded = true
                    it.customizable = false
                    it.stepperType = 0
                    it.count = item.quantity
                    // The unit price shows the line total. The discount price is the effective
                    // price, formatted only when it is above zero, and "" otherwise.
                    it.unitPrice = CartMessageHelper.formatCurrencyAmount(
                        item.totalPrice,
                        curatorModel.data.currency,
                        curatorModel.data.isCurrencySuffix
                    )
                    val discountPrice = CartMessageHelper.getEffectivePrice(item, item.totalPrice)
                    it.discountPrice =
                        if (discountPrice > 0)
                            CartMessageHelper.formatCurrencyAmount(
                                discountPrice,
                                curatorModel.data.currency,
                                curatorModel.data.isCurrencySuffix
                            )
                        else
                            ""
                    list.add(it)
                }
            }
        }
        // A blank or missing recommendation text adds nothing. Otherwise a separator is added,
        // then the text row.
        if (!recommendations?.text.isNullOrBlank()) {
            list.add(
                SeparatorItemData(R.color.sushi_grey_200)
            )
            // Int.MIN_VALUE is the fallback passed to parseColorOr, so it marks a colour that
            // could not be parsed. In that case the theme's primary text attribute colours the
            // text. Otherwise the parsed colour is passed and the attribute is set to the same
            // marker.
            val color = SpanTextUtils.parseColorOr(recommendations?.color, Int.MIN_VALUE)
            val textColor = if (color == Int.MIN_VALUE) {
                android.R.attr.textColorPrimary
            } else {
                Int.MIN_VALUE
            }
            list.add(
                ZTextViewItemRendererData(
                    ZTextViewItemData(
                        ZTextData.create(
                            type = 34,
                            text = um.J2(recommendations?.text),
                            colorAttr = textColor
                        ),
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        LayoutConfigData(
                            R.dimen.sushi_spacing_extra,
                            0,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        ),
                        color
                    )
                )
            )
        }
        return list
    }

    /**
     * Builds search results: the filter placeholder row first, then, for each tab, an optional tab
     * title and the matching items grouped by match mode. It ends with a no-results overlay when
     * nothing matched.
     */
    override fun buildItemsFromMap(
        menuItems: Map<String, ZMenuItem>,
        menuTabItemsMap: Map<String, Pair<String, Set<String>>>,
        curatorModel: MenuCuratorModel,
        queryFilter: String
    ): List<UniversalRvData> {
        // data to be worked upon for search result, not actual display
        val menuData = HashMap<MenuSearchFilter, ArrayList<MenuItemData>>()

        // FINAL DATA - RETURNED
        val data = ArrayList<UniversalRvData>()
        // MAP DATA - FILTERS
        data.addAll(buildPlaceholderData(curatorModel))
        // MATCHING ITEMS HIDDEN BY THE APPLIED FILTERS
        var hasFilteredOutItems = false

        // An empty query returns only the placeholder rows, with no overlay.
        if (TextUtils.isEmpty(queryFilter)) {
            return data
        }

        // MAP DATA - SEARCH RESULTS
        menuTabItemsMap.forEach { tab ->
            menuData.clear()
            // The tab title is shown once per tab, just before that tab's first match, and only
            // when there is more than one tab and the title is not empty. The flag is reset to
            // false after it is added.
            var isMultipleTabs = menuTabItemsMap.size > 1
            //Map - group
            menuFilterChecker.getMatchModes().forEach { filter ->
                menuData[filter] = arrayListOf()
            }
            // i is the running rank of matches within this tab. It starts again at 0 for each tab.
            var i = 0
            tab.value.second
                .filter {
                    menuItems[it] != null
                }
                .forEach {
                    val menuItem = menuItems[it]!!
                    // Match modes are tried in order, and the first one that matches and passes
                    // the filter claims the item, through the break. A mode that matches but fails
                    // the filter marks the search as having filtered-out items, and the loop tries
                    // the next mode.
                    for (filter in menuFilterChecker.getMatchModes()) {
                        if (filter.matches(menuItem, queryFilter) && isNotHidden(menuItem.itemState)) {
                            if (menuFilterChecker.matchesFilter(menuItems[it]!!, curatorModel.filter, false)) {
                                if (isMultipleTabs && tab.value.first.isNotEmpty()) {
                                    data.add(
                                        ZTextViewItemRendererData(
                                            ZTextViewItemData(
                                                ZTextData.create(
                                                    type = 23,
                                                    text = tab.value.first,
                                                    color = R.color.sushi_grey_800
                                                ),
                                                null,
                                                0,
                                                0,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                LayoutConfigData(
                                                    0,
                                                    R.dimen.sushi_spacing_page_side,
                                                    R.dimen.sushi_spacing_page_side,
                                                    R.dimen.sushi_spacing_page_side
                                                )
                                            )
                                        )
                                    )
                                    isMultipleTabs = false
                                }
                                // The label comes from the parent menu's name, for example "<order
                                // in string> Starters". A missing or empty name gives "", which
                                // buildMenuItemData ignores.
                                val menuName = curatorModel.data.menus?.find { item ->
                                    menuItem.parentMenuId == item.id
                                }
                                val categoryName = if (TextUtils.isEmpty(menuName?.name))
                                    ""
                                else
                                    "${ResourceUtils.getString(R.string.order_in)} ${menuName?.name}"

                                val isDisabled = getDisabledState(
                                    menuItem,
                                    curatorModel.data.menus,
                                    curatorModel.data.menuTabs
                                )
                                // Results are grouped by filter and then added in the order of
                                // getMatchModes, not in item order.
                                menuData[filter]
                                    ?.add(
                                        buildMenuItemData(
                                            menuCartData = curatorModel,
                                            item = menuItem,
                                            header = categoryName,
                                            rank = i,
                                            menuName = menuItem.parentMenuName,
                                            menuId = menuItem.parentMenuId,
                                            isDisabled = isDisabled.first,
                                            disabledText = isDisabled.second
                                        )
                                    )
                                i++
                                break
                            }
                            hasFilteredOutItems = true
                        }
                    }
                }
            // Each tab's matches are appended by mode in getMatchModes order, so items matched by
            // an earlier mode rank above later ones whatever their item order.
            menuFilterChecker.getMatchModes().forEach {
                menuData[it]?.apply { data.addAll(this) }
            }
        }

        // MAP DATA - NO RESULTS
        if (if (data.size == 1) data[0] is MenuFilterSearchData else data.isEmpty()) {
            val nitroOverlayData = getOverlayData()
            val noContentView = NoContentViewData()
            // Matches that exist but are all hidden by filters get the modify-filter message. No
            // matches at all get the generic no-results message.
            if (hasFilteredOutItems) {
                noContentView.setTitleRes(R.string.menu_search_modify_filter)
            } else {
                noContentView.setTitleRes(R.string.menu_search_no_results_found)
            }
            nitroOverlayData.apply {
                overlayType = 1
                ncvType = 2
                sizeType = 4
                noContentViewData = noContentView
            }
            data.add(nitroOverlayData)
        }
        return data
    }

    /**
     * Lists the item row classes these builders produce.
     */
    override fun getTypes(): List<Type> {
        return listOf(
            MenuItemData::class.java,
            MenuItemDataWithImage::class.java,
            MenuItemDataWithCarousel::class.java
        )
    }

    /**
     * Rebuilds one category, for example when it is expanded. Returns null when the tab, the menu
     * or the category is not found.
     */
    override fun buildSectionData(
        curatorModel: MenuCuratorModel,
        menuId: String,
        categoryId: String,
        isExpanded: Boolean,
        menuTabId: String?,
        isSecondary: Boolean
    ): Pair<UniversalRvData?, List<UniversalRvData>>? {
        val selectedMenuTab = curatorModel.data.menuTabs
            ?.find { it != null && it.id == menuTabId } ?: return null
        val menu = selectedMenuTab.menus
            ?.filterNotNull()
            ?.find { it.id == menuId } ?: return null
        val category = menu.categories
            ?.filterNotNull()
            ?.find { it.id == categoryId } ?: return null
        return getCategoryItems(
            category = category,
            menu = menu,
            menuTab = selectedMenuTab,
            isExpanded = isExpanded,
            curatorModel = curatorModel,
            isSecondary = isSecondary
        )
    }

    /**
     * The carousel list also needs the filter-search delegate. It gets a null listener when
     * communicator does not implement FilterChangeListener.
     */
    override fun getCarouselRvData(communicator: MenuCartCallback): MutableList<in UniversalRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return mutableListOf(
            MenuItemNoImageDelegate(communicator),
            MenuItemWithImageDelegate(communicator),
            MenuItemWithCarouselDelegate(communicator),
            MenuFilterSearchDelegate(communicator as? MenuFilterSearchViewHolder.FilterChangeListener),
            OverlayDelegate(),
            ZTextViewItemDelegate()
        )
    }

    override fun getMenuActionHelper(): MenuFilterChecker {
        return menuFilterChecker
    }

    /**
     * The filter row is used only when pure veg is on or there are filters to show. Its search
     * icon is hidden by changing the returned object.
     */
    override fun buildPlaceholderData(
        curatorModel: MenuCuratorModel
    ): List<UniversalRvData> {
        val rvData = ArrayList<UniversalRvData>()
        getFilterSearchData(curatorModel)?.takeIf {
            // IF ANY ONE IS AVAILABLE - SHOW FILTER
            it.pureVeg || !it.availableFilters.isNullOrEmpty()
        }?.also {
            it.searchIconVisibility = false
            rvData.add(it)
        }
        return rvData
    }

    /**
     * Changes matching rows in place and returns true so the caller rebinds them. An item row with
     * a matching id gets the new quantity.
     */
    override fun shouldUpdateItem(data: UniversalRvData, payload: Any?): Boolean {
        if (payload is MenuItemPayload) {
            if (data is MenuItemData && data.id == payload.id) {
                data.count = payload.qty
                return true
            }
            // Hero rails are not changed here. They only report whether one of their items matches
            // the payload id.
            if (data is HeroRailRVData) {
                return data.heroRailItems.any { it.id == payload.id }
            }
            if (data is HeroRailRVData) {
                return data.heroRailItems.any { it.id == payload.id }
            }
            // A header's count is written only for ids already in its countMap, the map built by
            // getItemQuantityMap. An id the header never had returns false.
            if (data is BaseExpandableHeaderData) {
                if (data.countMap.containsKey(payload.id)) {
                    (data.countMap as MutableMap<String, Int>)[um.J2(payload.id)] = payload.qty
                    return true
                }
            }
        } else if (payload is OrderGoldStateData && data is GoldCardRVData) {
            // A gold card is replaced only while its current data has card content. The empty-card
            // case is reported through isContentChanged instead.
            if (data.data.stateData?.cardData != null) {
                data.data = payload
                return true
            }
        }
        return false
    }

    /**
     * A null message becomes "". ncvType depends on whether the device is connected when this is
     * called.
     */
    override fun getOverlayDataForText(message: String?): NitroOverlayData {
        val noContentViewData = NoContentViewData()
        val overlayData = getOverlayData()
        overlayData.sizeType = 1
        overlayData.overlayType = 1
        overlayData.noContentViewData = noContentViewData
        overlayData.noContentViewData.setErrorMessage(message ?: "")
        overlayData.ncvType = if (ConnectivityHelper.isConnected()) 1 else 0
        return overlayData
    }

    /**
     * The snippet renderers come entirely from SnippetRvConverter.
     */
    override fun buildRvDataWithSnippetProvider(
        communicator: MenuRvFullInteraction,
        snippetInteractionProvider: BaseSnippetInteractionProvider
    ): MutableList<in UniversalRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return SnippetRvConverter.createSnippetRenderers(communicator, snippetInteractionProvider).toMutableList()
    }

    /**
     * Every insertion uses index 0, so each later step ends up above the earlier ones. With
     * nothing skipped, the final order is: restaurant header rows, filter or search row, tab info,
     * top snippets, then the rows from buildMenuDataForAddress. A spacer or separator is fitted in
     * as described below.
     */
    fun addTopItems(
        rvData: ArrayList<UniversalRvData>,
        menuInfo: ZMenuInfo,
        selectedMenuTab: ZMenuTab,
        curatorModel: MenuCuratorModel
    ) {
        var isTopSnippetExist = false
        // MAP DATA - TOP SNIPPETS
        selectedMenuTab.topSnippets?.takeIf { !um.o2(it) }?.also {
            // The top snippets go first so that the tab info and header rows added afterwards sit
            // above them.
            rvData.addAll(
                0,
                SnippetRvConverter.convertSnippetList(it)
            )
            isTopSnippetExist = true
        }

        // MAP DATA - MENU INFO
        val menuInfoTab = selectedMenuTab.takeIf { (selectedMenuTab.description == null && selectedMenuTab.bottomRightButton == null).not() }
        // Tab info is shown when the tab has a description or a bottom-right button.
        val isMenuInfoExist = menuInfoTab?.let {
            rvData.add(0, MenuTabInfoData(it.description, it.bottomRightButton))
            true
        } ?: false

        // SEPARATOR + MENU HEADER + SEARCH BAR
        if (!isTopSnippetExist && isMenuInfoExist) {
            // Tab info with no top snippets gets a separator directly below it, at index 1, in
            // editable mode only. Top snippets with no tab info get a base spacer. Neither gets a
            // micro spacer. Both get nothing.
            if (!curatorModel.isReadOnly) {
                SeparatorItemData(R.color.sushi_grey_200).apply {
                    sidePadding = 0
                }.also {
                    rvData.add(
                        1,
                        it
                    )
                }
            }
        } else if (isTopSnippetExist && isMenuInfoExist.not()) {
            rvData.add(0, EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
        } else if (isTopSnippetExist.not() && isMenuInfoExist.not()) {
            rvData.add(0, EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)))
        }

        if (OrderType.DINEOUT != curatorModel.orderType && !curatorModel.isReadOnly) {
            // MAP SEARCH BAR AND MENU FILTER
            getFilterSearchData(curatorModel)?.run {
                // MAP MENU FILTER AND SEARCH ICON
                rvData.add(0, this)
            }
                ?: run {
                    // MAP ONLY SEARCH BAR
                    if (!um.o2(curatorModel.data.menus))
                        // This search bar is used only when getFilterSearchData returned null and
                        // the um.o2 check on the menus fails. Outlet stores get their own hint
                        // text.
                        rvData.add(
                            0,
                            com.library.zomato.ordering.menucart.rv.data.SearchBarData(
                                if (menuInfo.restaurant?.storeType == "outlet")
                                    ResourceUtils.getString(R.string.order_outlet_search_hint)
                                else
                                    ResourceUtils.getString(R.string.order_menu_search_hint)
                            )
                        )
                }

            // MAP RESTAURANT HEADER ITEMS
            rvData.addAll(0, getRestaurantHeaderItems(curatorModel))
        }

        // SPACING ABOVE EXPANDABLE MENU HEADER
        if (curatorModel.isReadOnly &&
            um.K1(rvData, 0) is MenuExpandableHeaderData
        ) {
            // In read-only mode, a micro spacer is added when the first row is an expandable menu
            // header.
            rvData.add(0, EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)))
        }
    }

    /**
     * BUILDER METHOD FOR PREVIOUS ORDER RAIL
     */
    fun addPreviousOrderRail(
        items: ArrayList<UniversalRvData>,
        curatorModel: MenuCuratorModel
    ) {
        // Needs both rail data and at least one previous-order item. Otherwise nothing is added.
        // The enabled look follows isGoldEnabled, and the added state follows isPreview.
        curatorModel.data.previousOrderRailData?.run {
            curatorModel.data.porOrderItems.takeIf { it.isNotEmpty() }?.also { porOrderItems ->
                val isOrderingEnabled = curatorModel.isGoldEnabled
                val isPorAdded = curatorModel.isPreview
                val addData: ButtonData = ButtonData().apply {
                    // The button is marked disabled (1) whenever the enabled flag is false, and
                    // the grey colours below match that state.
                    isActionDisabled = if (isOrderingEnabled) 0 else 1
                }
                val borderColor: ColorData
                val iconColor: ColorData
                when {
                    isOrderingEnabled -> {
                        iconColor = ColorData("red", "400")
                        addData.color = ColorData("grey", "900")
                        borderColor = ColorData("grey", "300")
                        addData.bgColor = ColorData("red", "050")
                    }
                    else -> {
                        iconColor = ColorData("grey", "300")
                        addData.color = ColorData("grey", "300")
                        borderColor = ColorData("grey", "300")
                        addData.bgColor = ColorData("grey", "100")
                    }
                }
                addData.borderColor = borderColor

                // SET BUTTON TYPE AND TEXT
                when {
                    // ADDING ITEMS
                    !isPorAdded -> {
                        // The not-added state is an outline add button. The added state is a solid
                        // "added" button. Both use the same icon colour chosen above.
                        addData.text = ResourceUtils.getString(R.string.add)
                        addData.type = "outline"
                        addData.suffixIcon = IconData(
                            "e922",
                            R.dimen.sushi_textsize_900,
                            iconColor
                        )
                    }
                    // ADDED ITEMS
                    else -> {
                        addData.text = ResourceUtils.getString(R.string.stepper_added)
                        addData.type = "solid"
                        addData.suffixIcon = IconData(
                            "e921",
                            R.dimen.sushi_textsize_900,
                            iconColor
                        )
                    }
                }
                // The price shown is the sum of total_cost across all previous-order items. A
                // missing restaurant id becomes 0.
                items.add(
                    PreviousOrderRailRVData(
                        porOrderItems,
                        header,
                        curatorModel.isPreview,
                        addData,
                        CartMessageHelper.formatCurrencyAmount(
                            porOrderItems.sumByDouble { it.total_cost },
                            curatorModel.data.currency,
                            curatorModel.data.isCurrencySuffix
                        ),
                        curatorModel.data.restaurant?.id ?: 0,
                        false
                    )
                )
            }
        }
    }

    /**
     * Promos are added only when the list is non-empty and isHidden is explicitly false. A null
     * isHidden skips them.
     */
    fun addPromos(
        menuInfo: ZMenuInfo,
        data: ArrayList<UniversalRvData>
    ) {
        if (!ListUtils.isEmpty(menuInfo.promosOnMenu?.promos) && menuInfo.promosOnMenu?.isHidden == false
        ) {
            // The old rail wraps every promo as it is, with no matching against offers.
            if (menuInfo.promosOnMenu.showOldRail == true) {
                menuInfo.promosOnMenu?.promos?.mapIndexed { index, orderPromo ->
                    MenuPromoData(orderPromo, index)
                }?.toMutableList().also {
                    data.add(
                        HorizontalRvData(
                            it,
                            menuInfo.promosOnMenu?.bgColor
                        )
                    )
                }
            } else {
                // Each promo is matched by offer id against the additional offers and then the
                // normal offers. Every match that has an offer tag produces its own card, so a
                // promo matching both lists yields two cards, and a promo matching none yields
                // none. visibleOrderPromo counts the cards made so far.
                val customLayoutConfigDataArray: ArrayList<UniversalRvData> = ArrayList()
                var visibleOrderPromo = 0
                val listSize = menuInfo.promosOnMenu?.promos?.size ?: 0
                menuInfo.promosOnMenu?.promos?.forEachIndexed { index, orderPromo ->
                    // Match the promo with additional offers by offer id
                    menuInfo.additionalOffers?.forEach { additionalOffers ->
                        if ((additionalOffers.offerData as? BaseOfferData)?.id == orderPromo.offer?.id) {
                            val offerData: TagData? = (additionalOffers.offerData as? BaseOfferData)?.offerTag

                            offerData?.run {
                                val titleData = TagData()
                                titleData.tagText = orderPromo.titleObj
                                titleData.subtitle = orderPromo.subtitle1
                                titleData.gradientColorData = GradientColorData(orderPromo.gradientColorData)
                                titleData.clickAction = offerData.clickAction

                                // Padding is computed against the outer list data, so the card's
                                // top padding depends on the row before the rail, and its side
                                // padding on the running card count.
                                val layoutConfigData: LayoutConfigData =
                                    getPromoLayoutConfig(
                                        menuInfo.promosOnMenu.bgColor,
                                        visibleOrderPromo,
                                        listSize,
                                        data
                                    )

                                customLayoutConfigDataArray.add(
                                    MenuPromoV2Data(
                                        titleData,
                                        orderPromo,
                                        index,
                                        false,
                                        layoutConfigData
                                    )
                                )
                                visibleOrderPromo++
                            }
                        }
                    }
                    // Look for offer in normal offers
                    menuInfo.offers?.forEach { offers ->
                        if ((offers.offerData as? BaseOfferData)?.id == orderPromo.offer?.id) {
                            val offerData: TagData? = (offers.offerData as? BaseOfferData)?.offerTag
                            offerData?.run {

                                // Normal offers also copy the tag colours, border and size from
                                // the offer. Additional offers take only the title, subtitle,
                                // gradient and click action.
                                val titleData = TagData(
                                    orderPromo.titleObj,
                                    orderPromo.subtitle1,
                                    offerData.tagColorData,
                                    offerData.borderColor,
                                    offerData.tagColor,
                                    offerData.tagSize
                                )
                                titleData.clickAction = offerData.clickAction
                                titleData.gradientColorData = GradientColorData(orderPromo.gradientColorData)

                                val layoutConfigData: LayoutConfigData =
                                    getPromoLayoutConfig(
                                        menuInfo.promosOnMenu.bgColor,
                                        visibleOrderPromo,
                                        listSize,
                                        data
                                    )

                                customLayoutConfigDataArray.add(
                                    MenuPromoV2Data(
                                        titleData,
                                        orderPromo,
                                        index,
                                        false,
                                        layoutConfigData
                                    )
                                )
                                visibleOrderPromo++
                            }
                        }
                    }
                }

                // Two or more cards form a rail. Exactly one card is added on its own, and no
                // cards add nothing.
                if (customLayoutConfigDataArray.size > 1) {
                    HorizontalRvData(
                        customLayoutConfigDataArray,
                        menuInfo.promosOnMenu.bgColor,
                        null,
                        null,
                        null,
                        false
                    ).also {
                        data.add(it)
                    }
                } else {
                    if (um.K1(customLayoutConfigDataArray, 0) != null) {
                        data.add(customLayoutConfigDataArray[0])
                    }
                }
            }
        }
    }

    // (IS_DISABLED, DISABLED_TEXT)
    fun getDisabledState(item: ZMenuItem, menus: ArrayList<ZMenu>?, menuTabs: List<ZMenuTab>?): Pair<Boolean, String?> {
        // The menu is found by the item's parent menu id, and the tab by that menu's tab id.
        // Either one explicitly inactive disables the item. The text prefers the menu's own
        // disabled text and falls back to the tab's. For example, an active menu in an inactive
        // tab with no menu text gives (true, the tab's text).
        val menu = menus?.find { item.parentMenuId == it.id }
        val menuTab = menuTabs?.find { it.id == menu?.menuTabId }
        val isDisabled = menu?.isActive == false || menuTab?.active == false
        var menuName: String? = null
        if (menu != null && menu.disabledStepperText != null)
            menuName = menu.disabledStepperText
        else if (menuTab != null)
            menuName = menuTab.disabledStepperText
        return Pair(isDisabled, menuName)
    }

    /**
     * This is the base overlay, with a transparent background and nothing else set. Every caller
     * fills in the size, overlay type and content it needs.
     */
    fun getOverlayData(): UniversalOverlayData = UniversalOverlayData().apply {
        backgroundColor = ResourceUtils.getColor(R.color.color_transparent)
    }
}
