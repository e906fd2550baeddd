/*
 * Handles a long press on a type-11 snippet. The press is consumed and reported only when the data
 * given at construction has a comment id.
 */
package feed.snippet.truncatedtext

import android.view.View
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.zomato.ui.lib.data.action.ActionItemData

class FeedType11LongPressListener(
    private val action: ActionItemData,
    private val holder: FeedSnippetType11ViewHolder,
    private val snippetData: FeedSnippetType11Data
) : View.OnLongClickListener {
    override fun onLongClick(p0: View?): Boolean {
        // Long press is only handled for comments
        return if (snippetData.commentId != null) {
            // The comment-id check uses the data captured at construction, but the listener
            // receives the holder's current snippetData.
            holder.listener?.onFeedType11LongPress(
                action,
                holder.snippetData
            )
            true
        } else {
            // Returning false lets the press fall through to the default handling when there is no
            // comment id.
            false
        }
    }
}
