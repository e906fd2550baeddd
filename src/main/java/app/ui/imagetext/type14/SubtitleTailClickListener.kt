/*
 * Forwards subtitle taps to the view's listener along with whatever snippet data is currently
 * bound.
 */
package app.ui.imagetext.type14

import android.view.View

class SubtitleTailClickListener(val snippetView: ImageTextType14View) : View.OnClickListener {
    override fun onClick(view: View) {
        snippetView.interaction?.onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetView.snippetData)
    }
}
