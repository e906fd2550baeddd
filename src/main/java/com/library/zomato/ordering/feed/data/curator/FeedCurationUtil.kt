/*
 * Prepares feed snippet models for display in a list, mostly by setting a LayoutConfigData of
 * dimension resources for margins and padding. Most functions change the passed object in place
 * with apply and return that same instance, so the caller's reference and the result are one
 * object. createSectionHeaderData and createZTextViewItemRendererData build new objects instead.
 * createBannerOrNull reads dismissed banners from OrderPreferences and drops the welcome banner
 * once its id is there. The object keeps no state of its own, so calls need no order.
 */
package com.library.zomato.ordering.feed.data.curator

import app.util.OrderPreferences
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

object FeedCurationUtil {

    fun createBannerOrNull(
        data: BaseViewPagerSnippetData<*>,
        layoutDataTemplatePair: LayoutData?
    ): BaseViewPagerSnippetData<*>? {
        // The dismissal check runs on every call, so a banner dismissed after one curation is
        // dropped the next time data is curated. When it is dismissed, data is left untouched and
        // null is returned.
        return if (OrderPreferences.getDismissedBanners().contains(FeedDataCurator.FEED_WELCOME_BANNER_ID)) {
            null
        } else {
            data.apply {
                // Stamps the same id that the check above looks for, which is what lets a
                // dismissal of this banner hide it later.
                bannerId = FeedDataCurator.FEED_WELCOME_BANNER_ID
                // A null layoutDataTemplatePair sets both flags to null rather than keeping the
                // values data already had.
                shouldAutoScroll = layoutDataTemplatePair?.shouldAutoScroll
                shouldShowCross = layoutDataTemplatePair?.shouldShowCross

                // Null items are skipped. Each item gets only page-side start and end margins,
                // replacing any layout config it carried before.
                items?.forEach {
                    it.layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_page_side,
                        marginEnd = R.dimen.sushi_spacing_page_side
                    )
                }
            }
        }
    }


    /**
     * currentStatus defaults to 3 when the caller omits it, and is copied onto the data as given.
     */
    fun createFeedType11Data(
        rvData: FeedSnippetType11Data,
        currentStatus: Int = 3
    ): FeedSnippetType11Data {
        return rvData.apply {
            this.currentStatus = currentStatus
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_micro,
                marginBottom = R.dimen.sushi_spacing_micro,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )
        }
    }

    fun createFeedType12Data(rvData: FeedSnippetType12Data): FeedSnippetType12Data {
        return rvData.apply {
            layoutConfigData = LayoutConfigData(
                marginBottom = R.dimen.sushi_spacing_femto,
                marginTop = R.dimen.sushi_spacing_femto,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )
        }
    }

    fun createFeedType3Data(rvData: FeedSnippetType3Data, index: Int = 0): FeedSnippetType3Data {
        return rvData.apply {
            // Only the first entry gets the loose top margin. For example, index 0 gives
            // sushi_spacing_loose and index 2 gives sushi_spacing_femto, while the other three
            // margins stay fixed.
            layoutConfigData = LayoutConfigData(
                marginBottom = R.dimen.sushi_spacing_base,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side,
                marginTop = if (index == 0) {
                    R.dimen.sushi_spacing_loose
                } else {
                    R.dimen.sushi_spacing_femto
                }
            )
        }
    }

    fun createFeedType4Data(rvData: FeedSnippetType4Data): FeedSnippetType4Data {
        return rvData.apply {
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_base,
                marginBottom = R.dimen.sushi_spacing_extra,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )
        }
    }

    fun createFeedType9Data(rvData: FeedSnippetType9Data): FeedSnippetType9Data {
        return rvData.apply {
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_femto,
                marginBottom = R.dimen.sushi_spacing_macro,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )
        }
    }

    fun createHorizontalButtonsSnippetData(rvData: HorizontalButtonsSnippetData): HorizontalButtonsSnippetData {
        return rvData.apply {
            // True when any of the buttons has the toggle button type
            val isToggleButtonPresent = horizontalButtons?.firstOrNull {
                ZButton.TOGGLE_BUTTON_TYPE.equals(it.type, ignoreCase = true)
            } != null
            // A toggle button flips both values. With one present, the margins take femto and the
            // bottom padding takes base. Without one, the margins take extra and the padding takes
            // femto.
            val topPadding = if (isToggleButtonPresent) {
                R.dimen.sushi_spacing_femto
            } else {
                R.dimen.sushi_spacing_extra
            }
            val bottomPadding = if (isToggleButtonPresent) {
                R.dimen.sushi_spacing_base
            } else {
                R.dimen.sushi_spacing_femto
            }
            // bottomPadding is the bottom padding, while marginTop and marginBottom both take
            // topPadding, so bottomPadding never reaches a margin.
            layoutConfigData = LayoutConfigData(
                paddingBottom = bottomPadding,
                marginTop = topPadding,
                marginBottom = topPadding,
                marginStart = R.dimen.sushi_spacing_macro,
                marginEnd = R.dimen.sushi_spacing_macro
            )
        }
    }

    /**
     * Only isCollapsed is changed here, and layoutConfigData keeps whatever it had.
     */
    fun createHorizontalTagsSnippetData(rvData: HorizontalTagsSnippetData, state: Int = 0): HorizontalTagsSnippetData {
        return rvData.apply {
            // State 0, the default, collapses the tags. Any other value, such as 1 or -1, leaves
            // them expanded.
            isCollapsed = state == 0
        }
    }

    fun createImageCollageSnippetData(rvData: ImageCollageSnippetData): ImageCollageSnippetData {
        return rvData.apply {
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_femto,
                marginBottom = R.dimen.sushi_spacing_extra,
                marginStart = R.dimen.sushi_spacing_macro,
                marginEnd = R.dimen.sushi_spacing_macro
            )
        }
    }

    fun createSectionHeaderData(rvData: SectionHeaderData): TitleRvData {
        // Only the title and subtitle are carried over into a new TitleRvData, with a ColorData of
        // two nulls and zero corner radius. Nothing else on rvData reaches the result.
        return TitleRvData(rvData.title, rvData.subtitle, ColorData(null, null), cornerRadius = 0f)
    }

    fun createTruncatedTextSnippetData(rvData: TruncatedTextSnippetData, state: Int = 0): TruncatedTextSnippetData {
        return rvData.apply {
            // Follows the same rule as the tags: state 0 truncates the text and any other value
            // shows it in full.
            isTruncated = state == 0
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_femto,
                marginBottom = R.dimen.sushi_spacing_extra,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )
        }
    }

    fun createZTextViewItemRendererData(data: TextData?): ZTextViewItemRendererData {
        // data may be null and is passed as it stands to ZTextData.create together with 24. The
        // colour comes from the theme attribute textColorPrimary, so it follows the active theme.
        return ZTextViewItemRendererData(
            textViewItemData = ZTextViewItemData(
                textData = ZTextData.create(24, data),
                textColorAttr = android.R.attr.textColorPrimary
            )
        )
    }
}
