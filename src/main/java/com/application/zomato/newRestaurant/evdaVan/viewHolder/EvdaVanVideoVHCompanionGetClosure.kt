/*
 * Wraps a nullable video tracking listener as a five-argument function value that passes play
 * events, with player position, total duration, autoplay and sound flags, to it.
 */
package com.application.zomato.newRestaurant.evdaVan.viewHolder

import app.editorial.review.ui.EvdaVanVideoHolder
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class EvdaVanVideoVHCompanionGetClosure(
    private val interaction: EvdaVanVideoHolder.VideoTrackingListener?
) : ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit) {
    override fun invoke(
        baseVideoData: BaseVideoData,
        playerPosition: Long,
        totalDuration: Long,
        autoPlay: Boolean,
        isSoundEnabled: Boolean
    ) {
        // When the listener is null the call does nothing.
        interaction?.trackPlay(baseVideoData, playerPosition, totalDuration, autoPlay, isSoundEnabled)
    }
}
