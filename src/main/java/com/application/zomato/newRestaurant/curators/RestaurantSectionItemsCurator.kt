/*
 * Turns restaurant page section data into the flat list of row models that the page's list
 * renders, with one companion function per kind of section. Each function follows one of two
 * conventions: it either returns a single UniversalRvData for the caller to place, or it appends
 * any number of rows straight onto the caller's rendererDataList and returns null, so callers must
 * handle both. Section type strings such as RES_DETAILS, RES_CYTANIA or RES_FOOTER decide spacing,
 * colours and which rows appear. Several functions also write into the data objects they receive
 * (item counts, slot flags, click actions, span configs, extra data). curateReviewSection and
 * curateTagPills together decide where the review action buttons go.
 */
package com.application.zomato.newRestaurant.curators

import android.text.TextUtils
import com.application.zomato.data.RecommendationStatus
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanVideo
import com.application.zomato.newRestaurant.models.ResEvdaVanFooterData
import com.application.zomato.newRestaurant.models.ResEvdaVanHeaderData
import com.application.zomato.newRestaurant.models.ResEvdaVanVideoData
import com.application.zomato.newRestaurant.models.ResTabsHeaderRendererData
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.CFTDetailsData
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuDishItem
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonListData
import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.application.zomato.newRestaurant.models.data.v14.IconLabelListData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType10ExtraData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType4ExtraData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType5ExtraData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType8ExtraData
import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemRendererData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantIconLabelListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemRendererData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantVideoData
import com.application.zomato.newRestaurant.models.data.v14.ResturantSectionTagPillsData
import com.application.zomato.newRestaurant.models.data.v14.ReviewSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.TextMenuCategories
import com.application.zomato.newRestaurant.models.data.v14.TextMenuItem
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleImageAlertData
import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.FunctionBookingItemRendereData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderActiveStateItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveSateItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionBookingRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TextDataExtended
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonAltertRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonRendererData
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData
import com.application.zomato.newRestaurant.viewmodel.ItemRecommendedByData
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData
import com.library.zomato.ordering.data.ResDiningDetailRendererData
import com.library.zomato.ordering.data.ResDiningDetailsData
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionHeader
import com.library.zomato.ordering.restaurant.data.RestaurantSectionHeaderItem
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.library.zomato.ordering.utils.getSavedCart
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewHighlightsData
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterType
import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingStreakData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTrustworthyData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.ads.admob.AdMobUtil
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2Items
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.horizontalContainerVR.HorizontalContainerData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import restaurant.knowmore.KnowMoreConstants
import app.restaurant.sections.mapper.RendererBuilder
import app.restaurant.sections.mapper.ViewTypeHelper
import app.trackSnippetData
import app.util.OrderPreferences
import app.menu.curation.SnippetRvConverter
import app.ui.snippet.listener.VisibleCardsHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import restaurant.reviews.ReviewHighlightItem
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import java.util.Locale
import com.application.zomato.R

/**
 * Holds no state of its own; every function sits in the companion object and is called like a
 * static helper, so all state arrives through the arguments or the objects they point to.
 */
class RestaurantSectionItemsCurator {
    companion object {
        /**
         * Picks the action card type that matches the saved cart: TYPE_TAKEAWAY for a pickup cart,
         * otherwise TYPE_ORDER, which is also chosen when there is no saved cart at all. Only a
         * card whose additional data is a BaseAdditionalActionCardData of that type has its
         * itemCount rewritten; cards of any other type keep the count they arrived with. The
         * renderer is given the list's current size, which equals the index it takes if the caller
         * appends it next.
         */
        fun curateActionCard(data: BaseActionCardData?, rendererDataList: ArrayList<UniversalRvData>, holder: RestaurantMetaDataHolder?, resName: String?): UniversalRvData {
            val savedCart = getSavedCart()
            val cartType = if (savedCart?.isPickup == true) {
                BaseAdditionalActionCardData.ActionCardType.TYPE_TAKEAWAY
            } else {
                BaseAdditionalActionCardData.ActionCardType.TYPE_ORDER
            }.type
            val additionalActionCard = data?.additionalData
            if (additionalActionCard is BaseAdditionalActionCardData) {
                val cardType = additionalActionCard.type
                // The card type is compared with the type string of the chosen enum entry; a null
                // card type never matches, so its count is never touched.
                if (cardType != null && cardType == cartType) {
                    // the cart item count is only shown on the card of the restaurant the cart belongs to
                    if (savedCart != null) {
                        // itemCountCache is compared with the holder's restaurant id, and with no
                        // holder the count drops to 0 even when a cart exists. For example, a cart
                        // whose itemCountCache is 12 shows its item count on restaurant 12's card
                        // and 0 on restaurant 15's.
                        if (holder != null && savedCart.itemCountCache == holder.resId) {
                            data?.itemCount = OrderPreferences.getCartItemsCount()
                        } else {
                            data?.itemCount = 0
                        }
                    } else {
                        data?.itemCount = 0
                    }
                }
            }
            return ActionCardItemRendererData(data, resName ?: "", rendererDataList.size)
        }


        /**
         * Appends the tab header row itself and returns null; null data appends nothing. The
         * static header image is set only for the image-menu tab type and is reset to null for
         * every other tab, so the header object never carries the icon over from an earlier call
         * on the same object.
         */
        fun curateTabsHeader(data: RestaurantSectionSingleItemData<ResTabsHeaderData>?, rendererDataList: ArrayList<UniversalRvData>, tabType: String?,): UniversalRvData? {
            data?.data?.apply {
                val headerImage = if (tabType != null && tabType == TabEnum.TAB_TYPE_IMAGE_MENU.id) {
                    R.drawable.menu_image_header_icon
                } else null
                headerImageStaticResource = headerImage
                rendererDataList.add(ResTabsHeaderRendererData(this))
            }
            return null
        }

        /**
         * Precondition: data must be a RestaurantSectionSingleItemData, and any other type or null
         * makes the first cast throw. The payload is cast to a nullable RestaurantPostItemData, so
         * a null payload still yields a row.
         */
        fun curatePostItem(data: BaseRestaurantSectionItemData?, rendererDataList: ArrayList<UniversalRvData>): UniversalRvData? {
            rendererDataList.add(RestaurantPostItemRendererData((data as RestaurantSectionSingleItemData<*>).data as RestaurantPostItemData?))
            return null
        }

        /**
         * Only a RES_POSTS section produces a row, and it does so even when data is null, with a
         * null payload; any other section type leaves the list untouched.
         */
        fun curatePostsSection(data: RestaurantSectionSingleItemData<RestaurantPostItemData>?, rendererDataList: ArrayList<UniversalRvData>, restaurantSectionModel: RestaurantSectionModel): UniversalRvData? {
            when (restaurantSectionModel.sectionType) {
                "RES_POSTS" -> {
                    rendererDataList.add(RestaurantPostItemRendererData(data?.data))
                }
            }
            return null
        }

        /**
         * Writes into the caller's timing objects, marking every slot disabled when isEnabled is
         * false and enabled when it is true, and then wraps the data with fixed margins. Null data
         * or null timings skip the loop but still return a renderer with a null payload.
         */
        fun curateTableBookingItem(data: RestaurantSectionSingleItemData<TableBookingItemData>?, isEnabled: Boolean): UniversalRvData {
            data?.data?.timings?.forEach {
                it.isSlotDisabled = !isEnabled
            }
            return TableBookingItemRendererData(
                data?.data,
                isEnabled,
                LayoutConfigData(0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))
        }

        fun curateBookingSection(data: RestaurantSectionSingleItemData<RestaurantSectionBookingItemData>?): UniversalRvData {
            return RestaurantSectionBookingRendererData(data?.data)
        }

        /**
         * Wraps each video in a VideoSelectiveControlsType1Data with a stroke and the restaurant
         * id, which falls back to 0 when none is given. All of them go into one white horizontal
         * container. Null data still gives an empty container rather than null, so the caller
         * always receives a row.
         */
        fun curateVideoHorizontalList(data: RestaurantSectionMultipleItemData<RestaurantVideoData>?, resId: Int?): UniversalRvData {
            val rvData: ArrayList<UniversalRvData> = arrayListOf()
            data?.data?.forEach {
                VideoSelectiveControlsType1Data(it).apply {
                    showStroke = true
                    this.resId = resId ?: 0

                    // A fresh spacing configuration instance is created for every video rather
                    // than one shared across the list.
                    spacingConfiguration = RestaurantSectionItemsCuratorCompanionCurateVideoHorizontalListClosure1x1x1()
                }.also {
                    rvData.add(it)
                }
            }
            return HorizontalContainerData(rvData, ColorData("white", null))
        }

        /**
         * Returns a new list whose first row is always the timing text, even when item or its
         * timings are null (the row then has null text), followed by the dish rows from
         * curateDailyMenuDishes. With showAll true at most three dishes follow.
         */
        fun curateDailyMenu(item: DailyMenuItem?, showAll: Boolean): List<UniversalRvData> {
            val rendererDataList: ArrayList<UniversalRvData> = arrayListOf()
            // textColorPrimary is a theme attribute, so the row's colour follows the current theme
            // rather than a fixed value.
            rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                null,
                TextData(item?.timings?.timingStr, null, TextSizeData("medium", "300")),
                android.R.attr.textColorPrimary,
                layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side)
            )))

            item?.apply {
                curateDailyMenuDishes(dishes ?: emptyList(), rendererDataList, showAll)
            }

            return rendererDataList
        }

        /**
         * Builds a name row for each menu item and, under it, category and dish rows through
         * curateMenuCategory. With showAll false every item, category and dish is emitted. With
         * showAll true, item 0 takes the first branch: its name row gets the extra argument 8 and
         * only its first category is expanded. Later items fall into the second branch and expand
         * every category, with dishes capped at three per category either way.
         */
        fun curateTextMenu(data: RestaurantSectionMultipleItemData<TextMenuItem>?, showAll: Boolean): List<UniversalRvData> {
            val rendererDataList: ArrayList<UniversalRvData> = arrayListOf()

            data?.data?.forEachIndexed { index, textMenuItem ->
                if (showAll && index < 1) {
                    // Example with showAll true and two items, each with two categories of five
                    // dishes: item 0 gives its name, one category name and three dishes (5 rows),
                    // and item 1 gives its name plus both categories with three dishes each (9
                    // rows), 14 rows in all.
                    rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                        null,
                        TextData(textMenuItem.name, null, TextSizeData("medium", "300")),
                        android.R.attr.textColorPrimary,
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_between_large, R.dimen.sushi_spacing_page_side)), 8))

                    // Here index is the category's own position and shadows the item index, so
                    // only category 0 of this first item is curated.
                    textMenuItem.menuCategories?.forEachIndexed { index, textMenuCategories ->
                        if (showAll && index < 1) {
                            curateMenuCategory(textMenuCategories, rendererDataList, showAll)
                        }
                    }
                } else {
                    rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                        null,
                        TextData(textMenuItem.name, null, TextSizeData("medium", "300")),
                        android.R.attr.textColorPrimary,
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_between_large, R.dimen.sushi_spacing_page_side)
                    )))

                    textMenuItem.menuCategories?.forEach {
                        curateMenuCategory(it, rendererDataList, showAll)
                    }
                }
            }

            return rendererDataList
        }

        /**
         * Appends one DailyMenuSectionData per dish, carrying its name, display price and
         * description. return@forEachIndexed only skips the current dish, so with showAll true
         * indices 0 to 2 are added and the rest are skipped, while with showAll false every dish
         * is added. Five dishes with showAll true give three rows, and an empty list adds nothing.
         */
        fun curateDailyMenuDishes(list: List<DailyMenuDishItem>, rendererDataList: ArrayList<UniversalRvData>, showAll: Boolean) {
            list.forEachIndexed { index, dish ->
                if (index > 2 && showAll) {
                    return@forEachIndexed
                } else {
                    rendererDataList.add(DailyMenuSectionData(dish.name, dish.displayPrice, dish.description))
                }
            }
        }

        /**
         * Adds the category's name row and then its dishes under the same showAll cap; a category
         * with null dishes contributes only the name row. The parameter named it is the category
         * itself, not a lambda argument.
         */
        fun curateMenuCategory(it: TextMenuCategories, rendererDataList: ArrayList<UniversalRvData>, showAll: Boolean) {
            rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                null,
                TextData(it.name, null, TextSizeData("medium", "300")),
                android.R.attr.textColorPrimary,
                layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side),
            )), )

            it.dishes?.apply {
                curateDailyMenuDishes(this, rendererDataList, showAll)
            }
        }

        /**
         * Appends two outline buttons through RendererBuilder. The first is a large red one whose
         * label reads the edit-review string when showAll is true and the add-review string
         * otherwise, with action identifier 6. The second is a medium grey see-all-reviews button
         * with identifier 5. A missing string falls back to an empty label. Callers pass
         * actionCardsConfigEnabled as showAll. curateReviewSection skips this call when the page
         * has a RES_REVIEWS_TAGS section, and curateTagPills calls it for that section type.
         */
        fun addActionButtons(rendererDataList: ArrayList<UniversalRvData>, showAll: Boolean) {
            RendererBuilder.addButton(ZButtonItemData(
                null,
                -1,
                -2,
                "outline",
                "large",
                TextData(ResourceHelper.getString(if (showAll) R.string.edit_review else R.string.ncv_add_review) ?: "", null, null),
                null,
                null,
                ActionItemData(actionIdentifier = 6),
                null,
                null,
                null,
                ResourceHelper.getColor(R.color.sushi_red_500),
                ResourceHelper.getColor(R.color.sushi_red_500),
                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_loose, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro),
            ), rendererDataList)

            RendererBuilder.addButton(ZButtonItemData(
                null,
                -1,
                -2,
                "outline",
                "medium",
                TextData(ResourceHelper.getString(R.string.see_all_reviews_without_count) ?: "", null, null),
                null,
                null,
                ActionItemData(actionIdentifier = 5),
                null,
                null,
                null,
                ResourceHelper.getColor(R.color.sushi_grey_300),
                ResourceHelper.getColor(R.color.sushi_grey_700),
                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro),
            ), rendererDataList)
        }

        /**
         * Appends the CFT detail rows and returns null; null data adds nothing. The order is a
         * grey title row, then a title and a subtitle row per entry, then the optional subtitle1
         * and subtitle2 rows. The title row carries the tooltip's suffix icon and click action and
         * uses TYPE_CFT_DETAILS as its click identifier, so taps on it can be told apart from
         * other rows.
         */
        fun curateCftDetails(data: CFTDetailsData?, rendererDataList: ArrayList<UniversalRvData>): UniversalRvData? {
            val iconData = data?.data?.toolTipText?.suffixIcon
            val infoClickAction = data?.data?.toolTipText?.clickAction

            data?.title?.let {
                RendererBuilder.addTextView(
                    ZTextViewItemData(text = TextData(it.text, ColorData("grey", "400", null, null), TextSizeData("medium", "200")),
                        drawableRight = iconData,
                        itemClickIdentifier = BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CFT_DETAILS.type,
                        action = infoClickAction,
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_page_side),), rendererDataList)
            }

            data?.data?.cftItems?.let { cftItems ->
                cftItems.forEachIndexed { index, cftItem ->
                    val marginBottom: Int = when {
                        // A title followed by subtitle text gets the tight between spacing.
                        // Without subtitle text, the title takes the spacing the subtitle would
                        // otherwise provide: loose for the last entry and page side for the
                        // others. With three entries, entry 2 with a blank subtitle gets loose and
                        // entry 0 with a blank subtitle gets page side.
                        cftItem.subtitle?.text.isNullOrBlank() -> {
                            when (index) {
                                (cftItems.size - 1) -> R.dimen.sushi_spacing_loose
                                else -> R.dimen.sushi_spacing_page_side
                            }
                        } else -> R.dimen.sushi_spacing_between
                    }

                    RendererBuilder.addTextView(ZTextViewItemData(null, TextData(cftItem.title?.text, null,
                        TextSizeData("medium", "300")), android.R.attr.textColorPrimary,
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, marginBottom, R.dimen.sushi_spacing_page_side)), rendererDataList)

                    // The subtitle's bottom spacing depends only on position: loose after the last
                    // entry and page side between entries.
                    val marginBottomForSubtitle = when (index) {
                        (cftItems.size - 1) -> R.dimen.sushi_spacing_loose
                        else -> R.dimen.sushi_spacing_page_side
                    }

                    // The subtitle row is added for every entry, even when its text is null or
                    // blank, so each entry always produces exactly two rows.
                    RendererBuilder.addTextView(ZTextViewItemData(text = TextData(cftItem.subtitle?.text,
                        ColorData("grey", "500", "", ""),
                        TextSizeData("medium", "200")),
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, marginBottomForSubtitle, R.dimen.sushi_spacing_page_side), ), rendererDataList)
                }
            }

            data?.data?.subtitle1?.let { subtitle1 ->
                val marginBottom = when {
                    // subtitle1 sits tight above subtitle2 when that exists and otherwise closes
                    // the block with loose spacing; subtitle2, when present, always closes it with
                    // loose spacing.
                    data?.data?.subtitle2 != null -> R.dimen.sushi_spacing_between
                    else -> R.dimen.sushi_spacing_loose
                }

                RendererBuilder.addTextView(ZTextViewItemData(
                    text = TextData(subtitle1.text,
                        ColorData("grey", "500", "", ""),
                        TextSizeData("medium", "100")),
                    layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, marginBottom, R.dimen.sushi_spacing_page_side), ), rendererDataList)
            }

            data?.data?.subtitle2?.let { subtitle2 ->
                RendererBuilder.addTextView(ZTextViewItemData(
                    text = TextData(subtitle2.text,
                        ColorData("grey", "300", "", ""),
                        TextSizeData("medium", "100")), layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_page_side)), rendererDataList)
            }

            return null
        }

        fun curateFunctionBooking(data: FunctionBookingData?): UniversalRvData? {
            return data?.let { itemData ->
                FunctionBookingItemRendereData(itemData)
            }
        }

        fun curateDeeplinkButtons(data: DeepLinkButtonListData?): UniversalRvData {
            return HorizontalDeeplinkButtonListData(data?.title, data?.data)
        }

        /**
         * Appends an optional grey title row and then IconLabelData rows. Eight entries or fewer
         * give one entry per row; more than eight are paired two per row, and the last row holds a
         * single entry when the count is odd. Only the final row gets loose bottom spacing, the
         * others micro. Nine entries give [0,1], [2,3], [4,5], [6,7], [8], and only [8] is loose.
         * Ten entries end in [8,9], which the dataSize - 2 check marks loose because row + 1 is 9,
         * not 10.
         */
        fun curateIconLabelList(model: RestaurantIconLabelListModel?, rendererDataList: ArrayList<UniversalRvData>): UniversalRvData? {
            model?.title?.let { title ->
                rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                    text = TextData(title.text, ColorData("grey", "400", null, null), TextSizeData("medium", "200")),
                    layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_page_side, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side))))
            }

            model?.data?.let { data ->
                val dataSize = data.size
                // more than eight entries are laid out two per row
                val twoPerLine = dataSize > 8
                // row is the index of the first entry placed in the current visual row.
                var row = 0
                while (row < dataSize) {
                    val entryList = arrayListOf(data[row])
                    if (twoPerLine && row + 1 < dataSize) {
                        entryList.add(data[row + 1])
                    }
                    val marginBottom: Int =
                        if (row + 1 == dataSize || (dataSize % 2 == 0 && row == dataSize - 2 && twoPerLine)) {
                            R.dimen.sushi_spacing_loose
                        } else {
                            R.dimen.sushi_spacing_micro
                        }
                    rendererDataList.add(
                        IconLabelData(
                            IconLabelListData(entryList), LayoutConfigData(0, marginBottom)))
                    // In two-per-line mode the cursor advances by two in total, because the second
                    // entry was already consumed above.
                    if (twoPerLine) {
                        row++
                    }

                    row++
                }
            }

            return null
        }

        /**
         * Always appends exactly one rating renderer, whose payload is null when data is null, and
         * returns null.
         */
        fun curateRatings(data: RestaurantSectionMultipleItemData<RestaurantMultiRatingData>?, rendererDataList: ArrayList<UniversalRvData>): UniversalRvData? {
            rendererDataList.add(RestaurantRatingViewRendererData(data?.data))
            return null
        }

        /**
         * Always returns a renderer, even for null data, with fixed end, top and bottom margins.
         */
        fun curateActiveOrder(data: ActiveStateOrderData?): UniversalRvData {
            return OrderActiveStateItemRendererData(data, LayoutConfigData(marginEnd = R.dimen.sushi_spacing_extra, marginTop = R.dimen.sushi_spacing_page_side, marginBottom = R.dimen.sushi_spacing_page_side))
        }

        fun curateInactiveOrder(data: InActiveStateOrderData?): UniversalRvData {
            return OrderInactiveSateItemRendererData(data)
        }

        /**
         * Wraps title, subtitle and description in a ParagraphVRData carrying the data's
         * background colour. RES_INFO returns early with its own styling: a secondary-colour
         * title, zero padding on title and subtitle, and banner padding on the container. The
         * other branches only choose the container spacing: dimen_0 and loose for RES_DETAILS,
         * page side twice for RES_BANNER_SECTION, and dimen_0 with page side for everything else.
         */
        fun curateParagraph(data: ParagraphData?, restaurantSectionModel: RestaurantSectionModel): UniversalRvData {
            // layoutConfigData is a val that each non-returning branch assigns exactly once; a new
            // branch must either assign it or return, or the final constructor call will not
            // compile.
            val layoutConfigData: LayoutConfigData
            val bgColor: ColorData? = data?.bgColor
            when (restaurantSectionModel.sectionType) {
                "RES_DETAILS" -> {
                    layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.dimen_0, R.dimen.sushi_spacing_loose)
                }
                "RES_INFO" -> {
                    return ParagraphVRData(TextDataExtended(data?.title, android.R.attr.textColorSecondary, layoutConfigData = LayoutConfigData(R.dimen.padding_null, R.dimen.padding_null)),
                                           TextDataExtended(data?.subtitle, layoutConfigData = LayoutConfigData(R.dimen.padding_null, R.dimen.padding_null)),
                                           TextDataExtended(data?.description),
                                           bgColor ,
                                           LayoutConfigData(0, R.dimen.padding_null, 0, 0, R.dimen.padding_item_banner_top_bottom, R.dimen.padding_item_banner_top_bottom))
                }
                "RES_BANNER_SECTION" -> {
                    layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
                }
                else -> {
                    layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.dimen_0, R.dimen.sushi_spacing_page_side)
                }
            }

            return ParagraphVRData(TextDataExtended(data?.title), TextDataExtended(data?.subtitle), TextDataExtended(data?.description), bgColor , layoutConfigData)
        }

        /**
         * shouldCapitalize is written into the caller's header before the type is checked, so the
         * header changes even when the call returns null for a null type.
         */
        fun curateSectionHeader(header: RestaurantSectionHeader, type: String?, shouldCapitalize: Boolean): UniversalRvData? {
            header.shouldCapitalize = shouldCapitalize

            type?.let {
                // Only RES_ADS, RES_EVENTS and RES_CYTANIA get custom layouts. RES_CYTANIA
                // also gets a white background. Any other non-null type uses the renderer's
                // defaults, and a null type produces no header.
                when (it) {
                    "RES_ADS" -> {
                        // RES_ADS passes its layout by name, which leaves the background colour at
                        // the renderer's default.
                        return RestaurantSectionHeaderRendererData(type, header, layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))
                    }

                    "RES_EVENTS" -> {
                        return RestaurantSectionHeaderRendererData(type, header, null , LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side))
                    }

                    "RES_CYTANIA" -> {
                        return RestaurantSectionHeaderRendererData(type, header, ColorData("white", null, null, null), LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_page_side))
                    }

                    else -> return RestaurantSectionHeaderRendererData(type, header)
                }
            }

            return null
        }

        /**
         * Appends rows for a snippet response and returns null. RES_PHOTOS rebuilds its photo
         * cards into one rail. Every other section type first tracks the response and then handles
         * three payload kinds: a SnippetItemListResponse becomes an optional title row plus an ad,
         * a grid or a rail, a TagLayoutItemDataType3 is appended unchanged, and a
         * TextSnippetType1Data becomes one text row. Any other payload, or null, adds nothing.
         * Most steps write into the item objects themselves before they are appended.
         */
        fun curateSnippetResponse(data: RestaurantSectionSingleItemData<RestaurantSnippetResponseDataWrapper>?, rvData: ArrayList<UniversalRvData>, sectionType: String): UniversalRvData? {
            val wrapper = data?.data
            when(sectionType) {
                "RES_PHOTOS" -> {
                    if (wrapper?.snippetData is SnippetItemListResponse<*>) {
                        // The item list is cast to Type4 snippets without a check. An item of
                        // another type throws ClassCastException when the mapping reaches it, and
                        // a null item list makes this cast throw at once.
                        val resImageItems = (wrapper.snippetData as SnippetItemListResponse<*>).itemList as List<ImageTextSnippetDataType4>
                        // Each card is copied into a new Type4 object whose extra data carries its
                        // position and KnowMoreConstants.typeOne; the copies, not the original
                        // items, are what get appended.
                        val imageTextSnippetDataType4s = resImageItems.mapIndexed { index, data ->
                            ImageTextSnippetDataType4(data.imageData,
                                data.titleData,
                                data.subtitleData,
                                data.clickAction,
                                ImageTextSnippetType4ExtraData(index,
                                    KnowMoreConstants.typeOne),
                                data.spanLayoutConfig,
                                data.bgColor
                            )
                        }

                        // The copies go into one horizontal rail coloured with the response's
                        // background. A RES_PHOTOS payload that is not an item list adds nothing.
                        ArrayList<UniversalRvData>(imageTextSnippetDataType4s).apply {
                            rvData.add(HorizontalRvData(this, (wrapper.snippetData as SnippetItemListResponse<*>).bgColor))
                        }
                    }
                }

                else -> {
                    val responseData = wrapper?.snippetData

                    // Tracking runs before any type check, so it is called with whatever payload
                    // arrives for every non-photo section, including one that later adds no rows.
                    trackSnippetData(responseData)
                    if (responseData is SnippetItemListResponse<*>) {
                        val vcRestaurant = wrapper?.snippetData as? SnippetItemListResponse<*>
                        // Items that implement VisibleCardsHolder get the snippet type's
                        // visibleCards count converted to a float. Other items, and responses with
                        // no snippet type or no count, are left as they are.
                        vcRestaurant?.itemList?.forEach {
                            val visibleCardsHolder = it as? VisibleCardsHolder
                            wrapper?.snippetType?.visibleCards?.toFloat()?.let { visibleCards -> visibleCardsHolder?.visibleCards = visibleCards }
                        }

                        wrapper?.let { snippetWrapper ->
                            val snippetType = snippetWrapper.snippetType
                            val bgColor = responseData.bgColor
                            // Each item gets a span layout derived from the snippet type and the
                            // response's background colour. Each is set only when the item
                            // implements LayoutConfigHolder or BackgroundColorItem respectively
                            // and the source value is non-null.
                            responseData.itemList?.forEach {
                                if (snippetType != null) {
                                    (it as? LayoutConfigHolder)?.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(snippetType)
                                }
                                if (bgColor != null) {
                                    (it as? BackgroundColorItem)?.bgColor = bgColor
                                }
                            }
                        }

                        val bgColor = responseData.bgColor
                        // A title row is added only when the response has title data. It carries
                        // the subtitle, right button, title image and vertical subtitles, with
                        // macro padding above and below, and is placed before any items.
                        if (responseData.titleData != null) {
                            val headerData = responseData.titleData
                            val headerSubtitle = responseData.subtitleData
                            val buttonData = responseData.rightButton
                            val titleImageData = responseData.titleImage
                            // Letter spacing is 0 only when letterSpacingDisabled is exactly true;
                            // false or null both use the letter_spacing_2 dimension.
                            val elementSpacing: Float = if (responseData.letterSpacingDisabled == true) 0f else ResourceHelper.getDimension(R.dimen.letter_spacing_2)
                            val verticalSubtitles = responseData.verticalSubtitles
                            val layoutConfigData = LayoutConfigData()
                            layoutConfigData.paddingBottom = R.dimen.sushi_spacing_macro
                            layoutConfigData.paddingTop = R.dimen.sushi_spacing_macro

                            rvData.add(
                                TitleRvData(
                                    titleData = headerData,
                                    subtitleData = headerSubtitle,
                                    bgColor = bgColor,
                                    buttonData = buttonData,
                                    titleImage = titleImageData,
                                    letterSpacing = elementSpacing,
                                    verticalSubtitles = verticalSubtitles,
                                    layoutConfigData = layoutConfigData,
                                )
                            )
                        }

                        responseData.itemList?.forEach {
                            if (bgColor != null) {
                                (it as? BackgroundColorItem)?.bgColor = bgColor
                            }
                        }

                        // Within a snippet type, items also get position-based extra data: Type10
                        // items get their own spacing configuration instance and their index,
                        // while Type8 and Type5 items get their index. The index counts every item
                        // in the list, not only those of the matching type, so in [Type5, Type8,
                        // Type5] the Type5 items receive 0 and 2.
                        wrapper?.snippetType?.let { snippetType ->
                            responseData.itemList?.forEachIndexed { index, it ->
                                if (bgColor != null) {
                                    (it as? LayoutConfigHolder)?.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(snippetType)
                                }


                                (it as? ImageTextSnippetDataType10)?.apply {
                                    spacingConfiguration = RestaurantSectionItemsCuratorCompanionCurateSnippetResponseTypeIndependentClosure4x1x2()

                                    extraData = ImageTextSnippetType10ExtraData(index)
                                }

                                (it as? ImageTextSnippetDataType8)?.extraData = ImageTextSnippetType8ExtraData(index)
                                (it as? ImageTextSnippetDataType5)
                                    ?.extraData = ImageTextSnippetType5ExtraData(index)
                            }
                        }

                        // Exactly one of three layouts is appended. It is the ad row when
                        // AdMobUtil judges the response to be ad data, otherwise the items plus
                        // filler dummies when the layout type is grid, and otherwise a single rail
                        // or VallaVoType2Items container.
                        if (AdMobUtil.isAdDataApplicable(responseData)) {
                            rvData.add(AdMobUtil.getAdDataRvItem(responseData, wrapper?.snippetType?.snippetType))
                        } else if (wrapper?.snippetType?.layoutType == "grid") {
                            val snippetItems = responseData.itemList?.size ?: 0
                            val sectionCount = wrapper?.snippetType?.sectionCount
                            // The grid items are appended one by one rather than wrapped in a
                            // rail, and fillers pad the last row. With seven items and
                            // sectionCount 3, 7 % 3 is 1, so 3 - 1 = 2 dummies are added and the
                            // grid ends on nine cells. Without a sectionCount exactly one dummy is
                            // added.
                            val additionalItems = sectionCount?.let { sectionCount - (snippetItems % it) } ?: 1
                            rvData.addAll(responseData.itemList ?: listOf())

                            // dummy views fill up the last row of the grid
                            for (i in 1..additionalItems) {
                                rvData.add(
                                    DummyViewData(
                                        bgColor = bgColor,
                                        spanLayoutConfig = wrapper?.snippetType?.let { SpanLayoutConfig.fromLayoutData(it) }
                                    )
                                )
                            }
                        } else {

                            // before creating the rv add Type42 things here.
                            responseData.itemList?.apply {
                                // Only the first item's type is checked. When it is Type42, the
                                // minimum line count computed over the whole list is set as
                                // subtitleMinLines on every Type42 item, so all of them share one
                                // value and items of other types are skipped.
                                if (getOrNull(0) is ImageTextSnippetDataType42) {
                                    val lines = SnippetRvConverter.calculateType42MinLines(this as MutableList<UniversalRvData>)
                                    this.forEach {
                                        (it as? ImageTextSnippetDataType42)?.apply {
                                            subtitleMinLines = lines
                                        }
                                    }
                                }
                            }

                            // on the go cosntructing IRTypeTwoItems
                            val finalDataList = responseData.itemList?.let {
                                // A list whose first item is an VallaVoType2 becomes one
                                // VallaVoType2Items container. Any other list, and a null item
                                // list, falls through to a horizontal rail.
                                if (it.getOrNull(0) is VallaVoType2) VallaVoType2Items(responseData.bgColor, responseData.itemList as? List<VallaVoType2>) else null
                            } ?: run {
                                // The rail gets a copy of the item list made with toList and the
                                // response's background colour; a null item list gives a rail with
                                // a null list.
                                HorizontalRvData(responseData.itemList?.toList(), bgColor = responseData.bgColor)
                            }
                            rvData.add(finalDataList as UniversalRvData)
                        }
                    }
                    else if (responseData is TagLayoutItemDataType3) {
                        // A tag layout payload is already a row model, so it is appended unchanged
                        // as a single row.
                        rvData.add(responseData)
                    }
                    else if (responseData is TextSnippetType1Data) {
                        // A plain text snippet becomes one text row built from its title data,
                        // with the response's background colour handed to RendererBuilder.
                        RendererBuilder.addTextView(ZTextViewItemData(
                            text = responseData.titleData,
                            layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)), rvData, responseData.bgColor)

                    }
                }
            }

            return null
        }

        /**
         * Appends the whole review block and returns null. A null curatedSectionList stops before
         * anything is added, and null data adds nothing. The rows come in a fixed order: advisory,
         * RES_REVIEW header with a see-all disclosure, trustworthy description, EvdaVan header,
         * videos and footer, then spam text, histogram and streak. Last come highlights, the
         * recommended-by row, and either the reviews with buttons or an add-review prompt.
         */
        fun curateReviewSection(data: RestaurantSectionSingleItemData<ReviewSectionItemData>?,
                                rendererDataList: ArrayList<UniversalRvData>,
                                holder: RestaurantMetaDataHolder?,
                                curatedSectionList: List<RestaurantSectionModel>?,
                                actionCardsConfigEnabled: Boolean): UniversalRvData? {
            if (curatedSectionList == null) return null

            // hasTagsSection is true when any section on the page is RES_REVIEWS_TAGS. It decides
            // below whether this block adds the action buttons, since curateTagPills adds them for
            // that section type.
            var hasTagsSection = false
            curatedSectionList.forEach {
                if (it.sectionType == "RES_REVIEWS_TAGS") {
                    hasTagsSection = true
                }
            }

            data?.data?.apply {
                reviewSectionText?.let { reviewSectionText ->
                    val fakeReviewAdvisoryData = fakeReviewAdvisory
                    val hasFakeReviews = hasFakeReviews
                    // The advisory row is the advisory object itself and appears only when it
                    // exists and ViewTypeHelper.isTypeOne accepts hasFakeReviews.
                    if (ViewTypeHelper.isTypeOne(hasFakeReviews) && fakeReviewAdvisoryData != null) {
                        rendererDataList.add(fakeReviewAdvisoryData)
                    }

                    // The header and trustworthy rows exist only when reviewSectionText is
                    // non-null. The header text is its title, and the disclosure shows the see-all
                    // string with the renderer's default suffix icon.
                    RestaurantSectionHeaderItem().apply {
                        text = reviewSectionText.title }.also { headerItem ->
                        RestaurantSectionHeader(headerItem,
                            disclosure = RestaurantSectionHeaderItem().apply {
                                text = ResourceHelper.getString(R.string.see_all_without_arrow)
                                suffixIcon = RestaurantSectionHeaderRendererData.DEFAULT_SUFFIX_ICON
                            }).let { restaurantSectionHeader ->
                            rendererDataList.add(RestaurantSectionHeaderRendererData("RES_REVIEW", restaurantSectionHeader, layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side)))
                        }

                        reviewSectionText.description?.let {
                            rendererDataList.add(ResTrustworthyData(reviewSectionText.description, reviewSectionText.descriptionLong, reviewSectionText.image))
                        }
                    }
                }

                evdaVan?.let { evdaVan ->
                    val resId = holder?.resId
                    evdaVan.evdaVanCard?.apply {
                        // EvdaVan rows appear only when there is at least one video. They are a
                        // header, one row per video tagged with the restaurant id (0 without a
                        // holder), then a footer combining the card's body text with the outer
                        // object's know-more and share data. The empty check is what makes
                        // videos!! below hold.
                        if (!CollectionUtils.isNullOrEmpty(videos)) {
                            rendererDataList.add(ResEvdaVanHeaderData(productImageUrl, productDescription))

                            val listFromVideoData = ArrayList<UniversalRvData>()
                            videos!!.forEach {
                                listFromVideoData.add(ResEvdaVanVideoData(EvdaVanVideo(it, resId ?: 0)))
                            }
                            rendererDataList.addAll(listFromVideoData)

                            rendererDataList.add(ResEvdaVanFooterData(bodyTitle, bodyText, evdaVan.knowMoreText, evdaVan.shareData))
                        }
                    }
                }

                resRatingMeta?.apply {
                    if (!spamReviewText.isNullOrEmpty()) {
                        // The spam warning is a small red text row and appears only for non-empty
                        // text.
                        RendererBuilder.addTextView(ZTextViewItemData(
                                text = TextData(
                                    spamReviewText!!,
                                    ColorData("red", "500", null, null),
                                    TextSizeData("regular", "100"))
                                , layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_page_side)), rendererDataList)
                    }

                    // The histogram and streak rows are each added only when their arrays have at
                    // least one entry.
                    if (!CollectionUtils.isNullOrEmpty(histogramArray)) {
                        rendererDataList.add(ResRatingHistogramData(ratingData, totalVotesText, histogramArray))
                    }

                    if (!CollectionUtils.isNullOrEmpty(ratingStreakArray)) {
                        rendererDataList.add(ResRatingStreakData(ratingStreakHeading, ratingStreakArray))
                    }
                }

                highlightedReviews?.apply {
                    val reviewHighlights = reviewHighlights
                    val hasFakeReviews = hasFakeReviews
                    val resRatingMeta = resRatingMeta
                    val recommendationStatus: RecommendationStatus? = recommendationStatus
                    val ratingData = ratingData

                    // A null reviews list counts as no reviews and is replaced by an empty list,
                    // so the loop below needs no null check.
                    val listReviews = reviews ?: ArrayList()
                    val hasReviews = !CollectionUtils.isNullOrEmpty(listReviews)

                    var hasScore = false
                    // hasScore becomes true when any highlight section scores above 0; later
                    // sections cannot reset it.
                    if (!CollectionUtils.isNullOrEmpty(reviewHighlights?.sections)) {
                        for (eachSection in reviewHighlights?.sections!!) {
                            if (eachSection.score > 0) {
                                hasScore = true
                            }
                        }
                    }

                    // Highlights need both a positive score and ViewTypeHelper.isTypeOne rejecting
                    // hasFakeReviews.
                    val hasHighlights = hasScore && !ViewTypeHelper.isTypeOne(hasFakeReviews)

                    // With neither highlights nor reviews nothing more is added for this block.
                    // With highlights but no reviews, the highlights row is followed by the
                    // add-review prompt from the else branch.
                    if (hasHighlights || hasReviews) {
                        if (hasHighlights) {
                            val highlights = ArrayList<ReviewHighlightItem>(1)

                            reviewHighlights?.sections?.forEach object1@{
                                // Each section score is multiplied by 20 and rounded, so 4.3
                                // becomes 86 and 3.0 becomes 60.
                                highlights.add(
                                    ReviewHighlightItem(
                                    it.sectionTitle,
                                    Math.round(it.score * 20)))
                            }

                            val reviewHighlightData = RestaurantReviewHighlightsData(highlights, hasReviews, ratingData)
                            // This is the inverse of the condition under which the histogram row
                            // is added above: the user rating shows only when there is no rating
                            // meta or its histogram is empty.
                            reviewHighlightData.isShowUserRating = resRatingMeta == null || CollectionUtils.isNullOrEmpty(resRatingMeta.histogramArray)
                            rendererDataList.add(reviewHighlightData)
                        }

                        var itemRecommendedByData: ItemRecommendedByData? = null
                        // The recommended-by row needs an upType with both non-empty text and at
                        // least one image; otherwise no row is added.
                        if (recommendationStatus != null && recommendationStatus.upType != null) {
                            val upType = recommendationStatus.upType!!
                            val recommendedBy = upType.string
                            val upTypeImages = upType.images
                            if (!TextUtils.isEmpty(recommendedBy) && !CollectionUtils.isNullOrEmpty(upTypeImages)) {
                                itemRecommendedByData = ItemRecommendedByData(recommendedBy, upTypeImages)
                            }
                        }

                        if (itemRecommendedByData != null) {
                            rendererDataList.add(itemRecommendedByData)
                        }

                        // With reviews present, the block adds a grey title row, then each review
                        // with a separator between neighbours but not after the last, so three
                        // reviews give two separators. The action buttons follow unless the page
                        // has a RES_REVIEWS_TAGS section.
                        if (hasReviews) {
                            RendererBuilder.addTextView(ZTextViewItemData(
                                text = TextData(
                                    this.title,
                                    ColorData("grey", "500", null, null),
                                    TextSizeData("medium", "200")),
                                layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)), rendererDataList)

                            listReviews.forEachIndexed { index, review ->
                                val data = RestaurantReviewData(review.review)
                                rendererDataList.add(data)

                                if (index != listReviews.size - 1) {
                                    // Separators between reviews use type 0, with a stroke and no
                                    // divider.
                                    addSeperatorDataCustom(rendererDataList, 0, showStroke = true, showDivider = false)
                                }
                            }

                            if (!hasTagsSection) {
                                addActionButtons(rendererDataList, actionCardsConfigEnabled)
                            }
                        } else {
                            // Without reviews, a description text row and an add-review footer
                            // take the place of the review list and the action buttons.
                            rendererDataList.add(ItemResTextData(
                                ResourceHelper.getString(R.string.app_add_your_review_description),
                                13,
                                1,
                                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding),
                                0,
                                ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding),
                                0))

                            rendererDataList.add(SectionFooterData(ResourceHelper.getString(R.string.add_review_text), SectionFooterType.TYPE_ADD_REVIEW))
                        }
                    }
                }
            }

            return null
        }


        /**
         * Always expands with showAll true. Each category is therefore capped at three dishes, and
         * the first item shows only its first category.
         */
        fun curateTextMenuList(data: RestaurantSectionMultipleItemData<TextMenuItem>?, rendererDataList: ArrayList<UniversalRvData>): UniversalRvData? {
            rendererDataList.addAll(curateTextMenu(data, true))

            return null
        }

        /**
         * Returns the dining details renderer when the payload is present and null otherwise,
         * without touching rendererDataList. A payload of another type makes the cast throw.
         */
        fun curateDiningDetails(data: RestaurantSectionSingleItemData<*>?, rendererDataList: ArrayList<UniversalRvData>): UniversalRvData? {
            val rvData = data?.data as ResDiningDetailsData?

            rvData?.let {
                return ResDiningDetailRendererData(it)
            } ?: run {
                return null
            }
        }

        /**
         * Appends, in order, a title row styled by section type, an optional grey subtitle, the
         * pill row and, for RES_REVIEWS_TAGS, the action buttons, then returns null. Types other
         * than the three named ones fall back to the same black regular title as RES_REVIEWS_TAGS.
         * Only the title depends on data having a title; the subtitle, pills and buttons are
         * handled independently of it.
         */
        fun curateTagPills(data: ResturantSectionTagPillsData?, sectionType: String?,
                           rendererDataList: ArrayList<UniversalRvData>, actionCardsConfigEnabled: Boolean): UniversalRvData? {
            // handled stays false only through the empty else branch, and that is what triggers
            // the fallback title below.
            var handled = false

            data?.title?.let {
                when (sectionType) {
                    "RES_TURING_HIGHLIGHTS" -> {
                        val bgColor = data.bgColor
                        // For RES_TURING_HIGHLIGHTS, the click action on the caller's right button
                        // object is replaced with open_review_tab, whatever action it carried
                        // before.
                        val rightButtonData = data.rightButtonData?.apply {
                            clickAction = ActionItemData("open_review_tab")
                        }
                        rendererDataList.add(TitleRvData(null, null, bgColor, rightButtonData,
                            textData = ZTextData.create(15, textData = it, textColor = R.color.sushi_black),
                            layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_nano)))
                        handled = true
                    }

                    "RES_REVIEWS_TAGS" -> {
                        RendererBuilder.addTextView(
                            ZTextViewItemData(
                                text = TextData(
                                    it.text,
                                    ColorData("black", null, null, null),
                                    TextSizeData("regular", "500")),
                                layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)), rendererDataList)
                        handled = true
                    }

                    "RES_POPULAR_TAGS" -> {
                        RendererBuilder.addTextView(
                            ZTextViewItemData(
                                text = TextData(
                                    it.text,
                                    ColorData("grey", "400", null, null),
                                    TextSizeData("medium", "200")),
                                layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)), rendererDataList)
                        handled = true
                    }

                    else -> {

                    }
                }

                if (!handled) {
                    RendererBuilder.addTextView(
                        ZTextViewItemData(
                            text = TextData(
                                it.text,
                                ColorData("black", null, null, null),
                                TextSizeData("regular", "500")),
                            layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)), rendererDataList)
                }

            }

            data?.subtitle?.let {
                // This call's pill row is added only after this point, so a pill row already at
                // the end of the list comes from an earlier section. In that case the subtitle
                // uses femto top spacing instead of macro.
                val paddingTop = if (rendererDataList.lastOrNull() is ReviewTagsPillData) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_macro
                RendererBuilder.addTextView(
                    ZTextViewItemData(
                        ZTextData.create(14, textData = it, textColor = R.color.sushi_grey_600),
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, paddingTop, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_base)), rendererDataList, data.bgColor)
            }

            data?.data?.let {
                // Without a pill config, or with null values in it, scrolling is off and the limit
                // is 6 pills.
                val enableScroll = data.pillConfig?.enableScroll ?: false
                val maxPillLimit = data.pillConfig?.maxPillLimit ?: 6
                rendererDataList.add(ReviewTagsPillData(it, sectionType, null, maxPillLimit, false, enableScroll, data.bgColor,
                                                        LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)))
            }


            // The action buttons depend only on sectionType, so RES_REVIEWS_TAGS gets them even
            // when data is null.
            if (sectionType == "RES_REVIEWS_TAGS") {
                addActionButtons(rendererDataList, actionCardsConfigEnabled)
            }

            return null
        }

        fun curateTitleDescriptionButton(model: RestaurantTitleDescriptionButtonModel?, rendererDataList: ArrayList<UniversalRvData>, restaurantSectionModel: RestaurantSectionModel): UniversalRvData? {
            // RES_CYTANIA and RES_FOOTER add all their own rows and return early. The
            // description and button code after the when therefore only runs for RES_DETAILS and
            // other types, which yield only a title view.
            when (restaurantSectionModel.sectionType) {
                "RES_CYTANIA" -> {
                    // Every RES_CYTANIA row goes through RendererBuilder with this white
                    // background. Title and description keep their own colour and font, falling
                    // back to medium 500 and regular 300.
                    val bgColor = ColorData("white", null)

                    model?.title?.let {
                        RendererBuilder.addTextView(ZTextViewItemData(
                            text = TextData(it.text, it.color, it.font ?: TextSizeData("medium", "500")),
                            staticColor = ResourceHelper.getColor(R.color.sushi_black),
                            layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_base, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side),), rendererDataList, bgColor)
                    }

                    model?.description?.let {
                        RendererBuilder.addTextView(
                            ZTextViewItemData(
                                text = TextData(it.text, it.color, it.font ?: TextSizeData("regular", "300")),
                                staticColor = ResourceHelper.getColor(R.color.sushi_grey_600),
                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side),), rendererDataList, bgColor)
                    }

                    model?.button?.let { button ->
                        RendererBuilder.addButton(ZButtonItemData(
                            null,
                            -2,
                            -2,
                            button.type,
                            button.size,
                            TextData(button.text ?: "", null, null),
                            null,
                            button.suffixIcon,
                            button.clickAction?.also {
                                // The button keeps the model's own click action, but its
                                // actionIdentifier is overwritten with 7 on that object. A button
                                // without a click action gets none.
                                it.actionIdentifier = 7
                            },
                            null,
                            null,
                            null,
                            null,
                            ResourceHelper.getColor(R.color.sushi_color_red),
                            layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_macro)), rendererDataList, bgColor)
                    }

                    return null
                }

                "RES_FOOTER" -> {
                    // RES_FOOTER needs a title: with a null model or title, textData is null and
                    // the non-null cast below throws before any footer row is added.
                    val textData: ZTextViewItemData? = model?.title?.let { title ->
                        ZTextViewItemData(
                            null,
                            TextData(title.text, null, TextSizeData("medium", "200")),
                            android.R.attr.textColorPrimary,
                            layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_between_large, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)) }

                    rendererDataList.add(ZTextViewItemRendererData(textData as ZTextViewItemData))

                    model?.description?.let {
                        rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                            null,
                            TextData(it.text, null, TextSizeData("medium", "200")),
                            android.R.attr.textColorSecondary,
                            layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_between_large, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))))
                    }


                    // The footer button ignores any click action on the model and always carries a
                    // new action with identifier 3.
                    model?.button?.let { buttonData -> rendererDataList.add(ZButtonItemRendererData(ZButtonItemData(
                        null,
                        -2,
                        -2,
                        buttonData.type,
                        buttonData.size,
                        TextData(buttonData.text ?: "", null, null),
                        buttonData.prefixIcon,
                        buttonData.suffixIcon,
                        ActionItemData(actionIdentifier = 3),
                        null,
                        buttonData.bgColor,
                        null,
                        null,
                        ResourceHelper.getColor(R.color.sushi_color_red),
                        layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))))
                    }

                    return null
                }

                "RES_DETAILS" -> {
                    // The when is used as an expression: RES_DETAILS and the else branch each
                    // yield an optional title item, which the trailing let adds through
                    // RendererBuilder. RES_DETAILS upper-cases the title with the default locale
                    // and uses static grey 300; other types use a regular 300 title in the primary
                    // theme colour.
                    model?.title?.let { title ->
                        ZTextViewItemData(
                            text = TextData(title.text?.uppercase(Locale.getDefault()), null, TextSizeData("medium", "200")),
                            staticColor = ResourceHelper.getColor(R.color.sushi_grey_300),
                            layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_page_side, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))
                    }
                }
                else -> {
                    model?.title?.let {
                        ZTextViewItemData(
                            null,
                            TextData(it.text, null, TextSizeData("regular", "300")),
                            android.R.attr.textColorPrimary,
                            layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_base, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))
                    }
                }
            }?.let {
                    RendererBuilder.addTextView(it, rendererDataList)
            }

            // These description and button rows are shared by RES_DETAILS and every other type
            // that does not return early. Here the button keeps the model's own click action
            // untouched, unlike the RES_FOOTER and RES_CYTANIA branches.
            model?.description?.let {
                RendererBuilder.addTextView(ZTextViewItemData(
                    null,
                    TextData(it.text, null, TextSizeData("medium", "200")),
                    android.R.attr.textColorSecondary,
                    layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_mini, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)), rendererDataList)
            }

            model?.button?.let {
                RendererBuilder.addButton(ZButtonItemData(
                    null,
                    -2,
                    -2,
                    it.type,
                    it.size,
                    TextData(it.text ?: "", null, null),
                    it.prefixIcon,
                    it.suffixIcon,
                    it.clickAction,
                    null,
                    it.bgColor,
                    null,
                    null,
                    ResourceHelper.getColor(R.color.sushi_color_red),
                    layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)), rendererDataList)
            }

            return null
        }

        /**
         * Appends a secondary-colour title row, then for each entry a title row and a description
         * row, each only when its text is non-null. RES_DETAILS uses theme colour attributes and
         * between-large spacing before entry titles. Other types use static grey 700 and grey 500
         * with micro spacing in that position.
         */
        fun curateTitleDescriptionList(model: RestaurantTitleDescriptionListModel?, rendererDataList: ArrayList<UniversalRvData>, restaurantSectionModel: RestaurantSectionModel): UniversalRvData? {
            model?.title?.let {
                rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                    null,
                    TextData(it.text, null, TextSizeData("medium", "200")),
                    android.R.attr.textColorSecondary,
                    layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_between_large, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))))
            }

            when (restaurantSectionModel.sectionType) {
                "RES_DETAILS" -> {
                    model?.data?.forEach {
                        if (it.title?.text != null) {
                            rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                                null,
                                TextData(it.title?.text, null, TextSizeData("medium", "300")),
                                android.R.attr.textColorPrimary,
                                layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_between_large, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))))
                        }

                        if (it.description?.text != null) {
                            rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                                null,
                                TextData(it.description?.text, null, TextSizeData("regular", "300")),
                                android.R.attr.textColorSecondary,
                                layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))))
                        }
                    }
                }

                else -> {
                    model?.data?.forEach {
                        if (it.title?.text != null) {
                            rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                                text = TextData(it.title?.text, null, TextSizeData("medium", "300")),
                                staticColor = ResourceHelper.getColor(R.color.sushi_grey_700),
                                layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_micro, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))))
                        }

                        if (it.description?.text != null) {
                            rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(
                                text = TextData(it.description?.text, null, TextSizeData("medium", "200")),
                                staticColor = ResourceHelper.getColor(R.color.sushi_grey_500),
                                layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))))
                        }
                    }
                }
            }

            return null
        }

        fun curateTitleSubtitleButton(data: RestaurantSectionSingleItemData<TitleSubtitleButtonData>?): UniversalRvData {
            return TitleSubtitleButtonRendererData(data?.data, LayoutConfigData(marginEnd = R.dimen.sushi_spacing_extra, marginTop = R.dimen.sushi_spacing_page_side, marginBottom = R.dimen.sushi_spacing_page_side))
        }

        /**
         * The title row is always added, with null text when data or its title is null and grey
         * 400 when the title has no colour of its own. Each alert item then becomes its own row.
         */
        fun curateTitleSubtitleImageAlert(data: TitleSubtitleImageAlertData?, rendererDataList: ArrayList<UniversalRvData>): UniversalRvData? {
            RendererBuilder.addTextView(ZTextViewItemData(
                    text = TextData(
                        data?.title?.text,
                        data?.title?.color ?: ColorData("grey", "400", null, null),
                        TextSizeData("medium", "200")),
                    layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side),), rendererDataList)

            data?.data?.forEach {
                rendererDataList.add(TitleSubtitleButtonAltertRendererData(it))
            }

            return null
        }

        /**
         * Only RES_EVENTS produces a row, with a null payload when data is null; other types add
         * nothing, and every path returns null.
         */
        fun curateEvents(data: RestaurantSectionSingleItemData<RestaurantEventItemData>?, rendererDataList: ArrayList<UniversalRvData>, restaurantSectionModel: RestaurantSectionModel): UniversalRvData? {
            when (restaurantSectionModel.sectionType) {
                "RES_EVENTS" -> {
                    rendererDataList.add(RestaurantEventItemRendererData(data?.data))
                }
            }
            return null
        }

        /**
         * Adds a spacing row after the items: a separator of the given type, shown only with
         * showDivider, whose top and bottom spacing are the given dimension resources.
         */
        fun addSpacingData(rendererDataList: ArrayList<UniversalRvData>,
                           seperatorType: Int,
                           showDivider: Boolean,
                           topSpacingRes: Int,
                           bottomSpacingRes: Int) {
            // Hiding uses View.INVISIBLE rather than GONE, so the row keeps its layout space and
            // the top and bottom offsets still separate the items when no divider is drawn. The
            // spacing resources are resolved to pixel offsets at call time.
            rendererDataList.add(
                ResSeperatorData(
                    visiblity = if (showDivider) android.view.View.VISIBLE else android.view.View.INVISIBLE,
                    spacingConfiguration = com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorDataCompanionGetSpacingConfigurationClosure(
                        0, 0,
                        ResourceHelper.getDimensionPixelOffset(topSpacingRes),
                        ResourceHelper.getDimensionPixelOffset(bottomSpacingRes)
                    )
                )
            )
        }

        /**
         * Adds a separator of the given type after the items, heightRes being its thickness
         * dimension; as addSeperatorDataCustom with no colour resource.
         */
        fun addSeparatorData(rendererDataList: ArrayList<UniversalRvData>,
                             seperatorType: Int,
                             showStroke: Boolean = false,
                             showDivider: Boolean = true,
                             heightRes: Int = R.dimen.sushi_spacing_pico) =
            addSeperatorDataCustom(rendererDataList, seperatorType, showStroke, showDivider, null, heightRes)

        /**
         * Appends one ResSeperatorData that receives the flags, the optional colour resource, the
         * thickness dimension and the separator type positionally, plus a new spacing
         * configuration instance on every call. curateReviewSection uses it between reviews with
         * type 0, a stroke and no divider.
         */
        fun addSeperatorDataCustom(rendererDataList: ArrayList<UniversalRvData>,
                                   seperatorType: Int,
                                   showStroke: Boolean = false,
                                   showDivider: Boolean = true,
                                   resId: Int? = null,
                                   seperator: Int = R.dimen.sushi_spacing_pico) {

            val spacingConfiguration = RestaurantSectionItemsCuratorCompanionAddSeperatorDataCustomSpacingConfigurationClosure()
            rendererDataList.add(
                ResSeperatorData(
                showStroke, showDivider, resId, seperator, seperatorType, spacingConfiguration))
        }
    }
}
