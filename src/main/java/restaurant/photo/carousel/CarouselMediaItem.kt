package restaurant.photo.carousel

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * One item of a photo carousel: [url] holds the item's type ("clickable_photo", "media", ...),
 * with the video's data for a video item and the photo's details for a photo. [selected] marks an
 * item whose impression the carousel header has already logged.
 */
data class CarouselMediaItem(
    @JvmField val url: String,
    @JvmField val videoData: NetworkVideoData?,
    @JvmField val photoDetails: ZPhotoDetails?
) : Serializable {
    @JvmField
    var selected: Boolean = false
}
