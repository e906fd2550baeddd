/*
 * Turns a selection in the rate view into a call to the holder's listener. The holder's whole
 * snippet data is passed rather than the selected item, and only once data is bound.
 */
package app.feedback.rate.holder

import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView

class RateItemSelectionListener(
    val holder: RateSnippetViewHolder,
) : FeedbackRateView.Interaction {
    override fun onItemSelected(data: FeedbackRateItem) {
        holder.snippetData?.let {
            holder.listener?.onRatingSelected(it)
        }
    }
}
