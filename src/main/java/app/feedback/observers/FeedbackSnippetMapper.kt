/*
 * Flattens the tree of feedback page items into the ordered snippet list that a recycler view
 * renders. map walks the top-level items and appends whatever the private toSnippets extension
 * returns for each one. toSnippets chooses a snippet type from the runtime class of the item's
 * data. It recurses into the children of sections and sub-sections and places each child's
 * snippets directly after its parent's header. During this flattening, each child's visibility is
 * set from its parent's expanded flag, and an item whose type is SEPERATOR_SECTION gets a
 * separator appended after everything it produced.
 */
package app.feedback.observers

import app.snippet.style.SnippetStyle
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.feedback.data.EmojiData
import com.library.zomato.ordering.feedback.data.FeedbackItem
import com.library.zomato.ordering.feedback.data.FeedbackMediaItem
import com.library.zomato.ordering.feedback.data.FeedbackPOItem
import com.library.zomato.ordering.feedback.data.FeedbackPOSection
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackRatingItem
import com.library.zomato.ordering.feedback.data.FeedbackReviewInputItem
import com.library.zomato.ordering.feedback.data.ReviewSectionEmptyData
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.library.garsario.R as GarsaRioR
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FeedbackSnippetMapper : FeedbackItemMapper {
    /**
     * Keeps the input order, and an empty page list gives an empty result.
     */
    override fun map(pageItems: List<FeedbackItem>): List<UniversalRvData> {
        val result = ArrayList<UniversalRvData>()
        pageItems.forEach {
            result.addAll(it.toSnippets())
        }
        return result
    }

    /**
     * Returns the snippets for one item in display order: its own snippet first, then any
     * children's snippets, then the optional separator. The when matches only the listed data
     * classes, so any other data adds no snippet of its own.
     */
    private fun FeedbackItem.toSnippets(): List<UniversalRvData> {
        val result = ArrayList<UniversalRvData>()
        when (val data = data) {
            is FeedbackRatingItem -> {
                val titleText = ZTextData.create(15, data.title, colorRes = R.color.sushi_grey_800)
                val headerTitleText = ZTextData.create(25, data.headerTitle)
                // A null originalRating becomes 0, and when getColorFromData cannot resolve
                // bgColor, the star color falls back to sushi_black.
                result.add(
                    FeedbackRatingSnippetData(
                        title = titleText,
                        headerTitle = headerTitleText,
                        starColor = getColorFromData(ResourceUtils.getContext(), data.bgColor)
                            ?: ResourceUtils.getColor(GarsaRioR.color.sushi_black),
                        rating = data.originalRating ?: 0,
                        extraData = data,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side,
                            spacingTop = R.dimen.sushi_spacing_extra,
                            spacingBottom = R.dimen.sushi_spacing_macro
                        )
                    )
                )
            }
            is FeedbackPOSection -> {
                val titleText = ZTextData.create(25, data.title)
                val subtitleText = ZTextData.create(11, data.subtitle)
                val dividerConfig = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_page_side,
                    marginEnd = R.dimen.sushi_spacing_page_side
                )
                val dividerColorData = ColorData("grey", "050")
                val spacingConfiguration =
                    DineUtils.getSpacingConfiguration(spacingTop = R.dimen.sushi_spacing_macro)
                // A null isExpanded counts as collapsed, both here and for the children below, so
                // the header and its children agree.
                result.add(
                    FeedbackPOSectionSnippetData(
                        title = titleText,
                        subtitle = subtitleText,
                        isExpanded = data.isExpanded ?: false,
                        layoutConfigData = dividerConfig,
                        bgColor = dividerColorData,
                        spacingConfiguration = spacingConfiguration,
                        extraData = data
                    )
                )
                // Only the first snippet of each child follows the section's expanded state
                data.items?.forEach {
                    // The recursion means a child sub-section returns its own header followed by
                    // its rate items. Only that header (and only if it is a VisibilityHolder) is
                    // tied to this section. The rate items keep the visibility the sub-section set
                    // from its own flag, and a trailing separator is never touched.
                    val snippets = it.toSnippets()
                    snippets.forEachIndexed { index, snippet ->
                        if (index == 0 && snippet is VisibilityHolder) {
                            snippet.isVisible = data.isExpanded ?: false
                        }
                        result.add(snippet)
                    }
                }
            }
            is FeedbackPOSubSection -> {
                val titleZData = ZTextData.create(14, data.title)
                // isExpandable is true only when the sub-section has at least one child item. The
                // three positional LayoutConfigData dimensions depend on the first rate item and
                // on journeyConfig. getOrNull(0) treats null or empty rateItems as non-emoji. For
                // example, no rate items and no journeyConfig give (sushi_spacing_loose,
                // sushi_spacing_macro, sushi_spacing_femto), while an EmojiData first item with a
                // journeyConfig gives (nitro_vertical_padding_20, nitro_vertical_padding_20,
                // sushi_spacing_page_side).
                result.add(
                    FeedbackItemRateSnippetData(
                        title = titleZData,
                        leftConfigIcon = data.leftIcon,
                        journeyConfig = data.journeyConfig,
                        rateItems = data.rateItems,
                        rateItemsPosition = data.rateItemsPosition,
                        isExpanded = data.isExpanded ?: false,
                        isExpandable = !data.items.isNullOrEmpty(),
                        extraData = data,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        ),
                        layoutConfigData = LayoutConfigData(
                            if (data.rateItems?.getOrNull(0)?.data is EmojiData) {
                                R.dimen.nitro_vertical_padding_20
                            } else {
                                R.dimen.sushi_spacing_loose
                            },
                            when {
                                // The emoji check comes before the journeyConfig check, so an
                                // emoji row gets the same second dimension with or without a
                                // journey.
                                data.rateItems?.getOrNull(0)?.data is EmojiData -> R.dimen.nitro_vertical_padding_20
                                data.journeyConfig == null -> R.dimen.sushi_spacing_macro
                                else -> R.dimen.sushi_spacing_loose
                            },
                            if (data.journeyConfig == null) R.dimen.sushi_spacing_femto
                            else R.dimen.sushi_spacing_page_side
                        ),
                        clickAction = data.clickAction
                    )
                )
                // Unlike a section, a sub-section gives its expanded state to every
                // FeedbackItemRateSnippetData among its children, not just the first. This
                // overwrites any visibility set deeper in the recursion. Other snippet types, such
                // as separators, pass through unchanged.
                data.items?.forEach {
                    val snippets = it.toSnippets()
                    snippets.forEach { dataRv ->
                        (dataRv as? FeedbackItemRateSnippetData)?.isVisible = data.isExpanded ?: false
                        result.add(dataRv)
                    }
                }
            }
            is FeedbackPOItem -> {
                val titleZData = ZTextData.create(14, data.title)
                // This is a leaf rate row with no expansion state. Its first dimension is always
                // sushi_spacing_extra, and a missing journeyConfig switches the other two
                // dimensions to sushi_spacing_macro and sushi_spacing_between. isMultiSelect
                // defaults to false.
                result.add(
                    FeedbackItemRateSnippetData(
                        title = titleZData,
                        leftConfigIcon = data.leftIcon,
                        journeyConfig = data.journeyConfig,
                        rateItems = data.rateItems,
                        rateItemsPosition = data.rateItemsPosition,
                        extraData = data,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        ),
                        layoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_extra,
                            if (data.journeyConfig == null) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_extra,
                            if (data.journeyConfig == null) R.dimen.sushi_spacing_between else R.dimen.sushi_spacing_page_side
                        ),
                        isMultiSelect = data.isMultiSelect ?: false
                    )
                )
            }
            is FeedbackReviewInputItem -> {
                // The heading color comes from the theme attribute textColorSecondary rather than
                // from a fixed color resource.
                val headerText = ZTextData.create(
                    12,
                    text = data.heading,
                    colorAttr = android.R.attr.textColorSecondary
                )
                // Always created visible, with sushi_spacing_extra for all three layout dimensions
                // and an input font size of 11.
                result.add(
                    FeedbackReviewInputSnippetData(
                        heading = headerText,
                        placeHolderText = data.placeholderText,
                        isVisible = true,
                        journeyConfig = data.journeyConfig,
                        extraData = data,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        ),
                        layoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra
                        ),
                        etFontSize = 11
                    )
                )
            }
            is FeedbackMediaItem -> {
                val headerText = ZTextData.create(
                    12,
                    text = data.heading,
                    colorRes = R.color.sushi_grey_400
                )
                // Also always created visible. selectedPhotoList is not set here; it is written
                // later, when a gallery click is handled.
                result.add(
                    FeedbackMediaSnippetData(
                        heading = headerText,
                        isVisible = true,
                        journeyConfig = data.journeyConfig,
                        extraData = data,
                        spacingConfiguration = DineUtils.getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        ),
                        layoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra
                        )
                    )
                )
            }
            is ReviewSectionEmptyData -> {
                val noContentViewData = SnippetStyle()
                // Produces an overlay that holds a no-content view instead of a regular snippet.
                // The numeric size, overlay and no-content types are passed through as given.
                val overlayData = UniversalOverlayData().apply {
                    setSizeType(2)
                    setOverlayType(1)
                    setNcvType(2)
                }
                noContentViewData.titleRes = R.drawable.image_blank_rating_prompt
                // Falls back to empty text when either the title or its text is null.
                noContentViewData.title = data.title?.text ?: ""
                overlayData.setNoContentViewData(noContentViewData)
                result.add(overlayData)
            }
        }
        // Added after the item's own snippets and, for sections, after all their children, so the
        // separator closes the whole group. It is added even when the data matched no branch.
        if (type == "SEPERATOR_SECTION") result.add(SnippetConfigSeparatorType.default())
        return result
    }

}
