/*
 * Exposes the holder's adapterPosition as a function that reads it afresh on each call instead of
 * capturing it once.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import video.snippet.VideoTextSnippetType2Holder

class VideoViewRendererType2CreateViewHolderClosure(
    private val viewHolder: VideoTextSnippetType2Holder
) : () -> Int {
    override fun invoke() = viewHolder.adapterPosition
}
