package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.view.View

/**
 * A tap on the restaurant card runs the restaurant's click action.
 */
class ResCardClickListener(private val view: ZVideoTextSnippetType2) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onButtonClicked(view.snippetData?.restaurant?.clickAction)
    }
}
