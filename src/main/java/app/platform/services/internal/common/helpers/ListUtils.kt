package app.platform.services.internal.common.helpers

import android.app.Activity
import app.feed.snippet.delegates.FeedDishRatingDelegate
import app.feed.snippet.delegates.FeedSnippetType12Adapter
import app.feed.snippet.delegates.FeedSnippetType3Delegate
import app.feed.snippet.delegates.FeedSnippetType4Delegate
import app.feed.snippet.delegates.FeedSnippetType9Delegate
import app.feed.snippet.delegates.HorizontalButtonsDelegate
import app.feed.snippet.delegates.HorizontalTagsDelegate
import app.feed.snippet.delegates.ImageCollageDelegate
import app.feed.snippet.delegates.TruncatedTextDelegate
import com.library.zomato.ordering.review.ReviewListInteractions
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Helpers of the review list: the feed snippet renderers it shows and its click-action resolver.
 */
object ListUtils {

    /**
     * The renderers of the feed snippets a review list holds, each reporting to the interactions;
     * callers may add their own to the returned list.
     */
    @JvmStatic
    fun createFeedRenderers(interactions: ReviewListInteractions): ArrayList<Any> = arrayListOf(
        FeedSnippetType3Delegate(interactions),
        FeedSnippetType4Delegate(interactions),
        FeedSnippetType9Delegate(interactions),
        FeedDishRatingDelegate(),
        HorizontalButtonsDelegate(interactions),
        TruncatedTextDelegate(interactions),
        ImageCollageDelegate(interactions),
        HorizontalTagsDelegate(interactions),
        FeedSnippetType12Adapter(interactions)
    )

    /**
     * Runs a click action from the activity (a deep link, a screen or a sheet); a null action does
     * nothing.
     */
    @JvmStatic
    fun handleActionItemData(actionItemData: ActionItemData?, activity: Activity) {
        if (actionItemData == null) return
        n7.b0.a.A0(activity, actionItemData)
    }
}
