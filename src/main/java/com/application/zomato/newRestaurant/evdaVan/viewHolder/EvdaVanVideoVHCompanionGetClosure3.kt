/*
 * Wraps a nullable tracking listener as a one-argument function value that reports a video error
 * through trackError.
 */
package com.application.zomato.newRestaurant.evdaVan.viewHolder

import app.editorial.review.ui.EvdaVanVideoHolder
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class EvdaVanVideoVHCompanionGetClosure3(
    private val interaction: EvdaVanVideoHolder.VideoTrackingListener?
) : ((BaseVideoData) -> Unit) {
    override fun invoke(baseVideoData: BaseVideoData) {
        // Skipped when the listener is null.
        interaction?.trackError(baseVideoData)
    }
}
