/*
 * On click, reports the snippet's tracking lists to its interaction, then passes the button's
 * click action to it. Nothing happens when interaction is null.
 */
package app.video.click

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2

class ButtonClickListener(private val snippet: ZVideoTextSnippetType2) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fp = snippet.interaction
        fp?.onTrackingUpdated(snippet.snippetData?.trackingDataList, snippet.snippetData?.cleverTapTrackingDataList)
        snippet.interaction?.onButtonClicked(snippet.snippetData?.button?.clickAction)
    }
}
