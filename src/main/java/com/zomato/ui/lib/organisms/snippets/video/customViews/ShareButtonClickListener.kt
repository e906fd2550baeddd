package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.view.View

/**
 * A tap on share hands the snippet and the current seek bar state on, for the page to share.
 */
class ShareButtonClickListener(private val view: ZVideoTextSnippetType2) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onSnippetAction(view.snippetData, view.videoViewModel?.seekbarState)
    }
}
