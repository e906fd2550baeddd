/*
 * Handles a debounced tap on the type-1 follow toggle. It passes the person id and the right
 * toggle data to the listener, and it stops when there is no toggle data.
 */
package feed.snippet.truncatedtext

import android.view.View
import app.snippet.types.DebouncedClickListener

class FeedSnippetType1ToggleClickListener(
    private val holder: FeedSnippetType1ViewHolder
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val buttonData = holder.viewModel?.snippetData?.rightToggleButton ?: return
        // The person id may be null and is still passed on.
        val personId = holder.viewModel?.getPersonId()
        holder.listener?.onFeedSnippetType1FollowClicked(personId, buttonData)
    }
}
