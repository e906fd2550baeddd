/*
 * On click, hands the snippet's data and its view model's seekbar state to the interaction's
 * onSnippetAction callback.
 */
package app.video.click

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2

class ViewModelClickListener(private val snippet: ZVideoTextSnippetType2) : View.OnClickListener {
    override fun onClick(v: View?) {
        snippet.interaction?.onSnippetAction(snippet.snippetData, snippet.videoViewModel?.seekbarState)
    }

}
