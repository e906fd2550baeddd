/*
 * Turns the repository's menu resource into the flat list of rows for the counter menu screen, and
 * handles taps on those rows. Each emission of repository.menuResource reruns the menuRvData
 * mapping. That mapping builds the header, cafe, tile, filter, category and item rows. It also
 * updates the shared LiveData for open status, FAB entries and the loading, error or content
 * overlay. Filter pills toggle the private selectedFilters set and then re-post the same resource,
 * so the list is rebuilt with the new filters. Cart counts and search read the last built list
 * from menuRvData.value, so they return 0 or null until that list has been built and observed.
 */
package app.counter.menu

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.arch.core.util.Function
import app.analytics5.SingleLiveEvent
import app.constants.Constants
import app.edition.form.interaction.EditionMarker
import app.events.Event
import app.events.EventBus
import app.rentenix.menu.CounterMenuViewModel
import app.rentenix.menu.MenuRefreshRunnable
import app.location.simpletext.SimpleTextViewModel
import app.location.storage.LocationStorage
import app.menu.delegate.menuitem.MenuItemDelegate
import app.menu.fragment.MenuTag
import app.menu.search.SearchDataSource
import app.menucategory.CategoryListener
import app.overlay.OverlayViewModel
import app.pill.PillListener
import app.snippet.style.SnippetStyle
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import snippet.imagetext.type42.ImageTextType42Listener
import app.snippets.linkabletextwithimage.LinkableTextInteraction
import app.snippets.selectedcafe.SelectedCafeViewModel
import app.ui.EmptyStateIcons
import app.util2.CommonHelpers
import app.utils.CollectionUtils
import app.utils.ResourceUtils
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.api.models.CounterTemperatureInfoPopup
import com.library.tonguestun.faworderingsdk.menu.rv.menuheader.MenuHeaderData
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.library.tonguestun.faworderingsdk.viewrender.fwpill.FwPillData
import com.library.tonguestun.faworderingsdk.viewrender.menucategory.MenuCategoryData
import com.library.tonguestun.faworderingsdk.viewrender.nitrooverlay.NitroOverlayRvData
import com.library.tonguestun.faworderingsdk.viewrender.selectedcafesnippet.SelectedCafeSnippetData
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.snippetLinkabletextwithimage.SnippetLinkableTextWithImageData
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext.SnippetImageTextData
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuViewModel(
    val repository: CounterMenuViewModel
) : OverlayViewModel(),
    SimpleTextViewModel.SimpleTextInteraction,
    SelectedCafeViewModel.SelectedCafeInteraction,
    MenuItemDelegate.ItemCountListener,
    CategoryListener,
    PillListener,
    SearchDataSource,
    ImageTextType42Listener,
    LinkableTextInteraction,
    EditionMarker,
    MenuTag {

    /**
     * Mapped from the same resource as menuRvData. Each emission also sets progressVisibility to
     * VISIBLE as a side effect. The result is null whenever any level of the response is missing.
     */
    val imageUrl = Transformations.map(repository.menuResource) {
        progressVisibility.value = View.VISIBLE
        it?.data?.data?.attributes?.imageUrl
    }


    val placeholderIcon = MutableLiveData<Int>()
    val bottomBarVisibility = MutableLiveData<Int>()
    val fabVisibility = MutableLiveData<Int>()
    val progressVisibility = MutableLiveData<Int>()
    /**
     * Fires with no payload when the pill keyed "modal_filter" is tapped.
     */
    val modalFilterEvent = SingleLiveEvent<Void>()
    val openStatusVisibility = MutableLiveData<Int>()
    /**
     * Holds one FAB entry per category that still has items after filtering. It is rewritten on
     * each successful rebuild of menuRvData.
     */
    var fabList = MutableLiveData<List<MenuFab.FabListData>>()
    val selectedItem = MutableLiveData<UniversalRvData>()
    val selectedItemUpdate = MutableLiveData<UniversalRvData>()
    /**
     * Counts the items that passed the filters in the last rebuild. It is reset to 0 at the start
     * of each successful build and decides whether the empty-state rows are appended.
     */
    var itemCount = 0
    /**
     * Keys of the rail filter pills that are switched on. onPillClicked toggles them, and both
     * isPillSelected and the item filter in menuRvData read them.
     */
    private val selectedFilters: MutableSet<String> = mutableSetOf()
    val deeplinkUrl = SingleLiveEvent<String>()
    val temperaturePopupEvent = SingleLiveEvent<CounterTemperatureInfoPopup>()

    /**
     * The bottom bar, open status, FABs and progress stay hidden until a menu resource has been
     * mapped.
     */
    init {
        placeholderIcon.value = R.drawable.icon_ads_place_holder
        bottomBarVisibility.value = View.GONE
        openStatusVisibility.value = View.GONE
        fabVisibility.value = View.GONE
        progressVisibility.value = View.GONE
    }

    /**
     * Passes repository.totals through unchanged so the view can observe it from this model.
     */
    val priceData = Transformations.map(repository.totals) { it }

    /**
     * Because this is a Transformations.map, the body runs only while menuRvData has an active
     * observer. The overlay, open-status and FAB side effects below therefore happen only then
     * too.
     */
    val menuRvData: LiveData<List<UniversalRvData>?> = Transformations.map(repository.menuResource) {
        // Each status drives the shared overlay through showContent, showNoContent, showLoading or
        // showError. Only a successful response with categories yields a non-null list.
        when (it?.status) {
            Resource.Status.SUCCESS -> {
                openStatusVisibility.value = if (it?.data?.data?.attributes?.openNow == true) View.VISIBLE else View.GONE
                // A successful response whose category list is null or empty shows the no-content
                // state instead of a list.
                if (CollectionUtils.isNullOrEmpty(it?.data?.data?.attributes?.menuCategories)) {
                    showNoContent()
                    null
                } else {
                    val itemList = mutableListOf<UniversalRvData>()
                    val menuResponse = it?.data
                    val menuAttributes = menuResponse?.data?.attributes
                    // On a successful build the header row is always the first row.
                    itemList.add(
                        MenuHeaderData(
                            menuAttributes?.name ?: "",
                            menuAttributes?.vendorName ?: "",
                            rating = menuAttributes?.rating,
                            avgWaitingTime = menuAttributes?.waitingTime?.text,
                            counterOpenStatus = menuAttributes?.counterStatusText?.text,
                            servingStatusText = menuAttributes?.counterServingStatus,
                            counterStatusTextColor = ZColorData.create(menuAttributes?.counterStatusText?.textColor),
                            counterStatusDividerBg = menuAttributes?.counterStatusText?.textColor,
                            counterTag = menuAttributes?.counterTag
                        )
                    )

                    // The selected-cafe row is added only when the response carries current cafe
                    // info. It goes directly under the header.
                    menuAttributes?.currentCafeInfo?.let { currentCafe ->
                        LocationStorage().loadSavedLocation()
                        itemList.add(
                            SelectedCafeSnippetData(
                                currentCafe.leftIcon,
                                ZTextData.create(14, currentCafe.textData),
                                null,
                                null,
                                PaddingData(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                ),
                                MarginData(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                ),
                                currentCafe.bgColorData,
                                ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat(),
                                null,
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
                            )
                        )
                    }

                    // Feature tiles become one horizontal rail. The rail is skipped when the tiles
                    // are null or empty.
                    menuAttributes?.featureTiles?.takeIf { tiles -> tiles.isNotEmpty() }?.toList()
                        ?.also { tiles ->
                            itemList.add(
                                HorizontalRvData(
                                    tiles
                                )
                            )
                        }

                    menuAttributes?.staffTemperatureCheckInfo?.let { info ->
                        itemList.add(info)
                    }
                    // Pills are collected first and then added as a single horizontal rail.
                    val filterInfo = menuAttributes?.filterInfo
                    val finalFilters = mutableListOf<UniversalRvData>()

                    // The modal filter pill carries the key "modal_filter". onPillClicked checks
                    // for that key and fires modalFilterEvent instead of toggling a filter. The
                    // pill's prefix icon colour is overwritten in place on the response object.
                    filterInfo?.modalFilters?.let { filter ->
                        finalFilters.add(FwPillData(
                            defaultTextData = ZTextData.create(
                                13,
                                TextData(
                                    filter.textDataWrapper?.text?.text,
                                    filter.textDataWrapper?.text?.color,
                                    filter.textDataWrapper?.text?.font
                                )
                            ),
                            prefixIcon = filter.textDataWrapper?.text?.prefixIcon?.also { icon ->
                                icon.color = ColorData("RED", "400")
                            },
                            suffixIconForSelected = filter.textDataWrapper?.text?.suffixIcon,
                            paddingData = PaddingData(
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                            ),
                            key = "modal_filter"
                        ))
                    }
                    // Each rail filter becomes a pill keyed by filterData.key. The same key is
                    // toggled in selectedFilters and matched against each item's itemsFilter.
                    filterInfo?.railFilters?.forEach { filterData ->
                        finalFilters.add(
                            FwPillData(
                                defaultTextData = ZTextData.create(13, TextData(filterData.text?.text, filterData.text?.color, filterData.text?.font)),
                                selectedTextData = ZTextData.create(33, TextData(filterData.text?.text, filterData.text?.color, filterData.text?.font)),
                                prefixIcon = filterData.text?.prefixIcon,
                                suffixIconForSelected = filterData.text?.suffixIcon,
                                paddingData = PaddingData(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                ),
                                bgColor = filterData.bgColor,
                                key = filterData.key
                            )
                        )
                    }
                    // The filter rail row is added even when finalFilters is empty.
                    itemList.add(
                        HorizontalRvData(
                            finalFilters.toList(),
                            listType = "horizontal_rails_tag"
                        )
                    )

                    val fabs = mutableListOf<MenuFab.FabListData>()
                    // The field is reset here because it sums over this rebuild only.
                    itemCount = 0
                    menuAttributes?.menuCategories?.forEachIndexed { index, category ->
                        // an item passes when it matches any selected filter, or when no filter is selected
                        val items = category.itemsContainer?.items?.filter { item ->
                            var acceptItem = false
                            // Example: with selectedFilters {"veg"}, an item whose itemsFilter
                            // holds "veg" and "spicy" passes. An item whose itemsFilter is null
                            // gives false and is dropped unless no filter is selected.
                            selectedFilters.forEach { filter ->
                                if (!acceptItem) {
                                    acceptItem = item.attributes?.itemsFilter?.contains(filter) ?: false
                                }
                            }
                            acceptItem || selectedFilters.size == 0
                        }
                        // A null item list counts as zero items.
                        itemCount += items?.size ?: 0
                        // A category left with no matching items gets no FAB entry, no category
                        // row, no item rows and no divider.
                        if (!CollectionUtils.isNullOrEmpty(items)) {
                            // category.category!! throws if a category that has matching items has
                            // a null name. The name is used both as the FAB label and as its
                            // target.
                            fabs.add(
                                MenuFab.FabListData(
                                    category.category!!,
                                    "",
                                    category.category!!
                                )
                            )
                            // A null isExpanded counts as expanded, so isCollapsed is false in
                            // that case.
                            itemList.add(
                                MenuCategoryData(
                                    category.category,
                                    StringBuilder().apply {
                                        // Label example: one item gives "1 Item" and three give "3
                                        // Items".
                                        val size = items?.size ?: 0
                                        append(size)
                                        append(" Item")
                                        if (size > 1) {
                                            append("s")
                                        }
                                    }.toString(),
                                    icon = IconData("e902", R.dimen.sushi_textsize_700, ColorData("red", "500")),
                                    marginData = MarginData(
                                        bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                        topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                                    ),
                                    isCollapsed = !(
                                            category.isExpanded ?: true
                                            )
                                )
                            )
                            // Each item row starts from the quantity already stored in
                            // repository.quantityMap, or 0 if there is none, and a missing id
                            // becomes "". The row is enabled unless the counter attributes say
                            // openNow is false.
                            items?.forEach { item ->
                                itemList.add(
                                    MenuItemData(
                                        item.attributes?.name ?: "",
                                        item.id ?: "",
                                        repository.counterId,
                                        item.attributes?.price ?: 0.0,
                                        item.attributes?.shouldApplyTax == true,
                                        item.attributes?.isVeg == true,
                                        item.attributes?.vegTypeStatus ?: 0,
                                        item.attributes?.vegTagImage,
                                        item.attributes?.description,
                                        item.attributes?.calories,
                                        repository.quantityMap[item.id ?: ""] ?: 0,
                                        isEnabled = repository.getCounterAttributes()?.openNow ?: true
                                    )
                                )
                            }
                            // Inside forEachIndexed the index is always below the list size, so a
                            // divider follows each category that produced rows.
                            if (index < (menuAttributes.menuCategories?.size ?: 0)) {
                                itemList.add(
                                    ViewSeperatorData(
                                        separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                                        marginData = MarginData(
                                            startMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                            endMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                        ),
                                        separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_200)
                                    )
                                )
                            }
                        }
                    }
                    // Posted after the loop, so the FAB list holds only categories with matching
                    // items, in menu order.
                    fabList.value = fabs
                    // FABs show only when two or more categories have matching items.
                    fabVisibility.value = if (fabs.size <= 1) View.GONE else View.VISIBLE

                    // The licence row is added only when the licence info has text.
                    menuAttributes?.fssaiLicense?.let { info ->
                        if (info.text != null)
                            itemList.add(
                                SnippetImageTextData(
                                    ZTextData.create(
                                        11,
                                        null,
                                        info.text,
                                        null,
                                        null,
                                        null,
                                        null,
                                        0,
                                        R.color.sushi_grey_900
                                    ),
                                    info.icon,
                                    background = ResourceUtils.getDrawable(R.color.sushi_white),
                                    padding = PaddingData(
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.size_46),
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    )
                                )
                            )
                    }
                    // Adds a white spacer at the end of the list, after the licence row.
                    itemList.add(
                        ViewSeperatorData(
                            separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_60),
                            separatorBackground = ResourceUtils.getDrawable(R.color.sushi_white)
                        )
                    )
                    // showContent runs before the empty check, so the overlay is hidden even when
                    // the filters left no items. In that case the empty state is drawn as a row
                    // inside the list.
                    showContent()

                    // When the selected filters exclude every item, an empty-state row and another
                    // spacer are appended after the normal rows.
                    if (itemCount == 0) {
                        itemList.add(
                            NitroOverlayRvData().apply {
                                sizeType = 2
                                overlayType = 1
                                ncvType = 2
                                noContentViewData = SnippetStyle(-1).apply {
                                    titleRes = EmptyStateIcons.emptyCartIcon
                                    setTitle(ResourceUtils.getString(R.string.no_items_selected_filters))
                                }
                            }
                        )
                        itemList.add(
                            ViewSeperatorData(
                                separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_60),
                                separatorBackground = ResourceUtils.getDrawable(R.color.sushi_white)
                            )
                        )
                    }
                    // Returns a read-only copy, so later changes to itemList do not reach
                    // observers.
                    itemList.toList()
                }
            }
            Resource.Status.LOADING -> {
                showLoading()
                null
            }
            Resource.Status.ERROR -> {
                showError()
                null
            }
            // A resource with no status maps to null and leaves the overlay as it was.
            null -> null
        }
    }

    /**
     * selectedItem is set on every click, while selectedItemUpdate is set only when the category
     * is collapsed.
     */
    override fun onCategoryClicked(data: UniversalRvData?, isCollapsed: Boolean) {
        selectedItem.value = data
        if (isCollapsed)
            selectedItemUpdate.value = data

    }

    /**
     * Sums the cart quantities of the item rows under the given category row in the last built
     * list. Example: category at 3, items at 4 to 6, divider at 7. The search from 4 finds the
     * first non-item at offset 3, so endIndex is 3 + 3 + 1 = 7 and rows 3 to 6 are summed. Data
     * not found in the list, or a list that was never built, gives 0.
     */
    override fun getCartItemCount(data: UniversalRvData?): Int {
        val index = menuRvData.value?.indexOfFirst { it == data } ?: -1
        val counterIndex = if (index >= 0) index else null

        counterIndex?.let { catIndex ->
            menuRvData.value?.let { menuList ->
                val nextMenuCategoryPosition = menuList.subList(catIndex + 1, menuList.size).indexOfFirst { it !is MenuItemData }
                // An offset of 0 (the very next row is not an item) or -1 (no later non-item row)
                // makes the range run to the end of the list.
                val endIndex = (if (nextMenuCategoryPosition > 0) nextMenuCategoryPosition else null)?.let { nextCatIndex ->
                    catIndex + nextCatIndex + 1
                } ?: menuList.size
                var count = 0
                menuRvData.value?.subList(
                    catIndex,
                    endIndex
                )?.forEach {
                    if (it is MenuItemData) {
                        // Ids missing from quantityMap count as 0.
                        count += repository.quantityMap.get(it.itemId) ?: 0
                    }
                }
                return count
            }
        }
        return 0
    }

    /**
     * The itemCount parameter shadows the field of the same name. The filtered-item total is not
     * changed here.
     */
    override fun onItemCountChanged(
        itemId: String,
        categoryId: String,
        itemCount: Int,
        preOrderQuantity: Int,
        cartPrice: Double,
        data: MenuItemData
    ) {
        // The repository records both the new count and the pre-order quantity for the item.
        repository.addItem(itemId ?: "", itemCount, preOrderQuantity)
        // Publishes ITEM_ADDED with the pair (itemId, new count) to other EventBus subscribers.
        EventBus.publish(
            Event(
                Constants.ITEM_ADDED,
                Pair(itemId, itemCount)
            )
        )

    }

    /**
     * With menu data already present, a refresh runs on the repository executor only when
     * repository.loaded is true; otherwise nothing happens. With no data yet, the menu is fetched
     * from scratch.
     */
    fun reload() {
        if (repository.menuResource.value?.data != null) {
            if (repository.loaded) {
                repository.executor.execute(MenuRefreshRunnable(repository))
            }
        } else {
            repository.fetchMenu()
        }
    }

    /**
     * The "modal_filter" key only fires modalFilterEvent. Any other key toggles membership in
     * selectedFilters, rebuilds the list and logs the new filter set.
     */
    override fun onPillClicked(key: String) {
        if (key == "modal_filter") {
            modalFilterEvent.value = null
        } else {
            with(selectedFilters) {
                if (contains(key)) remove(key) else add(key)
            }
            // Setting the same value on the MutableLiveData emits it again. That reruns the
            // menuRvData mapping with the updated filters.
            repository.menuResource.value = repository.menuResource.value
            with(repository) {
                // The event carries the counter id, the counter name (empty when unknown) and the
                // current filters joined with commas, after the toggle.
                CommonHelpers.sendEvent(
                    mapOf(
                        FwEventProperties.COUNTER_ID to counterId,
                        FwEventProperties.COUNTER_NAME to (getCounterAttributes()?.name ?: ""),
                        FwEventProperties.FILTERS to selectedFilters.joinToString()
                    ),
                    FwEventName.FILTER_BUTTON_CLICK
                )
            }
        }
    }

    /**
     * Retry goes through reload, so it refreshes or fetches depending on whether menu data already
     * exists.
     */
    override fun onRetryClicked() {
        reload()
    }

    /**
     * A null pill name counts as not selected.
     */
    override fun isPillSelected(pill: String?): Boolean = if (pill != null) selectedFilters.contains(pill) else false
    /**
     * Matches item rows by case-insensitive substring of itemName against the last built list. A
     * null search text becomes "", which matches every item row. Rows that are not
     * RecyclerViewItemTypes are dropped.
     */
    override fun searchItems(searchText: String?): List<RecyclerViewItemTypes>? = menuRvData
        .value?.filter { (it is MenuItemData) && it.itemName.contains(searchText ?: "", true) }
        ?.mapNotNull {
            it as? RecyclerViewItemTypes
        }

    /**
     * The temperature popup fires only when the current menu response carries
     * counterTemperaturePopup. The tapped snippet data is not read.
     */
    override fun onLinkClicked(data: SnippetLinkableTextWithImageData?) {
        val temperatureCheckInfo = repository.menuResource.value?.data?.data?.attributes?.counterTemperaturePopup
        if (temperatureCheckInfo != null) {
            temperaturePopupEvent.value = temperatureCheckInfo
        }
    }

    /**
     * Only deeplink click actions emit a URL. Other action types and null data are ignored.
     */
    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        (type?.clickAction?.actionData as? DeeplinkActionData)?.let { deeplinkUrl.value = it.url }
    }

   override fun onCafeTapped() {
    }

    override fun onCafeDismissed() {
    }

    override fun onSelected(
        vendorId: String,
        vendorName: String
    ) {

    }

    /**
     * Ignores modelClass and always builds a MenuViewModel around repo, returned through an
     * unchecked cast.
     */
    class Factory(val repo: CounterMenuViewModel) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuViewModel(
                repo
            ) as T
        }
    }

    /**
     * Casts its input to a nullable Pair. Any other non-null type throws ClassCastException.
     */
    object PairCaster : Function<Any?, Any?> {
        override fun apply(value: Any?): Any? {
            return value as Pair<*, *>?
        }
    }
}
