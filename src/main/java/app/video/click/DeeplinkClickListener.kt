/*
 * On click, reads the restaurant click action's url, but only when its action data is a
 * DeeplinkActionData. It fires that url through the snippet's interaction, then reports the video
 * as paused with the tracking lists. It does nothing without such a url.
 */
package app.video.click

import android.view.View
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2

class DeeplinkClickListener(private val snippet: ZVideoTextSnippetType2) : View.OnClickListener {

    override fun onClick(v: View?) {
        val snippetData = snippet.snippetData
        val deeplink = (snippetData?.restaurant?.clickAction?.actionData as? DeeplinkActionData)?.url
        if (deeplink != null) {
            val fp = snippet.interaction
            fp?.fireDeeplink(deeplink)
            snippet.interaction?.onVideoPaused(snippet.snippetData?.trackingDataList, snippet.snippetData?.cleverTapTrackingDataList)
        }
    }
}
