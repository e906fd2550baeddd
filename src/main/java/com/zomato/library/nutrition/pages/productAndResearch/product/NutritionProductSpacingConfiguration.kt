/*
 * Decides the spacing of each row in a product page list from the type of the adapter item at a
 * position and the items next to it. Each lambda reads the live adapter.items list, looks at the
 * item at the given position and, where needed, the one before or after it. For any case it does
 * not list, it falls back to the home provider's answer. The padding flags and the sizes work in
 * pairs: where shouldApplyBottomPadding turns padding on for two neighbours,
 * conditionalBottomSpacing gives that pair its own dimension. An index out of range gives a null
 * item, which matches no type check and so takes the default. The view holder test uses the home
 * provider's rule, or a Marker2 check when that rule is null.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import app.ui.rv.data.HorizontalListContainer
import app.ui.listener.Marker2
import app.utils.ResourceHelper
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.library.nutrition.R
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.ZTabularSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * In every when below, the first matching branch wins, so a new neighbour rule must go above any
 * broader check on the same current type.
 */
class NutritionProductSpacingConfiguration(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter,
) : BaseSpacingConfigurationProvider(
    betweenSpacing = homeSpacingConfigurationProvider.betweenSpacing,
    shouldApplyOffset = { position ->
        val defaultApplyOffset = homeSpacingConfigurationProvider.shouldApplyOffset(position)
        when (val currentItem = adapter.items.getOrNull(position)) {
            is ZTextViewItemRendererData -> false
            is ZTextSnippetType11Data,
            is ZTextSnippetType7Data,
            is ZTabularSnippetType1Data,
            -> true

            is FeedSnippetType3Data,
            is FeedSnippetType9Data,
            is HorizontalButtonsSnippetData,
            -> false

            else -> defaultApplyOffset
        }
    },
    shouldApplyTopPadding = { position ->
        val defaultTopPadding = homeSpacingConfigurationProvider.shouldApplyTopPadding?.invoke(position) ?: true
        val currentItem = adapter.items.getOrNull(position)
        val previousItem = adapter.items.getOrNull(position - 1)
        when {
            // Text renderer rows never get top padding, and the bottom padding rule below also
            // returns false for them, so they sit flush on both sides.
            currentItem is ZTextViewItemRendererData -> false
            // Feed type 3 rows, feed type 9 rows and horizontal buttons rows get no top padding
            // here and no bottom padding below.
            currentItem is FeedSnippetType3Data -> false
            currentItem is FeedSnippetType9Data -> false
            currentItem is HorizontalButtonsSnippetData -> false

            // A multiline text snippet right after a separator loses its top padding, and a
            // separator before this type also has its bottom padding off, so nothing is added at
            // that join. At position 0 the previous item comes from index -1 and is null, so this
            // case cannot match.
            currentItem is MultilineTextSnippetDataType1 &&
                previousItem is SnippetConfigSeparatorType -> false

            // A separator after one of these four types gets no top padding, and all four return
            // false for bottom padding, so the separator sits directly under them.
            currentItem is SnippetConfigSeparatorType &&
                (
                    previousItem is FeedSnippetType3Data ||
                        previousItem is HorizontalButtonsSnippetData ||
                        previousItem is FeedSnippetType9Data ||
                        previousItem is TruncatedTextSnippetData
                    ) -> false
            else -> defaultTopPadding
        }
    },
    shouldApplyBottomPadding = { position ->
        val defaultBottomPadding = homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(position) ?: true
        val currentItem = adapter.items.getOrNull(position)
        val nextItem = adapter.items.getOrNull(position + 1)
        when {
            // Example: a section header followed by a bottom image subtitle row returns true here
            // and gets sushi_spacing_nano from conditionalBottomSpacing. Each true pair in this
            // block has a matching size there.
            currentItem is SectionHeaderVR.Data &&
                nextItem is BottomImageSubtitleRendererData -> true

            currentItem is SectionHeaderVR.Data &&
                nextItem is ZTabularSnippetType1Data -> true

            currentItem is BottomImageSubtitleRendererData &&
                nextItem is SnippetConfigSeparatorType -> true

            currentItem is BottomImageSubtitleRendererData &&
                nextItem is ZTabularSnippetType1Data -> true

            currentItem is BottomImageSubtitleRendererData &&
                nextItem is ActionButtonData -> true

            currentItem is TitleRvData &&
                nextItem is ImageTextSnippetDataType10 -> true

            // This check comes after the pair checks, but none of those pairs has a text renderer
            // as the current item, so the result does not depend on that order.
            currentItem is ZTextViewItemRendererData -> false

            currentItem is TagLayoutDataType1 &&
                nextItem is SnippetConfigSeparatorType -> true

            // Only the first child of the horizontal list is tested; a null or empty list gives
            // null, and the case is skipped.
            currentItem is HorizontalListContainer &&
                currentItem.horizontalListItems?.getOrNull(0) is ZV2ImageTextSnippetDataType22 &&
                nextItem is TitleRvData -> true

            currentItem is FeedSnippetType3Data -> false
            currentItem is FeedSnippetType9Data -> false
            currentItem is HorizontalButtonsSnippetData -> false
            currentItem is ImageCollageSnippetData -> false
            currentItem is TruncatedTextSnippetData -> false
            // For a separator, the answer depends on the next item. Padding stays on before feed
            // type 9 rows and title rows. It is off before types whose own top padding is also off
            // after a separator.
            currentItem is SnippetConfigSeparatorType -> {
                when {
                    nextItem is FeedSnippetType9Data -> true
                    nextItem is FeedSnippetType3Data -> false
                    nextItem is HorizontalButtonsSnippetData -> false
                    nextItem is MultilineTextSnippetDataType1 -> false
                    nextItem is TitleRvData -> true
                    else -> defaultBottomPadding
                }
            }

            else -> defaultBottomPadding
        }
    },
    conditionalBottomSpacing = { position ->
        val defaultBottomSpacing = homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(position)
            ?: homeSpacingConfigurationProvider.betweenSpacing(position)
        val currentItem = adapter.items.getOrNull(position)
        val nextItem = adapter.items.getOrNull(position + 1)
        when {
            // Sizes are pixel offsets read from dimension resources. When no pair matches, the
            // home provider's conditionalBottomSpacing is used, or its betweenSpacing for this
            // position if that lambda is null.
            currentItem is SectionHeaderVR.Data && nextItem is BottomImageSubtitleRendererData ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_nano)

            currentItem is SectionHeaderVR.Data && nextItem is ZTabularSnippetType1Data ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)

            currentItem is BottomImageSubtitleRendererData && nextItem is SnippetConfigSeparatorType ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_nano)

            currentItem is BottomImageSubtitleRendererData && nextItem is ZTabularSnippetType1Data ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)

            currentItem is BottomImageSubtitleRendererData && nextItem is ActionButtonData ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_nano)

            currentItem is TitleRvData && nextItem is ImageTextSnippetDataType10 ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)

            currentItem is TagLayoutDataType1 && nextItem is SnippetConfigSeparatorType ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)

            // This is the same first-child test as in the padding rule, so the two must change
            // together or the padding flag and the size will disagree.
            currentItem is HorizontalListContainer &&
                currentItem.horizontalListItems?.getOrNull(0) is ZV2ImageTextSnippetDataType22 &&
                nextItem is TitleRvData ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)

            // A separator before a title row gets sushi_spacing_base, matching the true returned
            // for that pair in the bottom padding rule.
            currentItem is SnippetConfigSeparatorType && nextItem is TitleRvData ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)

            // Example: a separator followed by a feed type 9 row gets sushi_spacing_between_large,
            // and the feed row adds no top padding of its own.
            currentItem is SnippetConfigSeparatorType && nextItem is FeedSnippetType9Data ->
                ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_between_large)

            else -> defaultBottomSpacing
        }
    },
    applyOffsetOnVH = homeSpacingConfigurationProvider.applyOffsetOnVH ?: { viewHolder ->
        viewHolder is Marker2
    },
)
