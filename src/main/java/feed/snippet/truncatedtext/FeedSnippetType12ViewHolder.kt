/*
 * Reports a tap anywhere on a type-12 snippet to the listener, with the bound data as the post and
 * its tracking list. A tap before snippetData is set does nothing.
 */
package feed.snippet.truncatedtext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.social.snippet.PostIdentifiable
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.zomato.ui.lib.uitracking.TrackingData

class FeedSnippetType12ViewHolder(itemView: View, val listener: FeedSnippetType12Listener?) : RecyclerView.ViewHolder(itemView) {

    var snippetData: FeedSnippetType12Data? = null

    init {
        itemView.setOnClickListener {
            snippetData?.let {
                listener?.onFeedSnippetType12LayoutClicked(it, it.feedPostTrackingDataList)
            }
        }
    }


    interface FeedSnippetType12Listener {
        /**
         * The snippet data itself is passed as the PostIdentifiable, so FeedSnippetType12Data must
         * implement that type.
         */
        fun onFeedSnippetType12LayoutClicked(post: PostIdentifiable, trackingDataList: List<TrackingData>?)
    }

}
