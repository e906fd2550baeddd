/*
 * Turns server-sent crystal snippet configurations into the flat row lists that the crystal
 * screens render, and builds the data for the cooking and delivery instruction bottom sheets.
 * buildSnippetRvData first writes any locally known ratings, review text and app-install state
 * into each snippet, then decides whether to hide it. Visible snippets are expanded by
 * addSnippetItems into rows framed by their top and bottom separators. buildSnippetRvData and
 * addSnippetItems share the caller's installedApps set and add package ids to it as they go, so
 * later snippets see apps found by earlier ones. buildCookingInstruction and
 * buildDeliveryInstruction wrap AddInstructionData rows in an InstructionsDataWrapper tagged with
 * the CRYSTAL source.
 */
package app.crystal.instructions

import android.text.TextUtils
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData

import app.crystal.InstalledAppsHelper

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.library.zomato.ordering.crystalrevolution.data.CookingInstructionItemData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionBottomSheetType
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataSource
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.RateDishAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldSuperShareData
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.snippets.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.data.ads.admob.AdMobUtil
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.utils.Prefs
import app.utils.ResourceHelper

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.carousel.CarouselItem

import java.util.ArrayList
import java.util.HashSet

/**
 * Implements CrystalSnippetMapper without holding any state of its own; the only shared mutable
 * state is the installedApps set that callers pass in and the snippet objects, which are changed
 * in place.
 */
class CrystalSnippetCurator : CrystalSnippetMapper {

    /**
     * Works through the snippets in their given order, and for each one applies the data-patching
     * steps before the visibility check, so a hidden snippet still has its fields updated.
     * installedApps is mutated here and is then passed on to addSnippetItems, so the grid
     * filtering sees packages recorded by the ADS pass.
     */
    override fun buildSnippetRvData(
        snippetList: List<CrystalSnippetItemsData>,
        installedApps: HashSet<String>,
        installedAppsHelper: InstalledAppsHelper?,
        snippetVisibilityMap: Map<String, Boolean>?,
        ratingAndFeedbackData: Triple<Int?, String?, String?>?,
        dishRatingData: Map<Int, Int>?,
        restaurantReviewText: String?,
        restaurantRatingData: Int?
    ): List<UniversalRvData> = ArrayList<UniversalRvData>().apply {
        snippetList.forEach {
            // Ad snippets start hidden and are shown only when one of their apps is not installed yet
            if ((it.snippetConfig?.identifier == "ADS")) {
                // Hiding is the default, so an ADS snippet whose list has no type-37 item with
                // both an id and postbackParams stays hidden.
                it.snippetConfig?.shouldHide = true
                // A snippet whose data is not a SnippetItemListResponse skips the loop and keeps
                // the hidden flag set just above.
                val data = (it.snippetData as? SnippetItemListResponse<*>)
                data?.itemList?.let { initialAppIds ->
                    initialAppIds.mapNotNull { item -> item as? UniversalRvData }
                        .mapNotNull { snippetItemData ->
                            (snippetItemData as? ImageTextSnippetDataType37).takeIf { imageTextSnippetDataType37 ->
                                !imageTextSnippetDataType37?.id.isNullOrEmpty() && !imageTextSnippetDataType37?.postbackParams.isNullOrEmpty()
                            }
                        }.forEach { initialAppItem ->
                            // An app that is already installed, or reported as installed by the helper,
                            // is recorded and keeps the snippet hidden
                            val initialAppId = initialAppItem?.postbackParams.takeIf { id ->
                                installedApps.contains(id) || installedAppsHelper?.isAppInstalled(initialAppItem?.id) == true
                            }
                            if (initialAppId != null) {
                                installedApps.add(initialAppId)
                            } else {
                                // One uninstalled app is enough to show the snippet, and later
                                // installed items do not hide it again, because nothing in the
                                // loop sets the flag back to true.
                                it.snippetConfig?.shouldHide = false
                            }
                        }
                }
            }
            // A triple whose first element is null is skipped. Only a positive rider rating is
            // applied, and only to the snippet tagged RIDER_RATING.
            ratingAndFeedbackData?.takeIf { triple -> (triple.first ?: 0) > 0 && "RIDER_RATING" == it.snippetConfig?.identifier }
                ?.let { triple ->
                    (it.snippetData as? RiderRatingSnippetData)?.apply {
                        // Updates the existing RatingData in place when there is one and creates
                        // one only when rating is null. For example, a triple of (4, "x", "y") on
                        // a RIDER_RATING snippet sets rating.value to 4.
                        rating?.apply { value = triple.first } ?: run {
                            rating = RatingData(value = triple.first)
                        }
                    }
                }

            // Applies only when the map is non-empty, the snippet is tagged DISH_RATING and its
            // click action is a RateDishAction whose itemId is a key of the map. For example, with
            // map {42 to 5} and itemId 42, the dish rating value becomes 5; itemId 7 leaves the
            // snippet unchanged.
            dishRatingData?.takeIf { dishData -> dishData.isNotEmpty() && "DISH_RATING" == it.snippetConfig?.identifier }
                ?.let { dishData ->
                    (it.snippetData as? DishRatingSnippetData)?.takeIf { it.clickAction?.actionData?.let {
                        (it as? RateDishAction)?.itemId
                        ?.let { dishRatingData.containsKey(it) }
                    } == true }?.let { dishItemData ->
                        dishItemData.clickAction?.actionData?.let { (it as? RateDishAction)?.itemId }
                        ?.let { itemId ->
                            val rating = dishRatingData[itemId]
                            // Same in-place-or-create pattern as the rider rating, applied to the
                            // dish snippet's rating.
                            dishItemData.rating?.apply { value = rating } ?: run {
                                dishItemData.rating = RatingData(value = rating)
                            }
                        }
                    }
                }
            // Zero, negative or null restaurant ratings leave the RES_RATING snippet unchanged.
            restaurantRatingData?.takeIf { rating -> rating > 0 && "RES_RATING" == it.snippetConfig?.identifier }
                ?.let { rating ->
                    (it.snippetData as? RestaurantRatingSnippetData)?.apply {
                        // this.rating is written out explicitly because the lambda parameter is
                        // also named rating; without the qualifier the assignment would refer to
                        // the wrong value.
                        this.rating?.apply { value = rating } ?: run {
                            this.rating = RatingData(value = rating)
                        }
                    }
                }
            // Blank review text is ignored; otherwise the text replaces the type-5 snippet's text
            // field content, and nothing happens when textField is null.
            restaurantReviewText?.takeIf { text -> text.isNotBlank() && "RESTAURANT_REVIEW" == it.snippetConfig?.identifier }
                ?.let { reviewText ->
                    (it.snippetData as? CrystalSnippetDataType5)?.apply { textField?.text = TextData(reviewText) }
                }
            // A hidden snippet contributes nothing, not even its separators.
            if (it.shouldHideSnippet(snippetVisibilityMap)) return@forEach
            it.snippetConfig?.apply {
                // The separator type is cast straight to UniversalRvData, so a separator type that
                // is not a row type would throw here.
                topSeparator?.snippetConfigSeparatorType?.let { add(it as UniversalRvData) }
            }
            // No listData is passed, so the snippet's own itemList is used for its rows.
            addSnippetItems(it, this, installedApps = installedApps, installedAppsHelper = installedAppsHelper)
            it.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { add(it as UniversalRvData) }
        }
    }

    /**
     * Builds the rows for one tab section. Visibility comes only from each snippet's own
     * shouldHide flag, because no visibility map is given.
     */
    override fun buildSectionRvData(tabId: String, itemData: List<CrystalSnippetItemsData>): List<UniversalRvData> = ArrayList<UniversalRvData>().apply {
        itemData.forEach { universalData ->
            if (universalData.shouldHideSnippet()) return@forEach
            universalData.snippetConfig?.apply {
                topSeparator?.snippetConfigSeparatorType?.let { add(it as UniversalRvData) }
            }
            // Keeps only the type-33 banners and drops any the user has closed on this tab. When
            // snippetData is not a list response, result is null and the else branch yields an
            // empty list.
            val itemList: ArrayList<ImageTextSnippetDataType33> =
                when (val result = (universalData.snippetData as? SnippetItemListResponse<*>)?.itemList?.mapNotNull {
                    it as? ImageTextSnippetDataType33
                })
                {
                    is List<ImageTextSnippetDataType33> -> ArrayList(result)
                    else -> ArrayList()
                }.map { item ->
                    item.apply {
                        // The closed state is stored in preferences as "tabId:itemId". For
                        // example, tab "home" with banner id "b1" is closed when the set holds
                        // "home:b1". A banner already flagged as closed stays closed.
                        isClosedByUser = isClosedByUser ||
                            Prefs.getStringSet("closed_banner_tab_ids", HashSet()).contains("$tabId:${item.id}")
                    }
                }.let {
                    // The banners left after filtering replace the snippet's itemList only in the
                    // list-response branch of addSnippetItems.
                    val filteredList = ArrayList<ImageTextSnippetDataType33>()
                    it.forEach {
                        if (!it.isClosedByUser) filteredList.add(it)
                    }
                    filteredList
                }

            // Passing the filtered banners as listData means closed banners get no row, even
            // though the snippet's itemList still contains them.
            addSnippetItems(
                data = universalData,
                list = this,
                listData = itemList
            )
            universalData.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { add(it as UniversalRvData) }
        }
    }

    /**
     * Appends the rows for one snippet to list, choosing the branch by the runtime type of
     * snippetData. listData, when given, replaces the snippet's itemList as the row source in the
     * generic list branch. installedApps and installedAppsHelper only matter for type-37 items in
     * grid layouts.
     */
    fun addSnippetItems(
        data: CrystalSnippetItemsData,
        list: MutableList<UniversalRvData>,
        listData: List<UniversalRvData>? = null,
        installedApps: HashSet<String>? = null,
        installedAppsHelper: InstalledAppsHelper? = null
    ) {
        // Gold share data is rendered only for the "super_power_share" type; any other type adds
        // no row.
        if (data.snippetData is CrystalGoldSuperShareData) {
            if (data.type == "super_power_share") {
                with(data.snippetData as CrystalGoldSuperShareData) {
                    // The title's prefix icon is lifted into a separate icon value before the
                    // title text is built.
                    val iconZiconData = titleData?.prefixIcon?.let {
                        ZIconData.create(data = it)
                    }
                    val titleTextData = titleData?.let {
                        // Clearing prefixIcon changes the shared titleData object, so the icon is
                        // carried only by the separate icon argument of the share snippet.
                        it.prefixIcon = null
                        // Each ZTextData.create call pairs a numeric type with one of the gold
                        // data texts.
                        ZTextData.create(
                            26,
                            titleData
                        )
                    }
                    val subTitleTextData = ZTextData.create(
                        15,
                        subTitleData
                    )
                    val superCodeTextData = ZTextData.create(
                        35,
                        superCodeBox?.superCode
                    )
                    val superCodeCopyData = ZTextData.create(
                        13,
                        superCodeBox?.superCodeCopy
                    )
                    val codeUsageData = ZTextData.create(
                        13,
                        superInfoBox?.codeUsage
                    )
                    val codeExpiryData = ZTextData.create(
                        13,
                        superInfoBox?.codeExpiry
                    )
                    val superDisclaimerData = ZTextData.create(
                        12,
                        superDisclaimer
                    )
                    // The last constructor argument is passed as null.
                    list.add(
                        ZShareSnippetDataType1(
                            iconZiconData,
                            titleTextData,
                            subTitleTextData,
                            superCodeTextData,
                            superCodeCopyData,
                            codeUsageData,
                            codeExpiryData,
                            superDisclaimerData,
                            buttonShareData,
                            shareText,
                            null
                        )
                    )
                }
            }
        } else if (data.snippetData is SnippetItemListResponse<*>) {
            // Carousel snippets become a single gallery row: each type-19 item is wrapped in a
            // CarouselItem tagged "type_19", and other item types are dropped.
            if (data.layoutConfig?.snippetType == "image_text_snippet_type_19") {
                val zCrystalCarouselData = ArrayList<CarouselItem>()
                (data.snippetData as? SnippetItemListResponse<*>)?.itemList?.mapNotNull {
                    it as? ImageTextSnippetDataType19
                }?.forEach {
                    zCrystalCarouselData.add(CarouselItem("type_19", it))
                }

                list.add(
                    ZCarouselGalleryRvData(
                        zCrystalCarouselData,
                        data.layoutConfig?.shouldAutoScroll
                    )
                )
            } else if (AdMobUtil.isAdDataApplicable(data.snippetData)) {
                // Ad-eligible list data becomes a single row built by AdMobUtil from the list, its
                // snippet type and its config.
                list.add(AdMobUtil.getAdDataRvItem((data.snippetData as SnippetItemListResponse<*>), data.layoutConfig?.snippetType, data.snippetConfig))
            } else {
                val layoutConfig = data.layoutConfig
                // The span layout and background colour are pushed onto the items of the snippet's
                // own itemList, which is not necessarily the listData that is rendered, and only
                // onto items implementing the matching holder interfaces.
                val bgColor = (data.snippetData as SnippetItemListResponse<*>).bgColor
                (data.snippetData as SnippetItemListResponse<*>).itemList?.forEach { snippetData ->
                    layoutConfig?.let { (snippetData as? LayoutConfigHolder)?.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(it) }
                    bgColor?.let { (snippetData as? BackgroundColorItem)?.bgColor = it }
                }
                (listData ?: (data.snippetData as SnippetItemListResponse<*>).itemList)?.let { listData ->
                    val mutableLiveData = if ((data.snippetData as SnippetItemListResponse<*>).listAction != null) MutableLiveData<Boolean>() else null
                    // A background of type "white", compared without case, yields null, so no
                    // background colour is applied to the title and container rows.
                    val layoutMargin = if ("white".equals((data.snippetData as SnippetItemListResponse<*>).bgColor?.type, true)) null else (data.snippetData as SnippetItemListResponse<*>).bgColor
                    // A title row is added only when there is title text or a title image URL; a
                    // subtitle or right button alone adds no title.
                    if (!TextUtils.isEmpty((data.snippetData as SnippetItemListResponse<*>).titleData?.text) || !TextUtils.isEmpty((data.snippetData as SnippetItemListResponse<*>).titleImage?.url))
                        list.add(
                            TitleRvData(
                                (data.snippetData as SnippetItemListResponse<*>).titleData,
                                (data.snippetData as SnippetItemListResponse<*>).subtitleData,
                                layoutMargin,
                                (data.snippetData as SnippetItemListResponse<*>).rightButton,
                                (data.snippetData as SnippetItemListResponse<*>).titleImage,
                                letterSpacing = if ((data.snippetData as SnippetItemListResponse<*>).letterSpacingDisabled == true) 0f else ResourceHelper.getFloatValue(R.dimen.letter_spacing_2),
                                visibleLD = mutableLiveData
                            )
                        )
                    // Grid layouts add each item as its own row; any other layout puts the items
                    // in one horizontal row.
                    val isGrid = (data.layoutConfig?.layoutType == "grid")
                    if (isGrid) {
                        // Counts the type-37 items added so far, to cap them at the layout's
                        // maxItems.
                        var i = 0
                        listData.forEach {
                            when (it) {
                                is ImageTextSnippetDataType37 -> {
                                    // Type-37 items missing an id or postbackParams are skipped
                                    // entirely.
                                    if (it.id.isNullOrEmpty() || it.postbackParams.isNullOrEmpty())
                                        return@forEach
                                    val installedAppId = it.postbackParams?.takeIf { postbackParams ->
                                        installedApps?.contains(postbackParams) == true || installedAppsHelper?.isAppInstalled(it.id) == true
                                    }
                                    // add returns a Boolean, so this test passes whenever
                                    // installedApps is given; an installed app is then recorded
                                    // and skipped. With a null set an installed app is not
                                    // skipped.
                                    if (installedAppId != null && installedApps?.add(installedAppId) != null)
                                        return@forEach
                                    // A null maxItems counts as zero, so no type-37 item is added.
                                    // For example, with maxItems 2 and three uninstalled apps,
                                    // only the first two are added.
                                    val maxItems = data.layoutConfig!!.maxItems
                                    if (i < (maxItems ?: 0)) {
                                        i += 1
                                        list.add(it)
                                    }
                                }
                                is ImageTextSnippetDataType12 -> {
                                    // Type-12 items are always flagged for crystal in grid
                                    // layouts, unlike the last-item rule used for horizontal
                                    // lists.
                                    it.isDataForCrystal = true
                                    list.add(it)
                                }
                                is ImageTextSnippetDataType43 -> {
                                    // Type-43 items are restyled in place with fixed spacing
                                    // dimensions, an image sized 44 by 40 and FIT_XY scaling
                                    // before being added.
                                    with(it) {
                                        backgroundCornerRadius = ResourceHelper.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_femto
                                        ).toFloat()
                                        imageLayoutConfigData = LayoutConfigData(
                                                R.dimen.sushi_spacing_page_side,
                                        )
                                        layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_extra)
                                        containerFullWidth = true
                                        imageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_44)
                                        imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                                        imageScaleType = ImageView.ScaleType.FIT_XY
                                        imageAspectRatio = 1.1f
                                    }
                                    list.add(it)
                                }
                                else -> list.add(it)
                            }
                        }
                    } else {
                        // The crystal flag is applied to the type-12 items only when the last item
                        // is a type-12 snippet; other items in a mixed list are left as they are.
                        listData.takeIf{ !it.isNullOrEmpty() && it.last() is ImageTextSnippetDataType12 }
                            ?.forEach {
                                (it as? ImageTextSnippetDataType12)?.isDataForCrystal = true
                            }

                        // Copies the items so that appending the list action does not change
                        // listData or the snippet's itemList; the action always becomes the last
                        // item.
                        val tempList = ArrayList<UniversalRvData>(listData).apply {
                            (data.snippetData as SnippetItemListResponse<*>).listAction?.also {
                                it.visibleLD = mutableLiveData
                                add(it)
                            }
                        }

                        (data.snippetData as SnippetItemListResponse<*>).bgLayout
                                ?.also {
                                    // A bgLayout switches the container to the overlay variant;
                                    // otherwise a plain horizontal row is used, with the same
                                    // items and margin.
                                    list.add(HorizontalOverlayRvData(it, tempList, layoutMargin))
                                } ?: run {
                            list.add(HorizontalRvData(tempList, layoutMargin))
                        }
                    }
                }
            }
        } else if (data.snippetData is ViewPagerSnippetType6Data) {
            (data.snippetData as ViewPagerSnippetType6Data).disableImpressionTracking = true
            // Impression tracking is turned off on the shared view pager object, and the object
            // itself is added as one row.
            list.add(data.snippetData as UniversalRvData)
        } else data.snippetData?.let {
            // Any other non-null snippet data is added as a single row by casting; null data adds
            // nothing.
            list.add(it as UniversalRvData)
        }
    }

    /**
     * A map entry for the snippet's identifier takes priority and is also written back into
     * snippetConfig.shouldHide, so the override persists on the snippet. A null map value hides
     * nothing. Without a map entry, the stored flag decides, and a missing config means the
     * snippet is shown.
     */
    fun CrystalSnippetItemsData.shouldHideSnippet(
        snippetVisibilityMap: Map<String, Boolean>? = null
    ): Boolean {
        snippetVisibilityMap?.takeIf { it.containsKey(snippetConfig?.identifier) }?.let {
            snippetConfig?.shouldHide = it[snippetConfig?.identifier]
            return it[snippetConfig?.identifier] ?: false
        }
        return snippetConfig?.shouldHide ?: false
    }

    override fun buildCookingInstruction(cookingInstructionAction: AddCookingInstructionAction): InstructionsDataWrapper {
        // Counts items whose text field is explicitly not inactive; items with a null flag are not
        // counted. For example, flags [false, true, null] give a count of 1.
        val countOfCompletedInstructions =
            cookingInstructionAction.cookingInstructionItemList?.mapIndexed { _, cookingInstructionItemData ->
                val isInactive = cookingInstructionItemData.textFieldData?.isInactive
                isInactive?.takeIf { !it }?.let {
                    1
                }
            }?.sumBy {
                it ?: 0
            } ?: 0

        val cookingListData = ArrayList<UniversalRvData>()
        // mapIndexed is used only for its side effect, which adds one AddInstructionData per item
        // in order; the index is unused.
        cookingInstructionAction.cookingInstructionItemList?.mapIndexed { _, cookingInstructionItemData ->
            addResultToList(cookingListData, cookingInstructionItemData)
        }

        // With exactly one active field, that field is focused when the sheet opens; with zero or
        // several, none is. The match picks the first active row in list order.
        if (countOfCompletedInstructions == 1 ) {
            cookingListData.first { it is AddInstructionData && !it.isInactive }.apply {
                (this as AddInstructionData).shouldBeFocusedAtStart = true
            }
        }

        return InstructionsDataWrapper(
            title = cookingInstructionAction.headerTitle,
            bottomSheetType = InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET,
            dataList = cookingListData,
            bottomText = cookingInstructionAction.bottomText,
            source = InstructionsDataSource.CRYSTAL
        )
    }

    private fun addResultToList(
        cookingListData: ArrayList<UniversalRvData>,
        cookingInstructions: CookingInstructionItemData?
    ) {
        // Active fields start with empty text, and only inactive ones show their stored text,
        // which becomes null when the text field has no text.
        var instructionText: String? = ""
        var isItemInactive = false

        // A null or false isInactive flag leaves the row active.
        cookingInstructions?.textFieldData?.isInactive?.let { isInactive ->
            isInactive.takeIf { it }?.also { isItemInactive = true }
        }

        cookingInstructions?.textFieldData?.isInactive?.takeIf { it }?.let {
            instructionText = cookingInstructions?.textFieldData?.text?.text
        }

        cookingListData.add(
            AddInstructionData(
                identifier = cookingInstructions?.itemId ?: "",
                title = cookingInstructions?.title,
                subtitle1 = cookingInstructions?.subtitle1,
                placeholder = cookingInstructions?.textFieldData?.placeholder?.text,
                instructionText = instructionText,
                isInactive = isItemInactive,
                postbackParams = cookingInstructions?.postbackParams,
                maxTextLength = cookingInstructions?.textFieldData?.maxTextLength
            )
        )
    }

    /**
     * Builds a single active text field whose identifier is the enum's fixed value. Unlike the
     * cooking sheet, no bottomText is passed to the wrapper.
     */
    override fun buildDeliveryInstruction(deliveryAction: AddDeliveryInstructionAction): InstructionsDataWrapper {
        val deliveryInstructionData = AddInstructionData(
            InstructionBottomSheetType.DELIVERY_INSTRUCTION_TEXT_FIELD_IDENTIFIER.value,
            title = deliveryAction.title,
            subtitle1 = deliveryAction.subtitle1,
            placeholder = deliveryAction.placeholder?.text,
            isInactive = false,
            postbackParams = deliveryAction.postBackParams,
            maxTextLength = deliveryAction.maxTextLength
        )

        val tempList = ArrayList<UniversalRvData>()
        tempList.add(deliveryInstructionData)
        return InstructionsDataWrapper(
            title = deliveryAction.headerTitle,
            bottomSheetType = InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET,
            dataList = tempList,
            source = InstructionsDataSource.CRYSTAL
        )
    }
}
