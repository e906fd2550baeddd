/*
 * Holds the views of a type-1 person follow card: image, title, subtitle, follow toggle and close
 * icon. The card gets a stroked background in init. Only the three-argument constructor stores the
 * view model and listener and wires the clicks. The close icon and the background go to
 * FeedSnippetType1ClickListener, and the toggle goes to FeedSnippetType1ToggleClickListener. These
 * listeners read viewModel and listener from the holder at click time.
 */
package feed.snippet.truncatedtext

import android.view.View
import android.widget.FrameLayout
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
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import feed.snippet.truncatedtext.person.FeedPersonSnippetHolder
import unnamed.FeedSnippetType1ClickListener

class FeedSnippetType1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both fields are read on each click, so replacing them later changes what later clicks
     * report. Both stay null when only the primary constructor is used.
     */
    var viewModel: FeedPersonSnippetHolder? = null
    var listener: FeedSnippetType1Listener? = null

    val backgroundLayout: LinearLayout =
        itemView.findViewById(R.id.itemFeedSnippetType1FollowCardBgLayout)

    val image: ZCircularImageView =
        itemView.findViewById(R.id.itemFeedSnippetType1FollowCardImage)

    val title: ZTextView = itemView.findViewById(R.id.itemFeedSnippetType1FollowCardTitle)

    val subtitle: ZTextView =
        itemView.findViewById(R.id.itemFeedSnippetType1FollowCardSubtitle)

    val toggleButton: ZButton =
        itemView.findViewById(R.id.itemFeedSnippetType1FollowCardToggleButton)

    val closeIcon: ZIconFontTextView =
        itemView.findViewById(R.id.itemFeedSnippetType1FollowCardCloseIcon)

    val container: FrameLayout = itemView.findViewById(R.id.container)

    /**
     * Runs before the secondary constructor's body for either constructor. It gives the container
     * a stroked background with the small corner radius and the grey 200 stroke colour.
     */
    init {
        container.setStrokedBackgroundDefault(
            0,
            ResourceHelper.getDimension(R.dimen.corner_radius_small),
            ResourceHelper.getColor(R.color.sushi_grey_200),
            ResourceHelper.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * Only this constructor installs click handling. A holder built with the one-argument
     * constructor reacts to no taps.
     */
    constructor(itemView: View, vmHolder: FeedPersonSnippetHolder, listener: FeedSnippetType1Listener?) : this(itemView) {
        viewModel = vmHolder
        this.listener = listener

        // The close icon and the card background share one listener class, told apart by the 0 and
        // 1 passed with the holder.
        closeIcon.setOnClickListener(FeedSnippetType1ClickListener(0, this))

        // The follow toggle uses its own debounced listener, which reads the right toggle data
        // from the view model.
        toggleButton.setOnClickListener(FeedSnippetType1ToggleClickListener(this))

        backgroundLayout.setOnClickListener(FeedSnippetType1ClickListener(1, this))
        toggleButton.cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.corner_radius_small)
    }

    /**
     * onFeedSnippetType1FollowClicked is raised by FeedSnippetType1ToggleClickListener.
     */
    interface FeedSnippetType1Listener {
        fun onFeedSnippetType1ItemClicked(action: ActionItemData, trackingDataList: List<TrackingData>?)
        fun onFeedSnippetType1FollowClicked(personId: String?, toggleButtonData: ToggleButtonData)
        fun onFeedSnippetType1CrossClicked(personId: String?, trackingDataList: List<TrackingData>?)

    }
}
