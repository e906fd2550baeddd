/*
 * Turns a feed post object into the flat list of recycler items that represent it. The single
 * invoke method casts its argument and walks the post's items. It copies the post's identifiers
 * and tracking list onto each child snippet that can hold them. Each recognised snippet type then
 * goes to FeedCurationUtil to build its item, and snippets of any other type are dropped.
 */
package com.library.zomato.ordering.review

import app.social.snippet.PostIdentifiable
import com.library.zomato.ordering.feed.data.curator.FeedCurationUtil
import com.library.zomato.ordering.feed.snippet.model.FeedPostData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

// Flattens a feed post into its curated snippet items, passing the post's ids and tracking data down to each child.
object ReviewClientGetFeedPostCurationLambda1 : (Any) -> List<UniversalRvData> {
    override fun invoke(data: Any): List<UniversalRvData> {
        // An argument that is not a FeedPostData yields an empty list rather than an exception. A
        // null items list also yields an empty list, because the forEach is skipped.
        val postData = data as? FeedPostData ?: return emptyList()
        val resultList = mutableListOf<UniversalRvData>()
        postData.items?.forEach { postItem ->
            val snippetData = postItem.snippetData
            // The ids are written onto the child itself before it is curated below, so the item
            // built from it can tell which post, review and restaurant it belongs to.
            if (snippetData is PostIdentifiable) {
                snippetData.postId = postData.postId
                snippetData.reviewId = postData.reviewId
                snippetData.feedPostTrackingDataList = postData.trackingDataList
                snippetData.resId = postData.resId
                snippetData.experienceId = postData.experienceId
            }
            if (snippetData is BaseTrackingData) {
                // The tracking fields come from the parent post, so a child implementing both
                // interfaces receives both its ids and its tracking data.
                snippetData.extractAndSaveBaseTrackingData(postData)
            }

            // The first matching branch wins, and a snippet that matches no branch adds nothing.
            // For example, a post of three items with one unknown type gives two entries.
            when (snippetData) {
                is FeedSnippetType3Data -> resultList.add(FeedCurationUtil.createFeedType3Data(snippetData))
                is FeedSnippetType4Data -> resultList.add(FeedCurationUtil.createFeedType4Data(snippetData))
                is FeedSnippetType9Data -> resultList.add(FeedCurationUtil.createFeedType9Data(snippetData))
                is FeedSnippetType11Data -> resultList.add(FeedCurationUtil.createFeedType11Data(snippetData))
                is SectionHeaderData -> resultList.add(FeedCurationUtil.createSectionHeaderData(snippetData))
                is FeedSnippetType12Data -> resultList.add(FeedCurationUtil.createFeedType12Data(snippetData))
                is TruncatedTextSnippetData -> resultList.add(FeedCurationUtil.createTruncatedTextSnippetData(snippetData))
                is HorizontalButtonsSnippetData -> resultList.add(FeedCurationUtil.createHorizontalButtonsSnippetData(snippetData))
                is ImageCollageSnippetData -> resultList.add(FeedCurationUtil.createImageCollageSnippetData(snippetData))
                is SnippetConfigSeparator -> {
                    // A separator adds its separator-type value rather than itself, and adds
                    // nothing when that value is null.
                    snippetData.snippetConfigSeparatorType?.let { resultList.add(it) }
                }
            }
        }
        // Entries keep the order of the post's items.
        return resultList
    }
}
