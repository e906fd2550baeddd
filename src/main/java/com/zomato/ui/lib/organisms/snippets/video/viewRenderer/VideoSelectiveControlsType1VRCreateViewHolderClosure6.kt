/*
 * Exposes the holder's adapterPosition as a function that reads it afresh on each call instead of
 * capturing it once.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import video.snippet.VideoSelectiveControlsType1Holder

class VideoSelectiveControlsType1VRCreateViewHolderClosure6(
    private val viewHolder: VideoSelectiveControlsType1Holder
) : () -> Int {
    override fun invoke() = viewHolder.adapterPosition
}
