package app.social.snippet

import com.zomato.ui.lib.uitracking.TrackingData

interface PostIdentifiable {
    var postId: String
    var resId: String?
    var reviewId: String?
    var experienceId: String?

    fun setFeedPostTrackingDataList(feedPostTrackingDataList: MutableList<TrackingData>)

}
