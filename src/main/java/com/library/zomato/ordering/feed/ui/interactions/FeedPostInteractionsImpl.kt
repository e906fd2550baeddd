/*
 * Handles interactions on a single post's page. Comment paging, comment edits and retries, action
 * sheets, likes and collage images go to the FeedCommunicator, and other actions fall back to the
 * base class. The three layout taps that open a post from the list do nothing here. The retry and
 * long-press handlers both depend on the payload the snippet passes in.
 */
package com.library.zomato.ordering.feed.ui.interactions

import androidx.fragment.app.FragmentActivity
import app.social.snippet.PostIdentifiable as FeedPostItem
import app.order.main.lib.feed.tracking.FeedTracker
import app.order.main.lib.feed.ui.list.communicator.FeedCommunicator
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class FeedPostInteractionsImpl(
    activity: FragmentActivity,
    private val communicator: FeedCommunicator
) : BaseFeedInteractions(activity, communicator), FeedPostInteractions {

    /**
     * Only the more_comments action is intercepted to load more comments; every other action type,
     * along with flag, goes to the base implementation.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, flag: Boolean) {
        if (actionItemData.actionType == "more_comments") {
            communicator.loadMoreComments()
        } else {
            super.onActionItemClicked(actionItemData, flag)
        }
    }

    override fun onCollageImageClicked(list: List<ZPhotoDetails?>, position: Int) {
        communicator.openCollageImages(list.filterNotNull().toMutableList(), position)
    }

    /**
     * Arguments pass straight through in text, commentId, reviewId order.
     */
    override fun onCommentUpdated(text: String, commentId: String, reviewId: String) {
        communicator.updateComment(text, commentId, reviewId)
    }

    override fun onFeedSnippetType4ItemClicked(data: ActionItemData, trackingDataList: List<TrackingData>?) {
        resolveActionItem(data)
        FeedTracker.trackItemClick(trackingDataList)
    }

    override fun onFeedSnippetType9ViewLikesClicked(postItem: FeedPostItem?, trackingDataList: List<TrackingData>?) {
        val postId = postItem?.postId
        if (postId != null) {
            communicator.openLikesPage(postId, trackingDataList)
        }
    }

    override fun onFeedType11Clicked(actionItemData: ActionItemData, payload: Any?) {
        // A retry action with a payload that is not FeedSnippetType11Data does nothing, and is not
        // resolved as a normal action.
        if (actionItemData.actionType == "retry") {
            val data = payload as? FeedSnippetType11Data
            if (data != null) {
                // Missing text or ids become empty strings; the order here is text, reviewId,
                // commentId.
                communicator.retryComment(
                    data.subtitle1Data?.text ?: "",
                    data.reviewId ?: "",
                    data.commentId ?: ""
                )
            }
        } else {
            resolveActionItem(actionItemData)
        }
    }

    override fun onFeedType11LongPress(actionItemData: ActionItemData, payload: Any?) {
        // Only a NextPageActionSheetData action shows a sheet; any other action data is resolved
        // as a normal action.
        val data = actionItemData.actionData as? NextPageActionSheetData
        if (data != null) {
            // The payload is written onto the action's own data object before the sheet is shown,
            // so anything reading the sheet data sees the pressed item; the object is changed in
            // place.
            data.extraData = payload
            communicator.showActionSheet(data)
        } else {
            resolveActionItem(actionItemData)
        }
    }

    /**
     * position is ignored, and a null post or id skips the like.
     */
    override fun onHorizontalButtonClicked(postItem: FeedPostItem?, position: Int, data: ToggleButtonData?) {
        val postId = postItem?.postId
        if (postId != null) {
            handleLikeClick(postId, data)
        }
    }

    // Intentionally does nothing here.
    override fun onCollageImageLayoutClicked(postId: String, trackingDataList: List<TrackingData>?) {
    }

    // Intentionally does nothing here.
    override fun onFeedSnippetType9LayoutClicked(postItem: FeedPostItem?, trackingDataList: List<TrackingData>?) {
    }

    // Intentionally does nothing here.
    override fun onHorizontalButtonLayoutClicked(postItem: FeedPostItem?, trackingDataList: List<TrackingData>?) {
    }
}
