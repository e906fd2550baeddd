/*
 * Holds the views of a type-4 card: image, title, two subtitles, promo tag and a right action
 * button. The two-argument constructor stores the listener and routes background taps to
 * FeedSnippetType4ClickListener. That listener reads snippetData at tap time, so the caller must
 * set snippetData for a tap to be reported.
 */
package feed.snippet.truncatedtext

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.uitracking.TrackingData

class FeedSnippetType4ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var listener: FeedSnippetType4Listener? = null
    /**
     * Set from outside the class. While it is null, background taps report nothing.
     */
    var snippetData: FeedSnippetType4Data? = null

    val backgroundLayout: LinearLayout =
        itemView.findViewById(R.id.itemFeedSnippetType4BgLayout)

    val image: ZRoundedImageView = itemView.findViewById(R.id.itemFeedCardResImage)

    val rightAction: ZButton = itemView.findViewById(R.id.rightAction)

    val title: ZTextView = itemView.findViewById(R.id.itemFeedCardResTitle)

    val subtitle: ZTextView = itemView.findViewById(R.id.itemFeedCardResSubtitle)

    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)

    val promoTag: ZTag = itemView.findViewById(R.id.promo_tag)

    /**
     * Only this constructor wires the background tap. With the one-argument form, taps on the card
     * do nothing.
     */
    constructor (itemView: View, listener: FeedSnippetType4Listener?): this(itemView) {
        this.listener = listener
        backgroundLayout.setOnClickListener(FeedSnippetType4ClickListener(this))

    }

    interface FeedSnippetType4Listener {
        fun onFeedSnippetType4ItemClicked(action: ActionItemData, trackingDataList: List<TrackingData>?)
    }
}
