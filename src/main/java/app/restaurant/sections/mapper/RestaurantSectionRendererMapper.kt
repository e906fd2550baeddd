/*
 * Converts one restaurant page section into items for a recycler-style list built from
 * UniversalRvData. createRendererData picks a branch from the section item type string and casts
 * sectionData to the model that branch expects. Some branches return one item, some append any
 * number of items straight into the caller's rendererDataList and return null, and a few do both.
 * The bookmark, rating and review branches also read or write the shared RestaurantMetaDataHolder
 * and the restaurant meta data, using Int.MIN_VALUE as the "no value" marker. hasUserReview and
 * getRestaurantImageMenuData are helpers used by the rating, review, tag and image-menu branches.
 */
package app.restaurant.sections.mapper

import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.application.zomato.newRestaurant.models.data.v14.TextMenuItem
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemData
import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantVideoData
import com.application.zomato.newRestaurant.models.data.v14.ReviewSectionItemData
import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.library.zomato.ordering.data.ResTabsHeaderData
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.CFTDetailsData
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonListData
import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType4ExtraData
import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddPhotoSectionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddressSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantIconLabelListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMenuSectionModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionListModel
import com.application.zomato.newRestaurant.models.data.v14.ResturantSectionTagPillsData
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleImageAlertData
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleModel
import com.application.zomato.newRestaurant.models.models_v14.ResStatusDetailsData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ResStatusDetailsRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantAddressCardRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.CoreFeaturesGridModel
import com.library.zomato.ordering.restaurant.data.DeepLinkGridDataModel
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuType
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.restaurant.config.SnippetConfig
import app.utils.ResourceHelper
import app.utils.CollectionUtils

/**
 * Has no instance state, and all work happens in companion functions. Every call depends only on
 * its arguments and on whatever it mutates in them.
 */
class RestaurantSectionRendererMapper {
    companion object {
        /**
         * The result is whatever the matched branch put in universalRvData. A null result does not
         * mean failure: many branches deliver their output only by appending to rendererDataList.
         * The type string picks the branch, and sectionData is cast with as? in most branches, so
         * a model of the wrong class usually gives empty or null output rather than an exception.
         * source and selectedTabType only change the header, image menu and tabs header branches.
         */
        fun createRendererData(
            type: String,
            sectionData: BaseRestaurantSectionItemData,
            restaurantMetaDataHolder: RestaurantMetaDataHolder?,
            restaurant: NewRestaurant?,
            restaurantSectionModel: RestaurantSectionModel,
            rendererDataList: ArrayList<UniversalRvData>,
            sectionModelList: List<RestaurantSectionModel>?,
            source: String,
            selectedTabType: String?
        ): UniversalRvData? {
            // Stays null unless a branch assigns it. Branches written as a bare curator call, such
            // as the snippet list or text menu branches, discard the curator's return value, so
            // their output must come through rendererDataList.
            var universalRvData: UniversalRvData? = null
            // A type that matches no branch falls through with no side effects and the method
            // returns null.
            when (type) {
                // The second argument is false only for restaurant curation, or for OBP curation
                // while the review tab is selected. For example, source "CURATION_SOURCE_OBP" with
                // the review tab id gives false, while the same source with any other tab gives
                // true. A sectionData that is not a RestaurantHeaderData still yields a renderer,
                // built from RestaurantInfoData(null).
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER.type -> universalRvData =
                    RestaurantBasicInfoRendererData(
                        RestaurantInfoData(sectionData as? RestaurantHeaderData),
                        !(source == "CURATION_SOURCE_RESTAURANT" || (source == "CURATION_SOURCE_OBP" && selectedTabType == TabEnum.TAB_TYPE_REVIEW.id))
                    )

                // Besides returning the info bar, this branch records the bookmark count in the
                // holder so other code using the holder can read it.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HORIZONTAL_ICON_LIST.type -> {
                    val iconListModel =
                        sectionData as? RestaurantSectionMultipleItemData<*>
                    // Only buttons whose type equals UserActionButton.TYPE_BOOKMARK are inspected.
                    // If several match, the last one's count overwrites the earlier ones.
                    iconListModel?.data?.let { buttonData ->
                        for (btn in buttonData as Iterable<UserActionButton>) {
                            // contentEquals on a nullable type gives null for a button without a
                            // type, and `== true` turns that into a skip.
                            if (btn.type?.contentEquals(UserActionButton.TYPE_BOOKMARK) == true) {
                                val bookmarkData = btn.data as? BookmarkUserActionButtonData
                                // A bookmark button whose data is not
                                // BookmarkUserActionButtonData, or has no count, stores
                                // Int.MIN_VALUE, the same "unknown" marker used for rating below.
                                restaurantMetaDataHolder?.bookmarkCount = bookmarkData?.count ?: Int.MIN_VALUE
                            }
                        }
                    }
                    // The whole button list, bookmark included, goes into the bar. If sectionData
                    // is not a multiple-item model, the list is null and the bar is built with
                    // null.
                    universalRvData = ItemResInfoBarData(iconListModel?.data as List<UserActionButton>?)
                }

                // The address card is built only when the address is non-empty and darkKitchen is
                // explicitly false. A null darkKitchen makes `== false` fail, so for example
                // address "X" with darkKitchen null yields no card and the method returns null.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CONTACT_MAP.type -> {
                    // The section data supplies only the images and buttons. The address itself
                    // comes from the restaurant's location below, so a missing restaurant means no
                    // card even when section data exists.
                    val contactData = sectionData as? RestaurantSectionSingleItemData<*>
                    val locationModel =
                        restaurant?.metaData?.location
                    if (!locationModel?.address.isNullOrEmpty() && locationModel?.darkKitchen == false) {
                        universalRvData = RestaurantAddressCardRendererData(
                            RestaurantAddressSectionItemData(
                                locationModel,
                                (contactData?.data as RestaurantAddressSectionItemData?)?.images,
                                (contactData?.data as RestaurantAddressSectionItemData?)?.buttons
                            )
                        )
                    }
                }

                // Builds a fixed outline, medium, full-width button whose text and prefix icon
                // come from the model. A sectionData of another class still produces the button,
                // with null text.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ADD_PHOTO.type -> {
                    val photoButtonModel =
                        sectionData as? RestaurantAddPhotoSectionButtonModel
                    // widthType -1 and heightType -2 are the values of
                    // ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, which the other button
                    // branches pass by name.
                    universalRvData = ZButtonItemRendererData(
                        ZButtonItemData(
                            text = TextData(text = photoButtonModel?.buttonData?.text),
                            widthType = -1,
                            heightType = -2,
                            buttonType = "outline",
                            buttonDimension = "medium",
                            isFullWidth = true,
                            prefixIcon = photoButtonModel?.buttonData?.prefixIcon,
                            suffixIcon = null,
                            fontTextColour = null,
                            staticColor = ResourceHelper.getColor(R.color.color_white),
                            staticStrokeColor = ResourceHelper.getColor(R.color.sushi_black),
                            layoutConfigData = LayoutConfigData(
                                0,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            ),
                            action = ActionItemData(null, null, 2)
                        )
                    )
                }

                // Returns null from the whole method, appending nothing, when the button data or
                // the section's sectionType is missing. Section types other than the three handled
                // below leave the result null.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_BUTTON_DEEPLINK.type -> {
                    val deepLinkButtonModel =
                        sectionData as? RestaurantSectionSingleItemData<*>
                    // The cast has no `?`. A non-null data object of another class throws
                    // ClassCastException instead of reaching the null check.
                    val buttonData =
                        deepLinkButtonModel?.data as DeepLinkButtonData?
                    if (buttonData == null) return null
                    // The elvis return exits createRendererData itself, not just the when. A
                    // section with no sectionType therefore never gets a button.
                    when (restaurantSectionModel.sectionType ?: return null) {
                        "RES_IMAGE_MENU" -> {
                            // Unlike the dining details button, this one spans the full width,
                            // forces black text, uses the grey 050 colour from the sushi palette
                            // and carries the OPEN_O2_MENU identifier. Those choices are the only
                            // way the three variants differ in identity.
                            universalRvData = ZButtonItemRendererData(
                                ZButtonItemData(
                                    identifier = ZButtonItemDataIdentifier.OPEN_O2_MENU,
                                    widthType = ViewGroup.LayoutParams.MATCH_PARENT,
                                    heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    text = TextData(buttonData.text),
                                    buttonType = buttonData.type,
                                    prefixIcon = buttonData.prefixIcon,
                                    buttonDimension = buttonData.size,
                                    suffixIcon = buttonData.suffixIcon,
                                    action = buttonData.clickAction,
                                    fontTextColour = ColorData("black", null),
                                    staticColor = ResourceHelper.getColor(R.color.sushi_grey_050),
                                    layoutConfigData = LayoutConfigData(
                                        0,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_page_side,
                                        0,
                                        0,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_page_side
                                    ),
                                    gravity = Gravity.CENTER_VERTICAL or Gravity.START
                                )
                            )
                        }

                        "RES_DINING_DETAILS" -> {
                            // Wraps its content in both directions, uses the theme grey 050 colour
                            // and puts sushi_spacing_extra in the third spacing slot where the
                            // image menu button uses page side spacing. No text colour is set
                            // here.
                            universalRvData = ZButtonItemRendererData(
                                ZButtonItemData(
                                    text = TextData(buttonData.text),
                                    buttonDimension = buttonData.size,
                                    buttonType = buttonData.type,
                                    prefixIcon = buttonData.prefixIcon,
                                    suffixIcon = buttonData.suffixIcon,
                                    staticColor = ResourceHelper.getColor(R.color.theme_grey_050),
                                    widthType = LinearLayout.LayoutParams.WRAP_CONTENT,
                                    heightType = LinearLayout.LayoutParams.WRAP_CONTENT,
                                    gravity = Gravity.CENTER_VERTICAL or Gravity.START,
                                    layoutConfigData = LayoutConfigData(
                                        0,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_page_side,
                                        0,
                                        0,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_page_side
                                    ),
                                    action = buttonData.clickAction
                                )
                            )
                        }

                        "RES_CONTACT" -> {
                            // Passes only four LayoutConfigData values, so the remaining slots
                            // take that class's defaults. The text colour comes from the server's
                            // colorData. Width is MATCH_PARENT while isFullWidth is false.
                            universalRvData = ZButtonItemRendererData(
                                ZButtonItemData(
                                    layoutConfigData = LayoutConfigData(
                                        0,
                                        R.dimen.sushi_spacing_base,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_page_side
                                    ),
                                    text = TextData(buttonData.text),
                                    buttonDimension = buttonData.size,
                                    widthType = LinearLayout.LayoutParams.MATCH_PARENT,
                                    heightType = LinearLayout.LayoutParams.WRAP_CONTENT,
                                    buttonType = buttonData.type,
                                    staticColor = ResourceHelper.getColor(R.color.sushi_white),
                                    suffixIcon = buttonData.suffixIcon,
                                    action = buttonData.clickAction,
                                    prefixIcon = buttonData.prefixIcon,
                                    fontTextColour = buttonData.colorData,
                                    gravity = Gravity.START,
                                    isFullWidth = false
                                )
                            )
                        }
                    }
                }

                // Output depends on source. OBP appends menu thumbnails, restaurant curation
                // appends one horizontal row, and any other source adds nothing. Neither path sets
                // the return value.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU.type -> {
                    val imageList = sectionData as? RestaurantSectionMultipleItemData<*>
                    // The let block ends in null, so universalRvData is null here even after
                    // thumbnails are appended. If the section has no data, nothing is appended.
                    if (source == "CURATION_SOURCE_OBP") {
                        universalRvData =
                            imageList?.data?.let { menuTypeList ->
                                val menuThumbList: MutableList<MenuThumbData> =
                                    ArrayList(1)
                                (menuTypeList as List<RestaurantMenuType>?)?.let { menuTypes ->
                                    menuThumbList.addAll(getRestaurantImageMenuData(menuTypes))
                                }
                                // Each MenuThumbData is itself a list item and is appended
                                // individually, one per menu type that has menus, in input order.
                                rendererDataList.addAll(menuThumbList)
                                null
                            }
                    } else if (source == "CURATION_SOURCE_RESTAURANT") {
                        // Every menu section becomes one ImageTextSnippetDataType4, and all of
                        // them go into a single horizontal row.
                        val menuSectionItemList: MutableList<UniversalRvData> =
                            ArrayList()
                        // Elements are cast with `as`, without `?`, so each one must be a non-null
                        // RestaurantMenuSectionModel. The `!!` cannot fail here, because let only
                        // runs on non-null data.
                        imageList?.data?.let { ilist ->
                            (ilist as Iterable<RestaurantMenuSectionModel?>?)!!.forEachIndexed { position, item ->
                                val menuSectionModel =
                                    item as RestaurantMenuSectionModel
                                // Only the first menu container is used. Further containers in the
                                // same section are ignored.
                                val menuContainer =
                                    menuSectionModel.menuContainers?.getOrNull(0)
                                val restaurantMenu = menuContainer?.restaurantMenu
                                val menuLink = restaurantMenu?.url
                                // The image is set only when a first container exists and its menu
                                // has a url. Otherwise the snippet shows only its texts.
                                val menuImage =
                                    if (menuSectionModel.menuContainers != null && menuLink != null) ImageData(
                                        menuLink
                                    ) else null
                                // Label and subtitle become TextData only when present, so an
                                // absent field stays null rather than becoming an empty text.
                                val title =
                                    if (menuSectionModel.label != null) TextData(menuSectionModel.label) else null
                                val subtitle =
                                    if (menuSectionModel.subtitle != null) TextData(menuSectionModel.subtitle) else null

                                // The index from forEachIndexed is stored with
                                // SnippetConfig.typeTwo in the extra data, so the third section
                                // carries position 2.
                                menuSectionItemList.add(
                                    ImageTextSnippetDataType4(
                                        menuImage,
                                        title,
                                        subtitle,
                                        null,
                                        ImageTextSnippetType4ExtraData(
                                            position,
                                            SnippetConfig.typeTwo
                                        ),
                                        null,
                                        null
                                    )
                                )
                            }
                        }
                        // Appended even when the section had no data, in which case the row holds
                        // an empty list.
                        rendererDataList.add(HorizontalRvData(menuSectionItemList, null))
                    }
                }

                // All five snippet-style types share one curator that appends to rendererDataList.
                // sectionType is asserted with `!!`, so any of these sections without a
                // sectionType throws NullPointerException. The curator's return value is not used.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_SIMILAR_RES_LIST.type, BaseRestaurantSectionItemData.SectionItemTypes.DETAILS_BELOW_CARDS_LIST.type, BaseRestaurantSectionItemData.SectionItemTypes.TYPE_GENERIC_SNIPPET_ITEM_TYPE.type, BaseRestaurantSectionItemData.SectionItemTypes.DETAILS_ON_CARDS_LIST.type, BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TOP_SNIPPETS.type -> RestaurantSectionItemsCurator.curateSnippetResponse(
                    sectionData as? RestaurantSectionSingleItemData<RestaurantSnippetResponseDataWrapper>,
                    rendererDataList,
                    restaurantSectionModel.sectionType!!
                )

                // Each grid model becomes a RestaurantCoreFeatureItemData built from the title
                // text, subtitle text, image, type and deep link, with null and true in the fifth
                // and sixth positions.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DEEPLINK_GRID.type -> {
                    val deepLinkGridModel =
                        sectionData as? CoreFeaturesGridModel
                    val coreFeaturesGridList: MutableList<RestaurantCoreFeatureItemData> =
                        ArrayList()
                    (deepLinkGridModel?.data as? Iterable<DeepLinkGridDataModel>)?.forEach {
                        coreFeaturesGridList.add(
                            RestaurantCoreFeatureItemData(
                                it.title?.text,
                                it.subtitle?.text,
                                it.image,
                                it.type,
                                null,
                                true,
                                it.deepLink
                            )
                        )
                    }
                    // Copied into a fresh ArrayList before wrapping, so later changes to the local
                    // list would not reach the row. An empty grid still appends an empty row.
                    rendererDataList.add(HorizontalRvData(ArrayList(coreFeaturesGridList)))
                }

                // Records the rating in the holder, stamps the review flag onto the data object,
                // and returns a rating renderer even when the data is null.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RATING_RESET.type -> {
                    val ratingData = sectionData as? RestaurantSectionSingleItemData<*>
                    // Computed from the restaurant's meta data, not from the section. A null
                    // restaurant reads as "not reviewed".
                    val hasUserReview = hasUserReview(restaurant?.metaData)
                    val ratingResetDataHolder =
                        ratingData?.data as RestaurantRatingResetData?
                    restaurantMetaDataHolder?.rating =
                        (ratingData?.data as RestaurantRatingResetData?)?.rating ?: Int.MIN_VALUE
                    // Mutates the section's own data object, so the flag stays on it for anyone
                    // else holding that object.
                    ratingResetDataHolder?.isReviewed = hasUserReview
                    universalRvData = RestaurantRatingRendererData(ratingResetDataHolder)
                }

                // Appends up to two text rows per item: the title in medium font at weight 400
                // with the primary text colour, and the subtitle in regular font at weight 300
                // with the secondary colour. With two items, the first having only a title and the
                // second both, three rows are appended. An item with neither adds nothing.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_LIST.type -> {
                    val titleSubtitleList =
                        (sectionData as? RestaurantSectionMultipleItemData<*>)?.data as Iterable<TitleSubtitleModel>?
                    if (titleSubtitleList != null) {
                        for (titleSubtitleListItemData in titleSubtitleList) {
                            // A title object whose text is null is skipped the same way as a
                            // missing title.
                            if (titleSubtitleListItemData.title?.text != null) {
                                rendererDataList.add(
                                    ZTextViewItemRendererData(
                                        ZTextViewItemData(
                                            null,
                                            TextData(
                                                text = titleSubtitleListItemData.title?.text,
                                                font = TextSizeData("medium", "400")
                                            ),
                                            android.R.attr.textColorPrimary,
                                            layoutConfigData = LayoutConfigData(
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                R.dimen.sushi_spacing_page_side
                                            )
                                        )
                                    )
                                )
                            }
                            // The subtitle row carries micro spacing in its first layout slot and
                            // page side spacing in its last two. The title row has only the last
                            // slot set.
                            if (titleSubtitleListItemData.subtitle?.text != null) {
                                rendererDataList.add(
                                    ZTextViewItemRendererData(
                                        ZTextViewItemData(
                                            null,
                                            TextData(
                                                text = titleSubtitleListItemData.subtitle?.text,
                                                font = TextSizeData("regular", "300")
                                            ),
                                            android.R.attr.textColorSecondary,
                                            layoutConfigData = LayoutConfigData(
                                                R.dimen.sushi_spacing_micro,
                                                0,
                                                0,
                                                0,
                                                0,
                                                R.dimen.sushi_spacing_page_side,
                                                R.dimen.sushi_spacing_page_side
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                // Whatever curateDailyMenu returns is appended in bulk, and the method result
                // stays null. A missing or mismatched model is passed as null.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DAILY_MENU_ITEMS_LIST.type -> {
                    // The cast of data below has no `?`, so non-null data of another class throws.
                    val dailyMenu = sectionData as? RestaurantSectionSingleItemData<*>
                    rendererDataList.addAll(
                        RestaurantSectionItemsCurator.curateDailyMenu(
                            dailyMenu?.data as DailyMenuItem?,
                            true
                        )
                    )
                }

                // Appends text menu rows through the curator. Nothing is returned to the caller.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TEXT_MENU_ITEMS_LIST.type -> RestaurantSectionItemsCurator.curateTextMenuList(
                    sectionData as? RestaurantSectionMultipleItemData<TextMenuItem>,
                    rendererDataList
                )

                // Paragraph output is returned, not appended. The section model is passed so the
                // curator can read section-level fields.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_PARAGRAPH.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateParagraph(
                        sectionData as? ParagraphData,
                        restaurantSectionModel
                    )

                // Returns whatever curateDeeplinkButtons builds from the button list model.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateDeeplinkButtons(sectionData as? DeepLinkButtonListData)

                // Icon label, title description, CFT, event and post sections all append through
                // their curators and leave the result null.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ICON_LABEL_LIST.type -> RestaurantSectionItemsCurator.curateIconLabelList(
                    sectionData as? RestaurantIconLabelListModel,
                    rendererDataList
                )

                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_DESCRIPTION_LIST.type -> RestaurantSectionItemsCurator.curateTitleDescriptionList(
                    sectionData as? RestaurantTitleDescriptionListModel,
                    rendererDataList,
                    restaurantSectionModel
                )

                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_DESCRIPTION_BUTTON.type -> RestaurantSectionItemsCurator.curateTitleDescriptionButton(
                    sectionData as? RestaurantTitleDescriptionButtonModel,
                    rendererDataList,
                    restaurantSectionModel
                )

                // The title, subtitle and phone type is rendered from FunctionBookingData, and its
                // result is returned.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_PHONE.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateFunctionBooking(sectionData as? FunctionBookingData)

                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CFT_DETAILS.type -> RestaurantSectionItemsCurator.curateCftDetails(
                    sectionData as? CFTDetailsData,
                    rendererDataList
                )

                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_TAGS_DATE_IMAGE.type -> RestaurantSectionItemsCurator.curateEvents(
                    sectionData as? RestaurantSectionSingleItemData<RestaurantEventItemData>,
                    rendererDataList,
                    restaurantSectionModel
                )

                BaseRestaurantSectionItemData.SectionItemTypes.TITLE_TAGS_DATE.type -> RestaurantSectionItemsCurator.curatePostsSection(
                    sectionData as? RestaurantSectionSingleItemData<RestaurantPostItemData>,
                    rendererDataList,
                    restaurantSectionModel
                )

                // Inactive and active order actions use separate models and separate curators, and
                // both return their item.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ORDER_ITEM_ACTION_INACTIVE.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateInactiveOrder(sectionData as? InActiveStateOrderData)

                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ORDER_ITEM_ACTION_ACTIVE.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateActiveOrder(
                        sectionData as? ActiveStateOrderData
                    )

                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_ACTION_BUTTON.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateTitleSubtitleButton(sectionData as? RestaurantSectionSingleItemData<TitleSubtitleButtonData>)

                // Receives both the list and the holder and also returns an item. The caller can
                // get output both ways from this branch.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ACTION_CARD.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateActionCard(
                        sectionData as? BaseActionCardData,
                        rendererDataList,
                        restaurantMetaDataHolder,
                        restaurantSectionModel.sectionType
                    )

                // Passes sectionData uncast, leaving any type checking to the curator.
                BaseRestaurantSectionItemData.SectionItemTypes.TITLE_TAGS_LIST.type -> RestaurantSectionItemsCurator.curatePostItem(
                    sectionData,
                    rendererDataList
                )

                // Table booking returns its item. The boolean argument is fixed to true here.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_DATE_SLOTS.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateTableBookingItem(
                        sectionData as? RestaurantSectionSingleItemData<TableBookingItemData>,
                        true
                    )

                // Built directly without a curator. A wrong model class gives a renderer holding
                // null.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_BG_IMAGE.type ->
                    universalRvData = ResStatusDetailsRendererData(
                        sectionData as? ResStatusDetailsData
                    )

                // Image alert rows are appended to the list, and nothing is returned.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST.type -> RestaurantSectionItemsCurator.curateTitleSubtitleImageAlert(
                    sectionData as? TitleSubtitleImageAlertData,
                    rendererDataList
                )

                // The restaurant id comes from the holder, so it is null when no holder is passed.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_VIDEO_HORIZONTAL_LIST.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateVideoHorizontalList(
                        sectionData as? RestaurantSectionMultipleItemData<RestaurantVideoData>,
                        restaurantMetaDataHolder?.resId
                    )

                // Three review-related types share one curator. It gets the full section list, the
                // holder and the current review flag computed from meta data.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_REVIEW_DETAILS.type, BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RATING_META_DETAILS.type, BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HIGHLIGHTED_REVIEWS.type -> RestaurantSectionItemsCurator.curateReviewSection(
                    sectionData as? RestaurantSectionSingleItemData<ReviewSectionItemData>,
                    rendererDataList,
                    restaurantMetaDataHolder,
                    sectionModelList,
                    hasUserReview(restaurant?.metaData)
                )

                // Returns the upcoming booking item built from the booking section data.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_UPCOMING_BOOKING_ITEM.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateBookingSection(sectionData as? RestaurantSectionSingleItemData<RestaurantSectionBookingItemData>)

                // Tag pills get the section type and the same review flag as the review branch.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TAGS_PILLS.type -> RestaurantSectionItemsCurator.curateTagPills(
                    sectionData as? ResturantSectionTagPillsData,
                    restaurantSectionModel.sectionType,
                    rendererDataList,
                    hasUserReview(restaurant?.metaData)
                )

                // Multi-rating rows are appended to the list, and nothing is returned.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_MULTI_RATING.type -> RestaurantSectionItemsCurator.curateRatings(
                    sectionData as? RestaurantSectionMultipleItemData<RestaurantMultiRatingData>,
                    rendererDataList
                )

                // The selected tab is passed so the curator can tell which tab header is active.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_PAGE_HEADER.type -> RestaurantSectionItemsCurator.curateTabsHeader(
                    sectionData as? RestaurantSectionSingleItemData<ResTabsHeaderData>,
                    rendererDataList,
                    selectedTabType
                )

                // Gets the list to append to and also returns an item, like the action card
                // branch.
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DINING_DETAILS.type -> universalRvData =
                    RestaurantSectionItemsCurator.curateDiningDetails(
                        sectionData as? RestaurantSectionSingleItemData<*>,
                        rendererDataList
                    )
            }
            // Null for unknown types, for append-only branches, and for branches whose conditions
            // were not met.
            return universalRvData
        }

        /**
         * True only when userReviewId is present, is not Int.MIN_VALUE and is not 0. For example,
         * null becomes MIN_VALUE and gives false, 0 gives false, and 123 gives true. A real id
         * equal to Int.MIN_VALUE would also read as no review.
         */
        fun hasUserReview(restaurantMetaData: RestaurantMetaData?): Boolean {
            return (restaurantMetaData?.userReviewId
                ?: Int.MIN_VALUE) != Int.MIN_VALUE && restaurantMetaData?.userReviewId != 0
        }

        // Builds one thumbnail entry per menu type that has menus
        private fun getRestaurantImageMenuData(menuTypes: List<RestaurantMenuType>): ArrayList<MenuThumbData> {
            // The result can be empty. It holds at most one entry per menu type, in input order.
            val menuThumbList = ArrayList<MenuThumbData>(1)
            // Returns the empty list when CollectionUtils.isEmpty reports no menu types.
            if (!CollectionUtils.isEmpty(menuTypes)) {
                for (menuType in menuTypes) {
                    // Menu types whose menus CollectionUtils.isEmpty reports as empty produce no
                    // entry.
                    if (!CollectionUtils.isEmpty(menuType.menus)) {
                        val size = menuType.menus.size
                        val thumbUrls = ArrayList<String>(size)
                        val menuUrls = ArrayList<String>(size)
                        val labels = ArrayList<String>(size)
                        // Builds three parallel lists, one element per menu, repeating the type's
                        // label each time. For a type with 3 menus, thumbUrls, menuUrls and labels
                        // each end with 3 elements, and all labels are the same.
                        for (restaurantMenu in menuType.menus) {
                            thumbUrls.add(restaurantMenu.thmubUrl)
                            menuUrls.add(restaurantMenu.url)
                            labels.add(menuType.label)
                        }
                        // The menu urls and labels go to MenuThumbData as arrays, while the
                        // thumbnail urls stay a list.
                        val menuUrlArray = menuUrls.toTypedArray()
                        val labelArray = labels.toTypedArray()
                        // thumbUrls gets one element per menu, so this holds whenever the menus
                        // check above passed.
                        if (!CollectionUtils.isEmpty(thumbUrls)) {
                            val menuThumbData = MenuThumbData(menuType.label, thumbUrls, menuUrlArray, labelArray)
                            // Every entry is marked for bottom padding, with no exception for the
                            // last one.
                            menuThumbData.setBottomPadding(true)
                            menuThumbList.add(menuThumbData)
                        }
                    }
                }
            }
            // Thumbnails from all menu types are flattened into a list that the OBP branch appends
            // item by item.
            return menuThumbList
        }
    }
}
