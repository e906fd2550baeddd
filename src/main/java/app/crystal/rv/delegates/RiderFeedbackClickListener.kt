/*
 * Reacts to selection changes on the rider rating's FeedbackRateView. On selection it parses
 * postKey as the rating and writes it into riderData, creating RatingData if none exists. It then
 * shows the tag list, records the rating on the renderer, notifies the interaction and refills the
 * tag adapter. On deselection it animates the tag list and feedback title away, resets the rating
 * to 0 and notifies with it. The renderer's selectedRating and adapter are shared state that
 * RiderRatingSnippetRenderer.onChanged later reads.
 */
package app.crystal.rv.delegates

import android.view.View
import androidx.transition.TransitionManager
import app.utils.ListUtils
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView

class RiderFeedbackClickListener(val itemView:View,val renderer:RiderRatingSnippetRenderer,val riderData:RiderRatingSnippetData):FeedbackRateView.Interaction {

    override fun onItemSelected(data: FeedbackRateItem) {
        when {
            data.selected -> {
                // A postKey of "4" gives 4, while a null or non-numeric key gives null. In that
                // case the selected branch changes nothing.
                var rating = data.postKey?.toIntOrNull()
                if (rating!=null) {
                    val ratingData = riderData.rating
                    if (ratingData != null) {
                        ratingData.value = rating
                    } else {
                        riderData.rating = RatingData(rating)
                    }
                    itemView.findViewById<RecyclerView>(R.id.riderFeedbackFlexLayout)?.visibility = View.VISIBLE
                    renderer.selectedRating = rating
                    // The report carries no tag text and an empty id list, since no tags are
                    // selected yet for the new rating.
                    renderer.interaction.onRiderTipDataChanged(rating, null, ArrayList(), riderData.postParams)
                    // Runs after riderData.rating is updated, so the tags are built from the new
                    // value; the previous selection's tags are cleared first.
                    renderer.adapter.clear()
                    renderer.adapter.insertItems(ListUtils.getRatingTags(rating, riderData.rating))
                }
            }
            else -> {
                // The delayed transition starts before the visibility changes, so the hides below
                // animate, with the tag list as scene root.
                TransitionManager.beginDelayedTransition(itemView.findViewById<RecyclerView>(R.id.riderFeedbackFlexLayout), null)
                itemView.findViewById<RecyclerView>(R.id.riderFeedbackFlexLayout)?.visibility = View.GONE
                itemView.findViewById<ZTextView>(R.id.feedbackTitle)?.visibility = View.GONE
                renderer.selectedRating = 0
                renderer.interaction.onRiderTipDataChanged(0, null, ArrayList(), riderData.postParams)
            }
        }
    }

}
