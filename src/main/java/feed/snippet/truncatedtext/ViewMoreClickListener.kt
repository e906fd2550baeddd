/*
 * Handles a tap on the truncated text. It reads the holder's listener and data at click time and,
 * only when both exist, reports the data with its tracking list.
 */
package feed.snippet.truncatedtext

import android.view.View

class ViewMoreClickListener(private val baseViewHolder: TruncatedTextSnippetViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = baseViewHolder.listener
        listener?.let {
            baseViewHolder.truncatedData?.let { postIdentifiable ->
                listener.onTruncatedTextSnippetViewMoreClicked(postIdentifiable, postIdentifiable.feedPostTrackingDataList)
            }
        }
    }
}
