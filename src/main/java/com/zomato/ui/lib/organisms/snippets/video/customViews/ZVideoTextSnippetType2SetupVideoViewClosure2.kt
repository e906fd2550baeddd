/*
 * Callback that takes a remaining-time string and sets it as the text of the videoSubtitle view
 * inside type; nothing happens if that view is not found.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView

class ZVideoTextSnippetType2SetupVideoViewClosure2(private val type: ZVideoTextSnippetType2) :
    (String) -> Unit{
    override fun invoke(remainingTime: String) {
        type.findViewById<ZTextView>(R.id.videoSubtitle)?.text = remainingTime
    }
}
