/*
 * Renders a star-rating snippet. createViewHolder inflates the rating layout into a
 * RatingViewHolder. bindView sets the title and header, the bar's current rating and its fill
 * colour, then attaches a FeedbackRatingVHBindClosure built from this holder and the data item.
 */
package feedback.snippet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feedback.rate.holder.RatingViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackRatingVHBindClosure
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class FeedbackRatingAdapter(val listener: RatingViewHolder.RatingListener? = null) :
        BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackRatingSnippetData::class.java) {
    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val rating = data as FeedbackRatingSnippetData
        val vh = viewHolder as RatingViewHolder?

        super.bindView(data, viewHolder)
        vh?.let {
            it.titleView.setZTextDataDefault(rating.title)
            it.headerTitle.setZTextDataDefault(rating.headerTitle)

            // The stored rating and star colour are reapplied on every bind, so a recycled bar
            // does not keep the previous item's value.
            it.ratingBar?.rating = rating.rating
            it.ratingBar?.setFilledColor(rating.starColor)
            // The change listener is replaced on every bind, so it refers to the current holder
            // and rating data rather than an earlier item's.
            it.ratingBar?.setOnRatingChangeListener(FeedbackRatingVHBindClosure(vh, rating))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.feedback_rating_snippet, parent, false)
        return RatingViewHolder(v, listener)
    }
}
