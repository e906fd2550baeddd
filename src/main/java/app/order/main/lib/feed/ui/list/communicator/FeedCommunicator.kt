package app.order.main.lib.feed.ui.list.communicator

import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import feed.view.api.FeedViewContract

/**
 * What the feed's click handlers ask of the screen that shows the feed (its view model): open
 * photos, likes and action sheets, and page and edit the comments of a post.
 */
interface FeedCommunicator : FeedViewContract {

    fun openCollageImages(photos: MutableList<ZPhotoDetails>, position: Int) = showPhotos(photos, position)

    fun openLikesPage(postId: String, trackingDataList: List<TrackingData>?) = sendTrackingEvents(postId, trackingDataList)

    fun loadMoreComments()

    fun updateComment(text: String, commentId: String, reviewId: String) = handleCommentUpdated(text, commentId, reviewId)

    fun retryComment(text: String, reviewId: String, commentId: String)

    fun showActionSheet(data: NextPageActionSheetData) = showNextPageSheet(data)
}
