/*
 * Reports a tap on the type-4 card background to the listener with the snippet's click action and
 * tracking list. It does nothing when no data or no action is set.
 */
package feed.snippet.truncatedtext

import android.view.View

class FeedSnippetType4ClickListener(private val holder: FeedSnippetType4ViewHolder) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        holder.snippetData?.let { data ->
            data.clickAction?.let { action ->
                holder.listener?.onFeedSnippetType4ItemClicked(
                    action,
                    holder.snippetData?.feedPostTrackingDataList
                )
            }
        }
    }
}
