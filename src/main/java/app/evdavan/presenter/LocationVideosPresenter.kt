/*
 * A paged loader for location videos. loadVideos asks for the next 10 videos, starting at the
 * number already held, and sends thumbnail size hints and the current location.
 * LocationVideosCallback appends each page to videos and updates the count, heading and image.
 * Because start is videos.size, a call made before the previous page has been appended asks for
 * that same page again.
 */
package app.evdavan.presenter

import app.evdavan.network.LocationVideosApi
import app.location.core.LocationController
import app.restaurant.pager.LocationVideoSpacingDecoration
import app.config.token.NetworkUtils
import app.ui.action.ActionData2
import app.ui.action.ActionData2.ActionCallback
import com.application.zomato.app.ZomatoApp
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideoSnippetData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.utils.ViewUtils

class LocationVideosPresenter : ActionData2<LocationVideosPresenter.LocationVideosView>() {

    var totalCount = 0
    val videos = ArrayList<LocationVideoSnippetData>()
    var headingSubtext: String? = null
    var imageUrl: String? = null

    fun isVideoListEmpty() = videos.isEmpty()

    fun loadVideos() {
        val map = NetworkUtils.getVersionMap()
        // The thumbnail width is the screen width minus the decoration spacing on each side.
        val videoImageWidth =
            ViewUtils.getScreenWidth() - LocationVideoSpacingDecoration.horizontalSpacing * 2
        (map as HashMap<String, String>)["video_image_width"] = videoImageWidth.toString()
        // 16:9 thumbnail height
        map["video_image_height"] =
            Math.round((ViewUtils.getScreenWidth() - LocationVideoSpacingDecoration.horizontalSpacing * 2) * 0.5625f).toString()

        target?.onComplete()
        RetrofitHelper.createService(
            LocationVideosApi::class.java
        ).fetchLocationVideos(
            entityId = LocationController.entityId,
            entityType = LocationController.entityType,
            cityId = LocationController.cityId,
            lat = ZomatoApp.instance.latitude,
            lon = ZomatoApp.instance.longitude,
            start = videos.size,
            count = 10,
            queryMap = HashMap(map)
        ).enqueue(LocationVideosCallback(this))
    }

    interface LocationVideosView : ActionCallback {
        fun showVideos(videoData: List<LocationVideoSnippetData>)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
