/*
 * Handles clicks from review feed snippets, turning each interaction into navigation and tracking.
 * Several handlers read an id from the clicked PostIdentifiable, return early when it is null, and
 * pass it to sendReviewTracking. That method opens the review details through ServiceHolder and
 * reports the click through the app bridge's tracking handler. The other handlers call the base
 * class's resolveActionItem and handleLikeClick, or the FeedViewContract communicator given at
 * construction.
 */
package com.library.zomato.ordering.review

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import f.j.b.f.h.a.um
import app.social.snippet.PostIdentifiable
import app.feed.tracking.sendShowRestaurantTracking
import feed.view.api.FeedViewContract
import navigation.photos.ServiceHolder
import app.core.state.AppBridgeHolder

class ReviewListInteractionsImpl(
    activity: FragmentActivity,
    private val communicator: FeedViewContract
) : BaseFeedInteractions(activity, communicator), ReviewListInteractions {

    // Opens the given post or review and reports the click with its tracking data.
    fun sendReviewTracking(reviewId: String, trackingDataList: List<TrackingData>?) {
        // Nothing happens without a current activity. The tracking call runs whenever a bridge and
        // a tracking handler exist, whether or not ServiceHolder.instance is set.
        currentActivity?.let { activity ->
            ServiceHolder.instance?.openReviewDetails(activity, reviewId)
            AppBridgeHolder.bridge?.trackingHandler?.let { trackingHandler ->
                val baseTrackingData = BaseTrackingData.getBaseTrackingDataObject(trackingDataList)
                // The tracking list is first merged into one BaseTrackingData object, which is
                // passed with the handler to um.X3.
                um.X3(trackingHandler, baseTrackingData, null, null, null, 12, null)
            }
        }
    }

    override fun onHorizontalButtonClicked(postItem: PostIdentifiable?, position: Int, buttonModel: ToggleButtonData?) {
        val postId = postItem?.postId ?: return

        // A button with a click action is handled as a like toggle. Otherwise the press opens the
        // post by its postId, passing the button's tracking list, or null when there is no button
        // model.
        if (buttonModel?.clickAction != null) {
            handleLikeClick(postId, buttonModel)
        } else {
            sendReviewTracking(postId, buttonModel?.trackingDataList)
        }
    }

    override fun onFeedSnippetType4ItemClicked(actionData: ActionItemData, trackingDataList: List<TrackingData>?) {
        resolveActionItem(actionData)
        // The action is resolved before the restaurant tracking is sent.
        sendShowRestaurantTracking(trackingDataList)
    }

    override fun onFeedSnippetType9LayoutClicked(postItem: PostIdentifiable?, trackingDataList: List<TrackingData>?) {
        // Layout clicks open by reviewId, while the button path above uses postId.
        val resId = postItem?.reviewId ?: return

        sendReviewTracking(resId, trackingDataList)
    }

    override fun onFeedSnippetType9ViewLikesClicked(postItem: PostIdentifiable?, trackingDataList: List<TrackingData>?) {
        val postId = postItem?.postId ?: return
        // Only tracking is sent here, and no screen is opened.
        communicator.sendTrackingEvents(postId, trackingDataList)
    }

    override fun onHorizontalButtonLayoutClicked(postItem: PostIdentifiable?, trackingDataList: List<TrackingData>?) {
        val resId = postItem?.reviewId ?: return

        sendReviewTracking(resId, trackingDataList)
    }

    override fun onCollageImageClicked(zPhotoDetailList: List<ZPhotoDetails?>, y: Int) {
        // Null photo entries are removed before the list and the index y go to the communicator.
        communicator.showPhotos(zPhotoDetailList.filterNotNull(), y)
    }

    override fun onCollageImageLayoutClicked(postId: String, trackingDataList: List<TrackingData>?) {

    }

    override fun onTruncatedTextSnippetViewMoreClicked(postItem: PostIdentifiable, trackingDataList: List<TrackingData>?) {
        // A review without an id is ignored.
        val reviewId = postItem.reviewId ?: return

        sendReviewTracking(reviewId, trackingDataList)
    }

    override fun openPostDetails(postItem: PostIdentifiable, trackingDataList: List<TrackingData>?) {
        // Does nothing when the reviewId is null.
        val reviewId = postItem.reviewId ?: return
        sendReviewTracking(reviewId, trackingDataList)
    }
}
