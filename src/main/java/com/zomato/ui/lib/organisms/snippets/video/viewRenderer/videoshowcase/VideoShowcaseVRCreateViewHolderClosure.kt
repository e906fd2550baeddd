package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import app.video.showcase.VideoShowcaseVH

class VideoShowcaseVRCreateViewHolderClosure(
    private val viewHolder: VideoShowcaseVH
) : () -> Int {
    /**
     * Evaluated on each call, so it follows rebinding of the view holder.
     */
    override fun invoke() = viewHolder.adapterPosition
}
