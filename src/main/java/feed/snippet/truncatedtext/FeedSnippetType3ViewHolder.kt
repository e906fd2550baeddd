/*
 * Holds the views of a type-3 person snippet: image, title, subtitle, follow toggle, rating
 * snippet and icon. The three-argument constructor stores the view model and listener and wires
 * the clicks. The person image and the background go to FeedPersonClickListener, and the toggle
 * goes to FeedSnippetType3ToggleClickListener. handleItemClick sends a tap either to the snippet's
 * click action or to its post. PersonDetailsClickListener also raises the person-details callback,
 * but with the snippet data instead of null.
 */
package feed.snippet.truncatedtext

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.uitracking.TrackingData
import feed.snippet.truncatedtext.person.FeedPersonSnippetHolder
import unnamed.FeedPersonClickListener

class FeedSnippetType3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var viewModel: FeedPersonSnippetHolder? = null
    @JvmField
    var listener: FeedSnippetType3Listener? = null

    val backgroundLayout: LinearLayout =
        itemView.findViewById(R.id.itemFeedSnippetType3BgLayout)

    val personImage: ZCircularImageView =
        itemView.findViewById(R.id.feedItemCardPersonImage)

    val title: ZTextView = itemView.findViewById(R.id.feedItemCardPersonTitle)

    val subtitle: ZTextView =
        itemView.findViewById(R.id.feedItemCardPersonSubtitle)

    val toggleButton: ZButton =
        itemView.findViewById(R.id.itemFeedSnippetType3ToggleButton)

    val ratingSnippet: RatingSnippetItem = itemView.findViewById(R.id.ratingSnippet)

    val icon: ZIconFontTextView = itemView.findViewById(R.id.icon)

    /**
     * Only this constructor wires taps. The one-argument form leaves the view model, the listener
     * and all clicks unset.
     */
    constructor(itemView: View, vmHolder: FeedPersonSnippetHolder, listener: FeedSnippetType3Listener?): this(itemView) {
        viewModel = vmHolder
        this.listener = listener

        // The image and the background share one listener class, told apart by the 0 and 1 passed
        // with the holder.
        personImage.setOnClickListener(FeedPersonClickListener(0, this))

        toggleButton.setOnClickListener(FeedSnippetType3ToggleClickListener(this))

        backgroundLayout.setOnClickListener(FeedPersonClickListener(1, this))
        toggleButton.cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.corner_radius_small)

    }


    interface FeedSnippetType3Listener {
        fun onFeedSnippetType3ItemClicked(postId: String, trackingData: List<TrackingData>?)
        fun onFeedSnippetType3PersonDetailsClicked(action: ActionItemData, data: Any?)
        fun onFeedSnippetType3FollowClicked(personId: String?, btnData: ToggleButtonData)
    }

    companion object {
        // Opens the snippet's click action if present, otherwise the post
        @JvmStatic
        fun handleItemClick (itemViewHolder: FeedSnippetType3ViewHolder) {

            // The click action wins when present, and the listener then gets null as data. Without
            // it the post id is used. For example, with no action and a post id,
            // onFeedSnippetType3ItemClicked gets that id and the tracking list. With neither,
            // nothing is reported.
            val action = itemViewHolder.viewModel?.snippetData?.clickAction
            if (action != null) {
                itemViewHolder.listener?.onFeedSnippetType3PersonDetailsClicked(
                    action,
                    null
                )
            } else {
                itemViewHolder.viewModel?.snippetData?.postId?.let {
                    itemViewHolder.listener?.onFeedSnippetType3ItemClicked(
                        it,
                        itemViewHolder.viewModel?.snippetData?.feedPostTrackingDataList
                    )
                }
            }
        }
    }
}
