/*
 * Turns server snippet responses into one flat list of recycler-view rows. curateSnippets walks
 * the responses in order and puts each snippet between its optional top and bottom separators.
 * Each snippet is appended as it is, converted to a renderer type, or, for accordions and tabs,
 * recursed into. List responses go to addSnippetItems, which branches on snippet type and then on
 * layout type, calling the title, gallery, grid, staggered and button helpers. Nothing is kept
 * between calls: every helper appends to the list it is given, and many set a position equal to
 * that list's size just before appending, so rows must be added in display order.
 */
package app.search.autosuggest.mapping

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.source.curators.SnippetCuratorConvertSnippetListToClosure1x17
import com.library.zomato.ordering.searchv14.source.curators.SnippetCuratorGetSpacingConfigurationClosure
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.R as UiR
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.ads.admob.AdMobUtil
import com.zomato.ui.lib.data.button.ButtonAlignment
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZObviLiaViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16BottomContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvDataType1
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.ZTabularSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.buildSubtitleSpannableDefault
import com.zomato.ui.lib.utils.getLineCount
import com.zomato.ui.lib.utils.getFloatFromResource
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.getMaxLineCount
import com.zomato.ui.lib.utils.getMaxLineCountForTextData
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.zimageloader.ZImageLoader
import app.trackSnippetData
import app.analytics5.SessionManager
import app.core.json.parseMarkdown
import app.core.state.AppBridgeHolder
import app.spans.RichTextFormatter
import app.ui.EmptyStateIcons
import app.ui.rv.data.ErrorType1Data
import app.carousel.CarouselItem
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.contract.LayoutConfigHolderSpan
import app.ui.kit.core.contract.common.rvitem.RvItemData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.PositionAware
import app.ui.snippet.listener.Subtitle2Item
import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.listener.Taggable
import app.ui.snippet.listener.TitleHolder
import app.ui.snippet.listener.VisibleCardsHolder
import app.obvilia.carousel.ObviLiaItem
import app.util.OrderPreferences
import app.utils.ResourceHelper

import java.util.ArrayDeque
import java.util.Collections
import kotlin.math.max

/**
 * Curates search snippets into recycler view items.
 */
object SnippetRvCurator {

    /**
     * Appends a single TitleRvData header built from the list response's title, subtitle, right
     * button and title image. Its position is the list size before the add, which is the index the
     * header takes: with three rows already present it gets 3. Callers decide whether a title is
     * wanted, because this method adds the row even when every title field is null.
     */
    fun addTitleItem(
        snippetItemListResponse: SnippetItemListResponse<*>,
        rvItems: MutableList<UniversalRvData>,
        textBgColor: ColorData? = null,
        letterSpacing: Float? = null,
        visibleLD: LiveData<Boolean>? = null,
        titleLayoutConfigData: LayoutConfigData? = null
    ) {
        rvItems.add(
            TitleRvData(
                snippetItemListResponse.titleData,
                snippetItemListResponse.subtitleData,
                textBgColor,
                snippetItemListResponse.rightButton,
                snippetItemListResponse.titleImage,
                letterSpacing = letterSpacing
                    ?: if (snippetItemListResponse.letterSpacingDisabled == true) {
                        // An explicit letterSpacing argument wins. Otherwise letterSpacingDisabled
                        // is a nullable Boolean, so only an explicit true gives zero, while null
                        // and false both fall through to the letter_spacing_2 dimension.
                        0f
                    } else {
                        ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
                    },
                visibleLD = visibleLD,
                verticalSubtitles = snippetItemListResponse.verticalSubtitles,
                layoutConfigData = titleLayoutConfigData,
                position = rvItems.size
            )
        )
    }

    /**
     * Returns a new list, which is empty when the input is null. Recursive calls for nested
     * snippets pass only the list, so filterInfo, shouldDisableInteractions and
     * otherCurationMapper never reach children. A nested filter_info_card therefore gets a pill
     * built from null filter info, and a nested snippet of an unknown class produces no row. The
     * returned list mixes separators, converted renderer data and raw snippet data, in the order
     * they are to be shown.
     */
    fun curateSnippets(
        snippetResponseDataList: List<SnippetResponseData>?,
        filterInfo: SearchData.FilterInfo? = null,
        shouldDisableInteractions: Boolean = false,
        otherCurationMapper: ((data: Any) -> List<UniversalRvData>?)? = null
    ): ArrayList<UniversalRvData> {
        // Read once per call, and false whenever sdkDelegate is null. Only the
        // V2RestaurantCardDataType3 branch uses it.
        val shouldPreloadImages = OrderSDK.getInstance().sdkDelegate?.isGalvotroEnabled() == true
        val itemList: ArrayList<UniversalRvData> = ArrayList()
        // index counts input snippets, not output rows. It reaches addSnippetItems as the fallback
        // identifier of the collapse button, so it shifts when earlier inputs are added or
        // removed, but not when earlier snippets expand into many rows.
        snippetResponseDataList?.forEachIndexed { index, snippet ->
            val snippetData = snippet.snippetData
            val layoutData = snippet.layoutData
            // snippetType is consulted only by the list-response branch and by the
            // filter_info_card fallback; every other branch dispatches on the runtime class of
            // snippetData.
            val snippetType = layoutData?.snippetType
            // Tracking runs for every snippet before mapping, including snippets that later
            // produce no row.
            trackSnippetData(snippetData)
            // The top separator goes in first so that the position set next already counts it.
            snippet.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { itemList.add(it) }
            (snippetData as? PositionAware)?.position = itemList.size
            // Branches are tried top to bottom and the first matching class wins, so an object
            // matching two of these types always takes the earlier branch. Null snippet data
            // matches no class and goes to else.
            when (snippetData) {
                is AccordionSnippetType2Data -> {
                    // With a null items list the accordion adds nothing at all, not even its
                    // header.
                    snippetData.items?.let {
                        // Children are curated into their own list first so that their count is
                        // known before the header is built.
                        val childrenList = curateSnippets(it).toMutableList()
                        // Missing layout flags mean collapsed and not collapsible.
                        val isExpanded = snippet.layoutData?.isExpanded ?: false
                        val isCollapsible = snippet.layoutData?.isCollapsible ?: false
                        // childCount is the size of the full curated child output, so rows added
                        // by nested accordions, tabs or separators inside the children are counted
                        // too. Example: two child snippets where one has a bottom separator give
                        // childCount 3.
                        itemList.add(
                            AccordionType2Data(
                                isExpanded = isExpanded,
                                isCollapsible = isCollapsible,
                                image = snippetData.image,
                                title = ZTextData.create(36, snippetData.title),
                                subtitle = ZTextData.create(13, snippetData.subtitle),
                                bottomButton = snippetData.bottomButton,
                                childCount = childrenList.size,
                            )
                        )
                        // Children are appended whatever isExpanded says; the header only carries
                        // the flag.
                        itemList.addAll(childrenList)
                    }
                }
                is FooterSnippetType1Data -> {
                    itemList.add(snippetData)
                }
                is TimelineDataType2 -> {
                    itemList.add(snippetData)
                }
                is SnippetItemListResponse<*> -> {
                    addSnippetItems(
                        snippetType = snippetType,
                        snippetItemListResponse = snippetData,
                        snippetResponseData = snippet,
                        rvItems = itemList,
                        index = index,
                        shouldDisableInteractions = shouldDisableInteractions
                    )
                }
                is ImageTextSnippetDataType20 -> {
                    // The same page-side dimension is used for all four sides, so the argument
                    // order of the spacing closure makes no difference here.
                    val spacingConfig = R.dimen.sushi_spacing_page_side
                    snippetData.spacingConfiguration = SnippetCuratorGetSpacingConfigurationClosure(
                        spacingConfig,
                        spacingConfig,
                        spacingConfig,
                        spacingConfig
                    )
                    itemList.add(snippetData)
                }
                is VideoTextSnippetDataType2 -> {
                    // Only the bottom gets extra spacing; the other sides keep the dimen_0
                    // defaults.
                    snippetData.spacingConfiguration =
                        createSpacingConfiguration(spacingBottom = R.dimen.sushi_spacing_extra)
                    itemList.add(snippetData)
                }
                is VideoTextSnippetDataType1 -> {
                    // The showcase data copies the video snippet, and only the subtitle handling
                    // below differs between the two cases.
                    val zVideoShowcaseSnippetData = ZVideoShowcaseSnippetData()
                    zVideoShowcaseSnippetData.setFrom(snippetData)
                    // If any horizontal subtitle has a prefix image, the list is kept as
                    // structured subtitles. Otherwise the subtitles are flattened into one
                    // multi-line spannable text.
                    if (snippetData.horizontalSubtitles?.any { it.prefixImage != null } == true) {
                        zVideoShowcaseSnippetData.horizontalSubtitles =
                            snippetData.horizontalSubtitles
                    } else {
                        // Twice the base spacing, used for both padding arguments of every
                        // measurement below.
                        val horizontalPadding = ResourceHelper.dpToPx(UiR.dimen.sushi_spacing_base) * 2f
                        // If the medium typeface cannot be loaded, the subtitle is never set; null
                        // horizontalSubtitles also leave it unset.
                        ResourcesCompat.getFont(ResourceHelper.context, UiR.font.okra_medium)?.let { typeface ->
                            zVideoShowcaseSnippetData.subtitle =
                                snippetData.horizontalSubtitles?.let { subtitles ->
                                    val context = ResourceHelper.context
                                    // A queue over a copy lets the loop consume subtitles without
                                    // touching the snippet's own list.
                                    val pendingSubtitles = ArrayDeque(subtitles.toMutableList())
                                    val isEvenCount = subtitles.size % 2 == 0
                                    val lines = ArrayList<MutableList<TextData>>()
                                    pendingSubtitles.poll()?.let { lines.add(mutableListOf(it)) }
                                    if (isEvenCount) {
                                        pendingSubtitles.poll()?.let { lines[0].add(it) }
                                    }
                                    var lineIndex = 0
                                    // Subtitles are taken in pairs; a pair starts a new line when it would wrap the current one
                                    while (!pendingSubtitles.isEmpty()) {
                                        // The loop ends as soon as a full pair cannot be taken.
                                        val first = pendingSubtitles.poll() ?: break
                                        val second = pendingSubtitles.poll() ?: break
                                        // Line count of the current line with the pair appended,
                                        // measured with the same typeface and padding as the two
                                        // checks that follow.
                                        val lineCount = getMaxLineCountForTextData(context,
                                            horizontalPadding,
                                            horizontalPadding,
                                            typeface,
                                            lines[lineIndex],
                                            first,
                                            second
                                        )
                                        if (lineCount != 1 &&
                                            getMaxLineCountForTextData(context,
                                                horizontalPadding,
                                                horizontalPadding,
                                                typeface,
                                                lines[lineIndex]
                                            ) != lineCount &&
                                            getMaxLineCountForTextData(context,
                                                horizontalPadding,
                                                horizontalPadding,
                                                typeface,
                                                titleData = first,
                                                subtitleData = second
                                            ) != lineCount
                                        ) {
                                            // Whatever the parity, the whole pair becomes the new
                                            // line.
                                            if (isEvenCount) {
                                                lines.add(mutableListOf(first, second))
                                            } else {
                                                // With an odd count the whole wrapping pair also
                                                // starts the new line.
                                                lines.add(mutableListOf(first, second))
                                            }
                                            // New lines are only ever appended at the end, so
                                            // lineIndex always points at the last line.
                                            lineIndex++
                                        } else {
                                            // Otherwise both subtitles join the current line in
                                            // their original order.
                                            lines[lineIndex].add(first)
                                            lines[lineIndex].add(second)
                                        }
                                    }
                                    // Each line is built with a single-space separator, and lines
                                    // are joined by newlines with none after the last.
                                    SpannableStringBuilder().apply {
                                        lines.forEachIndexed { lineIdx, line ->
                                            append(buildSubtitleSpannableDefault(context, line, separator = " "))
                                            if (lineIdx != lines.lastIndex) {
                                                append('\n')
                                            }
                                        }
                                    }
                                }
                        }
                    }
                    // The showcase row is added in every case, whether or not a subtitle was
                    // built.
                    itemList.add(zVideoShowcaseSnippetData)
                }
                is ViewPagerSnippetType1Data -> {
                    itemList.add(snippetData)
                }
                is ViewPagerSnippetType2Data -> {
                    itemList.add(snippetData)
                }
                is ViewPagerSnippetType6Data -> {
                    itemList.add(snippetData)
                }
                is LanroMexSnippetType2Data -> {
                    itemList.add(snippetData)
                }
                is SimpleRestaurantCardType1 -> {
                    itemList.add(snippetData)
                }
                is V2RestaurantCardDataType1 -> {
                    itemList.add(snippetData)
                }
                is V2RestaurantCardDataType2 -> {
                    itemList.add(snippetData)
                }
                is V2RestaurantCardDataType3 -> {
                    // With preloading on, the card image URL is handed to ZImageLoader before the
                    // card is added. The card is added either way, and a card that is not an
                    // ImageHolder only skips the preload.
                    if (shouldPreloadImages) {
                        (snippetData as? ImageHolder)?.let {
                            ZImageLoader.loadWithScaleType(
                                it.imageData?.url,
                                7,
                                ImageView.ScaleType.FIT_CENTER,
                                null
                            )
                        }
                    }
                    itemList.add(snippetData)
                }
                is V2RestaurantCardDataType4 -> {
                    itemList.add(snippetData)
                }
                is VallaVoSnippetDataType1 -> {
                    // Rail images are numbered 0, 1, 2 and so on within the rail, independent of
                    // the card's list position. Null entries keep their slot but get no position,
                    // so later indexes still match their place in the rail.
                    snippetData.railImages?.forEachIndexed { idx, railItemsData ->
                        railItemsData?.position = idx
                    }
                    itemList.add(
                        snippetData
                    )
                }
                is ImageTextSnippetDataType28 -> {
                    itemList.add(snippetData)
                }
                is ErrorType1Data -> {
                    // Whatever image the server sent is replaced by the empty-cart icon for every
                    // ErrorType1Data.
                    snippetData.image = EmptyStateIcons.emptyCartIcon
                    itemList.add(
                        ErrorType1Renderer.ErrorType1RVData(snippetData)
                    )
                }
                is SectionHeaderData -> {
                    // identityTag is the row index the header takes, so two section headers in one
                    // list get different tags.
                    itemList.add(
                        SectionHeaderVR.Data(
                            snippetData,
                            identityTag = itemList.size
                        )
                    )
                }
                is SnippetHeaderType3 -> {
                    itemList.add(snippetData)
                }
                is TabsResponseData -> {
                    var defaultSelectedTabIndex = -1
                    val tabZRendererDataList = ArrayList<TabRendererData>()
                    // Only tabs whose snippets list is non-null get a renderer entry. Each tab's
                    // snippets are curated recursively up front, so the rows of every tab exist
                    // before one is chosen.
                    snippetData.tabs?.forEach { tabData ->
                        tabData?.snippets?.let { snippets ->
                            tabZRendererDataList.add(
                                TabRendererData().apply {
                                    titleData = tabData.titleData
                                    rvItemList = curateSnippets(snippets)
                                    endButton = tabData.rightButton
                                }
                            )
                        }
                    }
                    // With no selected tab, the first listed tab is used. Tabs without snippets
                    // are skipped when the list is built, so the index counts only listed tabs.
                    defaultSelectedTabIndex = snippetData.tabs?.filter { it?.snippets != null }
                        ?.indexOfFirst { it?.isSelected == true }?.coerceAtLeast(0) ?: 0
                    // The switch row gets a fixed color scheme and the resolved tab index.
                    itemList.add(
                        ZTvSwitchDataWithEndText(
                            tabs = tabZRendererDataList,
                            switchColorConfig = SwitchColorConfig(
                                selectedBgColor = ColorData("grey", "100"),
                                selectedTitleColor = ColorData("grey", "700"),
                                defaultBgColor = ColorData("black", null),
                                defaultTitleColor = ColorData("grey", "100"),
                                separatorColor = ColorData("white", null)
                            ),
                            selectedPosition = defaultSelectedTabIndex
                        )
                    )
                    // The selected tab's rows are appended inline right after the switch. Example:
                    // tabs [A without snippets, B, C selected] give the renderer list [B, C] and
                    // index 1, so C's rows follow the switch. With no listed tabs, getOrNull
                    // returns null and only the switch is added.
                    tabZRendererDataList.getOrNull(defaultSelectedTabIndex)
                        ?.let { tabRendererData ->
                            tabRendererData.rvItemList?.let {
                                itemList.addAll(it)
                            }
                        }
                }
                is ActionSnippetType3Data -> {
                    itemList.add(snippetData)
                }
                is ActionSnippetType2Data -> {
                    // A null buttonData adds nothing for this snippet.
                    snippetData.buttonData?.let {
                        // Button text and subtext fall back to empty strings and the color falls
                        // back to red 500. Prefix and suffix icons and the action pass through
                        // unchanged.
                        val zButtonItemData = ZButtonItemData(
                            widthType = -1,
                            heightType = -2,
                            buttonType = it.type,
                            buttonDimension = it.size,
                            text = TextData(it.text ?: "", null, null),
                            prefixIcon = it.prefixIcon,
                            suffixIcon = it.suffixIcon,
                            action = it.clickAction,
                            fontTextColour = null,
                            buttonColor = it.color
                                ?: ColorData("red", "500"),
                            strokeColor = null,
                            subtext = TextData(it.subtext ?: "")
                        )
                        // Tracking data is copied twice: from the button onto the button item, and
                        // from the snippet onto the renderer wrapper.
                        zButtonItemData.extractAndSaveBaseTrackingData(it)
                        itemList.add(
                            ZButtonItemRendererData(zButtonItemData).apply {
                                extractAndSaveBaseTrackingData(snippetData)
                            }
                        )
                    }
                }
                is ActionSnippetType1Data -> {
                    // The deeplink URL is filled only when the click action carries
                    // DeeplinkActionData; for other actions it is null, but the full clickAction
                    // is still passed.
                    itemList.add(
                        ActionButtonData(
                            snippetData.image?.url,
                            null,
                            snippetData.title?.text,
                            (snippetData.clickAction?.actionData as? DeeplinkActionData)?.url,
                            null,
                            null,
                            null,
                            clickAction = snippetData.clickAction,
                            subtitle = snippetData.subtitle?.text
                        ).apply {
                            extractAndSaveBaseTrackingData(snippetData)
                        }
                    )
                }
                is TextSnippetType1Data -> {
                    // A missing alignment gives START for both text gravity and layout gravity,
                    // for the title and the subtitle alike.
                    val title1Gravity =
                        snippetData.titleData?.alignment?.let { getGravityFromAlignment(it) } ?: Gravity.START
                    val subtitle1Gravity =
                        snippetData.subtitle1Data?.alignment?.let { getGravityFromAlignment(it) } ?: Gravity.START
                    // Only the value 1 counts as markdown.
                    val isMarkdown1 = snippetData.titleData?.isMarkdown == 1
                    val isMarkdownText: CharSequence? = if (isMarkdown1) {
                        // Markdown is parsed through the app bridge with the session context; with
                        // no bridge the markdown text is null.
                        AppBridgeHolder.bridge?.parseMarkdown(
                            snippetData.titleData?.text,
                            context = SessionManager.getInstance().context
                        )
                    } else {
                        null
                    }
                    // textPriority is 3 whenever markdown was requested and 1 otherwise, even if
                    // the bridge returned null.
                    val title1 = ZTextViewItemData(
                        ZTextData.create(
                            25,
                            snippetData.titleData,
                            markdownText = isMarkdownText,
                            textPriority = if (isMarkdown1) 3 else 1
                        ),
                        textColorAttr = android.R.attr.textColorPrimary,
                        layoutConfigData = LayoutConfigData(
                            gravity = title1Gravity,
                            layoutGravity = title1Gravity
                        )
                    )
                    // The subtitle gets macro spacing above and below, and uses the same primary
                    // text color attribute as the title.
                    val subtitle1 = ZTextViewItemData(
                        ZTextData.create(13, snippetData.subtitle1Data),
                        textColorAttr = android.R.attr.textColorPrimary,
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            marginBottom = R.dimen.sushi_spacing_macro,
                            gravity = subtitle1Gravity,
                            layoutGravity = subtitle1Gravity
                        )
                    )
                    // The background color goes in twice: converted for the snippet background and
                    // raw as bgColor.
                    itemList.add(
                        ZTextViewItemRendererData(
                            title1,
                            subtitleTextViewItemData = subtitle1,
                            snippetBgColour = snippetData.bgColor?.let { bgColor ->
                                ZColorData.Companion.create(bgColor)
                            },
                            bgColor = snippetData.bgColor,
                            id = snippetData.id,
                            comparisonHash = snippetData.comparisonHash
                        )
                    )
                }
                is TextSnippetType2Data -> {
                    itemList.add(snippetData)
                }
                is TextSnippetType5Data -> {
                    // Network text snippet types 5, 6, 7, 9 and 11 are converted to their renderer
                    // counterparts, while types 2, 3 and 4 are added as they are.
                    itemList.add(ZTextSnippetType5Data.convert(snippetData))
                }
                is TextSnippetType6Data -> {
                    itemList.add(ZTextSnippetType6Data.fromNetworkData(snippetData))
                }
                is TextSnippetType7Data -> {
                    itemList.add(ZTextSnippetType7Data.fromNetworkData(snippetData))
                }
                is TextSnippetType9Data -> {
                    itemList.add(ZTextSnippetType9Data.convert(snippetData))
                }
                is TextSnippetType11Data -> {
                    itemList.add(ZTextSnippetType11Data.fromNetworkData(snippetData))
                }
                is AutoSuggestData.RecommendedSearchData -> {
                    itemList.add(
                        RecommendedSearchViewRendererData(snippetData)
                    )
                }
                is AccordionSnippetDataType1 -> {
                    itemList.add(
                        snippetData
                    )
                }
                is VideoTextSnippetDataType3 -> {
                    // Title, video and description are each optional rows, so a snippet with none
                    // of them adds nothing.
                    if (!TextUtils.isEmpty(snippetData.title?.text)) {
                        itemList.add(
                            TitleRvData(
                                snippetData.title,
                                null,
                                null,
                                letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
                            )
                        )
                    }
                    snippetData.video?.let {
                        itemList.add(
                            VideoAllControlsType1Data(it).apply {
                                // Video rows get rounded corners and a black thumbnail background.
                                makeCornersRounded = true
                                thumbBackgroundColor =
                                    ResourceHelper.getColor(R.color.sushi_black)
                            }
                        )
                    }
                    // The description uses the secondary text color.
                    if (!TextUtils.isEmpty(snippetData.description?.text)) {
                        itemList.add(
                            ZTextViewItemRendererData(
                                ZTextViewItemData(
                                    ZTextData.create(13, snippetData.description),
                                    textColorAttr = android.R.attr.textColorSecondary
                                )
                            )
                        )
                    }
                }
                is FormSnippetDataType1 -> {
                    // Form and share snippets get page-side spacing on the left and right only.
                    itemList.add(
                        ZFormSnippetDataType1.map(snippetData).apply {
                            spacingConfiguration =
                                createSpacingConfiguration(
                                    spacingLeft = R.dimen.sushi_spacing_page_side,
                                    spacingRight = R.dimen.sushi_spacing_page_side
                                )
                        })
                }
                is ShareSnippetDataType1 -> {
                    itemList.add(
                        ZShareSnippetDataType1.fromNetworkData(snippetData).apply {
                            spacingConfiguration =
                                createSpacingConfiguration(
                                    spacingLeft = R.dimen.sushi_spacing_page_side,
                                    spacingRight = R.dimen.sushi_spacing_page_side
                                )
                        })
                }
                is TextSnippetType3Data -> {
                    itemList.add(snippetData)
                }
                is TextSnippetType4Data -> {
                    itemList.add(snippetData)
                }
                is CheckBoxModel -> {
                    itemList.add(snippetData)
                }
                is TextFieldData -> {
                    itemList.add(snippetData)
                }
                is V2ImageTextSnippetDataType15 -> {
                    itemList.add(snippetData)
                }
                is TickerSnippetType2Data -> {
                    (snippetData.tickerItems as? MutableList<TickerSnippetType2Data.TickerItemData?>)?.sortBy(SnippetCuratorConvertSnippetListToClosure1x17)
                    // Just before this, the ticker items are sorted in place, but only when the
                    // list is a MutableList at runtime; otherwise they stay in server order. The
                    // renderer gets fixed left and right image widths from dimension resources.
                    itemList.add(
                        ZTickerSnippetType2Data(
                            data = snippetData,
                            rightImageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                            leftImageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.size_48)
                        )
                    )
                }
                is AccordionSnippetDataType3 -> {
                    // Null entries are dropped, and the children are curated even when the
                    // accordion starts collapsed; the result is always stored on the accordion
                    // data.
                    val curatedExpandedSnippets =
                        curateSnippets(snippetData.data?.filterNotNull())
                    val accordionSnippetType3 = ZAccordionSnippetDataType3.fromNetworkData(
                        snippetData
                    ).apply {
                        this.curatedExpandedSnippets = curatedExpandedSnippets
                    }
                    itemList.add(accordionSnippetType3)
                    // Collapsed accordions add just their header; expanded ones also add the
                    // curated children right after it.
                    if (accordionSnippetType3.expanded) {
                        itemList.addAll(curatedExpandedSnippets)
                    }
                }
                is OrderHistorySnippetType1Data -> {
                    itemList.add(ZOrderHistorySnippetType1Data.fromOrderHistory(snippetData))
                }
                is TabularSnippetType1Data -> {
                    itemList.add(ZTabularSnippetType1Data.fromNetworkData(snippetData))
                }
                is V2ImageTextSnippetDataType32 -> {
                    itemList.add(snippetData)
                }
                is AccordionSnippetDataType5 -> {
                    itemList.add(snippetData)
                }

                else -> {
                    // The snippet type is compared ignoring case. The pill is built from
                    // filterInfo, which is null in nested calls, and it gets the index it lands
                    // at.
                    if ("filter_info_card".equals(snippetType, true)) {
                        val helper =
                            SearchResultCurator.buildPillData(filterInfo)
                        helper.position = itemList.size
                        itemList.add(
                            helper
                        )
                    } else {
                        // Any other snippet goes to the caller's mapper. With no mapper, null data
                        // or a null result, it produces no row.
                        if (snippetData != null) {
                            otherCurationMapper?.invoke(snippetData)
                                ?.let { itemList.addAll(it) }
                        }
                    }
                }
            }
            // The bottom separator is added even when the snippet itself produced no rows.
            snippet.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                itemList.add(it)
            }
        }
        return itemList
    }

    /**
     * Builds a spacing configuration from dimension resource ids, each defaulting to dimen_0. The
     * closure receives left, right, top, bottom in that order, which differs from this function's
     * parameter order, so callers here use named arguments.
     */
    fun createSpacingConfiguration(
        spacingLeft: Int = R.dimen.dimen_0,
        spacingTop: Int = R.dimen.dimen_0,
        spacingRight: Int = R.dimen.dimen_0,
        spacingBottom: Int = R.dimen.dimen_0
    ): SpacingConfiguration {
        return SnippetCuratorGetSpacingConfigurationClosure(
            spacingLeft,
            spacingRight,
            spacingTop,
            spacingBottom
        )
    }

    /**
     * Appends the list's bottom button as a full button row; callers add it only when bottomButton
     * exists and has non-empty text. Type 38 and v2 type 16 get a different widthType from all
     * other types. Type defaults to solid, size to large and text to empty. Alignment LEFT maps to
     * START and RIGHT to END, and anything else, null included, maps to CENTER. Tracking data from
     * the button is copied onto the renderer.
     */
    fun addBottomButton(
        snippetType: String?,
        snippetItemListResponse: SnippetItemListResponse<*>,
        bgColor: ColorData?,
        rvItems: MutableList<UniversalRvData>
    ) {
        rvItems.add(
            ZButtonItemRendererData(
                zButtonItemData = ZButtonItemData(
                    widthType = if (snippetType == "image_text_snippet_type_38" ||
                        snippetType == "v2_image_text_snippet_type_16"
                    ) {
                        -2
                    } else {
                        -1
                    },
                    heightType = -2,
                    buttonType = snippetItemListResponse.bottomButton?.type
                        ?: "solid",
                    buttonDimension = snippetItemListResponse.bottomButton?.size
                        ?: "large",
                    text = TextData(
                        snippetItemListResponse.bottomButton?.text ?: "",
                        null,
                        null
                    ),
                    prefixIcon = snippetItemListResponse.bottomButton?.prefixIcon,
                    suffixIcon = snippetItemListResponse.bottomButton?.suffixIcon,
                    action = snippetItemListResponse.bottomButton?.clickAction,
                    fontTextColour = null,
                    buttonColor = snippetItemListResponse.bottomButton?.color,
                    strokeColor = snippetItemListResponse.bottomButton?.borderColor,
                    gravity = when (snippetItemListResponse.bottomButton?.buttonAlignment) {
                        ButtonAlignment.LEFT -> {
                            Gravity.START
                        }
                        ButtonAlignment.RIGHT -> {
                            Gravity.END
                        }
                        else -> {
                            Gravity.CENTER
                        }
                    },
                    staticColor = ResourceHelper.getColor(R.color.sushi_red_400),
                    isIconContinuous = true,
                    layoutConfigData = if ("image_text_snippet_type_38" == snippetType) {
                        // Only image_text_snippet_type_38 gets zero margins and its own padding;
                        // every other type uses an empty LayoutConfigData.
                        LayoutConfigData(
                            marginTop = R.dimen.dimen_0,
                            marginBottom = R.dimen.dimen_0,
                            paddingStart = R.dimen.sushi_spacing_macro,
                            paddingEnd = R.dimen.sushi_spacing_macro,
                            paddingTop = R.dimen.sushi_spacing_micro,
                            paddingBottom = R.dimen.sushi_spacing_base
                        )
                    } else {
                        LayoutConfigData()
                    },
                    cornerRadius = R.dimen.v15_corner_radius
                ),
                bgColor = bgColor
            ).apply {
                snippetItemListResponse.bottomButton?.let {
                    extractAndSaveBaseTrackingData(it)
                }
            }
        )
    }

    /**
     * Measures subtitle text across cards and returns getMaxLineCount's result, which carousel
     * branches store as subtitle minimum lines, so the value is a line count rather than a width.
     * Items that are not SubtitledItem contribute an empty string. A null cards-per-screen falls
     * back to the type-3 dimension, and a typeface that fails to load gives Int.MIN_VALUE.
     */
    fun measureSubtitleWidth(
        list: List<UniversalRvData>,
        numberOfCardsPerScreen: Float?
    ): Int {
        val itemList = ArrayList<String>()
        list.forEach { data ->
            itemList.add((data as? SubtitledItem)?.subtitleData?.text ?: "")
        }
        val defaultMargin = ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side)
        val numOfCards = numberOfCardsPerScreen
            ?: ResourceHelper.context
                .getFloatFromResource(R.dimen.items_per_screen_image_text_type_3)
        // Per-card text width is the screen width minus both page margins, divided by cards per
        // screen. Example: a 1080 px screen with 48 px margins and 3 cards gives (1080 − 96) / 3 =
        // 328 px.
        val textWidth = (
            (
                ViewUtils.getScreenWidth() - 2 * defaultMargin
                ) / numOfCards
            ).toInt()
        val horizontalPadding = ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side)
        // The padding passed to the measurement is page-side spacing twice, against once in
        // measureTitleWidth.
        val totalHorizontalPadding =
            ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side) + horizontalPadding
        return ResourcesCompat.getFont(
            ResourceHelper.context,
            R.font.okra_regular
        )?.let { regularFont ->
            max(
                Int.MIN_VALUE,
                ResourceHelper.context.getMaxLineCount(
                    itemList,
                    Int.MIN_VALUE.toFloat(),
                    totalHorizontalPadding.toFloat(),
                    regularFont,
                    ResourceHelper.dpToPx(R.dimen.sushi_textsize_200).toFloat(),
                    textWidth.toFloat()
                )
            )
        } ?: Int.MIN_VALUE
    }

    /**
     * The same calculation as measureSubtitleWidth, but over TitleHolder titles, with the medium
     * typeface, the larger textsize_300 and a single page-side padding. It returns Int.MIN_VALUE
     * when the typeface fails to load.
     */
    fun measureTitleWidth(
        list: List<UniversalRvData>,
        numberOfCardsPerScreen: Float?
    ): Int {
        val itemList = ArrayList<String>()
        list.forEach { data ->
            itemList.add((data as? TitleHolder)?.titleData?.text ?: "")
        }
        val defaultMargin = ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side)
        val numOfCards = numberOfCardsPerScreen
            ?: ResourceHelper.context
                .getFloatFromResource(R.dimen.items_per_screen_image_text_type_3)
        val textWidth = (
            (
                ViewUtils.getScreenWidth() - 2 * defaultMargin
                ) / numOfCards
            ).toInt()
        val totalHorizontalPadding = ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side)
        return ResourcesCompat.getFont(
            ResourceHelper.context,
            R.font.okra_medium
        )?.let { regularFont ->
            max(
                Int.MIN_VALUE,
                ResourceHelper.context.getMaxLineCount(
                    itemList,
                    Int.MIN_VALUE.toFloat(),
                    totalHorizontalPadding.toFloat(),
                    regularFont,
                    ResourceHelper.dpToPx(R.dimen.sushi_textsize_300).toFloat(),
                    textWidth.toFloat()
                )
            )
        } ?: Int.MIN_VALUE
    }

    /**
     * Turns a media list into one gallery row, or, outside carousel layouts, into at most one
     * plain row. Only a layoutType of exactly "carousel" counts as a carousel.
     */
    fun addMediaGallery(
        snippetItemListResponse: SnippetItemListResponse<*>,
        snippetData: SnippetResponseData,
        itemList: MutableList<UniversalRvData>
    ) {
        val carouselItems = ArrayList<CarouselItem>()
        val shouldAutoScroll = snippetData.layoutData?.shouldAutoScroll == true
        val isCarousel = snippetData.layoutData?.layoutType == "carousel"
        if (isCarousel) {
            // Both media flags start off and, once a MediaSnippetType1Data is seen, stay set for
            // the rest of the list.
            var mediaSnippetFlag = 0
            var hasMediaSnippets = false
            snippetItemListResponse.itemList?.forEach { rvItem ->
                val itemType: String? = when (rvItem) {
                    is ImageTextSnippetDataType19 -> {
                        "type_19"
                    }
                    is ImageTextSnippetDataType16 -> {
                        "type_16"
                    }
                    is MediaSnippetType1Data -> {
                        mediaSnippetFlag = 1
                        hasMediaSnippets = true
                        // A media item whose content type is neither video nor image gets a null
                        // item type and is left out of the gallery, yet it has already set the
                        // media flags.
                        when (rvItem.mediaContent?.type) {
                            "video" -> "media_video_1"
                            "image" -> "media_image_1"
                            else -> null
                        }
                    }
                    else -> {
                        null
                    }
                }
                // Items of any other class are skipped, so a list with no known items yields a
                // gallery with no entries.
                if (itemType != null) {
                    carouselItems.add(
                        CarouselItem(
                            itemType,
                            when (rvItem) {
                                is ImageTextSnippetDataType19,
                                is ImageTextSnippetDataType16,
                                is MediaSnippetType1Data -> {
                                    // itemType is non-null only for these three classes, so the
                                    // item itself is always the payload here.
                                    rvItem
                                }
                                else -> {
                                    null
                                }
                            }
                        )
                    )
                }
            }
            // The gallery row is added even when carouselItems is empty, and its position is the
            // index it takes.
            itemList.add(
                ZCarouselGalleryRvData(
                    carouselItems,
                    shouldAutoScroll,
                    mediaSnippetFlag,
                    hasMediaSnippets,
                    position = itemList.size
                )
            )
        } else {
            // Outside carousel layouts only a list of exactly one item is used, and only when that
            // item is image-text type 16 or 19; otherwise nothing is added.
            snippetItemListResponse.itemList
                ?.takeIf { it.size == 1 }
                ?.getOrNull(0)
                ?.let { response ->
                    (response as? ImageTextSnippetDataType16)?.let { itemList.add(it) }
                    (response as? ImageTextSnippetDataType19)?.let { itemList.add(it) }
                }
        }
    }

    /**
     * Lays out a grid in three passes over the same items. The first pass marks grid flags and
     * positions, the second sets column margins on type-3 cards, and the third copies the visible
     * items into rvItems, converting several network types along the way. singleSectionCardCount
     * is the column count; null is read as 1 for the row and column math but stored as 0 in
     * sectionCount.
     */
    fun layoutGridItems(
        itemList: List<UniversalRvData>,
        rvItems: MutableList<UniversalRvData>,
        maxItems: Int?,
        collapseCount: Int?,
        singleSectionCardCount: Int?
    ) {
        // rvItems does not change during this pass, so every PositionAware item receives the same
        // position: the index where the first grid item will land.
        itemList.forEachIndexed { index, item ->
            if (item is RvItemData) {
                val option = item
                option.isGridItem = true
                // First and last rows are decided by count, not by row boundaries. Example: 7
                // items in 3 columns mark indexes 0–2 as first row and 4–6 as last row, since 7 −
                // 3 = 4.
                option.isFirstRowItem = index < (singleSectionCardCount ?: 1)
                option.isLastRowItem = (
                    itemList.size -
                        (singleSectionCardCount ?: 1)
                    ) <= index
                option.totalGridItems = itemList.size
                option.sectionCount = singleSectionCardCount ?: 0
            }
            (item as? PositionAware)?.position = rvItems.size
        }
        // Column margins apply only when the first item is type 3, and then only to type-3 items.
        if (itemList.getOrNull(0) is ImageTextSnippetDataType3) {
            itemList.forEachIndexed { index, snippetResponse ->
                if (snippetResponse is ImageTextSnippetDataType3) {
                    // The column comes from (index + 1) mod columns, and the branches are tried in
                    // the order 1, 2, 0, columns − 1. With 4 columns, indexes 0, 1, 2, 3 give 1,
                    // 2, 3, 0, so the third card takes the columns − 1 branch and the fourth the 0
                    // branch. With 3 columns the middle card gives 2 and takes the second branch
                    // first. With 1 column every card gives 0.
                    when (((index + 1) % (singleSectionCardCount ?: 1))) {
                        1 -> {
                            snippetResponse.layoutConfig = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_pico,
                                marginEnd = R.dimen.size_5
                            )
                        }
                        2 -> {
                            snippetResponse.layoutConfig = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_pico,
                                marginEnd = R.dimen.size_3
                            )
                        }
                        0 -> {
                            snippetResponse.layoutConfig = LayoutConfigData(
                                marginStart = R.dimen.size_5,
                                marginEnd = R.dimen.sushi_spacing_femto
                            )
                        }
                        (singleSectionCardCount ?: 1) - 1 -> {
                            snippetResponse.layoutConfig = LayoutConfigData(
                                marginStart = R.dimen.size_3,
                                marginEnd = R.dimen.sushi_spacing_pico
                            )
                        }
                        else -> {
                            snippetResponse.layoutConfig = LayoutConfigData(
                                marginStart = R.dimen.size_3,
                                marginEnd = R.dimen.size_3
                            )
                        }
                    }
                }
            }
        }
        // Only items below both limits are added, and a null limit means no limit. Example:
        // maxItems 6 and collapseCount 4 keep indexes 0–3.
        itemList.forEachIndexed { index, item ->
            if (index <= (maxItems ?: Int.MAX_VALUE) - 1 &&
                index <= (collapseCount ?: Int.MAX_VALUE) - 1
            ) {
                when {
                    // A form field is unwrapped, and its FormFieldData is added in its place.
                    item is FormField && item.formFieldData is FormFieldData -> {
                        rvItems.add(item.formFieldData as FormFieldData)
                    }
                    // A type-24 banner with an id is dropped when that id is among the dismissed
                    // banners in preferences. One without an id falls through to the default
                    // branch and is always added.
                    item is ImageTextSnippetDataType24 &&
                        item.id != null -> {
                        item.id?.let { id ->
                            if (!OrderPreferences.getDismissedBanners().contains(id)) {
                                rvItems.add(
                                    item
                                )
                            }
                        }
                    }
                    item is TagLayoutItemDataType2 -> {
                        rvItems.add(
                            ZTagLayoutItemDataType2.fromNetworkData(item)
                        )
                    }
                    item is V2ImageTextSnippetDataType6 -> {
                        rvItems.add(
                            ZV2ImageTextSnippetDataType6.fromNetworkData(item)
                        )
                    }
                    item is V2ImageTextSnippetDataType7 -> {
                        rvItems.add(
                            ZV2ImageTextSnippetDataType7.fromNetworkData(item)
                        )
                    }
                    // Non-blank subtitle3 text is converted to rich text on markdownSubtitle3Text
                    // and the plain text is then cleared. A second pass over the same item then
                    // finds blank text and leaves the converted value alone.
                    item is ImageTextSnippetDataType12 -> {
                        item.subtitle3Data?.text?.takeIf { !it.isBlank() }?.let { subtitle3Text ->
                            item.markdownSubtitle3Text = RichTextFormatter.format(subtitle3Text, false)
                            item.subtitle3Data?.text = ""
                        }
                        rvItems.add(item)
                    }
                    item is ImageTextSnippetDataType31 -> {
                        // The last visible card, at index maxItems − 1, gets an overflow label
                        // "+N" when it has no title. Example: 10 items with maxItems 6 give card 5
                        // the title "+4".
                        if (maxItems != null && maxItems == index + 1 && item.titleData == null) {
                            item.titleData = TextData(
                                "+" + (itemList.size - maxItems),
                                ColorData("white", null),
                                TextSizeData("semibold", "800"),
                                alignment = "center"
                            )
                        }
                        // An open_gallery action with no data gets its data built here. The
                        // gallery includes cards beyond maxItems, and the start index is this
                        // card's place in the filtered list, or −1 when this card has no image
                        // URL.
                        if (item.actionitemData?.actionType == "open_gallery" &&
                            item.actionitemData?.actionData == null
                        ) {
                            // indexOf compares by equals, and the image list is built only when
                            // the item is found.
                            val itemIndex = itemList.indexOf(item)
                            // The gallery list holds every type 31 item that has an image url.
                            val galleryItems = itemList.filter {
                                (it as? ImageTextSnippetDataType31)?.imageData?.url?.isNotEmpty() == true
                            }
                            val imageList = (if (itemIndex != -1) galleryItems else null)
                                ?.map { snippetItemData ->
                                    (snippetItemData as? ImageTextSnippetDataType31)?.imageData
                                }
                                ?.filterNotNull()
                            item.actionitemData = ActionItemData(
                                actionType = "open_gallery",
                                actionData = OpenGalleryActionData(
                                    Collections.unmodifiableList(imageList),
                                    galleryItems.indexOf(item)
                                )
                            )
                        }
                        // The card is added whether or not its action was filled in.
                        rvItems.add(item)
                    }
                    item is SavingSnippetDataType1 -> {
                        // Saving snippets are converted with page-side spacing on the left and
                        // right.
                        rvItems.add(
                            ZSavingSnippetDataType1.fromNetwork(
                                item,
                                createSpacingConfiguration(
                                    spacingLeft = R.dimen.sushi_spacing_page_side,
                                    spacingRight = R.dimen.sushi_spacing_page_side
                                )
                            )
                        )
                    }
                    item is V2ImageTextSnippetDataType24 -> {
                        rvItems.add(
                            ZV2ImageTextSnippetDataType24(item)
                        )
                    }
                    // Type 22 is converted here with an empty layout config, whereas the carousel
                    // path adds a nano top margin.
                    item is V2ImageTextSnippetDataType22 -> {
                        rvItems.add(
                            ZV2ImageTextSnippetDataType22.fromV2Data(
                                item,
                                LayoutConfigData()
                            )
                        )
                    }
                    item is V2ImageTextSnippetDataType27 -> {
                        // Type 27 is rebuilt field by field: the image falls back to grey 100,
                        // several subtitles get fixed grey text colors, and tracking data is
                        // copied from the network item.
                        rvItems.add(
                            ZV2ImageTextSnippetDataType27(
                                ZImageData.Companion.fromImageData(
                                    item.imageData,
                                    fallBackColorRes = UiR.color.sushi_grey_100
                                ),
                                ZIconData.create(item.iconData),
                                item.ratingData,
                                ZTextData.create(35, item.titleData),
                                ZTextData.create(
                                    21,
                                    item.subtitleData,
                                    textColorRes = UiR.color.sushi_grey_500
                                ),
                                ZTextData.create(
                                    22,
                                    item.subtitle2Data,
                                    textColorRes = UiR.color.sushi_grey_800
                                ),
                                ZTextData.create(23, item.subtitle3Data),
                                ZTextData.create(
                                    21,
                                    item.subtitle4Data,
                                    textColorRes = UiR.color.sushi_grey_700
                                ),
                                ZTextData.create(23, item.subtitle5Data),
                                ZTextData.create(
                                    21,
                                    item.subtitle6Data,
                                    textColorRes = UiR.color.sushi_grey_700
                                ),
                                ZStepperData.fromStepperData(item.stepper, 20),
                                item.actionItemData,
                                item.spanLayoutConfig
                            ).apply {
                                extractAndSaveBaseTrackingData(item)
                            }
                        )
                    }
                    // Type 14 is measured to decide whether its horizontal subtitles wrap. All
                    // subtitles joined with two spaces form the single text, and the first two
                    // alone form the dual text. Each flag is set when its text needs more than one
                    // line at the available width.
                    item is ImageTextSnippetDataType14 -> {
                        val list = item.horizontalSubtitles
                        item.ratingSnippetItemData
                        // With an image, the reserved radius is size_64 and an extra macro padding
                        // is added; without one, both are zero. horizontalPadding is then macro +
                        // 2 × mini + size_64 with an image, and 2 × mini without.
                        val radius =
                            if (item.imageData?.url != null) {
                                ResourceHelper.dpToPx(R.dimen.size_64)
                            } else {
                                ResourceHelper.dpToPx(R.dimen.dimen_0)
                            }
                        val singleLinesText = ArrayList<String>()
                        val dualLinesText = ArrayList<String>()
                        if (list != null) {
                            singleLinesText.add(
                                buildSubtitleSpannableDefault(
                                    ResourceHelper.context,
                                    list,
                                    separator = "  "
                                ).toString()
                            )
                        }
                        // The dual text needs at least two subtitles; with fewer it stays an empty
                        // list.
                        list?.takeIf { it.isNotEmpty() && it.size > 1 }
                            ?.let {
                                dualLinesText.add(
                                    buildSubtitleSpannableDefault(
                                        ResourceHelper.context,
                                        it.subList(0, 2),
                                        separator = "  "
                                    ).toString()
                                )
                            }
                        val radiusCompareWith: Float =
                            (ResourceHelper.dpToPx(R.dimen.sushi_spacing_mini) * 2 + radius).toFloat()
                        val horizontalPadding: Float =
                            (
                                if (radius != ResourceHelper.dpToPx(R.dimen.dimen_0)) {
                                    ResourceHelper.dpToPx(R.dimen.sushi_spacing_macro)
                                } else {
                                    ResourceHelper.dpToPx(R.dimen.dimen_0)
                                }
                                ) + radiusCompareWith
                        // The width is the full screen minus horizontalPadding, and
                        // horizontalPadding is also passed to the measurement itself.
                        val constraintWidth = (
                            ViewUtils.getScreenWidth() - horizontalPadding
                            ).toInt()
                        val regularFont = ResourcesCompat.getFont(
                            ResourceHelper.context,
                            R.font.okra_regular
                        )
                        val singleLineCount: Int
                        val dualLineCount: Int
                        // If the regular typeface fails to load, both counts are Int.MIN_VALUE and
                        // both flags end up false.
                        if (regularFont != null) {
                            val lineHeight = Int.MIN_VALUE.toFloat()
                            val defaultTextSize = ResourceHelper.dpToPx(R.dimen.sushi_textsize_200)
                            singleLineCount = max(
                                Int.MIN_VALUE,
                                ResourceHelper.context.getMaxLineCount(
                                    singleLinesText,
                                    lineHeight,
                                    horizontalPadding,
                                    regularFont,
                                    defaultTextSize.toFloat(),
                                    constraintWidth.toFloat()
                                )
                            )
                            dualLineCount = max(
                                Int.MIN_VALUE,
                                ResourceHelper.context.getMaxLineCount(
                                    dualLinesText,
                                    lineHeight,
                                    horizontalPadding,
                                    regularFont,
                                    ResourceHelper.dpToPx(R.dimen.sushi_textsize_200).toFloat(),
                                    constraintWidth.toFloat()
                                )
                            )
                        } else {
                            dualLineCount = Int.MIN_VALUE
                            singleLineCount = Int.MIN_VALUE
                        }
                        // first holds the dual count and second the single count, matching the two
                        // flags set below.
                        val lineCounts = Pair(dualLineCount, singleLineCount)
                        item.isFirstHorizontalSubtitleMultiline = lineCounts.first > 1
                        item.isHorizontalSubtitlesInMultiLine = lineCounts.second > 1
                        rvItems.add(item)
                    }
                    else -> {
                        // All other item types are added unchanged.
                        rvItems.add(item)
                    }
                }
            }
        }
    }

    /**
     * Adds a multi-line text section in the order title, separator, items. Only
     * MultilineTextSnippetDataType1 items are kept, each getting the list's background color in
     * place, and other classes are skipped. The title is added unless both its text and its image
     * URL are empty, and it gets page-side margins above and below. Items are gathered into a
     * local list first and appended last.
     */
    fun addMultilineTextItems(
        snippetResponse: SnippetItemListResponse<*>,
        itemList: MutableList<UniversalRvData>
    ) {
        val rvItems = ArrayList<UniversalRvData>()
        snippetResponse.itemList?.forEach { snippetImageText ->
            rvItems.add(
                (snippetImageText as? MultilineTextSnippetDataType1)?.apply {
                    bgColor = snippetResponse.bgColor
                } ?: return@forEach
            )
        }
        if (!(
            TextUtils.isEmpty(snippetResponse.titleData?.text) &&
                TextUtils.isEmpty(snippetResponse.titleImage?.url)
            )
        ) {
            addTitleItem(
                snippetItemListResponse = snippetResponse,
                rvItems = itemList,
                textBgColor = snippetResponse.bgColor,
                titleLayoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_page_side
                    marginBottom = R.dimen.sushi_spacing_page_side
                }
            )
        }
        // The separator is added even when no title was.
        snippetResponse.separator?.snippetConfigSeparatorType?.let {
            itemList.add(it)
        }
        itemList.addAll(rvItems)
    }

    /**
     * Expands one list response into rows. It returns true only when the generic branch finds a
     * non-null, non-white background color; every named snippet type returns false, and
     * curateSnippets ignores the result. Some setup runs first for every type: form fields take
     * the list's id, visible cards go onto their holders, and a placeholder row is added when
     * interactions are disabled.
     */
    fun addSnippetItems(
        snippetType: String?,
        snippetItemListResponse: SnippetItemListResponse<*>,
        snippetResponseData: SnippetResponseData,
        rvItems: MutableList<UniversalRvData>,
        index: Int,
        shouldDisableInteractions: Boolean
    ): Boolean {
        var shouldFire = false
        // Every FormFieldData in the list takes the list's id in place of its own, even when that
        // id is null.
        snippetItemListResponse.itemList
            ?.filterIsInstance<FormFieldData>()
            ?.forEach { snippetItemData ->
                snippetItemData.id = snippetItemListResponse.id
            }
        (
            (
                snippetResponseData.snippetData as? SnippetItemListResponse<*>
                )?.itemList
            )?.forEach { item ->
            val visibleCardsHolder = item as? VisibleCardsHolder
            // Visible cards from the layout data go onto each VisibleCardsHolder item; with no
            // value, the items keep theirs.
            snippetResponseData.layoutData?.visibleCards?.toFloat()?.let { visibleCards ->
                visibleCardsHolder?.visibleCards = visibleCards
            }
        }
        // The LiveData exists only when the list has a listAction. In the carousel layout the
        // title row and the list-action card receive the same instance.
        val visibleLD =
            if (snippetItemListResponse.listAction != null) {
                MutableLiveData<Boolean>()
            } else {
                null
            }
        // The placeholder goes before every other row of this snippet and carries the list id.
        if (snippetItemListResponse.id != null && shouldDisableInteractions) {
            rvItems.add(
                DummyViewData(
                    id = snippetItemListResponse.id,
                    placeHolderType = "response_dummy_id_placeholder_type"
                )
            )
        }
        // Snippet types are matched exactly and case-sensitively, and anything unmatched, null
        // included, takes the generic branch.
        when (snippetType) {
            "calculation_snippet_type_1" -> {
                // Items are copied only when the list is an ArrayList at runtime; any other list
                // type yields an empty calculation row.
                val itemList: ArrayList<UniversalRvData> = ArrayList()
                (snippetItemListResponse.itemList as? ArrayList<UniversalRvData>)?.let {
                    itemList.addAll(it)
                }
                // A title row is added when either the title text or the title image URL is
                // present.
                if (!TextUtils.isEmpty(snippetItemListResponse.titleData?.text) ||
                    !TextUtils.isEmpty(snippetItemListResponse.titleImage?.url)
                ) {
                    addTitleItem(
                        snippetItemListResponse = snippetItemListResponse,
                        rvItems = rvItems,
                        textBgColor = snippetItemListResponse.bgColor
                    )
                }
                rvItems.add(
                    ZCalculationsSnippetDataType1(
                        itemList.filterIsInstance<CalculationsSnippetDataType1>(),
                        snippetItemListResponse.bgColor
                    )
                )
            }
            "media_snippet_type_1" -> {
                // Media type 1 and image-text types 16 and 19 all go through addMediaGallery,
                // which chooses between carousel and single item from the layout data; none of
                // them adds a title row.
                addMediaGallery(
                    snippetItemListResponse = snippetItemListResponse,
                    snippetData = snippetResponseData,
                    itemList = rvItems
                )
            }
            "v2_image_text_snippet_type_26" -> {
                // Type 26 items are appended as they are, with no title, button or collapse row.
                snippetItemListResponse.itemList?.let {
                    rvItems.addAll(it)
                }
            }
            "tag_layout_type_1" -> {
                val itemList: ArrayList<UniversalRvData> = ArrayList()
                (snippetItemListResponse.itemList as? ArrayList<UniversalRvData>)?.let {
                    itemList.addAll(it)
                }
                // This type adds a title when any of title, subtitle or right button is present, a
                // looser test than the text-or-image checks elsewhere.
                if (snippetItemListResponse.titleData != null ||
                    snippetItemListResponse.subtitleData != null ||
                    snippetItemListResponse.rightButton != null
                ) {
                    addTitleItem(
                        snippetItemListResponse = snippetItemListResponse,
                        rvItems = rvItems,
                        textBgColor = snippetItemListResponse.bgColor,
                        visibleLD = visibleLD
                    )
                }
                rvItems.add(
                    TagLayoutDataType1(
                        data = itemList.filterIsInstance<TagLayoutItemDataType1>(),
                        bgColor = snippetItemListResponse.bgColor
                    )
                )
            }
            "ticker_snippet_type_1" -> {
                // Only ResBottomContainer items are kept, all inside one row.
                rvItems.add(
                    BottomImageSubtitleRendererData(
                        bottomImageSubtitle = snippetItemListResponse.itemList
                            ?.filterIsInstance(ResBottomContainer::class.java)
                    )
                )
            }
            "multi_line_text_snippet_type_1" -> {
                addMultilineTextItems(
                    snippetResponse = snippetItemListResponse,
                    itemList = rvItems
                )
            }
            "image_text_snippet_type_16" -> {
                addMediaGallery(
                    snippetItemListResponse = snippetItemListResponse,
                    snippetData = snippetResponseData,
                    itemList = rvItems
                )
            }
            "image_text_snippet_type_19" -> {
                addMediaGallery(
                    snippetItemListResponse = snippetItemListResponse,
                    snippetData = snippetResponseData,
                    itemList = rvItems
                )
            }
            "image_text_snippet_type_36" -> {
                // Type 36 always adds a title row, even with no title data, followed by one row
                // that wraps all type-36 children.
                val childItems = ArrayList<ImageTextSnippetDataType36>()
                snippetItemListResponse.itemList?.forEach { item ->
                    (
                        item as? ImageTextSnippetDataType36
                        )?.let {
                            childItems.add(it)
                        }
                }
                addTitleItem(
                    snippetItemListResponse = snippetItemListResponse,
                    rvItems = rvItems,
                    visibleLD = visibleLD
                )
                rvItems.add(ImageTextSnippetDataType36Item(childItems))
            }
            else -> {
                // Ad-eligible data becomes a single ad row and skips titles, buttons and collapse
                // rows. The cast relies on curateSnippets sending only SnippetItemListResponse
                // here.
                if (AdMobUtil.isAdDataApplicable(snippetResponseData.snippetData)) {
                    val adSnippetData = snippetResponseData.snippetData as SnippetItemListResponse<*>
                    rvItems.add(
                        AdMobUtil.getAdDataRvItem(
                            adSnippetData,
                            snippetResponseData.layoutData?.snippetType,
                            snippetResponseData.snippetConfig
                        )
                    )
                } else {
                    // Before layout, every item gets the list's span config when layout data
                    // exists, and the list's background color when one is set; type-32 items are
                    // set explicitly as well.
                    val gridLayoutConfigData = snippetResponseData.layoutData
                    val textBgColorData = snippetItemListResponse.bgColor
                    snippetItemListResponse.itemList?.forEach { item ->
                        if (gridLayoutConfigData != null) {
                            (item as? LayoutConfigHolderSpan)
                                ?.spanLayoutConfig = SpanLayoutConfig.fromLayoutData(gridLayoutConfigData)
                        }
                        if (textBgColorData != null) {
                            (item as? BackgroundColorItem)?.bgColor = textBgColorData
                            (
                                item as? ImageTextSnippetDataType32
                                )?.bgColor = textBgColorData
                        }
                    }
                    // A white background is treated as none, so the cards get no background and
                    // the result stays false. The comparison ignores case, so "White" counts as
                    // well.
                    val cardBgColor: ColorData?
                    if ("white".equals(
                            snippetItemListResponse.bgColor?.type,
                            true
                        )
                    ) {
                        cardBgColor = null
                        shouldFire = false
                    } else {
                        shouldFire = snippetItemListResponse.bgColor != null
                        cardBgColor = snippetItemListResponse.bgColor
                    }
                    // A null item list stops here, so no title, header, button or collapse row is
                    // added.
                    snippetItemListResponse.itemList?.let { itemList ->
                        if (!TextUtils.isEmpty(snippetItemListResponse.titleData?.text) ||
                            !TextUtils.isEmpty(snippetItemListResponse.titleImage?.url)
                        ) {
                            // Letter spacing is forced to zero here, and the separator row appears
                            // only together with the title.
                            addTitleItem(
                                snippetItemListResponse = snippetItemListResponse,
                                rvItems = rvItems,
                                textBgColor = cardBgColor,
                                letterSpacing = 0f,
                                visibleLD = visibleLD
                            )
                            snippetItemListResponse.separator?.snippetConfigSeparatorType?.let {
                                rvItems.add(it)
                            }
                        }
                        // The header gets the index it is about to take; header data that is not a
                        // UniversalRvData adds no row.
                        if (snippetItemListResponse.header?.data != null) {
                            (snippetItemListResponse.header?.data as? PositionAware)?.position = rvItems.size
                            (snippetItemListResponse.header?.data as? UniversalRvData)?.let { item ->
                                rvItems.add(item)
                            }
                        }
                        // Only carousel, grid, multi_scroll_carousel and staggered produce item
                        // rows. Any other or missing layoutType adds none, while the title,
                        // header, bottom button and collapse row are still handled.
                        when (snippetResponseData.layoutData?.layoutType) {
                            "carousel" -> {
                                // Network items that have renderer counterparts are converted;
                                // everything else passes through unchanged.
                                val carouselItems: ArrayList<UniversalRvData> = ArrayList()
                                itemList.forEach { item ->
                                    val snippetItem: UniversalRvData =
                                        when (item) {
                                            is V2ImageTextSnippetDataType6 -> {
                                                ZV2ImageTextSnippetDataType6.fromNetworkData(item)
                                            }
                                            is V2ImageTextSnippetDataType7 -> {
                                                ZV2ImageTextSnippetDataType7.fromNetworkData(item)
                                            }
                                            is V2ImageTextSnippetDataType16 -> {
                                                // Type 16 is rebuilt with its subtitle's prefix
                                                // image as a separate image field, and a null image
                                                // stays null.
                                                val imageData = item.imageData?.let {
                                                    ZImageData.Companion.fromImageData(it)
                                                }
                                                val titleData = ZTextData.create(24, item.titleData)
                                                val subtitleData = ZTextData.create(
                                                    22,
                                                    item.subtitleData,
                                                    textColorRes = UiR.color.sushi_grey_700
                                                )
                                                val multiTagData = item.multiTagData
                                                val bottomContainer = item.bottomContainer?.let { container ->
                                                    ZV2ImageTextSnippetType16BottomContainerData(
                                                        container.bgColor?.let { ZColorData.Companion.create(it) },
                                                        ZTextData.create(22, container.titleData),
                                                        container.icon?.let { ZIconData.create(it) }
                                                    )
                                                }
                                                ZV2ImageTextSnippetDataType16(
                                                    imageData,
                                                    titleData,
                                                    subtitleData,
                                                    multiTagData,
                                                    bottomContainer,
                                                    item.actionItemData,
                                                    item.subtitleData?.prefixImage?.let {
                                                        ZImageData.Companion.fromImageData(it)
                                                    }
                                                )
                                            }
                                            is TagLayoutItemDataType2 -> {
                                                ZTagLayoutItemDataType2.fromNetworkData(item)
                                            }
                                            is SavingSnippetDataType1 -> {
                                                ZSavingSnippetDataType1.fromNetwork(item, null)
                                            }
                                            is V2ImageTextSnippetDataType22 -> {
                                                // In a carousel, type 22 gets a nano top margin.
                                                ZV2ImageTextSnippetDataType22.fromV2Data(
                                                    item,
                                                    LayoutConfigData(
                                                        marginTop = R.dimen.sushi_spacing_nano
                                                    )
                                                )
                                            }
                                            else -> {
                                                item
                                            }
                                        }
                                    carouselItems.add(snippetItem)
                                }
                                // The list action becomes the last card and shares the LiveData
                                // given to the title row.
                                snippetItemListResponse.listAction?.let {
                                    it.visibleLD = visibleLD
                                    carouselItems.add(it)
                                }

                                // For a carousel whose first card is v2 type 19, every card
                                // without its own maxLines gets the same title, subtitle and
                                // subtitle2 minimum line counts, measured over all cards at the
                                // type-19 cards-per-screen width. Cards that set maxLines get
                                // Int.MIN_VALUE instead.
                                if (itemList.getOrNull(0) is V2ImageTextSnippetDataType19) {
                                    // If the list is not a MutableList at runtime, an empty list
                                    // is measured instead.
                                    val type19Items = (itemList as? MutableList<UniversalRvData>)
                                        ?: ArrayList()
                                    // A single card with tag data sets shouldTagInvisible to true
                                    // on every type-19 card.
                                    val isSomeTagDataFilled = type19Items.any { item ->
                                        (item as? Taggable)?.tagData != null
                                    }
                                    val itemsPerScreenitem19 = ResourceHelper.context
                                        .getFloatFromResource(R.dimen.items_per_screen_image_text_v2_type_19)
                                    val widthTitle = measureTitleWidth(type19Items, itemsPerScreenitem19)
                                    val widthSubtitle = measureSubtitleWidth(type19Items, itemsPerScreenitem19)
                                    val numberOfCardsPerScreen: Float? = itemsPerScreenitem19
                                    val subtitle2Item = ArrayList<String>()
                                    type19Items.forEach { data ->
                                        subtitle2Item.add((data as? Subtitle2Item)?.subtitle2Data?.text ?: "")
                                    }
                                    val defaultMargin = ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side)
                                    val numOfCards = numberOfCardsPerScreen
                                        ?: ResourceHelper.context.getFloatFromResource(R.dimen.items_per_screen_image_text_type_3)
                                    // The same width formula as in the measuring helpers, using
                                    // the type-19 cards-per-screen value.
                                    val textWidth = (
                                        (
                                            ViewUtils.getScreenWidth() - 2 * defaultMargin
                                            ) / numOfCards
                                        ).toInt()

                                    // Subtitle2 uses page-side spacing twice as padding, as
                                    // measureSubtitleWidth does.
                                    val subtitle2horizontalPadding = ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side) +
                                        ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side)

                                    val subtitle2MinLines = ResourcesCompat.getFont(
                                        ResourceHelper.context,
                                        R.font.okra_regular
                                    )?.let { regularFont ->
                                        max(
                                            Int.MIN_VALUE,
                                            ResourceHelper.context.getMaxLineCount(
                                                subtitle2Item,
                                                Int.MIN_VALUE.toFloat(),
                                                subtitle2horizontalPadding.toFloat(),
                                                regularFont,
                                                ResourceHelper.dpToPx(R.dimen.sushi_textsize_200).toFloat(),
                                                textWidth.toFloat()
                                            )
                                        )
                                    } ?: Int.MIN_VALUE
                                    (itemList as List<UniversalRvData>).forEach { data ->
                                        (data as? V2ImageTextSnippetDataType19)?.let { type19 ->
                                            type19.shouldTagInvisible = isSomeTagDataFilled
                                            type19.titleMinLines =
                                                if (type19.titleData?.maxLines == null) widthTitle else Int.MIN_VALUE
                                            type19.subtitleMinLines =
                                                if (type19.subtitleData?.maxLines == null) widthSubtitle else Int.MIN_VALUE
                                            type19.subtitle2MinLines =
                                                if (type19.subtitle2Data?.maxLines == null) subtitle2MinLines else Int.MIN_VALUE
                                        }
                                    }
                                }

                                // Type-3 carousels measure title and subtitle over the whole list
                                // with the default cards-per-screen dimension, so every type-3
                                // card receives the same values.
                                val isCarouselType3: Boolean = itemList.getOrNull(0) is ImageTextSnippetDataType3
                                if (isCarouselType3) {
                                    (itemList as List<UniversalRvData>)
                                        .forEach { data ->
                                            (data as? ImageTextSnippetDataType3)?.subtitleMinLines =
                                                measureSubtitleWidth(itemList as MutableList<UniversalRvData>, null)
                                            (data as? ImageTextSnippetDataType3)?.titleMinLines =
                                                measureTitleWidth(itemList as List<UniversalRvData>, null)
                                        }
                                }
                                // Type 41 gets only the title measurement.
                                val isCarouselType41: Boolean = itemList.getOrNull(0) is ImageTextSnippetDataType41
                                if (isCarouselType41) {
                                    (itemList as List<UniversalRvData>)
                                        .forEach { data ->
                                            (data as? ImageTextSnippetDataType41)?.titleMinLines =
                                                measureTitleWidth(itemList as MutableList<UniversalRvData>, null)
                                        }
                                }
                                val isCarouselType10: Boolean = itemList.getOrNull(0) is ImageTextSnippetDataType10
                                if (isCarouselType10) {
                                    // If any type-10 card has non-empty subtitle3 text, every
                                    // type-10 card is marked for resizing; otherwise the flag is
                                    // left as it was.
                                    val shouldResizeView = itemList.any { item ->
                                        val it = item as? ImageTextSnippetDataType10
                                        it != null && it.subtitle3?.text.isNullOrEmpty().not()
                                    }
                                    if (shouldResizeView) {
                                        (itemList as List<UniversalRvData>).forEach {
                                            (it as? ImageTextSnippetDataType10)?.shouldResizeView = true
                                        }
                                    }
                                }
                                // Checkable fields take the list's checkable value.
                                val isFormField: Boolean = itemList.getOrNull(0) is CheckableFormFieldData
                                if (isFormField) {
                                    (itemList as List<UniversalRvData>).forEach { data ->
                                        (data as? CheckableFormFieldData)?.checkable = snippetItemListResponse.checkable
                                    }
                                }
                                // Type 9 stores the title measurement as minLinesCount.
                                val isCarouselType9: Boolean = itemList.getOrNull(0) is ImageTextSnippetDataType9
                                if (isCarouselType9) {
                                    (itemList as List<UniversalRvData>)
                                        .forEach { data ->
                                            (data as? ImageTextSnippetDataType9)?.minLinesCount =
                                                measureTitleWidth(itemList as MutableList<UniversalRvData>, null)
                                        }
                                }
                                // For v2 type 1 carousels, each horizontal subtitle inside the
                                // vertical subtitles is shortened in place to fit its maxLines at
                                // the card width.
                                val isCarouselTypeV2_1: Boolean = itemList.getOrNull(0) is V2ImageTextSnippetDataType1
                                if (isCarouselTypeV2_1) {
                                    (itemList as List<UniversalRvData>)
                                        .forEach { data ->
                                            (data as? V2ImageTextSnippetDataType1)?.let { item ->
                                                val desc = item.verticalSubtitles
                                                val padding = ResourceHelper.dpToPx(R.dimen.sushi_spacing_base)
                                                val horizontalTextPadding = padding + 0f
                                                val itemsPerScreen = ResourceHelper.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1)
                                                // The card width is the screen width less base
                                                // padding on both sides, divided by cards per
                                                // screen. Example: a 1080 px screen with 32 px
                                                // padding and 2 cards gives (1080 − 64) / 2 = 508
                                                // px.
                                                val constraintWidth = (
                                                    (
                                                        ViewUtils.getScreenWidth() - (
                                                            (horizontalTextPadding) * 2
                                                            )
                                                        ) / itemsPerScreen
                                                    ).toInt()

                                                desc?.forEach { verticalSubtitle ->
                                                    verticalSubtitle.horizontalSubtitles?.forEach {
                                                        val contextIdx = ResourceHelper.context
                                                        val constraintWidthF = constraintWidth.toFloat()
                                                        // Truncates the text with "..." when it needs more than its max lines
                                                        val text = if (it.text == null) {
                                                            ""
                                                        } else {
                                                            // With a font weight, the size comes from the font
                                                            // data; without one, the size key is 21. A null size
                                                            // from the font data falls back to 11 when the
                                                            // resource is looked up.
                                                            val textSizeCompareWith = if (it.font?.weight.isNullOrEmpty().not()) {
                                                                it.font?.let { textSizeData ->
                                                                    textSizeData.getTextSizeFromData()
                                                                }
                                                            } else {
                                                                21
                                                            }
                                                            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                                                            // Weight names match ignoring case, and unknown
                                                            // weights use the regular typeface.
                                                            val getTypeface = when {
                                                                "medium".equals(it.font?.weight, true) -> {
                                                                    ResourcesCompat.getFont(contextIdx, UiR.font.okra_medium)
                                                                }
                                                                "regular".equals(it.font?.weight, true) -> {
                                                                    ResourcesCompat.getFont(contextIdx, UiR.font.okra_regular)
                                                                }
                                                                "bold".equals(it.font?.weight, true) -> {
                                                                    ResourcesCompat.getFont(contextIdx, UiR.font.okra_bold)
                                                                }
                                                                "semibold".equals(it.font?.weight, true) -> {
                                                                    ResourcesCompat.getFont(contextIdx, UiR.font.okra_semibold)
                                                                }
                                                                else -> {
                                                                    ResourcesCompat.getFont(contextIdx, UiR.font.okra_regular)
                                                                }
                                                            }
                                                            textPaint.typeface = getTypeface
                                                            // The size key is resolved to a dimension through
                                                            // ZTextView, so the paint measures at the size the
                                                            // text view would use.
                                                            textPaint.textSize = contextIdx.resources.getDimension(
                                                                ZTextView.Companion.getTextSizeResource(
                                                                    textSizeCompareWith ?: 11
                                                                )
                                                            )
                                                            // Markdown is parsed so that measurement sees the
                                                            // rendered text. The result is turned into a plain
                                                            // string below, so the stored text keeps no spans.
                                                            val markdownText: CharSequence? = if (it.isMarkdown == 1) {
                                                                AppBridgeHolder.bridge?.parseMarkdown(
                                                                    it.text,
                                                                    context = contextIdx
                                                                )
                                                            } else {
                                                                it.text
                                                            }
                                                            // Without maxLines the text is held to a single
                                                            // line.
                                                            val maxLines: Int = it.maxLines ?: 1
                                                            val textCount =
                                                                getLineCount(
                                                                    markdownText.toString(),
                                                                    constraintWidthF,
                                                                    textPaint
                                                                )

                                                            // The cut length is maxLines × width divided by the
                                                            // average character width. Example: one line, 300 px
                                                            // width and 60 characters measuring 600 px give 10
                                                            // px per character and a cut of 30; two more are
                                                            // dropped and "..." is added, giving 28 characters
                                                            // plus the ellipsis.
                                                            if (textCount > maxLines) {
                                                                val txtLength =
                                                                    (
                                                                        maxLines * constraintWidthF /
                                                                            (
                                                                                textPaint.measureText(markdownText.toString()) /
                                                                                    markdownText.toString().length
                                                                                )
                                                                        ).toInt()

                                                                markdownText.toString().take(txtLength).dropLast(2) + "..."
                                                            } else {
                                                                markdownText.toString()
                                                            }
                                                        }
                                                        // Null text becomes an empty string, and the result
                                                        // overwrites the snippet's own field.
                                                        it.text = text
                                                    }
                                                }
                                            }
                                        }
                                }
                                // Staggered mode depends on the converted first card being a tag
                                // type 2; its span count comes from that card's
                                // layoutSectionCount, or 1 when absent.
                                val staggeredRvDataType1 = carouselItems.getOrNull(0) is ZTagLayoutItemDataType2
                                val staggeredRvDataType1Int = if (staggeredRvDataType1) {
                                    (
                                        carouselItems.getOrNull(0) as? LayoutConfigHolderSpan
                                        )?.spanLayoutConfig?.layoutSectionCount?.toInt() ?: 1
                                } else {
                                    1
                                }
                                // With a background layout, the overlay row is used instead and
                                // the staggered settings are not passed.
                                val bgLayout = snippetItemListResponse.bgLayout
                                if (bgLayout != null) {
                                    rvItems.add(
                                        HorizontalOverlayRvData(
                                            bgLayout,
                                            carouselItems,
                                            cardBgColor
                                        ).apply {
                                            // The position is set before the add, so it equals the
                                            // row's index.
                                            position = rvItems.size
                                        }
                                    )
                                } else {
                                    rvItems.add(
                                        HorizontalRvData(
                                            carouselItems,
                                            cardBgColor,
                                            shouldUseStaggeredGridLayoutManager = staggeredRvDataType1,
                                            totalStaggeredGridLayoutManagerSpan = staggeredRvDataType1Int
                                        ).apply {
                                            position = rvItems.size
                                        }
                                    )
                                }
                            }
                            "grid" -> {
                                // The grid uses maxCount as its hard cap and collapsedCount from
                                // the layout data as its collapsed limit.
                                layoutGridItems(
                                    itemList = itemList as List<UniversalRvData>,
                                    rvItems = rvItems,
                                    maxItems = snippetItemListResponse.maxCount,
                                    collapseCount = snippetResponseData.layoutData?.collapsedCount,
                                    singleSectionCardCount = snippetResponseData.layoutData?.sectionCount
                                )
                            }
                            "multi_scroll_carousel" -> {
                                // Only image-text type 1 items are kept, each tagged with its type
                                // string, and the section count defaults to 1.
                                rvItems.add(
                                    ZObviLiaViewRvData(
                                        ArrayList<ObviLiaItem>().apply {
                                            snippetItemListResponse.itemList?.forEach { item ->
                                                (
                                                    item as? ImageTextSnippetDataType1
                                                    )?.let {
                                                        add(
                                                            ObviLiaItem(
                                                                "image_text_snippet_type_1",
                                                                it
                                                            )
                                                        )
                                                    }
                                            }
                                        },
                                        snippetResponseData.layoutData?.shouldAutoScroll,
                                        snippetResponseData.layoutData?.sectionCount
                                            ?: 1
                                    )
                                )
                            }
                            "staggered" -> {
                                // Staggered grouping happens only when the first item is type 3;
                                // otherwise this layout adds no item rows.
                                addStaggeredItems(
                                    itemList = itemList as List<UniversalRvData>,
                                    rvItems = rvItems,
                                    textBgColor = snippetItemListResponse.bgColor,
                                    layoutData = snippetResponseData.layoutData
                                )
                            }
                        }
                        // A button row needs non-empty button text as well as a button.
                        if (snippetItemListResponse.bottomButton != null &&
                            !TextUtils.isEmpty(snippetItemListResponse.bottomButton?.text)
                        ) {
                            addBottomButton(
                                snippetType = snippetType,
                                snippetItemListResponse = snippetItemListResponse,
                                bgColor = cardBgColor,
                                rvItems = rvItems
                            )
                        }
                        // A collapse button is added whenever collapsedCount is set, for every
                        // layout type. Its identifier is the list id, or failing that the input
                        // index as text, such as "4".
                        if (snippetResponseData.layoutData?.collapsedCount != null) {
                            rvItems.add(
                                ZCollapsibleButtonRendererData(
                                    clickAction = ActionItemData().apply {
                                        snippetIdentifier = snippetItemListResponse.id
                                            ?: index.toString()
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
        // Only the generic branch can set this to true.
        return shouldFire
    }

    /**
     * Groups ImageTextSnippetDataType3 items into sections of [LayoutData.sectionCount] items
     * and adds them to [rvItems] as a single staggered item. Nothing is added for other item types.
     */
    fun addStaggeredItems(
        itemList: List<UniversalRvData>,
        rvItems: MutableList<UniversalRvData>,
        textBgColor: ColorData?,
        layoutData: LayoutData?
    ) {
        // Items are grouped in input order into chunks of sectionCount, and only complete chunks
        // reach finalList. Example: 7 items with sectionCount 3 give [0–2] and [3–5]. A null
        // sectionCount never equals the chunk size, so the row is added with no sections.
        if (itemList.getOrNull(0) is ImageTextSnippetDataType3) {
            val finalList = ArrayList<List<UniversalRvData>>()
            var internalList = ArrayList<UniversalRvData>()
            itemList.forEach { element ->
                internalList.add(element)
                if (internalList.size == layoutData?.sectionCount) {
                    finalList.add(internalList)
                    internalList = ArrayList()
                }
            }
            // A single row carries every section, with repeatItems 1 and the scroll ratio and
            // maximum offset taken from the layout data.
            rvItems.add(
                StaggeredRvDataType1(
                    listItems = finalList,
                    bgColor = textBgColor,
                    repeatItems = 1,
                    scrollSpeedRatio = layoutData?.horizontalScrollSpeedRatio,
                    maxScrollOffset = layoutData?.maxScrollOffset,
                    scrollToPos = 1073741823
                )
            )
        }
    }
}
