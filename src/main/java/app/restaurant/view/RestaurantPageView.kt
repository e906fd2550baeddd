/*
 * Further callbacks for the restaurant page, covering video playback, deep links, web URLs,
 * alerts, errors, review tags, booking next pages and header timings. It extends ResultListener,
 * so implementors must meet that interface too.
 */
package app.restaurant.view

import app.host.calls.ResultListener
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.zdatakit.restaurantModals.ReviewTag

interface RestaurantPageView : ResultListener {
    /**
     * Both arguments are nullable, so implementations must cope with missing video data or
     * playback info.
     */
    fun playVideo(videoData: BaseVideoData?, playbackInfo: PlaybackInfo?)
    fun openDeepLink(deepLink: String)
    /**
     * The only query in this interface, since every other member returns nothing.
     */
    fun canShowVideo(): Boolean
    fun showErrorMessage(event: Int, message: String)
    fun showAlert(alertData: AlertActionData)
    fun openWebUrl(url: String)
    fun showReviewTag(tag: Int, reviewTag: ReviewTag?)
    fun showBookingNextPage(position: Int, bookingData: RestaurantContactNextPageData?, bookingItemModelData: BookingItemModelData?, text: String)
    fun showHeaderTimings(timings: RestaurantHeaderTimingsData)
}
