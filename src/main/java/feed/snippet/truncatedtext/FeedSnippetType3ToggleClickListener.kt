/*
 * Handles a debounced tap on the type-3 follow toggle. It passes the person id and the right
 * toggle data to the listener, and it does nothing without toggle data.
 */
package feed.snippet.truncatedtext

import android.view.View
import app.snippet.types.DebouncedClickListener

class FeedSnippetType3ToggleClickListener(
    private val holder: FeedSnippetType3ViewHolder
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val buttonData = holder.viewModel?.snippetData?.rightToggleButton ?: return
        // The person id may be null and is still passed on.
        val personId = holder.viewModel?.getPersonId()
        holder.listener?.onFeedSnippetType3FollowClicked(personId, buttonData)
    }
}
