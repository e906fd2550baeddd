/*
 * Wraps network video data as a typed list item for the video snippet base class, and reports
 * screen type 2, its resource id and its item index as strings.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

import app.list.item.Typed

class EvdaVanVideo(val videoData: NetworkVideoData, resId: Int) :
    VideoSelectiveControlsType1Data(videoData),
    Typed {

    override var resId: Int = resId

    override fun getType(): Int {
        return 1004
    }

    override fun getVideoScreenType(): Int {
        return 2
    }

    override fun getVideoItemIndex(): String {
        return itemIndex.toString()
    }

    override fun getVideoResID(): String {
        return resId.toString()
    }

    /**
     * Falls back to an empty string when the video has no URL, so callers never get null.
     */
    override fun getVideoUrl(): String {
        val url = videoData.url
        return url ?: ""
    }
}
