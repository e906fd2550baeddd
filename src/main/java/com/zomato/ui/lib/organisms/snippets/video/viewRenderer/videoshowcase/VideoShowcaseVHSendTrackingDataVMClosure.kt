/*
 * Exposes whether the holder's player is playing as a Boolean function, queried on each call
 * rather than captured at construction.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import app.video.showcase.VideoShowcaseVH

class VideoShowcaseVHSendTrackingDataVMClosure(private val holder: VideoShowcaseVH) : () -> Boolean {
    override fun invoke(): Boolean = holder.toroPlayerImplementation.isPlaying()
}
