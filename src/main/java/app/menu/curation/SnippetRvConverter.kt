/*
 * Turns a list of snippet responses into the flat list of row models that a RecyclerView adapter
 * draws, and builds the renderer lists that draw those rows. convertSnippetList handles each
 * SnippetResponseData in input order and places its rows between an optional top separator row and
 * an optional bottom separator row. List snippets become a title row, then either a horizontal or
 * overlay rail or flat grid items, then an optional bottom button; other known data types are
 * added as they are or wrapped first. Three helpers size card text against a per-card width taken
 * from the screen width. applyPreviousOrder marks a menu item tree from a previous order, and the
 * two factory methods create new renderer instances on every call.
 */
package app.menu.curation

import android.text.TextUtils

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelperCompanionConvertSnippetListToClosure1x15
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelperCompanionConvertSnippetListToClosure1x8x1
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelperCompanionConvertSnippetListToClosure1x9x1
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2Items
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.getFloatFromResource
import com.zomato.ui.lib.utils.getMaxLineCount
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import app.menucart.rv.delegates.AdsIdentifierDelegate
import app.menucart.rv.delegates.DeliveryMenuHeaderDelegate
import app.menucart.rv.delegates.DishFilterSearchVR
import app.menucart.rv.delegates.HeroRailDelegate
import app.menucart.rv.delegates.MenuBrandingDelegate
import app.menucart.rv.delegates.MenuCarouselRailDelegate
import app.menucart.rv.delegates.MenuCategoryHeaderDelegate
import app.menucart.rv.delegates.MenuExpandableCategoryHeaderDelegate
import app.menucart.rv.delegates.MenuExpandableHeaderDelegate
import app.menucart.rv.delegates.MenuFilterSearchDelegate
import app.menucart.rv.delegates.MenuHeaderDelegate
import app.menucart.rv.delegates.MenuItemNoImageDelegate
import app.menucart.rv.delegates.MenuItemWithCarouselDelegate
import app.menucart.rv.delegates.MenuItemWithImageDelegate
import app.menucart.rv.delegates.MenuPromoDelegate
import app.menucart.rv.delegates.MenuPromoV2Delegate
import app.menucart.rv.delegates.MenuRecommendedItemDelegate
import app.menucart.rv.delegates.MenuReviewDelegate
import app.menucart.rv.delegates.MenuTabInfoDelegate
import app.menucart.rv.delegates.PreviousOrderRailDelegate
import app.menucart.rv.delegates.PromoTicketDelegate
import app.menucart.rv.delegates.RefreshMenuShimmerDelegate
import app.menucart.rv.delegates.RetryOverlayDelegate
import app.menucart.rv.delegates.SearchBarPresenter
import app.menucart.rv.delegates.TakeawayOnMenuDelegate
import app.menu.items.MenuItemCardRenderer
import app.cart.rv.CartItemRenderer
import app.ui.rv.snippets.CarouselGalleryDelegate
import app.ui.rv.snippets.HorizontalListActionDelegate
import app.ui.rv.snippets.ImageTextType2Delegate
import app.ui.rv.snippets.ImageTextType3Delegate
import app.ui.rv.snippets.ImageTextType6Renderer
import app.ui.rv.snippets.ImageTextType7Renderer
import app.ui.rv.snippets.ImageTextType8Delegate
import app.ui.rv.snippets.ImageTextType9Delegate
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.rv.snippets.ImageTextType11Delegate
import app.ui.rv.snippets.ImageTextType12Delegate
import app.ui.rv.snippets.ImageTextType14Delegate
import app.ui.rv.snippets.ImageTextType15Delegate
import app.ui.rv.snippets.ImageTextType16Delegate
import app.ui.rv.snippets.ImageTextType17Delegate
import app.ui.rv.snippets.ImageTextType18Delegate
import app.ui.rv.snippets.ImageTextType19Delegate
import app.ui.rv.snippets.ImageTextType20Delegate
import app.ui.rv.snippets.ImageTextType21Renderer
import app.ui.rv.snippets.ImageTextType22Delegate
import app.ui.rv.snippets.ImageTextType23Delegate
import app.ui.rv.snippets.ImageTextType24Delegate
import app.ui.rv.snippets.ImageTextType25Delegate
import app.ui.rv.snippets.ImageTextType26Delegate
import app.ui.rv.snippets.ImageTextType28Renderer
import app.ui.rv.snippets.ImageTextType30Delegate
import app.ui.rv.snippets.ImageTextType31Delegate
import app.ui.rv.snippets.ImageTextType32Renderer
import app.ui.rv.snippets.ImageTextType33Delegate
import app.ui.rv.snippets.ImageTextType34Delegate
import app.ui.rv.snippets.ImageTextType35Adapter
import app.ui.rv.snippets.ImageTextType36Adapter
import app.ui.rv.snippets.ImageTextType38Delegate
import app.ui.rv.snippets.ImageTextType39Delegate
import app.ui.rv.snippets.ImageTextType40Delegate
import app.ui.rv.snippets.ImageTextType41Delegate
import app.ui.rv.snippets.ImageTextType42Delegate
import app.ui.rv.snippets.ImageTextType43Delegate
import app.ui.rv.snippets.SimpleRestaurantCardType1Renderer
import app.ui.rv.snippets.TagLayoutType1Adapter
import app.ui.rv.snippets.TagLayoutType3Delegate
import app.ui.rv.snippets.TextType2Delegate
import app.ui.rv.snippets.TitleRvRenderer
import app.ui.rv.snippets.V2ImageTextType1Renderer
import app.ui.rv.snippets.V2ImageTextType10Delegate
import app.ui.rv.snippets.V2ImageTextType19Delegate
import app.ui.rv.snippets.V2ImageTextType32Delegate
import app.video.showcase.VideoShowcaseViewRenderer
import app.ui.rv.snippets.ZButtonAdapter
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.ui.rv.snippets.ticker.BottomImageSubtitleRenderer
import app.ui.accordion.type5.AccordionType5Adapter
import app.ui.organisms.vallavo.VallaVoType2Renderer
import app.snippet.snackbar.type2.view.SnackbarSnippetAdapter as SnackbarType2Renderer
import snippet.textbutton.type2.delegate.TextButtonType2Delegate as TextButtonType2Renderer
import snippet.textbutton.type2.TextButtonType2ViewHolder
import video.snippet.VideoTextSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import java.lang.ref.WeakReference
import ui.viewpager.type1.Type1Delegate as ViewPagerType1Renderer
import f.b.b.a.a.a.g0.viewpagertype2.ViewPagerType2Delegate as ViewPagerType2Renderer
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.HorizontalListRenderer
import app.rv.holders.HorizontalOverlayRenderer
import app.ui.rv.data.ErrorType1Data
import app.ui.snippet.listener.TitleHolder
import app.ui.snippet.listener.VisibleCardsHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.kit.core.contract.common.rvitem.RvItemData as GridItemHolder
import app.ui.recycler.decor.LayoutConfigHolder as SpanLayoutConfigHolder
import app.items.ActionButtonDelegate
import app.items.SeparatorDelegate
import app.shimmer.ShimmerCardDelegate
import app.ui.EmptyStateIcons
import app.search.autosuggest.mapping.SnippetRvCurator
import app.trackSnippetData
import app.util.OrderPreferences
import app.utils.ResourceHelper
import app.restaurant.corefeatures.RestaurantCoreFeatureDelegate
import app.restaurant.corefeatures.BasicInfoSnippetRenderer
import app.crystal.rv.delegates.EmptySpaceSnippet
import welvetro.actionbar.ActionItemsBarDelegate
import app.welvetro.WelveTroDelegate

/**
 * Has no state of its own, and every entry point is in the companion object. Rows from
 * convertSnippetList can only be drawn if the adapter holds renderers for their types. The lists
 * from createSnippetRenderers and createMenuCartRenderers supply those renderers, so a new row
 * type added here usually needs a matching renderer added there.
 */
class SnippetRvConverter {

    companion object {
        /**
         * Returns a new list on every call and never returns null. A null snippetList gives an
         * empty list. The result keeps the input order: each snippet adds its top separator, then
         * its body rows, then its bottom separator, before the next snippet starts. filterInfo is
         * accepted but not read in this body. Item objects taken from the responses are changed in
         * place (span config, background color, visible cards, min lines, spacing), so the
         * caller's response objects are no longer as they came from the server after a call.
         */
        fun convertSnippetList(
                snippetList: List<SnippetResponseData>?,
                filterInfo: SearchData.FilterInfo? = null
        ): ArrayList<UniversalRvData> {
            // The single output list. Every branch below appends to it, and SnippetRvCurator's
            // helpers get it as well, so rows are added strictly in the order the branches run.
            val list = ArrayList<UniversalRvData>()
            // snippetType is read from layoutData and is only used inside the
            // SnippetItemListResponse branch. Other data types are chosen by their runtime class
            // alone.
            snippetList?.forEach { data ->
                val snippetData = data.snippetData
                val snippetType = data.layoutData?.snippetType
                // Tracking runs for every snippet before any type check, including snippets whose
                // data matches no branch below and so adds no body rows.
                trackSnippetData(snippetData)
                // The separator comes from the response config, not from the snippet data. It is
                // added even when the body then adds nothing, for example when the data type is
                // not handled or the list has a null itemList.
                data.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { list.add(it) }
                // Kotlin's when takes the first matching branch in the order written. A data
                // object that is a SnippetItemListResponse is always handled by the list branch,
                // even if it also matches a later type.
                when (snippetData) {
                    is SnippetItemListResponse<*> -> {
                        (data.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { item ->
                            val visibleCardsHolder = item as? VisibleCardsHolder
                            // Runs for every list snippet before the snippetType switch, so every
                            // branch below sees visibleCards already set. Items that do not
                            // implement VisibleCardsHolder are skipped, and a null visibleCards
                            // leaves each item's value unchanged. For example, a layout value of 2
                            // becomes 2.0f on each holder.
                            data.layoutData?.visibleCards?.toFloat()?.let { visibleCardsHolder?.visibleCards = it }
                        }
                        // Only these string values get special handling. Any other snippetType,
                        // including null, takes the generic else path.
                        when (snippetType) {
                            "image_text_snippet_type_19", "media_snippet_type_1" ->
                                SnippetRvCurator.addMediaGallery(snippetData, data, list)
                            "ticker_snippet_type_1" -> {
                                // Keeps only ResBottomContainer items and drops the rest. If
                                // itemList is null, tickerList is null and the renderer data gets
                                // null instead of an empty list.
                                val tickerList = snippetData.itemList?.filterIsInstance(ResBottomContainer::class.java)
                                // One row carries the whole ticker; the items are not added as
                                // separate rows.
                                list.add(BottomImageSubtitleRendererData(tickerList))
                            }
                            "image_text_snippet_type_36" -> {
                                // Keeps only type 36 items and drops any other item type without
                                // notice.
                                val type36List = ArrayList<ImageTextSnippetDataType36>()
                                snippetData.itemList?.forEach { item ->
                                    (item as? ImageTextSnippetDataType36)?.let { type36List.add(it) }
                                }
                                // Unlike the generic path, this title row is added even when the
                                // title text and image are empty. Letter spacing is 0 when
                                // letterSpacingDisabled is true; otherwise it comes from a dimen
                                // resource. A null or false flag gives the resource value.
                                list.add(TitleRvData(snippetData.titleData, snippetData.subtitleData, null,
                                        snippetData.rightButton, snippetData.titleImage,
                                        letterSpacing = if (snippetData.letterSpacingDisabled == true) 0f
                                        else ResourceHelper.getFloatValue(R.dimen.letter_spacing_2),
                                        visibleLD = null,
                                        verticalSubtitles = snippetData.verticalSubtitles))
                                // All type 36 cards go into one row placed after the title row. An
                                // empty type36List still adds this row.
                                list.add(ImageTextSnippetDataType36Item(type36List))
                            }
                            "info_rail_type_2" -> {
                                // Keeps only VallaVoType2 items, and no title row is added for
                                // this type.
                                val vallaVoList = ArrayList<VallaVoType2>()
                                snippetData.itemList?.forEach { item ->
                                    (item as? VallaVoType2)?.let { vallaVoList.add(it) }
                                }
                                // The snippet's bgColor goes in as it is. The white-background
                                // check in the generic path does not apply here.
                                list.add(VallaVoType2Items(snippetData.bgColor, vallaVoList))
                            }
                            "multi_line_text_snippet_type_1" ->
                                SnippetRvCurator.addMultilineTextItems(snippetData, list)
                            "tag_layout_type_1" -> {
                                // Tags are copied only when itemList is an ArrayList at runtime.
                                // Any other list type, or null, leaves tagList empty, and the tag
                                // row below is still added.
                                val tagList = ArrayList<TagLayoutItemDataType1>()
                                (snippetData.itemList as? ArrayList<*>)?.let { tagList.addAll(it.filterIsInstance<TagLayoutItemDataType1>()) }
                                list.add(TitleRvData(snippetData.titleData, snippetData.subtitleData, null,
                                        snippetData.rightButton, snippetData.titleImage,
                                        letterSpacing = if (snippetData.letterSpacingDisabled == true) 0f
                                        else ResourceHelper.getFloatValue(R.dimen.letter_spacing_2),
                                        visibleLD = null,
                                        verticalSubtitles = snippetData.verticalSubtitles))
                                // The title row above always comes first, then one row holding
                                // every tag.
                                list.add(TagLayoutDataType1(tagList))
                            }
                            else -> {
                                // Generic path: the rows are an optional title row, then either
                                // flat grid items or one rail row, then an optional bottom button,
                                // all in that order.
                                val layoutData = data.layoutData
                                val bgColor = snippetData.bgColor
                                // Each item that accepts it gets a span config built from the
                                // layout data and the snippet's background color. Items that do
                                // not implement these holder types are left as they are. A null
                                // layoutData or a null bgColor skips that assignment for every
                                // item.
                                snippetData.itemList?.forEach { item ->
                                    if (layoutData != null) {
                                        (item as? SpanLayoutConfigHolder)?.spanLayoutConfig =
                                                SpanLayoutConfig.fromLayoutData(layoutData)
                                    }
                                    if (bgColor != null) {
                                        (item as? BackgroundColorItem)?.bgColor = bgColor
                                    }
                                }
                                // If itemList is null, this snippet adds no title, no rail and no
                                // button. Its separators are still added.
                                val itemList = snippetData.itemList
                                if (itemList != null) {
                                    // The same LiveData instance is later set on the list action
                                    // and passed to the title row, which links the two. Without a
                                    // list action no LiveData is made, and the title row gets
                                    // null.
                                    val visibleLD = if (snippetData.listAction != null) MutableLiveData<Boolean>() else null
                                    // A white background is not applied to the rail
                                    val rowBgColor = if ("white".equals(snippetData.bgColor?.type, true)) null
                                    else snippetData.bgColor
                                    // A title row is added only when there is a title text or a
                                    // title image URL. An empty string counts the same as null.
                                    if (!TextUtils.isEmpty(snippetData.titleData?.text)
                                            || !TextUtils.isEmpty(snippetData.titleImage?.url)) {
                                        list.add(TitleRvData(snippetData.titleData, snippetData.subtitleData, rowBgColor,
                                                snippetData.rightButton, snippetData.titleImage,
                                                letterSpacing = if (snippetData.letterSpacingDisabled == true) 0f
                                                else ResourceHelper.getFloatValue(R.dimen.letter_spacing_2),
                                                visibleLD = visibleLD,
                                                verticalSubtitles = snippetData.verticalSubtitles))
                                    }
                                    // Grid items are added one by one to the top-level list
                                    // instead of inside a rail row. Any other layoutType,
                                    // including null, builds a rail.
                                    if (data.layoutData?.layoutType == "grid") {
                                        // Every grid item that implements GridItemHolder is
                                        // flagged before the type check, including items that are
                                        // later skipped as dismissed.
                                        itemList.forEach { item ->
                                            (item as? GridItemHolder)?.isGridItem = true
                                            when (item) {
                                                is ImageTextSnippetDataType24 -> {
                                                    // A type 24 banner with a null id is always added.
                                                    // One whose id is in the dismissed set read from
                                                    // OrderPreferences is left out of the list entirely.
                                                    val id = item.id
                                                    // Snippets whose id is stored as hidden are skipped
                                                    if (id == null || !OrderPreferences.getDismissedBanners().contains(id)) {
                                                        list.add(item)
                                                    }
                                                }
                                                is V2ImageTextSnippetDataType19 -> {
                                                    // These three fields are set on the item itself only
                                                    // when it sits in a grid. The same type inside a
                                                    // rail keeps the values it arrived with.
                                                    item.bottomTagRadiusEqualToHeight = true
                                                    item.bottomTagMultiTagViewTagType = 2
                                                    item.titlePaddingLayoutConfigData =
                                                            LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base)
                                                    list.add(item)
                                                }
                                                else -> list.add(item)
                                            }
                                        }
                                    } else {
                                        // The rail gets a copy of itemList, so appending the list
                                        // action below does not change the snippet's own itemList.
                                        val horizontalList = ArrayList(itemList)
                                        val listAction = snippetData.listAction
                                        if (listAction != null) {
                                            // Gives the list action the same LiveData as the title
                                            // row, then puts the action at the end of the rail.
                                            snippetData.listAction?.visibleLD = visibleLD
                                            horizontalList.add(listAction)
                                        }
                                        // Runs only when the first item is type 3. The measurement
                                        // covers every item, and any item that is not type 3
                                        // counts as an empty string. The method is called again
                                        // for each item, so every type 3 card gets the same
                                        // result. The cast to MutableList assumes itemList is
                                        // mutable at runtime.
                                        if (itemList.getOrNull(0) is ImageTextSnippetDataType3) {
                                            itemList.forEach { item ->
                                                (item as? ImageTextSnippetDataType3)?.subtitleMinLines =
                                                        calculateSubtitleMinLines(itemList as MutableList<UniversalRvData>)
                                                (item as? ImageTextSnippetDataType3)?.titleMinLines =
                                                        calculateTitleMinLines(itemList)
                                            }
                                        }
                                        // Same pattern for type 41, but only the title min lines
                                        // are set. Measurement uses the type 3 items-per-screen
                                        // dimen inside calculateTitleMinLines.
                                        if (itemList.getOrNull(0) is ImageTextSnippetDataType41) {
                                            itemList.forEach { item ->
                                                (item as? ImageTextSnippetDataType41)?.titleMinLines =
                                                        calculateTitleMinLines(itemList as MutableList<UniversalRvData>)
                                            }
                                        }
                                        // Here the count is computed once and then given to every
                                        // type 42 card. Cards of other types in the same rail are
                                        // left as they are.
                                        if (itemList.getOrNull(0) is ImageTextSnippetDataType42) {
                                            val subtitleMinLines =
                                                    calculateType42MinLines(itemList as MutableList<UniversalRvData>)
                                            itemList.forEach { item ->
                                                (item as? ImageTextSnippetDataType42)?.subtitleMinLines = subtitleMinLines
                                            }
                                        }
                                        // Decided by the first original item only, before the list
                                        // action is appended. An empty itemList gives true,
                                        // because getOrNull(0) returns null.
                                        val isFirstNotV2Type1 = itemList.getOrNull(0) !is V2ImageTextSnippetDataType1
                                        val bgLayout = snippetData.bgLayout
                                        // If the snippet has a bgLayout, the rail becomes an
                                        // overlay rail; otherwise it is a plain horizontal rail.
                                        // Both use the copied list and the rowBgColor with white
                                        // removed.
                                        if (bgLayout != null) {
                                            list.add(HorizontalOverlayRvData(bgLayout, horizontalList, rowBgColor))
                                        } else {
                                            list.add(HorizontalRvData(horizontalList, rowBgColor, null, null,
                                                    isFirstNotV2Type1))
                                        }
                                    }
                                    // The button needs both a non-null bottomButton and non-empty
                                    // text. It is added after the grid items or the rail, and
                                    // never when itemList is null.
                                    if (snippetData.bottomButton != null
                                            && !TextUtils.isEmpty(snippetData.bottomButton?.text)) {
                                        // Type 38 gets -2 as width and all other snippet types get
                                        // -1. Height is -2 in every case.
                                        val width = if (snippetType == "image_text_snippet_type_38") -2 else -1
                                        val height = -2
                                        // Missing fields fall back to "solid", "large" and an
                                        // empty text. The text fallback cannot take effect here,
                                        // because empty text was already rejected above.
                                        val type = snippetData.bottomButton?.type ?: "solid"
                                        val size = snippetData.bottomButton?.size ?: "large"
                                        val text = snippetData.bottomButton?.text ?: ""
                                        val textData = TextData(text, null, null)
                                        val clickAction = snippetData.bottomButton?.clickAction
                                        // The color always comes from this red resource and does
                                        // not use any color on the response button.
                                        val color = ResourceHelper.getColor(R.color.sushi_red_400)
                                        val prefixIcon = snippetData.bottomButton?.prefixIcon
                                        val suffixIcon = snippetData.bottomButton?.suffixIcon
                                        // Type 38 uses zero-sized first dimensions with small
                                        // paddings. v2 type 1 gets margins only when the button
                                        // type is one of ZButton.BUTTON_TYPES; otherwise it, and
                                        // every other type, gets an empty LayoutConfigData.
                                        val layoutConfigData = if (snippetType == "image_text_snippet_type_38") {
                                            LayoutConfigData(R.dimen.dimen_0, R.dimen.dimen_0,
                                                    paddingStart = R.dimen.sushi_spacing_macro,
                                                    paddingEnd = R.dimen.sushi_spacing_macro,
                                                    paddingTop = R.dimen.sushi_spacing_micro,
                                                    paddingBottom = R.dimen.sushi_spacing_base)
                                        } else if (snippetType == "v2_image_text_snippet_type_1"
                                                && ZButton.BUTTON_TYPES.contains(snippetData.bottomButton?.type)) {
                                            LayoutConfigData(marginEnd = R.dimen.size_20,
                                                    marginTop = R.dimen.dimen_10,
                                                    marginBottom = R.dimen.dimen_10)
                                        } else {
                                            LayoutConfigData()
                                        }
                                        // The button is rebuilt from separate fields instead of
                                        // reusing the response object, so any field of
                                        // bottomButton not copied here does not reach the
                                        // renderer.
                                        val buttonItemData = ZButtonItemData(null, width, height, type, size, textData,
                                                prefixIcon, suffixIcon, clickAction, null, null, null, null, color,
                                                layoutConfigData = layoutConfigData)
                                        val buttonRendererData = ZButtonItemRendererData(buttonItemData, rowBgColor)
                                        // Copies tracking data from the response button onto the
                                        // new renderer data, which has none of its own.
                                        snippetData.bottomButton?.let { buttonRendererData.extractAndSaveBaseTrackingData(it) }
                                        list.add(buttonRendererData)
                                    }
                                }
                            }
                        }
                    }
                    is TextButtonSnippetDataType2 -> list.add(snippetData)
                    is AccordionSnippetDataType5 -> list.add(snippetData)
                    is ImageTextSnippetDataType20 -> {
                        // A new spacing configuration object is created on every conversion and
                        // overwrites any value already on the snippet.
                        snippetData.spacingConfiguration = MenuRvListHelperCompanionConvertSnippetListToClosure1x8x1()
                        list.add(snippetData)
                    }
                    is VideoTextSnippetDataType2 -> {
                        snippetData.spacingConfiguration = MenuRvListHelperCompanionConvertSnippetListToClosure1x9x1()
                        list.add(snippetData)
                    }
                    is ImageTextSnippetDataType12 -> list.add(snippetData)
                    is VideoTextSnippetDataType1 -> {
                        // Type 1 video data is not added directly. Its fields are copied with
                        // setFrom into showcase data, and only that showcase object is added.
                        val showcaseData = ZVideoShowcaseSnippetData()
                        showcaseData.setFrom(snippetData)
                        list.add(showcaseData)
                    }
                    is ViewPagerSnippetType1Data -> list.add(snippetData)
                    is ViewPagerSnippetType2Data -> list.add(snippetData)
                    is SimpleRestaurantCardType1 -> list.add(snippetData)
                    is TagLayoutItemDataType3 -> list.add(snippetData)
                    is ImageTextSnippetDataType28 -> list.add(snippetData)
                    is ErrorType1Data -> {
                        // The image is always replaced with the shared empty-state icon, whatever
                        // image the response carried.
                        snippetData.image = EmptyStateIcons.somethingWentWrongIcon
                        list.add(ErrorType1Renderer.ErrorType1RVData(snippetData))
                    }
                    is SectionHeaderData -> list.add(SectionHeaderVR.Data(snippetData))
                    is ActionSnippetType2Data -> {
                        // Without buttonData this snippet adds no row at all, only its separators.
                        val buttonData = snippetData.buttonData
                        if (buttonData != null) {
                            val textData = TextData(buttonData.text ?: "", null, null)
                            // Falls back to an empty text and to the color ColorData("red", "400")
                            // when the response leaves these out. Width and height are -1 and -2.
                            val color = buttonData.color ?: ColorData("red", "400")
                            val buttonItemData = ZButtonItemData(null, -1, -2, buttonData.type, buttonData.size,
                                    textData, buttonData.prefixIcon, buttonData.suffixIcon, buttonData.clickAction,
                                    null, color, null)
                            val buttonRendererData = ZButtonItemRendererData(buttonItemData)
                            // Unlike the generic bottom button, tracking data is copied from the
                            // whole snippet, not from the button.
                            buttonRendererData.extractAndSaveBaseTrackingData(snippetData)
                            list.add(buttonRendererData)
                        }
                    }
                    is ActionSnippetType1Data -> {
                        val imageUrl = snippetData.image?.url
                        val title = snippetData.title?.text
                        // A deeplink is taken only when the click action's data is
                        // DeeplinkActionData. Any other action type, or no action, leaves the
                        // deeplink null, and the row is added anyway.
                        val deeplinkData = snippetData.clickAction?.actionData as? DeeplinkActionData
                        val deeplink = deeplinkData?.url
                        val subtitle = snippetData.subtitle?.text
                        val actionButtonData = ActionButtonData(imageUrl, null, title, deeplink, null, null, null,
                                subtitle = subtitle)
                        actionButtonData.extractAndSaveBaseTrackingData(snippetData)
                        list.add(actionButtonData)
                    }
                    is TextSnippetType1Data -> {
                        // Only titleData is used, with the theme's primary text color attribute.
                        val zTextData = ZTextData.create(25, snippetData.titleData)
                        val textViewItemData = ZTextViewItemData(zTextData, null, android.R.attr.textColorPrimary)
                        list.add(ZTextViewItemRendererData(textViewItemData))
                    }
                    is TextSnippetType2Data -> list.add(snippetData)
                    is AutoSuggestData.RecommendedSearchData -> list.add(RecommendedSearchViewRendererData(snippetData))
                    is VideoTextSnippetDataType3 -> {
                        // Up to three rows, in the order title, video, description. Each one is
                        // added independently, so a snippet with only a description gives one text
                        // row.
                        if (!TextUtils.isEmpty(snippetData.title?.text)) {
                            list.add(TitleRvData(snippetData.title, null, null,
                                    letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)))
                        }
                        // Video rows always get rounded corners and a black thumbnail background.
                        val video = snippetData.video
                        if (video != null) {
                            val videoData = VideoAllControlsType1Data(video)
                            videoData.makeCornersRounded = true
                            videoData.thumbBackgroundColor = ResourceHelper.getColor(R.color.sushi_black)
                            list.add(videoData)
                        }
                        // The description uses the theme's secondary text color attribute.
                        if (!TextUtils.isEmpty(snippetData.description?.text)) {
                            val zTextData = ZTextData.create(13, snippetData.description)
                            val textViewItemData = ZTextViewItemData(zTextData, null, android.R.attr.textColorSecondary)
                            list.add(ZTextViewItemRendererData(textViewItemData))
                        }
                    }
                    is SnackbarSnippetDataType2 -> {
                        // Like types 20 and video type 2, the spacing configuration is replaced
                        // with a new object each time.
                        snippetData.spacingConfiguration = MenuRvListHelperCompanionConvertSnippetListToClosure1x15()
                        list.add(snippetData)
                    }
                    is ImageTextSnippetDataType13 -> list.add(snippetData)
                }
                // Added after every body branch, including when the data type matched no branch.
                data.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { list.add(it) }
            }
            // The list may mix wrapper data, converted data and the response objects themselves,
            // so the same object can appear in both the response and this list.
            return list
        }

        // Returns Int.MIN_VALUE when the font cannot be loaded
        fun calculateSubtitleMinLines(titleImageList: List<UniversalRvData>,
                                      itemPerPageDimen: Int = R.dimen.items_per_screen_image_text_type_3): Int {
            // Measures subtitle texts only. Any entry that is not type 3, or has a null subtitle,
            // adds an empty string, which keeps the text list the same length as the input.
            val subtitleList = mutableListOf<String>()
            titleImageList.forEach {
                subtitleList.add((it as? ImageTextSnippetDataType3)?.subtitleData?.text ?: "")
            }
            // The name aside, this holds the screen width from ViewUtils as a float and serves as
            // the total width that is split between cards.
            val currentVisibleCards = ViewUtils.getScreenWidth().toFloat()
            val horizontalPaddingDimen = R.dimen.sushi_spacing_page_side
            val horizontalPadding = ResourceHelper.getDimension(horizontalPaddingDimen)
            val visibleCardsForCalculation = getFloatFromResource(ResourceHelper.context, itemPerPageDimen)
            // Per-card width is the screen width minus page padding on both sides, divided by the
            // items per screen from the dimen, then truncated. For example, 1080 and 48 with 2.5
            // cards gives (1080 - 96) / 2.5 = 393.6, which becomes 393.
            val width = ((currentVisibleCards - 2 * horizontalPadding) / visibleCardsForCalculation).toInt()
            val padding = ResourceHelper.getDimension(horizontalPaddingDimen)
            // Equals two page paddings, since both terms read the same dimen. This value, not the
            // single padding, is passed as the space to subtract from each card.
            val padding2 = ResourceHelper.getDimension(horizontalPaddingDimen) + padding
            val typeFace = ResourcesCompat.getFont(ResourceHelper.context, R.font.okra_regular)
            // startFrom is Int.MIN_VALUE and the text size comes from a dimen. A caller that sets
            // min lines gets Int.MIN_VALUE back when the font fails to load, because the result is
            // assigned without a check.
            if (typeFace != null) {
                return getMaxLineCount(
                        context = ResourceHelper.context,
                        textList = subtitleList,
                        startFrom = Int.MIN_VALUE,
                        horizontalSpaceToSubtract = padding2,
                        typeFace = typeFace,
                        textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                        maxWidthLimit = width.toFloat())
            }
            return Int.MIN_VALUE
        }

        /**
         * Same width split as the subtitle helper, with the type 42 items-per-screen dimen, a
         * medium font and a larger text size dimen. Entries that are not type 42 add empty
         * strings.
         */
        fun calculateType42MinLines(titleImageList: List<UniversalRvData>): Int {
            val subtitleList = mutableListOf<String>()
            titleImageList.forEach {
                subtitleList.add((it as? ImageTextSnippetDataType42)?.subtitleData?.text ?: "")
            }
            val currentVisibleCards = ViewUtils.getScreenWidth().toFloat()
            val horizontalPaddingDimen = R.dimen.sushi_spacing_page_side
            val horizontalPadding = ResourceHelper.getDimension(horizontalPaddingDimen)
            val visibleCardsForCalculation = getFloatFromResource(ResourceHelper.context,
                    R.dimen.items_per_screen_image_text_type_42)
            val width = ((currentVisibleCards - 2 * horizontalPadding) / visibleCardsForCalculation).toInt()
            // The space subtracted from each card is the image width plus three page paddings. For
            // example, an image of 200 and a padding of 48 give 200 + 48 + 48 + 48 = 344.
            val imageWidth = ResourceHelper.getDimension(R.dimen.snippet_type_42_image_width)
            val padding1 = (imageWidth + ResourceHelper.getDimension(horizontalPaddingDimen))
            val padding2 = (padding1 + ResourceHelper.getDimension(horizontalPaddingDimen))
            val padding3 = (padding2 + ResourceHelper.getDimension(horizontalPaddingDimen))
            val typeFace = ResourcesCompat.getFont(ResourceHelper.context, R.font.okra_medium)
            if (typeFace != null) {
                return getMaxLineCount(
                        context = ResourceHelper.context,
                        textList = subtitleList,
                        startFrom = Int.MIN_VALUE,
                        horizontalSpaceToSubtract = padding3,
                        typeFace = typeFace,
                        textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_400),
                        maxWidthLimit = width.toFloat())
            }
            return Int.MIN_VALUE
        }


        /**
         * Reads titles through TitleHolder, so it works for any card type that implements it,
         * including types 3 and 41. Non-holders add empty strings. It always uses the type 3
         * items-per-screen dimen.
         */
        fun calculateTitleMinLines(titleImageList: List<UniversalRvData>): Int {
            val titleList = mutableListOf<String>()
            titleImageList.forEach {
                // A null title text counts as an empty string, so the text list always has one
                // entry per input item.
                titleList.add((it as? TitleHolder)?.titleData?.text ?: "")
            }
            val currentVisibleCards = ViewUtils.getScreenWidth().toFloat()
            val horizontalPaddingDimen = R.dimen.sushi_spacing_page_side
            val horizontalPadding = ResourceHelper.getDimension(horizontalPaddingDimen)
            val visibleCardsForCalculation = getFloatFromResource(ResourceHelper.context,
                    R.dimen.items_per_screen_image_text_type_3)
            val width = ((currentVisibleCards - 2 * horizontalPadding) / visibleCardsForCalculation).toInt()
            // Only one page padding is subtracted here, fewer than in the subtitle (two) and type
            // 42 (three image plus padding) helpers.
            val horizontalSpaceToSubtract = ResourceHelper.getDimension(horizontalPaddingDimen)
            val typeFace = ResourcesCompat.getFont(ResourceHelper.context, R.font.okra_medium)
            if (typeFace != null) {
                return getMaxLineCount(
                        context = ResourceHelper.context,
                        textList = titleList,
                        startFrom = Int.MIN_VALUE,
                        horizontalSpaceToSubtract = horizontalSpaceToSubtract,
                        typeFace = typeFace,
                        textSize = ResourceHelper.getDimension(R.dimen.sushi_textsize_300),
                        maxWidthLimit = width.toFloat())
            }
            return Int.MIN_VALUE
        }

        /**
         * Changes zMenuItem's tree in place and leaves porItem unchanged. It only ever sets
         * selection and quantity on matched items; unmatched menu items keep their current state
         * and are never deselected.
         */
        fun applyPreviousOrder(porItem: PreviousOrderItem, zMenuItem: ZMenuItem) {
            // Stops when either side has no groups, which is also the base case that ends the
            // recursion below.
            if (porItem.groups.isNullOrEmpty() || zMenuItem.groups.isNullOrEmpty()) {
                return
            }
            porItem.groups?.forEach { zMenuGroup ->
                val groupId = zMenuGroup.id
                // Takes the first menu group whose id equals the order group's id, ignoring case.
                // Null groups are skipped, and a group with a null id never matches. Order groups
                // with no match are skipped.
                val zMenuItemGroup = zMenuItem.groups.filterNotNull().firstOrNull { it.id?.equals(groupId, true) == true }
                if (zMenuItemGroup != null) {
                    zMenuGroup.items?.forEach { orderItem ->
                        val itemId = orderItem.id
                        // Takes the first item with a matching id, ignoring case. Duplicate ids in
                        // the menu group mean only the first one is marked.
                        val menuItem = zMenuItemGroup.items.firstOrNull { it.id.equals(itemId, true) }
                        if (menuItem != null) {
                            menuItem.isSelected = true
                            // A null quantity in the previous order becomes 1. For example, an
                            // order item with quantity 3 sets the menu item to 3, and one with
                            // null sets it to 1.
                            menuItem.quantity = orderItem.quantity ?: 1
                            // Recurses into the matched pair so nested groups (items inside items)
                            // are marked the same way. Depth is limited by how deeply the order
                            // data nests.
                            applyPreviousOrder(orderItem, menuItem)
                        }
                    }
                }
            }
        }

        /**
         * Builds the inner renderer set used inside nested rails. Every call creates new
         * instances, so each caller gets renderers that are not shared with any other list.
         */
        fun createMenuCartRenderers(
                menuRvFullInteraction: MenuRvFullInteraction,
                rvSnippetInteractionProvider: BaseSnippetInteractionProvider
        ): List<BaseScaleRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
            // Mixes renderers built on the menu interaction with renderers built on the snippet
            // interaction provider. Most take a second argument of 2, and the list contains no
            // separator or header renderers.
            return listOf(
                    DishTypeTagVR(menuRvFullInteraction),
                    MenuPromoDelegate(menuRvFullInteraction),
                    MenuPromoV2Delegate(menuRvFullInteraction),
                    RestaurantCoreFeatureDelegate(menuRvFullInteraction),
                    MenuReviewDelegate(menuRvFullInteraction),
                    HorizontalListActionDelegate(menuRvFullInteraction),
                    MenuRecommendedItemDelegate(menuRvFullInteraction, 2),
                    PromoTicketDelegate(menuRvFullInteraction),
                    V2ImageTextType1Renderer(rvSnippetInteractionProvider, 2),
                    ImageTextType20Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType34Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType3Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType18Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType19Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType6Renderer(rvSnippetInteractionProvider, 2),
                    ImageTextType7Renderer(rvSnippetInteractionProvider, 2),
                    ImageTextType8Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType10Adapter(rvSnippetInteractionProvider, 2),
                    ImageTextType32Renderer(rvSnippetInteractionProvider, 2),
                    ImageTextType39Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType9Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType11Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType17Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType2Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType21Renderer(rvSnippetInteractionProvider, 2),
                    ImageTextType22Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType23Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType25Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType33Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType41Delegate(rvSnippetInteractionProvider, 2),
                    ImageTextType42Delegate(rvSnippetInteractionProvider, 2),
                    V2ImageTextType10Delegate(rvSnippetInteractionProvider, 2))
        }

        /**
         * Builds the full top-level renderer list for the menu page from the two interaction
         * objects. Nothing is cached, so each call builds every renderer again.
         */
        fun createSnippetRenderers(
                communicator: MenuRvFullInteraction,
                snippetInteractionProvider: BaseSnippetInteractionProvider): List<BaseScaleRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
            // createMenuCartRenderers is called three times here, once for the horizontal list,
            // once for the overlay renderer and once for the carousel rail, so each gets its own
            // inner renderers. A null cast result means the video type 2 renderer gets null
            // instead of a weak reference, and the text button renderer gets null if the provider
            // does not implement its interaction type.
            return listOf(SeparatorDelegate(),
                    MenuBrandingDelegate(),
                    MenuCategoryHeaderDelegate(),
                    MenuExpandableCategoryHeaderDelegate(communicator),
                    MenuHeaderDelegate(),
                    MenuTabInfoDelegate(snippetInteractionProvider),
                    HeroRailDelegate(communicator),
                    PreviousOrderRailDelegate(communicator),
                    MenuExpandableHeaderDelegate(communicator),
                    MenuItemNoImageDelegate(communicator),
                    MenuItemWithImageDelegate(communicator),
                    MenuItemWithCarouselDelegate(communicator),
                    RetryOverlayDelegate(communicator),
                    V2ImageTextType1Renderer(snippetInteractionProvider),
                    AdsIdentifierDelegate(),
                    PromoTicketDelegate(communicator),
                    ImageTextType20Delegate(snippetInteractionProvider),
                    ImageTextType34Delegate(snippetInteractionProvider),
                    ImageTextType3Delegate(snippetInteractionProvider),
                    ImageTextType18Delegate(snippetInteractionProvider),
                    ImageTextType19Delegate(snippetInteractionProvider),
                    ImageTextType6Renderer(snippetInteractionProvider),
                    ImageTextType7Renderer(snippetInteractionProvider),
                    ImageTextType23Delegate(snippetInteractionProvider),
                    ImageTextType8Delegate(snippetInteractionProvider),
                    ImageTextType9Delegate(snippetInteractionProvider),
                    ImageTextType10Adapter(snippetInteractionProvider),
                    ImageTextType32Renderer(snippetInteractionProvider),
                    ImageTextType39Delegate(snippetInteractionProvider),
                    ImageTextType15Delegate(snippetInteractionProvider),
                    VideoShowcaseViewRenderer(snippetInteractionProvider),
                    CarouselGalleryDelegate(snippetInteractionProvider),
                    ImageTextType40Delegate(snippetInteractionProvider),
                    ImageTextType43Delegate(snippetInteractionProvider),
                    ImageTextType16Delegate(snippetInteractionProvider),
                    ImageTextType25Delegate(snippetInteractionProvider),
                    ImageTextType24Delegate(snippetInteractionProvider),
                    ImageTextType26Delegate(snippetInteractionProvider),
                    ImageTextType28Renderer(snippetInteractionProvider),
                    ImageTextType33Delegate(snippetInteractionProvider),
                    ImageTextType17Delegate(snippetInteractionProvider),
                    ErrorType1Renderer(),
                    TagLayoutType3Delegate(snippetInteractionProvider),
                    V2ImageTextType10Delegate(snippetInteractionProvider),
                    ActionItemsBarDelegate(communicator),
                    SectionHeaderVR(),
                    VideoTextSnippetType2Renderer(
                            (snippetInteractionProvider as? ZVideoTextSnippetType2.Interaction)?.let { WeakReference(it) }),
                    TitleRvRenderer(snippetInteractionProvider),
                    EmptySpaceSnippet(),
                    ImageTextType14Delegate(snippetInteractionProvider),
                    ImageTextType30Delegate(snippetInteractionProvider),
                    ShimmerCardDelegate(snippetInteractionProvider),
                    ImageTextType31Delegate(snippetInteractionProvider),
                    ImageTextType35Adapter(snippetInteractionProvider),
                    WelveTroDelegate(),
                    ImageTextType36Adapter(snippetInteractionProvider),
                    ActionButtonDelegate(snippetInteractionProvider),
                    SnackbarType2Renderer(pageSource = SnackbarPageSource.SOURCE_MENU),
                    ImageTextType38Delegate(snippetInteractionProvider),
                    ZTextViewItemDelegate(),
                    V2ImageTextType19Delegate(snippetInteractionProvider),
                    ZButtonAdapter(),
                    TextButtonType2Renderer(snippetInteractionProvider as? TextButtonType2ViewHolder.Interaction),
                    ViewPagerType1Renderer(snippetInteractionProvider),
                    ViewPagerType2Renderer(snippetInteractionProvider),
                    ImageTextType41Delegate(snippetInteractionProvider),
                    TakeawayOnMenuDelegate(communicator),
                    BasicInfoSnippetRenderer(communicator, 1, 2),
                    MenuFilterSearchDelegate(communicator),
                    DeliveryMenuHeaderDelegate(communicator),
                    DishFilterSearchVR(communicator, mutableListOf(DishTypeTagVR(communicator))),
                    MenuRecommendedItemDelegate(communicator),
                    ImageTextType42Delegate(snippetInteractionProvider),
                    TextType2Delegate(),
                    MenuItemCardRenderer(communicator, spanCount = 1),
                    HorizontalListRenderer(createMenuCartRenderers(communicator, snippetInteractionProvider)),
                    HorizontalOverlayRenderer(createMenuCartRenderers(communicator, snippetInteractionProvider).toMutableList(),
                            snippetInteractionProvider),
                    CartItemRenderer(),
                    RefreshMenuShimmerDelegate(),
                    MenuPromoV2Delegate(communicator, 0),
                    BottomImageSubtitleRenderer(snippetInteractionProvider),
                    MenuCarouselRailDelegate(communicator, createMenuCartRenderers(communicator, snippetInteractionProvider)),
                    SearchBarPresenter(communicator),
                    V2ImageTextType32Delegate(snippetInteractionProvider, alignment = TextData.ALIGNMENT.center),
                    SimpleRestaurantCardType1Renderer(snippetInteractionProvider),
                    TagLayoutType1Adapter(snippetInteractionProvider),
                    VallaVoType2Renderer(snippetInteractionProvider),
                    ImageTextType12Delegate(snippetInteractionProvider),
                    AccordionType5Adapter(snippetInteractionProvider))
        }
    }
}
