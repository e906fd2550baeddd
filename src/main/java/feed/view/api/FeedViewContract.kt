/*
 * View contract for a feed screen. Callers use it to drive the loader, photo viewer, next-page
 * sheet and tracking, and it inherits the comment, like and follow callbacks of
 * CommentActionListener.
 */
package feed.view.api

import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

interface FeedViewContract : CommentActionListener {

    fun hideLoader()

    fun showPhotos(photosData: List<ZPhotoDetails>, selectedPosition: Int)

    fun showNextPageSheet(actionSheetData: NextPageActionSheetData)

    fun onReviewSubmitted(postId: String, actionId: String, actionType: String)

    fun sendTrackingEvents(reviewId: String, tracking: List<TrackingData>?)
}
