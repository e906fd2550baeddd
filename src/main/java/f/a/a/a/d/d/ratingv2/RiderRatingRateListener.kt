/*
 * Handles selection changes from the FeedbackRateView in a rider rating row. Selecting an item
 * parses its postKey as an integer and passes it to RiderRatingRenderer.updateRating for this
 * row's data. Deselecting hides the tag list and subtitle, resets the renderer's rating to
 * DEFAULT_RATING, and reports that reset with no text and no tags.
 */
package f.a.a.a.d.d.ratingv2

import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView
import androidx.transition.TransitionManager

class RiderRatingRateListener(
        val itemView: View,
        val renderer: RiderRatingRenderer,
        val data: RiderRatingSnippetData) : FeedbackRateView.Interaction {
    /**
     * The parameter named data shadows the property of the same name, so the row's snippet data is
     * reached as this.data.
     */
    override fun onItemSelected(data: FeedbackRateItem) {
        if (data.selected)
            // A postKey that is null or not an integer, for example "abc", makes a selection do
            // nothing.
            data.postKey?.toIntOrNull()?.let {
                renderer.updateRating(itemView, this.data, it)
            }
        else {
            // The delayed transition starts before the visibility changes, so the collapse of the
            // tag list is animated.
            TransitionManager.beginDelayedTransition(itemView.riderFeedbackFlexLayout, null)
            itemView.riderFeedbackFlexLayout?.visibility = View.GONE
            itemView.subtitle?.visibility = View.GONE
            renderer.rating = RiderRatingRenderer.DEFAULT_RATING
            // The item's stored RatingData is left untouched, so only the renderer's rating field
            // returns to zero.
            renderer.interaction.onRatingChanged(RiderRatingRenderer.DEFAULT_RATING, null, arrayListOf())
        }
    }

}
