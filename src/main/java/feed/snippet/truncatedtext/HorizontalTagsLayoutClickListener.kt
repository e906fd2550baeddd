/*
 * Forwards a click on the tags row to the holder's listener, with snippetData and its tracking
 * list. Nothing happens while snippetData or the listener is null.
 */
package feed.snippet.truncatedtext

import android.view.View

class HorizontalTagsLayoutClickListener(
    val holder: HorizontalTagsViewHolder
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val data = holder.snippetData
        if (data != null) {
            val listener = holder.listener
            if (listener != null) {
                listener.onHorizontalTagsSnippetLayoutClicked(
                    data,
                    data.feedPostTrackingDataList
                )
            }
        }
    }
}
