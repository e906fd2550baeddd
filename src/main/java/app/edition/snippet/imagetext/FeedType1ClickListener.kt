/*
 * Click listener that reports the holder's current data to its interaction; nothing happens when
 * either one is null.
 */
package app.edition.snippet.imagetext

import android.view.View
import com.zomato.library.edition.misc.viewholders.EditionFeedSnippetType1VH

class FeedType1ClickListener(private val viewHolder: EditionFeedSnippetType1VH) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.data?.let { viewHolder.interaction?.onSnippetClick(it) }
    }
}
