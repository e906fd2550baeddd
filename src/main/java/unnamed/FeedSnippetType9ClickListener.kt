package unnamed

import android.view.View
import feed.snippet.truncatedtext.FeedSnippetType9ViewHolder

/**
 * Clicks on a feed snippet type 9 row: kind 0 is the right button (its likes), kind 1 the row's
 * background. Both report the bound post and its tracking list to the holder's listener.
 */
class FeedSnippetType9ClickListener(
    private val kind: Int,
    private val holder: FeedSnippetType9ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = holder.viewModel?.data
        when (kind) {
            0 -> holder.listener?.onFeedSnippetType9ViewLikesClicked(data, data?.feedPostTrackingDataList)
            1 -> holder.listener?.onFeedSnippetType9LayoutClicked(data, data?.feedPostTrackingDataList)
        }
    }
}
