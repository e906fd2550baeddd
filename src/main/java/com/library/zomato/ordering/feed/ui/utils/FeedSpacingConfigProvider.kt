/*
 * Decides feed list spacing by item type: each lambda given to the base provider looks up the
 * adapter item at a position, and often the one after it, then checks its class. The first lambda
 * gives the page-side offset. The next three answer yes or no for a position, and the last returns
 * a pixel offset. When getItemOrNull finds no item and gives null, every `is` check below fails.
 */
package com.library.zomato.ordering.feed.ui.utils

import app.utils.ResourceHelper
import app.social.snippet.PostIdentifiable
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class FeedSpacingConfigProvider(
    adapter: UniversalAdapter,
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
) :
    BaseSpacingConfigurationProvider(
        { ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) },
        {
            // True unless the item is a post (PostIdentifiable), horizontal list, view pager,
            // title, separator, VallaVo card or rating renderer, so a missing item also gives
            // true.
            position ->
            val item =
                adapter.getItemOrNull(position)

            !(item is HorizontalRvData ||
                    item is BaseViewPagerSnippetData<*> ||
                    item is TitleRvData ||
                    (item is PostIdentifiable) ||
                    item is SnippetConfigSeparatorType ||
                    item is VallaVoSnippetDataType1 ||
                    item is RestaurantRatingViewRendererData)
        },
        spacing@{
            position ->
            val item =
                adapter.getItemOrNull(position)
            val nextItem =
                adapter.getItemOrNull(position + 1)


            // Only a title that is not first and sits right before a horizontal list passes. A
            // title at 0 followed by a list gives false; the same pair at 3 gives true.
            return@spacing position != 0 && item is TitleRvData && nextItem is HorizontalRvData
        },
        {
            position ->
            val item =
                adapter.getItemOrNull(position)
            val nextItem =
                adapter.getItemOrNull(position + 1)
            // These flags are computed once and reused across the branches of the when below.
            val isNextItemFeedSnippet = nextItem is FeedSnippetType3Data
            val isHorizontalItem = item is HorizontalButtonsSnippetData
            val isCurrentTitle = item is SnippetConfigSeparatorType

            // Branches are checked in order, so a horizontal list or type-12 snippet is always
            // true, even when a type-3 snippet follows. In the else case, a truncated text item
            // followed by a type-4 snippet gives false.
            when {
                item is HorizontalRvData || item is FeedSnippetType12Data -> true

                item is HorizontalTagsSnippetData
                    || isNextItemFeedSnippet
                    || (item is FeedSnippetType3Data && nextItem is SnippetConfigSeparatorType)
                    || (isCurrentTitle && nextItem is FeedSnippetType4Data)
                    || (item is TitleRvData && isNextItemFeedSnippet) -> false

                else -> (isHorizontalItem && nextItem is FeedSnippetType9Data)
                    || (isCurrentTitle && nextItem is FeedSnippetType9Data)
                    || (!(isHorizontalItem && nextItem is SnippetConfigSeparatorType)
                    && item !is FeedSnippetType4Data
                    && item !is FeedSnippetType9Data
                    && nextItem !is HorizontalButtonsSnippetData
                    && item !is TruncatedTextSnippetData
                    && nextItem !is FeedSnippetType9Data
                    && nextItem !is UniversalOverlayData)
            }
        },
        spacing@{
            position ->
            val item =
                adapter.getItemOrNull(position)
            val nextItem =
                adapter.getItemOrNull(position + 1)
            // The first matching branch picks a dimension resource that is converted to pixels.
            // Only the else case skips that conversion.
            ResourceHelper.getDimensionPixelOffset(
                when {
                    // Type-17 image-text and VallaVo items get loose spacing whatever follows
                    // them.
                    item is ImageTextSnippetDataType17 || (item is VallaVoSnippetDataType1)
                    -> {
                        R.dimen.sushi_spacing_loose
                    }

                    item is SnippetConfigSeparatorType && nextItem is FeedSnippetType9Data
                    -> {
                        R.dimen.sushi_spacing_macro
                    }

                    // Checked before the horizontal-list case, so a list followed by an overlay
                    // also gets this spacing.
                    nextItem is UniversalOverlayData
                    -> {
                        R.dimen.sushi_spacing_alone
                    }

                    // A horizontal list followed by a type-3 snippet falls through to
                    // betweenSpacing.
                    item is HorizontalRvData && nextItem !is FeedSnippetType3Data
                    -> {
                        R.dimen.sushi_spacing_alone
                    }

                    else -> {
                        // The labeled return skips getDimensionPixelOffset, so betweenSpacing must
                        // already be in pixels. Its default is the extra spacing dimension,
                        // resolved when the provider is built.
                        return@spacing betweenSpacing
                    }
                }
            )
        }
    )
