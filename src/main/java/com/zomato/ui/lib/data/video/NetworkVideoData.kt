/*
 * Gson-mapped description of a network video that builds on BaseTrackingData, so tracking fields
 * travel with the media fields. Every property is open for subclasses to override. setFrom lets
 * one instance take on another's values, then merges that instance's tracking data.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import com.zomato.ui.lib.organisms.BaseTrackingData

import java.util.ArrayList

open class NetworkVideoData : BaseTrackingData() {

    companion object {
        /**
         * Equals 9/16 and stays in place whenever the JSON carries no aspect_ratio key.
         */
        const val DEFAULT_ASPECT_RATIO = 0.5625f
    }

    @SerializedName("id")
    @Expose
    open var id: String? = null

    @SerializedName("url")
    @Expose
    open var url: String? = null

    @SerializedName("title")
    @Expose
    open var title: TextData? = null

    @SerializedName("thumb")
    @Expose
    open var thumbnail: VideoThumbnailData? = null

    @SerializedName("aspect_ratio")
    @Expose
    open var aspectRatio: Float = DEFAULT_ASPECT_RATIO

    @SerializedName("share_data")
    @Expose
    open var shareData: ShareData? = null

    /**
     * The JSON key config fills the full-screen settings and snippet_config fills the snippet
     * ones; each starts as a fresh VideoConfig, so an absent key leaves defaults rather than null.
     */
    @SerializedName("config")
    @Expose
    open var fullScreenVideoConfig: VideoConfig = VideoConfig()

    @SerializedName("snippet_config")
    @Expose
    open var snippetVideoConfig: VideoConfig = VideoConfig()

    @SerializedName("time_dependent_data")
    @Expose
    open var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null

    /**
     * Assigns references from data, so both objects share the same config, thumbnail and section
     * list instances, then calls extractAndSaveBaseTrackingData last.
     */
    open fun setFrom(data: NetworkVideoData) {
        id = data.id
        url = data.url
        thumbnail = data.thumbnail
        aspectRatio = data.aspectRatio
        shareData = data.shareData
        fullScreenVideoConfig = data.fullScreenVideoConfig
        snippetVideoConfig = data.snippetVideoConfig
        timeDependantSectionArr = data.timeDependantSectionArr
        extractAndSaveBaseTrackingData(data)
    }
}
