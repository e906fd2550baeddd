/*
 * Renders the review text input. createViewHolder nests the review layout inside the journey base
 * view and builds a FeedbackReviewInputViewHolder that shares this adapter's text-change listener.
 * bindView runs the base renderer's bind, then passes all view setup to the holder's bindData.
 */
package feedback.snippet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.feedback.rate.holder.FeedbackReviewInputViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FeedbackReviewInputAdapter(val listener: FeedbackReviewInputViewHolder.TextChangeListener? = null) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackReviewInputSnippetData::class.java) {
    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // The renderer is registered for FeedbackReviewInputSnippetData, so any other type here
        // fails with ClassCastException.
        val nd = data as FeedbackReviewInputSnippetData
        val vh = viewHolder as FeedbackReviewInputViewHolder?
        super.bindView(data, vh)
        vh?.bindData(nd)
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // The review layout is inflated against the child container without attaching it, so it
        // gets FrameLayout params, and addView then inserts it.
        val view = LayoutInflater.from(group.context).inflate(R.layout.feedback_journey_base_view, group, false)
        val v = LayoutInflater.from(group.context).inflate(R.layout.feedback_review_input_layout,
                view.findViewById<FrameLayout>(R.id.child_container), false)
        view.findViewById<FrameLayout>(R.id.child_container).addView(v)
        return FeedbackReviewInputViewHolder(view, listener)
    }
}
