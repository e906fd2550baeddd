/*
 * Rating snippet row built on JourneyViewHolder. It holds the title, rate items and smiley
 * container views together with the bound data. A tap on the title goes to the listener's
 * onActionClicked with the data's click action.
 */
package app.feedback.rate.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * ViewHolder for the feedback item rating snippet.
 */
class RateSnippetViewHolder(
    view: View,
    val listener: RateSnippetListener?,
) : JourneyViewHolder(view) {

    val titleView: ZTextView? = view.findViewById(R.id.title)
    val rootLayout: LinearLayout? = view.findViewById(R.id.root)
    /**
     * Its type comes from the generic findViewById, and unlike the other views it is not declared
     * nullable.
     */
    val rateItemsView = view.findViewById<FeedbackRateView>(R.id.rate_items_container_2)

    val smileyContainer: FrameLayout? = view.findViewById(R.id.smiley_container)


    /**
     * Read when events happen by the title click handler and by RateItemSelectionListener, so
     * changing it takes effect at once.
     */
    var snippetData: FeedbackItemRateSnippetData? = null

    init {
        ResourceHelper.getDimensionPixelOffset2(R.dimen.size_36)
        // The tap does nothing unless the bound data has a clickAction and a listener is set.
        titleView?.setOnClickListener {
            snippetData?.clickAction?.let { listener?.onActionClicked(it) }
        }
    }

    interface RateSnippetListener {
        fun onRatingSelected(snippetData: FeedbackItemRateSnippetData)
        fun onActionClicked(actionItemData: ActionItemData)
        fun onSnippetClicked(snippetData: FeedbackItemRateSnippetData)
    }

}
