/*
 * Converts snippet response data into recycler rows, then adjusts each row's padding, margins,
 * sizes and colours in place. Conversion goes through SnippetRvCurator with the feed-post mapper.
 * A single pass then styles each row by its type, looking at the rows before and after it, and for
 * action buttons at the response item with the same index. Text rows share the addSpacing helper,
 * which places a given gap either above a lone title or below its subtitle.
 */
package app.ordering.history.curation

import android.view.Gravity

import androidx.annotation.DimenRes

import com.library.zomato.ordering.review.getFeedPostCurationLambda
import com.zomato.library.nutrition.R
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.search.autosuggest.mapping.SnippetRvCurator
import app.utils.ResourceHelper

class DefaultSnippetCurator : SnippetCurator {

    override fun curate(list: List<SnippetResponseData>?): List<UniversalRvData> {
        return SnippetRvCurator.curateSnippets(
            list,
            otherCurationMapper = getFeedPostCurationLambda()
        ).apply {
            // Spacing and styling of each snippet depends on its neighbours
            forEachIndexed { index, universalRvData ->
                val prev = getOrNull(index - 1)
                val next = getOrNull(index + 1)

                // when takes the first matching branch, so a row matching several of these types
                // is styled only by the earliest one. Rows of other types are left unchanged.
                when (universalRvData) {
                    is ImageTextSnippetDataType43 -> {
                        // Height in pixels comes from the image's height converted by
                        // intDpToPixels, or from the size_180 dimension when that is missing.
                        // Width follows the aspect ratio, which defaults to 1. At a height of 200
                        // px, an aspect of 1.5 gives 300, and 1.33 gives 266 after toInt
                        // truncates.
                        val height =
                            universalRvData.imageData?.height?.intDpToPixels()
                                ?: ResourceHelper.getDimensionPixelSize(com.library.zomato.ordering.R.dimen.size_180)
                        universalRvData.containerFullWidth = true
                        universalRvData.imageWidth =
                            ((universalRvData.imageData?.aspectRatio ?: 1f) * height).toInt()
                        universalRvData.imageHeight = height
                        universalRvData.imageLayoutConfigData =
                            LayoutConfigData(marginTop = R.dimen.sushi_spacing_page_side)
                        universalRvData.layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_loose,
                            paddingBottom = R.dimen.sushi_spacing_alone
                        )
                    }
                    is MultilineTextSnippetDataType1 -> {
                        // Only the first row in a run of consecutive multiline text rows gets the
                        // top padding. The rest keep whatever layout config they already had.
                        if (prev !is MultilineTextSnippetDataType1) {
                            universalRvData.layoutConfigData =
                                LayoutConfigData(paddingTop = R.dimen.sushi_spacing_page_side)
                        }
                    }
                    is BottomImageSubtitleRendererData -> {
                        // The first row in the list gets the smaller femto bottom padding, and any
                        // later row gets micro.
                        universalRvData.paddingLayoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_nano,
                            paddingBottom = if (prev == null) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
                            paddingStart = R.dimen.sushi_spacing_mini,
                            paddingEnd = R.dimen.sushi_spacing_base,
                        )
                    }
                    is ImageTextSnippetDataType10 -> {
                        // The right-side info title gets fixed side margins and no bottom margin,
                        // and the image border is always removed.
                        universalRvData.rightInfoTitleLayoutConfigData =
                            LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_micro,
                                marginEnd = R.dimen.sushi_spacing_mini,
                                marginBottom = R.dimen.dimen_0,
                            )
                        universalRvData.forceRemoveImageBorder = true
                    }
                    is ZAccordionSnippetDataType3 -> {
                        // The accordion's own padding is set first, and then each row shown when
                        // it is expanded is styled by its type.
                        universalRvData.paddingLayoutConfig =
                            LayoutConfigData(
                                paddingTop = R.dimen.size20,
                                paddingBottom = R.dimen.size20,
                                paddingStart = R.dimen.sushi_spacing_base,
                                paddingEnd = R.dimen.sushi_spacing_base
                            )
                        // Expanded text rows use the wider extra spacing, and rows of other types
                        // are left untouched.
                        universalRvData.curatedExpandedSnippets?.forEach {
                            when (it) {
                                is ZTextViewItemRendererData -> {
                                    it.addSpacing(R.dimen.sushi_spacing_extra)
                                }
                                is TagLayoutDataType1 -> {
                                    // Integer.MAX_VALUE lets the tag flow wrap onto as many lines
                                    // as it needs. Tags are start-aligned and vertically centred,
                                    // with base spacing in both directions.
                                    it.flowLayoutMaxLines = Integer.MAX_VALUE
                                    it.buttonDimension = 1
                                    it.buttonTextSize = 24
                                    it.buttonTextAppearance = R.style.TextAppearance_Sushi_Medium
                                    it.flowLayoutHorizontalSpacing = R.dimen.sushi_spacing_base
                                    it.flowLayoutVerticalSpacing = R.dimen.sushi_spacing_base
                                    it.buttonGravity = Gravity.START or Gravity.CENTER_VERTICAL
                                    it.flowLayoutConfigData = LayoutConfigData(
                                        paddingBottom = R.dimen.sushi_spacing_mini,
                                        paddingStart = R.dimen.sushi_spacing_base
                                    )
                                }
                            }
                        }
                    }
                    is ActionButtonData -> {
                        // Relies on the curated row at this index matching the response item at
                        // the same index. When that item's snippetData is an
                        // ActionSnippetType1Data, its title, subtitle and right icon replace the
                        // button's text and icon. Otherwise the row keeps its data.
                        list?.getOrNull(index)?.snippetData.let { data ->
                            val snippetData = data as? ActionSnippetType1Data
                            if (snippetData != null) {
                                universalRvData.apply {
                                    titleData =
                                        ZTextData.Companion.create(22, snippetData.title)
                                    subtitleData =
                                        ZTextData.Companion.create(23, snippetData.subtitle)
                                    iconData =
                                        ZIconData.Companion.create(
                                            snippetData.rightIcon,
                                            iconColorResId = R.color.sushi_grey_700
                                        )
                                }
                            }
                        }
                    }
                    is SnippetConfigSeparatorType -> {
                        // A separator keeps its own colour, and only a missing one becomes grey
                        // 300.
                        universalRvData.colorData =
                            universalRvData.colorData ?: ColorData("grey", "300")
                    }
                    is ZTextViewItemRendererData -> {
                        // A text row directly followed by an ImageTextSnippetDataType13 gets the
                        // wider extra spacing, and any other text row gets base.
                        universalRvData.addSpacing(
                            spacing = if (next is ImageTextSnippetDataType13)
                                R.dimen.sushi_spacing_extra
                            else
                                R.dimen.sushi_spacing_base)
                    }
                }
            }
        }

    }

    // The title gets the given spacing only when there is no subtitle below it
    fun ZTextViewItemRendererData.addSpacing(@DimenRes spacing: Int) {
        // Both title and subtitle get page-side padding at start and end and no top padding. If a
        // subtitle object exists but its text is blank, the gap is applied both above the title
        // and below the subtitle.
        textViewItemData.layoutConfigData =
            LayoutConfigData(
                marginTop = if (subtitleTextViewItemData?.textData?.text.isNullOrBlank())
                    spacing
                else
                    R.dimen.sushi_spacing_macro,
                paddingTop = R.dimen.dimen_0,
                paddingStart = R.dimen.sushi_spacing_page_side,
                paddingEnd = R.dimen.sushi_spacing_page_side,
            )
        // Skipped entirely when there is no subtitle object, which leaves only the title margin.
        subtitleTextViewItemData?.layoutConfigData =
            LayoutConfigData(
                paddingTop = R.dimen.dimen_0,
                paddingBottom = spacing,
                paddingStart = R.dimen.sushi_spacing_page_side,
                paddingEnd = R.dimen.sushi_spacing_page_side,
            )
    }
}
