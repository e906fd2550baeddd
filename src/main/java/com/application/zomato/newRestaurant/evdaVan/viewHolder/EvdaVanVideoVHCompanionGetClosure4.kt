/*
 * Wraps a nullable tracking listener as a two-argument function value that reports a sound toggle
 * at a given player position.
 */
package com.application.zomato.newRestaurant.evdaVan.viewHolder

import app.editorial.review.ui.EvdaVanVideoHolder
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class EvdaVanVideoVHCompanionGetClosure4(
    private val interaction: EvdaVanVideoHolder.VideoTrackingListener?
) : ((BaseVideoData, Long) -> Unit) {
    override fun invoke(baseVideoData: BaseVideoData, playerPosition: Long) {
        // The sound flag is read from VideoPreferences on each call rather than passed in, and it
        // goes before the position here.
        interaction?.trackSoundToggle(
            baseVideoData,
            VideoPreferences.isSoundEnabled(),
            playerPosition
        )
    }
}
