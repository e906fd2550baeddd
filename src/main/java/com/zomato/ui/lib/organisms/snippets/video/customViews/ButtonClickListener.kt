package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.view.View

/**
 * A tap on the snippet's button runs the button's click action.
 */
class ButtonClickListener(private val view: ZVideoTextSnippetType2) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onButtonClicked(view.snippetData?.button?.clickAction)
    }
}
