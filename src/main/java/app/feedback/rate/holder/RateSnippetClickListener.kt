/*
 * Reports a snippet tap to the holder's listener, using the data captured when this listener was
 * built rather than whatever the holder holds now.
 */
package app.feedback.rate.holder

import android.view.View
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData

class RateSnippetClickListener(
    val snippetData: FeedbackItemRateSnippetData,
    val holder: RateSnippetViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener?.onSnippetClicked(snippetData)
    }

}
