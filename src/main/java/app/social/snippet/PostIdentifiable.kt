package app.social.snippet

import com.zomato.ui.lib.uitracking.TrackingData

interface PostIdentifiable {
    var postId: String?
    var resId: String?
    var reviewId: String?
    var experienceId: String?

    // The post's tracking list, set by the curators and read by the click listeners.
    var feedPostTrackingDataList: List<TrackingData>?

    /** Whether this snippet shows the post with the given id. */
    fun arePostsSame(id: String): Boolean = postId == id

}
