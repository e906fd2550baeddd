/*
 * Turns crystal section data into the flat list of UniversalRvData rows a RecyclerView draws, and
 * builds the data for the delivery and cooking instruction bottom sheets. buildRvData walks the
 * sections in order and settles each section's hidden flag from the ads check, the wallet flag and
 * the caller's visibility map. For each shown section it adds the top separator, then the rows
 * from addSnippetItems, then the bottom separator. addSnippetItems picks one layout per section: a
 * carousel, an ad row, flat grid rows, or one horizontal row with an optional title row above it.
 * The installedApps set given to buildRvData is changed in place and reused as paramsSet, so
 * params recorded while checking the ads section also drop matching type 37 items from grid
 * sections.
 */
package app.crystal.data.mapper

import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.carousel.CarouselItem
import app.crystal.InstalledAppsHelper as CrystalFilterState
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.VisibleCardsHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionBottomSheetType
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataSource
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.data.ads.admob.AdMobUtil
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Holds no state of its own, so each call works only on its arguments. It mutates the objects
 * inside them, such as hidden flags, separator colors and snippet display fields.
 */
class CrystalRvMapper : CrystalDataMapper {

    companion object {
        /**
         * Appends the rows for one section to universalList and returns nothing, so rows from
         * earlier sections stay in front. paramsSet and filterState filter type 37 items in grid
         * sections. shouldAutoScroll and scratchCardPostback apply only to carousels that hold a
         * type 37 item. With the defaults, as mapSnippetItems calls it, no params are known, so
         * type 37 grid items are limited only by maxItems.
         */
        @JvmStatic
        fun addSnippetItems(
            mapperObj: CrystalRvMapper,
            snippetResponseData: CrystalSnippetItemsData,
            universalList: MutableList<UniversalRvData>,
            orderRvData: List<UniversalRvData?>?,
            paramsSet: HashSet<String>? = null,
            filterState: CrystalFilterState? = null,
            shouldAutoScroll: Boolean? = null,
            scratchCardPostback: String? = null
        ) {
            when (val snippetData = snippetResponseData.snippetData) {
                is SnippetItemListResponse<*> -> {
                    var isTravelSection = false
                    // The layout's visibleCards count is copied onto every item that can hold it
                    // before a branch is chosen, so carousel, ad and list items all carry it.
                    snippetData.itemList?.forEach {
                        (it as? VisibleCardsHolder)?.apply {
                            snippetResponseData.layoutConfig?.visibleCards?.toFloat()?.let { cards ->
                                visibleCards = cards
                            }
                        }
                    }
                    // A paging config makes the whole section one carousel row; items other than
                    // type 19, 48 and 37 are dropped from it.
                    if (snippetResponseData.layoutConfig?.pagingConfig != null) {
                        var galleryScrollConfigs = snippetResponseData.layoutConfig
                        universalList.add(
                            ZCarouselGalleryRvData(
                                data = snippetData.itemList?.mapNotNull {
                                    when (it) {
                                        is ImageTextSnippetDataType19 -> CarouselItem(
                                            type = "type_19",
                                            data = it
                                        )
                                        is ImageTextSnippetDataType48 -> CarouselItem(
                                            type = "type_48",
                                            data = it
                                        )
                                        is ImageTextSnippetDataType37 -> CarouselItem(
                                            type = "type_37",
                                            data = it
                                        ).also {
                                            // Setting the flag here works because Kotlin evaluates
                                            // arguments in the order they are written, so data is
                                            // built before shouldAutoScroll and
                                            // currentItemIdBeingViewed read this flag.
                                            isTravelSection = true
                                        }
                                        else -> null
                                    }
                                } ?: emptyList(),
                                shouldAutoScroll = if(isTravelSection) {
                                    // A travel carousel takes the caller's value unchanged, which
                                    // may be null; other carousels use the layout config's setting
                                    // and auto-scroll when it is missing.
                                    shouldAutoScroll
                                } else {
                                    galleryScrollConfigs?.shouldAutoScroll ?: true
                                },
                                // A dash indicator is the square one (indicator type 1).
                                indicatorType = if (galleryScrollConfigs?.pagingConfig?.indicatorType == "dash") 1 else 0,
                                // A travel section opens at the type 37 item with this id.
                                currentItemIdBeingViewed = isTravelSection
                                    .takeIf { it }
                                    ?.let {
                                        // Null for any carousel that has no type 37 item.
                                        scratchCardPostback
                                    },
                                bgColor = snippetData.bgColor,
                                crossIconData = snippetData.rightIcon,
                                pagingConfig = galleryScrollConfigs?.pagingConfig
                            )
                        )
                    } else if (AdMobUtil.isAdDataApplicable(snippetData)) {
                        // When the ad utility accepts the response, the whole section becomes this
                        // single ad row and no title or list rows are added.
                        val adRvData = AdMobUtil.getAdDataRvItem(
                            snippetData,
                            snippetResponseData.layoutConfig?.snippetType,
                            snippetResponseData.snippetConfig
                        )
                        universalList.add(adRvData)
                    } else {
                        val bgColor = snippetData.bgColor
                        // Span layout and background are pushed onto each item that supports them;
                        // the item background here is the section's raw color, white included.
                        snippetData.itemList?.forEach { rvData ->
                            run {
                                snippetResponseData.layoutConfig?.let {
                                    (rvData as? LayoutConfigHolder)?.spanLayoutConfig =
                                        SpanLayoutConfig.fromLayoutData(it)
                                }
                                if (bgColor != null) {
                                    (rvData as? BackgroundColorItem)?.bgColor = bgColor
                                }
                            }
                        }
                        snippetData.itemList?.let {
                            // One LiveData instance is handed to both the title row and the list
                            // action, so a single value change reaches both rows; with no list
                            // action neither gets one.
                            val visibilityLD = if (snippetData.listAction != null) {
                                MutableLiveData<Boolean>()
                            } else null
                            // A white section background is dropped for the title and horizontal
                            // rows, so they fall back to their default background.
                            val bgColor =
                                if ("white".equals(
                                        snippetData.bgColor?.type,
                                        true
                                    )
                                ) null else snippetData.bgColor
                            snippetData.run {
                                // The title row is added only when there is title text or a title
                                // image URL; a subtitle or button alone is not enough.
                                if (!TextUtils.isEmpty(titleData?.text) || !TextUtils.isEmpty(titleImage?.url)) {
                                    universalList.add(
                                        TitleRvData(
                                            titleData = titleData,
                                            subtitleData = subtitleData,
                                            bgColor = bgColor,
                                            buttonData = rightButton,
                                            titleImage = titleImage,
                                            letterSpacing = if (snippetData.letterSpacingDisabled == true) {
                                                0f
                                            } else {
                                                ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
                                            },
                                            visibleLD = visibilityLD
                                        ))
                                }
                            }
                            // Grid items are appended directly to universalList, one row each,
                            // instead of being wrapped in a horizontal row.
                            if (snippetResponseData.layoutConfig?.layoutType == "grid") {
                                var itemsCount = 0
                                snippetData.itemList?.forEach {
                                    when (val data = it) {
                                        is ImageTextSnippetDataType37 -> {
                                            val itemId = data.id
                                            val layoutConfig = snippetResponseData.layoutConfig
                                            // Type 37 items lacking an id or postback params are
                                            // never shown in a grid.
                                            if (!itemId.isNullOrEmpty() && !data.postbackParams.isNullOrEmpty()) {
                                                // Known params are recorded in the set and their item is skipped
                                                val paramsId = data.postbackParams.let { paramsIt ->
                                                    if (paramsSet?.contains(paramsIt) == true ||
                                                        filterState?.isAppInstalled(itemId) == true) paramsIt else null
                                                }
                                                // A null paramsId (params unknown and app not
                                                // installed) lets the item show. A non-null paramsId
                                                // with an existing paramsSet makes add return a
                                                // Boolean, so the item is skipped. With a null
                                                // paramsSet, add yields null and the item may show.
                                                // Example: paramsSet {p1} and an item with params p1
                                                // gives paramsId p1, so it is skipped. Params p2
                                                // with the app not installed gives null, so it is
                                                // shown.
                                                if (paramsId == null || paramsSet?.add(paramsId) == null) {
                                                    // maxItems caps the shown type 37 items per section.
                                                    // A missing layout config or maxItems counts as 0,
                                                    // so none are added. Example: maxItems 2 with three
                                                    // eligible items shows the first two.
                                                    if (itemsCount < (layoutConfig?.maxItems ?: 0)) {
                                                        itemsCount++
                                                        universalList.add(data)
                                                    }
                                                }
                                            }
                                        }
                                        is ImageTextSnippetDataType12 -> {
                                            data.isDataForCrystal = true
                                            universalList.add(data)
                                        }
                                        is ImageTextSnippetDataType43 -> {
                                            // Type 43 cards get fixed spacing, fixed image size, a
                                            // 1.1 aspect ratio drawn with FIT_XY and full
                                            // container width, overriding what the response set.
                                            data.backgroundCornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()
                                            data.imageLayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_page_side)
                                            data.layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_extra)
                                            data.containerFullWidth = true
                                            data.imageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                                            data.imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                                            data.imageScaleType = ImageView.ScaleType.FIT_XY
                                            data.imageAspectRatio = 1.1f
                                            universalList.add(data)
                                        }
                                        else -> universalList.add(it)
                                    }
                                }
                            } else {
                                // Only the first item's type is checked; later items that are not
                                // a type 12 snippet are left as they are.
                                if (it.isNotEmpty() && it.first() is ImageTextSnippetDataType12) {
                                    it.forEach { (it as? ImageTextSnippetDataType12)?.isDataForCrystal = true }
                                }
                                // The list is copied so that appending the list action does not
                                // change snippetData.itemList.
                                val data = ArrayList(it)
                                (snippetData.listAction)?.apply {
                                    visibleLD = visibilityLD
                                    data.add(this)
                                }
                                // A background layout selects the overlay row; otherwise a plain
                                // horizontal row holds the items.
                                snippetData.bgLayout?.let {
                                    universalList.add(HorizontalOverlayRvData(it, data, bgColor))
                                } ?: kotlin.run {
                                    universalList.add(HorizontalRvData(horizontalListItems = data, bgColor = bgColor))
                                }
                            }
                        }
                    }
                }
                is ViewPagerSnippetType6Data -> {
                    // Type 6 view pagers are added as their own row with impression tracking
                    // turned off.
                    snippetData.disableImpressionTracking = true
                    universalList.add(snippetData)
                }
                else -> {
                    // Any other non-null snippet is added as is. A value that is not a
                    // UniversalRvData throws ClassCastException here, and null adds nothing.
                    snippetData?.let {
                        universalList.add(it as UniversalRvData)
                    }
                }
            }
        }
    }

    /**
     * Builds a delivery-instruction sheet with exactly one editable text field that has a
     * description field. It is tagged with the delivery text field identifier and the crystal
     * source.
     */
    override fun mapDeliveryInstruction(action: AddDeliveryInstructionAction): InstructionsDataWrapper {
        val list = mutableListOf<UniversalRvData>()
        list.add(AddInstructionData(
            identifier = InstructionBottomSheetType.DELIVERY_INSTRUCTION_TEXT_FIELD_IDENTIFIER.value,
            title = action.title,
            subtitle1 = action.subtitle1,
            placeholder = action.placeholder?.text,
            isInactive = false,
            hasDescriptionField = true,
            maxTextLength = action.maxTextLength,
            postbackParams = action.postBackParams
        ))
        return InstructionsDataWrapper(
            action.headerTitle,
            InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET,
            list,
            source = InstructionsDataSource.CRYSTAL
        )
    }

    /**
     * Builds one instruction field per cooking item. Inactive fields show their existing text,
     * active ones start empty, and a missing item id becomes an empty identifier. A null item list
     * gives a sheet with no fields.
     */
    override fun mapCookingInstruction(action: AddCookingInstructionAction): InstructionsDataWrapper {
        var activeCount = 0
        val list = action.cookingInstructionItemList?.map {
            val isInactive = it.textFieldData?.isInactive
            // Only an explicit false counts as active; a null flag is stored as false in the field
            // but is not counted here.
            if (isInactive?.takeIf { it.not() } != null) {
                activeCount++
            }
            AddInstructionData(
                identifier = it.itemId ?: "",
                title = it.title,
                placeholder = it.textFieldData?.placeholder?.text,
                isInactive = isInactive ?: false,
                instructionText = if(isInactive == true) it.textFieldData?.text?.text else "",
                postbackParams = it.postbackParams,
                maxTextLength = it.textFieldData?.maxTextLength,
                subtitle1 = it.subtitle1)
        }?.toMutableList<UniversalRvData>() ?: mutableListOf()
        // A single editable field gets the focus when the sheet opens
        if(activeCount == 1)
            (list.first { it is AddInstructionData && !it.isInactive } as AddInstructionData).shouldBeFocusedAtStart = true
        // Unlike the delivery sheet, this wrapper also carries the action's bottom text.
        return InstructionsDataWrapper(
            action.headerTitle,
            InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET,
            list,
            action.bottomText,
            source = InstructionsDataSource.CRYSTAL
        )
    }

    override fun mapSnippetItems(
        snippetResponseData: CrystalSnippetItemsData
    ): List<UniversalRvData> {
        // Maps a single section without separators, visibility rules or params filtering. The
        // nulls also leave shouldAutoScroll and scratchCardPostback null.
        val list = mutableListOf<UniversalRvData>()
        addSnippetItems(this, snippetResponseData, list, null, null, null)
        return list
    }

    override fun buildRvData(
        snippetList: List<CrystalSnippetItemsData>,
        installedApps: HashSet<String>,
        filterState: CrystalFilterState?,
        visibilityStatesMap: Map<String, Boolean>?,
        shouldAutoScroll: Boolean?,
        scratchCardPostback: String?,
        timelineExpandStatus: Boolean?,
        rvType: RVType,
        shouldShowWalletPopup: Boolean,
        skipBottomSeparator: Boolean
    ): List<UniversalRvData> {
        val list = mutableListOf<UniversalRvData>()
        // Sections are handled in list order, so params recorded by one section's ads check affect
        // the grid filtering of that section and every later one.
        snippetList.forEach { snippetItemsData ->
            if ("ADS" == snippetItemsData.snippetConfig?.identifier) {
                // The ads section is shown only if one of its items is not already known
                snippetItemsData.snippetConfig?.shouldHide = true
                (snippetItemsData.snippetData as? SnippetItemListResponse<*>)?.itemList?.mapNotNull {
                    // Only type 37 items with both an id and postback params take part in the
                    // check; a section with none of them stays hidden.
                    val isItemValid = if (it is ImageTextSnippetDataType37) {
                        !it.id.isNullOrEmpty() && !it.postbackParams.isNullOrEmpty()
                    } else false
                    it.takeIf { isItemValid }
                }?.forEach {
                    val data = when (it) {
                        is ImageTextSnippetDataType37 -> it
                        else -> null
                    }
                    val itemId = data?.id
                    // Params already in installedApps, or belonging to an installed app, are added
                    // to the set, and the item leaves the hidden flag as it is. Any unknown item
                    // unhides the section. Example: items with p1 (installed) and p2 (unknown)
                    // record p1 and show the section, and a grid layout then drops the p1 item.
                    val paramsId = data?.postbackParams.let { rawIt ->
                        if (installedApps.contains(rawIt) == true ||
                            filterState?.isAppInstalled(itemId) == true) rawIt else null
                    }

                    if (paramsId != null) {
                        installedApps.add(paramsId)
                        return@forEach
                    }
                    snippetItemsData.snippetConfig?.shouldHide = false
                }
            }

            // The caller's expand state replaces the timeline's own only when it is non-null.
            if (snippetItemsData.snippetData is TimelineDataType1  && timelineExpandStatus != null) {
                (snippetItemsData.snippetData as? TimelineDataType1)?.isExpanded = timelineExpandStatus
            }

            // The wallet section's flag follows shouldShowWalletPopup, but the visibility map
            // below can still override it.
            if(snippetItemsData.type == "image_text_snippet_type_48") {
                snippetItemsData.snippetConfig?.shouldHide = !shouldShowWalletPopup
            }
            // An entry in visibilityStatesMap wins over every earlier flag and is also written
            // back to the config; a null entry value is written as is and treated as shown.
            // Without a config the section is shown.
            val isHidden = if (visibilityStatesMap?.containsKey(snippetItemsData.snippetConfig?.identifier) == true) {
                snippetItemsData.snippetConfig?.shouldHide = visibilityStatesMap[
                    snippetItemsData.snippetConfig?.identifier
                ]
                visibilityStatesMap[snippetItemsData.snippetConfig?.identifier] ?: false
            } else {
                snippetItemsData.snippetConfig?.shouldHide ?: false
            }
            if (!isHidden) {
                // The separator object gets the config's color and triangle data before it is
                // added as a row; a config without a separator type adds nothing.
                snippetItemsData.snippetConfig?.topSeparator?.let { currentConfig ->
                    (currentConfig.snippetConfigSeparatorType?.apply {
                        this.colorData = currentConfig.colorData
                        this.triangleData = currentConfig.triangleData
                    })?.let {
                        list.add(it)
                    }
                }
                // installedApps goes in as paramsSet, so params recorded above filter this
                // section's type 37 grid items.
                addSnippetItems(
                    this,
                    snippetItemsData,
                    list,
                    emptyList(),
                    installedApps,
                    filterState,
                    shouldAutoScroll,
                    scratchCardPostback
                )
                snippetItemsData.snippetConfig?.bottomSeparator?.let { currentConfig ->
                    (currentConfig.snippetConfigSeparatorType?.apply {
                        this.colorData = currentConfig.colorData
                        this.triangleData = currentConfig.triangleData
                    })?.let { addItem -> list.add(addItem) }
                }
            }
        }
        // A bottom-sheet list ends with a default separator unless the caller skips it, the list
        // is empty, or the last row already is a separator.
        if(!skipBottomSeparator && RVType.CRYSTAL_BOTTOMSHEET_RV == rvType &&
            list.isNotEmpty() && list.last() !is SnippetConfigSeparatorType) {
            list.add(SnippetConfigSeparatorType.default())
        }
        return list
    }

}
