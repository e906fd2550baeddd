/*
 * Wraps a nullable tracking listener as a function value that passes a video lag report, with its
 * duration and resolution string, to trackVideoLag, doing nothing when the listener is null.
 */
package com.application.zomato.newRestaurant.evdaVan.viewHolder

import app.editorial.review.ui.EvdaVanVideoHolder
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class EvdaVanVideoVHCompanionGetClosure5(
    private val interaction: EvdaVanVideoHolder.VideoTrackingListener?
) : ((BaseVideoData, Long, String) -> Unit){
    override fun invoke(baseVideoData: BaseVideoData, duration: Long, resolution: String) {
        interaction?.trackVideoLag(baseVideoData, duration, resolution)
    }
}
